package com.alvolix.businessman.network.retrofithttp.subscriber;

/**
 * Callback interface taking one String; ProgressSubscriber stores it without calling it.
 */
public interface SubscriberOnMd5Listener {
    void onMd5(String reason);
}
