/*
 * Lets the user either bind a wireless printer by entering its code and key, or delete the printer
 * already bound, depending on whether the launching intent carried a printer name. setUpView reads
 * that extra and shows one of two panels. Taps on the save or delete text reach onViewClicked
 * through the companion view binding class. Each path sends its request through the HttpMethods
 * token client with a ProgressSubscriber, and on success hands RESULT_OK with a "tag" extra of
 * "success" back to the caller and finishes.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.widget.dialog.AlertDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingWirelessTwoActivity extends BaseActivity {

    /**
     * Holds the subscriber of the latest request; save and delete each replace it with a new one.
     */
    private ProgressSubscriber progressSubscriber;
    /**
     * Printer name passed in under "printNameTag"; an empty value means no printer is bound yet.
     */
    private String printName = "";

    /**
     * These view fields are filled in by SettingWirelessTwoActivity_ViewBinding and set back to
     * null when it unbinds.
     */
    TextView twoYesCodeTxt;
    TextView twoYesTxt;
    LinearLayout twoYesLl;
    EditText twoNoCodeEdit;
    EditText twoNoPassEdit;
    TextView twoNoTxt;
    LinearLayout twoNoLl;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_setting_wireless_two, R.string.wireless_two_title, 0);
    }

    @Override
    protected void setUpView() {
        // 判断是否有打印机
        printName = getIntent().getStringExtra("printNameTag");
        // A missing extra and an empty string both count as no printer, so the entry form is shown
        // instead of the delete panel.
        if (!TextUtils.isEmpty(printName)) {
            // 有打印机
            twoYesLl.setVisibility(View.VISIBLE);
            twoNoLl.setVisibility(View.GONE);
            // The bound printer's name is shown in place of an editable code.
            twoYesCodeTxt.setText(printName);
        } else {
            //无打印机
            twoYesLl.setVisibility(View.GONE);
            twoNoLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    /**
     * Only the two texts wired in the view binding send clicks here; any other id falls through
     * the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.two_no_txt:    //保存打印机
                savePrint();
                break;
            case R.id.two_yes_txt:    //删除打印机
                delPrint();
                break;
        }
    }

    private void savePrint() {
        // Input is not trimmed, so a field holding only spaces passes this check.
        if (TextUtils.isEmpty(twoNoCodeEdit.getText().toString())) {
            showWarnCookieBar("请输入打印机编号");
            return;
        }
        if (TextUtils.isEmpty(twoNoPassEdit.getText().toString())) {
            showWarnCookieBar("请输入打印机密钥");
            return;
        }
        // The request body carries the printer code as "machineCode" and the key as "pass".
        JSONObject obj = new JSONObject();
        obj.put("machineCode", twoNoCodeEdit.getText().toString());
        obj.put("pass", twoNoPassEdit.getText().toString());
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The success message is shown just before finish, so the caller learns of the
                // result through the "tag" extra.
                showSuccessCookieBar("添加成功");
                Intent intent = new Intent();
                intent.putExtra("tag", "success");
                setResult(RESULT_OK, intent);
                finish();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, this, true, R.string.base_update);
        // The JSON object is sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        HttpMethods.getInstance().tokenClient().printerAddPrinter(progressSubscriber, requestBody);
    }

    private void delPrint() {
        // Deletion needs confirming first: only the positive button calls delPrints, and
        // setCancelable(false) stops the dialog from being dismissed without a choice.
        new AlertDialog(this).builder()
                .setTitle("提示").setMsg("删除后将不能打印订单小票，是否确认删除打印机？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delPrints();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setCancelable(false).show();
    }

    /**
     * Unlike save, this request carries no body and no printer name; only the subscriber is passed
     * to storeDeleteprinter, and success returns the same result as save without a message.
     */
    private void delPrints() {
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.putExtra("tag", "success");
                setResult(RESULT_OK, intent);
                finish();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, this, true, R.string.base_update);
        HttpMethods.getInstance().tokenClient().storeDeleteprinter(progressSubscriber);
    }
}
