/*
 * Models a list of opening-hours periods in which each top-level period carries its own nested
 * list of child periods with the same nine fields, shaped like the JSON sample on the list field.
 * The classes only store values through getters and setters. Nothing here validates, sorts or
 * links parents to children by open_pid. The parent and child levels are separate classes, so a
 * ListBean can never appear inside another ListBean's itemlist and the nesting stops at two
 * levels.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class AllBusinessHoursDataBean {

    /**
     * list : [{"openEffect":0,"openEndTime":"","openGct":0,"openGmt":0,"openId":0,"openStartTime":"","open_pid":0,"open_type":0,"storeId":0,"itemlist":[{"openEffect":0,"openEndTime":"","openGct":0,"openGmt":0,"openId":0,"openStartTime":"","open_pid":0,"open_type":0,"storeId":0}]}]
     */

    private List<ListBean> list;

    /**
     * Returns the stored reference itself, so changing the returned list changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One top-level period. Its two time strings start as empty strings rather than null, so
     * reading them from a fresh instance never yields null. That differs from ItemlistBean, whose
     * time strings start null.
     */
    public static class ListBean {
        /**
         * openEffect : 0
         * openEndTime :
         * openGct : 0
         * openGmt : 0
         * openId : 0
         * openStartTime :
         * open_pid : 0
         * open_type : 0
         * storeId : 0
         * itemlist : [{"openEffect":0,"openEndTime":"","openGct":0,"openGmt":0,"openId":0,"openStartTime":"","open_pid":0,"open_type":0,"storeId":0}]
         */

        private int openEffect;
        /*
        openEndTime : 结束时间
         */
        private String openEndTime = "";
        /**
         * openGct and openGmt are longs here, while BusinessHoursChileTimeDataBean and
         * BusinessHoursDataBean keep open_gct and open_gmt as strings, so values copied between
         * those beans need converting.
         */
        private long openGct;
        private long openGmt;
        private int openId;
        /*
        openStartTime : 开始时间
         */
        private String openStartTime = "";
        /**
         * open_pid and open_type keep snake_case names among camelCase neighbours, so their
         * accessors are spelled getOpen_pid, setOpen_pid, getOpen_type and setOpen_type.
         */
        private int open_pid;
        private int open_type;
        private int storeId;
        /**
         * itemlist starts null, not empty, so a period that has no children set must be
         * null-checked before it is iterated.
         */
        private List<ItemlistBean> itemlist;

        public int getOpenEffect() {
            return openEffect;
        }

        public void setOpenEffect(int openEffect) {
            this.openEffect = openEffect;
        }

        public String getOpenEndTime() {
            return openEndTime;
        }

        public void setOpenEndTime(String openEndTime) {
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

        public String getOpenStartTime() {
            return openStartTime;
        }

        public void setOpenStartTime(String openStartTime) {
            this.openStartTime = openStartTime;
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

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        /**
         * Hands back the live list reference rather than a copy.
         */
        public List<ItemlistBean> getItemlist() {
            return itemlist;
        }

        public void setItemlist(List<ItemlistBean> itemlist) {
            this.itemlist = itemlist;
        }

        /**
         * Child period with the same nine fields as ListBean but no itemlist of its own. Its
         * openEndTime and openStartTime have no initial value, so they read as null until they are
         * set.
         */
        public static class ItemlistBean {
            private int openEffect;
            private String openEndTime;
            private long openGct;
            private long openGmt;
            private int openId;
            private String openStartTime;
            private int open_pid;
            private int open_type;
            private int storeId;

            public int getOpenEffect() {
                return openEffect;
            }

            public void setOpenEffect(int openEffect) {
                this.openEffect = openEffect;
            }

            public String getOpenEndTime() {
                return openEndTime;
            }

            public void setOpenEndTime(String openEndTime) {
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

            public String getOpenStartTime() {
                return openStartTime;
            }

            public void setOpenStartTime(String openStartTime) {
                this.openStartTime = openStartTime;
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

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }
        }
    }
}
