/*
 * Base class for fragments. Each onFragmentVisibleChange(true) call rebuilds the request queue and
 * view bindings, then reruns setUpView and setUpData. Requests carry a private cancel sign.
 * onDestroyView cancels those still in the current queue, stops it and releases the bindings.
 * mTouchListener hides the keyboard on touch and matches BaseActivity's listener type.
 */
package com.alvolix.businessman.core;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvolix.businessman.R;
import com.alvolix.businessman.network.nohttp.NoHttp;
import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.nohttp.rest.RequestQueue;
import com.alvolix.businessman.network.request.HttpListener;
import com.alvolix.businessman.network.request.HttpResponseListener;
import com.alvolix.businessman.view.cookiebar.CookieBar;

public abstract class BaseFragment extends Fragment {

    // 请求队列
    private RequestQueue mQueue;
    // 请求取消标示
    private Object object = new Object();
    // Bind的Unbinder
    private Unbinder mUnbinder;

    // 触摸事件，用于隐藏软键盘
    public BaseActivity.MyTouchListener mTouchListener = new BaseActivity.MyTouchListener() {
        // Calls getActivity() several times, so it may only run while the fragment is attached.
        @Override
        public void onTouchEvent(MotionEvent event) {
            //处理手势事件
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    };

    /**
     * Must be set by the subclass before the first visible call, because ButterKnife binds against
     * it.
     */
    protected View rootView;

    public abstract void setUpView();

    public abstract void setUpData();

    /**
     * Simple class name, used as the log tag.
     */
    protected String getName() {
        return this.getClass().getSimpleName();
    }

    /**
     * A false value only logs; nothing is torn down here.
     */
    public void onFragmentVisibleChange(boolean isVisible) {
        Log.w(getName(), "onFragmentVisibleChange -> isVisible: " + isVisible);
        if (isVisible) {
            // Every true call builds a new queue, rebinds rootView and reruns setUpView and
            // setUpData. rootView must already be set.
            // The old queue is stopped: requests already added still run, then its threads end.
            if (mQueue != null) {
                mQueue.stop();
            }
            mQueue = NoHttp.newRequestQueue(5);
            if (mUnbinder != null) {
                mUnbinder.unbind();
            }
            // Unbinding the old binder first avoids two live bindings on the same fields.
            mUnbinder = ButterKnife.bind(this, rootView);
            setUpView();
            setUpData();
        }
    }

    // 视图销毁时销毁未完成的加载请求
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onFragmentVisibleChange(false);
        if (mQueue != null) {
            // Cancelling before stop drops this fragment's pending requests, which stop alone
            // would let run.
            mQueue.cancelBySign(object);
            mQueue.stop();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled so that a second onDestroyView does not unbind again.
            mUnbinder = null;
        }
    }

    /**
     * 下面方法支持默认的对话框Listener
     *
     * @param request http请求request
     */
    public <T> void request(int what, Request<T> request, HttpListener<T> httpListener, boolean canCancel, boolean isShowProgressBar) {
        // mQueue is null until the first onFragmentVisibleChange(true), so requests may only be
        // sent after that; getActivity() must be non-null for the listener.
        request.setCancelSign(object);
        mQueue.add(what, request, new HttpResponseListener<>(getActivity(), request, httpListener, canCancel, isShowProgressBar));
    }

    /**
     * 下面方法支持默认的对话框Listener
     *
     * @param request http请求request
     */
    public <T> void request(int what, Request<T> request, HttpListener<T> httpListener, boolean canCancel, boolean isShowProgressBar, String message) {
        request.setCancelSign(object);
        mQueue.add(what, request, new HttpResponseListener<>(getActivity(), request, httpListener, canCancel, isShowProgressBar, message));
    }

    /**
     * 停止该页面所有请求
     */
    protected void cancelAll() {
        // Affects only the current queue; queues replaced by an earlier visible call are not
        // reached.
        mQueue.cancelAll();
    }

    /**
     * 停止该页面 下面的请求
     */
    protected void cancelBySign(Object object) {
        mQueue.cancelBySign(object);
    }

    /**
     * These helpers differ only in background color and need an attached activity.
     */
    public void showSuccessCookieBar(String message) {
        new CookieBar.Builder(getActivity())
                .setTitle(message)
                .setBackgroundColor(R.color.background_pudding_success)
                .show();
    }

    public void showWarnCookieBar(String message) {
        new CookieBar.Builder(getActivity())
                .setTitle(message)
                .setBackgroundColor(R.color.background_pudding_warn)
                .show();
    }

    public void showErrorCookieBar(String message) {
        new CookieBar.Builder(getActivity())
                .setTitle(message)
                .setBackgroundColor(R.color.background_pudding_error)
                .show();
    }
}
