package com.alvolix.distributor.fast.i;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * Global key handling of the Fast activities, asked before the activity's own onKeyDown.
 */
public interface ActivityKeyEventControl {

    /**
     * @return true when the key was consumed
     */
    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);
}
