package com.alvolix.businessman.entity;

import java.util.List;

/**
 * A coupon activity the shop already created: its period and its coupons.
 */
public class HasCreatedCouponDataBean {
    private String storeCouponActiveId;
    /**
     * Period in epoch milliseconds.
     */
    private long couponBeginTime;
    private long couponEndTime;
    /**
     * Null or empty when the activity has no coupons.
     */
    private List<CouponListItemBean> couponList;

    public String getStoreCouponActiveId() {
        return storeCouponActiveId;
    }

    public void setStoreCouponActiveId(String storeCouponActiveId) {
        this.storeCouponActiveId = storeCouponActiveId;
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

    public List<CouponListItemBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListItemBean> couponList) {
        this.couponList = couponList;
    }
}
