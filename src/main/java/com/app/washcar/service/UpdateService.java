/*
 * Downloads a file in a started service and shows its progress in a notification.
 * newInstancService packs the URL, icon, app name and folder into an intent. onStartCommand reads
 * them back, assigns a notification id, records it in urlsMap under the URL and starts an
 * asynchronous download tagged with that URL. The download callbacks use the tag to find the
 * notification id, update or finish the notification and drop the entry, which frees the same URL
 * to be downloaded again.
 */
package com.app.washcar.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.app.washcar.R;
import com.caltezo.base.BaseApp;
import com.caltezo.http.AsyncHttpClient;
import com.caltezo.utils.AppUtil;
import com.caltezo.utils.DownloadNotificationUtil;
import com.caltezo.utils.SDCardUtil;

import java.io.File;
import java.util.HashMap;

public class UpdateService extends Service implements AsyncHttpClient.OnDownloadProgressListener {
    /**
     * Notification id for the latest start: first taken from the clock, then raised by one on each
     * later start command.
     */
    private int id = 0;
    private DownloadNotificationUtil notificationUtil;
    /**
     * Maps each URL being downloaded to its notification id; a URL already present is not
     * downloaded a second time.
     */
    private HashMap<String, Integer> urlsMap;
    
    /**
     * 启动服务方法
     */
    public static void newInstancService(Context context, String url) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra(context.getString(R.string.app_url), url);
        intent.putExtra(context.getString(R.string.logo), R.mipmap.ic_logo);
        intent.putExtra(context.getString(R.string.app_name_str), AppUtil.getAppName(context));
        intent.putExtra(context.getString(R.string.dir_name), "renrenApp");
        context.startService(intent);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        urlsMap = new HashMap<>();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no SD card or a null intent, nothing is downloaded.
        if (!SDCardUtil.isSDCardExist() || null == intent) {
            return START_NOT_STICKY;
        }
        final String appName = intent.getStringExtra(BaseApp.getInstance().getString(R.string.app_name_str));
        final String appUrl = intent.getStringExtra(BaseApp.getInstance().getString(R.string.app_url));
        final String dirName = intent.getStringExtra(BaseApp.getInstance().getString(R.string.dir_name));
        int logo = intent.getIntExtra("logo", R.mipmap.ic_logo);
        // A new helper replaces the previous one on every start, so callbacks from earlier
        // downloads also go through the newest instance.
        notificationUtil = new DownloadNotificationUtil(this, logo);
        // The id advances before the duplicate check, so a rejected duplicate still uses up a
        // number; for example, 12345 and then 12346 on the next start.
        if (id == 0) {
            id = getId();
        } else {
            id += 1;
        }
        if (urlsMap.containsKey(appUrl)) {
            return START_NOT_STICKY;
        }
        urlsMap.put(appUrl, id);
        notificationUtil.buildNotification(appName, id);
        // The URL also serves as the tag, which is how the callbacks find this entry in urlsMap;
        // the app name is used as the file name.
        downloadFile(appUrl, getPath(dirName), appName, appUrl, this);
        // START_NOT_STICKY means that if the process is killed, the service is not recreated to
        // resume the download.
        return START_NOT_STICKY;
    }
    
    /**
     * 文件下载工具方法
     */
    public static void downloadFile(String url, String path, String fileName, String tag, final AsyncHttpClient.OnDownloadProgressListener onDownloadProgressListener) {
        AsyncHttpClient.getInstance(BaseApp.getInstance()).asyncDownload(url, path, fileName, tag, onDownloadProgressListener);
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    private String getPath(String dirName) {
        File dir = SDCardUtil.createDirInPacket(this, dirName, true);
        return dir.getPath();
    }
    
    /**
     * 获取通知标记id
     */
    private int getId() {
        // Clock milliseconds modulo 100000 give an id from 0 to 99999; for example, a time ending
        // in 4012345 yields 12345.
        return (int) (System.currentTimeMillis() % 100000);
    }
    
    @Override
    public void onDownloadProgress(int progress, String filePath, String fileName, String tag) {
        try {
            // Values below 100 update the progress bar; 100 or more marks success with the
            // downloaded file and frees the URL for a new download.
            if (progress < 100) {
                notificationUtil.setProgress(progress, fileName, urlsMap.get(tag));
            } else if (progress >= 100) {
                notificationUtil.setStateSuccess(new File(filePath), fileName, urlsMap.get(tag));
                urlsMap.remove(tag);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onDowanloadError(String filePath, String fileName, String tag) {
        // The entry is removed on failure too, so the same URL can be tried again.
        notificationUtil.setStateFailure(fileName, urlsMap.get(tag));
        urlsMap.remove(tag);
        
    }
}
