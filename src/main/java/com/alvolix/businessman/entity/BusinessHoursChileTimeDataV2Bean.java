/*
 * Holds a list of opening-hours periods with camelCase field names and openGct and openGmt stored
 * as longs, the same nine fields as the child periods in AllBusinessHoursDataBean but without
 * nesting. Each period also overrides toString to print every field on one line.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class BusinessHoursChileTimeDataV2Bean {

    /**
     * list stays null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Concatenates all nine fields in declaration order and wraps only the two time strings in
         * single quotes, so a null time prints as 'null' and an empty one as ''. For example, a
         * period from "06:00" to "07:00" with every other field zero prints as
         * ListBean{openEffect=0, openEndTime='07:00', openGct=0, openGmt=0, openId=0,
         * openStartTime='06:00', open_pid=0, open_type=0, storeId=0}.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "openEffect=" + openEffect +
                    ", openEndTime='" + openEndTime + '\'' +
                    ", openGct=" + openGct +
                    ", openGmt=" + openGmt +
                    ", openId=" + openId +
                    ", openStartTime='" + openStartTime + '\'' +
                    ", open_pid=" + open_pid +
                    ", open_type=" + open_type +
                    ", storeId=" + storeId +
                    '}';
        }

        /**
         * openEffect : 0
         * openEndTime : 07:00
         * openGct : 0
         * openGmt : 0
         * openId : 0
         * openStartTime : 06:00
         * open_pid : 0
         * open_type : 0
         * storeId : 0
         */

        private int openEffect;
        /**
         * openEndTime and openStartTime have no initial value, so they stay null until set, and
         * toString then shows them as 'null'.
         */
        private String openEndTime;
        private long openGct;
        private long openGmt;
        private int openId;
        private String openStartTime;
        private int open_pid;
        private int open_type;
        private int storeId;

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
    }
}
