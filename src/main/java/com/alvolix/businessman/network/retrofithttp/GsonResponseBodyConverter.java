/*
 * Turns a raw response into an HttpResult. The body is read as a string, logged, and parsed with
 * fastjson, then returned as T when status is 0, -80, -81, -82 or -83. Any other status becomes an
 * ApiException.
 */
package com.alvolix.businessman.network.retrofithttp;

import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.entity.HttpResult;
import com.alvolix.businessman.utils.klog.KLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Retrofit将json数据转化为javaBean
 */
class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // string() reads the whole body into memory and drains it, so the body can be read only
        // once here.
        String response = responseBody.string();
        KLog.e("GsonResponseBodyConverter Network response>>" + response);
        HttpResult httpResult = JSONObject.parseObject(response, HttpResult.class);
        if (httpResult.status == 0 || httpResult.status == -80 || httpResult.status == -81 ||
                httpResult.status == -82 || httpResult.status == -83) {
            KLog.e("GsonResponseBodyConverter httpResult.status == 0");
                return (T) httpResult;

        } else {
            KLog.e("GsonResponseBodyConverter httpResult.status != 0");
            // Status -403 gets the fixed message "User failure" instead of the server's message.
            if (httpResult.status ==-403) {
                throw new ApiException("User failure");
            }
            throw new ApiException(httpResult.message);
        }
    }
}
