/*
 * Sends GET requests through one shared OkHttp client and hands each response body, or a
 * network-error result, to a ResultListener. requestParam appends the encoded parameters to the
 * url and queues the call. It then routes the outcome through onError or straight to the listener.
 * When the context is an Activity, the listener runs on its UI thread through handInMainThread;
 * otherwise it runs on OkHttp's callback thread.
 */
package com.valnoto.cloud.login.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valnoto.cloud.login.sdk.common.ResultListener;
import com.valnoto.cloud.login.sdk.config.NetworkConfig;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ReqQueue {
    private static OkHttpClient client = null;
    private final static String TAG = ReqQueue.class.getName();

    /**
     * Lazily builds the client once with double-checked locking; the NetworkConfig timeouts are
     * read only at that moment, so later changes to them do not reach the cached client.
     */
    public static OkHttpClient getInstance() {
        if (client == null) {
            synchronized (ReqQueue.class) {
                if (client == null) {
                    client = new OkHttpClient().newBuilder()
                            .followRedirects(true)
                            .followSslRedirects(true)
                            .connectTimeout(NetworkConfig.connectTimeout, TimeUnit.MILLISECONDS)
                            .readTimeout(NetworkConfig.readTimeout, TimeUnit.MILLISECONDS)
                            .writeTimeout(NetworkConfig.writeTimeout, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * The context is cast, so callers must pass an Activity; both call sites check instanceof
     * first.
     */
    private static void handInMainThread(Context context, final ResultListener listener, final String result) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    /**
     * Logs the failing url and the stack trace, then reports a fixed network-error result; with a
     * null listener the failure is only logged.
     */
    private static void onError(Context context, final ResultListener listener, Call c, IOException e) {
        Log.e(TAG, "网络请求出错:" + "url=" + c.request().url());
        e.printStackTrace();
        if (listener != null) {
            if (context instanceof Activity) {
                handInMainThread(context, listener, ResultFactory.networkErrorResult());
            } else {
                listener.onResult(ResultFactory.networkErrorResult());
            }
        }
    }


    /**
     * 请求参数param
     */
    public static void requestParam(Context context, String url, Map<String, String> params, final ResultListener listener) {
        // A null context returns at once without calling the listener, so the caller gets no
        // result at all.
        if (context == null) {
            Log.e(TAG, "context不能为空");
            return;
        }
        url += ParamEncoder.toQueryString(params);
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .tag(context)
                .build();
        ReqQueue.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(context, listener, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any HTTP status reaches the listener as the raw body text; only
                    // IOExceptions, here or in transport, become network errors.
                    String result = response.body().string();
                    Logger.logDebug("网络数据 : " + result);
                    if (listener != null) {
                        if (context instanceof Activity) {
                            handInMainThread(context, listener, result);
                        } else {
                            listener.onResult(result);
                        }
                    }
                } catch (IOException e) {
                    onError(context, listener, call, e);
                }
            }
        });
    }


}
