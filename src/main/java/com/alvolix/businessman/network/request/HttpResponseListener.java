/*
 * Forwards request events to an HttpListener while managing an optional wait dialog tied to an
 * Activity. onStart shows the dialog only while the activity is not finishing, and onFinish
 * dismisses it. onSucceed and onFailed pass the raw Response on unchanged and log the result or
 * the exception message. Unlike DefaultResponseListener, nothing is wrapped in a Result and no
 * error text is chosen.
 */
package com.alvolix.businessman.network.request;

import android.app.Activity;
import android.widget.TextView;

import com.alvolix.businessman.R;
import com.alvolix.businessman.network.nohttp.rest.OnResponseListener;
import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.nohttp.rest.Response;
import com.alvolix.businessman.network.nohttp.tools.MultiValueMap;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.netloaddialog.LoadDialog;
import com.alvolix.businessman.view.netloaddialog.WaitDialog;

/**
 *
 * 默认的网络请求结果监听
 */

public class HttpResponseListener<T> implements OnResponseListener<T> {

    private Activity mActivity;
    /**
     * Kept so the dialog's cancel listener can cancel this request.
     */
    private Request<?> mRequest;
    private HttpListener<T> callback;

    private WaitDialog mWaitDialog;
    private LoadDialog loadDialog;


    /**
     * Label in the dialog layout showing the loading text; only the constructor taking msgText
     * sets it.
     */
    private TextView mException_message;
    /**
     * Query string built by printRequestInfo.
     */
    private String mBody;

    /**
     * The dialog is created only when activity is non-null and isLoading is true; otherwise
     * onStart and onFinish do nothing.
     */
    public HttpResponseListener(Activity activity, Request<?> request, HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        mActivity = activity;
        mRequest = request;

        if (activity != null && isLoading) {//加载框处理
            mWaitDialog = new WaitDialog(activity);
            mWaitDialog.setContentView(R.layout.layout_waitdialog);
            mException_message = (TextView) mWaitDialog.findViewById(R.id.tv_loadingtip);
            mWaitDialog.setCancelable(canCancel);
            mWaitDialog.setOnCancelListener((dialog) -> mRequest.cancel());
        }
        this.callback = callback;
    }

    public HttpResponseListener(Activity activity, Request<?> request, HttpListener<T> callback, boolean canCancel, boolean isLoading, String msgText) {
        mActivity = activity;
        mRequest = request;

        if (activity != null && isLoading) {//加载框处理
            mWaitDialog = new WaitDialog(activity);
            mWaitDialog.setContentView(R.layout.layout_waitdialog);
            mException_message = (TextView) mWaitDialog.findViewById(R.id.tv_loadingtip);
            mException_message.setText(msgText);
            mWaitDialog.setCancelable(canCancel);
            mWaitDialog.setOnCancelListener((dialog) -> mRequest.cancel());
        }
        this.callback = callback;
    }

    @Override
    public void onStart(int what) {
        // mActivity is non-null whenever mWaitDialog exists, since both depend on the same
        // constructor check; no dialog is shown for a finishing activity.
        if (mWaitDialog != null && !mActivity.isFinishing() && !mWaitDialog.isShowing())
            mWaitDialog.show();
    }

    @Override
    public void onFinish(int what) {
        if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        if (callback != null) {
            callback.onSucceed(what, response);
            // The response is logged after the callback runs, and only when a callback is set.
            String json = String.valueOf(response.get());
            KLog.json("LauQihang", "请求返回数据: " + json);
        }
    }

    /**
     * Builds a query string from the first value of each parameter; for example, keys a and b with
     * values 1 and 2 give "?a=1&b=2". mBody is left unchanged when getParamKeyValues returns null.
     */
    private void printRequestInfo(Request<?> request) {
        request.url();
        request.getRequestMethod();

        MultiValueMap<String, Object> arrayParam = request.getParamKeyValues();
        if (arrayParam != null) {
            StringBuffer param = null;
            for (String key : arrayParam.keySet()) {
                String value = arrayParam.getFirstValue(key).toString();

                if (param == null) {
                    param = new StringBuffer();
                    param.append("?");
                } else {
                    param.append("&");
                }
                param.append(key);
                param.append("=");
                param.append(value);
            }
            mBody = param.toString();
        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        // The exception message is logged before the callback is told.
        KLog.json("LQH_NetWork", "网络请求失败   \n" + response.getException().getMessage());
        if (callback != null) callback.onFailed(what, response);
    }
}
