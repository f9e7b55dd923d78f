/** Plain stand-in for UMeng share (not rebuilt): the platforms the app shares to and signs in with. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
