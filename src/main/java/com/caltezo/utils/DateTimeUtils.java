/*
 * Converts between millisecond timestamps, Date objects and formatted text, and reads the current
 * year, month and day from Calendar. Each formatter is created inside the call with the China
 * locale, so no formatter instance is shared between threads.
 */
package com.caltezo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /** 毫秒时间戳转格式化时间 */
    public static String getDateFromSeconds(long millis, String pattern) {
        // The argument is in milliseconds and is passed straight to Date.
        return dateToString(new Date(millis), pattern);
    }

    /** "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳 */
    public static long getSecondsFromDate(String date) {
        try {
            // Returns milliseconds since the epoch in the device time zone. Text that cannot be
            // parsed returns 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getNowFormat(String pattern) {
        return dateToString(new Date(), pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar months start at 0, so March reads as 2 and is returned as 3.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
