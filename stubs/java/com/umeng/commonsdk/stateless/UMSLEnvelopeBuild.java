/** Plain stand-in for UMeng common (analytics, not rebuilt): the application Context that UMConfigure.init keeps. */
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {
    public static Context mContext;
}
