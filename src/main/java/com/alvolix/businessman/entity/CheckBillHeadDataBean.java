/*
 * Holds a headline summary: a wrapper with one DataBean of six figures for settled and unsettled
 * amounts and order counts by day and by month. There is no logic; Data reads null and each figure
 * reads 0 until its setter runs.
 */
package com.alvolix.businessman.entity;

public class CheckBillHeadDataBean {

    /**
     * Null until setData runs; the field is capitalized while the accessors name a data property.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private double settlementDayAmountCount;
        /**
         * The settled day order count is a double, so a count of 3 reads back as 3.0 and needs a
         * cast such as (int) where an int is wanted.
         */
        private double settlementDayOrderCount;
        private double settlementMonthAmountCount;
        private double unsettlementDayAmountCount;
        /**
         * The unsettled day order count is an int, unlike its settled counterpart; an int can be
         * assigned to the double field directly, but the double needs a cast to go the other way.
         */
        private int unsettlementDayOrderCount;
        private double unsettlementMonthAmountCount;

        public double getSettlementDayAmountCount() {
            return settlementDayAmountCount;
        }

        public void setSettlementDayAmountCount(double settlementDayAmountCount) {
            this.settlementDayAmountCount = settlementDayAmountCount;
        }

        public double getSettlementDayOrderCount() {
            return settlementDayOrderCount;
        }

        public void setSettlementDayOrderCount(double settlementDayOrderCount) {
            this.settlementDayOrderCount = settlementDayOrderCount;
        }

        public double getSettlementMonthAmountCount() {
            return settlementMonthAmountCount;
        }

        public void setSettlementMonthAmountCount(double settlementMonthAmountCount) {
            this.settlementMonthAmountCount = settlementMonthAmountCount;
        }

        public double getUnsettlementDayAmountCount() {
            return unsettlementDayAmountCount;
        }

        public void setUnsettlementDayAmountCount(double unsettlementDayAmountCount) {
            this.unsettlementDayAmountCount = unsettlementDayAmountCount;
        }

        public int getUnsettlementDayOrderCount() {
            return unsettlementDayOrderCount;
        }

        public void setUnsettlementDayOrderCount(int unsettlementDayOrderCount) {
            this.unsettlementDayOrderCount = unsettlementDayOrderCount;
        }

        public double getUnsettlementMonthAmountCount() {
            return unsettlementMonthAmountCount;
        }

        public void setUnsettlementMonthAmountCount(double unsettlementMonthAmountCount) {
            this.unsettlementMonthAmountCount = unsettlementMonthAmountCount;
        }
    }
}
