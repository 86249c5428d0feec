package com.alvolix.businessman.network.nohttp.rest;

import com.alvolix.businessman.network.nohttp.RequestMethod;

/**
 * Base for requests whose subclasses only parse the response body.
 */
public abstract class RestRequest<T> extends Request<T> {

    public RestRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }
}
