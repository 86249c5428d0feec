/*
 * Holds settlement totals as six int fields plus a list of per-day entries, each with a date
 * String and four int counts and amounts. Every member is plain storage behind a getter and
 * setter, and no value is computed from another, so the list and the totals agree only if the code
 * that fills them makes them agree.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CheckBillDataBean {

    /**
     * The totals are ints with no initializer, so each reads 0 until set and holds whole numbers
     * only, from -2,147,483,648 to 2,147,483,647.
     */
    private int alreadySettlement;
    private int estimateSettlement;
    private int noSettlement;
    private int toDaySettlement;
    private int noSettlementAndNoSeparate;
    /**
     * Pairs with noSettlementAndNoSeparate; its getter and setter are declared first in the class,
     * which has no effect on behaviour.
     */
    private int noSettlementAndNoSeparateCount;
    /**
     * Null until setCurrent7days runs; the list size is not checked, so nothing here limits it to
     * seven entries.
     */
    private List<Current7daysBean> current7days;

    public int getNoSettlementAndNoSeparateCount() {
        return noSettlementAndNoSeparateCount;
    }

    public void setNoSettlementAndNoSeparateCount(int noSettlementAndNoSeparateCount) {
        this.noSettlementAndNoSeparateCount = noSettlementAndNoSeparateCount;
    }

    public int getAlreadySettlement() {
        return alreadySettlement;
    }

    public void setAlreadySettlement(int alreadySettlement) {
        this.alreadySettlement = alreadySettlement;
    }

    public int getEstimateSettlement() {
        return estimateSettlement;
    }

    public void setEstimateSettlement(int estimateSettlement) {
        this.estimateSettlement = estimateSettlement;
    }

    public int getNoSettlement() {
        return noSettlement;
    }

    public void setNoSettlement(int noSettlement) {
        this.noSettlement = noSettlement;
    }

    public int getToDaySettlement() {
        return toDaySettlement;
    }

    public void setToDaySettlement(int toDaySettlement) {
        this.toDaySettlement = toDaySettlement;
    }

    public int getNoSettlementAndNoSeparate() {
        return noSettlementAndNoSeparate;
    }

    public void setNoSettlementAndNoSeparate(int noSettlementAndNoSeparate) {
        this.noSettlementAndNoSeparate = noSettlementAndNoSeparate;
    }

    public List<Current7daysBean> getCurrent7days() {
        return current7days;
    }

    public void setCurrent7days(List<Current7daysBean> current7days) {
        this.current7days = current7days;
    }

    /**
     * Static nested class, so each day entry can be built without an outer CheckBillDataBean.
     */
    public static class Current7daysBean {

        private String date;
        private int settlementCount;
        private int refundCount;
        /**
         * Counts and amounts in each day entry are ints, so a fractional amount cannot be stored
         * in them.
         */
        private int settlementAmount;
        private int refundAmount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getSettlementCount() {
            return settlementCount;
        }

        public void setSettlementCount(int settlementCount) {
            this.settlementCount = settlementCount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public int getSettlementAmount() {
            return settlementAmount;
        }

        public void setSettlementAmount(int settlementAmount) {
            this.settlementAmount = settlementAmount;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
