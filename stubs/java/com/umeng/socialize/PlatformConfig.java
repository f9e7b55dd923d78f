/** Plain stand-in for UMeng share (not rebuilt): platform keys, of no use without the platforms' apps. */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
