/*
 * Base64-encodes UTF-8 text on a single line with no wrapping. isEmpty is true for null or an
 * empty string.
 */
package com.valnoto.cloud.login.sdk.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

public class LogEncoder {

    public static String encode(String str) {
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
