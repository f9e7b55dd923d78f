/*
 * Posts and updates a download notification on a low-importance channel; the constructor creates
 * that channel on Android 8.0 and later. buildNotification must run first, because it creates the
 * builder that setProgress, setStateSuccess and setStateFailure reuse. Each of those methods
 * re-posts under the id passed in, which must match the id given to buildNotification for the same
 * notification to be replaced.
 */
package com.caltezo.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 下载进度通知
 */
public class DownloadNotificationUtil {
    private static final String CHANNEL_ID = "download";
    private final Context context;
    private final int smallIcon;
    private final NotificationManager manager;
    /**
     * Null until buildNotification runs; a second call replaces it, so the later methods always
     * update the latest build.
     */
    private NotificationCompat.Builder builder;

    public DownloadNotificationUtil(Context context, int smallIcon) {
        this.context = context;
        this.smallIcon = smallIcon;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void buildNotification(String appName, int id) {
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(appName)
                .setContentText("正在下载")
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(id, builder.build());
    }

    public void setProgress(int progress, String fileName, Integer id) {
        // progress is a percentage on a 0 to 100 scale; 45 shows as 45% with the bar 45 of 100
        // filled.
        builder.setContentTitle(fileName).setContentText(progress + "%").setProgress(100, progress, false);
        manager.notify(id, builder.build());
    }

    /** 下载完成，点击安装 */
    public void setStateSuccess(File apk, String fileName, Integer id) {
        // The APK is exposed as a FileProvider content URI with read permission granted. The
        // authority is the package name plus .fileprovider; getUriForFile throws if no provider
        // with that authority covers the file.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Using id as the request code gives each download its own pending intent. FLAG_IMMUTABLE
        // is required for apps targeting Android 12 and later.
        PendingIntent pi = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setProgress(0, 0, false) removes the bar; the notification becomes dismissable and
        // clears itself when tapped.
        builder.setContentTitle(fileName).setContentText("下载完成，点击安装").setProgress(0, 0, false)
                .setOngoing(false).setAutoCancel(true).setContentIntent(pi);
        manager.notify(id, builder.build());
    }

    public void setStateFailure(String fileName, Integer id) {
        builder.setContentTitle(fileName).setContentText("下载失败").setProgress(0, 0, false).setOngoing(false).setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
