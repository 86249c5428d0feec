package com.alvolix.businessman.entity;

/**
 * Order counts for the badges of the three order tabs, as integer text: first 待出餐, second
 * 待完成, third 已完成.
 */
public class OrderAmountBean {
    private String first;
    private String second;
    private String third;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
