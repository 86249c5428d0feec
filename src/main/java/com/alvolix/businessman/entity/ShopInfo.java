/*
 * Holds one shop's profile as a flat record of text, whole-number, decimal and long values that
 * the LitePal library can persist to and load from a local SQLite table. Callers fill the record
 * through its setters, and because the class extends LitePalSupport, the same object can then be
 * saved, updated or deleted. Every field has exactly one getter and one setter that copy the value
 * through unchanged, with no checks, conversions or links between fields. The only state the class
 * adds of its own is a starting value of 1 for freighType, so call order matters only in how it
 * interacts with LitePal's default-value rules.
 */
package com.alvolix.businessman.entity;

import org.litepal.crud.LitePalSupport;

/**
 * LitePalSupport supplies the persistence methods, and LitePal maps each non-static field of a
 * supported type to a column of the same name, so renaming or retyping a field here changes the
 * table shape. No constructor is declared, so instances come from the implicit no-argument
 * constructor, both when code builds one and when LitePal rebuilds rows from the database.
 */
public class ShopInfo extends LitePalSupport {

	/**
	 * String fields start as null and every String setter stores null or empty text as given, so
	 * readers must handle null for any value never set or loaded.
	 */
	private String storeSummary;

	public String getStoreSummary() {
		return storeSummary;
	}

	public void setStoreSummary(String storeSummary) {
		this.storeSummary = storeSummary;
	}

	private String storeBanner;

	public String getStoreBanner() {
		return storeBanner;
	}

	public void setStoreBanner(String storeBanner) {
		this.storeBanner = storeBanner;
	}

	/**
	 * The setter for this field sits further down, after freighType's accessors; member order has
	 * no effect on behaviour or on the mapped columns.
	 */
	private String openinfos;

	public String getOpeninfos() {
		return openinfos;
	}

	/**
	 * This is the only field with a starting value. A freshly built ShopInfo whose setFreighType
	 * is never called reports 1 here, while every other int reads 0. LitePal's model update skips
	 * fields still holding Java defaults, so writing 0 through setFreighType(0) and then updating
	 * may leave the stored value unchanged unless setToDefault is used for this column.
	 */
	private int freighType =1;

	public int getFreighType() {
		return freighType;
	}

	public void setFreighType(int freighType) {
		this.freighType = freighType;
	}

	public void setOpeninfos(String openinfos) {
		this.openinfos = openinfos;
	}

	private String deviceId;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	private String storeProvince;

	public String getStoreProvince() {
		return storeProvince;
	}

	public void setStoreProvince(String storeProvince) {
		this.storeProvince = storeProvince;
	}

	/**
	 * Like the other int flags and states below, this starts at 0, so an object that was never
	 * filled in cannot be told apart from one explicitly set to 0.
	 */
	private int storeEnterpriseAuth;

	public int getStoreEnterpriseAuth() {
		return storeEnterpriseAuth;
	}

	public void setStoreEnterpriseAuth(int storeEnterpriseAuth) {
		this.storeEnterpriseAuth = storeEnterpriseAuth;
	}

	private int storeCatchOnStoreSelf;

	public int getStoreCatchOnStoreSelf() {
		return storeCatchOnStoreSelf;
	}

	public void setStoreCatchOnStoreSelf(int storeCatchOnStoreSelf) {
		this.storeCatchOnStoreSelf = storeCatchOnStoreSelf;
	}

	private int store_sweep_code;

	public int getStore_sweep_code() {
		return store_sweep_code;
	}

	public void setStore_sweep_code(int store_sweep_code) {
		this.store_sweep_code = store_sweep_code;
	}

	private String storePhone;

	public String getStorePhone() {
		return storePhone;
	}

	public void setStorePhone(String storePhone) {
		this.storePhone = storePhone;
	}

	private int storeReject;

	public int getStoreReject() {
		return storeReject;
	}

	public void setStoreReject(int storeReject) {
		this.storeReject = storeReject;
	}

	/**
	 * showType and storeShowType at the later field are separate columns with separate accessors;
	 * setting one never changes the other.
	 */
	private int showType;

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	private String printDeviceId;

