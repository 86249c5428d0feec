package com.alvolix.businessman.network.nohttp.rest;

/**
 * How a request uses the cache store configured in InitializationConfig.
 */
public enum CacheMode {
    /**
     * Always asks the network; nothing is read from or written to the cache. The default.
     */
    ONLY_REQUEST_NETWORK,
    /**
     * Asks the network and caches the answer; when the network fails, the cached answer (if any)
     * is delivered instead, with Response.isFromCache() true.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
