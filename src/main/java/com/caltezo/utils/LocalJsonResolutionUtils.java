/*
 * Reads the province.json asset into a single string. The one eager instance holds no state.
 */
package com.caltezo.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 中的省市区 json
 */
public class LocalJsonResolutionUtils {
    private static final LocalJsonResolutionUtils instance = new LocalJsonResolutionUtils();

    public static LocalJsonResolutionUtils getInstance() {
        return instance;
    }

    public String getCityJson(Context context) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("province.json"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without their line breaks, which JSON does not need between
                // tokens.
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(reader);
        }
        // After a read failure, whatever text was read so far is returned, and that may be empty.
        return sb.toString();
    }
}
