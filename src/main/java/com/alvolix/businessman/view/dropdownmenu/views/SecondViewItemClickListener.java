/*
 * Callback receiving the clicked view with an order-status name and id.
 */
package com.alvolix.businessman.view.dropdownmenu.views;

import android.view.View;

public interface SecondViewItemClickListener {
    void onSecondItemClick(View v, String title, int id);
}
