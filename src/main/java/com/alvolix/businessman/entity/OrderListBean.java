/*
 * Holds one page of an order listing: counters for the page and the whole result, two page-level
 * string flags, and a list of ListBean orders. Each ListBean carries one order's amounts, times,
 * customer and delivery details, coupon and membership-card data, a StoreInfoBean for the store,
 * and a list of GoodsOrderItmesBean lines. Every type here is a plain holder: fields are set
 * through setters or by reflection, and getters return them unchanged. There is no shared state
 * between instances, no validation, and no required call order. The only values that are not
 * defaults are a few string initializers.
 */
package com.alvolix.businessman.entity;

import com.alvolix.businessman.view.powerrecycle.model.AbsSelect;

import java.util.List;

/**
 * Outer page holder; its own fields describe the page, and each order sits in list as a ListBean.
 * Nothing here checks that curSize matches list.size() or that pageId and pageSize agree with
 * totalCount, so any such check belongs to the caller.
 */
public class OrderListBean {

    /**
     * The four counters are plain ints that start at 0, so a freshly built bean reads as an empty
     * first page until a setter or deserializer fills them in.
     */
    private int totalCount;
    private int pageSize;
    private int pageId;
    private int curSize;
    /**
     * Both page-level flags are strings rather than booleans or ints, so callers compare text.
     * Each stays null until set.
     */
    private String rechageType;
    private String isClose;
    /**
     * Stays null until setList is called or a deserializer assigns it, so code that iterates it
     * must handle null as well as an empty list.
     */
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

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

    public String getRechageType() {
        return rechageType;
    }

