package com.valnoto.cloud.login.sdk.config;

/**
 * http接口路径配置
 */
public class HttpInt {
    //预登陆接口链接
    public static final String PRE_AHTH_PATH = "https://x.loginservice.example/auth/android/prelogin";
    //登陆接口链接
    public static final String AHTH_PATH = "https://x.loginservice.example/auth/android/login";
    //日志接口链接
    public static final String LOG_PATH = "https://x.loginservice.example/auth/log";

    //短信验证码 验证码短信
    public static final String GET_CODE_URL = "https://x.loginservice.example/auth/postVerificationCode";
    //短信验证码 验证码登录
    public static final String GET_TOKEN_URL = "https://x.loginservice.example/auth/android/getToken";
}
