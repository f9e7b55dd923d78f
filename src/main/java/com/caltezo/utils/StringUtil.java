/*
 * Checks strings for emptiness and phone-number shape, and joins or splits lists of strings.
 */
package com.caltezo.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {

    /**
     * The literal text "null", which String.valueOf gives for a null reference, also counts as
     * empty.
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    public static boolean isCellphone(String str) {
        // Matches exactly 11 digits, the first of which is 1.
        return str != null && str.matches("^1\\d{10}$");
    }

    /** 每项后接分隔符拼接 */
    public static String list2String(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // The separator follows every item, including the last, so ["a","b"] joined with ","
            // gives "a,b,".
            sb.append(s).append(separator);
        }
        return sb.toString();
    }

    /** 拆分 list2String 拼接的字符串，无分隔符时为空列表 */
    public static List<String> cover2List(String str, String separator) {
        List<String> list = new ArrayList<>();
        // A string without the separator gives an empty list, so "a" gives [] while "a," gives
        // ["a"].
        if (isEmpty(str) || !str.contains(separator)) {
            return list;
        }
        // split treats the separator as a regular expression, and empty pieces are dropped.
        for (String s : str.split(separator)) {
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }
}
