/*
 * Adapts request callbacks to a single HttpCallback that always receives a Result, optionally
 * showing a loading dialog for the request's lifetime. onStart shows the dialog, onFinish hides
 * it, and both onSucceed and onFailed end in HttpCallback.onResponse, so callers handle success
 * and failure in one place. Transport exceptions are turned into localized messages with code -1.
 */
package com.alvolix.businessman.network.request;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.nohttp.error.NetworkError;
import com.alvolix.businessman.network.nohttp.error.TimeoutError;
import com.alvolix.businessman.network.nohttp.error.URLError;
import com.alvolix.businessman.network.nohttp.error.UnKnownHostError;
import com.alvolix.businessman.network.nohttp.rest.OnResponseListener;
import com.alvolix.businessman.network.nohttp.rest.Response;
import com.alvolix.businessman.view.tiploaddialog.SweetAlertDialog;

public class DefaultResponseListener<T> implements OnResponseListener<Result<T>> {

    private Context mContext;
    private HttpCallback<T> mHttpCallback;
    private SweetAlertDialog mSweetAlertDialog;

    /**
     * No dialog is made when context is null or isLoading is false, and onStart and onFinish then
     * do nothing. canceledOnTouchOutside goes to setCancelable, so when it is true a user cancel
     * also cancels the request.
     */
    public DefaultResponseListener(Context context, HttpCallback<T> callback, AbstractRequest<T> request, boolean canceledOnTouchOutside, boolean isLoading) {
        this.mContext = context;//上下文
        this.mHttpCallback = callback;//结果回调

        if (context != null && isLoading) {//加载框处理
            mSweetAlertDialog = new SweetAlertDialog(mContext, 5);//加载样式
            mSweetAlertDialog.setTitleText("加载中...");
            mSweetAlertDialog.setCancelable(canceledOnTouchOutside);
            mSweetAlertDialog.setOnCancelListener((dialog) -> request.cancel());
        }
    }

    /**
     * Same as the other constructor but with a caller-supplied loading title.
     */
    public DefaultResponseListener(Context context, HttpCallback<T> callback, AbstractRequest<T> request, boolean canceledOnTouchOutside, boolean isLoading, String loadingText) {
        this.mContext = context;//上下文
        this.mHttpCallback = callback;//结果回调

        if (context != null && isLoading) {//加载框处理
            mSweetAlertDialog = new SweetAlertDialog(mContext, 5);//加载样式
            mSweetAlertDialog.setTitleText(loadingText);
            mSweetAlertDialog.setCancelable(canceledOnTouchOutside);
            mSweetAlertDialog.setOnCancelListener((dialog) -> request.cancel());
        }
    }

    @Override
    public void onStart(int what) {
        // The isShowing check keeps a second onStart from showing the dialog twice.
        if (mSweetAlertDialog != null && !mSweetAlertDialog.isShowing() && mContext != null)
            mSweetAlertDialog.show();
    }

    @Override
    public void onFinish(int what) {
        if (mSweetAlertDialog != null && mSweetAlertDialog.isShowing())
            mSweetAlertDialog.dismiss();
    }

    @Override
    public void onSucceed(int what, Response<Result<T>> response) {
        // The Result built by AbstractRequest is passed on unchanged apart from the cache flag, so
        // a server-side error still arrives here as a Result with success false.
        Result<T> tResult = response.get();
        tResult.setFromCache(response.isFromCache());
        if (mHttpCallback != null)
            mHttpCallback.onResponse(what, tResult);
    }

    @Override
    public void onFailed(int what, Response<Result<T>> response) {
        int message;
        Exception exception = response.getException();
        // Checked in order; any other exception, or null, falls through to the unknown-error
        // string.
        if (exception instanceof NetworkError) {// 网络不好
            message = R.string.http_exception_network;
        } else if (exception instanceof TimeoutError) {// 请求超时
            message = R.string.http_exception_connect_timeout;
        } else if (exception instanceof UnKnownHostError) {// 找不到服务器
            message = R.string.http_exception_host;
        } else if (exception instanceof URLError) {//URL出错
            message = R.string.http_exception_url;
        } else {
            message = R.string.http_exception_unknow_error;//未知异常
        }

        if (mHttpCallback != null) {
            // Code -1 is used here, unlike the HTTP codes that parseResponse puts in its results,
            // so callers can tell a transport failure from a parsed server reply.
            Result<T> tResult = new Result<>(false, response.getHeaders(), null, -1, StringUtils.getString(message));
            mHttpCallback.onResponse(what, tResult);
        }
    }
}
