/** Plain stand-in for the WeChat OpenSDK (billing, not rebuilt): a request to WeChat. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
