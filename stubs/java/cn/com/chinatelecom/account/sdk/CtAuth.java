/** Plain stand-in for China Telecom's one-key sign-in SDK (not rebuilt): it answers as a phone without a China Telecom SIM on mobile data does ({"result":-8004,"msg":…}), so the app falls back to SMS-code log-in; results come on the main thread. */
package cn.com.chinatelecom.account.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.chinatelecom.account.api.CtSetting;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CtAuth {
    private static CtAuth instance;


    public static synchronized CtAuth getInstance() {
        if (instance == null) instance = new CtAuth();
        return instance;
    }

    public void init(Context context, String appId, String appSecret, boolean debug) {}

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        fail(listener);
    }

    public void openAuthActivity(Context context, AuthPageConfig pageConfig, AuthViewConfig viewConfig, ResultListener listener) {
        fail(listener);
    }

    /** No authorisation page is ever opened. */
    public void finishAuthActivity() {}

    private void fail(final ResultListener listener) {
        Map<String, Object> result = new HashMap<>();
        result.put("result", -8004);
        result.put("msg", "未检测到电信卡或移动数据未开启");
        final String json = new JSONObject(result).toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(json));
    }
}
