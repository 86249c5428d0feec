/*
 * Holds one store record together with its owner's account details as 64 plain String fields, and
 * lets that record travel two ways. LitePal, through the LitePalSupport base, maps the fields to
 * columns of a SQLite table and supplies save, update and delete. An Android Parcel carries the
 * same record so it can go into an Intent or Bundle. writeToParcel and the Parcel constructor walk
 * the same field list in the same order, and CREATOR links them so the framework can rebuild an
 * instance on the receiving side. Only the fields declared here are parceled, so none of
 * LitePalSupport's own state, such as the id of a saved row, travels with it, and a rebuilt copy
 * is not tied to any existing row.
 */
package com.alvolix.businessman.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport makes each instance correspond to one row of a table LitePal derives
 * from this class; the class must also be listed in the LitePal configuration for that table to be
 * created.
 */
public class ShopBase extends LitePalSupport implements Parcelable {

    /**
     * Each non-static field here becomes a column named after it, so renaming, retyping or
     * removing a field changes the table schema, and stored rows only migrate when the LitePal
     * database version is raised; the order of this list does not matter to LitePal, only to
     * nothing else, since the Parcel order is fixed separately in writeToParcel.
     */
    private String storeProvince;
    private String userPhone;
    private String deviceId;
    private String storeEnterpriseAuth;
    private String storeCatchOnStoreSelf;
    /**
     * Snake_case names such as this one sit beside camelCase ones and are used exactly as spelled;
     * the accessor names repeat that spelling and the column name follows the field, so changing
     * the spelling means changing both.
     */
    private String store_sweep_code;
    private String appId;
    private String storePhone;
    private String storeReject;
    private String userNickName;
    /**
     * Counts, scores, amounts, distances and coordinates in this class are all held as text, not
     * numbers, and nothing here validates them, so any code that parses one must cope with null,
     * empty or non-numeric values itself.
     */
    private String storeSaleCount;
    private String storeSettlementDelay;
    private String storeTotalScore;
    private String storeTypeName;
    private String storeLoginNumber;
    private String storeTotalCommentCount;
    private String storeTotalOrderCount;
    private String storeAutoDispatch;
    private String storeGct;
    private String storeAddress;
    private String storeStationId;
    private String storeShowType;
    private String userType;
    private String storeLeve;
    private String userDisable;
    private String storeCity;
    private String storeFreeFreightAmount;
    /**
     * Longitude is kept apart from storeLocalLat further down, so forming a position needs both
     * strings, and either one can be null while the other is set.
     */
    private String storeLocalLon;
    private String pay_channel_type;
    private String agentId;
    private String storeOpenTime;
    private String storeOpenState;
    private String storeAgentId;
    private String storePercentage;
    private String storeMinGoodsAmount;
    private String school_id;
    private String store_delivery_status;
    private String canteen_id;
    private String printSn;
    private String store_invite_status;
    private String storeName;
    private String storePersonalAuth;
    private String store_Separate;
    private String storePrinterNumber;
    private String storeOverdueTime;
    private String store_code;
    private String storeCurrentOpenState;
    private String storeBasicFreight;
    private String storeAutoReceipt;
    private String userLastLogin;
    private String storeLocalLat;
    /**
     * An ordinary column, not LitePal's own row id; nothing in this class enforces that it is
     * unique, so two saved rows can hold the same value.
     */
    private String storeId;
    private String userId;
    private String userRegistTime;
    private String storeGmt;
    private String storeMaxDeliveryDistance;
    private String storeAuditState;
    private String storeLogo;
    private String storeCounty;
    private String storeWeightScore;
    private String store_Mchid;
    private String storePics;
    private String storeIsKillOpen;
    /**
     * userModifyTime is the last value both written and read in the Parcel methods; a new field
     * must be appended in the same position in writeToParcel and in the Parcel constructor, or
     * every value after the mismatch lands in the wrong field.
     */
    private String userModifyTime;

    /**
     * Accessors like this one return the field exactly as stored, with no default or trimming: a
     * field that was never set, or that arrived as null through a Parcel, comes back null.
     */
    public String getStoreProvince() {
        return storeProvince;
    }

