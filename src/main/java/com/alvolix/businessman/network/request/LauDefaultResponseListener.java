/*
 * Bridges request callbacks to an HttpCallback and can show a modal loading dialog while a request
 * runs. Each constructor builds the dialog only when a Context is given and loading is requested,
 * and wires the dialog's cancel to cancel the request. onStart shows the dialog and onFinish
 * dismisses and drops it. Success passes the parsed Result through with its cache flag, while
 * failure maps the transport exception to a localized message in a failed Result, so the callback
 * sees one Result type either way.
 */
package com.alvolix.businessman.network.request;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.nohttp.error.NetworkError;
import com.alvolix.businessman.network.nohttp.error.TimeoutError;
import com.alvolix.businessman.network.nohttp.error.URLError;
import com.alvolix.businessman.network.nohttp.error.UnKnownHostError;
import com.alvolix.businessman.network.nohttp.rest.OnResponseListener;
import com.alvolix.businessman.view.tiploaddialog.SweetAlertDialog;

public class LauDefaultResponseListener<T> implements OnResponseListener<Result<T>> {
    private Context mContext;
    private HttpCallback<T> mHttpCallback;
    private Boolean mIsLoadingDialog;
    /**
     * Null when no dialog was wanted, and again after onFinish has run; both onStart and onFinish
     * check for that.
     */
    private SweetAlertDialog mSweetAlertDialog;

    /**
     * Whether the dialog can be cancelled follows cancelable, and cancelling it calls
     * request.cancel() through the listener.
     */
    public LauDefaultResponseListener(Context context, HttpCallback<T> httpCallback, LauAbstractRequest<T> request, boolean cancelable, boolean isLoadingDialog) {
        this.mContext = context;
        this.mHttpCallback = httpCallback;
        this.mIsLoadingDialog = isLoadingDialog;
        if (mContext != null && isLoadingDialog) {
            mSweetAlertDialog = new SweetAlertDialog(mContext, 5);
            mSweetAlertDialog.setTitleText("加载中...");
            mSweetAlertDialog.setCancelable(cancelable);
            mSweetAlertDialog.setOnCancelListener(dialog -> request.cancel());
        }

    }

    /**
     * Same as above, but the dialog's cancelability is left at its default.
     */
    public LauDefaultResponseListener(Context context, HttpCallback<T> httpCallback, LauAbstractRequest<T> request, boolean isLoadingDialog) {
        this.mContext = context;
        this.mHttpCallback = httpCallback;
        this.mIsLoadingDialog = isLoadingDialog;
        if (mContext != null && isLoadingDialog) {
            mSweetAlertDialog = new SweetAlertDialog(mContext, 5);
            mSweetAlertDialog.setTitleText("加载中...");
            mSweetAlertDialog.setOnCancelListener(dialog -> request.cancel());
        }

    }

    /**
     * @param cancelable
     * @param isLoadingDialog
     * @param style title text of the loading dialog
     */
    public LauDefaultResponseListener(Context context, HttpCallback<T> httpCallback, LauAbstractRequest<T> request, boolean cancelable, boolean isLoadingDialog, String style) {
        this.mContext = context;
        this.mHttpCallback = httpCallback;
        this.mIsLoadingDialog = isLoadingDialog;
        if (mContext != null && isLoadingDialog) {
            mSweetAlertDialog = new SweetAlertDialog(mContext, 5);
            // The caller's text replaces the fixed loading title used by the other constructors.
            mSweetAlertDialog.setTitleText(style);
            mSweetAlertDialog.setCancelable(cancelable);
            mSweetAlertDialog.setOnCancelListener(dialog -> request.cancel());
        }

    }

    /**
     * @param isLoadingDialog
     * @param style title text of the loading dialog
     */
    public LauDefaultResponseListener(Context context, HttpCallback<T> httpCallback, LauAbstractRequest<T> request, boolean isLoadingDialog, String style) {
        this.mContext = context;
        this.mHttpCallback = httpCallback;
        this.mIsLoadingDialog = isLoadingDialog;
        if (mContext != null && isLoadingDialog) {
            mSweetAlertDialog = new SweetAlertDialog(mContext, 5);
            mSweetAlertDialog.setTitleText(style);
            mSweetAlertDialog.setOnCancelListener(dialog -> request.cancel());
        }
    }

    @Override
    public void onStart(int what) {

        // Nothing is shown for a finishing Activity, and nothing is shown again once onFinish has
        // cleared the dialog.
        if (mIsLoadingDialog && ObjectUtils.isNotEmpty(mContext) && ObjectUtils.isNotEmpty(mSweetAlertDialog)) {
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            } else {
                // The isShowing check stops a repeated onStart from showing the same dialog twice.
                if (!mSweetAlertDialog.isShowing()) {
                    mSweetAlertDialog.show();
                }
            }
        }

    }

    @Override
    public void onFinish(int what) {

        // This runs regardless of mIsLoadingDialog, because a dialog exists only when loading was
        // requested.
        if (ObjectUtils.isNotEmpty(mContext) && ObjectUtils.isNotEmpty(mSweetAlertDialog)) {
            // For a finishing Activity the dialog is dismissed at once, without animation.
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                mSweetAlertDialog.dismiss();
                mSweetAlertDialog = null;
            } else {
                mSweetAlertDialog.dismissWithAnimation();
                mSweetAlertDialog = null;
            }
        }
    }

    @Override
    public void onSucceed(int what, com.alvolix.businessman.network.nohttp.rest.Response<Result<T>> response) {
        // response.get() is the Result from parseResponse; the cache flag is copied onto it so the
        // callback can tell cached data from fresh data.
        Result<T> result = response.get();
        result.setFromCache(response.isFromCache());
        if (mHttpCallback != null) {
            mHttpCallback.onResponse(what, result);
        }
    }

    @Override
    public void onFailed(int what, com.alvolix.businessman.network.nohttp.rest.Response<Result<T>> response) {

        Exception exception = response.getException();
        int errorMessage;

        // The checks run in this order and the first matching type wins; anything else, including
        // a null exception, maps to the unknown-error string.
        if (exception instanceof NetworkError) {
            errorMessage = R.string.http_exception_network;
        } else if (exception instanceof TimeoutError) {
            errorMessage = R.string.http_exception_connect_timeout;
        } else if (exception instanceof UnKnownHostError) {
            errorMessage = R.string.http_exception_host;
        } else if (exception instanceof URLError) {
            errorMessage = R.string.http_exception_url;
        } else {
            errorMessage = R.string.http_exception_unknow_error;
        }

        if (mHttpCallback != null) {
            // Headers come from the failed response and data is null, with -1 as the code instead
            // of an HTTP or envelope status.
            Result<T> result = new Result<>(false, response.getHeaders(), null, -1, StringUtils.getString(errorMessage));
            mHttpCallback.onResponse(what, result);
        }
    }
}