    public void setRechageType(String rechageType) {
        this.rechageType = rechageType;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    /**
     * Returns the stored list itself, not a copy. Adding, removing or reordering through the
     * result changes this bean's page too.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here. Passing null puts the bean back to its no-list state.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order. It is a static nested class, so it can be created as new OrderListBean.ListBean()
     * without an outer instance. It inherits whatever AbsSelect declares, and nothing in this
     * class overrides or calls into it.
     */
    public static class ListBean extends AbsSelect{

        /**
         * These ids are ints with default 0, so an unset id and a real id of 0 look the same to
         * callers.
         */
        private int orderId;
        private int storeId;
        private String storeName;
        private int userId;
        private int areaAgentId;
        /**
         * Order state is a bare int. The meaning of each value is not defined in this class, so
         * callers that branch on it must agree on the codes themselves.
         */
        private int orderState;
        private String orderNumber;
        private String orderTitle;
        private String orderNote;
        private int orderGoodsCount;
        /**
         * All money-like fields here are ints, so they hold whole numbers only. Any fractional
         * amount has to be scaled before it is stored. The class never adds them up or checks that
         * one total equals the sum of the others.
         */
        private int orderTotalAmount;
        private int orderPayAmount;
        private int orderGoodsAmount;
        private int orderFreightAmount;
        private int orderAttachAmount;
        private int orderGoodsCostAmount;
        private String orderActiveContent;
        private String orderActiveId;
        private int orderPayDiscostAmount;
        private int orderTransportType;
        /**
         * This is the only order field with a non-null starting value besides the empty-string
         * ones below. getOrderTransportId returns the text "0" until something sets it, and it
         * returns null only if null is set explicitly.
         */
        private String orderTransportId = "0";
        private String orderTransportRunerName;
        private String orderTransportRunerPhone;
        private String orderTransportState;
        private String orderUserAddress;
        private String orderUserName;
        private String orderUserPhone;
        private String orderUserSex;
        /**
         * The coordinates are doubles. Each has two setters, one taking double and one taking int,
         * and both write the same field.
         */
        private double orderUserLat;
        private double orderUserLon;
        private int orderUserUrge;
        /**
         * These times are kept as raw longs with no parsing or unit conversion here. Whatever the
         * source sends is what the getters return, and 0 means unset.
         */
        private long orderUserExpectTime;
        private long orderGct;
        private long orderGmt;
        /**
         * Unlike the long times above, the finish time is kept as text, so comparing or sorting it
         * needs parsing by the caller.
         */
        private String orderFinshTime;
        private int orderExceptionState;
        private int orderDistance;
        private int orderWeight;
        private int orderRefundState;
        private String orderPayRemark;
        private long orderPayTime;
        private int orderTranspoetAmount;
        private int orderStoreAmount;
        private int orderAgentAdmount;
        private int orderAdminAmount;
        private String orderSettlementDate;
        /**
         * The nested store object is separate from the storeId and storeName fields of this order.
         * Setting one does not update the other, and the object is null until assigned.
         */
        private StoreInfoBean storeInfo;
        private int couponReduceMoney;
        private float orderExpressId;
        private String orderExpressNo;
        private int orderStationAmount;

        private String stationId;

        private  long expectTime;
        private  String orderMark;
        private  int orderBespeak;
        private String orderIsEvaluate ;
        private int orderIsNative ;
        private String touchId;
        private int packageFee;
        private String agentUserName;

        /**
         * This single string is a different field from the goodsOrderItmes list declared below.
         * The two are never derived from each other, so one can be filled while the other is null.
         */
        private String goodsOrderItme ;

        private String qccode_img ;
        private String mfoyouUser ;
        private String storeStr;


        /**
         * The item lines of this order as GoodsOrderItmesBean objects. It is null until assigned,
         * and the getter and setter share the reference without copying.
         */
        private List<GoodsOrderItmesBean> goodsOrderItmes;
        /**
         * Starts as "" rather than null, so getOrderUserExpectDate can be concatenated or measured
         * without a null check unless someone sets null.
         */
        private String orderUserExpectDate = "";
        /**
         * Both of these flags start false. Unlike the other fields, they have boolean accessors
         * named isExpanded()/setExpanded() and isShowInfo()/setShowInfo(), so JavaBeans
         * introspection sees the properties "expanded" and "showInfo" while field-based tools see
         * "isExpanded" and "isShowInfo".
         */
        private boolean isExpanded;


        private boolean isShowInfo;

        /**
         * Reads the isShowInfo field. The accessor name drops the "is" prefix from the bean
         * property name, as the JavaBeans boolean convention does.
         */
        public boolean isShowInfo() {
            return isShowInfo;
        }

        /**
         * The parameter name differs from the field name, so the plain assignment writes the field
         * without needing this.
         */
        public void setShowInfo(boolean showInfo) {
            isShowInfo = showInfo;
        }

        /**
         * Both amounts are explicitly initialized to 0, which matches the int default. A missing
         * value and a real 0 therefore read the same.
         */
        private int agent_separate_amount = 0;
        private int orderEstimateAmount = 0;

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        /**
         * Returns "" for a new bean because of the field initializer. It returns null only if a
         * null has been set.
         */
        public String getOrderUserExpectDate() {
            return orderUserExpectDate;
        }

        public void setOrderUserExpectDate(String orderUserExpectDate) {
            this.orderUserExpectDate = orderUserExpectDate;
        }
        /**
         * Other platform charges come as one string. This class does not parse it into amounts, so
         * any breakdown is left to the reader of the value.
         */
        private String platformOtherChargesDetails;

        public String getPlatformOtherChargesDetails() {
            return platformOtherChargesDetails;
        }

        public void setPlatformOtherChargesDetails(String platformOtherChargesDetails) {
            this.platformOtherChargesDetails = platformOtherChargesDetails;
        }

        /**
         * Reads merchantNumber, the same field that getMerchantNumber reads. The underscore and
         * camel-case accessor pairs are two views of one value: JavaBeans sees the properties
         * "merchant_number" and "merchantNumber", and both map to the single field.
         */
        public String getMerchant_number() {
            return merchantNumber;
        }

        /**
         * Writes the shared merchantNumber field. After setMerchant_number("A"),
         * getMerchantNumber() also returns "A", and the reverse holds too.
         */
        public void setMerchant_number(String merchantNumber) {
            this.merchantNumber = merchantNumber;
        }

        public int getAgent_separate_amount() {
            return agent_separate_amount;
        }

        public void setAgent_separate_amount(int agent_separate_amount) {
            this.agent_separate_amount = agent_separate_amount;
        }

        public int getOrderEstimateAmount() {
            return orderEstimateAmount;
        }

        public void setOrderEstimateAmount(int orderEstimateAmount) {
            this.orderEstimateAmount = orderEstimateAmount;
        }

        /**
         * This is the double overload. A double, float or long argument resolves here, since a
         * long cannot narrow to int implicitly. For example, setOrderUserLon(120L) picks this
         * method and stores 120.0.
         */
        public void setOrderUserLon(double orderUserLon) {
            this.orderUserLon = orderUserLon;
        }

        /**
         * The refund number is a plain string with no link to orderRefundState. Setting one never
         * changes the other.
         */
        private String refundNumber ;

        public String getRefundNumber() {
            return refundNumber;
        }

        public void setRefundNumber(String refundNumber) {
            this.refundNumber = refundNumber;
        }

        /**
         * A snake_case field with matching snake_case accessors, so the bean property name and the
         * field name are both "advertise_state".
         */
        private int advertise_state;

        public int getAdvertise_state() {
            return advertise_state;
        }

        public void setAdvertise_state(int advertise_state) {
            this.advertise_state = advertise_state;
        }

        /**
         * Both start as "". Their getters return non-null text until null is set, so display code
         * can use them directly.
         */
        private String serialNumber ="";
        private String commodityName ="";

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }


        /**
         * Kept as a string, so any leading zeros or letters in the value are preserved as sent.
         */
        private String  meal_code;

        public String getMeal_code() {
            return meal_code;
        }

        public void setMeal_code(String meal_code) {
            this.meal_code = meal_code;
        }

        /**
         * Explicitly 0, the same as the int default. It is not tied to orderActiveContent or
         * orderActiveId, which are strings set on their own.
         */
        private int orderActiveAmount = 0;

        public int getOrderActiveAmount() {
            return orderActiveAmount;
        }

        public void setOrderActiveAmount(int orderActiveAmount) {
            this.orderActiveAmount = orderActiveAmount;
        }

        private String merchantNumber;

        public String getMerchantNumber() {
            return merchantNumber;
        }

        public void setMerchantNumber(String merchantNumber) {
            this.merchantNumber = merchantNumber;
        }

        /**
         * The card bought with this order (its price is paid within the order) and the card
         * balance used on it; either is null when the order has none.
         */
        private MembershipCardUseRecordLog membershipCardUseRecordLog;
        private MembershipCardUseRecord membershipCardUseRecord;
        /**
         * Platform coupon: type 1 is a gift (commodityName names it), 2 and 3 take
         * couponDeductionAmount (fen) off.
         */
        private int couponPromotionType;
        private int couponDeductionAmount;
        /**
         * Store coupon: type "10" is a voucher worth storeCouponAmount (fen).
         */
        private String storeCouponActiveType;
        private int storeCouponAmount;

        /**
         * These six fields have getters only and no setters in this class, so through its own API
         * they stay null or 0 unless a reflection-based filler assigns them directly.
         */
        public MembershipCardUseRecordLog getMembershipCardUseRecordLog() {
            return membershipCardUseRecordLog;
        }

        public MembershipCardUseRecord getMembershipCardUseRecord() {
            return membershipCardUseRecord;
        }

        /**
         * Returns 0 when nothing has set the field. The coupon type rules noted on the field do
         * not cover 0, so callers must treat 0 as no known type.
         */
        public int getCouponPromotionType() {
            return couponPromotionType;
        }

        public int getCouponDeductionAmount() {
            return couponDeductionAmount;
        }

        /**
         * Compared as text, so a caller must test "10" as a string, for example
         * "10".equals(getStoreCouponActiveType()), which also handles null without throwing.
         */
        public String getStoreCouponActiveType() {
            return storeCouponActiveType;
        }

        public int getStoreCouponAmount() {
            return storeCouponAmount;
        }

        /**
         * The field name starts with an upper-case L, but its accessors are getLauTimeDifference
         * and setLauTimeDifference. JavaBeans therefore reports the property as
         * "lauTimeDifference", while field-based tools use "LauTimeDifference".
         */
        private long LauTimeDifference  ;

        public long getLauTimeDifference() {
            return LauTimeDifference;
        }

        /**
         * The parameter is lower-case and the field is upper-case, so they are different names and
         * the unqualified assignment reaches the field.
         */
        public void setLauTimeDifference(long lauTimeDifference) {
            LauTimeDifference = lauTimeDifference;
        }

        /**
         * The double overload of the latitude setter. Non-int numeric arguments such as 30.25 or
         * 30L resolve here and are stored as double.
         */
        public void setOrderUserLat(double orderUserLat) {
            this.orderUserLat = orderUserLat;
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

        public String getOrderActiveContent() {
            return orderActiveContent;
        }

        public void setOrderActiveContent(String orderActiveContent) {
            this.orderActiveContent = orderActiveContent;
        }

        public String getOrderActiveId() {
            return orderActiveId;
        }

        public void setOrderActiveId(String orderActiveId) {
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

        /**
         * Returns "0" for a bean that was never given a transport id, because of the field
         * initializer. A caller testing for null will not detect the unset case.
         */
        public String getOrderTransportId() {
            return orderTransportId;
        }

        public void setOrderTransportId(String orderTransportId) {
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

        public String getOrderTransportState() {
            return orderTransportState;
        }

        public void setOrderTransportState(String orderTransportState) {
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

        public String getOrderUserSex() {
            return orderUserSex;
        }

        public void setOrderUserSex(String orderUserSex) {
            this.orderUserSex = orderUserSex;
        }

        public double getOrderUserLat() {
            return orderUserLat;
        }

        /**
         * The int overload. setOrderUserLat(30) picks this method as the exact match and widens to
         * store 30.0, the same result as the double overload would give.
         */
        public void setOrderUserLat(int orderUserLat) {
            this.orderUserLat = orderUserLat;
        }

        public double getOrderUserLon() {
            return orderUserLon;
        }

        /**
         * The int overload for longitude. An int such as 120 widens to 120.0 in the double field,
         * so the getter returns a double whichever setter was used.
         */
        public void setOrderUserLon(int orderUserLon) {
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

        public String getOrderFinshTime() {
            return orderFinshTime;
        }

        public void setOrderFinshTime(String orderFinshTime) {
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

        public String getOrderSettlementDate() {
            return orderSettlementDate;
        }

        public void setOrderSettlementDate(String orderSettlementDate) {
            this.orderSettlementDate = orderSettlementDate;
        }

        /**
         * Reads and writes the id as a float, unlike the other ids in this class, so callers that
         * need an int or string must convert it.
         */
        public float getOrderExpressId() {
            return orderExpressId;
        }

        public void setOrderExpressId(float orderExpressId) {
            this.orderExpressId = orderExpressId;
        }

        public String getOrderExpressNo() {
            return orderExpressNo;
        }

        public void setOrderExpressNo(String orderExpressNo) {
            this.orderExpressNo = orderExpressNo;
        }

        public int getOrderStationAmount() {
            return orderStationAmount;
        }

        public void setOrderStationAmount(int orderStationAmount) {
            this.orderStationAmount = orderStationAmount;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public long getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(long expectTime) {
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

        public String getOrderIsEvaluate() {
            return orderIsEvaluate;
        }

        public void setOrderIsEvaluate(String orderIsEvaluate) {
            this.orderIsEvaluate = orderIsEvaluate;
        }

        public int getOrderIsNative() {
            return orderIsNative;
        }

        public void setOrderIsNative(int orderIsNative) {
            this.orderIsNative = orderIsNative;
        }

        public String getTouchId() {
            return touchId;
        }

        public void setTouchId(String touchId) {
            this.touchId = touchId;
        }

        /**
         * The order-level packaging fee is an int, while GoodsOrderItmesBean keeps its own
         * packageFee as a String. The two are never converted or summed here.
         */
        public int getPackageFee() {
            return packageFee;
        }

        public void setPackageFee(int packageFee) {
            this.packageFee = packageFee;
        }

        public int getCouponReduceMoney() {
            return couponReduceMoney;
        }

        public void setCouponReduceMoney(int couponReduceMoney) {
            this.couponReduceMoney = couponReduceMoney;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public void setAgentUserName(String agentUserName) {
            this.agentUserName = agentUserName;
        }

        /**
         * Returns the single string form of the item data. It is not built from
         * getGoodsOrderItmes, so it can be null while the list is populated.
         */
        public String getGoodsOrderItme() {
            return goodsOrderItme;
        }

        public void setGoodsOrderItme(String goodsOrderItme) {
            this.goodsOrderItme = goodsOrderItme;
        }

        public String getQccode_img() {
            return qccode_img;
        }

        public void setQccode_img(String qccode_img) {
            this.qccode_img = qccode_img;
        }

        public String getMfoyouUser() {
            return mfoyouUser;
        }

        public void setMfoyouUser(String mfoyouUser) {
            this.mfoyouUser = mfoyouUser;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        /**
         * Reads this order's storeStr, which is separate from StoreInfoBean's storestr (lower-case
         * s). The two fields are never synchronized.
         */
        public String getStoreStr() {
            return storeStr;
        }

        public void setStoreStr(String storeStr) {
            this.storeStr = storeStr;
        }

        /**
         * Returns the live item list, not a copy. Changes through the result affect this order
         * directly, and the result is null until the list is set.
         */
        public List<GoodsOrderItmesBean> getGoodsOrderItmes() {
            return goodsOrderItmes;
        }

        /**
         * Stores the given list by reference. Passing null clears the items without touching the
         * goodsOrderItme string.
         */
        public void setGoodsOrderItmes(List<GoodsOrderItmesBean> goodsOrderItmes) {
            this.goodsOrderItmes = goodsOrderItmes;
        }

        /**
         * One line item of an order, as a static nested class that needs no enclosing instance.
         * Its orderId is a separate copy and is not checked against the parent ListBean's orderId.
         */
        public static class GoodsOrderItmesBean {

            private int orderItmeId;
            private int orderId;
            private int goodsId;
            private String goodsName;
            private String goodsPic;
            private String packageId;
            private String packageName;
            private int itemNumber;
            /**
             * The price fields mix types: the original price and both totals are ints, while the
             * deal price is a String. Comparing or summing them needs the caller to parse
             * goodsDealPrice first.
             */
            private int goodsOriginalPrice;
            private String goodsDealPrice;
            private int itemTotalAmount;
            private String itemUserNote;
            private long itemGct;
            private long itemGmt;
            private String killDetailId;
            /**
             * The per-item packaging fee is a String here but an int on ListBean, so adding items'
             * fees to the order's fee needs parsing and a plan for null or non-numeric text.
             */
            private String packageFee;
            private int packageDiscountId;
            private int discountId;
            private int realityTotalAmount;
            /**
             * Starts as "", so getGoodsAttribute returns non-null text unless null is set
             * explicitly.
             */
            private String goodsAttribute ="";

            public String getGoodsAttribute() {
                return goodsAttribute;
            }

            public void setGoodsAttribute(String goodsAttribute) {
                this.goodsAttribute = goodsAttribute;
            }

            public int getRealityTotalAmount() {
                return realityTotalAmount;
            }

            public void setRealityTotalAmount(int realityTotalAmount) {
                this.realityTotalAmount = realityTotalAmount;
            }

            public int getDiscountId() {
                return discountId;
            }

            public void setDiscountId(int discountId) {
                this.discountId = discountId;
            }

            public int getPackageDiscountId() {
                return packageDiscountId;
            }

            public void setPackageDiscountId(int packageDiscountId) {
                this.packageDiscountId = packageDiscountId;
            }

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

            public String getPackageId() {
                return packageId;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            /**
             * The quantity is an int with default 0. Nothing here multiplies it by a price or
             * checks it against itemTotalAmount.
             */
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

            public String getGoodsDealPrice() {
                return goodsDealPrice;
            }

            public void setGoodsDealPrice(String goodsDealPrice) {
                this.goodsDealPrice = goodsDealPrice;
            }

            public int getItemTotalAmount() {
                return itemTotalAmount;
            }

            public void setItemTotalAmount(int itemTotalAmount) {
                this.itemTotalAmount = itemTotalAmount;
            }

            public String getItemUserNote() {
                return itemUserNote;
            }

            public void setItemUserNote(String itemUserNote) {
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

            public String getKillDetailId() {
                return killDetailId;
            }

            public void setKillDetailId(String killDetailId) {
                this.killDetailId = killDetailId;
            }

            /**
             * Returns the fee as raw text, possibly null, with no numeric conversion.
             */
            public String getPackageFee() {
                return packageFee;
            }

            public void setPackageFee(String packageFee) {
                this.packageFee = packageFee;
            }
        }

        /**
         * Store details nested in an order. It is a static nested class with fields and accessors
         * only, and nothing here links its values back to the owning order.
         */
        public static class StoreInfoBean {

            /**
             * Independent of ListBean.storeId. A mismatch between the two is not detected anywhere
             * in this class.
             */
            private int storeId;
            private String storeType;
            private String storeTypeName;
            private String storeSubjectType;
            private int storePersonalAuth;
            private int storeEnterpriseAuth;
            private int storeLeve;
            private String storeSubjectInfo;
            private String storeName;
            private String storeSummary;
            private String storeLogo;
            private String storeProvince;
            private String storeCity;
            private String storeCounty;
            private String storeAddress;
            private String storeContacts;
            private String storePhone;
            /**
             * Store coordinates are doubles with double setters only, unlike the order
             * coordinates, which also have int overloads.
             */
            private double storeLocalLon;
            private double storeLocalLat;
            private int storeAutoReceipt;
            private int storeAuditState;
            private long storeOverdueTime;
            private long storeOpenTime;
            private int storeOpenState;
            private int storeCurrentOpenState;
            private int storeWeightScore;
            private int storeAutoDispatch;
            private String storeDefaultDispatchTearm;
            private int storeSaleCount;
            private int storeAgentId;
            private long storeGct;
            private long storeGmt;
            private int storeSettlementDelay;
            /**
             * The settlement account details are plain strings, stored and returned exactly as
             * given, with no format checks.
             */
            private String storeSettlementType;
            private String storeSettlementAccountNumber;
            private String storeSettlementAccountName;
            private String storeSettlementAccountBank;
            private int storeTotalScore;
            private int storeTotalCommentCount;
            private int storeTotalOrderCount;
            private int storeBasicFreight;
            private int storeMaxDeliveryDistance;
            private int storePercentage;
            private String storePrinterNumber;
            private String storeLoginNumber;
            private String storeInvitedTime;
            private int storeReject;
            private int storeMinGoodsAmount;
            private int storeFreeFreightAmount;
            private int storeStationId;
            private String storePics;
            private String storeNotice;
            private int storeIsKillOpen;
            private String storeKillEndtime;
            private String storeBanner;

            /**
             * The distance is kept as text, separate from the order's int orderDistance field. The
             * two are not converted into each other.
             */
            private String distance ;

            private String mfoyouStoreActive ;

            private String opens ;
            private String stationName;

            private String storeSortKey ;
            private int storeCatchOnStoreSelf ;
            private int storeShowType ;
            private String storestr;
            /**
             * This is a separate field from OrderListBean.isClose on the page holder. Setting one
             * has no effect on the other.
             */
            private String isClose ;
            /**
             * The snake_case fields here use matching snake_case accessors, so their bean property
             * names equal their field names.
             */
            private int canteen_id ;

            private int school_id ;

            private String canteen_name ;

            private String school_name ;

            private String store_code ;

            private String store_delivery_status ;

            private int store_invite_status ;

            /**
             * Reads store_sweep_code, which is declared a few lines below. Instance methods may
             * use fields declared later in the class body.
             */
            public int getStore_sweep_code() {
                return store_sweep_code;
            }

            public void setStore_sweep_code(int store_sweep_code) {
                this.store_sweep_code = store_sweep_code;
            }

            /**
             * A plain int with default 0, so an absent value reads as 0.
             */
            private int store_sweep_code ;

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getStoreType() {
                return storeType;
            }

            public void setStoreType(String storeType) {
                this.storeType = storeType;
            }

            public String getStoreTypeName() {
                return storeTypeName;
            }

            public void setStoreTypeName(String storeTypeName) {
                this.storeTypeName = storeTypeName;
            }

            public String getStoreSubjectType() {
                return storeSubjectType;
            }

            public void setStoreSubjectType(String storeSubjectType) {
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

            public String getStoreSubjectInfo() {
                return storeSubjectInfo;
            }

            public void setStoreSubjectInfo(String storeSubjectInfo) {
                this.storeSubjectInfo = storeSubjectInfo;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreSummary() {
                return storeSummary;
            }

            public void setStoreSummary(String storeSummary) {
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

            public String getStoreContacts() {
                return storeContacts;
            }

            public void setStoreContacts(String storeContacts) {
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

            public String getStoreDefaultDispatchTearm() {
                return storeDefaultDispatchTearm;
            }

            public void setStoreDefaultDispatchTearm(String storeDefaultDispatchTearm) {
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

            public String getStoreSettlementType() {
                return storeSettlementType;
            }

            public void setStoreSettlementType(String storeSettlementType) {
                this.storeSettlementType = storeSettlementType;
            }

            public String getStoreSettlementAccountNumber() {
                return storeSettlementAccountNumber;
            }

            public void setStoreSettlementAccountNumber(String storeSettlementAccountNumber) {
                this.storeSettlementAccountNumber = storeSettlementAccountNumber;
            }

            public String getStoreSettlementAccountName() {
                return storeSettlementAccountName;
            }

            public void setStoreSettlementAccountName(String storeSettlementAccountName) {
                this.storeSettlementAccountName = storeSettlementAccountName;
            }

            public String getStoreSettlementAccountBank() {
                return storeSettlementAccountBank;
            }

            public void setStoreSettlementAccountBank(String storeSettlementAccountBank) {
                this.storeSettlementAccountBank = storeSettlementAccountBank;
            }

            public int getStoreTotalScore() {
                return storeTotalScore;
            }

            public void setStoreTotalScore(int storeTotalScore) {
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

            public String getStoreInvitedTime() {
                return storeInvitedTime;
            }

            public void setStoreInvitedTime(String storeInvitedTime) {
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

            public String getStoreKillEndtime() {
                return storeKillEndtime;
            }

            public void setStoreKillEndtime(String storeKillEndtime) {
                this.storeKillEndtime = storeKillEndtime;
            }

            public String getStoreBanner() {
                return storeBanner;
            }

            public void setStoreBanner(String storeBanner) {
                this.storeBanner = storeBanner;
            }

            /**
             * Accessor for the lower-case storestr field. The JavaBeans property name is
             * "storestr", which is distinct from ListBean's "storeStr" property.
             */
            public String getStorestr() {
                return storestr;
            }

            public void setStorestr(String storestr) {
                this.storestr = storestr;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getMfoyouStoreActive() {
                return mfoyouStoreActive;
            }

            public void setMfoyouStoreActive(String mfoyouStoreActive) {
                this.mfoyouStoreActive = mfoyouStoreActive;
            }

            public String getOpens() {
                return opens;
            }

            public void setOpens(String opens) {
                this.opens = opens;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getStoreSortKey() {
                return storeSortKey;
            }

            public void setStoreSortKey(String storeSortKey) {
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

            /**
             * Returns this store's own isClose text, not the page-level value of the same name.
             */
            public String getIsClose() {
                return isClose;
            }

            public void setIsClose(String isClose) {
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

            /**
             * Unlike store_delivery_status, which is a String, this status is an int. Callers
             * compare it numerically, and an unset value reads as 0.
             */
            public int getStore_invite_status() {
                return store_invite_status;
            }

            public void setStore_invite_status(int store_invite_status) {
                this.store_invite_status = store_invite_status;
            }
        }
    }
}
