/*
 * Process-wide stack of weak references to activities, so stacked activities can still be
 * garbage-collected. currentActivity scans from the top for the newest activity that is alive and
 * not finishing. finishActivity drops its entries, along with cleared ones, and finishes it.
 * finishAllActivity finishes every live activity and empties the stack.
 */
package com.caltezo.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil instance = new ActivityManagerUtil();
    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public static ActivityManagerUtil getActivityManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are allowed: adding one activity twice makes two entries, and finishActivity
        // removes both.
        activityStack.add(new WeakReference<>(activity));
    }

    public Activity currentActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // References already cleared by the garbage collector are pruned in the same pass.
            if (a == null || a == activity) {
                it.remove();
            }
        }
        // An activity that is already finishing is not finished again.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (WeakReference<Activity> ref : activityStack) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
