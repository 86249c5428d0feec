package com.alvolix.businessman.network.retrofithttp.subscriber;

/**
 * Receives each successful result item of a request, typed by T.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
