/*
 * Adapts an RxJava 1 request to callback listeners while driving a loading dialog. Each
 * constructor stores its listeners and, when showing is on, builds a cancelable
 * ProgressDialogHandler with this subscriber as its cancel listener. onStart posts a show message,
 * onNext forwards each item, and onError sorts the failure into network, expired-session or other
 * cases before posting a dismiss. Cancelling the dialog calls onCancelProgress, which unsubscribes
 * and so stops the request. A null handler turns every show and dismiss call into a no-op, and
 * dismissProgressDialog() sets it to null.
 */
package com.alvolix.businessman.network.retrofithttp.subscriber;

import android.content.Context;
import android.widget.Toast;

import com.alvolix.businessman.network.retrofithttp.progress.ProgressCancelListener;
import com.alvolix.businessman.network.retrofithttp.progress.ProgressDialogHandler;
import com.blankj.utilcode.util.NetworkUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.LoginUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private SubscriberOnErrorListener mSubscriberOnErrorListener;
    private SubscriberOnFailureListener mSubscriberOnFailureListener;
    /**
     * Null when the dialog is turned off or after a full dismiss; both dialog methods check for
     * null before posting.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private SubscriberOnMd5Listener mSubscriberOnMd5Listener;

    private Context context;
    private boolean isShow = true; // 是否显示dialog
    /**
     * Only the constructor with an isDismiss argument sets this, and only then does onNext close
     * the dialog.
     */
    private boolean isDismiss = false; // 是否请求后dismiss dialog

    /**
     * No error or failure listener here, so onError gives feedback only through toasts for network
     * and session cases.
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean isShow) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.isShow = isShow;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    /**
     * isShow keeps its default true here; when false is passed no handler is built, so the show
     * and dismiss calls in onStart and onError do nothing.
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean isShow, int msgResId) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true, msgResId);
        }
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnErrorListener mSubscriberOnErrorListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnErrorListener = mSubscriberOnErrorListener;
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnErrorListener mSubscriberOnErrorListener, Context context, boolean isShow) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnErrorListener = mSubscriberOnErrorListener;
        this.context = context;
        this.isShow = isShow;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnErrorListener mSubscriberOnErrorListener, Context context, boolean isShow, int msgResId) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnErrorListener = mSubscriberOnErrorListener;
        this.context = context;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true, msgResId);
        }
    }

    /**
     * With isDismiss true the dialog closes after every onNext item instead of staying open until
     * an error or a manual dismiss.
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnErrorListener mSubscriberOnErrorListener, Context context, boolean isShow, int msgResId, boolean isDismiss) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnErrorListener = mSubscriberOnErrorListener;
        this.context = context;
        this.isDismiss = isDismiss;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true, msgResId);
        }
    }


    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnErrorListener mSubscriberOnErrorListener, SubscriberOnFailureListener mSubscriberOnFailureListener, Context context, boolean isShow) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnErrorListener = mSubscriberOnErrorListener;
        this.mSubscriberOnFailureListener = mSubscriberOnFailureListener;
        this.context = context;
        this.isShow = isShow;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnErrorListener mSubscriberOnErrorListener, SubscriberOnFailureListener mSubscriberOnFailureListener, Context context, boolean isShow, int msgResId) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnErrorListener = mSubscriberOnErrorListener;
        this.mSubscriberOnFailureListener = mSubscriberOnFailureListener;
        this.context = context;
        this.isShow = isShow;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true, msgResId);
        }
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnErrorListener mSubscriberOnErrorListener, SubscriberOnFailureListener mSubscriberOnFailureListener, Context context, boolean isShow, boolean b) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnErrorListener = mSubscriberOnErrorListener;
        this.mSubscriberOnFailureListener = mSubscriberOnFailureListener;
        this.context = context;
        this.isShow = isShow;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnFailureListener mSubscriberOnFailureListener, Context context, boolean isShow) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnFailureListener = mSubscriberOnFailureListener;
        this.context = context;
        this.isShow = isShow;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnMd5Listener mSubscriberOnMd5Listener, Context context, boolean isShow) {

        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnMd5Listener = mSubscriberOnMd5Listener;
        this.context = context;
        this.isShow = isShow;
        if (isShow) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }


    /**
     * 显示Dialog
     */
    public void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // Posting a message instead of touching the dialog directly lets this run from any
            // thread; the handler shows it on its own Looper thread.
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Dropping the handler makes later show and dismiss calls no-ops, so this subscriber
            // cannot show its dialog again.
            mProgressDialogHandler = null;
        }
    }


    /**
     * 隐藏Dialog
     */
    public void dismissProgressDialog(boolean isDissmiss) {
        // With false the handler is kept, so the dialog can be shown again later, for example
        // across several onNext items.
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            if (isDissmiss) {
                mProgressDialogHandler = null;
            }
        }
    }

    /**
     * 显示Dialog
     */
    @Override
    public void onStart() {
        // onStart runs before the request is subscribed, so the dialog appears before any network
        // work begins.
        if (isShow) {
            showProgressDialog();
        }
    }

    /**
     * Nothing happens on completion, so a dialog not closed by onNext or the caller stays open
     * after success.
     */
    @Override
    public void onCompleted() {

    }

    /**
     * 返回加载错误
     */
    @Override
    public void onError(Throwable e) {
        // String.valueOf guards the log against a null message.
        KLog.e("-----------------onError1:" + String.valueOf(e.getMessage()));
        KLog.e("-----------------onError2:" + (e.getMessage() != null && e.getMessage().contains("User failure")));
        // A timeout and a refused connection take the same path: a toast, then the failure
        // listener if one was given; the error listener is not called for them.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            onFailure();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            onFailure();
        }else if (e.getMessage() != null && e.getMessage().contains("User failure")){
            Toast.makeText(context,"用户身份失效，请重新登录",Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
            LoginUtil.getInstance().logout(context);
        } else if (mSubscriberOnErrorListener != null) {
            if (NetworkUtils.isConnected()) {
                mSubscriberOnErrorListener.onError(e.getMessage());
            } else {
                mSubscriberOnErrorListener.onError("请检查网络连接情况");
            }
        }
        // Runs after every branch above, so the dialog closes on any error when showing is on.
        if (isShow) {
            dismissProgressDialog();
        }
    }

    /**
     * 回调结果，按需隐藏dialog
     */
    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
            // The dialog is closed only after the listener has run, and only when both showing and
            // isDismiss are on; with no next listener the item is dropped and the dialog stays.
            if (isShow && isDismiss) {
                dismissProgressDialog();
            }
        }
    }


    @Override
    public void onCancelProgress() {
        // Triggered from the dialog's cancel callback; the check avoids unsubscribing twice when
        // the subscription already ended.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

    /**
     * Called from onError for timeouts and connection failures; does nothing without a failure
     * listener.
     */
    public void onFailure() {
        if (mSubscriberOnFailureListener != null) {
            mSubscriberOnFailureListener.onFailure();
        }
    }
}
