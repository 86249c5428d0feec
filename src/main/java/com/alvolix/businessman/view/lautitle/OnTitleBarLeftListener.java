package com.alvolix.businessman.view.lautitle;

import android.view.View;

/**
 * A tap on the left (back) view of a TitleBar.
 */
public interface OnTitleBarLeftListener {
    void onLeftClick(View v);
}
