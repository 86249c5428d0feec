/*
 * Formats, parses and measures dates and durations with java.text and java.util.Calendar. Most
 * formatting and parsing goes through setTimeZone, which builds a fresh SimpleDateFormat fixed at
 * DEFAULT_TIMEZONE hours from UTC, while formatCurrentDate and getAge use the device's default
 * zone instead. Timestamps come in two scales: the methods without Sss work in seconds and
 * multiply or divide by 1000, and the Sss ones pass milliseconds straight through. The duration
 * methods split a millisecond count into days, hours, minutes and seconds and pad the parts with
 * fillZero.
 */
package com.alvolix.businessman.utils.until;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 *  @Description: 日期格式化工具
 */
public class DateUtil {
    /**
     * Hour offset from UTC that every formatting and parsing method here except formatCurrentDate
     * hands to setTimeZone.
     */
    public static final int DEFAULT_TIMEZONE = 8;// 默认时区

    /**用于年月日时分秒*/
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_24_A = "yyyy-MM-dd HH:mm:ss";
    /**用于年月日时分秒*/
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_24_B = "yyyy/MM/dd HH:mm:ss";
    /**
     * The 12-hour patterns print hh as 01 to 12 with no am/pm marker, so 1 a.m. and 1 p.m. format
     * to the same text.
     */
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_12_A = "yyyy-MM-dd hh:mm:ss";
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_12_B = "yyyy/MM/dd hh:mm:ss";
    /**
     * SSS appends three millisecond digits; parsing such text with dateString2Timestamp still
     * drops them when it divides by 1000.
     */
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_24_C = "yyyyMMddHHmmssSSS";
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_24_D = "yyyyMMddHHmmss";
    public static final String HOUR_MINUTE_24_TEST = "HH:mm";

    /**用于年月日时分*/
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_24_A = "yyyy-MM-dd HH:mm";
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_12_A = "yyyy-MM-dd hh:mm";

    /**只用于年*/
    public static final String YEAR="yyyy";

    /**用于年月日*/
    public static final String YEAR_MONTH_DAY_A = "yyyy-MM-dd";


    /**用于月日时分*/
    public static final String MONTH_DAY_HOUR_MINUTE_24_A = "MM-dd HH:mm";
    public static final String MONTH_DAY_HOUR_MINUTE_24_B = "MM/dd HH:mm";
    public static final String MONTH_DAY_HOUR_MINUTE_12_A = "MM-dd hh:mm";
    public static final String MONTH_DAY_HOUR_MINUTE_12_B = "MM/dd hh:mm";
    /**用于分秒*/
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECOND = "mm:ss";
    public static final String MINUTE_SECOND = "mm:ss";

    /**用于时分*/
    public static final String HOUR_MINUTE_24 = "HH:mm";

