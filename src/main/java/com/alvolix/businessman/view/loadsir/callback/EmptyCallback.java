package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 无数据页面 (older set registered by StarApplication).
 */
public class EmptyCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_empty;
    }
}
