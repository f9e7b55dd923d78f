/*
 * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex digits.
 */
package com.valnoto.cloud.login.sdk.util;

import java.security.MessageDigest;

public class Md5Util2 {

    public static String md5(String str) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff gives two digits per byte, so -1 prints as ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
