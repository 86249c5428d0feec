package com.alvolix.businessman.network.retrofithttp;

import com.blankj.utilcode.util.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * HTTP clients of HttpMethods that sign requests in as the logged-in merchant: the "token" stored
 * at login is read when each request is sent and goes out as the "token" header.
 */
public class RetrofitConfig {

    private static final int TIMEOUT_SECONDS = 120;

    /**
     * Client that adds the token header.
     */
    public OkHttpClient initHttpClient() {
        return builder(null).build();
    }

    /**
     * Client that adds the token header and the interface version header ("TakeOut_Version", as
     * the NoHttp requests of ApiClient send it), e.g. "V1".
     */
    public OkHttpClient initHttpClientWithMD5(String version) {
        return builder(version).build();
    }

    private OkHttpClient.Builder builder(final String version) {
        Interceptor headers = chain -> {
            okhttp3.Request.Builder request = chain.request().newBuilder()
                    .header("token", SPUtils.getInstance().getString("token", ""));
            if (version != null) request.header("TakeOut_Version", version);
            return chain.proceed(request.build());
        };
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(headers);
    }
}
