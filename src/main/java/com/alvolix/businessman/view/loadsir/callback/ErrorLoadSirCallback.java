package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 加载失败页面: its message view shows the error; a tap reloads.
 */
public class ErrorLoadSirCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_error;
    }
}
