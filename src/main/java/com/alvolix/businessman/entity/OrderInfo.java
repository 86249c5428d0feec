/*
 * Holds one order's values as a mutable bean that Android can pass between components as a
 * Parcelable. Values arrive through the public setters after the no-argument constructor, or
 * through CREATOR, which rebuilds an instance from a Parcel. writeToParcel and the Parcel
 * constructor walk the same 46 fields in the same order with the same types. They must stay in
 * step, because a Parcel holds only a sequence of values and no field names. toString renders all
 * 46 fields as one line of text.
 */
package com.alvolix.businessman.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable {

    /**
     * This first block runs alphabetically from areaAgentId to userId, and writeToParcel and the
     * Parcel constructor handle these fields in this same sequence. Until a setter or the Parcel
     * constructor fills them, int, long and double fields hold 0 and String fields hold null.
     */
    private int areaAgentId;
    private long expectTime;
    private String goodsOrderItmes;
    private int orderAdminAmount;
    private int orderAgentAdmount;
    private int orderAttachAmount;
    private int orderBespeak;
    private int orderDistance;
    private int orderExceptionState;
    private int orderFreightAmount;
    private long orderGct;
    private long orderGmt;
    private int orderGoodsAmount;
    private int orderGoodsCostAmount;
    private int orderGoodsCount;
    private int orderId;
    private String orderMark;
    private String orderNumber;
    private int orderPayAmount;
    private String orderPayRemark;
    private long orderPayTime;
    private int orderRefundState;
    private int orderState;
    private int orderStoreAmount;
    private String orderTitle;
    private int orderTotalAmount;
    private int orderTranspoetAmount;
    private String orderUserAddress;
    private double orderUserLat;
    private double orderUserLon;
    private String orderUserName;
    private String orderUserPhone;
    private int orderUserUrge;
    private int orderWeight;
    private int storeId;
    private String storeName;
    private int userId;

    /**
     * This later block is not alphabetical, and both Parcel methods handle it right after userId
     * in the order written here. Moving or inserting a field means moving or inserting both its
     * read and its write at the same position.
     */
    private int orderIsNative;
    private int orderTransportType;//配送方式
    private String orderTransportRunerPhone;//配送员电话
    private String orderTransportRunerName;//配送员名称
    private int orderActiveAmount;//订单活动优惠金额
    private String orderActiveContent;//订单活动内容
    /**
     * Written with writeFloat and read with readFloat. Changing this field's type means changing
     * both calls together; otherwise orderPayDiscostAmount and packageFee, which come after it in
     * the Parcel, would be read from the wrong values.
     */
    private float orderExpressId;//快递订单编号
    private int orderPayDiscostAmount;//支付优惠的金额

    /**
     * The last value written to and read from the Parcel. A field added after it must be written
     * after packageFee in writeToParcel and read after it in the Parcel constructor.
     */
    private int packageFee;//打包费

    public int getAreaAgentId() {
        return areaAgentId;
    }

    /**
     * Like every setter in this class, stores the argument with no range or null check. Zero,
     * negative numbers and null pass straight through, and the matching getter returns exactly
     * what was stored.
     */
    public void setAreaAgentId(int areaAgentId) {
        this.areaAgentId = areaAgentId;
    }

    /**
     * expectTime, orderGct, orderGmt and orderPayTime are longs and go through the Parcel with
     * writeLong and readLong. Reading one of them with readInt would shift every later field.
     */
    public long getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(long expectTime) {
        this.expectTime = expectTime;
    }

    /**
     * Returns null if the value was never set or if the Parcel carried a null string, so callers
     * that display it need to handle null.
     */
    public String getGoodsOrderItmes() {
        return goodsOrderItmes;
    }

    public void setGoodsOrderItmes(String goodsOrderItmes) {
        this.goodsOrderItmes = goodsOrderItmes;
    }

    public int getOrderAdminAmount() {
        return orderAdminAmount;
    }

    public void setOrderAdminAmount(int orderAdminAmount) {
        this.orderAdminAmount = orderAdminAmount;
    }

    public int getOrderAgentAdmount() {
        return orderAgentAdmount;
    }

    public void setOrderAgentAdmount(int orderAgentAdmount) {
        this.orderAgentAdmount = orderAgentAdmount;
    }

    public int getOrderAttachAmount() {
        return orderAttachAmount;
    }

    public void setOrderAttachAmount(int orderAttachAmount) {
        this.orderAttachAmount = orderAttachAmount;
    }

    public int getOrderBespeak() {
        return orderBespeak;
    }

    public void setOrderBespeak(int orderBespeak) {
        this.orderBespeak = orderBespeak;
    }

    public int getOrderDistance() {
        return orderDistance;
    }

    public void setOrderDistance(int orderDistance) {
        this.orderDistance = orderDistance;
    }

    public int getOrderExceptionState() {
        return orderExceptionState;
    }

    public void setOrderExceptionState(int orderExceptionState) {
        this.orderExceptionState = orderExceptionState;
    }

    public int getOrderFreightAmount() {
        return orderFreightAmount;
    }

    public void setOrderFreightAmount(int orderFreightAmount) {
        this.orderFreightAmount = orderFreightAmount;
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

    public int getOrderGoodsAmount() {
        return orderGoodsAmount;
    }

    public void setOrderGoodsAmount(int orderGoodsAmount) {
        this.orderGoodsAmount = orderGoodsAmount;
    }

    public int getOrderGoodsCostAmount() {
        return orderGoodsCostAmount;
    }

    public void setOrderGoodsCostAmount(int orderGoodsCostAmount) {
        this.orderGoodsCostAmount = orderGoodsCostAmount;
    }

    public int getOrderGoodsCount() {
        return orderGoodsCount;
    }

    public void setOrderGoodsCount(int orderGoodsCount) {
        this.orderGoodsCount = orderGoodsCount;
    }

    /**
     * Returns 0 on an instance built with the no-argument constructor until setOrderId runs, so a
     * 0 id is what callers see for an unset order.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderMark() {
        return orderMark;
    }

    public void setOrderMark(String orderMark) {
        this.orderMark = orderMark;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderPayAmount() {
        return orderPayAmount;
    }

    public void setOrderPayAmount(int orderPayAmount) {
        this.orderPayAmount = orderPayAmount;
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

    public int getOrderRefundState() {
        return orderRefundState;
    }

    public void setOrderRefundState(int orderRefundState) {
        this.orderRefundState = orderRefundState;
    }

    public int getOrderState() {
        return orderState;
    }

    /**
     * Accepts any int. This class attaches no meaning to the state value and does not check
     * transitions between states.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderStoreAmount() {
        return orderStoreAmount;
    }

    public void setOrderStoreAmount(int orderStoreAmount) {
        this.orderStoreAmount = orderStoreAmount;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public int getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(int orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public int getOrderTranspoetAmount() {
        return orderTranspoetAmount;
    }

    public void setOrderTranspoetAmount(int orderTranspoetAmount) {
        this.orderTranspoetAmount = orderTranspoetAmount;
    }

    public String getOrderUserAddress() {
        return orderUserAddress;
    }

    public void setOrderUserAddress(String orderUserAddress) {
        this.orderUserAddress = orderUserAddress;
    }

    /**
     * Latitude and longitude are stored as doubles and parceled as doubles, so a Parcel round trip
     * keeps their full precision.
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

    public int getOrderUserUrge() {
        return orderUserUrge;
    }

    public void setOrderUserUrge(int orderUserUrge) {
        this.orderUserUrge = orderUserUrge;
    }

    public int getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(int orderWeight) {
        this.orderWeight = orderWeight;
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

    public int getOrderIsNative() {
        return orderIsNative;
    }

    public void setOrderIsNative(int orderIsNative) {
        this.orderIsNative = orderIsNative;
    }

    public int getOrderTransportType() {
        return orderTransportType;
    }

    public void setOrderTransportType(int orderTransportType) {
        this.orderTransportType = orderTransportType;
    }

    public String getOrderTransportRunerPhone() {
        return orderTransportRunerPhone;
    }

    public void setOrderTransportRunerPhone(String orderTransportRunerPhone) {
        this.orderTransportRunerPhone = orderTransportRunerPhone;
    }

    public String getOrderTransportRunerName() {
        return orderTransportRunerName;
    }

    public void setOrderTransportRunerName(String orderTransportRunerName) {
        this.orderTransportRunerName = orderTransportRunerName;
    }

    public int getOrderActiveAmount() {
        return orderActiveAmount;
    }

    public void setOrderActiveAmount(int orderActiveAmount) {
        this.orderActiveAmount = orderActiveAmount;
    }

    public String getOrderActiveContent() {
        return orderActiveContent;
    }

    public void setOrderActiveContent(String orderActiveContent) {
        this.orderActiveContent = orderActiveContent;
    }

    public float getOrderExpressId() {
        return orderExpressId;
    }

    public void setOrderExpressId(float orderExpressId) {
        this.orderExpressId = orderExpressId;
    }

    public int getOrderPayDiscostAmount() {
        return orderPayDiscostAmount;
    }

    public void setOrderPayDiscostAmount(int orderPayDiscostAmount) {
        this.orderPayDiscostAmount = orderPayDiscostAmount;
    }

    public int getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(int packageFee) {
        this.packageFee = packageFee;
    }

    /**
     * Leaves every field at its Java default: 0 for numbers and null for strings. An instance
     * built this way is only as complete as the setters called on it afterward.
     */
    public OrderInfo() {
    }

    /**
     * Android looks up this public static field named CREATOR to unmarshal an OrderInfo.
     * createFromParcel hands the Parcel to the protected constructor. newArray returns an array of
     * i null slots.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel parcel) {
            return new OrderInfo(parcel);
        }

        @Override
        public OrderInfo[] newArray(int i) {
            return new OrderInfo[i];
        }
    };

    /**
     * Reads the fields in exactly the order and with exactly the types that writeToParcel used.
     * For example, if a writeInt were added before writeLong(expectTime) without a matching
     * readInt here, readLong would start on that int's bytes, and every field after it, down to
     * packageFee, would receive wrong values.
     */
    protected OrderInfo(Parcel parcel) {
        areaAgentId = parcel.readInt();
        expectTime = parcel.readLong();
        // readString returns null where writeString was given null, so null String fields come
        // back as null after a round trip.
        goodsOrderItmes = parcel.readString();
        orderAdminAmount = parcel.readInt();
        orderAgentAdmount = parcel.readInt();
        orderAttachAmount = parcel.readInt();
        orderBespeak = parcel.readInt();
        orderDistance = parcel.readInt();
        orderExceptionState = parcel.readInt();
        orderFreightAmount = parcel.readInt();
        orderGct = parcel.readLong();
        orderGmt = parcel.readLong();
        orderGoodsAmount = parcel.readInt();
        orderGoodsCostAmount = parcel.readInt();
        orderGoodsCount = parcel.readInt();
        orderId = parcel.readInt();
        orderMark = parcel.readString();
        orderNumber = parcel.readString();
        orderPayAmount = parcel.readInt();
        orderPayRemark = parcel.readString();
        orderPayTime = parcel.readLong();
        orderRefundState = parcel.readInt();
        orderState = parcel.readInt();
        orderStoreAmount = parcel.readInt();
        orderTitle = parcel.readString();
        orderTotalAmount = parcel.readInt();
        orderTranspoetAmount = parcel.readInt();
        orderUserAddress = parcel.readString();
        // Read with readDouble to match the two writeDouble calls. They sit between
        // orderUserAddress and orderUserName in both methods.
        orderUserLat = parcel.readDouble();
        orderUserLon = parcel.readDouble();
        orderUserName = parcel.readString();
        orderUserPhone = parcel.readString();
        orderUserUrge = parcel.readInt();
        orderWeight = parcel.readInt();
        storeId = parcel.readInt();
        storeName = parcel.readString();
        userId = parcel.readInt();
        orderIsNative = parcel.readInt();
        orderTransportType = parcel.readInt();
        orderTransportRunerPhone = parcel.readString();
        orderTransportRunerName = parcel.readString();
        orderActiveAmount = parcel.readInt();
        orderActiveContent = parcel.readString();
        orderExpressId = parcel.readFloat();
        orderPayDiscostAmount = parcel.readInt();
        packageFee = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(areaAgentId);
        parcel.writeLong(expectTime);
        parcel.writeString(goodsOrderItmes);
        parcel.writeInt(orderAdminAmount);
        parcel.writeInt(orderAgentAdmount);
        parcel.writeInt(orderAttachAmount);
        parcel.writeInt(orderBespeak);
        parcel.writeInt(orderDistance);
        parcel.writeInt(orderExceptionState);
        parcel.writeInt(orderFreightAmount);
        parcel.writeLong(orderGct);
        parcel.writeLong(orderGmt);
        parcel.writeInt(orderGoodsAmount);
        parcel.writeInt(orderGoodsCostAmount);
        parcel.writeInt(orderGoodsCount);
        parcel.writeInt(orderId);
        parcel.writeString(orderMark);
        parcel.writeString(orderNumber);
        parcel.writeInt(orderPayAmount);
        parcel.writeString(orderPayRemark);
        parcel.writeLong(orderPayTime);
        parcel.writeInt(orderRefundState);
        parcel.writeInt(orderState);
        parcel.writeInt(orderStoreAmount);
        parcel.writeString(orderTitle);
        parcel.writeInt(orderTotalAmount);
        parcel.writeInt(orderTranspoetAmount);
        parcel.writeString(orderUserAddress);
        parcel.writeDouble(orderUserLat);
        parcel.writeDouble(orderUserLon);
        parcel.writeString(orderUserName);
        parcel.writeString(orderUserPhone);
        parcel.writeInt(orderUserUrge);
        parcel.writeInt(orderWeight);
        parcel.writeInt(storeId);
        parcel.writeString(storeName);
        parcel.writeInt(userId);
        parcel.writeInt(orderIsNative);
        parcel.writeInt(orderTransportType);
        parcel.writeString(orderTransportRunerPhone);
        parcel.writeString(orderTransportRunerName);
        parcel.writeInt(orderActiveAmount);
        parcel.writeString(orderActiveContent);
        parcel.writeFloat(orderExpressId);
        parcel.writeInt(orderPayDiscostAmount);
        parcel.writeInt(packageFee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes. A null field therefore prints as 'null',
        // which looks the same as a stored string whose text is null. The output carries
        // orderUserName, orderUserPhone, orderUserAddress and the coordinates as plain text.
        return "OrderInfo{" +
                "areaAgentId=" + areaAgentId +
                ", expectTime=" + expectTime +
                ", goodsOrderItmes='" + goodsOrderItmes + '\'' +
                ", orderAdminAmount=" + orderAdminAmount +
                ", orderAgentAdmount=" + orderAgentAdmount +
                ", orderAttachAmount=" + orderAttachAmount +
                ", orderBespeak=" + orderBespeak +
                ", orderDistance=" + orderDistance +
                ", orderExceptionState=" + orderExceptionState +
                ", orderFreightAmount=" + orderFreightAmount +
                ", orderGct=" + orderGct +
                ", orderGmt=" + orderGmt +
                ", orderGoodsAmount=" + orderGoodsAmount +
                ", orderGoodsCostAmount=" + orderGoodsCostAmount +
                ", orderGoodsCount=" + orderGoodsCount +
                ", orderId=" + orderId +
                ", orderMark='" + orderMark + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", orderPayAmount=" + orderPayAmount +
                ", orderPayRemark='" + orderPayRemark + '\'' +
                ", orderPayTime=" + orderPayTime +
                ", orderRefundState=" + orderRefundState +
                ", orderState=" + orderState +
                ", orderStoreAmount=" + orderStoreAmount +
                ", orderTitle='" + orderTitle + '\'' +
                ", orderTotalAmount=" + orderTotalAmount +
                ", orderTranspoetAmount=" + orderTranspoetAmount +
                ", orderUserAddress='" + orderUserAddress + '\'' +
                ", orderUserLat=" + orderUserLat +
                ", orderUserLon=" + orderUserLon +
                ", orderUserName='" + orderUserName + '\'' +
                ", orderUserPhone='" + orderUserPhone + '\'' +
                ", orderUserUrge=" + orderUserUrge +
                ", orderWeight=" + orderWeight +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", userId=" + userId +
                ", orderIsNative=" + orderIsNative +
                ", orderTransportType=" + orderTransportType +
                ", orderTransportRunerPhone='" + orderTransportRunerPhone + '\'' +
                ", orderTransportRunerName='" + orderTransportRunerName + '\'' +
                ", orderActiveAmount=" + orderActiveAmount +
                ", orderActiveContent='" + orderActiveContent + '\'' +
                ", orderExpressId=" + orderExpressId +
                ", orderPayDiscostAmount=" + orderPayDiscostAmount +
                ", packageFee=" + packageFee +
                '}';
    }
}
