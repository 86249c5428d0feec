/*
 * Holds one page of order records as plain mutable data. The outer object carries four int
 * counters and a list of ListBean entries. Each entry holds its own values and points to a worker
 * record, a store record, a service-order record and a list of line items. Every class is only
 * private fields with matching get and set methods, with no declared constructor, no checks and no
 * computed values, so whoever fills the objects decides their contents. No state is shared between
 * instances beyond the object references a setter is handed. StrMapBean is a separate holder of
 * six strings.
 */
package com.alvolix.businessman.entity;

import java.util.List;

/**
 * Outer page wrapper created through the implicit no-argument constructor. Right after
 * construction every counter reads 0 and getList() returns null, so a caller that loops over the
 * list before it is filled has to handle null first.
 */
public class OrderInfoListBean {

    /**
     * The four counters are independent ints. Nothing in this class relates them to each other or
     * to the list; for example, nothing compares curSize with list.size() or totalCount with the
     * number of entries held.
     */
    private int totalCount;
    private int pageSize;
    private int pageId;
    private int curSize;
    /**
     * Entries of this page, held by reference. setList stores the caller's list object itself and
     * getList hands back that same object, so an add or remove through either side is visible
     * through the other.
     */
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Like every setter in this file, it assigns the argument directly, so a negative count or any
     * other int is stored as given.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getCurSize() {
        return curSize;
    }

