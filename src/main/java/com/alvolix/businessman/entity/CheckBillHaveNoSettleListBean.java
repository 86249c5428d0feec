/*
 * Holds an unsettled-bill summary: a wrapper with one DataBean carrying an overall double amount,
 * an int order count and a list of per-date entries with the same two figures plus a date String.
 * Values are only stored and returned; the overall figures are not computed from the entries.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CheckBillHaveNoSettleListBean {

    /**
     * Null until setData runs, so chaining getData() into a DataBean getter on an unset wrapper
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

        private double unsettlementAmountCount;
        private int unsettlementOrderCount;
        /**
         * Null until set, and not checked here for duplicate dates or for their order.
         */
        private List<SummaryListViewModelsBean> summaryListViewModels;

        public double getUnsettlementAmountCount() {
            return unsettlementAmountCount;
        }

        public void setUnsettlementAmountCount(double unsettlementAmountCount) {
            this.unsettlementAmountCount = unsettlementAmountCount;
        }

        public int getUnsettlementOrderCount() {
            return unsettlementOrderCount;
        }

        public void setUnsettlementOrderCount(int unsettlementOrderCount) {
            this.unsettlementOrderCount = unsettlementOrderCount;
        }

        public List<SummaryListViewModelsBean> getSummaryListViewModels() {
            return summaryListViewModels;
        }

        public void setSummaryListViewModels(List<SummaryListViewModelsBean> summaryListViewModels) {
            this.summaryListViewModels = summaryListViewModels;
        }

        /**
         * Reuses the outer names unsettlementAmountCount and unsettlementOrderCount, but as a
         * separate nested type its values are independent of the outer ones.
         */
        public static class SummaryListViewModelsBean {
            private double unsettlementAmountCount;
            private int unsettlementOrderCount;
            private String date;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getUnsettlementAmountCount() {
                return unsettlementAmountCount;
            }

            public void setUnsettlementAmountCount(double unsettlementAmountCount) {
                this.unsettlementAmountCount = unsettlementAmountCount;
            }

            public int getUnsettlementOrderCount() {
                return unsettlementOrderCount;
            }

            public void setUnsettlementOrderCount(int unsettlementOrderCount) {
                this.unsettlementOrderCount = unsettlementOrderCount;
            }
        }
    }
}
