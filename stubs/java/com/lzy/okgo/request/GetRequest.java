/** Replacement for OkGo 3's GetRequest (not served by Maven Central): the params go into the query string. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) query.addQueryParameter(e.getKey(), e.getValue());
        return builder.url(query.build()).get().build();
    }
}
