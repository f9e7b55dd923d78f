/*
 * Converts between epoch milliseconds, Date objects and formatted strings, and derives calendar
 * values: day counts, weekday numbers, month and week boundaries, ages, star-sign names and
 * relative-time labels. Nearly every method builds its own SimpleDateFormat or Calendar for the
 * pattern it needs. Several static methods also assign the shared static format field just before
 * using it. Static methods work on their own, while the instance methods are reached through the
 * object that getInstance creates lazily. Many parsing helpers catch ParseException, print it and
 * continue with a fallback such as the current time or zero, whereas methods declared to throw
 * Exception hand the failure to the caller.
 */
package com.caltezo.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {
    /**
     * Stays null until the first getInstance call creates the single instance.
     */
    private static DateUtil dateUtil = null;
    /**
     * Each method that uses this field assigns a new formatter to it first, so no call depends on
     * what an earlier call left here.
     */
    private static SimpleDateFormat format = null;
    /**
     * Chinese weekday names indexed 0 for Sunday through 6 for Saturday, which is
     * Calendar.DAY_OF_WEEK minus 1.
     */
    String[] weeks={"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
    private DateUtil(){}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DateUtil getInstance() {
        if(dateUtil==null){
            dateUtil = new DateUtil();
        }
        return dateUtil;
    }
    /**
     * getTodaySub and getTime2Age parse this string back to get midnight of today.
     */
    public static String getCurrentDate() {
        Date d = new Date(System.currentTimeMillis());
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(d);
    }
    public static String getDate(Date date) {
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
    public static String getCurrentWeek() {
        Date d = new Date(System.currentTimeMillis());
        // Prints the year and the two-digit month, each followed by its literal character.
        format = new SimpleDateFormat("yyyy年 MM日");
        return format.format(d);
    }
    public static String getCurrentDate1() {
        Date d = new Date(System.currentTimeMillis());
        format = new SimpleDateFormat("yyyy-MM");
        return format.format(d);
    }
    public static String getCurrentTime() {
        Date d = new Date(System.currentTimeMillis());
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(d);
    }

    public static String getDateTo6String(long date) {
        Date d = new Date(date);
        // Time of day only, on the 24-hour clock, so instants on different days can give the same
        // text.
        format = new SimpleDateFormat("HH:mm:ss");
        return format.format(d);
    }

    public static String getCurrentTimeWeek() {
        Date d = new Date(System.currentTimeMillis());
        // Locale.CHINA makes EEEE print the full Chinese weekday name.
        format = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA);
        return format.format(d);
    }

    public static String getDateToString(long date) {
        Date d = new Date(date);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(d);
    }
    public static String getDateTo5String(long date) {
        Date d = new Date(date);
        format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(d);
    }
    public static String getDateTo3String(long date) {
        Date d = new Date(date);
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(d);
    }
    public static String getDateToMonth(long date) {
        Date d = new Date(date);
        format = new SimpleDateFormat("yyyy-MM");
        return format.format(d);
    }

    public static String getDateToString(long date, String pattern) {
        Date d = new Date(date);
        // Any SimpleDateFormat pattern works; Locale.CHINA decides the language of day and month
        // names, and an invalid pattern throws IllegalArgumentException.
        format = new SimpleDateFormat(pattern,Locale.CHINA);
        return format.format(d);
    }
    // to yyyy-MM-dd long
    public static long getCurrentLong(Long date) {
        // Formats the instant to its calendar day and parses that text back, so the result is
        // midnight of that day in the default time zone; an instant at 15:30 comes back 15.5 hours
        // earlier. A null argument fails when it is unboxed.
        Date d = new Date(date);
        format = new SimpleDateFormat("yyyy-MM-dd");
        return getStringToDate(format.format(d), "yyy-MM-dd");
    }
    public static long getStringToDate(String dateString, String pattern) {
        format = new SimpleDateFormat(pattern,Locale.CHINA);
        // This initial value is what gets returned when parsing fails, so bad input yields the
        // current time rather than an error.
        Date d = new Date();
        try {
            d = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    public static String getStringToString(String dateString,String pattern,String topattern) {
        // If the input does not match pattern, the current time is reformatted with topattern
        // instead.
        Date d = new Date();
        try {
            d = new SimpleDateFormat(pattern).parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat(topattern).format(d);
    }

    /**
     * 将当前时间转化为指定字符串
     *
     * @return String  按pattern格式化的时间
     */
    public String getNowTime(String pattern) {
        Date dt = new Date();
        SimpleDateFormat df = new SimpleDateFormat(pattern,Locale.CHINA);
        return df.format(dt);
    }

    /**
     * 将长整型转化为指定字符串
     *
     * @return String  按pattern格式化的时间
     */
    public String getTimeByLongTime(String pattern,long longTime){
        Date dt = new Date(longTime);
        SimpleDateFormat df = new SimpleDateFormat(pattern,Locale.CHINA);
        return df.format(dt);



    }

    /**
     * 将字符串转化为指定日期时间格式的日期
     *
     * @return Date 返回转化后的日期
     */
    public Date getStrToDate(String dateStr,String pattern) throws Exception {
        // Both catch blocks wrap the failure in a checked Exception; the second also covers
        // runtime failures such as an invalid pattern.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern,Locale.CHINA);
            return formatter.parse(dateStr);
        } catch (ParseException e) {
            throw new Exception(e);
        }catch(Exception e){
            throw new Exception(e);
        }
    }
    /**
     * 将字符串的一种格式转化为另一种格式
     *
     * @return String 返回转化后的日期字符串
     */
    public String getStrToStr(String dateStr,String pattern1,String pattern2) throws Exception {
        SimpleDateFormat formatter1 = new SimpleDateFormat(pattern1,Locale.CHINA);
        SimpleDateFormat formatter2 = new SimpleDateFormat(pattern2,Locale.CHINA);
        // A ParseException reaches the caller unwrapped.
        Date dt = formatter1.parse(dateStr);
        return formatter2.format(dt);
    }

    /**
     * 获取当前年份
     */
    public int getYear(){
        return GregorianCalendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
    }

    public int getYear(Date date){
        Calendar calendarCal = GregorianCalendar.getInstance(Locale.CHINA);
        calendarCal.setTime(date);
        return calendarCal.get(Calendar.YEAR);
    }

    /**
     * 获取当前月份
     */
    public int getMonth(){
        // Calendar.MONTH is zero-based: January gives 0 and December gives 11.
        return GregorianCalendar.getInstance(Locale.CHINA).get(Calendar.MONTH);
    }
    public int getMonth(Date date){
        Calendar calendarCal = GregorianCalendar.getInstance(Locale.CHINA);
        calendarCal.setTime(date);
        return calendarCal.get(Calendar.MONTH);
    }
    /**
     * 获取当前日
     */
    public int getDay(){
        return GregorianCalendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_MONTH);
    }
    public int getDay(Date date){
        Calendar calendarCal = GregorianCalendar.getInstance(Locale.CHINA);
        calendarCal.setTime(date);
        return calendarCal.get(Calendar.DAY_OF_MONTH);
    }

    public int getDay(String date,String patten) throws Exception{
        SimpleDateFormat df = new SimpleDateFormat(patten,Locale.CHINA);
        // A string that does not match patten makes parse throw to the caller.
        Date dt = df.parse(date);
        Calendar calendarCal = GregorianCalendar.getInstance(Locale.CHINA);
        calendarCal.setTime(dt);
        return calendarCal.get(Calendar.DAY_OF_MONTH);
    }




    // 返回今天是周几，周一为1，周日为7
    public static final int getWeekAndDay() {
        int day = 0;
        Calendar now = Calendar.getInstance();
        now.get(Calendar.WEEK_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting one gives Monday 1
        // through Saturday 6, and Sunday is moved to 7.
        int d = now.get(Calendar.DAY_OF_WEEK);
        if(d!=1){
            day = d-1;
        }else{
            day = 7;
        }
        return day;
    }
    //根据时间获取周几
    public static int dayForWeek(String pTime) throws Exception {
        // The input must match yyyy-MM-dd or the ParseException propagates; the result is 0 for
        // Sunday and 1 to 6 for Monday to Saturday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            return 0;
        }
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 获取哪月有多少天
     */
    public int getDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // The day is reset to 1 so that today's day number cannot push the date out of the target
        // month when the fields are resolved: on the 31st, month 2 would otherwise resolve into
        // March and report 31. With the reset, month 2 gives 28, or 29 in a leap year.
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The month argument is one-based, while Calendar counts from 0.
        c.set(Calendar.MONTH, month - 1);
        int num = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return num;
    }

    public int getWeekDay(){
        // Returns 1 for Sunday through 7 for Saturday.
        return GregorianCalendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_WEEK);
    }

    public String getCurrentWeekDayStr(){
        // The one-based weekday becomes a zero-based index into weeks, so Sunday maps to index 0.
        return weeks[getWeekDay()-1];
    }

    public String getWeekDayStr(int num){
        // num is a zero-based index, 0 for Sunday; values outside 0 to 6 throw
        // ArrayIndexOutOfBoundsException.
        return weeks[num];
    }


    public int getWeedDay(Date date){
        Calendar calendarCal = GregorianCalendar.getInstance(Locale.CHINA);
        calendarCal.setTime(date);
        return calendarCal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Uses the same numbering as getWeekDay, with 1 for Sunday.
     */
    public int getWeedDay(String date,String patten) throws Exception{
        SimpleDateFormat df = new SimpleDateFormat(patten,Locale.CHINA);
        Date dt = df.parse(date);
        Calendar calendarCal = GregorianCalendar.getInstance(Locale.CHINA);
        calendarCal.setTime(dt);
        return calendarCal.get(Calendar.DAY_OF_WEEK);
    }


    /**
     * 给指定日期加上或减去指定的日期量
     *
     * @param field 为Calendar的日期量
     * @param amount 为要加(减)的日期量
     * @throws Exception
     */
    public String dateTimeAddToStr(String dateStr, int field, int amount,String patten)
            throws Exception {
        // One pattern serves both parsing and output: Calendar.DAY_OF_MONTH with amount -1 returns
        // the previous day in the input's own format.
        SimpleDateFormat df = new SimpleDateFormat(patten,Locale.CHINA);
        Calendar calendarCal = GregorianCalendar.getInstance(Locale.CHINA);
        try {
            calendarCal.setTime(df.parse(dateStr));
            calendarCal.add(field, amount);
            return df.format(calendarCal.getTime());
        } catch (ParseException e) {
            throw new Exception(e);
        }
    }


    /**
     * 给指定日期加上或减去指定的日期量
     *
     * @param field 为Calendar的日期量
     * @param amount 为要加(减)的日期量
     * @return 格式化后的日期和该日期是当月第几天
     * @throws Exception
     */
    public Object[] dateTimeAddToObj(String dateStr, int field, int amount,String patten)
            throws Exception {
        // Slot 0 holds the shifted date as text and slot 1 holds its day of month as an Integer.
        Object[] arry=new Object[2];
        SimpleDateFormat df = new SimpleDateFormat(patten,Locale.CHINA);
        Calendar calendarCal = GregorianCalendar.getInstance(Locale.CHINA);
        try {
            calendarCal.setTime(df.parse(dateStr));
            calendarCal.add(field, amount);
            int ifield=calendarCal.get(Calendar.DAY_OF_MONTH);
            arry[0]=df.format(calendarCal.getTime());
            arry[1]=ifield;
            return arry;
        } catch (ParseException e) {
            throw new Exception(e);
        }
    }

    /***
     * 计算两个日期之间相差的天数
     *
     * @param smdate
     *            较小的时间
     * @param bdate
     *            较大的时间
     * @return 相差天数
     */
    public static long getDaySub(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long between_days = 0;
        Date sm;
        try {
            sm = sdf.parse(smdate);
            Date bg = sdf.parse(bdate);
            // Dividing by 86,400,000 ms per day truncates toward zero. Days 1 and 11 of one month
            // give 10, and the result is negative if bdate is earlier; on a parse failure it stays
            // 0.
            between_days = (bg.getTime() - sm.getTime()) / (1000 * 3600 * 24);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return between_days;
    }

    /***
     * 计算指定日期离当前日期相差的天数
     *
     * @param index
     *            较小的时间
     * @return 相差天数
     */
    public static long getTodaySub(String index) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long between_days = 0;
        Date sm;
        try {
            sm = sdf.parse(index);
            // Today's midnight comes from round-tripping getCurrentDate, so the result is positive
            // when index lies in the past.
            Date bg = sdf.parse(getCurrentDate());
            between_days = (bg.getTime() - sm.getTime()) / (1000 * 3600 * 24);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return between_days;
    }


    /**
     * 计算二个日期的时间间隔
     */
    public static String getTimeDistanceByHour(long relaTime) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int datetime = calendar.get(Calendar.HOUR_OF_DAY);
        int datetime2 = calendar.get(Calendar.MINUTE);
        int datetime3 = calendar.get(Calendar.SECOND);
        int datetime4 = calendar.get(Calendar.DAY_OF_WEEK);
        //注意:系统中的月份加1才是真正的月份，因为系统中1月的值为0,12月的值为11
        Calendar calendar2 = Calendar.getInstance();
        // The comparison below uses calendar fields in the default time zone rather than elapsed
        // milliseconds.
        calendar2.setTimeInMillis(relaTime);

        int year2 = calendar2.get(Calendar.YEAR);
        int month2 = calendar2.get(Calendar.MONTH) + 1;
        int date2 = calendar2.get(Calendar.DATE);
        int datetime22 = calendar2.get(Calendar.HOUR_OF_DAY);
        int datetime222 = calendar2.get(Calendar.MINUTE);
        int datetime32 = calendar2.get(Calendar.SECOND);
        int datetime42 = calendar2.get(Calendar.DAY_OF_WEEK);
        // Same calendar day: returns the time as zero-padded HH:mm, such as 09:05.
        if (year == year2 && month == month2 && date == date2) {
            String ret = "";
            if (datetime22 < 10) {
                ret += "0" + datetime22 + ":";
            } else {
                ret += datetime22 + ":";
            }
            if (datetime222 < 10) {
                ret += "0" + datetime222;
            } else {
                ret += datetime222;
            }
            return ret;
        } else if (year == year2 && month == month2 && date == date2 + 1) {
            String ret = "";
            if (datetime22 < 10) {
                ret += "0" + datetime22 + ":";
            } else {
                ret += datetime22 + ":";
            }
            if (datetime222 < 10) {
                ret += "0" + datetime222;
            } else {
                ret += datetime222;
            }
            return "昨天 " + ret;
        } else if (year == year2 && month == month2 && date > date2 + 6) {
            return date - date2 + "天前";
        } else {
            // Month and day are not zero-padded, so month 3 day 5 ends in "-3-5".
            return year2 + "-" + month2 + "-" + date2;
        }
    }

    public static String getTime2Age(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long between_days = 0;
        Date sm;
        try {
            sm = sdf.parse(getDateTo3String(time));
            Date bg = sdf.parse(getCurrentDate());
            // The +1 counts both end days. Parsing a formatted day string drops the time of day.
            between_days = (bg.getTime() - sm.getTime()) / (1000 * 3600 * 24) + 1;

            DecimalFormat decimalFormat=new DecimalFormat("#.00"); //构造方法的字符格式这里如果小数不足2位，会以0补足
            // Age is a whole number of 365-day years. 401 days give 1.0986, formatted "1.10", so
            // the result is "1". 101 days give ".28": the integer part before the dot is empty, so
            // the result is "0".
            String   p   =   decimalFormat.format(between_days/365f);
            String[] ss = p.split("\\.");
            if(ss[0].replace("","").length()<1){
                p = "0";
            }else{
                p = ss[0];
            }

            return p;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only if one of the parses above throws.
        return "";
    }

    /***
     * 计算两个字符串日期之间相差时间
     *
     * @param smdate
     *            较小的时间
     * @param bdate
     *            较大的时间
     * @return 相差分钟数
     */
    public static String dateTimeAddToStr(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long between_minutes = 0;
        Date sm;
        try {
            sm = sdf.parse(smdate);
            Date bg = sdf.parse(bdate);
            // Elapsed minutes, truncated and returned as text; a parse failure leaves "0".
            between_minutes = (bg.getTime() - sm.getTime()) / (60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(between_minutes);
    }

    public static String getMonthOne() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        cal_1.add(Calendar.MONTH, 0);
        cal_1.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号
        return simpleDateFormat.format(cal_1.getTime());
    }

    public static String getMonthOne(String dateStr, String inpattern,String outpattern,int num) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outpattern,Locale.CHINA);
        // A parse failure falls back to the current time.
        format = new SimpleDateFormat(inpattern,Locale.CHINA);
        Date d = new Date();
        try {
            d = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal_1 = Calendar.getInstance();
        cal_1.setTime(d);
        // The month moves before the day is set: from the 31st with num 1, Calendar clamps to the
        // end of the next month, then day 1 is applied.
        cal_1.add(Calendar.MONTH, num);
        cal_1.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号
        return simpleDateFormat.format(cal_1.getTime());


    }


    public static String getMonthLast(String dateStr, String inpattern,String outpattern,int num) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outpattern,Locale.CHINA);
        format = new SimpleDateFormat(inpattern,Locale.CHINA);
        Date d = new Date();
        try {
            d = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal_1 = Calendar.getInstance();
        cal_1.setTime(d);
        cal_1.add(Calendar.MONTH, num);
        // After the shift, the day has already been clamped to fit the shorter month, so this
        // always lands on that month's last day: the 31st with num -1 into a 30-day month gives
        // the 30th.
        cal_1.set(Calendar.DAY_OF_MONTH, cal_1.getActualMaximum(Calendar.DAY_OF_MONTH));
        return simpleDateFormat.format(cal_1.getTime());
    }

    public static String getMonthLast() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        // Moves to the last day of the current month, such as 28, 29, 30 or 31.
        cal_1.set(Calendar.DAY_OF_MONTH, cal_1.getActualMaximum(Calendar.DAY_OF_MONTH));
        return simpleDateFormat.format(cal_1.getTime());

    }

    public static String getYesterday() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        cal_1.add(Calendar.DAY_OF_MONTH, -1);// 减去一天
        return simpleDateFormat.format(cal_1.getTime());
    }

    /**
     * A parse failure makes this the day before today instead.
     */
    public static String getPre(String dateStr, String inpattern,String outpattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outpattern,Locale.CHINA);
        format = new SimpleDateFormat(inpattern,Locale.CHINA);
        Date d = new Date();
        try {
            d = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DAY_OF_MONTH, -1);// 减去一天
        return simpleDateFormat.format(cal.getTime());
    }

    public static String getNext(String dateStr, String inpattern,String outpattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outpattern,Locale.CHINA);
        format = new SimpleDateFormat(inpattern,Locale.CHINA);
        Date d = new Date();
        try {
            d = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DAY_OF_MONTH, +1);// 加一天
        return simpleDateFormat.format(cal.getTime());
    }


    public static String getWeekFirst() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        // Setting DAY_OF_WEEK stays within the current week, and which week that is depends on the
        // first day of the week for the default locale.
        cal_1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return simpleDateFormat.format(cal_1.getTime());
    }

    public static String getWeekLast() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();
        cal_1.add(Calendar.WEEK_OF_MONTH, 1);// 设置为下一周
        // With a Sunday-first week, the Sunday that opens next week is the one that ends the
        // current Monday-to-Sunday week.
        cal_1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return simpleDateFormat.format(cal_1.getTime());
    }

    public static String getPreWeekFirst() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        cal_1.add(Calendar.WEEK_OF_MONTH, -1);// 设置为上一周
        // Steps back one week, then moves to that week's Monday.
        cal_1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);// 设置为周一
        return simpleDateFormat.format(cal_1.getTime());
    }

    public static String getPreWeekLast() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();
        cal_1.add(Calendar.WEEK_OF_MONTH, 0);// 设置为本周
        // Adding 0 changes nothing; with a Sunday-first week, this Sunday opens the current week
        // and so closes the previous Monday-to-Sunday week.
        cal_1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);// 设置为周日
        return simpleDateFormat.format(cal_1.getTime());
    }

    public static String getPreMonthFirst() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        cal_1.add(Calendar.MONTH, -1);// 上一个月
        // Setting day 1 after stepping back a month avoids the end-of-month clamping that a long
        // month would otherwise cause.
        cal_1.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号,当前日期既为上月第一天
        return simpleDateFormat.format(cal_1.getTime());
    }

    public static String getPreMonth(int dateNum) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        // Negative values go back and positive values go forward; 0 gives the current month as
        // yyyy-MM.
        cal_1.add(Calendar.MONTH,dateNum);// 偏移dateNum个月
        return simpleDateFormat.format(cal_1.getTime());
    }

    public static String getPreMonthLast() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        cal_1.add(Calendar.MONTH, -1);// 上一个月
        // The maximum is read after the month shift, so it is the length of the previous month.
        cal_1.set(Calendar.DAY_OF_MONTH, cal_1.getActualMaximum(Calendar.DAY_OF_MONTH));
        return simpleDateFormat.format(cal_1.getTime());
    }

    public static String getTime2Tower(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // DateFormat.format accepts a Number as epoch milliseconds; splitting gives year, month
        // and day.
        String dates = sdf.format(Long.valueOf(time));
        String[] d = dates.split("-");
        // Indexes 0 to 12, where the last entry repeats the first so that December past its cutoff
        // maps to index 12.
        String[] types={"魔羯座","水瓶座","双鱼座","牡羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天秤座","天蝎座","射手座","魔羯座"};
        int n=Integer.valueOf(d[1]);
        int m=Integer.valueOf(d[2]);
        // The cutoff table is indexed by month minus 1; a day at or below the cutoff selects the
        // previous entry. Month 1 day 10: 10 ≤ 20, so n becomes 0. Month 12 day 25: 25 > 21, so n
        // stays 12.
        if(m<=new int[]{20,18,20,20,20,21,22,22,22,22,21,21}[n-1]){
            n=n-1;
        }
        if(n>=0){
            return types[n];
        }else{
            return types[11];
        }
    }

    /**
     *
     * @param beforeTime 前时间
     * @param afterTime 后时间
     * @return
     */
    public static String dateDiff(String beforeTime,String afterTime) {
        // A missing time on either side is reported as zero minutes.
        if(TextUtils.isEmpty(beforeTime)||TextUtils.isEmpty(afterTime)){
            return "0分钟";
        }
        long minus = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // If either string fails to parse, minus stays 0 and the result is "1分钟".
            minus = sdf.parse(afterTime).getTime() - sdf.parse(beforeTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, which prints as "1天1小时1分钟".
        long days = minus / (1000 * 60 * 60 * 24);
        long hours = (minus % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (minus % (1000 * 60 * 60)) / (1000 * 60);
        long s = (minus % (1000 * 60)) / 1000;
        // Leading zero units are dropped, and anything under a minute is shown as "1分钟".
        return days!=0?days + "天" + hours + "小时" + minutes + "分钟":
                hours!=0?hours + "小时" + minutes + "分钟":
                        minutes!=0?minutes+"分钟":"1分钟";
    }
    public static String dateDiff(long beforeTime,long afterTime) {
        // A beforeTime of 0 means no time is known, so an empty string is returned.
        if (beforeTime==0){
            return "";
        }
        if (afterTime<=beforeTime){
            return "现在";
        }
        long minus = afterTime-beforeTime;
        long days = minus / (1000 * 60 * 60 * 24);
        long hours = (minus % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (minus % (1000 * 60 * 60)) / (1000 * 60);
        long s = (minus % (1000 * 60)) / 1000;

        // The same breakdown as the string version, except that under a minute reads "现在".
        return days!=0?days + "天" + hours + "小时" + minutes + "分钟":
                hours!=0?hours + "小时" + minutes + "分钟":
                        minutes!=0?minutes+"分钟":"现在";
    }

    /**
     * 转换时间，返回Date
     */
    public static final Date parseDate(final String sPattern, final String sDate) {
        // An empty pattern or date, like a parse failure below, yields the current time instead of
        // null.
        if (TextUtils.isEmpty(sPattern) || TextUtils.isEmpty(sDate))
            return new Date();
        try {
            // Uses the default locale, unlike the Locale.CHINA formatters elsewhere in this class.
            return new SimpleDateFormat(sPattern).parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }
    /**
     * 转换时间，返回天
     *
     * @param sDate
     * @return
     */
    public static final String parseDateToDays(final String sDate) {
        Date mDate;
        // Normalizes the string to yyyy-MM-dd; empty or unparsable input becomes today's date.
        mDate = parseDate("yyyy-MM-dd", sDate);
        return new SimpleDateFormat("yyyy-MM-dd").format(mDate);
    }
    /**
     * 转换时间，返回不带年份的月日时分
     *
     * @return MM-dd HH:mm
     */
    public static final String parseDateToMinsWithoutYear(final String sDate) {
        Date mDate;
        // Expects yyyy-MM-dd HH:mm:ss; any other input prints the current time.
        mDate = parseDate("yyyy-MM-dd HH:mm:ss", sDate);
        return new SimpleDateFormat("MM-dd HH:mm").format(mDate);
    }
}
