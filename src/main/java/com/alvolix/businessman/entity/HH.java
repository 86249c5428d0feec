/*
 * Holds one nested, mutable value tree of plain properties that other code fills through setters
 * and reads back through getters; no member here computes, validates or converts anything. The
 * top-level object carries an int status, a String message and one DataBean. The DataBean carries
 * four int paging counters, several Object-typed slots, a StrMapBean and a List of ListBean
 * entries. Each ListBean in turn owns one StoreInfoBean and a List of GoodsOrderItmesBean. Because
 * every nested class is static and none declares a constructor, each can be built on its own with
 * new and filled in any order; no setter depends on another having run first.
 */
package com.alvolix.businessman.entity;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-arg one exists and a fresh instance starts with
 * status 0, message null and data null. It also overrides neither equals nor hashCode, so two
 * instances holding identical values still compare unequal and hash by identity.
 */
public class HH {

    /**
     * A primitive int that starts at 0, so a reader cannot tell a status that was never set from
     * one that was explicitly set to 0.
     */
    private int status;
    /**
     * Stays null until setMessage is called, and setMessage(null) stores null again; callers must
     * check for null before calling String methods on the result.
     */
    private String message;
    /**
     * Null on a new instance; any chain such as getData().getList() throws NullPointerException
     * unless data was set first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataBean reference itself, so changes made through the returned object
     * show up in this instance as well.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, null included, without copying it; the caller and this
     * instance then share one DataBean, and a later setData replaces it entirely.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it needs no enclosing HH and can be created directly as new HH.DataBean(). All
     * its reference fields, including list and strMap, start null, and all four int counters start
     * at 0.
     */
    public static class DataBean {

        /**
         * The four paging ints are independent: no code here relates curSize, totalCount, pageSize
         * and pageId to each other or to list.size(). For example, setting pageSize to 20 and then
         * storing a list of 5 entries leaves curSize at whatever was last set, 0 by default.
         * Negative values are stored unchanged.
         */
        private int curSize;
        private int totalCount;
        private int pageSize;
        private int pageId;
        /**
         * The Object-typed fields accept any value or null. Code reading them must test with
         * instanceof or cast, and a cast to the wrong type throws ClassCastException at the read
         * site, not here.
         */
        private Object rechageType;
        private Object isClose;
        private Object exclUrl;
        /**
         * Typed as plain Object, not java.util.Map, and kept separate from strMap; writing one
         * never touches the other.
         */
        private Object map;
        /**
         * Null until set; StrMapBean is a separate static class, so its six String slots are only
         * reachable through this reference once it is assigned.
         */
        private StrMapBean strMap;
        /**
         * Null and an empty list are different states here. A new DataBean returns null from
         * getList, so loops over it must check for null first.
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

        /**
         * Under JavaBeans naming the property exposed by this getter is rechageType, spelled
         * exactly as the field; tools that map properties by accessor name use that spelling.
         */
        public Object getRechageType() {
            return rechageType;
        }

        public void setRechageType(Object rechageType) {
            this.rechageType = rechageType;
        }

        /**
         * Because the return type is Object and not boolean, the is-prefix convention does not
         * apply. The property derived from getIsClose/setIsClose is named isClose.
         */
        public Object getIsClose() {
            return isClose;
        }

        public void setIsClose(Object isClose) {
            this.isClose = isClose;
        }

        public Object getExclUrl() {
            return exclUrl;
        }

        public void setExclUrl(Object exclUrl) {
            this.exclUrl = exclUrl;
        }

        /**
         * Returns whatever was stored, which need not be a Map; callers must check the runtime
         * type before treating it as one.
         */
        public Object getMap() {
            return map;
        }

        public void setMap(Object map) {
            this.map = map;
        }

        public StrMapBean getStrMap() {
            return strMap;
        }

