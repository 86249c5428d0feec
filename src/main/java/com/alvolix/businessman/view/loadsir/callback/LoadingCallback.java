package com.alvolix.businessman.view.loadsir.callback;

/**
 * 加载中页面 (older set registered by StarApplication): the page of {@link LoadingLoadSirCallback},
 * under its own class so that both sets can be registered.
 */
public class LoadingCallback extends LoadingLoadSirCallback {
}
