package com.alvolix.businessman.network.nohttp;

/**
 * Status code and header fields of a response (names are case-insensitive).
 */
public class Headers {

    private final int mResponseCode;
    private final okhttp3.Headers mHeaders;

    public Headers(int responseCode, okhttp3.Headers headers) {
        this.mResponseCode = responseCode;
        this.mHeaders = headers == null ? new okhttp3.Headers.Builder().build() : headers;
    }

    /**
     * Empty headers for a request that got no response; the code is 0.
     */
    public Headers() {
        this(0, null);
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    /**
     * The Content-Type field, or null when absent.
     */
    public String getContentType() {
        return mHeaders.get("Content-Type");
    }
}
