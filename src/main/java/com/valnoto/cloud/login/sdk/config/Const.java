/*
 * Three two-letter mobile carrier codes kept as shared string constants.
 */
package com.valnoto.cloud.login.sdk.config;

public class Const {
    /**
     * 中国移动
     */
    public static final String ISP_CM = "CM";
    /**
     * 中国电信
     */
    public static final String ISP_CT = "CT";
    /**
     * 中国联通
     */
    public static final String ISP_CU = "CU";
}
