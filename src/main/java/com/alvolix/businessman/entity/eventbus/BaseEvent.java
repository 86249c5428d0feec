package com.alvolix.businessman.entity.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's own EventBus events: an event posts itself.
 */
public class BaseEvent {

    /**
     * Posts this event on the default EventBus to the subscribers registered right now; it is not
     * kept for later subscribers.
     */
    public void post() {
        EventBus.getDefault().post(this);
    }
}
