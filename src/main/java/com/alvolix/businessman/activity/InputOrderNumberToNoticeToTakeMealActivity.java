/*
 * Shows a non-cancelable number-entry dialog asking for the order number printed on a receipt, and
 * passes the result to ScanCodeForGrabOrdersResultActivity. Confirming opens that screen with
 * alert type 5 and the trimmed input, and any dismissal of the dialog finishes this activity
 * without a transition animation. startRequest sends an order number to the server, opens the
 * result screen with type 2 on success or type 1 with the error text, and on success posts two
 * refresh events over EventBus.
 */
package com.alvolix.businessman.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.netloaddialog.WaitDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入订单号通知取餐界面
 */
public class InputOrderNumberToNoticeToTakeMealActivity extends AppCompatActivity {
    /**
     * Last trimmed input, set when the confirm button is pressed.
     */
    private String mTrim;
    /**
     * The one dialog this activity shows; its dismissal ends the activity, and onDestroy dismisses
     * it if it is still showing.
     */
    private MaterialDialog mMaterialDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMaterialDialog != null && mMaterialDialog.isShowing())
        mMaterialDialog.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set, so the dialog is the whole screen.
        showPermissionDialog();
    }

    private void showPermissionDialog() {
        mMaterialDialog = new MaterialDialog.Builder(this)
            .title("温馨提示")
            .content("请输入小票上面订单编号")
            .inputType(InputType.TYPE_CLASS_NUMBER)
            .inputRangeRes(24, 24, R.color.red_btn_bg_color)
            .input("请输入订单编号", null, (dialog, input) -> {

            })
            .positiveText("确认")
            .negativeText("放弃")
            .show();
        // Applied after show: one line, at most 24 characters, digits only.
        EditText mInputEditText = mMaterialDialog.getInputEditText();
        mInputEditText.setMaxLines(1);
        mInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
        mInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Setting a new click listener replaces the button's existing one, so confirming leaves
        // the dialog open and only starts the result screen.
        View view = mMaterialDialog.getActionButton(DialogAction.POSITIVE);
        view.setOnClickListener(v -> {
            mTrim = mMaterialDialog.getInputEditText().getText().toString().trim();
            // The trimmed text is passed as is, even when it is empty.
            toScanCodeForGrabOrdersResultActivity(5, mTrim);
        });
        // Back presses and outside taps cannot cancel the dialog.
        mMaterialDialog.setCancelable(false);
        mMaterialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Finishes only if the activity is not already finishing, so a dismiss during
                // onDestroy or after finish does not call finish again.
                if (ObjectUtils.isNotEmpty(this) && ObjectUtils.isNotEmpty(mMaterialDialog) && !isFinishing()) {
                    finish();
                }
            }
        });

    }

    private void startRequest(String goodsOrderNumber) {
        // The same tip text is also passed to the request call.
        showLoading("正在通知取餐,请稍等...");
        LauEntityRequest inputOrderNumberToNoticeToTakeMealRequest = ApiClient.inputOrderNumberToNoticeToTakeMealRequest(goodsOrderNumber);
        CallServer.getInstance().request(0, InputOrderNumberToNoticeToTakeMealActivity.this, inputOrderNumberToNoticeToTakeMealRequest, (what, response) -> {
            // Responses that arrive after the activity starts finishing are ignored.
            if (isFinishing()) return;
            if (response.isSucceed()) {
                // The dialog is closed before the success screen opens, which also finishes this
                // activity through the dismiss listener.
                if (mMaterialDialog != null)
                mMaterialDialog.dismiss();
                toScanCodeForGrabOrdersResultActivity(2, "通知取餐成功");
                //刷新待完成页面
                EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面", 16));
                //刷新待出餐页面
                EventBus.getDefault().post(new ToRefreshWrap("刷新待出餐页面", 7));
            } else {
                toScanCodeForGrabOrdersResultActivity(1, response.error());
            }
        }, false, true, "正在通知取餐,请稍等...");
    }

    /**
     * The result screen receives the alert type, the message and a fixed dataType of
     * goodsOrderNumber.
     */
    private void toScanCodeForGrabOrdersResultActivity(int i, String content) {
        Intent intent = new Intent(InputOrderNumberToNoticeToTakeMealActivity.this, ScanCodeForGrabOrdersResultActivity.class);
        intent.putExtra("alertType", i);
        intent.putExtra("msg", content);
        intent.putExtra("dataType", "goodsOrderNumber");
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources make the activity close without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Returns true only for the back key, which consumes it; every other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键，其它按键不做处理
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Posts to the UI thread, so it can be called from a network callback.
     */
    public void showLoading(String tipStr) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WaitDialog.showDialog(InputOrderNumberToNoticeToTakeMealActivity.this, tipStr);
            }
        });
    }

    /**
     * Counterpart of showLoading, also run on the UI thread.
     */
    public void dismissLoading() {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WaitDialog.dismiss(InputOrderNumberToNoticeToTakeMealActivity.this);
            }
        });
    }


}
