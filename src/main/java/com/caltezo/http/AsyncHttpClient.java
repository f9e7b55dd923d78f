/*
 * Downloads a URL to a local file on a background thread pool and reports percentage progress or
 * an error through a listener. asyncDownload queues fileDownload, which stores the listener in a
 * shared field and calls download. download streams the body into the file and posts messages to
 * downHandler, which calls the listener on the thread whose Looper the handler was bound to when
 * the client was created. Each transfer starts from byte zero and overwrites the target file.
 */
package com.caltezo.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 支持异步请求 下载功能，目前仅支持有进度下载
 * 不支持断点续传
 */
public class AsyncHttpClient {
    /**
     * A cached pool starts a new thread whenever no idle one is free, so concurrent downloads do
     * not wait for each other.
     */
    private ExecutorService executorService;
    private Context context;
    /**
     * Shared by every download: fileDownload overwrites it before each transfer, and the handler
     * reads its current value when each message is delivered.
     */
    private OnDownloadProgressListener downloadListener;
    /**
     * download writes the literals 1 and 2 into msg.what, which must stay equal to these constants
     * for the handler's switch to match; 1 carries progress, including the final 100.
     */
    private final static int DOWNLOAD_SUCCESS = 1;
    private final static int DOWNLOAD_FAIL = 2;
    private final static int DOWNLOADING = 3;
    private static AsyncHttpClient aClient;

    /**
     * Creates the single client on the first call and keeps that first context for later calls.
     */
    public static AsyncHttpClient getInstance(Context context) {
        synchronized (context) {
            if (aClient == null) {
                aClient = new AsyncHttpClient(context);
            }
        }
        return aClient;
    }


    public AsyncHttpClient(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        executorService = Executors.newCachedThreadPool();
    }