	public String getPrintDeviceId() {
		return printDeviceId;
	}

	public void setPrintDeviceId(String printDeviceId) {
		this.printDeviceId = printDeviceId;
	}

	/**
	 * Counts are plain int with no range check, so a negative value or one past Integer.MAX_VALUE
	 * arriving through the setter is stored exactly as passed.
	 */
	private int storeSaleCount;

	public int getStoreSaleCount() {
		return storeSaleCount;
	}

	public void setStoreSaleCount(int storeSaleCount) {
		this.storeSaleCount = storeSaleCount;
	}

	private int storeSettlementDelay;

	public int getStoreSettlementDelay() {
		return storeSettlementDelay;
	}

	public void setStoreSettlementDelay(int storeSettlementDelay) {
		this.storeSettlementDelay = storeSettlementDelay;
	}

	/**
	 * Stored as a double, while storeWeightScore further down is an int, so the two are compared
	 * or combined only after widening the int.
	 */
	private double storeTotalScore;

	public double getStoreTotalScore() {
		return storeTotalScore;
	}

	public void setStoreTotalScore(double storeTotalScore) {
		this.storeTotalScore = storeTotalScore;
	}

	private String storeTypeName;

	public String getStoreTypeName() {
		return storeTypeName;
	}

	public void setStoreTypeName(String storeTypeName) {
		this.storeTypeName = storeTypeName;
	}

	private String storeLoginNumber;

	public String getStoreLoginNumber() {
		return storeLoginNumber;
	}

	public void setStoreLoginNumber(String storeLoginNumber) {
		this.storeLoginNumber = storeLoginNumber;
	}

	private int storeTotalCommentCount;

	public int getStoreTotalCommentCount() {
		return storeTotalCommentCount;
	}

	public void setStoreTotalCommentCount(int storeTotalCommentCount) {
		this.storeTotalCommentCount = storeTotalCommentCount;
	}

	private int storeTotalOrderCount;

	public int getStoreTotalOrderCount() {
		return storeTotalOrderCount;
	}

	public void setStoreTotalOrderCount(int storeTotalOrderCount) {
		this.storeTotalOrderCount = storeTotalOrderCount;
	}

	private int storeAutoDispatch;

	public int getStoreAutoDispatch() {
		return storeAutoDispatch;
	}

	public void setStoreAutoDispatch(int storeAutoDispatch) {
		this.storeAutoDispatch = storeAutoDispatch;
	}

	/**
	 * Long values such as this one and storeGmt are kept exactly as received; the class applies no
	 * unit or zone conversion to them.
	 */
	private long storeGct;

	public long getStoreGct() {
		return storeGct;
	}

	public void setStoreGct(long storeGct) {
		this.storeGct = storeGct;
	}

	private String storeNotice;

	public String getStoreNotice() {
		return storeNotice;
	}

	public void setStoreNotice(String storeNotice) {
		this.storeNotice = storeNotice;
	}

	private String storeAddress;

