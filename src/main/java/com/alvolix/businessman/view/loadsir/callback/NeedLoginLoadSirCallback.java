package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 未登录页面: a tap calls the reload listener, which decides what to do.
 */
public class NeedLoginLoadSirCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_need_login;
    }
}
