/*
 * Holds a list of opening-hours periods with camelCase names that join the basic period fields to
 * the advance-ordering and time-interval settings. It covers the same settings as
 * BusinessHoursChileTimeListBean except isdelete, with openGct and openGmt stored as longs instead
 * of strings. The class only stores values; no defaults are preset and nothing is validated.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class BusinessHoursDataV2Bean {

    /**
     * list stays null until setList is called, so an unfilled bean returns null rather than an
     * empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * No field has an initial value, so a fresh row has zero ints and null time strings. Unlike
     * MListBean in BusinessHoursChileTimeDataBean, none of the sample's values, such as
     * timeInterval 15, is preset.
     */
    public static class ListBean {
        /**
         * acrossDaySet : 1
         * acrossDays : 1
         * acrossTimeSet : 2
         * deliveryType : 1
         * isAdvanceOrder : 1
         * openEffect : 1
         * openEndTime : 22:00
         * openGct : 1707548146
         * openGmt : 6371898
         * openId : 502541
         * openStartTime :
         * open_pid : 0
         * open_type : 0
         * storeId : 25116
         * timeInterval : 15
         */

        private int acrossDaySet;
        private int acrossDays;
        private int acrossTimeSet;
        private int deliveryType;
        private int isAdvanceOrder;
        private int openEffect;
        private String openEndTime;
        /**
         * openGct and openGmt are long, while BusinessHoursChileTimeDataBean holds the matching
         * open_gct and open_gmt as strings, so copying between them needs conversion.
         */
        private long openGct;
        private long openGmt;
        private int openId;
        /**
         * The sample shows openStartTime empty while openEndTime is "22:00". Nothing here requires
         * both times to be present or checks their format.
         */
        private String openStartTime;
        /**
         * open_pid and open_type keep snake_case names, so their accessors are getOpen_pid and
         * getOpen_type while every other accessor uses camelCase.
         */
        private int open_pid;
        private int open_type;
        private int storeId;
        /**
         * timeInterval is stored unchecked, so zero or a negative value is kept as given.
         */
        private int timeInterval;

        public int getAcrossDaySet() {
            return acrossDaySet;
        }

        public void setAcrossDaySet(int acrossDaySet) {
            this.acrossDaySet = acrossDaySet;
        }

        public int getAcrossDays() {
            return acrossDays;
        }

        public void setAcrossDays(int acrossDays) {
            this.acrossDays = acrossDays;
        }

        public int getAcrossTimeSet() {
            return acrossTimeSet;
        }

        public void setAcrossTimeSet(int acrossTimeSet) {
            this.acrossTimeSet = acrossTimeSet;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public int getIsAdvanceOrder() {
            return isAdvanceOrder;
        }

        public void setIsAdvanceOrder(int isAdvanceOrder) {
            this.isAdvanceOrder = isAdvanceOrder;
        }

        public int getOpenEffect() {
            return openEffect;
        }

        public void setOpenEffect(int openEffect) {
            this.openEffect = openEffect;
        }

        public String getOpenEndTime() {
            return openEndTime;
        }

        public void setOpenEndTime(String openEndTime) {
            this.openEndTime = openEndTime;
        }

        public long getOpenGct() {
            return openGct;
        }

        public void setOpenGct(long openGct) {
            this.openGct = openGct;
        }

        public long getOpenGmt() {
            return openGmt;
        }

        public void setOpenGmt(long openGmt) {
            this.openGmt = openGmt;
        }

        public int getOpenId() {
            return openId;
        }

        public void setOpenId(int openId) {
            this.openId = openId;
        }

        public String getOpenStartTime() {
            return openStartTime;
        }

        public void setOpenStartTime(String openStartTime) {
            this.openStartTime = openStartTime;
        }

        public int getOpen_pid() {
            return open_pid;
        }

        public void setOpen_pid(int open_pid) {
            this.open_pid = open_pid;
        }

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(int timeInterval) {
            this.timeInterval = timeInterval;
        }
    }
}