	public String getStoreAddress() {
		return storeAddress;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	private String storeStationId;

	public String getStoreStationId() {
		return storeStationId;
	}

	public void setStoreStationId(String storeStationId) {
		this.storeStationId = storeStationId;
	}

	private int storeShowType;

	public int getStoreShowType() {
		return storeShowType;
	}

	public void setStoreShowType(int storeShowType) {
		this.storeShowType = storeShowType;
	}

	private int storePower;

	public int getStorePower() {
		return storePower;
	}

	public void setStorePower(int storePower) {
		this.storePower = storePower;
	}

	private int storeLeve;

	public int getStoreLeve() {
		return storeLeve;
	}

	public void setStoreLeve(int storeLeve) {
		this.storeLeve = storeLeve;
	}

	private String storeCity;

	public String getStoreCity() {
		return storeCity;
	}

	public void setStoreCity(String storeCity) {
		this.storeCity = storeCity;
	}

	/**
	 * Amount and freight fields are ints, so any fractional amount must be scaled or rounded by
	 * the caller before it is set.
	 */
	private int storeFreeFreightAmount;

	public int getStoreFreeFreightAmount() {
		return storeFreeFreightAmount;
	}

	public void setStoreFreeFreightAmount(int storeFreeFreightAmount) {
		this.storeFreeFreightAmount = storeFreeFreightAmount;
	}

	/**
	 * Longitude and latitude are independent doubles defaulting to 0.0, so a shop with neither set
	 * reads as the point (0.0, 0.0) rather than as having no location.
	 */
	private double storeLocalLon;

	public double getStoreLocalLon() {
		return storeLocalLon;
	}

	public void setStoreLocalLon(double storeLocalLon) {
		this.storeLocalLon = storeLocalLon;
	}

	private long storeOpenTime;

	public long getStoreOpenTime() {
		return storeOpenTime;
	}

	public void setStoreOpenTime(long storeOpenTime) {
		this.storeOpenTime = storeOpenTime;
	}

	private int storeOpenState;

	public int getStoreOpenState() {
		return storeOpenState;
	}

	public void setStoreOpenState(int storeOpenState) {
		this.storeOpenState = storeOpenState;
	}

	private long storeInvitedTime;

	public long getStoreInvitedTime() {
		return storeInvitedTime;
	}

	public void setStoreInvitedTime(long storeInvitedTime) {
		this.storeInvitedTime = storeInvitedTime;
	}

	private long storeKillEndtime;

	public long getStoreKillEndtime() {
		return storeKillEndtime;
	}

	public void setStoreKillEndtime(long storeKillEndtime) {
		this.storeKillEndtime = storeKillEndtime;
	}

	private int storeAgentId;

	public int getStoreAgentId() {
		return storeAgentId;
	}

	public void setStoreAgentId(int storeAgentId) {
		this.storeAgentId = storeAgentId;
	}

	private int storePercentage;

	public int getStorePercentage() {
		return storePercentage;
	}

	public void setStorePercentage(int storePercentage) {
		this.storePercentage = storePercentage;
	}

	private int storeMinGoodsAmount;

	public int getStoreMinGoodsAmount() {
		return storeMinGoodsAmount;
	}

	public void setStoreMinGoodsAmount(int storeMinGoodsAmount) {
		this.storeMinGoodsAmount = storeMinGoodsAmount;
	}

	private int school_id;

	public int getSchool_id() {
		return school_id;
	}

	public void setSchool_id(int school_id) {
		this.school_id = school_id;
	}

	/**
	 * Unlike the int status fields around it, this one is a String, so callers compare it as text
	 * and it can be null.
	 */
	private String store_delivery_status;

	public String getStore_delivery_status() {
		return store_delivery_status;
	}

	public void setStore_delivery_status(String store_delivery_status) {
		this.store_delivery_status = store_delivery_status;
	}

	private int canteen_id;

	public int getCanteen_id() {
		return canteen_id;
	}

	public void setCanteen_id(int canteen_id) {
		this.canteen_id = canteen_id;
	}

	private String printSn;

	public String getPrintSn() {
		return printSn;
	}

	public void setPrintSn(String printSn) {
		this.printSn = printSn;
	}

	private int store_invite_status;

	public int getStore_invite_status() {
		return store_invite_status;
	}

	public void setStore_invite_status(int store_invite_status) {
		this.store_invite_status = store_invite_status;
	}

	private String storeName;

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	private int storePersonalAuth;

	public int getStorePersonalAuth() {
		return storePersonalAuth;
	}

	public void setStorePersonalAuth(int storePersonalAuth) {
		this.storePersonalAuth = storePersonalAuth;
	}

	private int store_Separate;

	public int getStore_Separate() {
		return store_Separate;
	}

	public void setStore_Separate(int store_Separate) {
		this.store_Separate = store_Separate;
	}

	private String storePrinterNumber;

	public String getStorePrinterNumber() {
		return storePrinterNumber;
	}

	public void setStorePrinterNumber(String storePrinterNumber) {
		this.storePrinterNumber = storePrinterNumber;
	}

	private long storeOverdueTime;

	public long getStoreOverdueTime() {
		return storeOverdueTime;
	}

	public void setStoreOverdueTime(long storeOverdueTime) {
		this.storeOverdueTime = storeOverdueTime;
	}

	/**
	 * Held as text, so leading zeros or letters in the code survive a round trip, unlike the int
	 * identifiers.
	 */
	private String store_code;

	public String getStore_code() {
		return store_code;
	}

	public void setStore_code(String store_code) {
		this.store_code = store_code;
	}

	private int storeCurrentOpenState;

	public int getStoreCurrentOpenState() {
		return storeCurrentOpenState;
	}

	public void setStoreCurrentOpenState(int storeCurrentOpenState) {
		this.storeCurrentOpenState = storeCurrentOpenState;
	}

	private String storeType;

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	private int storeBasicFreight;

	public int getStoreBasicFreight() {
		return storeBasicFreight;
	}

	public void setStoreBasicFreight(int storeBasicFreight) {
		this.storeBasicFreight = storeBasicFreight;
	}

	private int storeAutoReceipt;

	public int getStoreAutoReceipt() {
		return storeAutoReceipt;
	}

	public void setStoreAutoReceipt(int storeAutoReceipt) {
		this.storeAutoReceipt = storeAutoReceipt;
	}

	private String school_name;

	public String getSchool_name() {
		return school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	/**
	 * A bare String with no parsing here; any structure inside it is handled by code outside this
	 * class.
	 */
	private String storestr;

	public String getStorestr() {
		return storestr;
	}

	public void setStorestr(String storestr) {
		this.storestr = storestr;
	}

	private double storeLocalLat;

	public double getStoreLocalLat() {
		return storeLocalLat;
	}

	public void setStoreLocalLat(double storeLocalLat) {
		this.storeLocalLat = storeLocalLat;
	}

	/**
	 * An ordinary column with no uniqueness or key role in this class, separate from the row id
	 * LitePal assigns when the object is first saved; two saved objects may carry the same
	 * storeId.
	 */
	private int storeId;

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	private long storeGmt;

	public long getStoreGmt() {
		return storeGmt;
	}

	public void setStoreGmt(long storeGmt) {
		this.storeGmt = storeGmt;
	}

	private int storeMaxDeliveryDistance;

	public int getStoreMaxDeliveryDistance() {
		return storeMaxDeliveryDistance;
	}

	public void setStoreMaxDeliveryDistance(int storeMaxDeliveryDistance) {
		this.storeMaxDeliveryDistance = storeMaxDeliveryDistance;
	}

	private int storeAuditState;

	public int getStoreAuditState() {
		return storeAuditState;
	}

	public void setStoreAuditState(int storeAuditState) {
		this.storeAuditState = storeAuditState;
	}

	private String storeLogo;

	public String getStoreLogo() {
		return storeLogo;
	}

	public void setStoreLogo(String storeLogo) {
		this.storeLogo = storeLogo;
	}

	private String storeCounty;

	public String getStoreCounty() {
		return storeCounty;
	}

	public void setStoreCounty(String storeCounty) {
		this.storeCounty = storeCounty;
	}

	private int storeWeightScore;

	public int getStoreWeightScore() {
		return storeWeightScore;
	}

	public void setStoreWeightScore(int storeWeightScore) {
		this.storeWeightScore = storeWeightScore;
	}

	/**
	 * The underscore is part of the field name, so the mapped column keeps it too.
	 */
	private String store_Mchid;

	public String getStore_Mchid() {
		return store_Mchid;
	}

	public void setStore_Mchid(String store_Mchid) {
		this.store_Mchid = store_Mchid;
	}

	private String storePics;

	public String getStorePics() {
		return storePics;
	}

	public void setStorePics(String storePics) {
		this.storePics = storePics;
	}

	/**
	 * Like every other int field, this flag starts at 0, and LitePal's model update skips it while
	 * it holds that default.
	 */
	private int storeIsKillOpen;

	public int getStoreIsKillOpen() {
		return storeIsKillOpen;
	}

	public void setStoreIsKillOpen(int storeIsKillOpen) {
		this.storeIsKillOpen = storeIsKillOpen;
	}
}
