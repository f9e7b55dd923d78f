/*
 * Helpers that convert dp to pixels, look up resource ids by name, and derive a carrier display
 * name from the SIM operator code.
 */
package com.valnoto.cloud.login.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ResourceUtil {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 图片名转为资源id，找不到时为0
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getResId(Context context, String name) {
        int id = getDrawableId(context, name);
        // Looks in drawable first and falls back to mipmap. A result of 0 means neither has the
        // name.
        return id != 0 ? id : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static String getOperatorName(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        // getSimOperator returns MCC plus MNC digits. Null and unlisted codes give an empty
        // string.
        switch (operator == null ? "" : operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "中国移动";
            case "46001":
            case "46006":
            case "46009":
                return "中国联通";
            case "46003":
            case "46005":
            case "46011":
                return "中国电信";
            default:
                return "";
        }
    }
}
