/*
 * Supplies the layout of the network-error page; inflating it and reloading on a tap come from
 * LoadSirCallback.
 */
package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 网络错误页面: a tap reloads.
 */
public class NetworkErrorLoadSirCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_network_error;
    }
}
