/*
 * Plain data holder for one page of no-threshold coupon activities. The outer bean carries a list
 * of ListBean entries, and each entry carries an id, a name, a period, a creation time, rule texts
 * and a status code. No method checks or converts anything: setters store what they are given and
 * getters return the same references, so a caller that edits a returned list edits the bean's own
 * list.
 */
package com.alvolix.businessman.entity;

import java.util.List;

/**
 * One page of the shop's no-threshold coupon activities.
 */
public class NoThresholdCouponsMarketingActivitiesListBean {

    /**
     * Null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Nested static, so entries can be built without an outer bean. Every field starts at its Java
     * default: null for Strings and lists, 0 for longs.
     */
    public static class ListBean {
        private String storeCouponActiveId;
        private String couponActiveName;
        /**
         * Period and creation time in epoch milliseconds.
         */
        private long couponBeginTime;
        private long couponEndTime;
        /**
         * Primitive longs default to 0 rather than null, so an entry whose times were never set
         * cannot be told apart from one holding time 0.
         */
        private long storeCouponActiveGct;
        /**
         * The rules as display text, e.g. "首单无门槛8元，立减8元券"; null when none.
         */
        private List<String> couponActiveViewContext;
        /**
         * "10" not started, "20" running, "30" ended.
         */
        private String couponActiveViewStatus;

        public String getStoreCouponActiveId() {
            return storeCouponActiveId;
        }

        public void setStoreCouponActiveId(String storeCouponActiveId) {
            this.storeCouponActiveId = storeCouponActiveId;
        }

        public String getCouponActiveName() {
            return couponActiveName;
        }

        public void setCouponActiveName(String couponActiveName) {
            this.couponActiveName = couponActiveName;
        }

        public long getCouponBeginTime() {
            return couponBeginTime;
        }

        public void setCouponBeginTime(long couponBeginTime) {
            this.couponBeginTime = couponBeginTime;
        }

        public long getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(long couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public long getStoreCouponActiveGct() {
            return storeCouponActiveGct;
        }

        public void setStoreCouponActiveGct(long storeCouponActiveGct) {
            this.storeCouponActiveGct = storeCouponActiveGct;
        }

        public List<String> getCouponActiveViewContext() {
            return couponActiveViewContext;
        }

        public void setCouponActiveViewContext(List<String> couponActiveViewContext) {
            this.couponActiveViewContext = couponActiveViewContext;
        }

        /**
         * Returns the code as text, so comparing it with the codes needs equals; the String "10"
         * never equals the number 10.
         */
        public String getCouponActiveViewStatus() {
            return couponActiveViewStatus;
        }

        public void setCouponActiveViewStatus(String couponActiveViewStatus) {
            this.couponActiveViewStatus = couponActiveViewStatus;
        }
    }
}
