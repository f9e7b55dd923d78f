/** Replacement for OkGo 3's PostRequest (not served by Maven Central): the params go into a form body, multipart when a file was put. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.url(url).post(generateBody()).build();
    }
}
