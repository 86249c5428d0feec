/*
 * Supplies the layout of the connection-timeout page; inflating it and reloading on a tap come
 * from LoadSirCallback.
 */
package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 连接超时页面: a tap reloads.
 */
public class TimeoutLoadSirCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_timeout;
    }
}
