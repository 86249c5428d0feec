/*
 * Holds a trade summary: an order count, a freight total and a day amount kept as strings, and a
 * list of per-order records in the nested ListBean. The class does no computation. Every member is
 * a plain field with a getter and setter, so all values come from whoever fills the object. The
 * top-level figures and the list are independent. Nothing here derives orderCount from the list
 * size or sums list amounts into sumFreight or dayAmount, so callers must not assume they agree.
 * ListBean likewise only stores each order's values, with no validation or conversion.
 */
package com.alvolix.businessman.entity;

import java.util.List;

/**
 * 订单交易数据实体Bean
 */

public class TradeDigitalDataBean {

    /**
     * A primitive int, so an instance whose setter was never called reports 0 rather than null,
     * and a reader cannot tell "no orders" from "not filled in".
     */
    private int orderCount;
    /**
     * Kept as a String rather than a number, so any arithmetic or comparison needs the caller to
     * parse it first, and a parse can fail on a null or non-numeric value. This field and
     * dayAmount both start as null.
     */
    private String sumFreight;
    private String dayAmount;
    /**
     * Starts as null, not as an empty list, so code that iterates getList() must check for null
     * before looping.
     */
    private List<ListBean> list;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getSumFreight() {
        return sumFreight;
    }

    public void setSumFreight(String sumFreight) {
        this.sumFreight = sumFreight;
    }

    public String getDayAmount() {
        return dayAmount;
    }

    public void setDayAmount(String dayAmount) {
        this.dayAmount = dayAmount;
    }

    /**
     * Returns the stored reference directly, with no copy, so adding or removing elements through
     * the result changes the list this bean holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as is. Passing null is accepted and makes getList return
     * null again; later changes the caller makes to the same list are visible through this bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order record inside the summary list. The class is static, so instances can be created
     * and filled without an outer TradeDigitalDataBean. Its fields mix int, long, double, String
     * and Object types, each with a plain getter and setter. No accessor checks ranges or
     * relations between fields.
     */
    public static class ListBean {

