package com.alvolix.businessman.view.loadsir.callback;

import com.alvolix.businessman.R;

/**
 * 未登录页面 (older set registered by StarApplication).
 */
public class NeedLoginCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_need_login;
    }
}
