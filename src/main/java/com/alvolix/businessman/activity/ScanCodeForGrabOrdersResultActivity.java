/*
 * Shows a blocking progress dialog, asks the server to confirm completion of the order number
 * passed in the intent, and turns the same dialog into a success, booked-time or error message.
 * The activity exists only to host the dialog: every dismissal calls finish, and finish turns off
 * the exit animation. On a successful reply it also posts a refresh event over EventBus, while an
 * error reply only shows the message. The back key closes the screen without waiting for the
 * request.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.view.tiploaddialog.SweetAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class ScanCodeForGrabOrdersResultActivity extends AppCompatActivity {
    private SweetAlertDialog mSweetAlertDialog;
    private int mAlertType;
    private String mMsg;
    private String mDataType="";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mSweetAlertDialog && mSweetAlertDialog.isShowing()) {
            mSweetAlertDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from the scanning screen; msg carries the order number and dataType tells
        // the server how to read it.
        mAlertType = getIntent().getIntExtra("alertType", 0);
        mMsg = getIntent().getStringExtra("msg");
        mDataType = getIntent().getStringExtra("dataType");
        showmultiStateDialog();
    }

    /**
     * 显示正在通知取餐的状态
     */
    private void showmultiStateDialog() {
        // Starts with alert type 5; the reply later switches it with changeAlertType.
        mSweetAlertDialog = new SweetAlertDialog(this, 5)
                .setTitleText("正在通知取餐,请稍等....");
        // Neither back nor an outside tap can close it, so the user cannot leave the dialog while
        // the request is pending.
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.setCanceledOnTouchOutside(false);
        // Ties the activity's life to the dialog: any dismissal finishes the screen.
        mSweetAlertDialog.setOnDismissListener(dialog -> finish());
        mSweetAlertDialog.show();
        startRequest(mMsg);
    }

    private void startRequest(String orderNum) {
        LauEntityRequest<HttpEntity> o = ApiClient.confirmCompletionOrder(orderNum,mDataType);
        CallServer.getInstance().request(0, this, o, (what, response) -> {
            // A reply that arrives after the screen started finishing is dropped, so a dismissed
            // dialog is not updated.
            if (isFinishing()) {
                return;
            }
            if (response.isSucceed()) {
                HttpEntity body = response.get();
                String data = body.getData();
                // The body's data field is a JSON string holding one order, parsed into a
                // ListBean.
                OrderInfoListBean.ListBean data1= new Gson().fromJson(data, OrderInfoListBean.ListBean.class);
                processData(data1);
            } else {
                String msg = response.error();
                mSweetAlertDialog.setTitleText(msg).
                        setConfirmText("确定").changeAlertType(1);
                mSweetAlertDialog.setOnDismissListener(dialog -> finish());
            }
        }, false, false);
    }

    /**
     * 处理解析到的数据
     */
    private void processData(OrderInfoListBean.ListBean data1) {
        // Only orderBespeak == 1 takes the booked-order path; any other value is treated as an
        // immediate order.
        if (data1.getOrderBespeak() ==1){
            long orderUserExpectTime = data1.getOrderUserExpectTime();
            // Example: if the expected time falls today the dialog shows success and closes
            // itself; if it is tomorrow the time is shown and the dialog waits for the user.
            if (TimeUtils.isToday(orderUserExpectTime)) {
                mSweetAlertDialog.setTitleText("通知取餐成功!").
                        setConfirmText("确定").changeAlertType(2);
                // After 3000 ms the dialog is dismissed, which also finishes the activity; the
                // checks skip this if the screen is already finishing.
                ViewUtils.runOnUiThreadDelayed(() -> {
                    if (ObjectUtils.isNotEmpty(ScanCodeForGrabOrdersResultActivity.this) &&
                            ObjectUtils.isNotEmpty(mSweetAlertDialog)){
                        if (!isFinishing()){
                            mSweetAlertDialog.dismiss();
                        }
                    }
                },3000);

            } else {
                // Formats the expected time with the library's default date-time pattern.
                String time = TimeUtils.millis2String(orderUserExpectTime);
                mSweetAlertDialog.setTitleText("通知取餐成功!")
                        .setContentText("该订单预约自取时间为:\n" + time)
                        .setConfirmText("知道啦!").changeAlertType(3);
            }
        }else {
            mSweetAlertDialog.setTitleText("通知取餐成功!").
                    setConfirmText("确定").changeAlertType(2);
            ViewUtils.runOnUiThreadDelayed(() -> {
                if (ObjectUtils.isNotEmpty(ScanCodeForGrabOrdersResultActivity.this) &&
                        ObjectUtils.isNotEmpty(mSweetAlertDialog)){
                    if (!isFinishing()){
                        mSweetAlertDialog.dismiss();
                    }
                }
            },3000);
        }
        // Posted for every successful reply, whichever branch ran, so the pending-orders page
        // refreshes even while the dialog is still up.
        EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面", 16));
    }
    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Leaves at once, even while the request is still running.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the back key as handled; other keys are left to the system.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
