/*
 * Callback pair that receives an OkGo response on success or on failure.
 */
package com.caltezo.http.inf;

import com.lzy.okgo.model.Response;

/**
 * 网络请求结果回调接口
 */

public interface OnNetListener<T> {
    void onNetSuccess(Response<T> response);

    void onNetFail(Response<T> response);
}
