package com.alvolix.businessman.network.nohttp.rest;

import com.alvolix.businessman.network.nohttp.Headers;
import com.alvolix.businessman.network.nohttp.RequestMethod;
import com.alvolix.businessman.network.nohttp.tools.HeaderUtils;
import com.alvolix.businessman.network.nohttp.tools.IOUtils;

/**
 * Delivers the response body as text.
 */
public class StringRequest extends RestRequest<String> {

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        return parseResponseString(responseHeaders, responseBody);
    }

    /**
     * The body decoded with the charset named in Content-Type (UTF-8 when none); "" for no body.
     */
    public static String parseResponseString(Headers responseHeaders, byte[] responseBody) {
        if (responseBody == null || responseBody.length == 0) return "";
        String charset = HeaderUtils.parseHeadValue(responseHeaders.getContentType(), "charset", "");
        return IOUtils.toString(responseBody, charset);
    }
}
