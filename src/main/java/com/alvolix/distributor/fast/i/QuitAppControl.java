package com.alvolix.distributor.fast.i;

import android.app.Activity;

/**
 * Back-press-twice-to-quit of the main (tab) activity.
 */
public interface QuitAppControl {

    /**
     * @return window in milliseconds in which a second back press quits
     */
    long quitAppDelayMillis();

    /**
     * @param isFirst true on the first press (tell the user), false on the second (quit)
     */
    void quitApp(Activity activity, boolean isFirst);
}
