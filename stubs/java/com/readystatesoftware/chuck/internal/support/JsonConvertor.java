/** Replacement for Chuck's JSON pretty-printer (served, but drags the old support library): one pretty-printing Gson. */
package com.readystatesoftware.chuck.internal.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonConvertor {
    private static Gson gson;

    public static synchronized Gson getInstance() {
        if (gson == null) gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
        return gson;
    }
}
