package com.alvolix.businessman.entity.eventbus;

/**
 * A general event: flag tells receivers what it is about (e.g. "registCompanyPush_xiaomi"),
 * message is a description for the log.
 */
public class CommonEvent {
    private final String flag;
    private final String message;

    public CommonEvent(String flag, String message) {
        this.flag = flag;
        this.message = message;
    }

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
