/*
 * OkGo converter that reads the body as text and parses it into BaseResponseBean to check status.
 * Only when status is 1 does it parse the same text again into the target type; otherwise it
 * throws ApiException with the raw JSON.
 */
package com.caltezo.http.callbck;

import com.caltezo.http.bean.BaseResponseBean;
import com.caltezo.http.exception.ApiException;
import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 响应体转 JavaBean；status 不为 1 时抛出 ApiException
 */
public class JsonConvert<T> implements Converter<T> {
    private Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String json = body.string();
        // string() has read the whole body into memory, so the response is closed before the
        // parsing starts.
        response.close();
        Gson gson = new Gson();
        BaseResponseBean bean = gson.fromJson(json, BaseResponseBean.class);
        // An empty body string makes fromJson return null, which also throws, with that empty text
        // as the message.
        if (bean == null || bean.status != 1) {
            throw new ApiException(json);
        }
        return gson.fromJson(json, type);
    }
}
