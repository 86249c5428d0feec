package com.alvolix.businessman.network.nohttp.error;

/**
 * The server's host name could not be resolved; the listeners tell it apart by type.
 */
public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message, Throwable cause) {
        super(message, cause);
    }
}
