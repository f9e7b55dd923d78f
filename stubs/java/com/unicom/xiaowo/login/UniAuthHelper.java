/** Plain stand-in for China Unicom's one-key sign-in SDK (not rebuilt): it answers as a phone without a China Unicom SIM on mobile data does ({"resultCode":1,"resultMsg":…}), so the app falls back to SMS-code log-in; results come on the main thread. */
package com.unicom.xiaowo.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UniAuthHelper {
    private static UniAuthHelper instance;

    private TraceLogger logger;

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) instance = new UniAuthHelper();
        return instance;
    }

    public void init(int connectTimeout, int readTimeout, int totalTimeout, TraceLogger logger) {
        this.logger = logger;
    }

    public void login(String appId, String appKey, final ResultListener listener) {
        Map<String, Object> result = new HashMap<>();
        result.put("resultCode", 1);
        result.put("resultMsg", "未检测到联通卡或移动数据未开启");
        final String json = new JSONObject(result).toString();
        if (logger != null) logger.info("UniAuthHelper", json);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(json));
    }
}
