package com.alvolix.businessman.network.retrofithttp.subscriber;

/**
 * Notified when a request fails from a timeout or connection error.
 */
public interface SubscriberOnFailureListener {
    void onFailure();
}
