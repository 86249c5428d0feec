package com.alvolix.distributor.fast.widget.tablayout;

import androidx.annotation.DrawableRes;

/**
 * One tab of a {@link CommonTabLayout}: its title and its two icons.
 */
public interface CustomTabEntity {

    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
