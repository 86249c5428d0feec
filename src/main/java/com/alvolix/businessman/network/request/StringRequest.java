/*
 * Request whose entity is the decoded response text itself, which parseEntity returns unchanged.
 */
package com.alvolix.businessman.network.request;

import com.alvolix.businessman.network.nohttp.RequestMethod;

public class StringRequest extends AbstractRequest<String> {
    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    protected String parseEntity(String responseString) throws Throwable {
        return responseString;
    }
}
