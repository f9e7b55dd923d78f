/** Plain stand-in for China Mobile's one-key sign-in SDK (not rebuilt): it answers as a phone without a China Mobile SIM on mobile data does, so the app falls back to SMS-code log-in; results come on the main thread. */
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;


    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) instance = new AuthnHelper();
        return instance;
    }

    /** networkType 2 = Wi-Fi only, operatorType 0 = no known operator SIM. */
    public JSONObject getNetworkType(Context context) {
        Map<String, String> type = new HashMap<>();
        type.put("networkType", "2");
        type.put("operatorType", "0");
        return new JSONObject(type);
    }

    public void getPhoneInfo(String appId, String appKey, long timeout, TokenListener listener) {
        fail(listener);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        fail(listener);
    }

    /** The authorisation page these three configure is never opened. */
    public void setAuthThemeConfig(AuthThemeConfig config) {}

    public void addAuthRegistViewConfig(String key, AuthRegisterViewConfig config) {}

    public void quitAuthActivity() {}

    private void fail(final TokenListener listener) {
        Map<String, String> result = new HashMap<>();
        result.put("resultCode", "200010");
        result.put("resultDesc", "无法识别sim卡或没有sim卡");
        final JSONObject json = new JSONObject(result);
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenComplete(200010, json));
    }
}
