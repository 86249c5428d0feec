package com.alvolix.businessman.network.request;

import com.alvolix.businessman.network.nohttp.Headers;

/**
 * What HttpCallback.onResponse receives: whether the call succeeded, the parsed data, a code and
 * the error text to show. The code is the HTTP code, the server's own status for some logical
 * failures (see LauAbstractRequest), or -1 when no answer came.
 */
public class Result<T> {

    private final boolean mSucceed;
    private final Headers mHeaders;
    private final T mResult;
    private final int mLogicCode;
    private final String mError;
    private boolean mFromCache;

    public Result(boolean succeed, Headers headers, T result, int logicCode, String error) {
        this.mSucceed = succeed;
        this.mHeaders = headers;
        this.mResult = result;
        this.mLogicCode = logicCode;
        this.mError = error;
    }

    public boolean isSucceed() {
        return mSucceed;
    }

    /**
     * The parsed data; null when parsing failed or no answer came.
     */
    public T get() {
        return mResult;
    }

    public int getLogicCode() {
        return mLogicCode;
    }

    /**
     * The message for the user; null on success.
     */
    public String error() {
        return mError;
    }

    public Headers getHeaders() {
        return mHeaders;
    }

    public boolean isFromCache() {
        return mFromCache;
    }

    public void setFromCache(boolean fromCache) {
        mFromCache = fromCache;
    }
}
