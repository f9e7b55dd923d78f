/** Plain stand-in for UMeng common (analytics, not rebuilt): init only keeps the application Context; nothing is reported. */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.umeng.socialize.utils.DeviceConfig;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMSLEnvelopeBuild.mContext = context.getApplicationContext();
        DeviceConfig.context = context.getApplicationContext();
    }
}
