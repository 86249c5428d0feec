/*
 * Wraps a list of detail records, each holding order, store and payment fields with their amounts,
 * times and place names. The outer class only stores the list, and each DataBean stores its
 * nineteen fields behind getters and setters with no checks or derived values. Amounts and type
 * codes are ints, while order and payment numbers, names and all three times are Strings.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CheckBillHasSettleDetailByDateBean {

    /**
     * The field is named Data with a capital letter while its accessors are getData and setData,
     * so a tool that maps by field name sees Data and one that maps by accessor sees data. It is
     * null until setData runs.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so records can be created without an outer instance.
     */
    public static class DataBean {

        /**
         * id and order_id are separate int fields; neither is derived from the other, and both
         * read 0 when unset.
         */
        private int id;
        private int order_id;
        /**
         * order_number is a String even though order_id is an int, so leading zeros or letters in
         * it are kept unchanged.
         */
        private String order_number;
        private int store_id;
        private String store_name;
        private String pay_number;
        private String pay_typename;
        /**
         * The four amounts are ints holding whole numbers only; nothing here ties
         * settlement_amount to order_amount, delivery_amount or service_amount.
         */
        private int order_amount;
        private int delivery_amount;
        /**
         * pay_type is an int code stored beside its String name pay_typename, and order_type
         * beside order_typename; each pair is set separately and nothing keeps the two in step.
         */
        private int pay_type;
        private int settlement_amount;
        private int service_amount;
        /**
         * The times are Strings with no parsing or format check, so any text passed to a setter is
         * stored as given.
         */
        private String create_time;
        private String transaction_time;
        private int order_type;
        private String order_typename;
        private String canteen_name;
        private String school_name;
        private String closing_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getPay_number() {
            return pay_number;
        }

        public void setPay_number(String pay_number) {
            this.pay_number = pay_number;
        }

        public String getPay_typename() {
            return pay_typename;
        }

        public void setPay_typename(String pay_typename) {
            this.pay_typename = pay_typename;
        }

        public int getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(int order_amount) {
            this.order_amount = order_amount;
        }

        public int getDelivery_amount() {
            return delivery_amount;
        }

        public void setDelivery_amount(int delivery_amount) {
            this.delivery_amount = delivery_amount;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getSettlement_amount() {
            return settlement_amount;
        }

        public void setSettlement_amount(int settlement_amount) {
            this.settlement_amount = settlement_amount;
        }

        public int getService_amount() {
            return service_amount;
        }

        public void setService_amount(int service_amount) {
            this.service_amount = service_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTransaction_time() {
            return transaction_time;
        }

        public void setTransaction_time(String transaction_time) {
            this.transaction_time = transaction_time;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_typename() {
            return order_typename;
        }

        public void setOrder_typename(String order_typename) {
            this.order_typename = order_typename;
        }

        public String getCanteen_name() {
            return canteen_name;
        }

        public void setCanteen_name(String canteen_name) {
            this.canteen_name = canteen_name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getClosing_time() {
            return closing_time;
        }

        public void setClosing_time(String closing_time) {
            this.closing_time = closing_time;
        }
    }
}
