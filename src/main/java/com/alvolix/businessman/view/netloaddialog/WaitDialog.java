/*
 * Shows one wait dialog at a time through static showDialog and dismiss calls, keeping the
 * instance and its text animation in static fields. showDialog skips a finishing Activity and
 * builds a dialog only when none is showing, always through the constructor that takes a cancel
 * flag and a message. That constructor and the two-argument one start a wave animation over the
 * whole tip text; the one-argument constructor starts none. dismiss stops the animation and clears
 * both fields, also when a context is finishing or a call throws.
 */
package com.alvolix.businessman.view.netloaddialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.netloaddialog.basespan.JumpingBeans;

/**
 * @Desc:网络访问时等待对话框
 */
public class WaitDialog extends Dialog {
    /**
     * Null when no dialog is tracked; it can be non-null but hidden after the dialog is closed
     * some other way, and showDialog then replaces it.
     */
    private static WaitDialog sWaitDialog;
    private static JumpingBeans mJumpingBeans;

    /**
     * No animation is started and no cancel flag is set here, so cancelable keeps the Dialog
     * default.
     */
    public WaitDialog(Context context) {
        super(context);
        // 必须在设置内容之前请求窗口特性
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_waitdialog);
        setCanceledOnTouchOutside(false);
    }

    public WaitDialog(Context context, boolean isCancelAble, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_waitdialog);
        setCanceledOnTouchOutside(false);
        setCancelable(isCancelAble);
        TextView tv_loadingtip = (TextView) findViewById(R.id.tv_loadingtip);
        // A null or empty msg keeps the layout's own text, which the animation then spans.
        if (ObjectUtils.isNotEmpty(msg)) {
            tv_loadingtip.setText(msg);
        }
        //加载动画
        appendJumpingDots(tv_loadingtip);
    }

    public WaitDialog(Context context, boolean isCancelAble) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_waitdialog);
        setCanceledOnTouchOutside(false);
        setCancelable(isCancelAble);
        TextView tv_loadingtip = (TextView) findViewById(R.id.tv_loadingtip);
        //加载动画
        appendJumpingDots(tv_loadingtip);
    }

    public static void showDialog(Context context) {
        showDialog(context, null, true);
    }

    public static void showDialog(Context context, String msg) {
        showDialog(context, msg, true);
    }

    /**
     * Resolves the resource id before delegating; the resulting dialog is cancelable.
     */
    public static void showDialog(Context context, int msg) {
        String s_tipMsg = context.getResources().getString(msg);
        showDialog(context, s_tipMsg, true);
    }

    public static void showDialog(Context context, String msg, boolean isCanccel) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // isEmpty covers the null field; a dialog already up ignores the new values, e.g.
        // showDialog(ctx, "A", false) then showDialog(ctx, "B") keeps "A" and stays
        // non-cancelable.
        if (ObjectUtils.isEmpty(sWaitDialog) || !sWaitDialog.isShowing()) {
            sWaitDialog = new WaitDialog(context, isCanccel, msg);
            sWaitDialog.show();
        }
    }

    public static void dismiss(Context ctx) {
        try {
            if (ctx instanceof Activity) {
                if (((Activity) ctx).isFinishing()) {
                    clearJump();
                    sWaitDialog = null;
                    return;
                }
            }
            if (ObjectUtils.isNotEmpty(sWaitDialog) && sWaitDialog.isShowing()) {
                Context context = sWaitDialog.getContext();
                // The dialog may belong to a different Activity from ctx, so its own context is
                // checked before dismiss.
                if (context != null && context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        clearJump();
                        sWaitDialog = null;
                        return;
                    }
                }
                clearJump();
                sWaitDialog.dismiss();
                sWaitDialog = null;
            }
        } catch (Exception e) {
            // Any failure still resets both fields so the next showDialog builds a new dialog.
            e.printStackTrace();
            clearJump();
            sWaitDialog = null;
        }
    }

    private void appendJumpingDots(TextView textView) {
        clearJump();
        // The span runs from 0 to the text length read now, after any setText in the constructor,
        // so it covers the message if one was set; the loop duration is 3000.
        mJumpingBeans = JumpingBeans.with(textView)
                .makeTextJump(0, textView.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
    }

    private static void clearJump() {
        // isNotEmpty acts as the null check before stopping the shared animation.
        if (ObjectUtils.isNotEmpty(mJumpingBeans)) {
            mJumpingBeans.stopJumping();
        }
        mJumpingBeans = null;
    }


}
