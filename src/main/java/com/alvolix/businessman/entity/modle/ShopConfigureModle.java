package com.alvolix.businessman.entity.modle;

/**
 * The shop's local configuration, kept on the device as JSON by NavUtils. A login saves a new,
 * empty one.
 */
public class ShopConfigureModle {
}
