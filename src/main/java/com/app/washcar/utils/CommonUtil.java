package com.app.washcar.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class CommonUtil {

    /**
     * 通知相册扫描新图片
     */
    public static void starScan(String filePath, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }
}
