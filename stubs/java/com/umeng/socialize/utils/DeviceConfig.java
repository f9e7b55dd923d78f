/** Plain stand-in for UMeng share (not rebuilt): the application Context kept by UMConfigure.init and UMShareAPI.get. */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
