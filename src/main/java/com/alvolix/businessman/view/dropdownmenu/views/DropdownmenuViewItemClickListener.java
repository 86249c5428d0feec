/*
 * Callback for a menu item click carrying its position and title.
 */
package com.alvolix.businessman.view.dropdownmenu.views;

import android.view.View;

public interface DropdownmenuViewItemClickListener {
    void onItemClick(View v, int position, String title);
}
