/*
 * Status codes and matching messages that ResultFactory writes into results; zero means success,
 * and each failure code pairs with a message constant.
 */
package com.valnoto.cloud.login.sdk.config;

/**
 * 结果对应的code 和 message值
 */
public class ResultCode {



    public static final int OK = 0;
    public static final String OK_MSG = "success";
    public static final int NO_PRELOGIN = -10004;
    public static final String NO_PRELOGIN_MSG = "未调用预登陆接口";

    public static final int NETWORK_FAIL = -10008;
    public static final String NETWORK_FAIL_MSG = "网络错误";
    public static final int NO_ISP_NETWORK = -10006;
    public static final String NO_ISP_NETWORK_MSG = "无运营商网络";

    public static final int SYSTEM_ERROR = -10003;
    public static final String SYSTEM_ERROR_MSG = "内部数据解析错误";

    /**
     * These three codes are not final, unlike the rest, so an assignment anywhere changes what
     * ResultFactory later reports.
     */
    public static int THIRD_PARTY_ERROR = 200060;
    public static final String THIRD_PARTY_ERROR_MSG = "第三方登录";
    public static int CANCEL_ERROR = 200020;
    public static final String CANCEL_ERROR_MSG = "用户取消登录";
    public static int AUTH_ERROR = -10009;
    public static final String AUTH_ERROR_MSG = "权限错误";
}
