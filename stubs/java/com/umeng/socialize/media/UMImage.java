/** Plain stand-in for UMeng share (not rebuilt): a share thumbnail by URL; nothing is loaded. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String imageUrl) {
    }
}
