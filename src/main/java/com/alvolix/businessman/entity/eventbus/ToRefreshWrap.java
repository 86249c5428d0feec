package com.alvolix.businessman.entity.eventbus;

/**
 * Asks a page to refresh. flag says which page it is for (e.g. 5 the "my" page, 16 the orders
 * waiting to be completed) and each receiver acts only on its own flags; message describes the
 * reason, or names the list to reload (e.g. "commodity_list_by_classify_id").
 */
public class ToRefreshWrap {
    private final String message;
    private final int flag;

    public ToRefreshWrap(String message, int flag) {
        this.message = message;
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public int getFlag() {
        return flag;
    }
}
