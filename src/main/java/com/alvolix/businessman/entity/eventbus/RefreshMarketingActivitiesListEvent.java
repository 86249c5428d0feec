package com.alvolix.businessman.entity.eventbus;

/**
 * Asks the marketing activity lists to reload after an activity was created, changed or
 * removed. status is passed along; the lists reload whatever it is.
 */
public class RefreshMarketingActivitiesListEvent extends BaseEvent {
    private final int status;

    public RefreshMarketingActivitiesListEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
