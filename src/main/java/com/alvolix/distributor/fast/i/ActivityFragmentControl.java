package com.alvolix.distributor.fast.i;

import android.app.Activity;

/**
 * Global system bar look of the Fast activities (and of fragments that ask for it).
 */
public interface ActivityFragmentControl {

    void setStatusBar(Activity activity);
}
