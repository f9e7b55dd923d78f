package com.valnoto.cloud.login.sdk.config;

/**
 * http接口路径配置
 */
public class HttpInt {
    //接口地址，可由系统属性 washcar.loginServiceUrl 指定
    private static final String AUTH = System.getProperty("washcar.loginServiceUrl", "https://x.loginservice.example/auth/");
    //预登陆接口链接
    public static final String PRE_AHTH_PATH = AUTH + "android/prelogin";
    //登陆接口链接
    public static final String AHTH_PATH = AUTH + "android/login";
    //日志接口链接
    public static final String LOG_PATH = AUTH + "log";

    //短信验证码 验证码短信
    public static final String GET_CODE_URL = AUTH + "postVerificationCode";
    //短信验证码 验证码登录
    public static final String GET_TOKEN_URL = AUTH + "android/getToken";
}
