/*
 * Holds the details of one commodity as two plain data holders: a single goods record and a list
 * of package records, each reached through its own getter and setter pair. No method computes,
 * validates or links anything. The outer object only keeps references, so a caller sets goods and
 * packagelist independently and later reads them back unchanged. Both start as null, and nothing
 * checks that a package's goods_id matches the goods record's goods_id.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CommodityDetailInfoBean {

    /**
     * Null until setGoods is called; getGoods hands back the same reference, so changes made
     * through it show up in this object.
     */
    private GoodsBean goods;
    /**
     * The list reference is stored and returned as is, without a copy. It stays null, not empty,
     * until setPackagelist runs, so callers that iterate it must check for null first.
     */
    private List<PackagelistBean> packagelist;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<PackagelistBean> getPackagelist() {
        return packagelist;
    }

    public void setPackagelist(List<PackagelistBean> packagelist) {
        this.packagelist = packagelist;
    }

    /**
     * One package entry tied to a goods record through goods_id; every int field defaults to 0 and
     * every String to null until its setter runs.
     */
    public static class PackagelistBean {

        /**
         * goods_id here is only a stored copy inside each package and does not change when the
         * goods record's own goods_id changes.
         */
        private int goods_id;
        /**
         * Price, number and fee fields are plain ints, so any arithmetic callers do on them
         * follows int rules, including silent wrap-around past Integer.MAX_VALUE.
         */
        private int package_cost_price;
        private String package_gct;
        private String package_gmt;
        private int package_id;
        private String package_name;
        private int package_number;
        private int package_package_fee;

        /**
         * Prints every field in declaration order and wraps the String fields in single quotes. A
         * null String therefore shows as package_name='null', so the output cannot tell a null
         * from the literal text null.
         */
        @Override
        public String toString() {
            return "PackagelistBean{" +
                    "goods_id=" + goods_id +
                    ", package_cost_price=" + package_cost_price +
                    ", package_gct='" + package_gct + '\'' +
                    ", package_gmt='" + package_gmt + '\'' +
                    ", package_id=" + package_id +
                    ", package_name='" + package_name + '\'' +
                    ", package_number=" + package_number +
                    ", package_package_fee=" + package_package_fee +
                    '}';
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getPackage_cost_price() {
            return package_cost_price;
        }

        public void setPackage_cost_price(int package_cost_price) {
            this.package_cost_price = package_cost_price;
        }

        public String getPackage_gct() {
            return package_gct;
        }

        public void setPackage_gct(String package_gct) {
            this.package_gct = package_gct;
        }

        public String getPackage_gmt() {
            return package_gmt;
        }

        public void setPackage_gmt(String package_gmt) {
            this.package_gmt = package_gmt;
        }

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public int getPackage_number() {
            return package_number;
        }

        public void setPackage_number(int package_number) {
            this.package_number = package_number;
        }

        public int getPackage_package_fee() {
            return package_package_fee;
        }

        public void setPackage_package_fee(int package_package_fee) {
            this.package_package_fee = package_package_fee;
        }
    }

    /**
     * The goods record itself. Unlike PackagelistBean it overrides no toString, so printing one
     * gives the default class-name-and-hash form rather than its fields.
     */
    public static class GoodsBean {

        /**
         * All counters and ids here are ints that default to 0, so an unset value reads the same
         * as a real 0.
         */
        private int goods_cost_price;
        private String goods_gct;
        private String goods_gmt;
        private int goods_id;
        private String goods_main_pic;
        /**
         * goods_show_pic and goods_main_pic are separate Strings, and nothing here fills one from
         * the other.
         */
        private String goods_show_pic;
        private int goods_number;
        private int goods_package_fee;
        private int goods_package_type;
        private int goods_promotion_type;
        private int goods_shelves_state;
        private int goods_sort_top;
        private String goods_title;
        private int goods_total_comment;
        private int goods_total_sale;
        private int goods_total_score;
        private int goods_type;
        /**
         * store_id is the only field without the goods_ prefix; it is set and read like the rest,
         * with no link to any store object.
         */
        private int store_id;

        public String getGoods_show_pic() {
            return goods_show_pic;
        }

        public void setGoods_show_pic(String goods_show_pic) {
            this.goods_show_pic = goods_show_pic;
        }

        public int getGoods_cost_price() {
            return goods_cost_price;
        }

        public void setGoods_cost_price(int goods_cost_price) {
            this.goods_cost_price = goods_cost_price;
        }

        public String getGoods_gct() {
            return goods_gct;
        }

        public void setGoods_gct(String goods_gct) {
            this.goods_gct = goods_gct;
        }

        public String getGoods_gmt() {
            return goods_gmt;
        }

        public void setGoods_gmt(String goods_gmt) {
            this.goods_gmt = goods_gmt;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_main_pic() {
            return goods_main_pic;
        }

        public void setGoods_main_pic(String goods_main_pic) {
            this.goods_main_pic = goods_main_pic;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public int getGoods_package_fee() {
            return goods_package_fee;
        }

        public void setGoods_package_fee(int goods_package_fee) {
            this.goods_package_fee = goods_package_fee;
        }

        public int getGoods_package_type() {
            return goods_package_type;
        }

        public void setGoods_package_type(int goods_package_type) {
            this.goods_package_type = goods_package_type;
        }

        public int getGoods_promotion_type() {
            return goods_promotion_type;
        }

        public void setGoods_promotion_type(int goods_promotion_type) {
            this.goods_promotion_type = goods_promotion_type;
        }

        public int getGoods_shelves_state() {
            return goods_shelves_state;
        }

        public void setGoods_shelves_state(int goods_shelves_state) {
            this.goods_shelves_state = goods_shelves_state;
        }

        public int getGoods_sort_top() {
            return goods_sort_top;
        }

        public void setGoods_sort_top(int goods_sort_top) {
            this.goods_sort_top = goods_sort_top;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public int getGoods_total_comment() {
            return goods_total_comment;
        }

        public void setGoods_total_comment(int goods_total_comment) {
            this.goods_total_comment = goods_total_comment;
        }

        public int getGoods_total_sale() {
            return goods_total_sale;
        }

        public void setGoods_total_sale(int goods_total_sale) {
            this.goods_total_sale = goods_total_sale;
        }

        public int getGoods_total_score() {
            return goods_total_score;
        }

        public void setGoods_total_score(int goods_total_score) {
            this.goods_total_score = goods_total_score;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }
    }
}
