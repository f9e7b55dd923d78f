/*
 * Reads facts about the app and device: the version name and label come from the package manager,
 * and the OS release and model come from Build. getAppSatus reports whether a package owns the
 * front task, another running task, or none of them.
 */
package com.caltezo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string, not null.
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 应用状态：1 前台运行，2 后台运行，3 未运行
     */
    public static int getAppSatus(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 20 running tasks, ordered with the most recent first. An empty or null
        // list means 3.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        if (list == null || list.isEmpty()) {
            return 3;
        }
        // Index 0 is the front task, so a match there means foreground (1). A match further down
        // the list means background (2), and no match at all falls through to 3.
        if (list.get(0).topActivity != null && packageName.equals(list.get(0).topActivity.getPackageName())) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity != null && packageName.equals(info.topActivity.getPackageName())) {
                return 2;
            }
        }
        return 3;
    }
}
