/*
 * Single callback for a finished request, with its what id and Result.
 */
package com.alvolix.businessman.network.request;

/**
 *
 * 异步请求结果数据的回调监听
 */

public interface HttpCallback<T> {
    void onResponse(int what, Result<T> response);
}
