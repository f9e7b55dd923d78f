/*
 * Wraps a file path in a File and passes it, with the context, to SDCardUtil.scanPhoto.
 */
package com.app.washcar.utils;

import android.content.Context;

import com.caltezo.utils.SDCardUtil;

import java.io.File;

public class CommonUtil {

    /**
     * 通知相册扫描新图片
     */
    public static void starScan(String filePath, Context context) {
        SDCardUtil.scanPhoto(context, new File(filePath));
    }
}
