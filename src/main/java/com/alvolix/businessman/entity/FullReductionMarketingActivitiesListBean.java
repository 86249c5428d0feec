/*
 * Holds one page of the shop's full-reduction activities as plain data. The outer bean keeps the
 * rows in one list, and each row carries an activity's id, name, period, status code and rule
 * texts. Every accessor reads or writes one field, with no checks or conversion.
 */
package com.alvolix.businessman.entity;

import java.util.List;

/**
 * One page of the shop's full-reduction (满减) activities.
 */
public class FullReductionMarketingActivitiesListBean {

    /**
     * Null until set.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int activeId;
        private String activeName;
        /**
         * Begin, end and creation times in epoch milliseconds.
         */
        private long activeBegin;
        /**
         * No check keeps this after activeBegin; the value is stored as given.
         */
        private long activeEnd;
        private long activeGct;
        /**
         * 0 not started, 1 running, anything else ended.
         */
        private int activeStatus;
        /**
         * The rules as display text, e.g. "满20减5"; null when none.
         */
        private List<String> fullcutAmountDescribeDs;

        public int getActiveId() {
            return activeId;
        }

        public void setActiveId(int activeId) {
            this.activeId = activeId;
        }

        public String getActiveName() {
            return activeName;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public long getActiveBegin() {
            return activeBegin;
        }

        public void setActiveBegin(long activeBegin) {
            this.activeBegin = activeBegin;
        }

        public long getActiveEnd() {
            return activeEnd;
        }

        public void setActiveEnd(long activeEnd) {
            this.activeEnd = activeEnd;
        }

        public long getActiveGct() {
            return activeGct;
        }

        public void setActiveGct(long activeGct) {
            this.activeGct = activeGct;
        }

        /**
         * Since 0 and 1 are the only named codes, any other value, 2 or otherwise, counts as
         * ended.
         */
        public int getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }

        /**
         * Returns the list itself; it may be null, so check it before iterating.
         */
        public List<String> getFullcutAmountDescribeDs() {
            return fullcutAmountDescribeDs;
        }

        /**
         * Stores the reference given, so a later change to that list shows here.
         */
        public void setFullcutAmountDescribeDs(List<String> fullcutAmountDescribeDs) {
            this.fullcutAmountDescribeDs = fullcutAmountDescribeDs;
        }
    }
}
