package com.alvolix.businessman.view.loadsir.callback;

/**
 * 加载失败页面 (older set registered by StarApplication): the page of {@link ErrorLoadSirCallback},
 * under its own class so that both sets can be registered.
 */
public class ErrorCallback extends ErrorLoadSirCallback {
}
