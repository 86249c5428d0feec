package com.alvolix.businessman.view.loadsir.callback;

/**
 * 无数据页面 (older set registered by StarApplication): the page of {@link EmptyLoadSirCallback},
 * under its own class so that both sets can be registered.
 */
public class EmptyCallback extends EmptyLoadSirCallback {
}
