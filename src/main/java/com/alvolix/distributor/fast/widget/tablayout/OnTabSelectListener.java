package com.alvolix.distributor.fast.widget.tablayout;

/**
 * Tab taps of the tab layouts.
 */
public interface OnTabSelectListener {

    /**
     * A tab other than the current one was tapped and is now current.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
