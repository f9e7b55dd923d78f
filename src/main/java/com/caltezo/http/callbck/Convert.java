/*
 * Exposes static JSON helpers backed by one shared Gson instance, and every fromJson and toJson
 * overload forwards to it through create(). The instance lives in the nested holder class, so it
 * is built once, when the holder is first initialised on the first create() call, and reused after
 * that. The two formatJson methods parse JSON into a tree and write it out again through
 * JsonConvertor for readable output, and each has its own fallback when that fails.
 */
package com.caltezo.http.callbck;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Convert
 * 使用单例模式持有 Gson 对象，方便使用 fromJson、toJson 方法。
 * 利用 Gson 特性可以将网络响应回来的 json 转换成 data 实体对象，与 JSONObject 不同，无需担心 json 解析字段不存在就抛出异常，
 * 只对存在的字段进行解析，另外提供了 formatJson 方法用于格式化 json。
 */

public class Convert {
    public Convert() {
    }

    /**
     * Only entry to the shared Gson; reading the holder field triggers the holder's class
     * initialisation exactly once.
     */
    private static Gson create() {
        return Convert.GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * On any parse failure the input string comes back unchanged, so callers still get something
     * printable.
     */
    public static String formatJson(String json) {
        try {
            return JsonConvertor.getInstance().toJson((JsonElement) (new JsonParser()).parse(json));
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * Serialises the object with the shared Gson first; on failure the result is the exception
     * message, not JSON.
     */
    public static String formatJson(Object data) {
        try {
            return JsonConvertor.getInstance().toJson((JsonElement) (new JsonParser()).parse(toJson(data)));
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    private static class GsonHolder {
        private static Gson gson;

        private GsonHolder() {
        }

        static {
            gson = new Gson();
        }
    }
}
