/*
 * Shared key names for the request parameters sent to the login service and for the result maps
 * that ResultFactory fills.
 */
package com.valnoto.cloud.login.sdk.config;

/**
 * 参数名配置
 */
public class Param {
    /**
     * SmsRequest puts appId into the request but uses appSecret only inside the string it hashes
     * for sign.
     */
    public static final String PARAM_APPID = "appId";
    public static final String PARAM_APPSECRET = "appSecret";
    public static final String PARAM_IMSI = "imsi";//imsi
    public static final String PARAM_ISPTYPE = "ispType";//运营商类型
    public static final String PARAM_TOKEN = "token";//预登陆token
    public static final String PARAM_AUTHCODE = "authCode";//授权码
    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_TOKEN_TYPE = "token_type";
    public static final String PARAM_EXPIRE = "expire";
    public static final String PARAM_SIGN = "sign";
    public static final String PARAM_PARAMS = "params";
    public static final String PARAM_MOBILE = "mobile";

    /**
     * 校验值  内部定义
     */
    public static final String PARAM_CODE = "status";
    /**
     * Together with the status key above, every ResultFactory result carries these two entries,
     * and status holds the code as a decimal string.
     */
    public static final String PARAM_MSG = "message";
    public static final String PARAM_INFO = "info";
    /**
     * ResultFactory.parseErrorResult stores the raw text under this key when that text is not
     * empty.
     */
    public static final String PARAM_DATA = "data";
    public static final String PARAM_RESULT = "result";
    public static final String PARAM_TIMESTAMP = "timeStamp";
    public static final String PARAM_CACHE = "cache";
    public static final String PARAM_ACCESSCODE = "accessCode";
    public static final String PARAM_CM_TOKEN = "cmToken";
}
