package com.alvolix.businessman.view.loadsir.core;

import android.content.Context;
import android.view.View;

/**
 * Works on the view of a state page, e.g. to put a message on it (LoadService.setCallBack).
 */
public interface Transport {
    void order(Context context, View view);
}
