/*
 * Holds a user's wallet figures: an id, several int amounts, two long times and two strings. The
 * class implements Android's Parcelable, so instances can be passed between components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order and with matching types, because a Parcel is read back sequentially with no field names.
 * CREATOR is the entry point the platform uses to rebuild instances, and it hands each Parcel to
 * that constructor. toString prints every field, including both strings, in one line.
 */
package com.alvolix.businessman.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户钱包实体类
 */
public class UserWallet implements Parcelable {

    /**
     * All int amounts default to 0 and are never added up or checked against each other here.
     * Their unit is not stated in this class.
     */
    private int userId;
    private int walletAgentAmount;
    private String walletAlipayAccount;
    /**
     * The two long times are stored as given and default to 0. They must be written and read with
     * the long Parcel calls to keep the byte layout aligned.
     */
    private long walletCreateTime;
    private int walletExtractAmount;
    private int walletFreezeAmount;
    private int walletFreightAccount;
    private int walletIntegral;
    private long walletModfiyTime;
    private int walletRunerAmount;
    private int walletStoreAgentAmount;
    private int walletStoreAmount;
    private int walletUseAmount;
    private String walletUserName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWalletAgentAmount() {
        return walletAgentAmount;
    }

    public void setWalletAgentAmount(int walletAgentAmount) {
        this.walletAgentAmount = walletAgentAmount;
    }

    public String getWalletAlipayAccount() {
        return walletAlipayAccount;
    }

    public void setWalletAlipayAccount(String walletAlipayAccount) {
        this.walletAlipayAccount = walletAlipayAccount;
    }

    public long getWalletCreateTime() {
        return walletCreateTime;
    }

    public void setWalletCreateTime(long walletCreateTime) {
        this.walletCreateTime = walletCreateTime;
    }

    public int getWalletExtractAmount() {
        return walletExtractAmount;
    }

    public void setWalletExtractAmount(int walletExtractAmount) {
        this.walletExtractAmount = walletExtractAmount;
    }

    public int getWalletFreezeAmount() {
        return walletFreezeAmount;
    }

    public void setWalletFreezeAmount(int walletFreezeAmount) {
        this.walletFreezeAmount = walletFreezeAmount;
    }

    public int getWalletFreightAccount() {
        return walletFreightAccount;
    }

    public void setWalletFreightAccount(int walletFreightAccount) {
        this.walletFreightAccount = walletFreightAccount;
    }

    public int getWalletIntegral() {
        return walletIntegral;
    }

    public void setWalletIntegral(int walletIntegral) {
        this.walletIntegral = walletIntegral;
    }

    public long getWalletModfiyTime() {
        return walletModfiyTime;
    }

    public void setWalletModfiyTime(long walletModfiyTime) {
        this.walletModfiyTime = walletModfiyTime;
    }

    public int getWalletRunerAmount() {
        return walletRunerAmount;
    }

    public void setWalletRunerAmount(int walletRunerAmount) {
        this.walletRunerAmount = walletRunerAmount;
    }

    public int getWalletStoreAgentAmount() {
        return walletStoreAgentAmount;
    }

    public void setWalletStoreAgentAmount(int walletStoreAgentAmount) {
        this.walletStoreAgentAmount = walletStoreAgentAmount;
    }

    public int getWalletStoreAmount() {
        return walletStoreAmount;
    }

    public void setWalletStoreAmount(int walletStoreAmount) {
        this.walletStoreAmount = walletStoreAmount;
    }

    public int getWalletUseAmount() {
        return walletUseAmount;
    }

    public void setWalletUseAmount(int walletUseAmount) {
        this.walletUseAmount = walletUseAmount;
    }

    public String getWalletUserName() {
        return walletUserName;
    }

    public void setWalletUserName(String walletUserName) {
        this.walletUserName = walletUserName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes only ints, longs and strings and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. For example, walletAlipayAccount is the third value,
        // after two ints. If a field is added here without adding it at the same position in the
        // constructor, every later read shifts and yields wrong values.
        dest.writeInt(this.userId);
        dest.writeInt(this.walletAgentAmount);
        // Parcel.writeString accepts null, and the matching readString returns null, so a missing
        // account or user name survives the round trip.
        dest.writeString(this.walletAlipayAccount);
        dest.writeLong(this.walletCreateTime);
        dest.writeInt(this.walletExtractAmount);
        dest.writeInt(this.walletFreezeAmount);
        dest.writeInt(this.walletFreightAccount);
        dest.writeInt(this.walletIntegral);
        dest.writeLong(this.walletModfiyTime);
        dest.writeInt(this.walletRunerAmount);
        dest.writeInt(this.walletStoreAgentAmount);
        dest.writeInt(this.walletStoreAmount);
        dest.writeInt(this.walletUseAmount);
        dest.writeString(this.walletUserName);
    }

    /**
     * Leaves every field at its default, so an instance built this way prints zeros and nulls
     * until its setters are called.
     */
    public UserWallet() {
    }

    /**
     * Reads the values in the same order and with the same types as writeToParcel. Only the
     * declared order keeps the two methods in step, since the Parcel holds no field names.
     */
    protected UserWallet(Parcel in) {
        this.userId = in.readInt();
        this.walletAgentAmount = in.readInt();
        this.walletAlipayAccount = in.readString();
        this.walletCreateTime = in.readLong();
        this.walletExtractAmount = in.readInt();
        this.walletFreezeAmount = in.readInt();
        this.walletFreightAccount = in.readInt();
        this.walletIntegral = in.readInt();
        this.walletModfiyTime = in.readLong();
        this.walletRunerAmount = in.readInt();
        this.walletStoreAgentAmount = in.readInt();
        this.walletStoreAmount = in.readInt();
        this.walletUseAmount = in.readInt();
        this.walletUserName = in.readString();
    }

    /**
     * Android finds this field through the CREATOR name on a public static final field, so
     * renaming it or dropping either modifier stops unparceling.
     */
    public static final Creator<UserWallet> CREATOR = new Creator<UserWallet>() {
        @Override
        public UserWallet createFromParcel(Parcel source) {
            return new UserWallet(source);
        }

        @Override
        public UserWallet[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null; the platform
            // fills it afterwards.
            return new UserWallet[size];
        }
    };

    @Override
    public String toString() {
        // The two string fields are wrapped in single quotes, and a null string prints as the word
        // null inside them.
        return "UserWallet{" +
                "userId=" + userId +
                ", walletAgentAmount=" + walletAgentAmount +
                ", walletAlipayAccount='" + walletAlipayAccount + '\'' +
                ", walletCreateTime=" + walletCreateTime +
                ", walletExtractAmount=" + walletExtractAmount +
                ", walletFreezeAmount=" + walletFreezeAmount +
                ", walletFreightAccount=" + walletFreightAccount +
                ", walletIntegral=" + walletIntegral +
                ", walletModfiyTime=" + walletModfiyTime +
                ", walletRunerAmount=" + walletRunerAmount +
                ", walletStoreAgentAmount=" + walletStoreAgentAmount +
                ", walletStoreAmount=" + walletStoreAmount +
                ", walletUseAmount=" + walletUseAmount +
                ", walletUserName='" + walletUserName + '\'' +
                '}';
    }
}
