/*
 * Holds a list of records, each a flat set of numeric values with plain getters and setters and no
 * logic of its own. The outer object only wraps the list, and each ListBean is read and written
 * one field at a time.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class BusinessHoursTimeItemBean {
    /**
     * No initializer, so getList returns null until setList runs; setList keeps the given
     * reference rather than a copy, so later changes to that list show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it is created without an outer instance; it is a separate type from
     * the ListBean nested in CanteenListBean, so code using both must qualify the name.
     */
    public static class ListBean {
        private int openEffect;
        private int openEndTime;
        /**
         * openGct and openGmt are the only long fields here; all the others are int and read 0
         * when unset.
         */
        private long openGct;
        private long openGmt;
        private int openId;
        private int openStartTime;
        private int storeId;

        public int getOpenEffect() {
            return openEffect;
        }

        public void setOpenEffect(int openEffect) {
            this.openEffect = openEffect;
        }

        public int getOpenEndTime() {
            return openEndTime;
        }

        public void setOpenEndTime(int openEndTime) {
            this.openEndTime = openEndTime;
        }

        public long getOpenGct() {
            return openGct;
        }

        public void setOpenGct(long openGct) {
            this.openGct = openGct;
        }

        public long getOpenGmt() {
            return openGmt;
        }

        public void setOpenGmt(long openGmt) {
            this.openGmt = openGmt;
        }

        public int getOpenId() {
            return openId;
        }

        public void setOpenId(int openId) {
            this.openId = openId;
        }

        public int getOpenStartTime() {
            return openStartTime;
        }

        public void setOpenStartTime(int openStartTime) {
            this.openStartTime = openStartTime;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }
    }
}
