package com.alvolix.businessman.network.nohttp.error;

/**
 * The request URL is not valid; the listeners tell it apart by type.
 */
public class URLError extends Exception {

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