    /**
     * 获取当前时间
     * @param timeStamp 时间标准
     * @return 当前时间
     */
    public static String now(String timeStamp) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between calls or threads.
        return setTimeZone(DEFAULT_TIMEZONE, timeStamp).format(new Date());
    }


    /**
     * 获取当前时间
     * 用于返回毫秒
     * @param sss 时间标准
     * @return 当前时间
     */
    public static String nowSss(String sss) {
        SimpleDateFormat format =setTimeZone(DEFAULT_TIMEZONE, sss);
        String date=format.format(new Date());
        return date;
    }

    /**
     * 用于按给定格式格式化当前时间（本地时区）
     */
    public static String formatCurrentDate(String timeStamp){
        // Unlike the other formatters, this one keeps the device's default time zone, so its
        // output can differ from now(...) by the gap between the two zones.
        SimpleDateFormat format =  new SimpleDateFormat(timeStamp);
        String date = format.format(System.currentTimeMillis());
        return date;
    }

    /**
     * timestamp2Date : date转化为string
     */
    public static String date2String(Date date,String timestamp){
        SimpleDateFormat format = setTimeZone(DEFAULT_TIMEZONE, timestamp);
        String time=format.format(date);
        return time;
    }

    /**
     * 获取当前时间戳
     * @return 10位的时间戳
     */
    public static long getCurrentTimestamp() {
        // Integer division drops the milliseconds, e.g. 12,345 ms becomes 12.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取当前时间戳
     * 用于返回毫秒
     * @return 13位的时间戳
     */
    public static long getCurrentTimestampSss() {
        return System.currentTimeMillis();
    }

    /**
     * 日期格式字符串转换成时间戳
     * @param date
     * @param format
     * @return 10位的时间戳
     */
    public static long  dateString2Timestamp(String date, String format) throws ParseException {
        SimpleDateFormat simpleDateFormat=setTimeZone(DEFAULT_TIMEZONE,format);
        Date d = simpleDateFormat.parse(date);
        // Parses in the fixed UTC+8 zone and truncates to whole seconds; text that does not match
        // format throws ParseException to the caller.
        return d.getTime()/1000;
    }

    /**
     * 日期格式字符串转换成时间戳
     * 目的是将毫秒级转换成时间戳
     * @param date
     * @param format
     * @return 13位的时间戳
     */
    public static long  dateStringSSS2Timestamp(String date, String format) throws ParseException {
        SimpleDateFormat simpleDateFormat=setTimeZone(DEFAULT_TIMEZONE,format);
        Date d = simpleDateFormat.parse(date);
        return d.getTime();
    }

    /**
     * 时间戳转换成字符窜
     * @param date 10位的时间戳
     * @param format
     * @return 日期字符串
     */
    public static String timestamp2DateString(long date, String format) {
        SimpleDateFormat simpleDateFormat=setTimeZone(DEFAULT_TIMEZONE,format);
        // Scales seconds to milliseconds, e.g. 1 becomes 1000, before formatting in UTC+8.
        String d = simpleDateFormat.format(new Date(date*1000L));
        return d;
    }

    /**
     * 时间戳转换成字符窜
     * 用于毫秒级转换为时间字符串
     * @param date 13位的时间戳
     * @param format
     * @return 日期字符串
     */
    public static String timestampSss2DateString(long date, String format) {
        SimpleDateFormat simpleDateFormat=setTimeZone(DEFAULT_TIMEZONE,format);
        String d = simpleDateFormat.format(new Date(date));
        return d;
    }
    /**
     * 通过时间戳拿到年龄
     * */
    public static int getAge(long dateMillis) {
        // Reads today's fields in the device's default zone, then reuses the same Calendar for the
        // birth instant.
        Calendar calendarNow = Calendar.getInstance();
        int yearNow = calendarNow.get(Calendar.YEAR);
        int monthNow = calendarNow.get(Calendar.MONTH);
        int dayOfMonthNow = calendarNow.get(Calendar.DAY_OF_MONTH);

        calendarNow.setTime(new Date(dateMillis));
        int yearBirth = calendarNow.get(Calendar.YEAR);
        int monthBirth = calendarNow.get(Calendar.MONTH);
        int dayOfMonthBirth = calendarNow.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one when this year's birthday has not come
        // yet: with years 24 apart, the same month, and today's day 10 before birth day 11, the
        // result is 23; on day 11 or later, or in any later month, it stays 24.
        int minus = yearNow - yearBirth;
        if (monthNow > monthBirth) {
            return minus;
        } else if (monthNow == monthBirth) {
            if (dayOfMonthNow >= dayOfMonthBirth) {
                return minus;
            } else {
                return minus - 1;
            }
        } else {
            return minus - 1;
        }
    }

    /**
     * 创建数据格式化对象
     *
     * @param timeZone 时区
     * @param format   输出时间格式
     * @return 格式化对象
     */
    public static SimpleDateFormat setTimeZone(int timeZone, String format) {
        // Offsets outside -12 to +13 hours fall back to 0; the default 8 becomes 8 × 3,600,000 =
        // 28,800,000 ms.
        timeZone = timeZone > 13 || timeZone < -12 ? 0 : timeZone;
        int newTime = timeZone * 60 * 60 * 1000;
        String[] ids = TimeZone.getAvailableIDs(newTime);
        TimeZone timeZone1;
        // With no zone ID at that raw offset the device default is used; otherwise a
        // SimpleTimeZone with the fixed offset and the first matching ID, which carries no
        // daylight-saving rules.
        if (ids.length == 0) {
            timeZone1= TimeZone.getDefault();
        } else {
            timeZone1=new SimpleTimeZone(newTime, ids[0]);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(timeZone1);
        return sdf;
    }

    /**
     * 获取两个时间的相差时间
     * @param subtrahendDate 被减数时间
     * @param reducingDate 需减去字符输出时间
     * @return String,相差时间，例如：20分58秒等
     */
    public static String timeDiff(long subtrahendDate, long reducingDate) {
        long diff = subtrahendDate - reducingDate;//相差多少毫秒

        // Each unit is the remainder after the larger ones: 90,061,000 ms gives days 1, hours 25 −
        // 24 = 1, mins 1501 − 1440 − 60 = 1 and second 90061 − 86400 − 3600 − 60 = 1.
        long days = diff / (1000 * 60 * 60 * 24); //转换成天

        long hours = (diff / (1000 * 60 * 60)) - (days * 24);

        long mins = (diff / (1000 * 60)) - (days * 60 * 24) - (hours * 60); //转换成分钟

        long second=  (diff / (1000)) - (days * 60 * 24* 60) - (hours * 60*60) - (mins * 60);

        String reuslt = "";
        // Output starts at the largest nonzero unit and keeps every smaller one even when it is
        // zero, e.g. 3,600,000 ms gives 1小时0分0秒.
        if (days != 0) {
            reuslt = days + "天" + hours + "小时" + mins + "分" + second + "秒";
        } else if (hours != 0) {
            reuslt = hours + "小时" + mins + "分" + second + "秒";
        } else if (mins != 0) {
            reuslt =  mins + "分" + second + "秒";
        }else{
            reuslt =  second + "秒";
        }
        return reuslt;
    }

    /**
     * 获取两个时间的相差时间
     * @param subtrahend 被减数
     * @param reducing 需减去字符输出时间
     * @return String,相差时间，例如：20:58等
     */
    public static String timeDiffMS(long subtrahend, long reducing) {

        long diff = subtrahend - reducing;
        // Hours are not folded into days, so 90,000,000 ms gives 25 hours and prints as 25:00:00.
        long hours = (diff / (1000 * 60 * 60));

        long mins = (diff / (1000 * 60)) - (hours * 60); //转换成分钟
        long second=  (diff / (1000)) - (hours * 60*60) - (mins * 60);

        // All three branches give the same hh:mm:ss text, since fillZero(0) is "00"; e.g.
        // 3,725,000 ms gives 01:02:05.
        if(hours == 0){
            return "00:"+ fillZero((int) mins) + ":" + fillZero((int) second);
        }else if(mins == 0){
            return fillZero((int) hours) + ":00:" + fillZero((int) second);
        }else{
            return fillZero((int) hours) + ":" +fillZero((int) mins)+ ":" + fillZero((int) second);

        }
    }

    /**
     * 返回文字描述的日期
     * @param subtrahend 被减数
     */
    public static String timeDiff2String(long subtrahend) {

        // Same breakdown as timeDiffMS, applied to a single millisecond duration instead of a
        // difference.
        long hours = subtrahend / (1000 * 60 * 60);

        long mins = (subtrahend / (1000 * 60)) - (hours * 60); //转换成分钟

        long second=  (subtrahend / (1000)) - (hours * 60*60) - (mins * 60);

        if(hours == 0){
            return "00:"+ fillZero((int) mins) + ":" + fillZero((int) second);
        }else if(mins == 0){
            return fillZero((int) hours) + ":00:" + fillZero((int) second);
        }else{
            return fillZero((int) hours) + ":" +fillZero((int) mins)+ ":" + fillZero((int) second);

        }
    }
    /**
     * 通用的 数字小于10时，补0
     * @param integer：可以为任何数字，可加单位
     * @return
     */
    public static String fillZero(Object integer) {
        String string = "";
        // Only a boxed Integer is padded; a Long such as 5L goes to String.valueOf and returns
        // "5", so the duration methods cast each part to int before calling this.
        if (integer instanceof Integer) {
            if (((Integer) integer) < 10) {
                string = "0" + integer;
            } else {
                string = "" + integer;
            }
        } else {
            string = String.valueOf(integer);
        }
        return string;
    }

    /**
     * 分钟小于 10 时，前边的 0 去掉，比如 09 分钟改成 9 分钟
     * @param strNumber：可以为任何数字，可加单位
     * @return
     */
    public static  int trimZero(String strNumber) {
        // Strips a single leading zero, e.g. "09" becomes 9; "0" fails the length check and parses
        // to 0, and non-numeric text throws NumberFormatException.
        if (strNumber.startsWith("0") && strNumber.length() > 1) {
            strNumber = strNumber.substring(1);
            return Integer.parseInt(strNumber);
        }
        return Integer.parseInt(strNumber);
    }
}
