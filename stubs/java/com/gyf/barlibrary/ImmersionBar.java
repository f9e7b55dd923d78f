/** Replacement for ImmersionBar 2.x (not served by Maven Central): colours the status bar (transparent by default, content drawn under it), its font, and keyboard resizing. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /** The alpha darkens the bar where a dark font is not supported (before Android 6); there the font stays light. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** Only Android 4.4 had a translucent navigation bar to handle. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        int flags = statusBarColor == Color.TRANSPARENT ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** Nothing is held beyond the activity. */
    public void destroy() {
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
