package com.alvolix.businessman.entity;

/**
 * One specification (size) of a commodity as sent to the server in the sizePrice JSON. Every
 * value is text (numbers written with String.valueOf); packageId is only set when an existing
 * commodity is edited.
 */
public class MultipleSpecificationsBean {
    private String packageId;
    private String packageName;
    private String packageCostPrice;
    private String packagePackageFee;
    private String packageNumber;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageCostPrice() {
        return packageCostPrice;
    }

    public void setPackageCostPrice(String packageCostPrice) {
        this.packageCostPrice = packageCostPrice;
    }

    public String getPackagePackageFee() {
        return packagePackageFee;
    }

    public void setPackagePackageFee(String packagePackageFee) {
        this.packagePackageFee = packagePackageFee;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(String packageNumber) {
        this.packageNumber = packageNumber;
    }
}
