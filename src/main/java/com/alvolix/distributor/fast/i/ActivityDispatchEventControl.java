package com.alvolix.distributor.fast.i;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Global touch handling of the Fast activities, asked before the event is dispatched.
 */
public interface ActivityDispatchEventControl {

    /**
     * @return true when the event was consumed and must not be dispatched
     */
    boolean dispatchTouchEvent(Activity activity, MotionEvent ev);
}
