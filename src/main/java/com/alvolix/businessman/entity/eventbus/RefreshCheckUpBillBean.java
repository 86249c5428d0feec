package com.alvolix.businessman.entity.eventbus;

/**
 * The date range chosen on the check-up bill screen ("yyyy-MM-dd" text), for its bill lists.
 */
public class RefreshCheckUpBillBean {
    public String startTime;
    public String endTime;

    public RefreshCheckUpBillBean(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
