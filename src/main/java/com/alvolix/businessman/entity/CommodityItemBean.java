/*
 * Describes one commodity that can be stored locally and shown in a list. It extends LitePal's
 * LitePalSupport, so its instances can be saved and queried as rows through that ORM. The same
 * object also carries screen state, such as whether its operate button shows and whether its
 * checkbox is ticked. Apart from that inheritance, every method is a plain getter or setter. Both
 * lists start empty, so their getters return a list rather than null until a setter replaces it.
 */
package com.alvolix.businessman.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class CommodityItemBean extends LitePalSupport {
    /**
     * LitePal treats a field named id as the row's primary key, which is separate from goods_id
     * below; renaming it breaks that mapping.
     */
    private long id;
    /**
     * Starts true, so a new item shows its operate button until setShowoperateButton(false) is
     * called. The setter writes the field without "this." because its parameter name differs from
     * the field.
     */
    private boolean isShowoperateButton = true;
    /**
     * Checkbox state starts unticked. It is kept on the item itself, so it follows the object
     * rather than a position in any list.
     */
    private boolean checkboxIsChecked = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isShowoperateButton() {
        return isShowoperateButton;
    }

    public void setShowoperateButton(boolean showoperateButton) {
        isShowoperateButton = showoperateButton;
    }

    public boolean isCheckboxIsChecked() {
        return checkboxIsChecked;
    }

    public void setCheckboxIsChecked(boolean checkboxIsChecked) {
        this.checkboxIsChecked = checkboxIsChecked;
    }


    /**
     * Starts at -1 instead of Java's default 0, so a new item can be told apart from one
     * explicitly set to 0; nothing here limits the range.
     */
    private int isSelectedToDiscount = -1;

    public int getIsSelectedToDiscount() {
        return isSelectedToDiscount;
    }

    public void setIsSelectedToDiscount(int isSelectedToDiscount) {
        this.isSelectedToDiscount = isSelectedToDiscount;
    }


    /**
     * Initialised to an empty ArrayList, so getGoods_discount returns null only if a caller passes
     * null to the setter. The getter returns the live list, so adding to it changes this item.
     */
    private List<GoodsDiscountBean> goods_discount = new ArrayList<>();

    public List<GoodsDiscountBean> getGoods_discount() {
        return goods_discount;
    }

    public void setGoods_discount(List<GoodsDiscountBean> goods_discount) {
        this.goods_discount = goods_discount;
    }

    /**
     * The goods_* fields are independent values with no checks. Ints default to 0 and Strings to
     * null, so an item that has not been filled reads as goods_id 0, goods_number 0 and so on.
     */
    private int goods_cost_price;
    private String goods_gct;
    private String goods_gmt;
    private int goods_id;
    private String goods_main_pic;
    private int goods_number;
    private int goods_package_fee;
    private int goods_package_type;
    private int goods_promotion_type;
    private int goods_shelves_state;
    private String goods_show_pic;
    /**
     * goods_sort_leve is kept under this exact spelling and its getter and setter follow it, so
     * renaming the field means renaming both.
     */
    private int goods_sort_leve;
    private int goods_sort_top;
    private String goods_text;
    private String goods_title;
    private int goods_total_comment;
    private int goods_total_sale;
    private int goods_total_score;
    private int goods_type;
    private int store_id;

    /**
     * Same rule as goods_discount: the list starts empty rather than null, and the setter swaps in
     * the caller's list without copying it.
     */
    private List<GoodsPackageBean> goods_package = new ArrayList<>();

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

    public String getGoods_show_pic() {
        return goods_show_pic;
    }

    public void setGoods_show_pic(String goods_show_pic) {
        this.goods_show_pic = goods_show_pic;
    }

    public int getGoods_sort_leve() {
        return goods_sort_leve;
    }

    public void setGoods_sort_leve(int goods_sort_leve) {
        this.goods_sort_leve = goods_sort_leve;
    }

    public int getGoods_sort_top() {
        return goods_sort_top;
    }

    public void setGoods_sort_top(int goods_sort_top) {
        this.goods_sort_top = goods_sort_top;
    }

    public String getGoods_text() {
        return goods_text;
    }

    public void setGoods_text(String goods_text) {
        this.goods_text = goods_text;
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

    public List<GoodsPackageBean> getGoods_package() {
        return goods_package;
    }

    /**
     * Replacing the list drops the old one entirely. Null is accepted, and after that
     * getGoods_package returns null.
     */
    public void setGoods_package(List<GoodsPackageBean> goods_package) {
        this.goods_package = goods_package;
    }


}
