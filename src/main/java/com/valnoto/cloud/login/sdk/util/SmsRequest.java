/*
 * Drives the SMS-code login over HTTP: sendSmsCode asks the service to text a code to a phone, and
 * fetchToken trades the phone and code for a token. Both sign their request and deliver the raw
 * reply to the SmsLoginListener held by YxAuthHelper, read when the reply arrives.
 */
package com.valnoto.cloud.login.sdk.util;

import android.content.Context;
import android.util.Log;

import com.valnoto.cloud.login.sdk.YxAuthHelper;
import com.valnoto.cloud.login.sdk.common.ResultListener;
import com.valnoto.cloud.login.sdk.common.SmsLoginListener;
import com.valnoto.cloud.login.sdk.config.HttpInt;
import com.valnoto.cloud.login.sdk.config.Param;

import java.util.HashMap;
import java.util.Map;

public class SmsRequest {
    private Context context;

    public SmsRequest(Context context) {
        this.context = context;
    }

    //通过手机号请求验证码
    public void sendSmsCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put(Param.PARAM_MOBILE, phone);
        params.put(Param.PARAM_APPID, YxAuthHelper.getInstance().getAppId());
        // The timestamp is in milliseconds since the epoch and goes into both the request and the
        // signed string.
        params.put(Param.PARAM_TIMESTAMP, Long.toString(System.currentTimeMillis()));

        // sign hashes appId, appSecret, mobile and timeStamp joined in that order with no
        // separators; if hashing throws, the request is still sent, just without a sign entry.
        try {
            String str = params.get(Param.PARAM_APPID) + YxAuthHelper.getInstance().getAppSecret() + params.get(Param.PARAM_MOBILE)
                    + params.get(Param.PARAM_TIMESTAMP);
            params.put(Param.PARAM_SIGN, Md5Util2.md5(str));
        } catch (Exception e) {
            Logger.logDebug("SmsReqUtil  md5计算失败:" + e.getMessage());
        }
        ReqQueue.requestParam(context,HttpInt.GET_CODE_URL, params, new ResultListener() {
            @Override
            public void onResult(String result) {
                // The listener is looked up only when the reply arrives, so one set after the call
                // still receives it; with none set, the result is dropped.
                SmsLoginListener listener = YxAuthHelper.getInstance().getSmsLoginListener();
                if (listener != null) {
                    listener.getCode(result);
                }
            }
        });
    }

    //通过手机号验证码请求Token
    public void fetchToken(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put(Param.PARAM_MOBILE, phone);
        params.put(Param.PARAM_APPID, YxAuthHelper.getInstance().getAppId());
        params.put("verifyCode", code);
        params.put(Param.PARAM_TIMESTAMP, Long.toString(System.currentTimeMillis()));

        // This is the same signed string as in sendSmsCode; verifyCode is sent but is not part of
        // it.
        try {
            String str = params.get(Param.PARAM_APPID) + YxAuthHelper.getInstance().getAppSecret() + params.get(Param.PARAM_MOBILE)
                    + params.get(Param.PARAM_TIMESTAMP);
            params.put(Param.PARAM_SIGN, Md5Util2.md5(str));
        } catch (Exception e) {
            Log.e("", "md5计算失败:" + e.getMessage());
        }
        ReqQueue.requestParam(context, HttpInt.GET_TOKEN_URL, params, new ResultListener() {
            @Override
            public void onResult(String result) {
                SmsLoginListener listener = YxAuthHelper.getInstance().getSmsLoginListener();
                if (listener != null) {
                    listener.getToken(result);
                }
            }
        });
    }
}
