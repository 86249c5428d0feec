/*
 * Holds a payment summary for one store plus a list of rows keyed by a date String, each a plain
 * mutable holder with no logic. StoreSummaryBean pairs int fields ending in Sum with amount fields
 * ending in Money, and several of its fields are typed Object, so any value type can be stored
 * there. ListBean rows pair the date with ps and zt fields in the same int-plus-String form.
 * Getters return exactly what the setters stored, and nothing here computes totals or checks that
 * the parts agree.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class FinancialManageInfoBean {

    private StoreSummaryBean storeSummary;
    /**
     * This is null until set. The setter keeps the given list reference, so the rows are shared
     * with the caller rather than copied.
     */
    private List<ListBean> list;

    public StoreSummaryBean getStoreSummary() {
        return storeSummary;
    }

    public void setStoreSummary(StoreSummaryBean storeSummary) {
        this.storeSummary = storeSummary;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class StoreSummaryBean {
        private String storeName;
        /**
         * payType, refundMoney and moneySum are typed Object, so callers must check the runtime
         * type before using them as text or numbers, and each may be null.
         */
        private Object payType;
        private int paySum;
        /**
         * The Money values are Strings while the matching Sum fields are ints, so any arithmetic
         * on amounts needs a null check and a parse first.
         */
        private String payMoney;
        private int refundSum;
        private Object refundMoney;
        private Object moneySum;
        private String zfbMoney;
        private int zfbSum;
        private String wxMoney;
        private int wxSum;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public int getPaySum() {
            return paySum;
        }

        public void setPaySum(int paySum) {
            this.paySum = paySum;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public int getRefundSum() {
            return refundSum;
        }

        public void setRefundSum(int refundSum) {
            this.refundSum = refundSum;
        }

        public Object getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(Object refundMoney) {
            this.refundMoney = refundMoney;
        }

        public Object getMoneySum() {
            return moneySum;
        }

        public void setMoneySum(Object moneySum) {
            this.moneySum = moneySum;
        }

        public String getZfbMoney() {
            return zfbMoney;
        }

        public void setZfbMoney(String zfbMoney) {
            this.zfbMoney = zfbMoney;
        }

        public int getZfbSum() {
            return zfbSum;
        }

        public void setZfbSum(int zfbSum) {
            this.zfbSum = zfbSum;
        }

        public String getWxMoney() {
            return wxMoney;
        }

        public void setWxMoney(String wxMoney) {
            this.wxMoney = wxMoney;
        }

        public int getWxSum() {
            return wxSum;
        }

        public void setWxSum(int wxSum) {
            this.wxSum = wxSum;
        }
    }

    public static class ListBean {
        private String psMoney;
        /**
         * The date is a String with no format check, and nothing here sorts rows by it or keeps to
         * one row per date.
         */
        private String date;
        private int psSum;
        private String ztMoney;
        private int ztSum;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPsMoney() {
            return psMoney;
        }

        public void setPsMoney(String psMoney) {
            this.psMoney = psMoney;
        }

        public int getPsSum() {
            return psSum;
        }

        public void setPsSum(int psSum) {
            this.psSum = psSum;
        }

        public int getZtSum() {
            return ztSum;
        }

        public void setZtSum(int ztSum) {
            this.ztSum = ztSum;
        }

        public String getZtMoney() {
            return ztMoney;
        }

        public void setZtMoney(String ztMoney) {
            this.ztMoney = ztMoney;
        }
    }
}
