/*
 * Runtime exception whose message is the raw response JSON; the constructor parses that JSON again
 * into errorBean.
 */
package com.caltezo.http.exception;

import com.caltezo.http.bean.BaseResponseBean;
import com.google.gson.Gson;

/**
 * 接口返回 status 不为 1 时的异常，携带返回的 json
 */
public class ApiException extends RuntimeException {
    private final BaseResponseBean errorBean;

    public ApiException(String json) {
        super(json);
        errorBean = new Gson().fromJson(json, BaseResponseBean.class);
    }

    public BaseResponseBean getErrorBean() {
        return errorBean;
    }
}
