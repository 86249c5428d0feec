package com.alvolix.businessman.view.materialdialogs;

/**
 * The buttons of a MaterialDialog.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
