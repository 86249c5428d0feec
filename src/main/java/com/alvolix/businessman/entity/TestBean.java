/*
 * Holds an amount and a reduction as public strings, reached either directly or through
 * getFull/setFull and getMinus/setMinus.
 */
package com.alvolix.businessman.entity;

public class TestBean {
    public String amount = " -1";
    public String reduction = "-1";

    public String getFull() {
        return amount;
    }

    public void setFull(String amount) {
        this.amount = amount;
    }

    public String getMinus() {
        return reduction;
    }

    public void setMinus(String reduction) {
        this.reduction = reduction;
    }
}
