/*
 * An event type with no fields, identified only by its class.
 */
package com.alvolix.businessman.entity;

import com.alvolix.businessman.entity.eventbus.BaseEvent;

public class UpdateMarketingActivitiesListEvent extends BaseEvent {
}