    /**
     * Setters only change the in-memory field; the database row changes only when save or update
     * is called on this object afterwards, and a copy already written to a Parcel keeps the old
     * value.
     */
    public void setStoreProvince(String storeProvince) {
        this.storeProvince = storeProvince;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStoreEnterpriseAuth() {
        return storeEnterpriseAuth;
    }

    public void setStoreEnterpriseAuth(String storeEnterpriseAuth) {
        this.storeEnterpriseAuth = storeEnterpriseAuth;
    }

    public String getStoreCatchOnStoreSelf() {
        return storeCatchOnStoreSelf;
    }

    public void setStoreCatchOnStoreSelf(String storeCatchOnStoreSelf) {
        this.storeCatchOnStoreSelf = storeCatchOnStoreSelf;
    }

    public String getStore_sweep_code() {
        return store_sweep_code;
    }

    public void setStore_sweep_code(String store_sweep_code) {
        this.store_sweep_code = store_sweep_code;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreReject() {
        return storeReject;
    }

    public void setStoreReject(String storeReject) {
        this.storeReject = storeReject;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getStoreSaleCount() {
        return storeSaleCount;
    }

    public void setStoreSaleCount(String storeSaleCount) {
        this.storeSaleCount = storeSaleCount;
    }

    public String getStoreSettlementDelay() {
        return storeSettlementDelay;
    }

    public void setStoreSettlementDelay(String storeSettlementDelay) {
        this.storeSettlementDelay = storeSettlementDelay;
    }

    public String getStoreTotalScore() {
        return storeTotalScore;
    }

    public void setStoreTotalScore(String storeTotalScore) {
        this.storeTotalScore = storeTotalScore;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

    public String getStoreLoginNumber() {
        return storeLoginNumber;
    }

    public void setStoreLoginNumber(String storeLoginNumber) {
        this.storeLoginNumber = storeLoginNumber;
    }

    public String getStoreTotalCommentCount() {
        return storeTotalCommentCount;
    }

    public void setStoreTotalCommentCount(String storeTotalCommentCount) {
        this.storeTotalCommentCount = storeTotalCommentCount;
    }

    public String getStoreTotalOrderCount() {
        return storeTotalOrderCount;
    }

    public void setStoreTotalOrderCount(String storeTotalOrderCount) {
        this.storeTotalOrderCount = storeTotalOrderCount;
    }

    public String getStoreAutoDispatch() {
        return storeAutoDispatch;
    }

    public void setStoreAutoDispatch(String storeAutoDispatch) {
        this.storeAutoDispatch = storeAutoDispatch;
    }

    public String getStoreGct() {
        return storeGct;
    }

    public void setStoreGct(String storeGct) {
        this.storeGct = storeGct;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreStationId() {
        return storeStationId;
    }

    public void setStoreStationId(String storeStationId) {
        this.storeStationId = storeStationId;
    }

    public String getStoreShowType() {
        return storeShowType;
    }

    public void setStoreShowType(String storeShowType) {
        this.storeShowType = storeShowType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getStoreLeve() {
        return storeLeve;
    }

    public void setStoreLeve(String storeLeve) {
        this.storeLeve = storeLeve;
    }

    public String getUserDisable() {
        return userDisable;
    }

    public void setUserDisable(String userDisable) {
        this.userDisable = userDisable;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public void setStoreCity(String storeCity) {
        this.storeCity = storeCity;
    }

    public String getStoreFreeFreightAmount() {
        return storeFreeFreightAmount;
    }

    public void setStoreFreeFreightAmount(String storeFreeFreightAmount) {
        this.storeFreeFreightAmount = storeFreeFreightAmount;
    }

    /**
     * Returns text, not a number; pair it with getStoreLocalLat and check both for null before
     * parsing.
     */
    public String getStoreLocalLon() {
        return storeLocalLon;
    }

    public void setStoreLocalLon(String storeLocalLon) {
        this.storeLocalLon = storeLocalLon;
    }

    /**
     * Accessor names mirror the field spelling, underscores included, so callers use the same odd
     * casing as the field.
     */
    public String getPay_channel_type() {
        return pay_channel_type;
    }

    public void setPay_channel_type(String pay_channel_type) {
        this.pay_channel_type = pay_channel_type;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getStoreOpenTime() {
        return storeOpenTime;
    }

    public void setStoreOpenTime(String storeOpenTime) {
        this.storeOpenTime = storeOpenTime;
    }

    public String getStoreOpenState() {
        return storeOpenState;
    }

    public void setStoreOpenState(String storeOpenState) {
        this.storeOpenState = storeOpenState;
    }

    public String getStoreAgentId() {
        return storeAgentId;
    }

    public void setStoreAgentId(String storeAgentId) {
        this.storeAgentId = storeAgentId;
    }

    public String getStorePercentage() {
        return storePercentage;
    }

    public void setStorePercentage(String storePercentage) {
        this.storePercentage = storePercentage;
    }

    public String getStoreMinGoodsAmount() {
        return storeMinGoodsAmount;
    }

    public void setStoreMinGoodsAmount(String storeMinGoodsAmount) {
        this.storeMinGoodsAmount = storeMinGoodsAmount;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getStore_delivery_status() {
        return store_delivery_status;
    }

    public void setStore_delivery_status(String store_delivery_status) {
        this.store_delivery_status = store_delivery_status;
    }

    public String getCanteen_id() {
        return canteen_id;
    }

    public void setCanteen_id(String canteen_id) {
        this.canteen_id = canteen_id;
    }

    public String getPrintSn() {
        return printSn;
    }

    public void setPrintSn(String printSn) {
        this.printSn = printSn;
    }

    public String getStore_invite_status() {
        return store_invite_status;
    }

    public void setStore_invite_status(String store_invite_status) {
        this.store_invite_status = store_invite_status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePersonalAuth() {
        return storePersonalAuth;
    }

    public void setStorePersonalAuth(String storePersonalAuth) {
        this.storePersonalAuth = storePersonalAuth;
    }

    public String getStore_Separate() {
        return store_Separate;
    }

    public void setStore_Separate(String store_Separate) {
        this.store_Separate = store_Separate;
    }

    public String getStorePrinterNumber() {
        return storePrinterNumber;
    }

    public void setStorePrinterNumber(String storePrinterNumber) {
        this.storePrinterNumber = storePrinterNumber;
    }

    public String getStoreOverdueTime() {
        return storeOverdueTime;
    }

    public void setStoreOverdueTime(String storeOverdueTime) {
        this.storeOverdueTime = storeOverdueTime;
    }

    public String getStore_code() {
        return store_code;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

    public String getStoreCurrentOpenState() {
        return storeCurrentOpenState;
    }

    public void setStoreCurrentOpenState(String storeCurrentOpenState) {
        this.storeCurrentOpenState = storeCurrentOpenState;
    }

    public String getStoreBasicFreight() {
        return storeBasicFreight;
    }

    public void setStoreBasicFreight(String storeBasicFreight) {
        this.storeBasicFreight = storeBasicFreight;
    }

    public String getStoreAutoReceipt() {
        return storeAutoReceipt;
    }

    public void setStoreAutoReceipt(String storeAutoReceipt) {
        this.storeAutoReceipt = storeAutoReceipt;
    }

    public String getUserLastLogin() {
        return userLastLogin;
    }

    public void setUserLastLogin(String userLastLogin) {
        this.userLastLogin = userLastLogin;
    }

    public String getStoreLocalLat() {
        return storeLocalLat;
    }

    public void setStoreLocalLat(String storeLocalLat) {
        this.storeLocalLat = storeLocalLat;
    }

    /**
     * Returns the stored string only; it says nothing about whether this object has been saved,
     * which LitePal tracks in its own base-class state.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserRegistTime() {
        return userRegistTime;
    }

    public void setUserRegistTime(String userRegistTime) {
        this.userRegistTime = userRegistTime;
    }

    public String getStoreGmt() {
        return storeGmt;
    }

    public void setStoreGmt(String storeGmt) {
        this.storeGmt = storeGmt;
    }

    public String getStoreMaxDeliveryDistance() {
        return storeMaxDeliveryDistance;
    }

    public void setStoreMaxDeliveryDistance(String storeMaxDeliveryDistance) {
        this.storeMaxDeliveryDistance = storeMaxDeliveryDistance;
    }

    public String getStoreAuditState() {
        return storeAuditState;
    }

    public void setStoreAuditState(String storeAuditState) {
        this.storeAuditState = storeAuditState;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreCounty() {
        return storeCounty;
    }

    public void setStoreCounty(String storeCounty) {
        this.storeCounty = storeCounty;
    }

    public String getStoreWeightScore() {
        return storeWeightScore;
    }

    public void setStoreWeightScore(String storeWeightScore) {
        this.storeWeightScore = storeWeightScore;
    }

    public String getStore_Mchid() {
        return store_Mchid;
    }

    public void setStore_Mchid(String store_Mchid) {
        this.store_Mchid = store_Mchid;
    }

    public String getStorePics() {
        return storePics;
    }

    public void setStorePics(String storePics) {
        this.storePics = storePics;
    }

    public String getStoreIsKillOpen() {
        return storeIsKillOpen;
    }

    public void setStoreIsKillOpen(String storeIsKillOpen) {
        this.storeIsKillOpen = storeIsKillOpen;
    }

    public String getUserModifyTime() {
        return userModifyTime;
    }

    public void setUserModifyTime(String userModifyTime) {
        this.userModifyTime = userModifyTime;
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors, which matches the code since
     * only strings are ever written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 64 fields as strings in a fixed sequence; a Parcel keeps no field names, so the
     * Parcel constructor must read them back in exactly this sequence. writeString accepts null,
     * so unset fields come back as null, and flags is unused because no nested Parcelable is
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example of why the sequence matters: if the storeProvince and userPhone writes swapped
        // places here but not in the constructor, a record with only the province set would come
        // back with that text in userPhone and storeProvince null.
        dest.writeString(this.storeProvince);
        dest.writeString(this.userPhone);
        dest.writeString(this.deviceId);
        dest.writeString(this.storeEnterpriseAuth);
        dest.writeString(this.storeCatchOnStoreSelf);
        dest.writeString(this.store_sweep_code);
        dest.writeString(this.appId);
        dest.writeString(this.storePhone);
        dest.writeString(this.storeReject);
        dest.writeString(this.userNickName);
        dest.writeString(this.storeSaleCount);
        dest.writeString(this.storeSettlementDelay);
        dest.writeString(this.storeTotalScore);
        dest.writeString(this.storeTypeName);
        dest.writeString(this.storeLoginNumber);
        dest.writeString(this.storeTotalCommentCount);
        dest.writeString(this.storeTotalOrderCount);
        dest.writeString(this.storeAutoDispatch);
        dest.writeString(this.storeGct);
        dest.writeString(this.storeAddress);
        dest.writeString(this.storeStationId);
        dest.writeString(this.storeShowType);
        dest.writeString(this.userType);
        dest.writeString(this.storeLeve);
        dest.writeString(this.userDisable);
        dest.writeString(this.storeCity);
        dest.writeString(this.storeFreeFreightAmount);
        dest.writeString(this.storeLocalLon);
        dest.writeString(this.pay_channel_type);
        dest.writeString(this.agentId);
        dest.writeString(this.storeOpenTime);
        dest.writeString(this.storeOpenState);
        dest.writeString(this.storeAgentId);
        dest.writeString(this.storePercentage);
        dest.writeString(this.storeMinGoodsAmount);
        dest.writeString(this.school_id);
        dest.writeString(this.store_delivery_status);
        dest.writeString(this.canteen_id);
        dest.writeString(this.printSn);
        dest.writeString(this.store_invite_status);
        dest.writeString(this.storeName);
        dest.writeString(this.storePersonalAuth);
        dest.writeString(this.store_Separate);
        dest.writeString(this.storePrinterNumber);
        dest.writeString(this.storeOverdueTime);
        dest.writeString(this.store_code);
        dest.writeString(this.storeCurrentOpenState);
        dest.writeString(this.storeBasicFreight);
        dest.writeString(this.storeAutoReceipt);
        dest.writeString(this.userLastLogin);
        dest.writeString(this.storeLocalLat);
        // storeId is the 52nd of 64 writes and must stay the 52nd read in the constructor.
        dest.writeString(this.storeId);
        dest.writeString(this.userId);
        dest.writeString(this.userRegistTime);
        dest.writeString(this.storeGmt);
        dest.writeString(this.storeMaxDeliveryDistance);
        dest.writeString(this.storeAuditState);
        dest.writeString(this.storeLogo);
        dest.writeString(this.storeCounty);
        dest.writeString(this.storeWeightScore);
        dest.writeString(this.store_Mchid);
        dest.writeString(this.storePics);
        dest.writeString(this.storeIsKillOpen);
        // Last of the 64 writes; anything written to the same Parcel after this object starts
        // right after this value.
        dest.writeString(this.userModifyTime);
    }

    /**
     * Declared explicitly because adding the Parcel constructor below removes Java's implicit
     * default one; creating an empty record in app code, or reflectively when LitePal builds
     * objects from query results, relies on it, and every field then starts as null.
     */
    public ShopBase() {
    }

    /**
     * Each readString takes the next value from the Parcel's current position, so the order of
     * these assignments, not the field names, decides which value lands in which field. The
     * constructor is protected, so outside code rebuilds instances through CREATOR, while
     * subclasses can still call it.
     */
    protected ShopBase(Parcel in) {
        // Example: a Parcel written from a record with storeProvince set and userPhone null yields
        // the province text here and null on the next line.
        this.storeProvince = in.readString();
        this.userPhone = in.readString();
        this.deviceId = in.readString();
        this.storeEnterpriseAuth = in.readString();
        this.storeCatchOnStoreSelf = in.readString();
        this.store_sweep_code = in.readString();
        this.appId = in.readString();
        this.storePhone = in.readString();
        this.storeReject = in.readString();
        this.userNickName = in.readString();
        this.storeSaleCount = in.readString();
        this.storeSettlementDelay = in.readString();
        this.storeTotalScore = in.readString();
        this.storeTypeName = in.readString();
        this.storeLoginNumber = in.readString();
        this.storeTotalCommentCount = in.readString();
        this.storeTotalOrderCount = in.readString();
        this.storeAutoDispatch = in.readString();
        this.storeGct = in.readString();
        this.storeAddress = in.readString();
        this.storeStationId = in.readString();
        this.storeShowType = in.readString();
        this.userType = in.readString();
        this.storeLeve = in.readString();
        this.userDisable = in.readString();
        this.storeCity = in.readString();
        this.storeFreeFreightAmount = in.readString();
        this.storeLocalLon = in.readString();
        this.pay_channel_type = in.readString();
        this.agentId = in.readString();
        this.storeOpenTime = in.readString();
        this.storeOpenState = in.readString();
        this.storeAgentId = in.readString();
        this.storePercentage = in.readString();
        this.storeMinGoodsAmount = in.readString();
        this.school_id = in.readString();
        this.store_delivery_status = in.readString();
        this.canteen_id = in.readString();
        this.printSn = in.readString();
        this.store_invite_status = in.readString();
        this.storeName = in.readString();
        this.storePersonalAuth = in.readString();
        this.store_Separate = in.readString();
        this.storePrinterNumber = in.readString();
        this.storeOverdueTime = in.readString();
        this.store_code = in.readString();
        this.storeCurrentOpenState = in.readString();
        this.storeBasicFreight = in.readString();
        this.storeAutoReceipt = in.readString();
        this.userLastLogin = in.readString();
        this.storeLocalLat = in.readString();
        // 52nd read, matching the 52nd write of storeId in writeToParcel.
        this.storeId = in.readString();
        this.userId = in.readString();
        this.userRegistTime = in.readString();
        this.storeGmt = in.readString();
        this.storeMaxDeliveryDistance = in.readString();
        this.storeAuditState = in.readString();
        this.storeLogo = in.readString();
        this.storeCounty = in.readString();
        this.storeWeightScore = in.readString();
        this.store_Mchid = in.readString();
        this.storePics = in.readString();
        this.storeIsKillOpen = in.readString();
        // After this 64th read the Parcel position sits just past this record's data, which
        // matters when the record is embedded in a larger Parcel that carries further values
        // behind it.
        this.userModifyTime = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static, final
     * and named CREATOR; without it, reading a ShopBase back out of an Intent or Bundle fails with
     * an exception.
     */
    public static final Parcelable.Creator<ShopBase> CREATOR = new Parcelable.Creator<ShopBase>() {
        @Override
        public ShopBase createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is defined in exactly one
            // place.
            return new ShopBase(source);
        }

        @Override
        public ShopBase[] newArray(int size) {
            // Used when a whole array of these records is unparceled; it only allocates, leaving
            // every slot null until the framework fills each one through createFromParcel.
            return new ShopBase[size];
        }
    };
}
