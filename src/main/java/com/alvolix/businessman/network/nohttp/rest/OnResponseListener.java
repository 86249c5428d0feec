package com.alvolix.businessman.network.nohttp.rest;

/**
 * Result callbacks of a queued request, all on the main thread, in the order onStart, then
 * onSucceed or onFailed, then onFinish. {@code what} is the id the request was queued with.
 * A cancelled request gets no further callbacks.
 */
public interface OnResponseListener<T> {

    void onStart(int what);

    /**
     * The server answered (with any HTTP code) and parseResponse returned.
     */
    void onSucceed(int what, Response<T> response);

    /**
     * No answer, or parseResponse threw; response.getException() says why.
     */
    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
