package com.alvolix.businessman.network.nohttp.error;

/**
 * The server did not answer in time; the listeners tell it apart by type.
 */
public class TimeoutError extends Exception {

    public TimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
