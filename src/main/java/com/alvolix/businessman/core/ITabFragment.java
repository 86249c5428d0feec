/*
 * Lets a holder forward menu clicks to a page and get its BaseFragment.
 */
package com.alvolix.businessman.core;

public interface ITabFragment {

    void onMenuItemClick();

    BaseFragment getFragment();

}
