/** Plain stand-in for UMeng share (not rebuilt): a phone without QQ or WeChat, so a sign-in starts and fails with "not installed". */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        DeviceConfig.context = context.getApplicationContext();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** No platform app is started, so no result comes back for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 2, new Throwable("2008 没有安装应用"));
    }
}
