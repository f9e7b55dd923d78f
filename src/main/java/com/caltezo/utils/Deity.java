/*
 * Rescales display density so that a layout measured in dp spans a 360 dp design width. setDensity
 * must be called first, from the Application. It captures the original density and scaled density
 * and keeps the scaled density current when the font scale changes. setOrientation then overwrites
 * the given Activity's display metrics, and it derives the scaled density from the captured font
 * ratio so the user's font size is preserved.
 */
package com.caltezo.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按设计图宽度 360dp 重设 density
 */
public class Deity {
    public static final int WIDTH = 0;
    private static final float DESIGN_WIDTH = 360f;
    private static float appDensity;
    private static float appScaledDensity;
    private static DisplayMetrics appDisplayMetrics;

    public static void setDensity(final Application application) {
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        // appDensity is zero only until the first call. Later calls refresh the metrics reference
        // but capture the originals and register the callback only once.
        if (appDensity == 0) {
            appDensity = appDisplayMetrics.density;
            appScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // A font size change alters the application's scaled density. Storing the new
                    // value keeps the font ratio in setOrientation correct for Activities adjusted
                    // afterwards.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
    }

    /** orientation 目前只有 WIDTH；multiple 为 density 倍数 */
    public static void setOrientation(Activity activity, int orientation, int multiple) {
        // Does nothing before setDensity has stored the metrics, and does nothing for any
        // orientation other than WIDTH.
        if (appDisplayMetrics == null || orientation != WIDTH) {
            return;
        }
        // For a screen 1080 px wide with multiple 1: 1080 / 360 * 1 = 3.0, so 360 dp fill the
        // width. If the original density is 2.75 and the scaled density is 3.025 (a font ratio of
        // 1.1), the new scaled density is 3.3.
        float targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH * multiple;
        float targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        // 160 dpi is the baseline at density 1.0, so a density of 3.0 gives a densityDpi of 480.
        int targetDensityDpi = (int) (160 * targetDensity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = targetDensity;
        metrics.scaledDensity = targetScaledDensity;
        metrics.densityDpi = targetDensityDpi;
    }
}
