/*
 * Static helpers that turn millisecond timestamps and "yyyy-MM-dd HH:mm" style strings into
 * display text: whole-day offsets from now, today/yesterday/day-before labels, next-day date
 * strings, "HH:mm" business hours, and elapsed-time strings paired with a "0"/"1" flag. The class
 * has no fields and the methods do not call each other, except formatBusinessTime using
 * formatTime. Several methods read the system clock or the default time zone, so their results
 * depend on when and where they run. The elapsed-time methods also log their breakdown, through
 * KLog in calcTime and standard output elsewhere.
 */
package com.alvolix.businessman.utils.until;

import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Returns how many local calendar days the date lies after today, negative for past days and 0
     * for the same day.
     */
    public static long getDayString(Date date) {
        final TimeZone timeZone = Calendar.getInstance().getTimeZone();
        final long time = date.getTime();
        final long now = System.currentTimeMillis();

        // Adding the zone's raw offset before dividing by 86,400,000 ms puts the day boundaries at
        // local midnight (standard time; daylight saving is not applied), so each side becomes a
        // local day index. For example, a date tomorrow at 09:00 with now at 23:00 today gives 1,
        // even though less than a day separates them.
        long between = (time + timeZone.getRawOffset()) / (1000 * 60 * 60 * 24) - (now + timeZone.getRawOffset()) / (1000 * 60 * 60 * 24);

        return between;
    }

    /** A millisecond time as "HH:mm". */
    public static String formatDateHM(long millis) {
        return NavUtils.formatDateHM(millis);
    }

    /** The day's order number as shown to the merchant: "0012" gives "#12". */
    public static String getDayNum(String orderNumber) {
        return NavUtils.getDayNum(orderNumber);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * 时间转字符串
     *
     * @param date
     * @param timeAgo
     * @return
     */
    public static String formatDateTime(String date, String timeAgo) {
        String retDate = "";
        // The input must match this pattern, such as "2020-05-01 14:30"; seconds are not parsed.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (date == null || "".equals(date)) {
            return "";
        }
        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The day boundaries are all built from the current time first. cal_now is reused for the
        // parsed date only after they are set, so moving the setTime call earlier would shift
        // every boundary to the parsed day.
        Calendar cal_now = Calendar.getInstance();
        Calendar cal_today_start = Calendar.getInstance();
        cal_today_start.set(Calendar.YEAR, cal_now.get(Calendar.YEAR));
        cal_today_start.set(Calendar.MONTH, cal_now.get(Calendar.MONTH));
        cal_today_start.set(Calendar.DATE, cal_now.get(Calendar.DATE));
        cal_today_start.set(Calendar.HOUR_OF_DAY, 0);
        cal_today_start.set(Calendar.MINUTE, 0);
        cal_today_start.set(Calendar.SECOND, 0);
        Calendar cal_yes_start = Calendar.getInstance();
        cal_yes_start.set(Calendar.YEAR, cal_now.get(Calendar.YEAR));
        cal_yes_start.set(Calendar.MONTH, cal_now.get(Calendar.MONTH));
        // Calendar is lenient by default, so a DATE of 0 or less rolls back into the previous
        // month instead of failing.
        cal_yes_start.set(Calendar.DATE, cal_now.get(Calendar.DATE) - 1);
        cal_yes_start.set(Calendar.HOUR_OF_DAY, 0);
        cal_yes_start.set(Calendar.MINUTE, 0);
        cal_yes_start.set(Calendar.SECOND, 0);
        Calendar cal_twoyes_start = Calendar.getInstance();
        cal_twoyes_start.set(Calendar.YEAR, cal_now.get(Calendar.YEAR));
        cal_twoyes_start.set(Calendar.MONTH, cal_now.get(Calendar.MONTH));
        cal_twoyes_start.set(Calendar.DATE, cal_now.get(Calendar.DATE) - 2);
        cal_twoyes_start.set(Calendar.HOUR_OF_DAY, 0);
        cal_twoyes_start.set(Calendar.MINUTE, 0);
        cal_twoyes_start.set(Calendar.SECOND, 0);

        Calendar cal_threeyes_start = Calendar.getInstance();
        cal_threeyes_start.set(Calendar.YEAR, cal_now.get(Calendar.YEAR));
        cal_threeyes_start.set(Calendar.MONTH, cal_now.get(Calendar.MONTH));
        cal_threeyes_start.set(Calendar.DATE, cal_now.get(Calendar.DATE) - 3);
        cal_threeyes_start.set(Calendar.HOUR_OF_DAY, 0);
        cal_threeyes_start.set(Calendar.MINUTE, 0);
        cal_threeyes_start.set(Calendar.SECOND, 0);
        // 设置前转化得时间转化成Calendar
        cal_now.setTime(date2);
        // The checks run newest first. A time today gives "今天", one between yesterday's midnight
        // and today's gives "昨天", and one on the day before that gives "前天". Anything older, such
        // as three days ago, gets the caller's timeAgo text.
        if (cal_now.after(cal_today_start)) {
            retDate = "今天";
        } else if (cal_now.before(cal_today_start) && cal_now.after(cal_yes_start)) {
            retDate = "昨天";
        } else if (cal_now.before(cal_yes_start) && cal_now.after(cal_twoyes_start)) {
            retDate = "前天";
        } else {
            retDate = timeAgo;
        }
        return retDate;
    }

    /**
     * Returns the calendar day after the given "yyyy-MM-dd HH:mm" time as year-month-day, with the
     * time of day dropped.
     */
    public static String getTomorrowTimeStr(String date) {
        String retDate = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (date == null || "".equals(date)) {
            return "";
        }
        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal_now = Calendar.getInstance();
        // If parsing fails, cal_now keeps the current time, so the result is tomorrow's date.
        if (date2 != null) {
            cal_now.setTime(date2);
        }
        Calendar cal_yes_start = Calendar.getInstance();
        cal_yes_start.set(Calendar.YEAR, cal_now.get(Calendar.YEAR));
        cal_yes_start.set(Calendar.MONTH, cal_now.get(Calendar.MONTH));
        cal_yes_start.set(Calendar.DATE, cal_now.get(Calendar.DATE) + 1);
        cal_yes_start.set(Calendar.HOUR_OF_DAY, 0);
        cal_yes_start.set(Calendar.MINUTE, 0);
        cal_yes_start.set(Calendar.SECOND, 0);

        // The year is rebuilt as getYear() + 1900, and month and day are not zero-padded, so month
        // 2 and day 1 print as "-2-1".
        retDate = (cal_yes_start.getTime().getYear() + 1900) + "-" + (cal_yes_start.getTime().getMonth() + 1) + "-" + cal_yes_start.getTime().getDate();

        return retDate;
    }

    /**
     * 根据一个日期，返回下一个日期
     *
     * @return
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        // Parses a "yy-MM-dd" day, adds one day, and returns it as zero-padded "yyyy-MM-dd".
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // With "yy", a four-digit year in the input is taken literally. A two-digit year is
            // placed within the century around the current date.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Setting DATE past the month's length rolls into the next month and year, because the
        // Calendar is lenient.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
        return dayAfter;
    }

    /**
     * Joins two "HHmm" digit strings into a range; for example "930" and "2200" give
     * "09:30-22:00".
     */
    public static String formatBusinessTime(String start, String end) {

        start = formatTime(start);
        end = formatTime(end);

        return start + "-" + end;
    }

    /**
     * Left-pads the string with zeros to four characters, then splits it as hours and minutes: "5"
     * becomes "0005" and then "00:05". The input must hold at least one character, and only the
     * first four are used.
     */
    public static String formatTime(String time) {
        if (time.length() == 3) {
            time = "0" + time;
        }
        if (time.length() == 2) {
            time = "00" + time;
        }
        if (time.length() == 1) {
            time = "000" + time;
        }

        return time.substring(0, 2) + ":" + time.substring(2, 4);
    }

    /**
     * 计算时间差值,剩余时间
     *
     * @param orderCreateTime
     * @return <br/>
     * 1 : 剩余时间（格式化时间：时-分-秒）<br/>
     * 2 : 是否超过 预见异常 时间 ，"0" 没有超过，继续等待， "1"  超过，显示 联系客服
     */
    public static String[] calcTime(long orderCreateTime) {

        // Measures the time since orderCreateTime. Slot 0 holds "H:MM:SS" and slot 1 holds the
        // "0"/"1" flag described above.
        String[] strings = new String[2];

        Date tempTime = new Date(orderCreateTime);

        long between = new Date().getTime() - tempTime.getTime();

        // Each unit subtracts the larger units already counted. For 90,061,000 ms: day = 1, hour =
        // 25 - 24 = 1, min = 1501 - 1440 - 60 = 1, s = 90061 - 86400 - 3600 - 60 = 1.
        long day = between / (24 * 60 * 60 * 1000);
        long hour = (between / (60 * 60 * 1000) - day * 24);
        long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        String result = "";

        String isMoreThan = "1";

        String hourFlag;
        // A negative hour, which comes from a creation time in the future, is clamped to 0.
        // Minutes and seconds are not clamped.
        if (hour <= 0) {
            hourFlag = "0";
            hour = 0;
        } else {
            hourFlag = "1";
        }
        // With more than 3 minutes the flag stays "1". Otherwise it follows the hour, so 0h 2m
        // gives "0" and 1h 2m gives "1".
        if (min <= 0 || min <= 3) {
            // 不超过3分钟时，取小时的判断结果
            isMoreThan = hourFlag;
        }

        String mine;
        // Only a one-character value is padded, so a negative minute such as "-5" is left as it
        // is.
        if (String.valueOf(min).length() == 1) {
            // 一位数时前面补 0
            mine = "0" + min;
        } else {
            mine = String.valueOf(min);
        }

        int sInt = s < 0 ? -1 : (s == 0 ? 0 : 1);
        String ss;
        if (String.valueOf(s).length() == 1) {
            // 一位数时前面补 0
            ss = "0" + s;
        } else {
            ss = String.valueOf(s);
        }

        KLog.e("时间计算1：" + min);
        KLog.e("时间计算2：" + s);

        // Whole days are not shown; the 1d 1h 1m 1s example prints "1:01:01".
        result = hour + ":" + mine + ":" + ss;

        strings[0] = result;
        strings[1] = isMoreThan;

        return strings;
    }

    /**
     * <b>函数介绍</b>:计算时间差 <br/>
     * <b>使用说明</b>:计算时间差 <br/>
     *
     * @param startMillis : 开始时间
     */
    public static String[] printDifference(long startMillis) {

        String[] stringsTime = new String[2];

        // The elapsed time runs from startMillis up to the current time, and a later startMillis
        // makes it negative.
        Date startDate = new Date();
        Date endDate = new Date(startMillis);

        //milliseconds
        long different = startDate.getTime() - endDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + startMillis);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Successive division and remainder split the difference into units. For example,
        // 93,784,000 ms gives 1 day, 2 hours, 3 minutes and 4 seconds.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);

        String strElapsedDays = "";
        String strElapsedHours = "";
        String strElapsedMinutes = "";
        String strElapsedSeconds = "";

        // Values under 10 get a leading "0", so each field has at least two digits.
        if (elapsedDays < 10) {
            strElapsedDays = "0" + elapsedDays;
        } else {
            strElapsedDays = "" + elapsedDays;
        }

        if (elapsedHours < 10) {
            strElapsedHours = "0" + elapsedHours;
        } else {
            strElapsedHours = "" + elapsedHours;
        }

        if (elapsedMinutes < 10) {
            strElapsedMinutes = "0" + elapsedMinutes;
        } else {
            strElapsedMinutes = "" + elapsedMinutes;
        }

        if (elapsedSeconds < 10) {
            strElapsedSeconds = "0" + elapsedSeconds;
        } else {
            strElapsedSeconds = "" + elapsedSeconds;
        }

        // The day field appears only when at least one full day has passed. The 93,784,000 ms
        // example gives "01:02:03:04", while 3,725,000 ms gives "01:02:05".
        if (elapsedDays > 0) {
            stringsTime[0] = strElapsedDays + ":" + strElapsedHours + ":" + strElapsedMinutes + ":" + strElapsedSeconds;
        } else {
            stringsTime[0] = strElapsedHours + ":" + strElapsedMinutes + ":" + strElapsedSeconds;
        }

        String isMoreThan = "0";
        // The whole elapsed time is compared, so 1h 2m and 0h 4m both give "1".
        if (elapsedDays > 0 || elapsedHours > 0 || elapsedMinutes > 3) {
            isMoreThan = "1";
        }

        stringsTime[1] = isMoreThan;

        return stringsTime;
    }


    /**
     * <b>函数介绍</b>:计算时间差 <br/>
     * <b>使用说明</b>:计算时间差 <br/>
     *
     * @param startMillis : 开始时间
     * @param endMillis   : 结束时间
     */
    public static String[] printDifference(long startMillis, long endMillis) {

        String[] stringsTime = new String[2];

        // Same breakdown and flag as the one-argument version, but measured between two supplied
        // times with no date printout; it is positive when endMillis is later.
        long different = endMillis - startMillis;//获取时间差

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);

        String strElapsedDays = "";
        String strElapsedHours = "";
        String strElapsedMinutes = "";
        String strElapsedSeconds = "";

        if (elapsedDays < 10) {
            strElapsedDays = "0" + elapsedDays;
        } else {
            strElapsedDays = "" + elapsedDays;
        }

        if (elapsedHours < 10) {
            strElapsedHours = "0" + elapsedHours;
        } else {
            strElapsedHours = "" + elapsedHours;
        }

        if (elapsedMinutes < 10) {
            strElapsedMinutes = "0" + elapsedMinutes;
        } else {
            strElapsedMinutes = "" + elapsedMinutes;
        }

        if (elapsedSeconds < 10) {
            strElapsedSeconds = "0" + elapsedSeconds;
        } else {
            strElapsedSeconds = "" + elapsedSeconds;
        }

        if (elapsedDays > 0) {
            stringsTime[0] = strElapsedDays + ":" + strElapsedHours + ":" + strElapsedMinutes + ":" + strElapsedSeconds;
        } else {
            stringsTime[0] = strElapsedHours + ":" + strElapsedMinutes + ":" + strElapsedSeconds;
        }

        String isMoreThan = "0";
        // Only the minute field counts when days and hours are zero. 239,000 ms (3m 59s) gives
        // "00:03:59" with flag "0", while 240,000 ms gives flag "1".
        if (elapsedDays > 0 || elapsedHours > 0 || elapsedMinutes > 3) {
            isMoreThan = "1";
        }

        stringsTime[1] = isMoreThan;

        return stringsTime;
    }

    /**
     * <b>函数介绍</b>:计算时间差 <br/>
     * <b>使用说明</b>:计算时间差 <br/>
     *
     * @param startMillis : 开始时间
     */
    public static String[] printDifferenceStr(long startMillis) {

        String[] stringsTime = new String[2];

        // The difference is measured from startMillis to now, as in printDifference(long).
        Date startDate = new Date();
        Date endDate = new Date(startMillis);

        //milliseconds
        long different = startDate.getTime() - endDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + startMillis);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Days are still computed so that the hour field holds only the remainder within a day.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);

        String strElapsedHours = "";
        String strElapsedMinutes = "";

        int elapsedDaysInt = elapsedDays < 10 ? -1 : (elapsedDays == 10 ? 0 : 1);
        if (elapsedHours < 10) {
            strElapsedHours = "0" + elapsedHours;
        } else {
            strElapsedHours = "" + elapsedHours;
        }

        if (elapsedMinutes < 10) {
            strElapsedMinutes = "0" + elapsedMinutes;
        } else {
            strElapsedMinutes = "" + elapsedMinutes;
        }

        int elapsedSecondsInt = elapsedSeconds < 10 ? -1 : (elapsedSeconds == 10 ? 0 : 1);

        // Days and seconds are left out of the text, so 1d 2h 3m 4s shows as "02小时03分". The flag
        // still counts days.
        stringsTime[0] = strElapsedHours + "小时" + strElapsedMinutes + "分";

        String isMoreThan = "0";
        if (elapsedDays > 0 || elapsedHours > 0 || elapsedMinutes > 3) {
            isMoreThan = "1";
        }

        stringsTime[1] = isMoreThan;

        return stringsTime;
    }
}
