/*
 * Success and failure callbacks that HttpResponseListener forwards, receiving the raw Response.
 */
package com.alvolix.businessman.network.request;

import com.alvolix.businessman.network.nohttp.rest.Response;

/**
 *
 * 网络请求监听
 */
public interface HttpListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
