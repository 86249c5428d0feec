package com.alvolix.businessman.widget.photopicker;

/**
 * How many photos the picker takes: one (SINGLE returns on the first tap) or several (MULTI).
 */
public enum SelectModel {
    SINGLE,
    MULTI
}
