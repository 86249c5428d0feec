package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 加载失败页面 (older set registered by StarApplication).
 */
public class ErrorCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_error;
    }
}
