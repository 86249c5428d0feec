/*
 * Holds one dining table of a store (ids, name, state code, seat count and two timestamps) and
 * lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step. The seven values travel as int, int, string, int, int, long,
 * long, and reordering one method without the other misreads every later field.
 */
package com.alvolix.businessman.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 餐桌实体
 */
public class ShopTable implements Parcelable {

    /**
     * 餐桌ID
     */
    private int mfoyouDeskId;
    /**
     * 店铺Id
     */
    private int mfoyouStoreId;
    /**
     * 餐桌名字
     */
    private String mfoyouDeskName;
    /**
     * 餐桌状态
     */
    private int mfoyouDeskState;

    /**
     * 餐位数
     */
    private int mfoyouDeskUserCount;

    /**
     * 创建时间
     */
    private long deskGct;
    /**
     * 最后修改时间
     */
    private long deskGmt;

    public int getMfoyouDeskId() {
        return mfoyouDeskId;
    }

    public void setMfoyouDeskId(int mfoyouDeskId) {
        this.mfoyouDeskId = mfoyouDeskId;
    }

    public int getMfoyouStoreId() {
        return mfoyouStoreId;
    }

    public void setMfoyouStoreId(int mfoyouStoreId) {
        this.mfoyouStoreId = mfoyouStoreId;
    }

    public String getMfoyouDeskName() {
        return mfoyouDeskName;
    }

    public void setMfoyouDeskName(String mfoyouDeskName) {
        this.mfoyouDeskName = mfoyouDeskName;
    }

    public int getMfoyouDeskState() {
        return mfoyouDeskState;
    }

    public void setMfoyouDeskState(int mfoyouDeskState) {
        this.mfoyouDeskState = mfoyouDeskState;
    }

    public int getMfoyouDeskUserCount() {
        return mfoyouDeskUserCount;
    }

    public void setMfoyouDeskUserCount(int mfoyouDeskUserCount) {
        this.mfoyouDeskUserCount = mfoyouDeskUserCount;
    }

    public long getDeskGct() {
        return deskGct;
    }

    public void setDeskGct(long deskGct) {
        this.deskGct = deskGct;
    }

    public long getDeskGmt() {
        return deskGmt;
    }

    public void setDeskGmt(long deskGmt) {
        this.deskGmt = deskGmt;
    }

    /**
     * Quotes the name so an empty or padded name is visible in logs; the numeric fields appear
     * raw.
     */
    @Override
    public String toString() {
        return "ShopTable{" +
                "mfoyouDeskId=" + mfoyouDeskId +
                ", mfoyouStoreId=" + mfoyouStoreId +
                ", mfoyouDeskName='" + mfoyouDeskName + '\'' +
                ", mfoyouDeskState=" + mfoyouDeskState +
                ", mfoyouDeskUserCount=" + mfoyouDeskUserCount +
                ", deskGct=" + deskGct +
                ", deskGmt=" + deskGmt +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire order that the Parcel constructor reads back. writeString
     * accepts a null name, and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mfoyouDeskId);
        dest.writeInt(this.mfoyouStoreId);
        dest.writeString(this.mfoyouDeskName);
        dest.writeInt(this.mfoyouDeskState);
        dest.writeInt(this.mfoyouDeskUserCount);
        dest.writeLong(this.deskGct);
        dest.writeLong(this.deskGmt);
    }

    /**
     * Built this way, the fields start at 0 and the name at null.
     */
    public ShopTable() {
    }

    /**
     * Reads back in the exact order of writeToParcel. Reading an int where a long was written, or
     * skipping a value, corrupts everything after it.
     */
    protected ShopTable(Parcel in) {
        this.mfoyouDeskId = in.readInt();
        this.mfoyouStoreId = in.readInt();
        this.mfoyouDeskName = in.readString();
        this.mfoyouDeskState = in.readInt();
        this.mfoyouDeskUserCount = in.readInt();
        this.deskGct = in.readLong();
        this.deskGmt = in.readLong();
    }

    /**
     * Framework entry point for rebuilding ShopTable instances and arrays from a Parcel; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<ShopTable> CREATOR = new Creator<ShopTable>() {
        @Override
        public ShopTable createFromParcel(Parcel source) {
            return new ShopTable(source);
        }

        @Override
        public ShopTable[] newArray(int size) {
            return new ShopTable[size];
        }
    };
}
