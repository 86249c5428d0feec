package com.alvolix.businessman.network.nohttp.error;

/**
 * No network connection could be made; the listeners tell it apart by type.
 */
public class NetworkError extends Exception {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