        /**
         * Numeric ids and state codes are ints that default to 0 when unset. The class defines no
         * constants for the state values, so their meaning is not fixed anywhere in this code.
         */
        private int orderId;
        private int storeId;
        private String storeName;
        /**
         * The only field given an initializer: it starts as an empty string, so getSerialNumber on
         * a fresh record returns that rather than null. A later setSerialNumber(null) still
         * replaces it with null.
         */
        private String serialNumber="";
        private int userId;
        private int areaAgentId;
        private int orderState;
        private String orderNumber;
        private String orderTitle;
        /**
         * Declared as Object, like several fields below, so it accepts a value of any type. No
         * accessor converts it, so callers must check the runtime type before casting. It stays
         * null until set.
         */
        private Object orderNote;
        private int orderGoodsCount;
        /**
         * The amount fields from here on are ints and hold whole numbers only; the class does not
         * state their unit. Summing many of them in an int can overflow past 2147483647, so totals
         * over a list are better accumulated in a long.
         */
        private int orderTotalAmount;
        private int orderPayAmount;
        private int orderGoodsAmount;
        private int orderFreightAmount;
        private int orderAttachAmount;
        private int orderGoodsCostAmount;
        private Object orderActiveContent;
        private int orderActiveAmount;
        private Object orderActiveId;
        /**
         * Stored independently of the other amounts. Nothing here computes orderPayAmount from
         * orderTotalAmount minus discounts or coupon values, so any such relation must hold in the
         * data itself.
         */
        private int orderPayDiscostAmount;
        private int orderTransportType;
        private int orderTransportId;
        private Object orderTransportRunerName;
        private Object orderTransportRunerPhone;
        private int orderTransportState;
        private String orderUserAddress;
        private String orderUserName;
        private String orderUserPhone;
        private int orderUserSex;
        /**
         * The latitude and longitude default to 0.0 when unset, which cannot be told apart from a
         * real coordinate of zero. No range check keeps them within valid degrees.
         */
        private double orderUserLat;
        private double orderUserLon;
        private int orderUserUrge;
        /**
         * This and the other long time fields default to 0 when never set. No conversion or
         * time-zone handling is done on them here.
         */
        private long orderUserExpectTime;
        private long orderGct;
        private long orderGmt;
        /**
         * Unlike the long time fields around it, this one is an Object. It can therefore be null,
         * while orderGct and orderGmt always hold a number.
         */
        private Object orderFinshTime;
        private int orderExceptionState;
        private int orderDistance;
        private int orderWeight;
        private int orderRefundState;
        private String orderPayRemark;
        private long orderPayTime;
        /**
         * The per-party amounts from here to orderAdminAmount are stored separately. No code
         * checks that they add up to orderPayAmount or to any other total.
         */
        private int orderTranspoetAmount;
        private int orderStoreAmount;
        private int orderAgentAdmount;
        private int orderAdminAmount;
        private long orderSettlementDate;
        private Object orderExpressId;
        private Object orderExpressNo;
        private int orderStationAmount;
        private Object stationId;
        private Object expectTime;
        private Object orderMark;
        private int orderBespeak;
        private Object orderIsEvaluate;
        private int orderIsNative;
        private Object touchId;
        private int packageFee;
        /**
         * Fields whose names contain underscores keep them in their accessor names
         * (getAdvertise_state, setAdvertise_state), so any mapping that matches by name must use
         * that exact spelling.
         */
        private int advertise_state;
        private int couponReduceMoney;
        private Object agentUserName;
        private Object cupboard_state;
        private Object goodsOrderItme;
        /**
         * A String, unlike the Object-typed cupboard_img, so it can be read without a cast. It is
         * still null until set.
         */
        private String qccode_img;
        private Object cupboard_img;
        private String meal_code;
        private Object payType;
        private int separateSum;
        private Object separateFinishTime;
        /**
         * This second group of split amounts, through store_amount, is separate from the
         * orderAgentAdmount, orderStationAmount and orderStoreAmount fields above. No code relates
         * or reconciles the two groups.
         */
        private int agent_amount;
        private int agent_separate_amount;
        private int station_amount;
        private int runner_amount;
        private int store_amount;
        private int arrival_status;
        private int payServiceFee;

        public String getSerialNumber() {
            return serialNumber;
        }

        /**
         * Any string, including null, replaces the empty-string default. Nothing trims or
         * validates the value.
         */
        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAreaAgentId() {
            return areaAgentId;
        }

