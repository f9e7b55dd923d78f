/*
 * Shows short toasts through the application context, from either text or a string resource id.
 */
package com.caltezo.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.caltezo.base.BaseApp;

public class ToastUtil {

    public static void show(CharSequence msg) {
        Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        // The id is resolved against the application's resources before the toast is shown.
        show(BaseApp.getInstance().getString(resId));
    }
}
