package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 自定义提示页面: a plain message page; a tap reloads.
 */
public class CustomLoadSirCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_custom;
    }
}
