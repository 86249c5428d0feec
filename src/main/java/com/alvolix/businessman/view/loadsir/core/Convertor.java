package com.alvolix.businessman.view.loadsir.core;

import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.view.loadsir.callback.LoadSirCallback;

/**
 * Maps a request result to the state page that LoadService.showWithConvertor shows.
 */
public interface Convertor {
    Class<? extends LoadSirCallback> map(Result result);
}
