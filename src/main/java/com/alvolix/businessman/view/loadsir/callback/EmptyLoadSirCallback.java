/*
 * Supplies the layout of the empty-data page; inflating it and handling taps come from
 * LoadSirCallback.
 */
package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 无数据页面: a tap reloads.
 */
public class EmptyLoadSirCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_empty;
    }
}
