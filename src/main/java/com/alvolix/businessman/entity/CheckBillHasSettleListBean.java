/*
 * Holds a settled-bill summary: a wrapper with one DataBean carrying an overall amount and order
 * count, plus a list of per-date summaries with the same two figures. Only storage is here; the
 * overall figures are not summed from the list.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CheckBillHasSettleListBean {

    /**
     * Null until setData runs, so calling getData().getSettlementAmountCount() on an unset wrapper
     * throws NullPointerException.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Amounts are doubles, so sums of them carry binary rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double settlementAmountCount;
        private int settlementOrderCount;
        private List<StoreBillSummariesBean> storeBillSummaries;

        public double getSettlementAmountCount() {
            return settlementAmountCount;
        }

        public void setSettlementAmountCount(double settlementAmountCount) {
            this.settlementAmountCount = settlementAmountCount;
        }

        public int getSettlementOrderCount() {
            return settlementOrderCount;
        }

        public void setSettlementOrderCount(int settlementOrderCount) {
            this.settlementOrderCount = settlementOrderCount;
        }

        public List<StoreBillSummariesBean> getStoreBillSummaries() {
            return storeBillSummaries;
        }

        public void setStoreBillSummaries(List<StoreBillSummariesBean> storeBillSummaries) {
            this.storeBillSummaries = storeBillSummaries;
        }

        /**
         * Static nested class inside a static nested class, so entries can be built without any
         * outer instance.
         */
        public static class StoreBillSummariesBean {

            private String date;
            private int settlementOrderCount;
            /**
             * This field spells amount with a lower-case a, unlike the outer
             * settlementAmountCount, and its accessors follow that spelling as
             * getSettlementamountCount.
             */
            private double settlementamountCount;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getSettlementOrderCount() {
                return settlementOrderCount;
            }

            public void setSettlementOrderCount(int settlementOrderCount) {
                this.settlementOrderCount = settlementOrderCount;
            }

            public double getSettlementamountCount() {
                return settlementamountCount;
            }

            public void setSettlementamountCount(double settlementamountCount) {
                this.settlementamountCount = settlementamountCount;
            }
        }
    }
}
