/*
 * Holds the image save directory under the external storage root, ending in a slash and fixed when
 * the class loads.
 */
package com.caltezo.utils;

import android.os.Environment;

public class SDCardPaths {
    /** 图片保存目录 */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/washcar/image/";
}
