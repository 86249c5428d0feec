/*
 * Holds one tab's title, its selected and unselected icons and its fragment, all fixed at
 * construction. The tab layout reads the first three through CustomTabEntity, and getFragment
 * gives the page the tab opens.
 */
package com.alvolix.distributor.fast.entity;

import androidx.fragment.app.Fragment;

import com.alvolix.distributor.fast.widget.tablayout.CustomTabEntity;

/**
 * A tab of a FastMainActivity: title, the two icons and the fragment the tab shows.
 */
public class FastTabEntity implements CustomTabEntity {

    private final String mTitle;
    private final int mUnSelectedIcon;
    private final int mSelectedIcon;
    private final Fragment mFragment;

    /**
     * The unselected icon comes before the selected one. Swapping the two arguments swaps which
     * icon an active tab shows.
     */
    public FastTabEntity(String title, int unSelectedIcon, int selectedIcon, Fragment fragment) {
        mTitle = title;
        mUnSelectedIcon = unSelectedIcon;
        mSelectedIcon = selectedIcon;
        mFragment = fragment;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return mSelectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return mUnSelectedIcon;
    }

    public Fragment getFragment() {
        return mFragment;
    }
}
