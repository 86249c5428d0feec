/*
 * Holds one row of stock settings: a list position, an int flag, a package id and name, and a
 * quantity kept as a String. It has plain getters and setters, with no validation or links between
 * fields.
 */
package com.alvolix.businessman.entity;

public class MultiSpecificationCommodityInventorySettingBean {

    private int listPos;
    private int isUnlimited;
    private int packageId;
    private String packageName;
    /**
     * Kept as text, so callers that need a number must parse it and handle empty or non-numeric
     * input themselves.
     */
    private String inventoryQuantity;

    public int getListPos() {
        return listPos;
    }

    public void setListPos(int listPos) {
        this.listPos = listPos;
    }

    public int getIsUnlimited() {
        return isUnlimited;
    }

    public void setIsUnlimited(int isUnlimited) {
        this.isUnlimited = isUnlimited;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getInventoryQuantity() {
        return inventoryQuantity;
    }

    public void setInventoryQuantity(String inventoryQuantity) {
        this.inventoryQuantity = inventoryQuantity;
    }
}
