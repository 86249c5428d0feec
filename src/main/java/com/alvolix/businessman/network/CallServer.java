/*
 * Holds one process-wide request queue and one download queue, created together when the single
 * instance is first built. Each request overload wraps the caller's callback in a listener adapter
 * chosen by the request's static type and enqueues it with the caller's what code. Downloads use
 * their own queue, and the two cancel methods act only on the request queue.
 */
package com.alvolix.businessman.network;

import android.app.Activity;
import android.content.Context;

import com.alvolix.businessman.network.nohttp.NoHttp;
import com.alvolix.businessman.network.nohttp.download.DownloadListener;
import com.alvolix.businessman.network.nohttp.download.DownloadQueue;
import com.alvolix.businessman.network.nohttp.download.DownloadRequest;
import com.alvolix.businessman.network.nohttp.rest.OnResponseListener;
import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.nohttp.rest.RequestQueue;
import com.alvolix.businessman.network.request.AbstractRequest;
import com.alvolix.businessman.network.request.DefaultResponseListener;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpListener;
import com.alvolix.businessman.network.request.HttpResponseListener;
import com.alvolix.businessman.network.request.LauAbstractRequest;
import com.alvolix.businessman.network.request.LauDefaultResponseListener;

/**
* 功能描述：服务器请求队列
* 标签：服务器请求队列,包含请求，下载等队列
**/
public class CallServer {

    /**
     * Volatile so another thread cannot see a non-null reference before the constructor has
     * finished filling both queues.
     */
    private static volatile CallServer sInstance;

    /**
     * The unlocked first check skips synchronisation once the instance exists; the second check
     * inside the lock stops two threads that both saw null from each creating one.
     */
    public static CallServer getInstance() {
        if (null == sInstance) {
            synchronized (CallServer.class) {
                if (null == sInstance) {
                    sInstance = new CallServer();
                }
            }
        }
        return sInstance;
    }

    private RequestQueue mRequestQueue;// 请求队列
    private DownloadQueue mDownloadQueue;// 下载队列

    private CallServer() {
        // The request queue is created here, with a size of 5, along with the download queue, and
        // both are shared by every caller of getInstance.
        mRequestQueue = NoHttp.newRequestQueue(5);
        mDownloadQueue = new DownloadQueue(5);
    }

    /**
     * Add a request to the request queue.
     */
    public <T> void request(int what, Request<T> request, OnResponseListener<T> callback) {
        // The listener is enqueued unchanged, so the caller alone handles every response callback.
        mRequestQueue.add(what, request, callback);
    }

    /**
     * Add a request to the request queue.
     */
    public <T> void request(Activity context, int what, Request<T> request, HttpListener<T> callback,
                            boolean canCancel, boolean isLoading) {
        // The queue calls the HttpResponseListener wrapper, which receives the activity, the
        // request and both flags before handing results to the callback.
        mRequestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, canCancel, isLoading));
    }

    /**
     * Add a request to the request queue.
     */
    public <T> void request(int what, Activity context, Request<T> request, HttpListener<T> callback,
                            boolean canCancel, boolean isLoading) {
        // Only the order of what and context differs from the overload above; both enqueue the
        // same kind of wrapper.
        mRequestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, canCancel, isLoading));
    }

    /**
     * Add a download request to the download queue.
     */
    public void download(int what, DownloadRequest request, DownloadListener downloadListener) {
        // Downloads go to a separate queue, so neither cancel method below stops them.
        mDownloadQueue.add(what, request, downloadListener);
    }

    /**
     * Add a request to the request queue.
     */
    public <T> void request(int what, Context context, AbstractRequest<T> request, HttpCallback<T> callback, boolean canCancel, boolean isLoading) {
        // An AbstractRequest is paired with DefaultResponseListener; the compile-time type of the
        // request argument decides which overload runs.
        mRequestQueue.add(what, request, new DefaultResponseListener<T>(context, callback, request, canCancel, isLoading));
    }

    public <T> void request(int what, Context context, AbstractRequest<T> request, HttpCallback<T> callback, boolean canCancel, boolean isLoading,String message) {
        // Same as above, but the message is also passed to the listener's constructor.
        mRequestQueue.add(what, request, new DefaultResponseListener<T>(context, callback, request, canCancel, isLoading,message));
    }

    public <T> void request(int what, Context context, LauAbstractRequest<T> request, HttpCallback<T> callback, boolean canCancel, boolean isLoading) {
        // A LauAbstractRequest gets LauDefaultResponseListener instead, chosen by overload
        // resolution on the request's declared type.
        mRequestQueue.add(what, request, new LauDefaultResponseListener<T>(context, callback, request, canCancel, isLoading));
    }

    public <T> void request(int what, Context context, LauAbstractRequest<T> request, HttpCallback<T> callback, boolean canCancel, boolean isLoading,String message) {
        mRequestQueue.add(what, request, new LauDefaultResponseListener<T>(context, callback, request, canCancel, isLoading,message));
    }

    /**
     * When not in use/exit.
     */
    public void cancelBySign(Object sign) {
        // Acts on the request queue only; queued downloads with the same sign are left running.
        mRequestQueue.cancelBySign(sign);
    }

    /**
     * When the Activity of all exit/onStop is called.
     */
    public void cancelAll() {
        mRequestQueue.cancelAll();
    }
}
