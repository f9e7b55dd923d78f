/*
 * Chooses and creates directories in the app's own storage, and asks the media scanner to index a
 * file.
 */
package com.caltezo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class SDCardUtil {

    public static boolean isSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 在应用专属目录（外部存储可用时）下创建目录 */
    public static File createDirInPacket(Context context, String dirName, boolean external) {
        // External app storage is used only when it is requested and currently mounted. Otherwise
        // the internal files directory is used.
        File root = external && isSDCardExist() ? context.getExternalFilesDir(null) : context.getFilesDir();
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 通知图库扫描新图片 */
    public static void scanPhoto(Context context, File file) {
        // Broadcasting the file uri lets gallery apps pick up a newly written image.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
