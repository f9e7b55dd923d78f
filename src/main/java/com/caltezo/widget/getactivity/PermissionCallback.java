/*
 * Handles the permission library's result callbacks; onGranted does nothing unless a subclass
 * overrides it. On a permanent denial, when ActivityManager knows an activity, it shows a toast
 * and opens this app's system settings page. Every other denial only shows a toast.
 */
package com.caltezo.widget.getactivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.caltezo.utils.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 权限回调：被拒绝时提示，永久拒绝时打开应用设置页
 */
public abstract class PermissionCallback implements OnPermissionCallback {

    @Override
    public void onGranted(List<String> permissions, boolean all) {
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        Activity activity = ActivityManager.getInstance().getTopActivity();
        // With no tracked activity, even a permanent denial gets only the plain toast.
        if (never && activity != null) {
            ToastUtil.show("权限被永久拒绝，请在设置中手动授予");
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ToastUtil.show("授权失败，请允许相关权限");
        }
    }
}
