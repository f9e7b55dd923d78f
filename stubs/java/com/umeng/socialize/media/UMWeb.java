/** Plain stand-in for UMeng share (not rebuilt): a web page to share; nothing is sent anywhere. */
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
