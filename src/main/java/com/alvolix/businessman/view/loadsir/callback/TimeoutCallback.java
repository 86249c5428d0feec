package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 连接超时页面 (older set registered by StarApplication).
 */
public class TimeoutCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_timeout;
    }
}
