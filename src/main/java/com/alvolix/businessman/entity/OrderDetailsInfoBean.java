package com.alvolix.businessman.entity;

/**
 * One row of an order's detail list: a label (e.g. "配送费") and its display text.
 */
public class OrderDetailsInfoBean {
    private String keyName;
    private String keyValue;

    public OrderDetailsInfoBean(String keyName, String keyValue) {
        this.keyName = keyName;
        this.keyValue = keyValue;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }
}
