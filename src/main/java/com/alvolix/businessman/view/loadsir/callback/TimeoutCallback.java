package com.alvolix.businessman.view.loadsir.callback;

/**
 * 连接超时页面 (older set registered by StarApplication): the page of {@link TimeoutLoadSirCallback},
 * under its own class so that both sets can be registered.
 */
public class TimeoutCallback extends TimeoutLoadSirCallback {
}
