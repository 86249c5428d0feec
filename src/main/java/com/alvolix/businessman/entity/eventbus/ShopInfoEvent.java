package com.alvolix.businessman.entity.eventbus;

/**
 * Sent after a shop setting was saved, so the shop setting screen reloads the shop info.
 */
public class ShopInfoEvent extends BaseEvent {
}
