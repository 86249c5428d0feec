/*
 * Holds a trade summary under one Data object. Its fields and defaults match the sample in its
 * comment: "0.00" for amounts and "0" for most counts. Three getters, getSingleAveragePrice,
 * getDayOrderEstimateAmount and getServiceFee, return NavUtils.formattingAmount of the stored
 * text. Every other getter returns the text as set.
 */
package com.alvolix.businessman.entity;

import com.alvolix.businessman.utils.NavUtils;

public class TradeDataAnalyzeBottomDataBean {

    /**
     * Data : {"SingleAveragePrice":"0.00","comparedayAoumtCount":"0","comparedayOrderEstimateAmount":"0.00","comparedayPayCount":"0","comparedayRefundAmount":"0.00","comparedayRefundCount":"0","dayOrderEstimateAmount":"0.00","dayPayAmount":"0.00","dayPayCount":"0","dayRefundAmount":"0.00","dayRefundCount":"0.00","serviceFee":"0.00","userCount":"0.00"}
     */

    private DataBean Data;

    /**
     * Returns null until setData runs, so check it before calling any figure getter.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Unlike TodayTradeDataAnalyzeBean.DataBean, it adds SingleAveragePrice and has no turnover
     * fields.
     */
    public static class DataBean {
        private String SingleAveragePrice = "0.00";
        private String comparedayAoumtCount = "0";
        private String comparedayOrderEstimateAmount = "0.00";
        private String comparedayPayCount = "0";
        private String comparedayRefundAmount = "0.00";
        private String comparedayRefundCount = "0";
        private String dayOrderEstimateAmount = "0.00";
        private String dayPayAmount = "0.00";
        private String dayPayCount = "0";
        private String dayRefundAmount = "0.00";
        /**
         * dayRefundCount and userCount default to "0.00" as in the sample, not "0" like the other
         * counts, so an unset count shows two decimals.
         */
        private String dayRefundCount = "0.00";
        private String serviceFee = "0.00";
        private String userCount = "0.00";

        /**
         * Formats on every read. Storing the returned value back with the setter keeps the
         * formatted text, which the next read formats again.
         */
        public String getSingleAveragePrice() {
            return NavUtils.formattingAmount(SingleAveragePrice);
        }

        public void setSingleAveragePrice(String SingleAveragePrice) {
            this.SingleAveragePrice = SingleAveragePrice;
        }

        public String getComparedayAoumtCount() {
            return comparedayAoumtCount;
        }

        public void setComparedayAoumtCount(String comparedayAoumtCount) {
            this.comparedayAoumtCount = comparedayAoumtCount;
        }

        public String getComparedayOrderEstimateAmount() {
            return comparedayOrderEstimateAmount;
        }

        public void setComparedayOrderEstimateAmount(String comparedayOrderEstimateAmount) {
            this.comparedayOrderEstimateAmount = comparedayOrderEstimateAmount;
        }

        public String getComparedayPayCount() {
            return comparedayPayCount;
        }

        public void setComparedayPayCount(String comparedayPayCount) {
            this.comparedayPayCount = comparedayPayCount;
        }

        public String getComparedayRefundAmount() {
            return comparedayRefundAmount;
        }

        public void setComparedayRefundAmount(String comparedayRefundAmount) {
            this.comparedayRefundAmount = comparedayRefundAmount;
        }

        public String getComparedayRefundCount() {
            return comparedayRefundCount;
        }

        public void setComparedayRefundCount(String comparedayRefundCount) {
            this.comparedayRefundCount = comparedayRefundCount;
        }

        /**
         * Formatted here but raw in TodayTradeDataAnalyzeBean, so the same figure can look
         * different between the two beans.
         */
        public String getDayOrderEstimateAmount() {
            return NavUtils.formattingAmount(dayOrderEstimateAmount);
        }

        public void setDayOrderEstimateAmount(String dayOrderEstimateAmount) {
            this.dayOrderEstimateAmount = dayOrderEstimateAmount;
        }

        /**
         * Returned as set. If it should display like the formatted amounts, wrap it in
         * NavUtils.formattingAmount at the call site.
         */
        public String getDayPayAmount() {
            return dayPayAmount;
        }

        public void setDayPayAmount(String dayPayAmount) {
            this.dayPayAmount = dayPayAmount;
        }

        public String getDayPayCount() {
            return dayPayCount;
        }

        public void setDayPayCount(String dayPayCount) {
            this.dayPayCount = dayPayCount;
        }

        /**
         * Raw here, while TodayTradeDataAnalyzeBean formats its dayRefundAmount on read.
         */
        public String getDayRefundAmount() {
            return dayRefundAmount;
        }

        public void setDayRefundAmount(String dayRefundAmount) {
            this.dayRefundAmount = dayRefundAmount;
        }

        public String getDayRefundCount() {
            return dayRefundCount;
        }

        public void setDayRefundCount(String dayRefundCount) {
            this.dayRefundCount = dayRefundCount;
        }

        /**
         * The third and last formatted getter; the field itself keeps whatever raw text
         * setServiceFee stored.
         */
        public String getServiceFee() {
            return NavUtils.formattingAmount(serviceFee);
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }
    }
}
