/*
 * Describes one charge entry with int fields for id, way, value and type, a name, and an amount
 * held as text. Setters store values unchecked.
 */
package com.alvolix.businessman.entity;

public class PlatformOtherChargesDetailsBean {

    private int chargesDetailsId;
    /**
     * Starts as an empty string, so getChargesName returns a non-null value until a setter stores
     * null.
     */
    private String chargesName = "";
    private int chargesWay;
    private int chargesValues;
    /**
     * The amount is a String that defaults to "0.00", not a number. Any arithmetic on it needs
     * parsing first, and the setter accepts any text.
     */
    private String chargesAmount = "0.00";
    private int chargesType;

    public int getChargesWay() {
        return chargesWay;
    }

    public void setChargesWay(int chargesWay) {
        this.chargesWay = chargesWay;
    }

    public String getChargesName() {
        return chargesName;
    }

    public void setChargesName(String chargesName) {
        this.chargesName = chargesName;
    }

    public int getChargesValues() {
        return chargesValues;
    }

    public void setChargesValues(int chargesValues) {
        this.chargesValues = chargesValues;
    }

    public String getChargesAmount() {
        return chargesAmount;
    }

    public void setChargesAmount(String chargesAmount) {
        this.chargesAmount = chargesAmount;
    }

    public int getChargesDetailsId() {
        return chargesDetailsId;
    }

    public void setChargesDetailsId(int chargesDetailsId) {
        this.chargesDetailsId = chargesDetailsId;
    }

    public int getChargesType() {
        return chargesType;
    }

    public void setChargesType(int chargesType) {
        this.chargesType = chargesType;
    }
}
