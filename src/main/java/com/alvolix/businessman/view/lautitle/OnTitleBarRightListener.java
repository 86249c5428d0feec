package com.alvolix.businessman.view.lautitle;

import android.view.View;

/**
 * A tap on the right view of a TitleBar.
 */
public interface OnTitleBarRightListener {
    void onRightClick(View v);
}
