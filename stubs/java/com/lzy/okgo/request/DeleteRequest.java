/** Replacement for OkGo 3's DeleteRequest (not served by Maven Central): the params go into a form body, as for a POST. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.url(url).delete(generateBody()).build();
    }
}
