/** Replacement for zxing-library (not served by Maven Central): only QR images are made here, no scanner screen to size. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    /** The scanner's display metrics are not needed by CodeUtils. */
    public static void initDisplayOpinion(Context context) {
    }
}
