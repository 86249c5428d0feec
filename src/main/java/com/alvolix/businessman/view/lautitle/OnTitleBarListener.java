package com.alvolix.businessman.view.lautitle;

import android.view.View;

/**
 * Taps on the left, the title and the right view of a TitleBar.
 */
public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
