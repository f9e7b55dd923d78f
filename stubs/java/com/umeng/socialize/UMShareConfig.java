/** Plain stand-in for UMeng share (not rebuilt): sign-in options, of no effect without the platforms' apps. */
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
