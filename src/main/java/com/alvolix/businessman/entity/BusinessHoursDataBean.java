/*
 * Makes lists of opening-hours periods Parcelable so they can travel in Android Parcels. The outer
 * bean writes its list with writeList and rebuilds it with readList. Each row writes its ten
 * fields one at a time and reads them back in the same order through its protected Parcel
 * constructor. Each class's CREATOR sends unparcelling to that constructor. Rows start with
 * "00:00" times, but unparcelling replaces these with whatever was written.
 */
package com.alvolix.businessman.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 1、用餐时间段 (alvolix_open)
 * Property：
 * "open_id":"主键",
 * "open_pid":"父表id",
 * "open_start_time":"开始时间",
 * "open_end_time":"结束时间",
 * "store_id":"店铺",
 * "open_effect":"1生效,2失效",
 * "open_gct":"创建时间时间戳",
 * "open_gmt":"修改时间戳",
 * "isdelete":"1删除,2不删除",
 * "IsAdvanceOrder":"是否允许提前点餐 1是 0 否",
 * "AcrossDays":"提前几天点餐 int 0是当天点餐，1是提前一天点餐，2是提前两天点餐",
 * "choiceType":"选择类型（0：全部，1剩余时间最长的，2：按价格高低来赠送）",
 * "TimeInterval":"10.5.2隔多少分钟点自提餐 int 例如设置一个点餐时间段是12:00，时间间隔是10分钟，那么就意味着在点餐时间内，12:00点以后每隔十分钟提醒你一次，那么相对应的会是12:10、12:20、12:30
 * 这样的点餐时间备注（这个字段目前只有自提点餐：selfAccess有）
 * "open_type":"1商家时间段外卖,2商家时间段自提，3分类时间段外卖,4分类时间段自提
 * 商家 5点餐 6团购  7提前点餐
 * 分类 8点餐 9团购  10提前点餐"
 */
public class BusinessHoursDataBean implements Parcelable {


    private List<BusinessHoursListBean> pList;
    private List<BusinessHoursListBean> list;

    public List<BusinessHoursListBean> getList() {
        return list;
    }

    public void setList(List<BusinessHoursListBean> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records the list's size and then each element with its class name. Each
        // BusinessHoursListBean element is then written through its own writeToParcel.
        dest.writeList(this.list);
    }

    public BusinessHoursDataBean() {
    }

    protected BusinessHoursDataBean(Parcel in) {
        // A fresh ArrayList is created before reading, so the unparcelled bean's list is never
        // null, whatever the sender held.
        this.list = new ArrayList<BusinessHoursListBean>();
        // The row class's loader lets readList find BusinessHoursListBean and its CREATOR while it
        // rebuilds each element.
        in.readList(this.list, BusinessHoursListBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field named CREATOR to rebuild the type. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<BusinessHoursDataBean> CREATOR = new Parcelable.Creator<BusinessHoursDataBean>() {
        @Override
        public BusinessHoursDataBean createFromParcel(Parcel source) {
            return new BusinessHoursDataBean(source);
        }

        @Override
        public BusinessHoursDataBean[] newArray(int size) {
            return new BusinessHoursDataBean[size];
        }
    };

    /**
     * One period row that parcels itself field by field; its public no-argument constructor leaves
     * the "00:00" time defaults in place.
     */
    public static class BusinessHoursListBean implements Parcelable {
        private int open_id;
        /**
         * open_effect : 1
         * open_start_time : 00:00:00:00
         * open_end_time : 00:00:00:00
         * store_id : 8
         * open_gct : 1496397200
         * open_gmt : 1496397200
         * open_pid : 2
         * open_type : 5
         * isdelete : 1
         */

        private String open_start_time = "00:00";
        /**
         * Both time strings start at "00:00", but the Parcel constructor assigns whatever
         * readString returns, so a null that was written comes back as null rather than "00:00".
         */
        private String open_end_time = "00:00";
        private int store_id;
        private int open_effect;
        /**
         * open_gct and open_gmt are kept as strings and parcelled with writeString and readString,
         * unlike the int fields around them.
         */
        private String open_gct;
        private String open_gmt;
        private int open_pid;
        private int open_type;
        private int isdelete;

        public BusinessHoursListBean() {
        }

        public int getOpen_id() {
            return open_id;
        }

        public void setOpen_id(int open_id) {
            this.open_id = open_id;
        }

        public String getOpen_start_time() {
            return open_start_time;
        }

        public void setOpen_start_time(String open_start_time) {
            this.open_start_time = open_start_time;
        }

        public String getOpen_end_time() {
            return open_end_time;
        }

        public void setOpen_end_time(String open_end_time) {
            this.open_end_time = open_end_time;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getOpen_effect() {
            return open_effect;
        }

        public void setOpen_effect(int open_effect) {
            this.open_effect = open_effect;
        }

        public String getOpen_gct() {
            return open_gct;
        }

        public void setOpen_gct(String open_gct) {
            this.open_gct = open_gct;
        }

        public String getOpen_gmt() {
            return open_gmt;
        }

        public void setOpen_gmt(String open_gmt) {
            this.open_gmt = open_gmt;
        }

        public int getOpen_pid() {
            return open_pid;
        }

        public void setOpen_pid(int open_pid) {
            this.open_pid = open_pid;
        }

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order below field for field, because Parcel
            // values are read by position. For example, writing store_id 8 after open_effect 1
            // instead of before it would make the reader set store_id to 1 and open_effect to 8.
            dest.writeInt(this.open_id);
            dest.writeString(this.open_start_time);
            dest.writeString(this.open_end_time);
            dest.writeInt(this.store_id);
            dest.writeInt(this.open_effect);
            dest.writeString(this.open_gct);
            dest.writeString(this.open_gmt);
            dest.writeInt(this.open_pid);
            dest.writeInt(this.open_type);
            dest.writeInt(this.isdelete);
        }

        protected BusinessHoursListBean(Parcel in) {
            // Reads the ten values in exactly the order writeToParcel wrote them, replacing the
            // "00:00" defaults of the two time fields.
            this.open_id = in.readInt();
            this.open_start_time = in.readString();
            this.open_end_time = in.readString();
            this.store_id = in.readInt();
            this.open_effect = in.readInt();
            this.open_gct = in.readString();
            this.open_gmt = in.readString();
            this.open_pid = in.readInt();
            this.open_type = in.readInt();
            this.isdelete = in.readInt();
        }

        /**
         * Lets readList in the outer bean rebuild each element through the protected Parcel
         * constructor; newArray returns an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<BusinessHoursListBean> CREATOR = new Parcelable.Creator<BusinessHoursListBean>() {
            @Override
            public BusinessHoursListBean createFromParcel(Parcel source) {
                return new BusinessHoursListBean(source);
            }

            @Override
            public BusinessHoursListBean[] newArray(int size) {
                return new BusinessHoursListBean[size];
            }
        };
    }
}
