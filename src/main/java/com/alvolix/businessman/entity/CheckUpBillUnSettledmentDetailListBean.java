/*
 * Holds a bill statement result shaped like CheckUpBillSettledmentDetailListBean: an outer object
 * with one SummaryDataBean of totals and a list of DataBean order rows. Nothing here computes or
 * validates, and each getter returns what the matching setter last stored. The SummaryDataBean has
 * the same fields and defaults as its counterpart. The rows, by contrast, drop the transaction,
 * closing and create times, add two transport-type fields and start several fields differently.
 * SummaryData and Data read null until set.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CheckUpBillUnSettledmentDetailListBean {

    /**
     * The capitalized spelling fixes the accessor names getSummaryData and setSummaryData; it
     * stays null until setSummaryData runs.
     */
    private SummaryDataBean SummaryData;
    /**
     * getData returns this same list rather than a copy, so a caller that changes the returned
     * list changes the rows held here.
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
     * This type matches the SummaryDataBean in CheckUpBillSettledmentDetailListBean field for
     * field, defaults included, yet it is a separate type. Neither can be assigned to the other,
     * so code handling both must copy values field by field or be written twice.
     */
    public static class SummaryDataBean {

        /**
         * date is typed Object and starts null; callers need a type check before using it as text
         * or a number.
         */
        private Object date;
        private String settlementamountCount = "0";
        private int settlementOrderCount = 0;
        private String turnoverAmount = "0";
        private int orderCount = 0;
        /**
         * Each total is text starting at "0". Nothing in this class keeps it equal to the sum of
         * the matching DataBean fields.
         */
        private String delivery_amountAll = "0";
        private String storedelivery_amountAll = "0";
        private String service_amountAll = "0";
        private String pay_service_chargeAll = "0";

        public Object getDate() {
            return date;
        }

        public void setDate(Object date) {
            this.date = date;
        }

        public String getSettlementamountCount() {
            return settlementamountCount;
        }

        public void setSettlementamountCount(String settlementamountCount) {
            this.settlementamountCount = settlementamountCount;
        }

        public int getSettlementOrderCount() {
            return settlementOrderCount;
        }

        public void setSettlementOrderCount(int settlementOrderCount) {
            this.settlementOrderCount = settlementOrderCount;
        }

        public String getTurnoverAmount() {
            return turnoverAmount;
        }

        public void setTurnoverAmount(String turnoverAmount) {
            this.turnoverAmount = turnoverAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getDelivery_amountAll() {
            return delivery_amountAll;
        }

        public void setDelivery_amountAll(String delivery_amountAll) {
            this.delivery_amountAll = delivery_amountAll;
        }

        public String getStoredelivery_amountAll() {
            return storedelivery_amountAll;
        }

        public void setStoredelivery_amountAll(String storedelivery_amountAll) {
            this.storedelivery_amountAll = storedelivery_amountAll;
        }

        public String getService_amountAll() {
            return service_amountAll;
        }

        public void setService_amountAll(String service_amountAll) {
            this.service_amountAll = service_amountAll;
        }

        public String getPay_service_chargeAll() {
            return pay_service_chargeAll;
        }

        public void setPay_service_chargeAll(String pay_service_chargeAll) {
            this.pay_service_chargeAll = pay_service_chargeAll;
        }
    }

    /**
     * One order row. Here order_number, store_name and pay_typename start as the text "0", while
     * pay_time and pay_number start as null. These five defaults are the reverse of the row in
     * CheckUpBillSettledmentDetailListBean, so a null check alone cannot tell which fields were
     * left unset.
     */
    public static class DataBean {

        private int id;
        private String order_number = "0";
        private String store_name = "0";
        /**
         * pay_type is an int starting at 0, and pay_typename is text starting at "0"; each setter
         * changes only its own field.
         */
        private int pay_type;
        private String pay_typename = "0";
        private String order_amount = "0";
        private String delivery_amount = "0";
        private String store_delivice_amount = "0";
        private String service_amount = "0";
        private String settlement_amount = "0";
        private int order_type;
        /**
         * pay_time is the only time field in this row. It has no initializer, so it reads null
         * until set.
         */
        private String pay_time;
        private String pay_service_charge = "0";
        private int order_id;
        private int store_id;
        private String pay_number;
        private String order_pay_amount = "0";
        private int order_isNative;
        /**
         * orderTransportType (text, default "0") and order_transport_type (int, default 0) are two
         * independent fields with separate accessors. Setting one leaves the other as it was, so a
         * caller that reads the other one gets only its default.
         */
        private String orderTransportType = "0";
        private int order_transport_type;
        /**
         * order_estimate_amount defaults to "0". As with the other amounts, arithmetic needs
         * parsing first: "12.30" minus "2.30" as decimals gives 10.00.
         */
        private String order_estimate_amount = "0";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_typename() {
            return pay_typename;
        }

        public void setPay_typename(String pay_typename) {
            this.pay_typename = pay_typename;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getDelivery_amount() {
            return delivery_amount;
        }

        public void setDelivery_amount(String delivery_amount) {
            this.delivery_amount = delivery_amount;
        }

        public String getStore_delivice_amount() {
            return store_delivice_amount;
        }

        public void setStore_delivice_amount(String store_delivice_amount) {
            this.store_delivice_amount = store_delivice_amount;
        }

        public String getService_amount() {
            return service_amount;
        }

        public void setService_amount(String service_amount) {
            this.service_amount = service_amount;
        }

        public String getSettlement_amount() {
            return settlement_amount;
        }

        public void setSettlement_amount(String settlement_amount) {
            this.settlement_amount = settlement_amount;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_service_charge() {
            return pay_service_charge;
        }

        public void setPay_service_charge(String pay_service_charge) {
            this.pay_service_charge = pay_service_charge;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getPay_number() {
            return pay_number;
        }

        public void setPay_number(String pay_number) {
            this.pay_number = pay_number;
        }

        public String getOrder_pay_amount() {
            return order_pay_amount;
        }

        public void setOrder_pay_amount(String order_pay_amount) {
            this.order_pay_amount = order_pay_amount;
        }

        public int getOrder_isNative() {
            return order_isNative;
        }

        public void setOrder_isNative(int order_isNative) {
            this.order_isNative = order_isNative;
        }

        public String getOrderTransportType() {
            return orderTransportType;
        }

        public void setOrderTransportType(String orderTransportType) {
            this.orderTransportType = orderTransportType;
        }

        public int getOrder_transport_type() {
            return order_transport_type;
        }

        public void setOrder_transport_type(int order_transport_type) {
            this.order_transport_type = order_transport_type;
        }

        public String getOrder_estimate_amount() {
            return order_estimate_amount;
        }

        public void setOrder_estimate_amount(String order_estimate_amount) {
            this.order_estimate_amount = order_estimate_amount;
        }
    }
}
