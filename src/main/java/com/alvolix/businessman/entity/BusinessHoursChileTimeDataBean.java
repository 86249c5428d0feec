/*
 * Groups three views of opening-hours settings: a single MListBean, a list of
 * BusinessHoursChileTimeListBean rows and a list of PListBean rows. MListBean and the list rows
 * share the same sixteen fields, including the advance-ordering and time-interval settings.
 * PListBean keeps only the ten basic period fields without those six extras. MListBean starts with
 * preset non-zero values, whereas the list rows start with zeros and "00:00" times. The class only
 * stores data; nothing here keeps the single entry and the two lists consistent with one another.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class BusinessHoursChileTimeDataBean {

    /**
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
     * "TimeInterval":"10.5.2隔多少分钟点自提餐 int 例如设置一个点餐时间段是12:00，时间间隔是10分钟，
     * 那么就意味着在点餐时间内，12:00点以后每隔十分钟提醒你一次，那么相对应的会是12:10、12:20、12:30
     * 这样的点餐时间备注（这个字段目前只有自提点餐：selfAccess有）
     * "open_type":"1商家时间段外卖,2商家时间段自提，3分类时间段外卖,4分类时间段自提
     * 商家 5点餐 6团购  7提前点餐
     * 分类 8点餐 9团购  10提前点餐"
     */
    private MListBean mList;
    /**
     * list and pList both start null. Their getters return the stored reference, so edits made
     * through them change this bean directly.
     */
    private List<BusinessHoursChileTimeListBean> list;

    private List<PListBean> pList;

    /**
     * By JavaBeans naming rules, getMList and getPList describe properties named MList and PList,
     * not mList and pList, because the second letter is uppercase.
     */
    public MListBean getMList() {
        return mList;
    }

    public void setMList(MListBean mList) {
        this.mList = mList;
    }

    public List<BusinessHoursChileTimeListBean> getList() {
        return list;
    }

    public void setList(List<BusinessHoursChileTimeListBean> list) {
        this.list = list;
    }

    public List<PListBean> getPList() {
        return pList;
    }

    public void setPList(List<PListBean> pList) {
        this.pList = pList;
    }

    /**
     * Basic period row without any advance-ordering settings. Every field, the two time strings
     * included, starts as zero or null, unlike BusinessHoursChileTimeListBean, whose times start
     * at "00:00".
     */
    public static class PListBean {
        private int isdelete;
        private int open_effect;
        private String open_end_time;
        /**
         * open_gct and open_gmt are strings here, while AllBusinessHoursDataBean and the V2 beans
         * keep the matching values as longs.
         */
        private String open_gct;
        private String open_gmt;
        private int open_id;
        private int open_pid;
        /**
         * 00：00：00：00
         */
        private String open_start_time;
        private int open_type;
        private int store_id;

        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public int getOpen_effect() {
            return open_effect;
        }

        public void setOpen_effect(int open_effect) {
            this.open_effect = open_effect;
        }

        public String getOpen_end_time() {
            return open_end_time;
        }

        public void setOpen_end_time(String open_end_time) {
            this.open_end_time = open_end_time;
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

        public int getOpen_id() {
            return open_id;
        }

        public void setOpen_id(int open_id) {
            this.open_id = open_id;
        }

        public int getOpen_pid() {
            return open_pid;
        }

        public void setOpen_pid(int open_pid) {
            this.open_pid = open_pid;
        }

        public String getOpen_start_time() {
            return open_start_time;
        }

        public void setOpen_start_time(String open_start_time) {
            this.open_start_time = open_start_time;
        }

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }
    }

    /**
     * Full period row. Its times start at "00:00" and every int, including time_interval and the
     * advance-ordering values, starts at zero. An unfilled row therefore reports different values
     * from a fresh MListBean, whose same fields are preset.
     */
    public static class BusinessHoursChileTimeListBean {
        private int acrossDay_set;
        //acrossTime_set:点餐最长时间
        private int acrossTime_set;
        /**
         * across_days and acrossDay_set are independent fields, so setting one never changes the
         * other and no rule between them is enforced here.
         */
        private int across_days;
        private int delivery_type;
        private int is_advanceOrder;
        private int isdelete;
        private int open_effect;
        private String open_end_time = "00:00";
        private String open_gct;
        private String open_gmt;
        private int open_id;
        private int open_pid;
        private String open_start_time = "00:00";
        private int open_type;
        private int store_id;
        /**
         * time_interval starts at 0 here but at 15 in MListBean, so a row whose value was never
         * set keeps 0.
         */
        private int time_interval;

        public int getAcrossDay_set() {
            return acrossDay_set;
        }

        public void setAcrossDay_set(int acrossDay_set) {
            this.acrossDay_set = acrossDay_set;
        }

        public int getAcrossTime_set() {
            return acrossTime_set;
        }

        public void setAcrossTime_set(int acrossTime_set) {
            this.acrossTime_set = acrossTime_set;
        }

        public int getAcross_days() {
            return across_days;
        }

        public void setAcross_days(int across_days) {
            this.across_days = across_days;
        }

        public int getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(int delivery_type) {
            this.delivery_type = delivery_type;
        }

        public int getIs_advanceOrder() {
            return is_advanceOrder;
        }

        public void setIs_advanceOrder(int is_advanceOrder) {
            this.is_advanceOrder = is_advanceOrder;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public int getOpen_effect() {
            return open_effect;
        }

        public void setOpen_effect(int open_effect) {
            this.open_effect = open_effect;
        }

        public String getOpen_end_time() {
            return open_end_time;
        }

        public void setOpen_end_time(String open_end_time) {
            this.open_end_time = open_end_time;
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

        public int getOpen_id() {
            return open_id;
        }

        public void setOpen_id(int open_id) {
            this.open_id = open_id;
        }

        public int getOpen_pid() {
            return open_pid;
        }

        public void setOpen_pid(int open_pid) {
            this.open_pid = open_pid;
        }

        public String getOpen_start_time() {
            return open_start_time;
        }

        public void setOpen_start_time(String open_start_time) {
            this.open_start_time = open_start_time;
        }

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getTime_interval() {
            return time_interval;
        }

        public void setTime_interval(int time_interval) {
            this.time_interval = time_interval;
        }
    }


    /**
     * Several fields here carry preset non-zero values (acrossDay_set, acrossTime_set,
     * across_days, delivery_type, is_advanceOrder and time_interval). A fresh instance reports
     * them until a setter replaces them, so an unfilled bean still looks configured.
     */
    public static class MListBean {
        private int acrossDay_set = 1;
        //acrossTime_set:默认2小时
        private int acrossTime_set = 2;
        private int across_days = 2;
        private int delivery_type = 1;
        private int is_advanceOrder = 1;
        private int isdelete;
        private int open_effect;
        /**
         * Unlike BusinessHoursChileTimeListBean, the two time strings have no initial value and
         * read as null until set, so code that formats them must handle null.
         */
        private String open_end_time;
        private String open_gct;
        private String open_gmt;
        private int open_id;
        private int open_pid;
        private String open_start_time;
        private int open_type;
        private int store_id;
        /**
         * 15 is only the starting value; setTime_interval stores any int without a range check,
         * including zero or negative numbers.
         */
        private int time_interval = 15;

        public int getAcrossDay_set() {
            return acrossDay_set;
        }

        public void setAcrossDay_set(int acrossDay_set) {
            this.acrossDay_set = acrossDay_set;
        }

        public int getAcrossTime_set() {
            return acrossTime_set;
        }

        public void setAcrossTime_set(int acrossTime_set) {
            this.acrossTime_set = acrossTime_set;
        }

        public int getAcross_days() {
            return across_days;
        }

        public void setAcross_days(int across_days) {
            this.across_days = across_days;
        }

        public int getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(int delivery_type) {
            this.delivery_type = delivery_type;
        }

        public int getIs_advanceOrder() {
            return is_advanceOrder;
        }

        public void setIs_advanceOrder(int is_advanceOrder) {
            this.is_advanceOrder = is_advanceOrder;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public int getOpen_effect() {
            return open_effect;
        }

        public void setOpen_effect(int open_effect) {
            this.open_effect = open_effect;
        }

        public String getOpen_end_time() {
            return open_end_time;
        }

        public void setOpen_end_time(String open_end_time) {
            this.open_end_time = open_end_time;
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

        public int getOpen_id() {
            return open_id;
        }

        public void setOpen_id(int open_id) {
            this.open_id = open_id;
        }

        public int getOpen_pid() {
            return open_pid;
        }

        public void setOpen_pid(int open_pid) {
            this.open_pid = open_pid;
        }

        public String getOpen_start_time() {
            return open_start_time;
        }

        public void setOpen_start_time(String open_start_time) {
            this.open_start_time = open_start_time;
        }

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getTime_interval() {
            return time_interval;
        }

        public void setTime_interval(int time_interval) {
            this.time_interval = time_interval;
        }
    }

}
