/*
 * Wraps a list of unsettled-order records, each a DataBean of eight double amounts, int codes and
 * identifiers, and String names and times. The wrapper only stores the list, and each record only
 * stores values, with no field computed from another. The getters and setters appear in
 * alphabetical order by field name rather than in the order the fields are declared, which changes
 * nothing at run time.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CheckBillHaveNoSettleDetailByDateBean {

    /**
     * Null until setData runs; the capitalized field name differs from the data property named by
     * its accessors.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so records can be built without an outer instance; its amounts are
     * doubles, so adding them can round, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class DataBean {
        /**
         * The first four amounts and platformServiceFee are set to 0 explicitly, which matches the
         * default every double field gets anyway, so each amount in the record reads 0.0 when
         * unset.
         */
        private double order_estimate_amount = 0;//预计结款金额
        private double order_freight_amount = 0;//配送费
        private double order_goods_amount = 0;//商品总计
        private double order_pay_amount = 0;//支付金额
        /**
         * These three amounts have no initializer but still default to 0.0; nothing here checks
         * that they and the other amounts add up to order_pay_amount.
         */
        private double agent_amount;
        private double order_attach_amount;
        private double package_fee;
        /**
         * The only camel-case field in the record; its accessors are getPlatformServiceFee and
         * setPlatformServiceFee.
         */
        private double platformServiceFee= 0;;
        /**
         * order_id and store_id are ints that read 0 when unset, so a missing id and an id of 0
         * look the same.
         */
        private int order_id;
        private String order_number;
        private int store_id;
        private String store_name;
        /**
         * order_pay_time and pay_create_time are Strings stored as given, with no parsing, so
         * their format is whatever the setter receives.
         */
        private String order_pay_time;
        /**
         * pay_order_type, order_state, order_transport_type and pay_type are bare int codes; no
         * names or allowed ranges for them are defined here.
         */
        private int pay_order_type;
        private int order_state;
        private int order_transport_type;
        private String canteen_name;
        private String school_name;
        private int pay_type;
        private String pay_create_time;

        public double getAgent_amount() {
            return agent_amount;
        }

        public void setAgent_amount(double agent_amount) {
            this.agent_amount = agent_amount;
        }

        public String getCanteen_name() {
            return canteen_name;
        }

        public void setCanteen_name(String canteen_name) {
            this.canteen_name = canteen_name;
        }

        public double getOrder_attach_amount() {
            return order_attach_amount;
        }

        public void setOrder_attach_amount(double order_attach_amount) {
            this.order_attach_amount = order_attach_amount;
        }

        public double getOrder_estimate_amount() {
            return order_estimate_amount;
        }

        public void setOrder_estimate_amount(double order_estimate_amount) {
            this.order_estimate_amount = order_estimate_amount;
        }

        public double getOrder_freight_amount() {
            return order_freight_amount;
        }

        public void setOrder_freight_amount(double order_freight_amount) {
            this.order_freight_amount = order_freight_amount;
        }

        public double getOrder_goods_amount() {
            return order_goods_amount;
        }

        public void setOrder_goods_amount(double order_goods_amount) {
            this.order_goods_amount = order_goods_amount;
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

        public double getOrder_pay_amount() {
            return order_pay_amount;
        }

        public void setOrder_pay_amount(double order_pay_amount) {
            this.order_pay_amount = order_pay_amount;
        }

        public String getOrder_pay_time() {
            return order_pay_time;
        }

        public void setOrder_pay_time(String order_pay_time) {
            this.order_pay_time = order_pay_time;
        }

        public int getOrder_state() {
            return order_state;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }

        public int getOrder_transport_type() {
            return order_transport_type;
        }

        public void setOrder_transport_type(int order_transport_type) {
            this.order_transport_type = order_transport_type;
        }

        public double getPackage_fee() {
            return package_fee;
        }

        public void setPackage_fee(double package_fee) {
            this.package_fee = package_fee;
        }

        public String getPay_create_time() {
            return pay_create_time;
        }

        public void setPay_create_time(String pay_create_time) {
            this.pay_create_time = pay_create_time;
        }

        public int getPay_order_type() {
            return pay_order_type;
        }

        public void setPay_order_type(int pay_order_type) {
            this.pay_order_type = pay_order_type;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public double getPlatformServiceFee() {
            return platformServiceFee;
        }

        public void setPlatformServiceFee(double platformServiceFee) {
            this.platformServiceFee = platformServiceFee;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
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
    }
}
