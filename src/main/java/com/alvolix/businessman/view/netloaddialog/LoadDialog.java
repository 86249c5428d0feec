/*
 * Shows one app-wide loading dialog at a time, kept in a static field and driven through the
 * static show and dismiss methods. A show call on a live context builds a new dialog only when
 * none is showing, and the constructor starts a jumping-dots animation on the tip text, held in a
 * second static field. dismiss stops that animation and clears both fields, so the next show
 * builds a fresh dialog. Every static show overload passes cancelable as true, so only direct
 * construction can block the back key.
 */
package com.alvolix.businessman.view.netloaddialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.netloaddialog.basespan.JumpingBeans;

/**
 * @Desc: 加载中提示动画
 */
public class LoadDialog extends Dialog {

    /**
     * Also shown as a toast when the back key is blocked.
     */
    private String tipMsg;
    private boolean cancelable;
    /**
     * Static, so it outlives any one dialog; clearJump stops it and sets it to null.
     */
    private static JumpingBeans jumpingBeans;

    private static LoadDialog loadDialog;

    public LoadDialog(Context context, boolean cancelable, String tipMsg) {
        super(context);
        this.cancelable = cancelable;
        this.tipMsg = tipMsg;
        getContext().setTheme(R.style.dialog);
        setContentView(R.layout.dialog_load_layout);
        setparams();
        TextView tip_tv = (TextView) findViewById(R.id.load_txt);
        // A null or empty message leaves the text view's visibility as the layout sets it, but the
        // dots are still appended below.
        if (!TextUtils.isEmpty(tipMsg)) {
            tip_tv.setVisibility(View.VISIBLE);
            tip_tv.setText(tipMsg);
        }
        // 设置加载动画
        appendJumpingDots(tip_tv);
    }

    private void appendJumpingDots(TextView tip_tv) {
        //加载动画
        clearJump();
        // The old animation is stopped first because this static field is overwritten here and
        // would otherwise lose its only reference.
        jumpingBeans = JumpingBeans.with(tip_tv).appendJumpingDots().build();
    }

    /**
     * 设置LoadDialog的属性
     */
    private void setparams() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);//当点击窗口外部时窗口不消失
        getWindow().getAttributes();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //当设置返回键不可触发时，拦截按下返回键事件
            if (!cancelable) {
                // With cancelable false the key is consumed, the dialog stays open and the toast
                // repeats the tip message.
                Toast.makeText(getContext(), tipMsg, Toast.LENGTH_SHORT).show();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public static void show(Context context) {
        show(context, null, true);
    }

    public static void show(Context context, String tipMsg) {
        show(context, tipMsg, true);
    }

    public static void show(Context context, int tipMsg) {
        // Resolves a string resource id first; an unknown id makes getString throw before any
        // dialog is built.
        String s_tipMsg = context.getResources().getString(tipMsg);
        show(context, s_tipMsg, true);
    }

    /**
     * 显示dialog
     */
    private static void show(Context context, String diaTitle, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A dialog already showing ignores the new call, e.g. show(ctx, "A") then show(ctx, "B")
        // keeps "A" on screen.
        if (loadDialog == null || !loadDialog.isShowing()) {
            loadDialog = new LoadDialog(context, cancelable, diaTitle);
            loadDialog.show();
        }
    }

    public static void dismiss(Context ctx) {
        try {
            if (ctx instanceof Activity) {
                // When the caller's Activity is closing, the references are dropped without
                // calling dismiss on the dialog.
                if (((Activity) ctx).isFinishing()) {
                    clearJump();
                    loadDialog = null;
                    return;
                }
            }
            if (loadDialog != null && loadDialog.isShowing()) {
                Context context = loadDialog.getContext();
                // The dialog's own context is checked as well, since it may be a different
                // Activity from ctx.
                if (context != null && context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        clearJump();
                        loadDialog = null;
                        return;
                    }
                }
                clearJump();
                loadDialog.dismiss();
                loadDialog = null;
            }
        } catch (Exception e) {
            // Any failure still resets both fields so a stale instance cannot block the next show.
            e.printStackTrace();
            clearJump();
            loadDialog = null;
        }
    }

    private static void clearJump() {
        if (jumpingBeans != null) {
            jumpingBeans.stopJumping();
        }
        jumpingBeans = null;
    }
}
