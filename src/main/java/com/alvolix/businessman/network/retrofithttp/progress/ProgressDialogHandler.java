/*
 * Shows and hides one LoadDialog in response to messages, on the thread whose Looper was current
 * when this Handler was built. Callers post SHOW or DISMISS messages, and handleMessage creates
 * the dialog lazily or dismisses and drops it. Cancelling a cancelable dialog reports back through
 * ProgressCancelListener.
 */
package com.alvolix.businessman.network.retrofithttp.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alvolix.businessman.view.netloaddialog.LoadDialog;

public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;
    private ProgressCancelListener mProgressCancelListener;
    private ProgressDialog pd;
    private Context context;
    private boolean cancelable; // 是否取消
    /**
     * -1 means no custom text, so LoadDialog gets a null message.
     */
    private int msgResId = -1;
    private LoadDialog loadDialog;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable, int msgResId) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.msgResId = msgResId;
    }

    /**
     * A SHOW that arrives while a dialog exists is ignored, so repeated show requests never stack
     * dialogs.
     */
    private void initLoadDialog() {
        if (loadDialog == null) {
            if (msgResId == -1) {
                loadDialog = new LoadDialog(context, cancelable, null);
            } else {
                loadDialog = new LoadDialog(context, cancelable, context.getString(msgResId));
            }
            if (cancelable) {
                // Only cancelable dialogs forward cancel to the listener.
                loadDialog.setOnCancelListener(di -> mProgressCancelListener.onCancelProgress());
            }
            if (!loadDialog.isShowing()) {
                loadDialog.show();
            }
        }
    }

    /**
     * Clearing the field lets a later SHOW build a fresh dialog.
     */
    private void dismissLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //显示对话框
            case SHOW_PROGRESS_DIALOG:
                initLoadDialog();
                break;
            //取消对话框
            case DISMISS_PROGRESS_DIALOG:
                dismissLoadDialog();
                break;
        }
    }
}
