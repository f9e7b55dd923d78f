/*
 * Sets a view's top padding to the system status bar height and keeps its other three paddings.
 */
package com.app.washcar.utils;

import android.content.Context;
import android.view.View;

/**
 * 状态栏占位
 */

public class StatusBarUtil {

    public static void setPadding(Context context, View view) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform lacks that dimension, getIdentifier returns 0 and the top padding
        // becomes 0.
        int height = resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
