package com.alvolix.businessman.entity.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Sent by the discount screens after a change. The flag says what happened ("0": discounts were
 * added, "1": a discount was changed, "2": a row of the discount list was unticked); message is a
 * description for the log.
 */
public class DiscountRelatedEvent {
    private String flag;
    private String message;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Posts sticky, as the discount list screen subscribes sticky: it also gets the last event
     * when it opens after the event was sent. A newer event replaces the kept one.
     */
    public void post() {
        EventBus.getDefault().postSticky(this);
    }
}
