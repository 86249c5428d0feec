/*
 * Wraps a single DataBean under a field named Data. That bean holds three counts and two rates.
 * The outer getter returns null until setData runs.
 */
package com.alvolix.businessman.entity;

public class PassengerFlowAnalyzeHeadDataBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Every field starts at 0, so a bean that was never filled reports zero counts and 0.0 rates
     * rather than null.
     */
    public static class DataBean {
        private int CustomerNum = 0;
        private int PlaceAnOrderNum = 0;
        private int PaymentNum = 0;
        /**
         * Both rates are stored exactly as set. This class never derives them from CustomerNum,
         * PlaceAnOrderNum or PaymentNum, so nothing keeps them consistent with those counts.
         */
        private double OrderConversionRate = 0;
        private double PaymentConversionRate = 0;

        public int getCustomerNum() {
            return CustomerNum;
        }

        public void setCustomerNum(int customerNum) {
            CustomerNum = customerNum;
        }

        public int getPlaceAnOrderNum() {
            return PlaceAnOrderNum;
        }

        public void setPlaceAnOrderNum(int placeAnOrderNum) {
            PlaceAnOrderNum = placeAnOrderNum;
        }

        public int getPaymentNum() {
            return PaymentNum;
        }

        public void setPaymentNum(int paymentNum) {
            PaymentNum = paymentNum;
        }

        public double getOrderConversionRate() {
            return OrderConversionRate;
        }

        public void setOrderConversionRate(double orderConversionRate) {
            OrderConversionRate = orderConversionRate;
        }

        public double getPaymentConversionRate() {
            return PaymentConversionRate;
        }

        public void setPaymentConversionRate(double paymentConversionRate) {
            PaymentConversionRate = paymentConversionRate;
        }
    }
}
