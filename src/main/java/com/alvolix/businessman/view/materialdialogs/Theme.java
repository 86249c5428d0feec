package com.alvolix.businessman.view.materialdialogs;

/**
 * Colour scheme of a MaterialDialog: LIGHT is a white dialog with dark text.
 */
public enum Theme {
    LIGHT
}
