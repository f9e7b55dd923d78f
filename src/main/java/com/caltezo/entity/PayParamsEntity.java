/*
 * Gson model for payment parameters nested under a "sign" object. sign.sign carries one payment's
 * order string, and the remaining fields carry the WeChat request fields. Everything is read-only
 * through getters.
 */
package com.caltezo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付参数：sign.sign 为支付宝订单串，其余为微信 PayReq 字段
 */
public class PayParamsEntity implements Serializable {
    private SignBean sign;

    public SignBean getSign() {
        return sign;
    }

    public static class SignBean implements Serializable {
        private String sign;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * "package" is a Java keyword, so SerializedName maps that JSON key onto packageValue.
         */
        @SerializedName("package")
        private String packageValue;

        public String getSign() {
            return sign;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }
    }
}
