/*
 * Base for download listeners that maps a download exception to a localized message and hands it
 * to the subclass through onException. Subclasses implement the remaining DownloadListener
 * callbacks as well as onException.
 */
package com.alvolix.businessman.network.request;

import android.content.Context;

import com.alvolix.businessman.R;
import com.alvolix.businessman.network.nohttp.download.DownloadListener;
import com.alvolix.businessman.network.nohttp.error.NetworkError;
import com.alvolix.businessman.network.nohttp.error.TimeoutError;
import com.alvolix.businessman.network.nohttp.error.URLError;
import com.alvolix.businessman.network.nohttp.error.UnKnownHostError;
import com.alvolix.businessman.utils.klog.KLog;

/**
 *
 * 文件下载监听
 */

public abstract class DownloadCallback implements DownloadListener {

    private Context mContext;

    /**
     * The context is used to look up message strings, so it must be non-null by the time an error
     * is reported.
     */
    public DownloadCallback(Context context) {
        mContext = context;
    }

    @Override
    public void onDownloadError(int what, Exception exception) {
        // Checked in order; an exception of none of these types, or null, gets the unknown-error
        // text. The exception is logged before the subclass is told.
        String message;
        if (exception instanceof NetworkError) {// 网络不好
            message = mContext.getString(R.string.http_exception_network);
        } else if (exception instanceof URLError) {//URL出错
            message = mContext.getString(R.string.http_exception_url);
        } else if (exception instanceof UnKnownHostError) {// 找不到服务器
            message = mContext.getString(R.string.http_exception_host);
        } else if (exception instanceof TimeoutError) {// 请求超时
            message = mContext.getString(R.string.http_exception_connect_timeout);
        } else {
            message = mContext.getString(R.string.http_exception_unknow_error);//未知异常
        }
        KLog.e(exception);
        onException(message);
    }

    /**
     * Receives the already localized text, not the exception.
     */
    public abstract void onException(String message);
}
