/*
 * Stores one package record for a goods item through LitePal. Extending LitePalSupport lets each
 * instance be saved to and loaded from a local table whose columns follow the field names below,
 * so renaming a field changes the stored column.
 */
package com.alvolix.businessman.entity;

import org.litepal.crud.LitePalSupport;

public class GoodsPackageBean extends LitePalSupport {

    /**
     * goods_id is only an int column with no enforced relation to a goods record, and several
     * packages may carry the same value.
     */
    private int goods_id;
    private int package_cost_price;
    private String package_gct;
    private String package_gmt;
    /**
     * package_id is an ordinary int column, separate from the id LitePal keeps for each saved row,
     * and nothing here keeps it unique.
     */
    private int package_id;
    private String package_name;
    private int package_number;
    private int package_package_fee;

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
