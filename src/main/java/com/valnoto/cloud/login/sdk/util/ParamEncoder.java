package com.valnoto.cloud.login.sdk.util;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Map;

/**
 * Turns a string map into JSON text through three equivalent entry points, or into a URL query
 * string.
 */
public class ParamEncoder {

    public static String encode(Map<String, String> params) {
        return toJson(params);
    }

    public static String toJson(Map<String, String> params) {
        return new JSONObject(params).toString();
    }

    public static String toResultString(Map<String, String> result) {
        return toJson(result);
    }

    public static String toQueryString(Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        // With no scheme or path, the result is only the query: a="1 2" gives ?a=1%202. Parameter
        // order follows the map's iteration order.
        return builder.build().toString();
    }
}
