/*
 * Holds the logged-in shop's profile, ordering, delivery and timing settings as plain fields with
 * matching getters and setters and no other logic. Many ints are codes rather than quantities:
 * open state, accept and dispatch modes, and delivery and self-pickup types. storeType and
 * acrossDays hold JSON text that readers parse for themselves. Ints default to 0, and Strings and
 * the premium object to null, until set. A copy filled without some keys therefore reports 0 or
 * null for them, and for the code fields 0 is itself a real choice, such as accepting orders by
 * hand.
 */
package com.alvolix.businessman.entity.modle;

import com.alvolix.businessman.entity.HuawuStoreFreightPremium;

/**
 * The logged-in shop's information as the shop info request returns it; NavUtils keeps a copy on
 * the device as JSON. Amounts are int fen, times in minutes.
 */
public class ShopInfoModle {
    /**
     * An int id; 0 until set.
     */
    private int storeId;
    private String storeName;
    private String storeLogo;
    /**
     * Kept as text, so leading zeros survive.
     */
    private String storeLoginNumber;
    private String storePhone;
    private String storeAddress;
    /**
     * Province, city and county are separate Strings; nothing here keeps them consistent with each
     * other or with storeAddress.
     */
    private String storeProvince;
    private String storeCity;
    private String storeCounty;
    /**
     * A JSON object as text, not a plain name.
     */
    private String storeType;
    private String storeNotice;
    /**
     * -1 means the shop is closed for good; otherwise storeCurrentOpenState holds the state
     * shown (0, 1 or 2).
     */
    private int storeOpenState;
    /**
     * Meaningful only when storeOpenState is not -1. Its default 0 is itself a valid state, so an
     * unset value looks like state 0.
     */
    private int storeCurrentOpenState;
    /**
     * 0 accepts orders by hand, anything else automatically.
     */
    private int storeAutoReceipt;
    /**
     * 0 the shop delivers itself, anything else riders deliver.
     */
    private int storeAutoDispatch;
    /**
     * An int count stored as given; 0 and negative values are not rejected here.
     */
    private int storePrintTimes;
    /**
     * In fen, so 1500 is 15.00 yuan.
     */
    private int storeMinGoodsAmount;
    /**
     * Also fen; an int reaches 2147483647 fen, about 21.4 million yuan.
     */
    private int storeFreeFreightAmount;
    private int freightType;
    /**
     * Null when the shop has no delivery fee premium.
     */
    private HuawuStoreFreightPremium huawuStoreFreightPremium;
    /**
     * Delivery and self pickup switches: 0 as soon as possible, 1 by appointment, 2 both.
     */
    private int deliveryType;
    /**
     * Kept apart from deliveryType, so the two can differ, e.g. deliveryType 2 with selfAccessType
     * 0.
     */
    private int selfAccessType;
    /**
     * JSON text holding "delivery" and "selfAccess", the days ahead that can be booked; may be
     * empty.
     */
    private String acrossDays;
    /**
     * Three separate minute counts, e.g. 15 for a quarter hour; nothing here adds them together.
     */
    private int mealPreparationTime;
    private int selfDeliveryTime;
    private int riderDeliveryTime;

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

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreLoginNumber() {
        return storeLoginNumber;
    }

    public void setStoreLoginNumber(String storeLoginNumber) {
        this.storeLoginNumber = storeLoginNumber;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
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

    /**
     * Returns the JSON text as stored, unparsed; the caller turns it into an object.
     */
    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreNotice() {
        return storeNotice;
    }

    public void setStoreNotice(String storeNotice) {
        this.storeNotice = storeNotice;
    }

    public int getStoreOpenState() {
        return storeOpenState;
    }

    /**
     * Setting -1 here marks the shop closed for good, whatever storeCurrentOpenState holds.
     */
    public void setStoreOpenState(int storeOpenState) {
        this.storeOpenState = storeOpenState;
    }

    public int getStoreCurrentOpenState() {
        return storeCurrentOpenState;
    }

    public void setStoreCurrentOpenState(int storeCurrentOpenState) {
        this.storeCurrentOpenState = storeCurrentOpenState;
    }

    public int getStoreAutoReceipt() {
        return storeAutoReceipt;
    }

    /**
     * Any non-zero value, not just 1, switches to automatic acceptance.
     */
    public void setStoreAutoReceipt(int storeAutoReceipt) {
        this.storeAutoReceipt = storeAutoReceipt;
    }

    public int getStoreAutoDispatch() {
        return storeAutoDispatch;
    }

    /**
     * Likewise, any non-zero value means riders deliver.
     */
    public void setStoreAutoDispatch(int storeAutoDispatch) {
        this.storeAutoDispatch = storeAutoDispatch;
    }

    public int getStorePrintTimes() {
        return storePrintTimes;
    }

    public void setStorePrintTimes(int storePrintTimes) {
        this.storePrintTimes = storePrintTimes;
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

    public int getFreightType() {
        return freightType;
    }

    public void setFreightType(int freightType) {
        this.freightType = freightType;
    }

    /**
     * Callers have to test the result for null before reading from it.
     */
    public HuawuStoreFreightPremium getHuawuStoreFreightPremium() {
        return huawuStoreFreightPremium;
    }

    public void setHuawuStoreFreightPremium(HuawuStoreFreightPremium huawuStoreFreightPremium) {
        this.huawuStoreFreightPremium = huawuStoreFreightPremium;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    /**
     * Values outside 0, 1 and 2 are stored without complaint.
     */
    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getSelfAccessType() {
        return selfAccessType;
    }

    public void setSelfAccessType(int selfAccessType) {
        this.selfAccessType = selfAccessType;
    }

    /**
     * Comes back unparsed; an empty value carries neither the delivery nor the selfAccess key.
     */
    public String getAcrossDays() {
        return acrossDays;
    }

    public void setAcrossDays(String acrossDays) {
        this.acrossDays = acrossDays;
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

    /**
     * Zero or negative minutes are stored as given.
     */
    public void setRiderDeliveryTime(int riderDeliveryTime) {
        this.riderDeliveryTime = riderDeliveryTime;
    }
}
