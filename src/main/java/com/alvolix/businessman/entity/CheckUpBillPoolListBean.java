/*
 * Carries the result of a bill check over a pool of orders as plain data: an outer object holding
 * one SummaryDataBean of totals and a list of DataBean rows, each row with its own date, store
 * fields and amounts. No method computes anything. Every getter returns the stored reference and
 * every setter overwrites it, so whatever fills the object decides all values. Amounts are kept as
 * text and counts as int, and the inner beans start with zero-like defaults, so an unset field
 * reads as a zero string or 0 rather than null. The outer SummaryData and Data stay null until
 * their setters run.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CheckUpBillPoolListBean {

    /**
     * The capitalized names are kept as written, and the accessor names getSummaryData and getData
     * follow from them; a mapper that matches by field name would read keys spelled exactly this
     * way.
     */
    private SummaryDataBean SummaryData;
    /**
     * This is null until setData runs. The getter hands back this same list, so a caller that adds
     * or removes rows through it changes this object's rows.
     */
    private List<DataBean> Data;

    public SummaryDataBean getSummaryData() {
        return SummaryData;
    }

    public void setSummaryData(SummaryDataBean SummaryData) {
        this.SummaryData = SummaryData;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Totals for the whole result. The amount sums do not all start with the same text: the first
     * two start as "0.00" and the rest as "0". So "0".equals(getUnOrderEstimateAmountSum()) is
     * false on a fresh object while "0".equals(getTurnoverAmountSum()) is true; parsed as numbers,
     * both are zero.
     */
    public static class SummaryDataBean {

        private int unOrderCount = 0;
        private String unOrderEstimateAmountSum = "0.00";
        private int OrderCount = 0;
        private String OrderSettlementAmountSum = "0.00";
        /**
         * This field has no initializer, yet Java still starts the int at 0, so it reads the same
         * as the counts given an explicit 0; the same holds for validOrderCount.
         */
        private int waimaiOrderCount;
        private String waimaiFreightAmountSum = "0";
        private int merOrderCount = 0;
        private String merFreightAmountSum = "0";
        private int validOrderCount;
        private String turnoverAmountSum = "0";
        private String orderAmountSum = "0";
        private int notAcceptedCount = 0;
        private String notAcceptedAmountSum = "0";

        public int getUnOrderCount() {
            return unOrderCount;
        }

        public void setUnOrderCount(int unOrderCount) {
            this.unOrderCount = unOrderCount;
        }

        public String getUnOrderEstimateAmountSum() {
            return unOrderEstimateAmountSum;
        }

        /**
         * Setting null replaces the "0.00" default, after which the getter returns null; nothing
         * here checks the text's format, as with every setter in this file.
         */
        public void setUnOrderEstimateAmountSum(String unOrderEstimateAmountSum) {
            this.unOrderEstimateAmountSum = unOrderEstimateAmountSum;
        }

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public String getOrderSettlementAmountSum() {
            return OrderSettlementAmountSum;
        }

        public void setOrderSettlementAmountSum(String OrderSettlementAmountSum) {
            this.OrderSettlementAmountSum = OrderSettlementAmountSum;
        }

        public int getWaimaiOrderCount() {
            return waimaiOrderCount;
        }

        public void setWaimaiOrderCount(int waimaiOrderCount) {
            this.waimaiOrderCount = waimaiOrderCount;
        }

        public String getWaimaiFreightAmountSum() {
            return waimaiFreightAmountSum;
        }

        public void setWaimaiFreightAmountSum(String waimaiFreightAmountSum) {
            this.waimaiFreightAmountSum = waimaiFreightAmountSum;
        }

        public int getMerOrderCount() {
            return merOrderCount;
        }

        public void setMerOrderCount(int merOrderCount) {
            this.merOrderCount = merOrderCount;
        }

        public String getMerFreightAmountSum() {
            return merFreightAmountSum;
        }

        public void setMerFreightAmountSum(String merFreightAmountSum) {
            this.merFreightAmountSum = merFreightAmountSum;
        }

        public int getValidOrderCount() {
            return validOrderCount;
        }

        public void setValidOrderCount(int validOrderCount) {
            this.validOrderCount = validOrderCount;
        }

        public String getTurnoverAmountSum() {
            return turnoverAmountSum;
        }

        public void setTurnoverAmountSum(String turnoverAmountSum) {
            this.turnoverAmountSum = turnoverAmountSum;
        }

        public String getOrderAmountSum() {
            return orderAmountSum;
        }

        public void setOrderAmountSum(String orderAmountSum) {
            this.orderAmountSum = orderAmountSum;
        }

        public int getNotAcceptedCount() {
            return notAcceptedCount;
        }

        public void setNotAcceptedCount(int notAcceptedCount) {
            this.notAcceptedCount = notAcceptedCount;
        }

        public String getNotAcceptedAmountSum() {
            return notAcceptedAmountSum;
        }

        public void setNotAcceptedAmountSum(String notAcceptedAmountSum) {
            this.notAcceptedAmountSum = notAcceptedAmountSum;
        }
    }

    /**
     * One row of the result. Its amount fields default to "0" and orderCount to 0, while date and
     * the four Object-typed store and place fields start as null.
     */
    public static class DataBean {
        /**
         * orderTotalAmount : 交易额
         * orderCount : 订单数
         * orderFreightAmount : 外送费
         * orderEstimateAmount : 预计收入
         * serviceAmount : 服务费
         * payServiceCharge : 手续费
         * turnoverAmount : 营业额
         */

        private String date;
        /**
         * This field is typed Object, like store_id, canteen_name and school_name below, so any
         * kind of value can land here. Callers need an instanceof check or toString rather than a
         * blind cast, and must expect null when the field was never set.
         */
        private Object store_name;
        private Object store_id;
        private Object canteen_name;
        private Object school_name;
        private String orderTotalAmount = "0";
        private int orderCount = 0;
        private String orderFreightAmount = "0";
        private String orderEstimateAmount = "0";
        private String serviceAmount = "0";
        private String payServiceCharge = "0";
        private String turnoverAmount = "0";
        private String storeDeliviceAmount = "0"; //商家配送费

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Object getStore_name() {
            return store_name;
        }

        public void setStore_name(Object store_name) {
            this.store_name = store_name;
        }

        public Object getStore_id() {
            return store_id;
        }

        public void setStore_id(Object store_id) {
            this.store_id = store_id;
        }

        public Object getCanteen_name() {
            return canteen_name;
        }

        public void setCanteen_name(Object canteen_name) {
            this.canteen_name = canteen_name;
        }

        public Object getSchool_name() {
            return school_name;
        }

        public void setSchool_name(Object school_name) {
            this.school_name = school_name;
        }

        public String getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(String orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getOrderFreightAmount() {
            return orderFreightAmount;
        }

        public void setOrderFreightAmount(String orderFreightAmount) {
            this.orderFreightAmount = orderFreightAmount;
        }

        public String getOrderEstimateAmount() {
            return orderEstimateAmount;
        }

        public void setOrderEstimateAmount(String orderEstimateAmount) {
            this.orderEstimateAmount = orderEstimateAmount;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public String getPayServiceCharge() {
            return payServiceCharge;
        }

        public void setPayServiceCharge(String payServiceCharge) {
            this.payServiceCharge = payServiceCharge;
        }

        public String getTurnoverAmount() {
            return turnoverAmount;
        }

        public void setTurnoverAmount(String turnoverAmount) {
            this.turnoverAmount = turnoverAmount;
        }

        public String getStoreDeliviceAmount() {
            return storeDeliviceAmount;
        }

        /**
         * Like the other amount setters, this stores the text as given. A total across rows must
         * parse each string: "1.50" and "2" add to 3.50 as numbers, while joining them as strings
         * gives "1.502".
         */
        public void setStoreDeliviceAmount(String storeDeliviceAmount) {
            this.storeDeliviceAmount = storeDeliviceAmount;
        }
    }
}
