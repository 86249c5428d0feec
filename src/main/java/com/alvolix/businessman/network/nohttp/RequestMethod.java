package com.alvolix.businessman.network.nohttp;

/**
 * HTTP methods the app's requests use. Only POST carries a request body; the parameters of a GET
 * go into the query string.
 */
public enum RequestMethod {
    GET,
    POST;

    /**
     * Whether parameters and custom bodies are sent as the request body.
     */
    public boolean allowRequestBody() {
        return this == POST;
    }
}