        public void setAreaAgentId(int areaAgentId) {
            this.areaAgentId = areaAgentId;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        /**
         * Hands back the stored object itself; its type depends entirely on what was passed to
         * setOrderNote.
         */
        public Object getOrderNote() {
            return orderNote;
        }

        public void setOrderNote(Object orderNote) {
            this.orderNote = orderNote;
        }

        public int getOrderGoodsCount() {
            return orderGoodsCount;
        }

        public void setOrderGoodsCount(int orderGoodsCount) {
            this.orderGoodsCount = orderGoodsCount;
        }

        public int getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(int orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        /**
         * Returns 0 for a record whose pay amount was never set, the same as a real zero payment.
         */
        public int getOrderPayAmount() {
            return orderPayAmount;
        }

        public void setOrderPayAmount(int orderPayAmount) {
            this.orderPayAmount = orderPayAmount;
        }

        public int getOrderGoodsAmount() {
            return orderGoodsAmount;
        }

        public void setOrderGoodsAmount(int orderGoodsAmount) {
            this.orderGoodsAmount = orderGoodsAmount;
        }

        public int getOrderFreightAmount() {
            return orderFreightAmount;
        }

        public void setOrderFreightAmount(int orderFreightAmount) {
            this.orderFreightAmount = orderFreightAmount;
        }

        public int getOrderAttachAmount() {
            return orderAttachAmount;
        }

        public void setOrderAttachAmount(int orderAttachAmount) {
            this.orderAttachAmount = orderAttachAmount;
        }

        public int getOrderGoodsCostAmount() {
            return orderGoodsCostAmount;
        }

        public void setOrderGoodsCostAmount(int orderGoodsCostAmount) {
            this.orderGoodsCostAmount = orderGoodsCostAmount;
        }

        public Object getOrderActiveContent() {
            return orderActiveContent;
        }

        public void setOrderActiveContent(Object orderActiveContent) {
            this.orderActiveContent = orderActiveContent;
        }

        public int getOrderActiveAmount() {
            return orderActiveAmount;
        }

        public void setOrderActiveAmount(int orderActiveAmount) {
            this.orderActiveAmount = orderActiveAmount;
        }

        public Object getOrderActiveId() {
            return orderActiveId;
        }

        public void setOrderActiveId(Object orderActiveId) {
            this.orderActiveId = orderActiveId;
        }

        public int getOrderPayDiscostAmount() {
            return orderPayDiscostAmount;
        }

        public void setOrderPayDiscostAmount(int orderPayDiscostAmount) {
            this.orderPayDiscostAmount = orderPayDiscostAmount;
        }

        public int getOrderTransportType() {
            return orderTransportType;
        }

        public void setOrderTransportType(int orderTransportType) {
            this.orderTransportType = orderTransportType;
        }

        public int getOrderTransportId() {
            return orderTransportId;
        }

        public void setOrderTransportId(int orderTransportId) {
            this.orderTransportId = orderTransportId;
        }

        /**
         * Declared as Object, so the value may be a String, some other type or null. Callers
         * printing or comparing it should check the type first.
         */
        public Object getOrderTransportRunerName() {
            return orderTransportRunerName;
        }

        public void setOrderTransportRunerName(Object orderTransportRunerName) {
            this.orderTransportRunerName = orderTransportRunerName;
        }

        public Object getOrderTransportRunerPhone() {
            return orderTransportRunerPhone;
        }

        public void setOrderTransportRunerPhone(Object orderTransportRunerPhone) {
            this.orderTransportRunerPhone = orderTransportRunerPhone;
        }

        public int getOrderTransportState() {
            return orderTransportState;
        }

        public void setOrderTransportState(int orderTransportState) {
            this.orderTransportState = orderTransportState;
        }

        public String getOrderUserAddress() {
            return orderUserAddress;
        }

        public void setOrderUserAddress(String orderUserAddress) {
            this.orderUserAddress = orderUserAddress;
        }

        public String getOrderUserName() {
            return orderUserName;
        }

        public void setOrderUserName(String orderUserName) {
            this.orderUserName = orderUserName;
        }

        public String getOrderUserPhone() {
            return orderUserPhone;
        }

        public void setOrderUserPhone(String orderUserPhone) {
            this.orderUserPhone = orderUserPhone;
        }

        public int getOrderUserSex() {
            return orderUserSex;
        }

        public void setOrderUserSex(int orderUserSex) {
            this.orderUserSex = orderUserSex;
        }

        /**
         * Returns the raw double with no rounding. Two records built from the same text source
         * hold equal values only if both were parsed the same way.
         */
        public double getOrderUserLat() {
            return orderUserLat;
        }

        public void setOrderUserLat(double orderUserLat) {
            this.orderUserLat = orderUserLat;
        }

        public double getOrderUserLon() {
            return orderUserLon;
        }

        public void setOrderUserLon(double orderUserLon) {
            this.orderUserLon = orderUserLon;
        }

        public int getOrderUserUrge() {
            return orderUserUrge;
        }

        public void setOrderUserUrge(int orderUserUrge) {
            this.orderUserUrge = orderUserUrge;
        }

        public long getOrderUserExpectTime() {
            return orderUserExpectTime;
        }

        public void setOrderUserExpectTime(long orderUserExpectTime) {
            this.orderUserExpectTime = orderUserExpectTime;
        }

        /**
         * Returns the long exactly as it was set, or 0 for a record never filled in; no clock is
         * read here.
         */
        public long getOrderGct() {
            return orderGct;
        }

        public void setOrderGct(long orderGct) {
            this.orderGct = orderGct;
        }

        public long getOrderGmt() {
            return orderGmt;
        }

        public void setOrderGmt(long orderGmt) {
            this.orderGmt = orderGmt;
        }

        /**
         * May return null even when getOrderGct and getOrderGmt return non-zero values, because
         * this field is filled independently of them.
         */
        public Object getOrderFinshTime() {
            return orderFinshTime;
        }

        public void setOrderFinshTime(Object orderFinshTime) {
            this.orderFinshTime = orderFinshTime;
        }

        public int getOrderExceptionState() {
            return orderExceptionState;
        }

        public void setOrderExceptionState(int orderExceptionState) {
            this.orderExceptionState = orderExceptionState;
        }

        public int getOrderDistance() {
            return orderDistance;
        }

        public void setOrderDistance(int orderDistance) {
            this.orderDistance = orderDistance;
        }

        public int getOrderWeight() {
            return orderWeight;
        }

        public void setOrderWeight(int orderWeight) {
            this.orderWeight = orderWeight;
        }

        public int getOrderRefundState() {
            return orderRefundState;
        }

        public void setOrderRefundState(int orderRefundState) {
            this.orderRefundState = orderRefundState;
        }

        public String getOrderPayRemark() {
            return orderPayRemark;
        }

        public void setOrderPayRemark(String orderPayRemark) {
            this.orderPayRemark = orderPayRemark;
        }

        public long getOrderPayTime() {
            return orderPayTime;
        }

        public void setOrderPayTime(long orderPayTime) {
            this.orderPayTime = orderPayTime;
        }

        /**
         * The accessor name repeats the field name exactly, so any mapping by name must use
         * getOrderTranspoetAmount and setOrderTranspoetAmount as spelled.
         */
        public int getOrderTranspoetAmount() {
            return orderTranspoetAmount;
        }

        public void setOrderTranspoetAmount(int orderTranspoetAmount) {
            this.orderTranspoetAmount = orderTranspoetAmount;
        }

        public int getOrderStoreAmount() {
            return orderStoreAmount;
        }

        public void setOrderStoreAmount(int orderStoreAmount) {
            this.orderStoreAmount = orderStoreAmount;
        }

        /**
         * Returns the stored int unchanged; it is not derived from agent_amount or
         * agent_separate_amount.
         */
        public int getOrderAgentAdmount() {
            return orderAgentAdmount;
        }

        public void setOrderAgentAdmount(int orderAgentAdmount) {
            this.orderAgentAdmount = orderAgentAdmount;
        }

        public int getOrderAdminAmount() {
            return orderAdminAmount;
        }

        public void setOrderAdminAmount(int orderAdminAmount) {
            this.orderAdminAmount = orderAdminAmount;
        }

        public long getOrderSettlementDate() {
            return orderSettlementDate;
        }

        public void setOrderSettlementDate(long orderSettlementDate) {
            this.orderSettlementDate = orderSettlementDate;
        }

        public Object getOrderExpressId() {
            return orderExpressId;
        }

        public void setOrderExpressId(Object orderExpressId) {
            this.orderExpressId = orderExpressId;
        }

        public Object getOrderExpressNo() {
            return orderExpressNo;
        }

        public void setOrderExpressNo(Object orderExpressNo) {
            this.orderExpressNo = orderExpressNo;
        }

        public int getOrderStationAmount() {
            return orderStationAmount;
        }

        public void setOrderStationAmount(int orderStationAmount) {
            this.orderStationAmount = orderStationAmount;
        }

        public Object getStationId() {
            return stationId;
        }

        public void setStationId(Object stationId) {
            this.stationId = stationId;
        }

        public Object getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(Object expectTime) {
            this.expectTime = expectTime;
        }

        public Object getOrderMark() {
            return orderMark;
        }

        public void setOrderMark(Object orderMark) {
            this.orderMark = orderMark;
        }

        public int getOrderBespeak() {
            return orderBespeak;
        }

        public void setOrderBespeak(int orderBespeak) {
            this.orderBespeak = orderBespeak;
        }

        public Object getOrderIsEvaluate() {
            return orderIsEvaluate;
        }

        public void setOrderIsEvaluate(Object orderIsEvaluate) {
            this.orderIsEvaluate = orderIsEvaluate;
        }

        public int getOrderIsNative() {
            return orderIsNative;
        }

        public void setOrderIsNative(int orderIsNative) {
            this.orderIsNative = orderIsNative;
        }

        public Object getTouchId() {
            return touchId;
        }

        public void setTouchId(Object touchId) {
            this.touchId = touchId;
        }

        public int getPackageFee() {
            return packageFee;
        }

        public void setPackageFee(int packageFee) {
            this.packageFee = packageFee;
        }

        /**
         * The accessor keeps the underscore from the field name.
         */
        public int getAdvertise_state() {
            return advertise_state;
        }

        public void setAdvertise_state(int advertise_state) {
            this.advertise_state = advertise_state;
        }

        public int getCouponReduceMoney() {
            return couponReduceMoney;
        }

        public void setCouponReduceMoney(int couponReduceMoney) {
            this.couponReduceMoney = couponReduceMoney;
        }

        public Object getAgentUserName() {
            return agentUserName;
        }

        public void setAgentUserName(Object agentUserName) {
            this.agentUserName = agentUserName;
        }

        public Object getCupboard_state() {
            return cupboard_state;
        }

        public void setCupboard_state(Object cupboard_state) {
            this.cupboard_state = cupboard_state;
        }

        /**
         * Typed as Object, so whatever structure was stored, such as a list or a map, comes back
         * unchanged. Callers must cast it to the expected type themselves.
         */
        public Object getGoodsOrderItme() {
            return goodsOrderItme;
        }

        public void setGoodsOrderItme(Object goodsOrderItme) {
            this.goodsOrderItme = goodsOrderItme;
        }

        public String getQccode_img() {
            return qccode_img;
        }

        public void setQccode_img(String qccode_img) {
            this.qccode_img = qccode_img;
        }

        public Object getCupboard_img() {
            return cupboard_img;
        }

        public void setCupboard_img(Object cupboard_img) {
            this.cupboard_img = cupboard_img;
        }

        public String getMeal_code() {
            return meal_code;
        }

        public void setMeal_code(String meal_code) {
            this.meal_code = meal_code;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        /**
         * Returns an int count or amount that is independent of getSeparateFinishTime. A non-zero
         * value here does not mean the finish time is set.
         */
        public int getSeparateSum() {
            return separateSum;
        }

        public void setSeparateSum(int separateSum) {
            this.separateSum = separateSum;
        }

        public Object getSeparateFinishTime() {
            return separateFinishTime;
        }

        public void setSeparateFinishTime(Object separateFinishTime) {
            this.separateFinishTime = separateFinishTime;
        }

        public int getAgent_amount() {
            return agent_amount;
        }

        public void setAgent_amount(int agent_amount) {
            this.agent_amount = agent_amount;
        }

        public int getAgent_separate_amount() {
            return agent_separate_amount;
        }

        public void setAgent_separate_amount(int agent_separate_amount) {
            this.agent_separate_amount = agent_separate_amount;
        }

        public int getStation_amount() {
            return station_amount;
        }

        public void setStation_amount(int station_amount) {
            this.station_amount = station_amount;
        }

        public int getRunner_amount() {
            return runner_amount;
        }

        public void setRunner_amount(int runner_amount) {
            this.runner_amount = runner_amount;
        }

        public int getStore_amount() {
            return store_amount;
        }

        public void setStore_amount(int store_amount) {
            this.store_amount = store_amount;
        }

        public int getArrival_status() {
            return arrival_status;
        }

        public void setArrival_status(int arrival_status) {
            this.arrival_status = arrival_status;
        }

        /**
         * Returns 0 when never set. Like the other amounts, it is not included in any total
         * computed by this class.
         */
        public int getPayServiceFee() {
            return payServiceFee;
        }

        /**
         * Accepts any int, including negative values; nothing here limits the range.
         */
        public void setPayServiceFee(int payServiceFee) {
            this.payServiceFee = payServiceFee;
        }
    }
}