    public void asyncDownload(String url, String filePath,
                              String name, String tag, OnDownloadProgressListener listener) {
        // A null or empty file name returns without queuing work or calling the listener.
        if (TextUtils.isEmpty(name))
            return;
        final String fileName = name;
        final String filePath1 = filePath;
        final String url1 = url;
        final String tags = tag;
        final OnDownloadProgressListener listeners = listener;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                fileDownload(url1, filePath1, fileName, tags, listeners);
            }
        });
    }

    protected void fileDownload(String url, String filePath, String fileName, String tag, OnDownloadProgressListener downloadListener) {
        this.downloadListener = downloadListener;
        download(url, filePath, fileName, tag);

    }

    private void download(String url, String filePath, String fileName, String tag) {

        // One DownloadMode is reused for every message of this transfer, so the handler reads
        // whatever fields it holds at delivery time.
        DownloadMode downloadMode = new DownloadMode();
        // 先判断网络状态
        if (NetUtil.networkState(context)) {
            try {
                URL o = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) o.openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(200000);
                conn.setRequestMethod("GET");
                //设置编码格式
                conn.setRequestProperty("Accept-Encoding", "identity");

                if (conn.getResponseCode() == 200) {
                    // HttpURLConnection reports -1 when the length is unknown; progress messages
                    // are then skipped and only the final 100 is sent.
                    long contentLength = conn.getContentLength();
                    InputStream inputStream = conn.getInputStream();
                    long count = 0;
                    int len;

                    byte[] data = new byte[1024];
                    //、、构建一个随机访问的文件
                    RandomAccessFile raf = new RandomAccessFile(filePath +
                            "/" + fileName, "rwd");
                    // Truncates an existing file so no stale bytes remain past the new content.
                    raf.setLength(0);

                    int ss = 0;
                    while ((len = inputStream.read(data)) != -1) {
                        raf.write(data, 0, len);
                        count += len;
                        // Posts only when the whole-number percentage rises. For a 2048-byte body
                        // where each read returns 1024 bytes, the first read gives 50 and the
                        // second gives 100, so there is at most one message per percent.
                        if (contentLength > 0 && ss < (count * 100 / contentLength)) {
                            Message msg = downHandler.obtainMessage();
                            msg.what = 1;
                            ss = (int) (count * 100 / contentLength);
                            downloadMode.setProgress(ss);
                            downloadMode.setTag(tag);
                            downloadMode.setFileName(fileName);
                            downloadMode.setPath(filePath + "/" + fileName);

                            msg.obj = downloadMode;
                            downHandler.sendMessage(msg);
                        }
                    }
                    // For a known length the loop has already sent 100, so the listener receives
                    // 100 twice. A body that ends short of Content-Length gets neither a final
                    // message nor an error.
                    if(contentLength <= 0 || count==contentLength){
                        Message msg = downHandler.obtainMessage();
                        msg.what = 1;
                        downloadMode.setProgress(100);
                        downloadMode.setTag(tag);
                        downloadMode.setFileName(fileName);
                        downloadMode.setPath(filePath + "/" + fileName);
                        msg.obj = downloadMode;
                        downHandler.sendMessage(msg);
                    }

                    inputStream.close(); //关闭输入流
                    raf.close();
                    Log.d("下载情况", "下载完成");
                } else {//如果遇到错误信息，则将下载失败的信息传输到
                    Message msg = downHandler.obtainMessage();
                    msg.what = 2;
                    putDownLoadErrorMsg(downloadMode, fileName, "请求错误，错误代码"
                            + conn.getResponseCode(), tag);
                    msg.obj = downloadMode;
                    downHandler.sendMessage(msg);
                    System.out.println("错误代码：" + conn.getResponseCode());
                    Log.d("下载情况", "下载失败");
                }
                conn.disconnect();
            } catch (Error e) {
                System.gc();
                System.runFinalization();
                Message msg = downHandler.obtainMessage();
                msg.what = 2;
                putDownLoadErrorMsg(downloadMode, fileName, e.getMessage(), tag);
                msg.obj = downloadMode;
                downHandler.sendMessage(msg);
                System.out.println("e=" + e.toString());
                e.printStackTrace();
            } catch (Exception e) {
                Message msg = downHandler.obtainMessage();
                msg.what = 2;
                putDownLoadErrorMsg(downloadMode, fileName, e.getMessage(), tag);
                msg.obj = downloadMode;
                downHandler.sendMessage(msg);
                e.printStackTrace();
                System.out.println("下载错误 e=" + e.toString());
            }
        } else {
            //如果遇到错误信息，则将下载失败的信息传输到
            Message msg = downHandler.obtainMessage();
            msg.what = 2;
            putDownLoadErrorMsg(downloadMode, fileName, "网络未连接", tag);
            msg.obj = downloadMode;
            downHandler.sendMessage(msg);
        }
    }

    /**
     * Sets only the fields the error callback reads; progress and path keep their earlier values.
     */
    private void putDownLoadErrorMsg(DownloadMode downloadMode, String fileName, String errorMsg, String tag) {
        downloadMode.setErrorMsg(errorMsg);
        downloadMode.setFileName(fileName);
        downloadMode.setTag(tag);
    }

    private Handler downHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Without a listener every message is dropped.
            if (downloadListener == null) {
                return;
            }
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    if (msg.obj instanceof DownloadMode) {
                        DownloadMode downloadMode = (DownloadMode) msg.obj;
                        downloadListener.onDownloadProgress(downloadMode.getProgress(), downloadMode.getPath(),
                                downloadMode.getFileName(), downloadMode.getTag());
                    }
                    break;

                case DOWNLOAD_FAIL:
                    if (msg.obj instanceof DownloadMode) {
                        DownloadMode downloadMode = (DownloadMode) msg.obj;
                        downloadListener.onDowanloadError(downloadMode.getErrorMsg(),
                                downloadMode.getFileName(), downloadMode.getTag());
                    }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * prog is a percentage up to 100, and filePath is the directory joined to the file name with a
     * slash.
     */
    public interface OnDownloadProgressListener {

        void onDownloadProgress(int prog, String filePath, String fileName, String tag);

        void onDowanloadError(String e, String fileName, String tag);
    }
}
