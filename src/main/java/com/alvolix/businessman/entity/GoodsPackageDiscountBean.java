/*
 * Holds one package discount entry in which every value except packageId is a String, unlike the
 * int-typed package entry nested in DiscountDetailsInfoBean.
 */
package com.alvolix.businessman.entity;

public class GoodsPackageDiscountBean {

    /**
     * These Strings stay null until set and are never parsed or checked, so numeric use needs a
     * null check and a parse.
     */
    private String discount;
    private String discountAmount;
    private String packageDiscountId;
    private String activeInventory;
    private int packageId;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPackageDiscountId() {
        return packageDiscountId;
    }

    public void setPackageDiscountId(String packageDiscountId) {
        this.packageDiscountId = packageDiscountId;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getActiveInventory() {
        return activeInventory;
    }

    public void setActiveInventory(String activeInventory) {
        this.activeInventory = activeInventory;
    }
}
