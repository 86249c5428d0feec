/*
 * Keeps one shared NoHttp request queue, created on the first getInstance call, and adds each
 * request to it together with a listener chosen by the request's type. AbstractRequest gets a
 * DefaultResponseListener and LauAbstractRequest gets a LauDefaultResponseListener, and the Tag
 * overloads pass the tag on to that listener. Cancellation goes to the same queue, either by sign
 * or for everything at once.
 */
package com.alvolix.businessman.network.request;

import android.content.Context;

import com.alvolix.businessman.network.nohttp.NoHttp;
import com.alvolix.businessman.network.nohttp.rest.RequestQueue;

public class CallServer {

  /**
   * Volatile so that a thread which skips the lock still sees a fully constructed instance.
   */
  private static volatile CallServer sInstance;
  private RequestQueue mRequestQueue;

  public static CallServer getInstance() {
    if (sInstance == null) {
      synchronized (CallServer.class) {
        // Checked again under the lock because another thread may have created the instance while
        // this one was waiting.
        if (sInstance == null) {
          sInstance = new CallServer();
        }
      }
    }
    return sInstance;
  }

  private CallServer() {
    mRequestQueue = NoHttp.newRequestQueue(3);
  }

  public <T> void request(int what, Context context, AbstractRequest<T> request, HttpCallback<T> callback, boolean isShowDialog, boolean isCancelable) {
    mRequestQueue.add(what, request, new DefaultResponseListener<T>(context, callback, request, isShowDialog, isCancelable));
  }

  public <T> void request(int what, Context context, AbstractRequest<T> request, HttpCallback<T> callback, boolean isShowDialog, boolean isCancelable,String Tag) {
    mRequestQueue.add(what, request, new DefaultResponseListener<T>(context, callback, request, isShowDialog, isCancelable,Tag));
  }

  public <T> void request(int what, Context context, LauAbstractRequest<T> request, HttpCallback<T> callback, boolean isShowDialog, boolean isCancelable) {
    mRequestQueue.add(what, request, new LauDefaultResponseListener<T>(context, callback, request, isShowDialog, isCancelable));
  }

  public <T> void request(int what, Context context, LauAbstractRequest<T> request, HttpCallback<T> callback, boolean isShowDialog, boolean isCancelable,String Tag) {
    mRequestQueue.add(what, request, new LauDefaultResponseListener<T>(context, callback, request, isShowDialog, isCancelable,Tag));
  }

  /**
   * Works on the shared queue, so it reaches requests added through any of the four request
   * overloads.
   */
  public void cancelBySign(Object sign) {
    mRequestQueue.cancelBySign(sign);
  }

  public void cancelAll() {
    mRequestQueue.cancelAll();
  }

}
