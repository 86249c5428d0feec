/*
 * Checks whether a candidate time range overlaps any of a list of existing ranges. Each endpoint
 * is a two-character day prefix, meaning today or the next day, followed by hours and minutes.
 * getLastDate turns each endpoint into a full timestamp based on the current system date, and
 * isAcrossUtil compares the resulting millisecond values. abc and main run a pairwise check over
 * sample ranges.
 */
package com.alvolix.businessman.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 判断多个时间段之间是否有交叉，如果有则返回false
 * 时间格式如 "当日8:00"、"次日10:00"
 */
public class IsAcrossUtil {
    /**
     * Returns true when the range from mQSSJ to mJSSJ overlaps no item, and false at the first
     * overlap. Each map must hold "QSSJ" and "JSSJ", or toString on the missing value throws. An
     * empty list yields true.
     */
    public static boolean isAcrossUtil(List<Map<String, Object>> items, String mQSSJ, String mJSSJ) throws ParseException {
        boolean isAcross = true;
        Date date = new Date();//获取当前系统的时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = simpleDateFormat.format(date);
        mQSSJ = getLastDate(today, mQSSJ);
        mJSSJ = getLastDate(today, mJSSJ);
        for (Map<String, Object> item : items) {
            String itemQSSJ = item.get("QSSJ").toString();
            String itemJSSJ = item.get("JSSJ").toString();
            itemQSSJ = getLastDate(today, itemQSSJ);
            itemJSSJ = getLastDate(today, itemJSSJ);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date ditemQSSJ = format.parse(itemQSSJ);
            Date dItemJSSJ = format.parse(itemJSSJ);
            Date dmQSSJ = format.parse(mQSSJ);
            Date dmJSSJ = format.parse(mJSSJ);

            long ditemQSSJl = ditemQSSJ.getTime();
            long dItemJSSJl = dItemJSSJ.getTime();
            long dmQSSJl = dmQSSJ.getTime();
            long dmJSSJl = dmJSSJ.getTime();
            // The strict comparisons mean ranges that only touch do not count as overlapping. For
            // 8:00–10:00 against 10:00–12:00, the test 10:00 < 10:00 is false, so true is kept.
            if (dmQSSJl < dItemJSSJl && dmJSSJl > ditemQSSJl) {
                isAcross = false;
                break;
            }

        }

        return isAcross;

    }

    /**
     * 根据当日或次日的时间计算出具体的年月日
     * @param time
     */
    public static String getLastDate(String nowDateStr, String time) throws ParseException {
        String lastDate = "";
        boolean isToday = true;
        // A time with neither prefix is treated as today, because isToday starts true.
        if (time.contains("当日")) {
            isToday = true;
        } else if (time.contains("次日")) {
            isToday = false;
        }
        if (isToday) {
            lastDate = nowDateStr;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-mm-dd");
            Date date = format.parse(nowDateStr);
            String dateString = format.format(date);
            String year = dateString.substring(0, 4);
            String moth = dateString.substring(5, 7);
            String day = dateString.substring(8, 10);
            Calendar calendar = Calendar.getInstance();
            // Calendar的月份从0开始
            calendar.set(Integer.parseInt(year), Integer.parseInt(moth) - 1, Integer.parseInt(day));
            // Adding through Calendar rolls over month and year ends instead of producing an
            // invalid day.
            calendar.add(calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
            int tYear = calendar.get(calendar.YEAR);
            int tMonth = calendar.get(calendar.MONTH) + 1;
            int tDay = calendar.get(calendar.DATE);
            lastDate = Integer.toString(tYear) + "-" + Integer.toString(tMonth) + "-" + Integer.toString(tDay);
        }
        // substring(2) drops the two-character prefix, so "当日8:00" becomes the date, a space and
        // "8:00:00".
        return lastDate + " " + time.substring(2) + ":00";
    }

    public static void main(String[] args) throws ParseException {

        System.out.println(abc());


    }

    /**
     * Tests every pair i<j in the list by wrapping range i as a one-item list and checking range j
     * against it. For the samples, pair 0/1 passes. Pair 0/2 overlaps because today 8:00 is before
     * 10:00 and next-day 10:00 is after 8:00, so the method returns false.
     */
    public static boolean abc() throws ParseException {
        List<String> list = new ArrayList<>();
        list.add("当日8:00,当日10:00");
        list.add("当日10:00,当日12:00");
        list.add("当日8:00,次日10:00");
        for (int i = 0; i < list.size(); i++) {   //外循环是循环的次数
            for (int j = i + 1; j < list.size(); j++) { //内循环是 外循环一次比较的次数
                List<Map<String, Object>> A = new ArrayList<Map<String, Object>>();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("QSSJ", list.get(i).split(",")[0]);
                map.put("JSSJ", list.get(i).split(",")[1]);
                A.add(map);
                System.out.println(A.toString());
                String startTime = list.get(j).split(",")[0];
                String endTime = list.get(j).split(",")[1];
                System.out.println(startTime + "  " + endTime);
                boolean is = isAcrossUtil(A, startTime, endTime);
                if (!is) {
                    return false;
                }

            }

        }
        return true;
    }

}
