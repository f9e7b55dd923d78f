/*
 * Starts Activities from any kind of Context and finishes Activities.
 */
package com.caltezo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public class PageSwitchUtil {

    public static void start(Context context, Intent intent) {
        // A Context that is not an Activity has no task to launch into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, Class<?> clazz) {
        start(context, new Intent(context, clazz));
    }

    /**
     * The context must be an Activity, because anything else fails the cast.
     */
    public static void startForResult(Context context, Intent intent, int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void finish(Activity activity) {
        activity.finish();
    }
}
