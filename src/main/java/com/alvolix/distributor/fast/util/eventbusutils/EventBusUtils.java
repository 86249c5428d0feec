package com.alvolix.distributor.fast.util.eventbusutils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shortcuts to the default EventBus.
 */
public class EventBusUtils {

    private EventBusUtils() {
    }

    /**
     * Registers once; a second call for the same subscriber does nothing.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Posts and keeps the event, so subscribers that register later still receive it.
     */
    public static void postSticky(EventMessage<?> event) {
        EventBus.getDefault().postSticky(event);
    }
}
