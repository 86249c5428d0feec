package com.alvolix.businessman.network.nohttp.rest;

import com.alvolix.businessman.network.nohttp.Headers;

/**
 * Outcome of one request: the parsed result, or the exception that stopped it.
 */
public class Response<T> {

    private final boolean mFromCache;
    private final Headers mHeaders;
    private final T mResult;
    private final Exception mException;

    public Response(boolean fromCache, Headers headers, T result, Exception exception) {
        this.mFromCache = fromCache;
        this.mHeaders = headers == null ? new Headers() : headers;
        this.mResult = result;
        this.mException = exception;
    }

    public boolean isSucceed() {
        return mException == null;
    }

    public boolean isFromCache() {
        return mFromCache;
    }

    /**
     * Never null; a request that got no response has empty headers with code 0.
     */
    public Headers getHeaders() {
        return mHeaders;
    }

    public T get() {
        return mResult;
    }

    public Exception getException() {
        return mException;
    }
}
