package com.valnoto.cloud.login.sdk.config;

/**
 * http接口路径配置
 */
public class HttpInt {
    //接口域名，可由系统属性 valnoto.loginHost 指定
    private static final String HOST = System.getProperty("valnoto.loginHost", "https://x.loginservice.example");
    //预登陆接口链接
    public static final String PRE_AHTH_PATH = HOST + "/auth/android/prelogin";
    //登陆接口链接
    public static final String AHTH_PATH = HOST + "/auth/android/login";
    //日志接口链接
    public static final String LOG_PATH = HOST + "/auth/log";

    //短信验证码 验证码短信
    public static final String GET_CODE_URL = HOST + "/auth/postVerificationCode";
    //短信验证码 验证码登录
    public static final String GET_TOKEN_URL = HOST + "/auth/android/getToken";
}
