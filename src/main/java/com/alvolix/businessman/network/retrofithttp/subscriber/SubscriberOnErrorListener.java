package com.alvolix.businessman.network.retrofithttp.subscriber;

/**
 * Receives a readable error text when a request fails.
 */
public interface SubscriberOnErrorListener {
    void onError(String reason);
}
