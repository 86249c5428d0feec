/*
 * Stores per-store settings, a print copy count and three tag ints, as a LitePal persistable
 * entity that can also cross Android component boundaries as a Parcelable. writeToParcel and the
 * Parcel constructor move the same five ints in the same order. That order is the only link
 * between them.
 */
package com.alvolix.businessman.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class ShopConfigure extends LitePalSupport implements Parcelable {
    /**
     * Key linking the settings to a store; it stays 0 until set.
     */
    private int storeId;
    /*打印份数*/
    private int printNumber = 1;
    /*是否有带出餐食*/
    private int outFoodTag = 1;
    /*是否开启店内就餐*/
    private int inStoreTag = 1;
    /*是否开启预约*/
    private int bespeakTag = 1;

    /**
     * Built this way, the object keeps the field defaults: 1 for printNumber and the three tags,
     * and 0 for storeId.
     */
    public ShopConfigure() {
    }

    /**
     * Reads storeId, printNumber, outFoodTag, inStoreTag and bespeakTag in exactly the order
     * writeToParcel writes them. A new field must go at the same position in both methods, or
     * every later value shifts.
     */
    protected ShopConfigure(Parcel in) {
        storeId = in.readInt();
        printNumber = in.readInt();
        outFoodTag = in.readInt();
        inStoreTag = in.readInt();
        bespeakTag = in.readInt();
    }

    public static final Creator<ShopConfigure> CREATOR = new Creator<ShopConfigure>() {
        @Override
        public ShopConfigure createFromParcel(Parcel in) {
            return new ShopConfigure(in);
        }

        @Override
        public ShopConfigure[] newArray(int size) {
            return new ShopConfigure[size];
        }
    };

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getPrintNumber() {
        return printNumber;
    }

    public void setPrintNumber(int printNumber) {
        this.printNumber = printNumber;
    }

    public int getOutFoodTag() {
        return outFoodTag;
    }

    public void setOutFoodTag(int outFoodTag) {
        this.outFoodTag = outFoodTag;
    }

    public int getInStoreTag() {
        return inStoreTag;
    }

    public void setInStoreTag(int inStoreTag) {
        this.inStoreTag = inStoreTag;
    }

    public int getBespeakTag() {
        return bespeakTag;
    }

    public void setBespeakTag(int bespeakTag) {
        this.bespeakTag = bespeakTag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeId);
        dest.writeInt(printNumber);
        dest.writeInt(outFoodTag);
        dest.writeInt(inStoreTag);
        dest.writeInt(bespeakTag);
    }

    @Override
    public String toString() {
        return "ShopConfigure{" +
                "storeId=" + storeId +
                ", printNumber=" + printNumber +
                ", outFoodTag=" + outFoodTag +
                ", inStoreTag=" + inStoreTag +
                ", bespeakTag=" + bespeakTag +
                '}';
    }

    /**
     * Returning 0 declares no special contents such as file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
