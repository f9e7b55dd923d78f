/*
 * Keeps one shared instance that, once init has registered it with the Application, records the
 * activity most recently created or resumed. getTopActivity returns that activity, or null before
 * any activity has been seen.
 */
package com.caltezo.widget.getactivity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录当前最上层的 Activity
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager instance = new ActivityManager();
    private Activity topActivity;

    public static ActivityManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // It is set on creation as well as on resume, so the activity is known before it reaches
        // the foreground.
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // It is cleared only when the tracked activity itself is destroyed. Pausing or stopping
        // does not reset it, so it can still point to an activity that is no longer in front.
        if (topActivity == activity) {
            topActivity = null;
        }
    }
}
