package com.valnoto.cloud.login.sdk.common;

/**
 * 登录回调
 */
public interface ResultListener {
    /**
     * @param resultCode 返回结果码
     */
    void onResult(String resultCode);
}
