/*
 * Closes any Closeable quietly: null is ignored and an IOException is printed, not thrown.
 */
package com.caltezo.utils;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtil {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
