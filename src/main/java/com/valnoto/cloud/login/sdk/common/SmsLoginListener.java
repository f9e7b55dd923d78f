package com.valnoto.cloud.login.sdk.common;

/**
 * There are two callbacks: getCode for the code request, and getToken for the code submission.
 */
public interface SmsLoginListener {

    /**
     * 运营商登录流程中，获取短信验证码结果
     * @param result
     */
    void getCode(String result);

    /**
     * 运营商登录流程中，提交验证码，获取 token 结果
     * @param result
     */
    void getToken(String result);
}
