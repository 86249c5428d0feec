/*
 * Wraps its own RequestQueue and turns each download's OnResponseListener<File> callbacks into
 * DownloadListener calls. Start and finish callbacks are dropped. Success passes on the saved
 * file's absolute path, and failure passes on the exception.
 */
package com.alvolix.businessman.network.nohttp.download;

import com.alvolix.businessman.network.nohttp.rest.OnResponseListener;
import com.alvolix.businessman.network.nohttp.rest.RequestQueue;
import com.alvolix.businessman.network.nohttp.rest.Response;

import java.io.File;

/**
 * Runs downloads off the main thread, like RequestQueue, and reports them to a DownloadListener.
 */
public class DownloadQueue {

    private final RequestQueue mQueue;

    public DownloadQueue(int threadPoolSize) {
        // RequestQueue raises a size below 1 to one thread.
        mQueue = new RequestQueue(threadPoolSize);
    }

    public void add(int what, DownloadRequest request, final DownloadListener listener) {
        mQueue.add(what, request, new OnResponseListener<File>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<File> response) {
                // The File is the one DownloadRequest.parseResponse wrote and returned.
                listener.onFinish(what, response.get().getAbsolutePath());
            }

            @Override
            public void onFailed(int what, Response<File> response) {
                // This also covers HTTP codes outside 2xx, because parseResponse throws for them;
                // a cancelled download reaches neither callback.
                listener.onDownloadError(what, response.getException());
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }
}
