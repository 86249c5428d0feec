/*
 * Callback receiving the clicked view with an order-type name and id.
 */
package com.alvolix.businessman.view.dropdownmenu.views;

import android.view.View;

public interface ThirdViewItemClickListener {
    void onThirdItemClick(View v, String title, int id);
}