        public void setStrMap(StrMapBean strMap) {
            this.strMap = strMap;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries through the result
         * changes this DataBean's content directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list object itself. If the caller later clears or modifies that list,
         * the change is visible through getList, and an unmodifiable list passed here stays
         * unmodifiable.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of DataBean.list, with a new instance obtained as new HH.DataBean.ListBean().
         * It mixes primitive fields that default to 0 or 0.0, String fields that default to null,
         * many Object slots, one StoreInfoBean and one List of GoodsOrderItmesBean, all
         * independent of one another.
         */
        public static class ListBean {

            /**
             * The int identifiers default to 0, and nothing here keeps them consistent with the
             * same-named fields in storeInfo or in the item list.
             */
            private int orderId;
            private int storeId;
            private String storeName;
            private int areaAgentId;
            private int userId;
            private int orderState;
            /**
             * A String kept apart from the int orderId; setting one never derives or updates the
             * other.
             */
            private String orderNumber;
            private String orderTitle;
            private Object orderNote;
            /**
             * orderGoodsCount is not tied to goodsOrderItmes.size(). A list of 3 items with this
             * count left at its default still reports 0.
             */
            private int orderGoodsCount;
            /**
             * The amount fields from here on are all int, so they hold only whole numbers. Callers
             * that add them together can overflow silently: Integer.MAX_VALUE + 1 wraps to
             * -2147483648 under Java int arithmetic.
             */
            private int orderEstimateAmount;
            private int orderSumAmount;
            /**
             * orderSumAmount, orderTotalAmount, orderPayAmount and orderGoodsAmount are stored
             * separately. No method here sums goods, freight and attach amounts into a total, so
             * each must be set explicitly.
             */
            private int orderTotalAmount;
            private int orderPayAmount;
            private int orderGoodsAmount;
            private int orderFreightAmount;
            private int orderAttachAmount;
            private int orderGoodsCostAmount;
            /**
             * The active fields mix types: the amount is int, while content, id and type are
             * Object and may hold anything, including null.
             */
            private Object orderActiveContent;
            private int orderActiveAmount;
            private Object orderActiveId;
            private Object orderActiveType;
            /**
             * Set and read on its own; nothing here subtracts it from orderPayAmount or any other
             * amount.
             */
            private int orderPayDiscostAmount;
            /**
             * All five transport fields are Object, so even the id and state carry no numeric type
             * here and must be checked before use.
             */
            private Object orderTransportType;
            private Object orderTransportId;
            private Object orderTransportRunerName;
            private Object orderTransportRunerPhone;
            private Object orderTransportState;
            /**
             * The three contact fields are Strings that start null; orderUserSex beside them is
             * Object and needs a type check before use.
             */
            private String orderUserAddress;
            private String orderUserName;
            private String orderUserPhone;
            private Object orderUserSex;
            /**
             * Doubles that default to 0.0, so an unset position reads as 0.0, 0.0, the same as a
             * stored zero coordinate. The latitude is declared before the longitude here, the
             * reverse of StoreInfoBean's order, so copy values between the classes by setter name
             * and not by position.
             */
            private double orderUserLat;
            private double orderUserLon;
            private int orderUserUrge;
            /**
             * A long kept separately from the String orderUserExpectDate on the next line; neither
             * is computed from the other.
             */
            private long orderUserExpectTime;
            private String orderUserExpectDate;
            /**
             * Both are long and default to 0; nothing here orders them or checks that one is not
             * earlier than the other.
             */
            private long orderGct;
            private long orderGmt;
            /**
             * Unlike the long time fields around it, this one is Object and starts null rather
             * than 0.
             */
            private Object orderFinshTime;
            /**
             * The three state ints that follow all default to 0, and no constant set here limits
             * what values they may take.
             */
            private int orderExceptionState;
            private int orderDistance;
            private int orderWeight;
            private int orderRefundState;
            private String orderPayRemark;
            /**
             * A long that defaults to 0; it is stored independently of orderPayRemark and
             * payNumber.
             */
            private long orderPayTime;
            /**
             * The four per-party int amounts are stored separately. Nothing checks that they add
             * up to orderPayAmount; for example 300 + 200 + 100 + 50 is accepted against any pay
             * amount.
             */
            private int orderTranspoetAmount;
            private int orderStoreAmount;
            private int orderAgentAdmount;
            private int orderAdminAmount;
            /**
             * Settlement date, express id and express number are Object, so even a value that
             * looks like a number may arrive here as any type.
             */
            private Object orderSettlementDate;
            private Object orderExpressId;
            private Object orderExpressNo;
            /**
             * orderStationAmount is independent of the snake-case station_amount declared further
             * down; setting one leaves the other unchanged.
             */
            private int orderStationAmount;
            private int stationId;
            private Object expectTime;
            private Object orderMark;
            /**
             * A plain int defaulting to 0; whatever encoding callers use for it is not enforced
             * here.
             */
            private int orderBespeak;
            private Object orderIsEvaluate;
            private int orderIsNative;
            private Object touchId;
            /**
             * An int here, while GoodsOrderItmesBean.packageFee is Object. Moving a value between
             * them needs an explicit conversion, and a null from the item side cannot be unboxed
             * into this int.
             */
            private int packageFee;
            /**
             * For accessors spelled with underscores, such as getAdvertise_state, JavaBeans
             * introspection lowercases only the first letter, so the property name keeps the
             * underscore as advertise_state.
             */
            private int advertise_state;
            private int couponReduceMoney;
            private Object cupboard_state;
            /**
             * An Object slot distinct from the goodsOrderItmes list; setting this one never fills,
             * replaces or clears the list.
             */
            private Object goodsOrderItme;
            private Object qccode_img;
            private Object cupboard_img;
            /**
             * meal_code is a String while the QR and cupboard image fields around it are Object,
             * so only this one can be read without a type check.
             */
            private String meal_code;
            private Object payType;
            /**
             * separateSum is int and separateFinishTime is Object; nothing here sets the finish
             * time when the sum changes.
             */
            private int separateSum;
            private Object separateFinishTime;
            /**
             * These snake-case amounts sit beside camelCase counterparts such as orderStoreAmount.
             * Each pair is two separate fields, and nothing copies or compares them.
             */
            private int agent_amount;
            private int agent_separate_amount;
            private int station_amount;
            private int runner_amount;
            private int store_amount;
            /**
             * Defaults to 0 like the other int flags, which makes an unset status
             * indistinguishable from one stored as 0.
             */
            private int arrival_status;
            private int payServiceFee;
            /**
             * An int, whereas refundNumber, payNumber and merchantNumber are Strings; leading
             * zeros survive only in the String fields.
             */
            private int serialNumber;
            private String refundNumber;
            private String payNumber;
            private String merchantNumber;
            /**
             * These three int ids are separate from StoreInfoBean's school_id and canteen_id; a
             * mismatch between the two objects is not detected here.
             */
            private int schoolId;
            private int buildingId;
            private int canteenId;
            private Object orderSettlementType;
            /**
             * The details String and the amount int are set independently, so the amount is not
             * parsed from the details text.
             */
            private String platformOtherChargesDetails;
            private int platformOtherChargesAmount;
            /**
             * serviceOrder, mfoyouWorker and mfoyouUser are untyped Object slots; any structure
             * they hold is unknown to this class.
             */
            private Object serviceOrder;
            private Object mfoyouWorker;
            private Object mfoyouUser;
            /**
             * Null until set; its own storeId and storeName are separate from this ListBean's
             * storeId and storeName.
             */
            private StoreInfoBean storeInfo;
            /**
             * storeStr here and storestr in StoreInfoBean differ in case and live in different
             * classes, so they are two unrelated properties.
             */
            private Object storeStr;
            private Object serviceOrderPickupContactName;
            private Object saveMealStrQR;
            /**
             * Null until set, which differs from an empty list; code that iterates it must check
             * for null first.
             */
            private List<GoodsOrderItmesBean> goodsOrderItmes;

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

            public Object getOrderActiveType() {
                return orderActiveType;
            }

            public void setOrderActiveType(Object orderActiveType) {
                this.orderActiveType = orderActiveType;
            }

            public int getOrderPayDiscostAmount() {
                return orderPayDiscostAmount;
            }

            public void setOrderPayDiscostAmount(int orderPayDiscostAmount) {
                this.orderPayDiscostAmount = orderPayDiscostAmount;
            }

            public Object getOrderTransportType() {
                return orderTransportType;
            }

            public void setOrderTransportType(Object orderTransportType) {
                this.orderTransportType = orderTransportType;
            }

            public Object getOrderTransportId() {
                return orderTransportId;
            }

            public void setOrderTransportId(Object orderTransportId) {
                this.orderTransportId = orderTransportId;
            }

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

            public Object getOrderTransportState() {
                return orderTransportState;
            }

            public void setOrderTransportState(Object orderTransportState) {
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

            /**
             * Returns the stored double unchanged; an unset value reads as 0.0.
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

            /**
             * Returns the raw long; this class never formats it or relates it to
             * orderUserExpectDate.
             */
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

            public Object getOrderSettlementDate() {
                return orderSettlementDate;
            }

            public void setOrderSettlementDate(Object orderSettlementDate) {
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

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public int getBuildingId() {
                return buildingId;
            }

            public void setBuildingId(int buildingId) {
                this.buildingId = buildingId;
            }

            public int getCanteenId() {
                return canteenId;
            }

            public void setCanteenId(int canteenId) {
                this.canteenId = canteenId;
            }

            public Object getOrderSettlementType() {
                return orderSettlementType;
            }

            public void setOrderSettlementType(Object orderSettlementType) {
                this.orderSettlementType = orderSettlementType;
            }

            public String getPlatformOtherChargesDetails() {
                return platformOtherChargesDetails;
            }

            public void setPlatformOtherChargesDetails(String platformOtherChargesDetails) {
                this.platformOtherChargesDetails = platformOtherChargesDetails;
            }

            public int getPlatformOtherChargesAmount() {
                return platformOtherChargesAmount;
            }

            public void setPlatformOtherChargesAmount(int platformOtherChargesAmount) {
                this.platformOtherChargesAmount = platformOtherChargesAmount;
            }

            public Object getServiceOrder() {
                return serviceOrder;
            }

            public void setServiceOrder(Object serviceOrder) {
                this.serviceOrder = serviceOrder;
            }

            public Object getMfoyouWorker() {
                return mfoyouWorker;
            }

            public void setMfoyouWorker(Object mfoyouWorker) {
                this.mfoyouWorker = mfoyouWorker;
            }

            public Object getMfoyouUser() {
                return mfoyouUser;
            }

            public void setMfoyouUser(Object mfoyouUser) {
                this.mfoyouUser = mfoyouUser;
            }

            /**
             * Returns the shared StoreInfoBean, so a change made through it alters the store data
             * seen by every holder of this ListBean.
             */
            public StoreInfoBean getStoreInfo() {
                return storeInfo;
            }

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

            /**
             * Returns the live list; adding an item through it changes this ListBean but leaves
             * orderGoodsCount as it was.
             */
            public List<GoodsOrderItmesBean> getGoodsOrderItmes() {
                return goodsOrderItmes;
            }

            /**
             * Keeps the caller's list object without copying, so later changes the caller makes to
             * that list show up here.
             */
            public void setGoodsOrderItmes(List<GoodsOrderItmesBean> goodsOrderItmes) {
                this.goodsOrderItmes = goodsOrderItmes;
            }

            /**
             * Static, so it can be created as new HH.DataBean.ListBean.StoreInfoBean() without any
             * enclosing instance. It stores store-level properties only and holds no reference
             * back to the ListBean that contains it.
             */
            public static class StoreInfoBean {

                /**
                 * Independent of ListBean.storeId and ListBean.storeName; when both are filled,
                 * nothing checks that they agree.
                 */
                private int storeId;
                /**
                 * storeType and storeSubjectType are Object, while storeTypeName is a String, so
                 * only the name can be read without a type check.
                 */
                private Object storeType;
                private String storeTypeName;
                private Object storeSubjectType;
                /**
                 * The auth and level fields are ints that default to 0, and any value is stored
                 * unchanged.
                 */
                private int storePersonalAuth;
                private int storeEnterpriseAuth;
                private int storeLeve;
                private Object storeSubjectInfo;
                private String storeName;
                private Object storeSummary;
                private String storeLogo;
                /**
                 * Province, city and county are Object while storeAddress is a String, so the
                 * address parts arrive with mixed types.
                 */
                private Object storeProvince;
                private Object storeCity;
                private Object storeCounty;
                private String storeAddress;
                private Object storeContacts;
                private String storePhone;
                /**
                 * Declared longitude first, then latitude. Pair the setters by name when copying
                 * to or from ListBean, which declares latitude first.
                 */
                private double storeLocalLon;
                private double storeLocalLat;
                /**
                 * These state and flag ints default to 0; nothing here limits them to particular
                 * values or relates storeOpenState to storeCurrentOpenState.
                 */
                private int storeAutoReceipt;
                private int storeAuditState;
                /**
                 * storeOverdueTime and storeOpenTime are longs defaulting to 0, so an unset time
                 * is indistinguishable from a stored 0.
                 */
                private long storeOverdueTime;
                private long storeOpenTime;
                private int storeOpenState;
                private int storeCurrentOpenState;
                private int storeWeightScore;
                private int storeAutoDispatch;
                /**
                 * Object-typed, so a caller must check its runtime type before using it alongside
                 * the int storeAutoDispatch.
                 */
                private Object storeDefaultDispatchTearm;
                private int storeSaleCount;
                private int storeAgentId;
                /**
                 * Longs that start at 0; no ordering between them is enforced.
                 */
                private long storeGct;
                private long storeGmt;
                private int storeSettlementDelay;
                /**
                 * The four settlement account fields are all Object and start null, so they must
                 * be null-checked and type-checked before use.
                 */
                private Object storeSettlementType;
                private Object storeSettlementAccountNumber;
                private Object storeSettlementAccountName;
                private Object storeSettlementAccountBank;
                /**
                 * The only double among the store's score and count fields; the comment and order
                 * totals beside it are int and keep no link to it.
                 */
                private double storeTotalScore;
                private int storeTotalCommentCount;
                private int storeTotalOrderCount;
                /**
                 * These are ints, so a fractional value such as 12.5 cannot be stored and would
                 * have to be narrowed to 12 before reaching the setter.
                 */
                private int storeBasicFreight;
                private int storeMaxDeliveryDistance;
                private int storePercentage;
                /**
                 * Printer number and login number are Strings, separate from printSn and
                 * printDeviceId declared further down.
                 */
                private String storePrinterNumber;
                private String storeLoginNumber;
                private Object storeInvitedTime;
                /**
                 * A plain int flag defaulting to 0.
                 */
                private int storeReject;
                /**
                 * Stored separately from storeFreeFreightAmount; nothing here compares the two
                 * amounts or enforces an order between them.
                 */
                private int storeMinGoodsAmount;
                private int storeFreeFreightAmount;
                private int storeStationId;
                /**
                 * A single String; if it carries several entries, splitting them is left to
                 * callers.
                 */
                private String storePics;
                private String storeNotice;
                /**
                 * storeIsKillOpen is int and storeKillEndtime is Object; setting one does not
                 * change the other.
                 */
                private int storeIsKillOpen;
                private Object storeKillEndtime;
                private String storeBanner;
                /**
                 * Under JavaBeans naming the property is storestr, all lowercase, distinct from
                 * ListBean's storeStr.
                 */
                private Object storestr;
                /**
                 * Object here, while ListBean keeps its own int orderDistance; the two are never
                 * synchronized.
                 */
                private Object distance;
                private Object mfoyouStoreActive;
                /**
                 * opens and opens2 are independent Object slots with no defined relation between
                 * them.
                 */
                private Object opens;
                private Object opens2;
                private Object stationName;
                private Object storeSortKey;
                private int storeCatchOnStoreSelf;
                private int storeShowType;
                /**
                 * Separate from DataBean.isClose; the two may hold different values.
                 */
                private Object isClose;
                /**
                 * Snake-case ids stored apart from ListBean's schoolId and canteenId; the names
                 * beside them are Object rather than String.
                 */
                private int canteen_id;
                private int school_id;
                private Object canteen_name;
                private Object school_name;
                /**
                 * store_delivery_status is a String even though the neighbouring status fields are
                 * ints, so comparing it with int codes requires parsing.
                 */
                private String store_code;
                private String store_delivery_status;
                private int store_invite_status;
                private int store_sweep_code;
                /**
                 * printDeviceId is Object and printSn is String; together with storePrinterNumber
                 * these are three separate print-related fields.
                 */
                private Object printDeviceId;
                private String printSn;
                /**
                 * The merchant, shop and account identifiers are Strings; pay_channel_type below
                 * is an int defaulting to 0.
                 */
                private String store_Mchid;
                private int store_Separate;
                private String sxf_mch_id;
                private String sxf_shop_id;
                private String sxf_account_id;
                private int pay_channel_type;
                /**
                 * These timing and mode ints default to 0 and carry no unit or range check in this
                 * class.
                 */
                private int freightType;
                private int mealPreparationTime;
                private int selfDeliveryTime;
                private int riderDeliveryTime;
                private int timeMode;
                private int deliveryType;
                private int selfAccessType;
                /**
                 * Stored as a single String, with no parsing into a number here.
                 */
                private String acrossDays;
                /**
                 * storePrintTimes, sxfStoreonOff and forcedCloseState are plain ints; an unset
                 * value reads as 0.
                 */
                private int storePrintTimes;
                private int sxfStoreonOff;
                private String sxfStoreAccountId;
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

                public Object getStoreProvince() {
                    return storeProvince;
                }

                public void setStoreProvince(Object storeProvince) {
                    this.storeProvince = storeProvince;
                }

                public Object getStoreCity() {
                    return storeCity;
                }

                public void setStoreCity(Object storeCity) {
                    this.storeCity = storeCity;
                }

                public Object getStoreCounty() {
                    return storeCounty;
                }

                public void setStoreCounty(Object storeCounty) {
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

                public String getStoreBanner() {
                    return storeBanner;
                }

                public void setStoreBanner(String storeBanner) {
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

                public String getPrintSn() {
                    return printSn;
                }

                public void setPrintSn(String printSn) {
                    this.printSn = printSn;
                }

                /**
                 * Introspection decapitalizes only the first letter, so the property derived from
                 * this accessor is store_Mchid.
                 */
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

                public int getStorePrintTimes() {
                    return storePrintTimes;
                }

                public void setStorePrintTimes(int storePrintTimes) {
                    this.storePrintTimes = storePrintTimes;
                }

                /**
                 * The derived JavaBeans property name is sxfStoreonOff, spelled as the field.
                 */
                public int getSxfStoreonOff() {
                    return sxfStoreonOff;
                }

                public void setSxfStoreonOff(int sxfStoreonOff) {
                    this.sxfStoreonOff = sxfStoreonOff;
                }

                public String getSxfStoreAccountId() {
                    return sxfStoreAccountId;
                }

                public void setSxfStoreAccountId(String sxfStoreAccountId) {
                    this.sxfStoreAccountId = sxfStoreAccountId;
                }

                public int getForcedCloseState() {
                    return forcedCloseState;
                }

                public void setForcedCloseState(int forcedCloseState) {
                    this.forcedCloseState = forcedCloseState;
                }
            }

            /**
             * Static, so an item can be built as new HH.DataBean.ListBean.GoodsOrderItmesBean()
             * and then added to a ListBean's list; it keeps no back-reference to that ListBean.
             */
            public static class GoodsOrderItmesBean {

                /**
                 * orderId here is not linked to the owning ListBean.orderId, so an item can carry
                 * an id different from the order that lists it.
                 */
                private int orderItmeId;
                private int orderId;
                private int goodsId;
                private String goodsName;
                private String goodsPic;
                /**
                 * packageId is int and defaults to 0, while packageName is a String that starts
                 * null.
                 */
                private int packageId;
                private String packageName;
                /**
                 * Nothing validates this as positive; 0 and negative counts are stored unchanged.
                 */
                private int itemNumber;
                /**
                 * Prices and totals are independent ints. itemTotalAmount is not computed: for 3
                 * units at a deal price of 500 the caller must set 1500 itself, and leaving it
                 * unset keeps it at 0.
                 */
                private int goodsOriginalPrice;
                private int goodsDealPrice;
                private int itemTotalAmount;
                /**
                 * Stored separately from itemTotalAmount; no discount logic here reconciles the
                 * two values.
                 */
                private int realityTotalAmount;
                /**
                 * Object-typed, so a note may arrive as any type or as null.
                 */
                private Object itemUserNote;
                /**
                 * Longs defaulting to 0, with no ordering between them enforced.
                 */
                private long itemGct;
                private long itemGmt;
                /**
                 * killDetailId and packageFee are Object and start null; this packageFee is
                 * unrelated to the int packageFee on ListBean.
                 */
                private Object killDetailId;
                private Object packageFee;
                /**
                 * Both discount ids default to 0, so an unset id cannot be told apart from an id
                 * of 0.
                 */
                private int discountId;
                private int packageDiscountId;
                /**
                 * A single String; any internal structure it has is not parsed here.
                 */
                private String goodsAttribute;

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

                public int getPackageId() {
                    return packageId;
                }

                public void setPackageId(int packageId) {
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

                public int getGoodsDealPrice() {
                    return goodsDealPrice;
                }

                public void setGoodsDealPrice(int goodsDealPrice) {
                    this.goodsDealPrice = goodsDealPrice;
                }

                public int getItemTotalAmount() {
                    return itemTotalAmount;
                }

                public void setItemTotalAmount(int itemTotalAmount) {
                    this.itemTotalAmount = itemTotalAmount;
                }

                public int getRealityTotalAmount() {
                    return realityTotalAmount;
                }

                public void setRealityTotalAmount(int realityTotalAmount) {
                    this.realityTotalAmount = realityTotalAmount;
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

                public String getGoodsAttribute() {
                    return goodsAttribute;
                }

                public void setGoodsAttribute(String goodsAttribute) {
                    this.goodsAttribute = goodsAttribute;
                }
            }
        }

        /**
         * Static and directly constructible as new HH.DataBean.StrMapBean(); its six String fields
         * start null and are set independently.
         */
        public static class StrMapBean {

            /**
             * No field here refers to another, and the accessors below appear in a different order
             * from these declarations, which has no effect on behaviour.
             */
            private String first;
            private String second;
            private String third;
            private String fourth;
            private String receive;
            private String revoke;

            /**
             * Like every getter in this class, it returns the stored String as is, or null if it
             * was never set.
             */
            public String getReceive() {
                return receive;
            }

            public void setReceive(String receive) {
                this.receive = receive;
            }

            public String getThird() {
                return third;
            }

            public void setThird(String third) {
                this.third = third;
            }

            public String getRevoke() {
                return revoke;
            }

            public void setRevoke(String revoke) {
                this.revoke = revoke;
            }

            public String getFourth() {
                return fourth;
            }

            public void setFourth(String fourth) {
                this.fourth = fourth;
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
        }
    }
}
