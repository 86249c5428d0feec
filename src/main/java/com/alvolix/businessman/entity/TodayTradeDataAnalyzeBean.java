/*
 * Wraps today's trade figures in a single Data object whose fields are all strings defaulting to
 * "0". Two getters, getDayTurnoverAmount and getDayRefundAmount, pass the stored value through
 * NavUtils.formattingAmount on every call; the rest return exactly what was set. Setters store raw
 * text while those two getters return formatted text, so copying a value out and back in puts the
 * formatted form into the field.
 */
package com.alvolix.businessman.entity;

import com.alvolix.businessman.utils.NavUtils;

public class TodayTradeDataAnalyzeBean {

    /**
     * Null until setData is called, so callers must check getData() before reading any figure.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Most today figures have a compare-period partner. No method computes the change between
     * them, so ratios and differences are left to callers.
     */
    public static class DataBean {
        /**
         * 今天营业额
         */
        private String dayTurnoverAmount = "0";

        /**
         * 同期营业额
         */
        private String comparedayTurnoverAmount = "0";

        /**
         * 今日下单金额
         */
        private String dayOrderEstimateAmount = "0";
        /**
         * 同期下单金额
         */
        private String comparedayOrderEstimateAmount = "0";
        /**
         * 今日下单数
         */
        private String dayPayCount = "0";
        /**
         * 同期下单数
         */
        private String comparedayPayCount = "0";

        /**
         * 今日支付金额
         */
        private String dayPayAmount = "0";
        /**
         * 同期支付金额
         */
        private String comparedayAoumtCount = "0";
        /**
         * 用户数
         */
        private String userCount = "0";

        /**
         * 今日退款金额
         */
        private String dayRefundAmount = "0";
        /**
         * 同期退款数
         */
        private String comparedayRefundCount = "0";


        /**
         * 今日退款数
         */
        private String dayRefundCount = "0";
        /**
         * 同期退款金额
         */
        private String comparedayRefundAmount = "0";

        /**
         * 今日服务费
         */
        private String serviceFee = "0";

        private String comparedayRefundAmoun = "0";


        /**
         * Formats on each read rather than on write, so the field keeps the raw text while callers
         * see the formatted form.
         */
        public String getDayTurnoverAmount() {
            return NavUtils.formattingAmount(dayTurnoverAmount);
        }

        public void setDayTurnoverAmount(String dayTurnoverAmount) {
            this.dayTurnoverAmount = dayTurnoverAmount;
        }

        /**
         * Returns the compare-period turnover unformatted, unlike its today counterpart, so the
         * two can differ in format even when equal in value.
         */
        public String getComparedayTurnoverAmount() {
            return comparedayTurnoverAmount;
        }

        public void setComparedayTurnoverAmount(String comparedayTurnoverAmount) {
            this.comparedayTurnoverAmount = comparedayTurnoverAmount;
        }

        /**
         * Lists twelve fields from the raw stored values, not through the getters, so
         * dayRefundAmount appears unformatted here. The two turnover fields are not included.
         */
        @Override
        public String toString() {
            return "TodayTradeDataAnalyzeBean{" +
                    "comparedayAoumtCount=" + comparedayAoumtCount +
                    ", comparedayOrderEstimateAmount=" + comparedayOrderEstimateAmount +
                    ", comparedayPayCount=" + comparedayPayCount +
                    ", comparedayRefundAmount=" + comparedayRefundAmount +
                    ", comparedayRefundCount=" + comparedayRefundCount +
                    ", dayOrderEstimateAmount=" + dayOrderEstimateAmount +
                    ", dayPayAmount=" + dayPayAmount +
                    ", dayPayCount=" + dayPayCount +
                    ", dayRefundAmount=" + dayRefundAmount +
                    ", dayRefundCount=" + dayRefundCount +
                    ", serviceFee=" + serviceFee +
                    ", userCount=" + userCount +
                    '}';
        }

        /**
         * Returns the compare-period figure paired with dayPayAmount, unformatted.
         */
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
         * Returned raw, while the bottom-data bean formats its dayOrderEstimateAmount.
         */
        public String getDayOrderEstimateAmount() {
            return dayOrderEstimateAmount;
        }

        public void setDayOrderEstimateAmount(String dayOrderEstimateAmount) {
            this.dayOrderEstimateAmount = dayOrderEstimateAmount;
        }

        /**
         * Unformatted, unlike dayTurnoverAmount; a display that needs the same format must apply
         * NavUtils.formattingAmount itself.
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
         * The second formatted getter in this class; the matching setter still stores whatever
         * text it is given.
         */
        public String getDayRefundAmount() {
            return NavUtils.formattingAmount(dayRefundAmount);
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
         * Returned raw here, whereas TradeDataAnalyzeBottomDataBean formats its serviceFee on
         * read.
         */
        public String getServiceFee() {
            return serviceFee;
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
