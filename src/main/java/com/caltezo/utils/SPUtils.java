/*
 * Reads and writes preferences in one private file. setParam and getParam reach it through the
 * application instance, while clear takes a Context and opens the same file.
 */
package com.caltezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltezo.base.BaseApp;

/**
 * SharedPreferences 存取
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp(BaseApp.getInstance()).edit();
        // Only Booleans keep their type. Everything else, numbers included, is saved as its
        // String.valueOf text, so 5 is stored as "5" and null as "null".
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background and returns at once.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = sp(BaseApp.getInstance());
        // The type of the default decides which getter is used, so getParam("age", 0) returns the
        // String "5", or "0" if the key is missing. A key stored as a boolean but read with a
        // non-Boolean default throws ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, String.valueOf(defaultObject));
    }

    public static void clear(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