    public void setCurSize(int curSize) {
        this.curSize = curSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A null argument is stored as is, which puts the wrapper back to its just-constructed,
     * list-less state.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order record. It mixes int amounts, long time values, Strings, and many fields typed as
     * Object. The Object fields accept any value and start as null, so code reading them must
     * check the runtime type before casting. The nested beans and goodsOrderItmes also stay null
     * until set, while the primitive fields start at 0 or 0.0.
     */
    public static class ListBean {

        /**
         * The ids are plain ints with default 0. An id that was never set therefore reads as 0 and
         * cannot be told apart from a real id of 0.
         */
        private int orderId;
        private int storeId;
        /**
         * This name is stored separately from the storeName inside storeInfo. The two are separate
         * fields and nothing keeps them equal.
         */
        private String storeName;
        private int userId;
        private int areaAgentId;
        /**
         * The state is a bare int code. This class declares no constants and does no range check,
         * so the meaning of each number comes from the code that produces the data.
         */
        private int orderState;
        /**
         * Order number held as text, so leading zeros or letters survive. The class does not parse
         * or format it.
         */
        private String orderNumber;
        private String orderTitle;
        private String orderNote;
        /**
         * Count of goods as an int. Nothing ties it to the size of goodsOrderItmes; a record can
         * hold a count of 3 and an empty or null item list.
         */
        private int orderGoodsCount;
        /**
         * Start of a run of amounts stored as ints, so they hold whole units only, from
         * -2147483648 to 2147483647. No method here sums them or checks any relation between them,
         * such as orderPayAmount against orderTotalAmount.
         */
        private int orderEstimateAmount;
        private int orderSumAmount;
        private int orderTotalAmount;
        private int orderPayAmount;
        private int orderGoodsAmount;
        private int orderFreightAmount;
        private int orderAttachAmount;
        /**
         * Cost amount stored like the others. It is not derived from the line items' prices.
         */
        private int orderGoodsCostAmount;
        /**
         * Typed as Object, so it may hold a map, a list, a string or null depending on how the
         * record was filled. Callers must inspect its type before use.
         */
        private Object orderActiveContent;
        /**
         * Int amount kept beside the Object-typed active fields. It is stored independently of
         * what orderActiveContent holds.
         */
        private int orderActiveAmount;
        /**
         * Typed as Object although it sits among int ids, so it can hold a number, a string or
         * null. It reads as null, not 0, when unset.
         */
        private Object orderActiveId;
        /**
         * The spelling Discost is part of the field and accessor names and is used as it stands.
         */
        private int orderPayDiscostAmount;
        /**
         * Transport type and id as ints that default to 0. The runner name and phone below are
         * Strings that default to null, so an unset record mixes 0 and null.
         */
        private int orderTransportType;
        private int orderTransportId;
        /**
         * The spelling Runer is kept in the field and in both accessors.
         */
        private String orderTransportRunerName;
        private String orderTransportRunerPhone;
        /**
         * Transport state is a separate int from orderState. Nothing updates one when the other
         * changes.
         */
        private int orderTransportState;
        /**
         * Customer address, name and phone as plain Strings with no format check.
         */
        private String orderUserAddress;
        private String orderUserName;
        private String orderUserPhone;
        /**
         * Typed as Object, unlike the String fields around it. It is null when unset.
         */
        private Object orderUserSex;
        /**
         * Coordinates as doubles with default 0.0. A record without a location therefore reads as
         * latitude 0.0, longitude 0.0 rather than as missing.
         */
        private double orderUserLat;
        private double orderUserLon;
        /**
         * An int flag or counter with default 0. Nothing here increments it; the setter only
         * overwrites it.
         */
        private int orderUserUrge;
        /**
         * A long expected time and a String expected date are both stored. The class never derives
         * one from the other, so they can disagree.
         */
        private long orderUserExpectTime;
        private String orderUserExpectDate;
        /**
         * Two long time values with default 0L. No conversion or ordering between them is
         * enforced; orderGmt may hold a smaller value than orderGct.
         */
        private long orderGct;
        private long orderGmt;
        /**
         * Unlike the long time fields above, this one is an Object. It is null when unset and its
         * runtime type depends on the filler.
         */
        private Object orderFinshTime;
        /**
         * Exception and refund states are further independent int codes, each defaulting to 0.
         */
        private int orderExceptionState;
        /**
         * Distance and weight as ints, so fractional values cannot be held. Units are not fixed
         * anywhere in this class.
         */
        private int orderDistance;
        private int orderWeight;
        private int orderRefundState;
        /**
         * Payment remark text and a long payment time. The time reads 0 when never set.
         */
        private String orderPayRemark;
        private long orderPayTime;
        /**
         * The spelling Transpoet is part of the field and accessor names and is used as it stands.
         */
        private int orderTranspoetAmount;
        /**
         * Store, agent and admin amounts stored as separate ints. Nothing splits orderPayAmount
         * into them or adds them back up.
         */
        private int orderStoreAmount;
        /**
         * The spelling Admount is kept in the field and both accessors.
         */
        private int orderAgentAdmount;
        private int orderAdminAmount;
        /**
         * Settlement date held as text. No date parsing happens here.
         */
        private String orderSettlementDate;
        /**
         * Express id and number are both Object-typed and null by default, so the number is not
         * guaranteed to be a String.
         */
        private Object orderExpressId;
        private Object orderExpressNo;
        /**
         * Station amount in camel case. The underscore-named station_amount further down is a
         * different field with its own value.
         */
        private int orderStationAmount;
        /**
         * Order-level station id. ServiceOrderBean and MfoyouWorkerBean each carry their own
         * stationId, and nothing keeps the three equal.
         */
        private int stationId;
        /**
         * Object-typed expectTime exists beside the long orderUserExpectTime. Setting one leaves
         * the other unchanged.
         */
        private Object expectTime;
        /**
         * Free-text mark on the order, null until set.
         */
        private String orderMark;
        /**
         * Int flag for a bespeak order. The nested ServiceOrderBean has its own
         * serviceOrderBespeak that is not synchronized with it.
         */
        private int orderBespeak;
        /**
         * Evaluation marker typed as Object, so it is null rather than 0 when unset, unlike
         * orderIsNative just below.
         */
        private Object orderIsEvaluate;
        private int orderIsNative;
        /**
         * Object-typed id. ServiceOrderBean carries its own touchId of the same type.
         */
        private Object touchId;
        /**
         * The per-order packageFee is an int here, while each line item carries its own packageFee
         * typed Object. Nothing adds the item values into this one.
         */
        private int packageFee;
        /**
         * Underscore names such as advertise_state are kept as written and their accessors follow
         * them, for example getAdvertise_state. Any name-based mapping sees exactly these
         * spellings.
         */
        private int advertise_state;
        /**
         * Coupon reduction as an int. ServiceOrderBean has a couponReduceMoney of its own, and the
         * two are separate values.
         */
        private int couponReduceMoney;
        /**
         * Object-typed cupboard state. A field with the same name and type also sits in
         * ServiceOrderBean, with no link between them.
         */
        private Object cupboard_state;
        /**
         * goodsOrderItme is a separate Object field from the typed goodsOrderItmes list further
         * down. The two are not linked, and setting one leaves the other untouched.
         */
        private Object goodsOrderItme;
        /**
         * Image fields typed as Object. The class does not load or check what they refer to.
         */
        private Object qccode_img;
        private Object cupboard_img;
        /**
         * Meal code held as a String, so leading zeros are kept.
         */
        private String meal_code;
        /**
         * Payment type is an Object here but a String named servicePayType in ServiceOrderBean.
         * Copying between them needs a conversion.
         */
        private Object payType;
        /**
         * Nested beans held by reference and null until set. A chained call such as
         * getStoreInfo().getStoreName() needs a null check on the first step.
         */
        private MfoyouWorkerBean mfoyouWorker;
        private StoreInfoBean storeInfo;
        /**
         * A second set of share amounts in underscore style. They are stored apart from the
         * camel-case amounts above, for example station_amount versus orderStationAmount, and
         * nothing keeps pairs of them in step.
         */
        private int agent_amount;
        private int agent_separate_amount;
        private int station_amount;
        private int runner_amount;
        private int store_amount;
        /**
         * Arrival status as an int code, default 0.
         */
        private int arrival_status;

        /**
         * Service fee as an int. It is not added to any other amount here.
         */
        private int payServiceFee;
        /**
         * The only field in the file with an initializer. A fresh ListBean therefore returns a
         * non-null String here, unlike every other String field, until setSerialNumber stores
         * something else, null included. ServiceOrderBean's serialNumber is an int, so the two are
         * not directly interchangeable.
         */
        private String serialNumber = "";
        /**
         * Refund, pay and merchant numbers as Strings. ServiceOrderBean declares fields with the
         * same three names that hold their own values.
         */
        private String refundNumber;
        private String payNumber;
        private String merchantNumber;
        /**
         * Nested service-order record. It is typed, unlike the Object-typed mfoyouUser below.
         */
        private ServiceOrderBean serviceOrder;
        /**
         * Object-typed here. StoreInfoBean has a field spelled storestr, with a lower-case s, that
         * is unrelated to this one.
         */
        private Object storeStr;
        /**
         * Object-typed here, while ServiceOrderBean declares a String field of the same name.
         * Moving a value between them needs a cast or a conversion.
         */
        private Object serviceOrderPickupContactName;
        private Object saveMealStrQR;
        /**
         * Line items of the order, held as the very list passed to the setter. The list may be
         * null or empty; the class does not check either case.
         */
        private List<GoodsOrderItmesBean> goodsOrderItmes;
        /**
         * User record kept as a plain Object, while the worker record uses the typed
         * MfoyouWorkerBean. Callers must cast this one themselves.
         */
        private Object mfoyouUser;
        /**
         * An int sum with default 0 and an Object finish time with default null. No link between
         * the two is kept.
         */
        private int separateSum;
        private Object separateFinishTime;

        /**
         * The accessors that follow are direct field reads and writes in the same pattern; the
         * separateSum pair is placed out of field order, which has no effect on behavior.
         */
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

        public String getOrderNote() {
            return orderNote;
        }

        public void setOrderNote(String orderNote) {
            this.orderNote = orderNote;
        }

        public int getOrderGoodsCount() {
            return orderGoodsCount;
        }

        public void setOrderGoodsCount(int orderGoodsCount) {
            this.orderGoodsCount = orderGoodsCount;
        }

        public int getOrderEstimateAmount() {
            return orderEstimateAmount;
        }

        public void setOrderEstimateAmount(int orderEstimateAmount) {
            this.orderEstimateAmount = orderEstimateAmount;
        }

        public int getOrderSumAmount() {
            return orderSumAmount;
        }

        public void setOrderSumAmount(int orderSumAmount) {
            this.orderSumAmount = orderSumAmount;
        }

        public int getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(int orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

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

        public String getOrderTransportRunerName() {
            return orderTransportRunerName;
        }

        public void setOrderTransportRunerName(String orderTransportRunerName) {
            this.orderTransportRunerName = orderTransportRunerName;
        }

        public String getOrderTransportRunerPhone() {
            return orderTransportRunerPhone;
        }

        public void setOrderTransportRunerPhone(String orderTransportRunerPhone) {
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

        public Object getOrderUserSex() {
            return orderUserSex;
        }

        public void setOrderUserSex(Object orderUserSex) {
            this.orderUserSex = orderUserSex;
        }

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

        public String getOrderUserExpectDate() {
            return orderUserExpectDate;
        }

        public void setOrderUserExpectDate(String orderUserExpectDate) {
            this.orderUserExpectDate = orderUserExpectDate;
        }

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

        /**
         * Returns the field with Object as the declared return type, so callers that want the text
         * have to cast it.
         */
        public Object getOrderSettlementDate() {
            return orderSettlementDate;
        }

        public void setOrderSettlementDate(String orderSettlementDate) {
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

        public int getStationId() {
            return stationId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public Object getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(Object expectTime) {
            this.expectTime = expectTime;
        }

        public String getOrderMark() {
            return orderMark;
        }

        public void setOrderMark(String orderMark) {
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

        public Object getCupboard_state() {
            return cupboard_state;
        }

        public void setCupboard_state(Object cupboard_state) {
            this.cupboard_state = cupboard_state;
        }

        public Object getGoodsOrderItme() {
            return goodsOrderItme;
        }

        public void setGoodsOrderItme(Object goodsOrderItme) {
            this.goodsOrderItme = goodsOrderItme;
        }

        public Object getQccode_img() {
            return qccode_img;
        }

        public void setQccode_img(Object qccode_img) {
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
         * These accessors sit ahead of the underscore amount accessors even though their fields
         * come last in the declarations.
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

        public int getPayServiceFee() {
            return payServiceFee;
        }

        public void setPayServiceFee(int payServiceFee) {
            this.payServiceFee = payServiceFee;
        }

        /**
         * Returns whatever is currently stored; a freshly created record returns the initial
         * non-null value, not null.
         */
        public String getSerialNumber() {
            return serialNumber;
        }

        /**
         * Accepts null and overwrites the initial value, after which getSerialNumber returns null.
         */
        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getRefundNumber() {
            return refundNumber;
        }

        public void setRefundNumber(String refundNumber) {
            this.refundNumber = refundNumber;
        }

        public String getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(String payNumber) {
            this.payNumber = payNumber;
        }

        public String getMerchantNumber() {
            return merchantNumber;
        }

        public void setMerchantNumber(String merchantNumber) {
            this.merchantNumber = merchantNumber;
        }

        public ServiceOrderBean getServiceOrder() {
            return serviceOrder;
        }

        /**
         * Stores the reference. One ServiceOrderBean can be set on several ListBean entries, and a
         * change made through one of them is then seen by all.
         */
        public void setServiceOrder(ServiceOrderBean serviceOrder) {
            this.serviceOrder = serviceOrder;
        }

        public MfoyouWorkerBean getMfoyouWorker() {
            return mfoyouWorker;
        }

        /**
         * Stores the given worker object itself, with no copy, so later changes to that object
         * show through getMfoyouWorker.
         */
        public void setMfoyouWorker(MfoyouWorkerBean mfoyouWorker) {
            this.mfoyouWorker = mfoyouWorker;
        }

        public Object getMfoyouUser() {
            return mfoyouUser;
        }

        public void setMfoyouUser(Object mfoyouUser) {
            this.mfoyouUser = mfoyouUser;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        /**
         * Same reference-keeping behavior as the other nested setters. Passing null clears the
         * link.
         */
        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public Object getStoreStr() {
            return storeStr;
        }

        public void setStoreStr(Object storeStr) {
            this.storeStr = storeStr;
        }

        public Object getServiceOrderPickupContactName() {
            return serviceOrderPickupContactName;
        }

        public void setServiceOrderPickupContactName(Object serviceOrderPickupContactName) {
            this.serviceOrderPickupContactName = serviceOrderPickupContactName;
        }

        public Object getSaveMealStrQR() {
            return saveMealStrQR;
        }

        public void setSaveMealStrQR(Object saveMealStrQR) {
            this.saveMealStrQR = saveMealStrQR;
        }

        public List<GoodsOrderItmesBean> getGoodsOrderItmes() {
            return goodsOrderItmes;
        }

        /**
         * Keeps the given list object. Later changes to it by the caller show through
         * getGoodsOrderItmes, and null is stored as is.
         */
        public void setGoodsOrderItmes(List<GoodsOrderItmesBean> goodsOrderItmes) {
            this.goodsOrderItmes = goodsOrderItmes;
        }

        /**
         * Worker record nested in an order. Being a static nested class, it can be created without
         * a ListBean and holds no link back to the order that refers to it.
         */
        public static class MfoyouWorkerBean {

            /**
             * The worker's userId, agentId and stationId are separate from the order's own ids.
             * Nothing here requires them to match.
             */
            private int userId;
            private String workerName;
            private String workerPhone;
            private int agentId;
            private int stationId;
            /**
             * Address and head image as Objects, so they are null when unset and their runtime
             * type varies with the filler.
             */
            private Object workerAddress;
            private Object headUrl;
            /**
             * Join time as a long with default 0L. No date conversion is done.
             */
            private long joinTime;
            /**
             * Auth and id-card image fields are all Object-typed and default to null. The class
             * only stores them.
             */
            private Object workerAuth;
            private Object workerIdcardHand;
            private Object workerIdcardFact;
            private Object workerIdcardReverse;
            /**
             * Worker fee as an int, separate from runner_amount and the other amounts on the
             * order.
             */
            private int workerFee;
            /**
             * The star rating is held as text, not a number, so sorting or averaging it needs
             * parsing by the caller. StoreInfoBean keeps its score as a double instead.
             */
            private String workerStar;
            /**
             * Order count as an int. Nothing increments it when orders are added to a page.
             */
            private int workerOrderCount;
            /**
             * Service distance as an int, stored without any comparison to the order's
             * orderDistance.
             */
            private int workerServiceDistance;
            /**
             * Third-party auth, state and open state are independent int codes, each defaulting to
             * 0.
             */
            private int workerThirdAuth;
            private int workerState;
            private int workerOpenState;
            /**
             * The longitude field is named workerLong here, while the other beans use Lon. The
             * accessors follow each spelling, so getWorkerLong and getOrderUserLon name the same
             * kind of value.
             */
            private double workerLong;
            private double workerLat;
            /**
             * Create and modify times as longs. Nothing enforces that modifyTime is not earlier
             * than createTime.
             */
            private long createTime;
            private long modifyTime;
            /**
             * Id-card number and id-card info are Object-typed, so they are null when unset and
             * carry no format check.
             */
            private Object workerIdcardNumber;
            private Object mfoyouIdcardInfo;
            /**
             * Receipt state as an int code with default 0.
             */
            private int receiptState;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getWorkerPhone() {
                return workerPhone;
            }

            public void setWorkerPhone(String workerPhone) {
                this.workerPhone = workerPhone;
            }

            public int getAgentId() {
                return agentId;
            }

            public void setAgentId(int agentId) {
                this.agentId = agentId;
            }

            public int getStationId() {
                return stationId;
            }

            public void setStationId(int stationId) {
                this.stationId = stationId;
            }

            public Object getWorkerAddress() {
                return workerAddress;
            }

            public void setWorkerAddress(Object workerAddress) {
                this.workerAddress = workerAddress;
            }

            public Object getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(Object headUrl) {
                this.headUrl = headUrl;
            }

            public long getJoinTime() {
                return joinTime;
            }

            public void setJoinTime(long joinTime) {
                this.joinTime = joinTime;
            }

            public Object getWorkerAuth() {
                return workerAuth;
            }

            public void setWorkerAuth(Object workerAuth) {
                this.workerAuth = workerAuth;
            }

            public Object getWorkerIdcardHand() {
                return workerIdcardHand;
            }

            public void setWorkerIdcardHand(Object workerIdcardHand) {
                this.workerIdcardHand = workerIdcardHand;
            }

            public Object getWorkerIdcardFact() {
                return workerIdcardFact;
            }

            public void setWorkerIdcardFact(Object workerIdcardFact) {
                this.workerIdcardFact = workerIdcardFact;
            }

            public Object getWorkerIdcardReverse() {
                return workerIdcardReverse;
            }

            public void setWorkerIdcardReverse(Object workerIdcardReverse) {
                this.workerIdcardReverse = workerIdcardReverse;
            }

            public int getWorkerFee() {
                return workerFee;
            }

            public void setWorkerFee(int workerFee) {
                this.workerFee = workerFee;
            }

            public String getWorkerStar() {
                return workerStar;
            }

            public void setWorkerStar(String workerStar) {
                this.workerStar = workerStar;
            }

            public int getWorkerOrderCount() {
                return workerOrderCount;
            }

            public void setWorkerOrderCount(int workerOrderCount) {
                this.workerOrderCount = workerOrderCount;
            }

            public int getWorkerServiceDistance() {
                return workerServiceDistance;
            }

            public void setWorkerServiceDistance(int workerServiceDistance) {
                this.workerServiceDistance = workerServiceDistance;
            }

            public int getWorkerThirdAuth() {
                return workerThirdAuth;
            }

            public void setWorkerThirdAuth(int workerThirdAuth) {
                this.workerThirdAuth = workerThirdAuth;
            }

            public int getWorkerState() {
                return workerState;
            }

            public void setWorkerState(int workerState) {
                this.workerState = workerState;
            }

            public int getWorkerOpenState() {
                return workerOpenState;
            }

            public void setWorkerOpenState(int workerOpenState) {
                this.workerOpenState = workerOpenState;
            }

            public double getWorkerLong() {
                return workerLong;
            }

            public void setWorkerLong(double workerLong) {
                this.workerLong = workerLong;
            }

            public double getWorkerLat() {
                return workerLat;
            }

            public void setWorkerLat(double workerLat) {
                this.workerLat = workerLat;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public Object getWorkerIdcardNumber() {
                return workerIdcardNumber;
            }

            public void setWorkerIdcardNumber(Object workerIdcardNumber) {
                this.workerIdcardNumber = workerIdcardNumber;
            }

            public Object getMfoyouIdcardInfo() {
                return mfoyouIdcardInfo;
            }

            public void setMfoyouIdcardInfo(Object mfoyouIdcardInfo) {
                this.mfoyouIdcardInfo = mfoyouIdcardInfo;
            }

            public int getReceiptState() {
                return receiptState;
            }

            public void setReceiptState(int receiptState) {
                this.receiptState = receiptState;
            }
        }

        /**
         * Store record nested in an order, and the largest bean in the file. It carries location,
         * opening, settlement, delivery, printing and payment-channel settings as raw values
         * without any logic over them.
         */
        public static class StoreInfoBean {

            /**
             * Store id held apart from ListBean's storeId. Nothing checks that a record's
             * storeInfo belongs to the store id on the order.
             */
            private int storeId;
            /**
             * The type is an Object while its display name is a String. The name is not looked up
             * from the type.
             */
            private Object storeType;
            private String storeTypeName;
            private Object storeSubjectType;
            /**
             * Personal and enterprise auth as two independent int codes. Both may be set or
             * neither.
             */
            private int storePersonalAuth;
            private int storeEnterpriseAuth;
            /**
             * The spelling Leve is used in the field and its accessors as it stands.
             */
            private int storeLeve;
            /**
             * Subject info and summary typed as Object, null when unset.
             */
            private Object storeSubjectInfo;
            private String storeName;
            private Object storeSummary;
            /**
             * Logo held as a String. The class does not fetch or check it.
             */
            private String storeLogo;
            /**
             * Province, city, county and address are stored as four separate Strings. Nothing
             * joins them into one address.
             */
            private String storeProvince;
            private String storeCity;
            private String storeCounty;
            private String storeAddress;
            /**
             * Contacts typed as Object while the phone next to it is a String.
             */
            private Object storeContacts;
            private String storePhone;
            /**
             * Store coordinates as doubles, 0.0 when never set, like the other coordinate pairs in
             * the file.
             */
            private double storeLocalLon;
            private double storeLocalLat;
            /**
             * Auto-receipt and audit state as independent int codes.
             */
            private int storeAutoReceipt;
            private int storeAuditState;
            /**
             * Overdue time and open time as longs with default 0L. Nothing compares them with the
             * current time.
             */
            private long storeOverdueTime;
            private long storeOpenTime;
            /**
             * Two open-state ints are kept side by side. Neither is computed from the other or
             * from the times above.
             */
            private int storeOpenState;
            private int storeCurrentOpenState;
            /**
             * Weight score as an int, so fractional scores cannot be held.
             */
            private int storeWeightScore;
            /**
             * Auto-dispatch flag as an int. The default dispatch setting next to it is an Object.
             */
            private int storeAutoDispatch;
            /**
             * The spelling Tearm is kept in the field and accessor names.
             */
            private Object storeDefaultDispatchTearm;
            /**
             * Sale count and agent id as ints. The agent id is stored apart from the order's
             * areaAgentId and the worker's agentId.
             */
            private int storeSaleCount;
            private int storeAgentId;
            /**
             * Store time values as longs, in the same Gct and Gmt pattern as the order's own pair,
             * with no ordering check.
             */
            private long storeGct;
            private long storeGmt;
            /**
             * Settlement delay is an int, while settlement type and the three account fields are
             * Object-typed and null until set.
             */
            private int storeSettlementDelay;
            private Object storeSettlementType;
            private Object storeSettlementAccountNumber;
            private Object storeSettlementAccountName;
            private Object storeSettlementAccountBank;
            /**
             * Total score is a double, the only fractional score in the file. The comment and
             * order counts beside it are ints.
             */
            private double storeTotalScore;
            private int storeTotalCommentCount;
            private int storeTotalOrderCount;
            /**
             * Basic freight, maximum delivery distance and percentage as ints. For example, a
             * percentage stored as 15 is kept as the whole number 15; this class does no division
             * or range check.
             */
            private int storeBasicFreight;
            private int storeMaxDeliveryDistance;
            private int storePercentage;
            /**
             * Printer and login numbers as Strings, so leading zeros are kept.
             */
            private String storePrinterNumber;
            private String storeLoginNumber;
            /**
             * Invited time typed as Object, unlike the long time fields of this bean.
             */
            private Object storeInvitedTime;
            /**
             * Reject flag as an int code with default 0.
             */
            private int storeReject;
            /**
             * Minimum goods amount and free-freight threshold are stored only. No method compares
             * an order's amounts against them.
             */
            private int storeMinGoodsAmount;
            private int storeFreeFreightAmount;
            /**
             * Station id of the store, separate from the order's stationId.
             */
            private int storeStationId;
            /**
             * Pictures and notice as single Strings. The class does not split the pictures value
             * into parts.
             */
            private String storePics;
            private String storeNotice;
            /**
             * Kill-open flag as an int while its end time is an Object. The flag is not cleared
             * when the end time passes.
             */
            private int storeIsKillOpen;
            private Object storeKillEndtime;
            /**
             * Banner typed as Object.
             */
            private Object storeBanner;
            /**
             * Lower-case storestr, distinct from ListBean's storeStr. The two fields and their
             * accessors are unrelated.
             */
            private Object storestr;
            /**
             * Distance typed as Object, unlike the order's int orderDistance, so it may arrive as
             * a number, a string or null.
             */
            private Object distance;
            /**
             * Active-offer data, the two opening fields, the station name and the sort key are all
             * Object-typed and default to null.
             */
            private Object mfoyouStoreActive;
            private Object opens;
            private Object opens2;
            private Object stationName;
            private Object storeSortKey;
            /**
             * Self-pickup flag and show type as int codes.
             */
            private int storeCatchOnStoreSelf;
            private int storeShowType;
            /**
             * isClose is an Object, while forcedCloseState further down is an int. Nothing keeps
             * the two consistent.
             */
            private Object isClose;
            /**
             * Canteen and school ids are ints, but their names are Objects. Unset ids read as 0
             * while unset names read as null.
             */
            private int canteen_id;
            private int school_id;
            private Object canteen_name;
            private Object school_name;
            /**
             * Store code and delivery status are Strings, while the invite status and sweep-code
             * fields below are ints, so the status fields do not share one type.
             */
            private String store_code;
            private String store_delivery_status;
            private int store_invite_status;
            private int store_sweep_code;
            /**
             * Print device id and serial typed as Object. storePrinterNumber above is a separate
             * String field.
             */
            private Object printDeviceId;
            private Object printSn;
            /**
             * Mixed-case underscore names such as store_Mchid and store_Separate produce accessors
             * like getStore_Mchid. Any name-based mapping must match them exactly.
             */
            private String store_Mchid;
            private int store_Separate;
            /**
             * Three sxf_ identifiers held as Strings. They are stored independently of
             * store_Mchid.
             */
            private String sxf_mch_id;
            private String sxf_shop_id;
            private String sxf_account_id;
            /**
             * Payment channel type as an int code.
             */
            private int pay_channel_type;
            /**
             * Freight type as an int code, separate from storeBasicFreight.
             */
            private int freightType;
            /**
             * Preparation, self-delivery and rider-delivery times are three ints. No unit is fixed
             * here and no total is computed; for example, values 10, 5 and 20 stay as three
             * numbers.
             */
            private int mealPreparationTime;
            private int selfDeliveryTime;
            private int riderDeliveryTime;
            /**
             * Time mode, delivery type and self-access type as independent int codes.
             */
            private int timeMode;
            private int deliveryType;
            private int selfAccessType;
            /**
             * acrossDays held as a String, not a number or a flag.
             */
            private String acrossDays;
            /**
             * Forced-close state as an int code with default 0.
             */
            private int forcedCloseState;

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public Object getStoreType() {
                return storeType;
            }

            public void setStoreType(Object storeType) {
                this.storeType = storeType;
            }

            public String getStoreTypeName() {
                return storeTypeName;
            }

            public void setStoreTypeName(String storeTypeName) {
                this.storeTypeName = storeTypeName;
            }

            public Object getStoreSubjectType() {
                return storeSubjectType;
            }

            public void setStoreSubjectType(Object storeSubjectType) {
                this.storeSubjectType = storeSubjectType;
            }

            public int getStorePersonalAuth() {
                return storePersonalAuth;
            }

            public void setStorePersonalAuth(int storePersonalAuth) {
                this.storePersonalAuth = storePersonalAuth;
            }

            public int getStoreEnterpriseAuth() {
                return storeEnterpriseAuth;
            }

            public void setStoreEnterpriseAuth(int storeEnterpriseAuth) {
                this.storeEnterpriseAuth = storeEnterpriseAuth;
            }

            public int getStoreLeve() {
                return storeLeve;
            }

            public void setStoreLeve(int storeLeve) {
                this.storeLeve = storeLeve;
            }

            public Object getStoreSubjectInfo() {
                return storeSubjectInfo;
            }

            public void setStoreSubjectInfo(Object storeSubjectInfo) {
                this.storeSubjectInfo = storeSubjectInfo;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public Object getStoreSummary() {
                return storeSummary;
            }

            public void setStoreSummary(Object storeSummary) {
                this.storeSummary = storeSummary;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getStoreProvince() {
                return storeProvince;
            }

            public void setStoreProvince(String storeProvince) {
                this.storeProvince = storeProvince;
            }

            public String getStoreCity() {
                return storeCity;
            }

            public void setStoreCity(String storeCity) {
                this.storeCity = storeCity;
            }

            public String getStoreCounty() {
                return storeCounty;
            }

            public void setStoreCounty(String storeCounty) {
                this.storeCounty = storeCounty;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public Object getStoreContacts() {
                return storeContacts;
            }

            public void setStoreContacts(Object storeContacts) {
                this.storeContacts = storeContacts;
            }

            public String getStorePhone() {
                return storePhone;
            }

            public void setStorePhone(String storePhone) {
                this.storePhone = storePhone;
            }

            public double getStoreLocalLon() {
                return storeLocalLon;
            }

            public void setStoreLocalLon(double storeLocalLon) {
                this.storeLocalLon = storeLocalLon;
            }

            public double getStoreLocalLat() {
                return storeLocalLat;
            }

            public void setStoreLocalLat(double storeLocalLat) {
                this.storeLocalLat = storeLocalLat;
            }

            public int getStoreAutoReceipt() {
                return storeAutoReceipt;
            }

            public void setStoreAutoReceipt(int storeAutoReceipt) {
                this.storeAutoReceipt = storeAutoReceipt;
            }

            public int getStoreAuditState() {
                return storeAuditState;
            }

            public void setStoreAuditState(int storeAuditState) {
                this.storeAuditState = storeAuditState;
            }

            public long getStoreOverdueTime() {
                return storeOverdueTime;
            }

            public void setStoreOverdueTime(long storeOverdueTime) {
                this.storeOverdueTime = storeOverdueTime;
            }

            public long getStoreOpenTime() {
                return storeOpenTime;
            }

            public void setStoreOpenTime(long storeOpenTime) {
                this.storeOpenTime = storeOpenTime;
            }

            public int getStoreOpenState() {
                return storeOpenState;
            }

            public void setStoreOpenState(int storeOpenState) {
                this.storeOpenState = storeOpenState;
            }

            public int getStoreCurrentOpenState() {
                return storeCurrentOpenState;
            }

            public void setStoreCurrentOpenState(int storeCurrentOpenState) {
                this.storeCurrentOpenState = storeCurrentOpenState;
            }

            public int getStoreWeightScore() {
                return storeWeightScore;
            }

            public void setStoreWeightScore(int storeWeightScore) {
                this.storeWeightScore = storeWeightScore;
            }

            public int getStoreAutoDispatch() {
                return storeAutoDispatch;
            }

            public void setStoreAutoDispatch(int storeAutoDispatch) {
                this.storeAutoDispatch = storeAutoDispatch;
            }

            public Object getStoreDefaultDispatchTearm() {
                return storeDefaultDispatchTearm;
            }

            public void setStoreDefaultDispatchTearm(Object storeDefaultDispatchTearm) {
                this.storeDefaultDispatchTearm = storeDefaultDispatchTearm;
            }

            public int getStoreSaleCount() {
                return storeSaleCount;
            }

            public void setStoreSaleCount(int storeSaleCount) {
                this.storeSaleCount = storeSaleCount;
            }

            public int getStoreAgentId() {
                return storeAgentId;
            }

            public void setStoreAgentId(int storeAgentId) {
                this.storeAgentId = storeAgentId;
            }

            public long getStoreGct() {
                return storeGct;
            }

            public void setStoreGct(long storeGct) {
                this.storeGct = storeGct;
            }

            public long getStoreGmt() {
                return storeGmt;
            }

            public void setStoreGmt(long storeGmt) {
                this.storeGmt = storeGmt;
            }

            public int getStoreSettlementDelay() {
                return storeSettlementDelay;
            }

            public void setStoreSettlementDelay(int storeSettlementDelay) {
                this.storeSettlementDelay = storeSettlementDelay;
            }

            public Object getStoreSettlementType() {
                return storeSettlementType;
            }

            public void setStoreSettlementType(Object storeSettlementType) {
                this.storeSettlementType = storeSettlementType;
            }

            public Object getStoreSettlementAccountNumber() {
                return storeSettlementAccountNumber;
            }

            public void setStoreSettlementAccountNumber(Object storeSettlementAccountNumber) {
                this.storeSettlementAccountNumber = storeSettlementAccountNumber;
            }

            public Object getStoreSettlementAccountName() {
                return storeSettlementAccountName;
            }

            public void setStoreSettlementAccountName(Object storeSettlementAccountName) {
                this.storeSettlementAccountName = storeSettlementAccountName;
            }

            public Object getStoreSettlementAccountBank() {
                return storeSettlementAccountBank;
            }

            public void setStoreSettlementAccountBank(Object storeSettlementAccountBank) {
                this.storeSettlementAccountBank = storeSettlementAccountBank;
            }

            public double getStoreTotalScore() {
                return storeTotalScore;
            }

            public void setStoreTotalScore(double storeTotalScore) {
                this.storeTotalScore = storeTotalScore;
            }

            public int getStoreTotalCommentCount() {
                return storeTotalCommentCount;
            }

            public void setStoreTotalCommentCount(int storeTotalCommentCount) {
                this.storeTotalCommentCount = storeTotalCommentCount;
            }

            public int getStoreTotalOrderCount() {
                return storeTotalOrderCount;
            }

            public void setStoreTotalOrderCount(int storeTotalOrderCount) {
                this.storeTotalOrderCount = storeTotalOrderCount;
            }

            public int getStoreBasicFreight() {
                return storeBasicFreight;
            }

            public void setStoreBasicFreight(int storeBasicFreight) {
                this.storeBasicFreight = storeBasicFreight;
            }

            public int getStoreMaxDeliveryDistance() {
                return storeMaxDeliveryDistance;
            }

            public void setStoreMaxDeliveryDistance(int storeMaxDeliveryDistance) {
                this.storeMaxDeliveryDistance = storeMaxDeliveryDistance;
            }

            public int getStorePercentage() {
                return storePercentage;
            }

            public void setStorePercentage(int storePercentage) {
                this.storePercentage = storePercentage;
            }

            public String getStorePrinterNumber() {
                return storePrinterNumber;
            }

            public void setStorePrinterNumber(String storePrinterNumber) {
                this.storePrinterNumber = storePrinterNumber;
            }

            public String getStoreLoginNumber() {
                return storeLoginNumber;
            }

            public void setStoreLoginNumber(String storeLoginNumber) {
                this.storeLoginNumber = storeLoginNumber;
            }

            public Object getStoreInvitedTime() {
                return storeInvitedTime;
            }

            public void setStoreInvitedTime(Object storeInvitedTime) {
                this.storeInvitedTime = storeInvitedTime;
            }

            public int getStoreReject() {
                return storeReject;
            }

            public void setStoreReject(int storeReject) {
                this.storeReject = storeReject;
            }

            public int getStoreMinGoodsAmount() {
                return storeMinGoodsAmount;
            }

            public void setStoreMinGoodsAmount(int storeMinGoodsAmount) {
                this.storeMinGoodsAmount = storeMinGoodsAmount;
            }

            public int getStoreFreeFreightAmount() {
                return storeFreeFreightAmount;
            }

            public void setStoreFreeFreightAmount(int storeFreeFreightAmount) {
                this.storeFreeFreightAmount = storeFreeFreightAmount;
            }

            public int getStoreStationId() {
                return storeStationId;
            }

            public void setStoreStationId(int storeStationId) {
                this.storeStationId = storeStationId;
            }

            public String getStorePics() {
                return storePics;
            }

            public void setStorePics(String storePics) {
                this.storePics = storePics;
            }

            public String getStoreNotice() {
                return storeNotice;
            }

            public void setStoreNotice(String storeNotice) {
                this.storeNotice = storeNotice;
            }

            public int getStoreIsKillOpen() {
                return storeIsKillOpen;
            }

            public void setStoreIsKillOpen(int storeIsKillOpen) {
                this.storeIsKillOpen = storeIsKillOpen;
            }

            public Object getStoreKillEndtime() {
                return storeKillEndtime;
            }

            public void setStoreKillEndtime(Object storeKillEndtime) {
                this.storeKillEndtime = storeKillEndtime;
            }

            public Object getStoreBanner() {
                return storeBanner;
            }

            public void setStoreBanner(Object storeBanner) {
                this.storeBanner = storeBanner;
            }

            public Object getStorestr() {
                return storestr;
            }

            public void setStorestr(Object storestr) {
                this.storestr = storestr;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public Object getMfoyouStoreActive() {
                return mfoyouStoreActive;
            }

            public void setMfoyouStoreActive(Object mfoyouStoreActive) {
                this.mfoyouStoreActive = mfoyouStoreActive;
            }

            public Object getOpens() {
                return opens;
            }

            public void setOpens(Object opens) {
                this.opens = opens;
            }

            public Object getOpens2() {
                return opens2;
            }

            public void setOpens2(Object opens2) {
                this.opens2 = opens2;
            }

            public Object getStationName() {
                return stationName;
            }

            public void setStationName(Object stationName) {
                this.stationName = stationName;
            }

            public Object getStoreSortKey() {
                return storeSortKey;
            }

            public void setStoreSortKey(Object storeSortKey) {
                this.storeSortKey = storeSortKey;
            }

            public int getStoreCatchOnStoreSelf() {
                return storeCatchOnStoreSelf;
            }

            public void setStoreCatchOnStoreSelf(int storeCatchOnStoreSelf) {
                this.storeCatchOnStoreSelf = storeCatchOnStoreSelf;
            }

            public int getStoreShowType() {
                return storeShowType;
            }

            public void setStoreShowType(int storeShowType) {
                this.storeShowType = storeShowType;
            }

            public Object getIsClose() {
                return isClose;
            }

            public void setIsClose(Object isClose) {
                this.isClose = isClose;
            }

            public int getCanteen_id() {
                return canteen_id;
            }

            public void setCanteen_id(int canteen_id) {
                this.canteen_id = canteen_id;
            }

            public int getSchool_id() {
                return school_id;
            }

            public void setSchool_id(int school_id) {
                this.school_id = school_id;
            }

            public Object getCanteen_name() {
                return canteen_name;
            }

            public void setCanteen_name(Object canteen_name) {
                this.canteen_name = canteen_name;
            }

            public Object getSchool_name() {
                return school_name;
            }

            public void setSchool_name(Object school_name) {
                this.school_name = school_name;
            }

            public String getStore_code() {
                return store_code;
            }

            public void setStore_code(String store_code) {
                this.store_code = store_code;
            }

            public String getStore_delivery_status() {
                return store_delivery_status;
            }

            public void setStore_delivery_status(String store_delivery_status) {
                this.store_delivery_status = store_delivery_status;
            }

            public int getStore_invite_status() {
                return store_invite_status;
            }

            public void setStore_invite_status(int store_invite_status) {
                this.store_invite_status = store_invite_status;
            }

            public int getStore_sweep_code() {
                return store_sweep_code;
            }

            public void setStore_sweep_code(int store_sweep_code) {
                this.store_sweep_code = store_sweep_code;
            }

            public Object getPrintDeviceId() {
                return printDeviceId;
            }

            public void setPrintDeviceId(Object printDeviceId) {
                this.printDeviceId = printDeviceId;
            }

            public Object getPrintSn() {
                return printSn;
            }

            public void setPrintSn(Object printSn) {
                this.printSn = printSn;
            }

            public String getStore_Mchid() {
                return store_Mchid;
            }

            public void setStore_Mchid(String store_Mchid) {
                this.store_Mchid = store_Mchid;
            }

            public int getStore_Separate() {
                return store_Separate;
            }

            public void setStore_Separate(int store_Separate) {
                this.store_Separate = store_Separate;
            }

            public String getSxf_mch_id() {
                return sxf_mch_id;
            }

            public void setSxf_mch_id(String sxf_mch_id) {
                this.sxf_mch_id = sxf_mch_id;
            }

            public String getSxf_shop_id() {
                return sxf_shop_id;
            }

            public void setSxf_shop_id(String sxf_shop_id) {
                this.sxf_shop_id = sxf_shop_id;
            }

            public String getSxf_account_id() {
                return sxf_account_id;
            }

            public void setSxf_account_id(String sxf_account_id) {
                this.sxf_account_id = sxf_account_id;
            }

            public int getPay_channel_type() {
                return pay_channel_type;
            }

            public void setPay_channel_type(int pay_channel_type) {
                this.pay_channel_type = pay_channel_type;
            }

            public int getFreightType() {
                return freightType;
            }

            public void setFreightType(int freightType) {
                this.freightType = freightType;
            }

            public int getMealPreparationTime() {
                return mealPreparationTime;
            }

            public void setMealPreparationTime(int mealPreparationTime) {
                this.mealPreparationTime = mealPreparationTime;
            }

            public int getSelfDeliveryTime() {
                return selfDeliveryTime;
            }

            public void setSelfDeliveryTime(int selfDeliveryTime) {
                this.selfDeliveryTime = selfDeliveryTime;
            }

            public int getRiderDeliveryTime() {
                return riderDeliveryTime;
            }

            public void setRiderDeliveryTime(int riderDeliveryTime) {
                this.riderDeliveryTime = riderDeliveryTime;
            }

            public int getTimeMode() {
                return timeMode;
            }

            public void setTimeMode(int timeMode) {
                this.timeMode = timeMode;
            }

            public int getDeliveryType() {
                return deliveryType;
            }

            public void setDeliveryType(int deliveryType) {
                this.deliveryType = deliveryType;
            }

            public int getSelfAccessType() {
                return selfAccessType;
            }

            public void setSelfAccessType(int selfAccessType) {
                this.selfAccessType = selfAccessType;
            }

            public String getAcrossDays() {
                return acrossDays;
            }

            public void setAcrossDays(String acrossDays) {
                this.acrossDays = acrossDays;
            }

            public int getForcedCloseState() {
                return forcedCloseState;
            }

            public void setForcedCloseState(int forcedCloseState) {
                this.forcedCloseState = forcedCloseState;
            }
        }

        /**
         * Service-order record nested in an order. It repeats several names found on ListBean,
         * such as stationId, touchId, couponReduceMoney, refundNumber and orderFreightAmount, each
         * as its own field with its own value.
         */
        public static class ServiceOrderBean {

            /**
             * Service order id, agent id and tag id as ints. Nothing ties serviceOrderId to the
             * parent's orderId.
             */
            private int serviceOrderId;
            private int agentId;
            private int serviceTagId;
            /**
             * User coordinates of the service order, stored apart from the order's orderUserLat
             * and orderUserLon.
             */
            private double serviceUserLat;
            private double serviceUserLon;
            /**
             * Tag name as text beside the int tag id. It is not looked up from the id.
             */
            private String serviceTagName;
            /**
             * Service order number as a String, independent of the parent's orderNumber.
             */
            private String serviceOrderNumber;
            /**
             * Bespeak flag as an int and effect time as a long with default 0L.
             */
            private int serviceOrderBespeak;
            private long serviceOrderEffectTime;
            /**
             * Sending and receiving users as int ids. Unset ids read as 0.
             */
            private int serviceOrderSendUser;
            private int serviceOrderReceiveUser;
            /**
             * Type and sub-type as two independent int codes.
             */
            private int serviceOrderType;
            private int serviceOrderSmallType;
            /**
             * Title and content as free text.
             */
            private String serviceOrderTitle;
            private String serviceOrderContent;
            /**
             * Start, distance, weight and attach amounts are stored separately from
             * serviceOrderAmount. Nothing adds them up; for example, values 300, 200, 100 and 0
             * may sit beside a stored amount that does not equal 600.
             */
            private int serviceOrderStartAmount;
            private int serviceOrderDistanceAmount;
            private int serviceOrderWeightAmount;
            private int serviceOrderAttachAmount;
            private int serviceOrderAmount;
            /**
             * Goods amount and pay amount as ints, with no check between them.
             */
            private int serviceOrderGoodAmount;
            private int serviceOrderPayAmount;
            /**
             * Service order state as an int code, separate from the parent's orderState.
             */
            private int serviceOrderState;
            /**
             * Remark typed as Object, unlike the String remark on the parent order.
             */
            private Object serviceOrderRemark;
            /**
             * Delivery contact name, address and number as Strings, with the coordinates as
             * doubles that default to 0.0.
             */
            private String serviceOrderDeliveryContactName;
            private String serviceOrderDeliveryAddress;
            private String serviceOrderDeliveryContactNumber;
            private double serviceOrderDeliveryAddressLon;
            private double serviceOrderDeliveryAddressLat;
            /**
             * Pickup address, coordinates and contact as Strings and doubles. Here the contact
             * name is a String, while the parent's field of the same name is an Object.
             */
            private String serviceOrderPickupAddress;
            private double serviceOrderPickupAddressLon;
            private double serviceOrderPickupAddressLat;
            private String serviceOrderPickupContactNumber;
            private String serviceOrderPickupContactName;
            /**
             * Weight and distance as ints, so fractional values cannot be held.
             */
            private int serviceOrderWeight;
            private int serviceOrderDistance;
            /**
             * Create, modify, all-see and finish times as longs with default 0L. This finish time
             * reads 0 when unset, while the parent's orderFinshTime reads null.
             */
            private long serviceOrderCreateTime;
            private long serviceOrderModifyTime;
            private long serviceOrderAllSeeTime;
            private long serviceOrderFinshTime;
            /**
             * Comment flag as an int code.
             */
            private int serviceOrderIsComment;
            /**
             * Night amount and price coefficient as ints. The coefficient cannot hold a fractional
             * factor, and nothing multiplies any amount by it.
             */
            private int serviceOrderNightAmount;
            private int serviceOrderPriceCoeffcient;
            /**
             * Attachment typed as Object and null when unset.
             */
            private Object serviceOrderAttachment;
            /**
             * Pay type held as a String here, while the parent's payType is an Object.
             */
            private String servicePayType;
            /**
             * Agent and runner amounts of the service order. The runnerAmount field further down
             * is a separate int with its own value.
             */
            private int serviceAgentAmount;
            private int serviceRunnerAmount;
            /**
             * Source code and source id as ints. Nothing links the source id to another record
             * here.
             */
            private int serviceOrderSource;
            private int serviceOrderSourceId;
            /**
             * Urge and abnormal flags as int codes, each separate from the parent's urge and
             * exception fields.
             */
            private int serviceOrderUrge;
            private int serviceOrderAbnormal;
            /**
             * Station id and station amount. They are not synchronized with the parent's stationId
             * or orderStationAmount.
             */
            private int stationId;
            private int serviceStationAmount;
            /**
             * Object-typed touchId, distinct from the parent's field of the same name.
             */
            private Object touchId;
            /**
             * Coupon reduction is an int while the coupon text is an Object.
             */
            private int couponReduceMoney;
            private Object couponText;
            /**
             * Station and runner percentages as whole ints. Nothing checks that they stay within 0
             * to 100 or what they add up to.
             */
            private int stationPercent;
            private int runerPercent;
            /**
             * Admin amount typed as Object, unlike the int amounts around it, so it can be null.
             */
            private Object serviceAdminAmount;
            /**
             * runnerAmount is kept apart from serviceRunnerAmount above. Both can hold different
             * values.
             */
            private int runnerAmount;
            /**
             * An int here, while ListBean's serialNumber is a String. An unset value reads as 0.
             */
            private int serialNumber;
            /**
             * Refund, pay and merchant numbers as Strings with null defaults, stored apart from
             * the parent's fields of the same names.
             */
            private String refundNumber;
            private String payNumber;
            private String merchantNumber;
            /**
             * Freight amount, cupboard state and expected date repeat names from ListBean. Each is
             * a separate copy set only through this bean's setters.
             */
            private int orderFreightAmount;
            private Object cupboard_state;
            private String orderUserExpectDate;

            public int getServiceOrderId() {
                return serviceOrderId;
            }

            public void setServiceOrderId(int serviceOrderId) {
                this.serviceOrderId = serviceOrderId;
            }

            public int getAgentId() {
                return agentId;
            }

            public void setAgentId(int agentId) {
                this.agentId = agentId;
            }

            public int getServiceTagId() {
                return serviceTagId;
            }

            public void setServiceTagId(int serviceTagId) {
                this.serviceTagId = serviceTagId;
            }

            public double getServiceUserLat() {
                return serviceUserLat;
            }

            public void setServiceUserLat(double serviceUserLat) {
                this.serviceUserLat = serviceUserLat;
            }

            public double getServiceUserLon() {
                return serviceUserLon;
            }

            public void setServiceUserLon(double serviceUserLon) {
                this.serviceUserLon = serviceUserLon;
            }

            public String getServiceTagName() {
                return serviceTagName;
            }

            public void setServiceTagName(String serviceTagName) {
                this.serviceTagName = serviceTagName;
            }

            public String getServiceOrderNumber() {
                return serviceOrderNumber;
            }

            public void setServiceOrderNumber(String serviceOrderNumber) {
                this.serviceOrderNumber = serviceOrderNumber;
            }

            public int getServiceOrderBespeak() {
                return serviceOrderBespeak;
            }

            public void setServiceOrderBespeak(int serviceOrderBespeak) {
                this.serviceOrderBespeak = serviceOrderBespeak;
            }

            public long getServiceOrderEffectTime() {
                return serviceOrderEffectTime;
            }

            public void setServiceOrderEffectTime(long serviceOrderEffectTime) {
                this.serviceOrderEffectTime = serviceOrderEffectTime;
            }

            public int getServiceOrderSendUser() {
                return serviceOrderSendUser;
            }

            public void setServiceOrderSendUser(int serviceOrderSendUser) {
                this.serviceOrderSendUser = serviceOrderSendUser;
            }

            public int getServiceOrderReceiveUser() {
                return serviceOrderReceiveUser;
            }

            public void setServiceOrderReceiveUser(int serviceOrderReceiveUser) {
                this.serviceOrderReceiveUser = serviceOrderReceiveUser;
            }

            public int getServiceOrderType() {
                return serviceOrderType;
            }

            public void setServiceOrderType(int serviceOrderType) {
                this.serviceOrderType = serviceOrderType;
            }

            public int getServiceOrderSmallType() {
                return serviceOrderSmallType;
            }

            public void setServiceOrderSmallType(int serviceOrderSmallType) {
                this.serviceOrderSmallType = serviceOrderSmallType;
            }

            public String getServiceOrderTitle() {
                return serviceOrderTitle;
            }

            public void setServiceOrderTitle(String serviceOrderTitle) {
                this.serviceOrderTitle = serviceOrderTitle;
            }

            public String getServiceOrderContent() {
                return serviceOrderContent;
            }

            public void setServiceOrderContent(String serviceOrderContent) {
                this.serviceOrderContent = serviceOrderContent;
            }

            public int getServiceOrderStartAmount() {
                return serviceOrderStartAmount;
            }

            public void setServiceOrderStartAmount(int serviceOrderStartAmount) {
                this.serviceOrderStartAmount = serviceOrderStartAmount;
            }

            public int getServiceOrderDistanceAmount() {
                return serviceOrderDistanceAmount;
            }

            public void setServiceOrderDistanceAmount(int serviceOrderDistanceAmount) {
                this.serviceOrderDistanceAmount = serviceOrderDistanceAmount;
            }

            public int getServiceOrderWeightAmount() {
                return serviceOrderWeightAmount;
            }

            public void setServiceOrderWeightAmount(int serviceOrderWeightAmount) {
                this.serviceOrderWeightAmount = serviceOrderWeightAmount;
            }

            public int getServiceOrderAttachAmount() {
                return serviceOrderAttachAmount;
            }

            public void setServiceOrderAttachAmount(int serviceOrderAttachAmount) {
                this.serviceOrderAttachAmount = serviceOrderAttachAmount;
            }

            public int getServiceOrderAmount() {
                return serviceOrderAmount;
            }

            public void setServiceOrderAmount(int serviceOrderAmount) {
                this.serviceOrderAmount = serviceOrderAmount;
            }

            public int getServiceOrderGoodAmount() {
                return serviceOrderGoodAmount;
            }

            public void setServiceOrderGoodAmount(int serviceOrderGoodAmount) {
                this.serviceOrderGoodAmount = serviceOrderGoodAmount;
            }

            public int getServiceOrderPayAmount() {
                return serviceOrderPayAmount;
            }

            public void setServiceOrderPayAmount(int serviceOrderPayAmount) {
                this.serviceOrderPayAmount = serviceOrderPayAmount;
            }

            public int getServiceOrderState() {
                return serviceOrderState;
            }

            public void setServiceOrderState(int serviceOrderState) {
                this.serviceOrderState = serviceOrderState;
            }

            public Object getServiceOrderRemark() {
                return serviceOrderRemark;
            }

            public void setServiceOrderRemark(Object serviceOrderRemark) {
                this.serviceOrderRemark = serviceOrderRemark;
            }

            public String getServiceOrderDeliveryContactName() {
                return serviceOrderDeliveryContactName;
            }

            public void setServiceOrderDeliveryContactName(String serviceOrderDeliveryContactName) {
                this.serviceOrderDeliveryContactName = serviceOrderDeliveryContactName;
            }

            public String getServiceOrderDeliveryAddress() {
                return serviceOrderDeliveryAddress;
            }

            public void setServiceOrderDeliveryAddress(String serviceOrderDeliveryAddress) {
                this.serviceOrderDeliveryAddress = serviceOrderDeliveryAddress;
            }

            public String getServiceOrderDeliveryContactNumber() {
                return serviceOrderDeliveryContactNumber;
            }

            public void setServiceOrderDeliveryContactNumber(String serviceOrderDeliveryContactNumber) {
                this.serviceOrderDeliveryContactNumber = serviceOrderDeliveryContactNumber;
            }

            public double getServiceOrderDeliveryAddressLon() {
                return serviceOrderDeliveryAddressLon;
            }

            public void setServiceOrderDeliveryAddressLon(double serviceOrderDeliveryAddressLon) {
                this.serviceOrderDeliveryAddressLon = serviceOrderDeliveryAddressLon;
            }

            public double getServiceOrderDeliveryAddressLat() {
                return serviceOrderDeliveryAddressLat;
            }

            public void setServiceOrderDeliveryAddressLat(double serviceOrderDeliveryAddressLat) {
                this.serviceOrderDeliveryAddressLat = serviceOrderDeliveryAddressLat;
            }

            public String getServiceOrderPickupAddress() {
                return serviceOrderPickupAddress;
            }

            public void setServiceOrderPickupAddress(String serviceOrderPickupAddress) {
                this.serviceOrderPickupAddress = serviceOrderPickupAddress;
            }

            public double getServiceOrderPickupAddressLon() {
                return serviceOrderPickupAddressLon;
            }

            public void setServiceOrderPickupAddressLon(double serviceOrderPickupAddressLon) {
                this.serviceOrderPickupAddressLon = serviceOrderPickupAddressLon;
            }

            public double getServiceOrderPickupAddressLat() {
                return serviceOrderPickupAddressLat;
            }

            public void setServiceOrderPickupAddressLat(double serviceOrderPickupAddressLat) {
                this.serviceOrderPickupAddressLat = serviceOrderPickupAddressLat;
            }

            public String getServiceOrderPickupContactNumber() {
                return serviceOrderPickupContactNumber;
            }

            public void setServiceOrderPickupContactNumber(String serviceOrderPickupContactNumber) {
                this.serviceOrderPickupContactNumber = serviceOrderPickupContactNumber;
            }

            public String getServiceOrderPickupContactName() {
                return serviceOrderPickupContactName;
            }

            public void setServiceOrderPickupContactName(String serviceOrderPickupContactName) {
                this.serviceOrderPickupContactName = serviceOrderPickupContactName;
            }

            public int getServiceOrderWeight() {
                return serviceOrderWeight;
            }

            public void setServiceOrderWeight(int serviceOrderWeight) {
                this.serviceOrderWeight = serviceOrderWeight;
            }

            public int getServiceOrderDistance() {
                return serviceOrderDistance;
            }

            public void setServiceOrderDistance(int serviceOrderDistance) {
                this.serviceOrderDistance = serviceOrderDistance;
            }

            public long getServiceOrderCreateTime() {
                return serviceOrderCreateTime;
            }

            public void setServiceOrderCreateTime(long serviceOrderCreateTime) {
                this.serviceOrderCreateTime = serviceOrderCreateTime;
            }

            public long getServiceOrderModifyTime() {
                return serviceOrderModifyTime;
            }

            public void setServiceOrderModifyTime(long serviceOrderModifyTime) {
                this.serviceOrderModifyTime = serviceOrderModifyTime;
            }

            public long getServiceOrderAllSeeTime() {
                return serviceOrderAllSeeTime;
            }

            public void setServiceOrderAllSeeTime(long serviceOrderAllSeeTime) {
                this.serviceOrderAllSeeTime = serviceOrderAllSeeTime;
            }

            public long getServiceOrderFinshTime() {
                return serviceOrderFinshTime;
            }

            public void setServiceOrderFinshTime(long serviceOrderFinshTime) {
                this.serviceOrderFinshTime = serviceOrderFinshTime;
            }

            public int getServiceOrderIsComment() {
                return serviceOrderIsComment;
            }

            public void setServiceOrderIsComment(int serviceOrderIsComment) {
                this.serviceOrderIsComment = serviceOrderIsComment;
            }

            public int getServiceOrderNightAmount() {
                return serviceOrderNightAmount;
            }

            public void setServiceOrderNightAmount(int serviceOrderNightAmount) {
                this.serviceOrderNightAmount = serviceOrderNightAmount;
            }

            public int getServiceOrderPriceCoeffcient() {
                return serviceOrderPriceCoeffcient;
            }

            public void setServiceOrderPriceCoeffcient(int serviceOrderPriceCoeffcient) {
                this.serviceOrderPriceCoeffcient = serviceOrderPriceCoeffcient;
            }

            public Object getServiceOrderAttachment() {
                return serviceOrderAttachment;
            }

            public void setServiceOrderAttachment(Object serviceOrderAttachment) {
                this.serviceOrderAttachment = serviceOrderAttachment;
            }

            public String getServicePayType() {
                return servicePayType;
            }

            public void setServicePayType(String servicePayType) {
                this.servicePayType = servicePayType;
            }

            public int getServiceAgentAmount() {
                return serviceAgentAmount;
            }

            public void setServiceAgentAmount(int serviceAgentAmount) {
                this.serviceAgentAmount = serviceAgentAmount;
            }

            public int getServiceRunnerAmount() {
                return serviceRunnerAmount;
            }

            public void setServiceRunnerAmount(int serviceRunnerAmount) {
                this.serviceRunnerAmount = serviceRunnerAmount;
            }

            public int getServiceOrderSource() {
                return serviceOrderSource;
            }

            public void setServiceOrderSource(int serviceOrderSource) {
                this.serviceOrderSource = serviceOrderSource;
            }

            public int getServiceOrderSourceId() {
                return serviceOrderSourceId;
            }

            public void setServiceOrderSourceId(int serviceOrderSourceId) {
                this.serviceOrderSourceId = serviceOrderSourceId;
            }

            public int getServiceOrderUrge() {
                return serviceOrderUrge;
            }

            public void setServiceOrderUrge(int serviceOrderUrge) {
                this.serviceOrderUrge = serviceOrderUrge;
            }

            public int getServiceOrderAbnormal() {
                return serviceOrderAbnormal;
            }

            public void setServiceOrderAbnormal(int serviceOrderAbnormal) {
                this.serviceOrderAbnormal = serviceOrderAbnormal;
            }

            public int getStationId() {
                return stationId;
            }

            public void setStationId(int stationId) {
                this.stationId = stationId;
            }

            public int getServiceStationAmount() {
                return serviceStationAmount;
            }

            public void setServiceStationAmount(int serviceStationAmount) {
                this.serviceStationAmount = serviceStationAmount;
            }

            public Object getTouchId() {
                return touchId;
            }

            public void setTouchId(Object touchId) {
                this.touchId = touchId;
            }

            public int getCouponReduceMoney() {
                return couponReduceMoney;
            }

            public void setCouponReduceMoney(int couponReduceMoney) {
                this.couponReduceMoney = couponReduceMoney;
            }

            public Object getCouponText() {
                return couponText;
            }

            public void setCouponText(Object couponText) {
                this.couponText = couponText;
            }

            public int getStationPercent() {
                return stationPercent;
            }

            public void setStationPercent(int stationPercent) {
                this.stationPercent = stationPercent;
            }

            public int getRunerPercent() {
                return runerPercent;
            }

            public void setRunerPercent(int runerPercent) {
                this.runerPercent = runerPercent;
            }

            public Object getServiceAdminAmount() {
                return serviceAdminAmount;
            }

            public void setServiceAdminAmount(Object serviceAdminAmount) {
                this.serviceAdminAmount = serviceAdminAmount;
            }

            public int getRunnerAmount() {
                return runnerAmount;
            }

            public void setRunnerAmount(int runnerAmount) {
                this.runnerAmount = runnerAmount;
            }

            /**
             * Returns an int, so code that moves this value into ListBean.setSerialNumber must
             * turn it into text first.
             */
            public int getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(int serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getRefundNumber() {
                return refundNumber;
            }

            public void setRefundNumber(String refundNumber) {
                this.refundNumber = refundNumber;
            }

            public String getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(String payNumber) {
                this.payNumber = payNumber;
            }

            public String getMerchantNumber() {
                return merchantNumber;
            }

            public void setMerchantNumber(String merchantNumber) {
                this.merchantNumber = merchantNumber;
            }

            public int getOrderFreightAmount() {
                return orderFreightAmount;
            }

            public void setOrderFreightAmount(int orderFreightAmount) {
                this.orderFreightAmount = orderFreightAmount;
            }

            public Object getCupboard_state() {
                return cupboard_state;
            }

            public void setCupboard_state(Object cupboard_state) {
                this.cupboard_state = cupboard_state;
            }

            public String getOrderUserExpectDate() {
                return orderUserExpectDate;
            }

            public void setOrderUserExpectDate(String orderUserExpectDate) {
                this.orderUserExpectDate = orderUserExpectDate;
            }
        }

        /**
         * One line item of an order, held in ListBean's goodsOrderItmes list. Like the other
         * nested beans, it holds no reference back to its order.
         */
        public static class GoodsOrderItmesBean {

            /**
             * Item id and parent order id as ints. Nothing checks that orderId matches the
             * ListBean whose list contains the item.
             */
            private int orderItmeId;
            private int orderId;
            /**
             * Goods id, name and picture as raw values. No lookup by goodsId happens here.
             */
            private int goodsId;
            private String goodsName;
            private String goodsPic;
            /**
             * Package id is an Object while the package name is a String. An unset id reads as
             * null.
             */
            private Object packageId;
            private String packageName;
            /**
             * Item count as an int, stored without any link to the parent's orderGoodsCount.
             */
            private int itemNumber;
            /**
             * The original price is an int, the deal price an Object and the total an int. No
             * method multiplies itemNumber by a price; for example, 3 items at 500 may be stored
             * with any total.
             */
            private int goodsOriginalPrice;
            private Object goodsDealPrice;
            private int itemTotalAmount;
            /**
             * User note typed as Object, null when unset.
             */
            private Object itemUserNote;
            /**
             * Item time values as longs with default 0L, in the same Gct and Gmt pattern as the
             * order.
             */
            private long itemGct;
            private long itemGmt;
            /**
             * Kill-detail id typed as Object.
             */
            private Object killDetailId;
            /**
             * Per-item package fee as an Object. The parent's int packageFee is not computed from
             * these.
             */
            private Object packageFee;

            public int getOrderItmeId() {
                return orderItmeId;
            }

            public void setOrderItmeId(int orderItmeId) {
                this.orderItmeId = orderItmeId;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public void setGoodsPic(String goodsPic) {
                this.goodsPic = goodsPic;
            }

            public Object getPackageId() {
                return packageId;
            }

            public void setPackageId(Object packageId) {
                this.packageId = packageId;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public int getItemNumber() {
                return itemNumber;
            }

            public void setItemNumber(int itemNumber) {
                this.itemNumber = itemNumber;
            }

            public int getGoodsOriginalPrice() {
                return goodsOriginalPrice;
            }

            public void setGoodsOriginalPrice(int goodsOriginalPrice) {
                this.goodsOriginalPrice = goodsOriginalPrice;
            }

            public Object getGoodsDealPrice() {
                return goodsDealPrice;
            }

            public void setGoodsDealPrice(Object goodsDealPrice) {
                this.goodsDealPrice = goodsDealPrice;
            }

            public int getItemTotalAmount() {
                return itemTotalAmount;
            }

            public void setItemTotalAmount(int itemTotalAmount) {
                this.itemTotalAmount = itemTotalAmount;
            }

            public Object getItemUserNote() {
                return itemUserNote;
            }

            public void setItemUserNote(Object itemUserNote) {
                this.itemUserNote = itemUserNote;
            }

            public long getItemGct() {
                return itemGct;
            }

            public void setItemGct(long itemGct) {
                this.itemGct = itemGct;
            }

            public long getItemGmt() {
                return itemGmt;
            }

            public void setItemGmt(long itemGmt) {
                this.itemGmt = itemGmt;
            }

            public Object getKillDetailId() {
                return killDetailId;
            }

            public void setKillDetailId(Object killDetailId) {
                this.killDetailId = killDetailId;
            }

            public Object getPackageFee() {
                return packageFee;
            }

            public void setPackageFee(Object packageFee) {
                this.packageFee = packageFee;
            }
        }
    }

    /**
     * Separate holder of six independent String slots, all null until set. Unlike the other beans
     * it has no numeric fields and no nesting.
     */
    public static class StrMapBean {

        /**
         * Each of these Strings is set and read on its own. Nothing requires the numbered slots to
         * be filled in order or to be unique.
         */
        private String receive;
        private String revoke;
        private String first;
        private String second;
        private String third;
        private String fourth;

        public String getReceive() {
            return receive;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }

        public String getRevoke() {
            return revoke;
        }

        public void setRevoke(String revoke) {
            this.revoke = revoke;
        }

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public String getThird() {
            return third;
        }

        public void setThird(String third) {
            this.third = third;
        }

        public String getFourth() {
            return fourth;
        }

        public void setFourth(String fourth) {
            this.fourth = fourth;
        }
    }
}
