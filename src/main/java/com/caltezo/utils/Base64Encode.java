/*
 * Encodes bytes as Base64 on a single line, because NO_WRAP leaves out line breaks.
 */
package com.caltezo.utils;

import android.util.Base64;

public class Base64Encode {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
