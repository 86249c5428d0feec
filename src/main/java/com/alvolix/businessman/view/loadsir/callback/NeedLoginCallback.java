package com.alvolix.businessman.view.loadsir.callback;

/**
 * 未登录页面 (older set registered by StarApplication): the page of {@link NeedLoginLoadSirCallback},
 * under its own class so that both sets can be registered.
 */
public class NeedLoginCallback extends NeedLoginLoadSirCallback {
}
