/*
 * Holds the advance-ordering day setting for self-pickup and for delivery, each kept as a string.
 * Both start at "0", so a bean that is never filled reads as same-day ordering for both modes.
 */
package com.alvolix.businessman.entity;

public class AcrossDaysBean {

    /**
     * "acrossDays":"0 或 1 或 2"
     * 提前几天点餐（默认是当天点餐，0是当天点餐，1是提前一天点餐，2是提前两天点餐）
     * 备注：（自提点餐）
     */
    //自提点餐
    private String selfAccess = "0";

    /**
     * "acrossDays":"0 或 1 或 2"
     * 提前几天点餐（默认是当天点餐，0是当天点餐，1是提前一天点餐，2是提前两天点餐）
     * 备注：（送餐点餐）
     */
    //送餐点餐
    private String delivery = "0";

    public String getSelfAccess() {
        return selfAccess;
    }

    /**
     * Any string is accepted, including null; nothing here checks that it is one of the documented
     * values.
     */
    public void setSelfAccess(String selfAccess) {
        this.selfAccess = selfAccess;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }
}
