/*
 * Hashes the UTF-8 bytes of a string with MD5 into 32 lowercase hex characters, or returns an
 * empty string if hashing throws.
 */
package com.caltezo.utils;

import java.security.MessageDigest;

public class Md5Util {

    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, which prints as
                // "ff". %02x pads 10 to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
