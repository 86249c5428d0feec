package com.alvolix.businessman.network.nohttp;

import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.nohttp.rest.RequestQueue;
import com.alvolix.businessman.network.nohttp.rest.StringRequest;

/**
 * Entry point of the network layer: holds the global configuration and makes queues and
 * requests. initialize(..) must run (in Application.onCreate) before the first request is sent.
 */
public class NoHttp {

    private static InitializationConfig sConfig;

    private NoHttp() {
    }

    public static void initialize(InitializationConfig config) {
        sConfig = config;
    }

    /**
     * The configuration given to initialize; throws when initialize was not called.
     */
    public static InitializationConfig getInitializeConfig() {
        if (sConfig == null) {
            throw new IllegalStateException("NoHttp.initialize(InitializationConfig) has not been called.");
        }
        return sConfig;
    }

    /**
     * A queue running up to {@code threadPoolSize} requests at once.
     */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    /**
     * A request whose result is the response body as text.
     */
    public static Request<String> createStringRequest(String url, RequestMethod requestMethod) {
        return new StringRequest(url, requestMethod);
    }
}
