/*
 * Callback receiving the clicked view plus chosen start and end dates.
 */
package com.alvolix.businessman.view.dropdownmenu.views;

import android.view.View;

public interface FristViewItemClickListener {
    void onFristItemClick(View v, String startDate, String strEndDate);
}
