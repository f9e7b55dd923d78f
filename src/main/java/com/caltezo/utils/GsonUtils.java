/*
 * Parses a JSON array text into an ArrayList of the given class.
 */
package com.caltezo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class GsonUtils {

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        Gson gson = new Gson();
        // Each element is converted with the concrete class, so the list holds real T objects
        // rather than generic maps. Input that is not a JSON array throws.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
