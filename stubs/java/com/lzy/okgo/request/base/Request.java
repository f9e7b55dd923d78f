/** Replacement for OkGo 3's Request (not served by Maven Central): tag, params and headers, then execute runs the call on OkGo's OkHttpClient; callbacks come on the main thread, none once the call is cancelled. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected HttpParams params = new HttpParams();
    private HttpHeaders headers = new HttpHeaders();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        // A non-null HttpParams here replaces the request's params outright, while OkGo merges the
        // given entries into the params already set.
        if (params != null) this.params = params;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        // As with params, a non-null HttpHeaders replaces the headers already set, where OkGo
        // merges the new entries into them.
        if (headers != null) this.headers = headers;
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    /** Form body of the params, or a multipart one when a file was put. */
    protected RequestBody generateBody() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return multipart.build();
    }

    public void execute(AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
        enqueue(OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder)), callback, 0);
    }

    private void enqueue(Call call, final AbsCallback<T> callback, final int retried) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retried < OkGo.getInstance().getRetryCount()) enqueue(call.clone(), callback, retried + 1);
                else deliver(call, callback, Response.<T>error(e, -1));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (code == 404 || code >= 500) throw new IOException("HTTP " + code + " " + response.message());
                    deliver(call, callback, Response.success(callback.convertResponse(response), code));
                } catch (Throwable t) {
                    deliver(call, callback, Response.<T>error(t, code));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Call call, final AbsCallback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                if (response.getException() == null) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
