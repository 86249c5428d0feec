/*
 * Request whose result is the response body, decoded to a string and mapped onto clazz with Gson,
 * with none of AbstractRequest's status-wrapper handling.
 */
package com.alvolix.businessman.network.request;

import com.google.gson.Gson;
import com.alvolix.businessman.network.nohttp.Headers;
import com.alvolix.businessman.network.nohttp.RequestMethod;
import com.alvolix.businessman.network.nohttp.rest.RestRequest;
import com.alvolix.businessman.network.nohttp.rest.StringRequest;

/**
 *
 * 返回结果为JavaBean的请求
 */

public class JavaBeanRequest<T> extends RestRequest<T> {
    private Class<T> clazz;

    /**
     * Defaults the method to GET.
     */
    public JavaBeanRequest(String url, Class<T> clazz) {
        this(url, RequestMethod.GET, clazz);
    }

    public JavaBeanRequest(String url, RequestMethod requestMethod, Class<T> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    public T parseResponse(Headers responseHeaders, byte[] rawData) throws Exception {
        String str = StringRequest.parseResponseString(responseHeaders, rawData);
        // A new Gson is made for each response; if the body does not fit clazz, the exception
        // propagates out of parseResponse.
        return new Gson().fromJson(str, clazz);
    }
}
