package com.alvolix.businessman.view.loadsir.callback;

/**
 * Marks the loaded state: showing it hides every state page and shows the wrapped content. It has
 * no page of its own.
 */
public class SuccessLoadSirCallback extends LoadSirCallback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
