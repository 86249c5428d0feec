/*
 * Immutable tab description: the constructor fixes the title and two drawable resource ids, and
 * the three CustomTabEntity getters return them unchanged.
 */
package com.alvolix.businessman.entity;

import com.alvolix.distributor.fast.widget.tablayout.CustomTabEntity;

/**
 * A tab of a CommonTabLayout: title and its selected and unselected icons.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    /**
     * The icon fields are final, so changing a tab's icons means building a new TabEntity.
     */
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
