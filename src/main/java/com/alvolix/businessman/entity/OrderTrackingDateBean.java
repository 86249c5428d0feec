/*
 * Carries a list of order log entries. Each entry is a ListBean of ids, a log type, a time, a
 * remark and an orderState, each with a plain getter and setter. setList stores the reference it
 * is given, so changes made through either reference show up in both places.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class OrderTrackingDateBean {

    /**
     * Null until setList runs. Callers must tell a missing list (null) apart from an empty one.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One log entry, tied to its order by orderId. The setters store values unchecked, and every
     * int field reads 0 when nothing has been set.
     */
    public static class ListBean {
        private int id;
        private int orderId;
        private String orderLogRemark;
        /**
         * Kept as a long exactly as set; this class does no conversion or formatting of it.
         */
        private long orderLogTime;
        private int orderLogType;
        private int orderLogUserId;
        /**
         * The new and old runner user ids are stored side by side, and each defaults to 0 when not
         * set.
         */
        private int orderNewRunnerUserId;
        private int orderOldRunnerUserId;
        private int orderState;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderLogRemark() {
            return orderLogRemark;
        }

        public void setOrderLogRemark(String orderLogRemark) {
            this.orderLogRemark = orderLogRemark;
        }

        public long getOrderLogTime() {
            return orderLogTime;
        }

        public void setOrderLogTime(long orderLogTime) {
            this.orderLogTime = orderLogTime;
        }

        public int getOrderLogType() {
            return orderLogType;
        }

        public void setOrderLogType(int orderLogType) {
            this.orderLogType = orderLogType;
        }

        public int getOrderLogUserId() {
            return orderLogUserId;
        }

        public void setOrderLogUserId(int orderLogUserId) {
            this.orderLogUserId = orderLogUserId;
        }

        public int getOrderNewRunnerUserId() {
            return orderNewRunnerUserId;
        }

        public void setOrderNewRunnerUserId(int orderNewRunnerUserId) {
            this.orderNewRunnerUserId = orderNewRunnerUserId;
        }

        public int getOrderOldRunnerUserId() {
            return orderOldRunnerUserId;
        }

        public void setOrderOldRunnerUserId(int orderOldRunnerUserId) {
            this.orderOldRunnerUserId = orderOldRunnerUserId;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }
    }
}
