/*
 * Supplies the layout of the loading page and swallows every tap on it, so the reload listener
 * never runs while this page is shown.
 */
package com.alvolix.businessman.view.loadsir.callback;

import android.content.Context;
import android.view.View;

import com.alvolix.businessman.R;

/**
 * 加载中页面.
 */
public class LoadingLoadSirCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_loading;
    }

    /**
     * Nothing to retry while loading: taps are consumed.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // The base click handler returns at once on true, before it reaches the reload listener.
        return true;
    }
}
