/*
 * Reads the SIM subscriber id on Android 9 and below and adds it to request maps when caching is
 * enabled. init must run first: it keeps the Activity and, under the same version and cache
 * checks, fetches the TelephonyManager that putImsi relies on.
 */
package com.valnoto.cloud.login.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.valnoto.cloud.login.sdk.YxAuthHelper;
import com.valnoto.cloud.login.sdk.config.Param;

import java.util.Map;

public class SimHelper {
    private static Activity activity;
    private static TelephonyManager telephonyManager;


    /**
     * 缓存信息时候调用 半初始化
     */
    public static void init(Activity act) {
        activity = act;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (YxAuthHelper.getInstance().isEnableCache()) {
                telephonyManager = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
            }
        }
    }

    /**
     * 放入imsi
     */
    public static void putImsi(Map<String, String> map) {
        // The map is left unchanged on newer Android versions, without an init, with caching off,
        // without READ_PHONE_STATE, or when the id is null or empty.
        String imsi = null;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (activity != null && YxAuthHelper.getInstance().isEnableCache()) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (telephonyManager != null) {
                    imsi = telephonyManager.getSubscriberId();
                    if (map != null && !LogEncoder.isEmpty(imsi)) {
                        map.put(Param.PARAM_IMSI, imsi);
                    }
                }
            }
        }

    }

}
