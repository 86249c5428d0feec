/*
 * Holds one goods discount record as plain mutable fields with snake_case names, each with a
 * getter that returns what its setter last stored. Unset ints stay 0 and unset Strings stay null.
 * No method checks ranges or relations between fields. The begin, end, gct and gmt values are
 * Strings here, whereas DiscountDetailsInfoBean keeps its begin, end and gct values as longs.
 */
package com.alvolix.businessman.entity;

public class GoodsDiscountBean {

    private int discount;
    private int discount_amount;
    /**
     * discount_begin and discount_end are free-form Strings, and nothing here parses them or
     * checks that begin comes before end.
     */
    private String discount_begin;
    private String discount_end;
    /**
     * discount_gct and discount_gmt are Strings while discount_gcu and discount_gmu are ints, and
     * each is set on its own with no link to the others.
     */
    private String discount_gct;
    private int discount_gcu;
    private String discount_gmt;
    private int discount_gmu;
    private int discount_id;
    private int discount_status;
    /**
     * A plain counter with no link to limitation_inventory, so nothing here stops it from going
     * past that value.
     */
    private int discount_total_sale;
    private int discount_type;
    private int goods_id;
    /**
     * This is an int rather than a boolean, so any value can be stored, and code that tests it
     * decides which values count as set.
     */
    private int is_delete;
    private int limitation_inventory;
    private int store_id;

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(int discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getDiscount_begin() {
        return discount_begin;
    }

    public void setDiscount_begin(String discount_begin) {
        this.discount_begin = discount_begin;
    }

    public String getDiscount_end() {
        return discount_end;
    }

    public void setDiscount_end(String discount_end) {
        this.discount_end = discount_end;
    }

    public String getDiscount_gct() {
        return discount_gct;
    }

    public void setDiscount_gct(String discount_gct) {
        this.discount_gct = discount_gct;
    }

    public int getDiscount_gcu() {
        return discount_gcu;
    }

    public void setDiscount_gcu(int discount_gcu) {
        this.discount_gcu = discount_gcu;
    }

    public String getDiscount_gmt() {
        return discount_gmt;
    }

    public void setDiscount_gmt(String discount_gmt) {
        this.discount_gmt = discount_gmt;
    }

    public int getDiscount_gmu() {
        return discount_gmu;
    }

    public void setDiscount_gmu(int discount_gmu) {
        this.discount_gmu = discount_gmu;
    }

    public int getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(int discount_id) {
        this.discount_id = discount_id;
    }

    public int getDiscount_status() {
        return discount_status;
    }

    public void setDiscount_status(int discount_status) {
        this.discount_status = discount_status;
    }

    public int getDiscount_total_sale() {
        return discount_total_sale;
    }

    public void setDiscount_total_sale(int discount_total_sale) {
        this.discount_total_sale = discount_total_sale;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getLimitation_inventory() {
        return limitation_inventory;
    }

    public void setLimitation_inventory(int limitation_inventory) {
        this.limitation_inventory = limitation_inventory;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }
}
