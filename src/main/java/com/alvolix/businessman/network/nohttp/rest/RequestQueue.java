package com.alvolix.businessman.network.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.alvolix.businessman.network.nohttp.Headers;
import com.alvolix.businessman.network.nohttp.InitializationConfig;
import com.alvolix.businessman.network.nohttp.Logger;
import com.alvolix.businessman.network.nohttp.NoHttp;
import com.alvolix.businessman.network.nohttp.OkHttpNetworkExecutor;
import com.alvolix.businessman.network.nohttp.cache.DBCacheStore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a pool of worker threads and delivers their callbacks on the main thread.
 * Requests wait in the order they were added when all threads are busy.
 */
public class RequestQueue {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ExecutorService mExecutor;
    /**
     * Requests added whose callbacks have not all run yet, for cancelBySign and cancelAll.
     */
    private final Set<Request<?>> mActive = new LinkedHashSet<>();

    public RequestQueue(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize));
    }

    /**
     * Queues the request; the listener is called on the main thread with {@code what}.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        synchronized (mActive) {
            mActive.add(request);
        }
        if (mExecutor.isShutdown()) {
            Logger.d("RequestQueue is stopped, request dropped: " + request.url());
            remove(request);
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    perform(what, request, listener);
                } finally {
                    // Leaves the active set on the main thread, after the callbacks posted above,
                    // so that a screen closed before they run still cancels them.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            remove(request);
                        }
                    });
                }
            }
        });
    }

    private void remove(Request<?> request) {
        synchronized (mActive) {
            mActive.remove(request);
        }
    }

    private <T> void perform(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (request.isCanceled()) return;
        post(request, new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });

        Response<T> response;
        Headers headers = null;
        try {
            InitializationConfig config = NoHttp.getInitializeConfig();
            request.onPreExecute();
            DBCacheStore cacheStore = config.getCacheStore();
            boolean useCache = request.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
                    && cacheStore.isEnable();
            byte[] body;
            boolean fromCache = false;
            try {
                OkHttpNetworkExecutor.Answer answer = config.getNetworkExecutor().execute(request, config);
                headers = answer.headers;
                body = answer.body;
                int code = headers.getResponseCode();
                if (useCache && code >= 200 && code < 300) {
                    cacheStore.replace(request.getCacheKey(), headers, body);
                }
            } catch (Exception networkError) {
                Headers cachedHeaders = useCache && !request.isCanceled()
                        ? cacheStore.getHeaders(request.getCacheKey()) : null;
                if (cachedHeaders == null) throw networkError;
                headers = cachedHeaders;
                body = cacheStore.getBody(request.getCacheKey());
                fromCache = true;
            }
            T result = request.parseResponse(headers, body);
            response = new Response<>(fromCache, headers, result, null);
        } catch (Exception e) {
            Logger.e(e);
            response = new Response<>(false, headers, null, e);
        }

        final Response<T> delivered = response;
        post(request, new Runnable() {
            @Override
            public void run() {
                if (delivered.isSucceed()) {
                    listener.onSucceed(what, delivered);
                } else {
                    listener.onFailed(what, delivered);
                }
            }
        });
        post(request, new Runnable() {
            @Override
            public void run() {
                listener.onFinish(what);
            }
        });
    }

    /**
     * Runs the callback on the main thread unless the request was cancelled by then.
     */
    private static void post(final Request<?> request, final Runnable callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) callback.run();
            }
        });
    }

    /**
     * Cancels the waiting and running requests tagged with {@code sign} (see
     * Request.setCancelSign); other requests go on.
     */
    public void cancelBySign(Object sign) {
        for (Request<?> request : active()) {
            Object requestSign = request.getCancelSign();
            if (requestSign == sign || (requestSign != null && requestSign.equals(sign))) {
                request.cancel();
            }
        }
    }

    /**
     * Cancels every waiting and running request of this queue.
     */
    public void cancelAll() {
        for (Request<?> request : active()) {
            request.cancel();
        }
    }

    /**
     * Stops taking requests: those already added still run, later add() calls are ignored.
     */
    public void stop() {
        mExecutor.shutdown();
    }

    private List<Request<?>> active() {
        synchronized (mActive) {
            return new ArrayList<Request<?>>(mActive);
        }
    }
}
