package com.alvolix.businessman.entity;

/**
 * One opening period to be added or kept, sent to the server as JSON. Both times are
 * "yyyy-MM-dd HH:mm:ss" text; openId is 0 for a period that does not exist yet.
 */
public class AddOpeninfosV2Bean {
    private String openStartTime;
    private String openEndTime;
    private int openId;

    public AddOpeninfosV2Bean(String openStartTime, String openEndTime, int openId) {
        this.openStartTime = openStartTime;
        this.openEndTime = openEndTime;
        this.openId = openId;
    }

    public String getOpenStartTime() {
        return openStartTime;
    }

    public void setOpenStartTime(String openStartTime) {
        this.openStartTime = openStartTime;
    }

    public String getOpenEndTime() {
        return openEndTime;
    }

    public void setOpenEndTime(String openEndTime) {
        this.openEndTime = openEndTime;
    }

    public int getOpenId() {
        return openId;
    }

    public void setOpenId(int openId) {
        this.openId = openId;
    }
}
