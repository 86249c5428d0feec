/*
 * Registers a printer from a typed number and secret code. Both are checked for emptiness and sent
 * through ApiClient.addGprsPrinterRequest. On success the screen confirms, returns RESULT_OK to
 * its caller and closes; on failure the result's error is shown and the screen stays open. Clicks
 * arrive through onViewClicked from the view binding, which passes the clicked view.
 */
package com.alvolix.businessman.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class AddYiLianYunPrinterActivity extends LauActivity {


    TitleBar mTitlebar;
    EditText mEtPrinterNumber;
    EditText mEtPrinterSecretCode;
    SuperButton mSbtSubmit;

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mTitlebar.setTitle("添加打印机").setOnLeftViewListener(view -> mActivity.finish());
    }

    /**
     * Dispatches on the clicked view's id; only the submit button acts, and other bound views fall
     * to the empty default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbt_submit:
                String printerNumber = mEtPrinterNumber.getText().toString();
                String printerSecretCode = mEtPrinterSecretCode.getText().toString();
                // The number is checked before the secret code, so with both empty only the number
                // warning is shown.
                if (EmptyUtils.isEmpty(printerNumber)) {
                    showWarnCookieBar("请输入打印机编号");
                    return;
                }
                if (EmptyUtils.isEmpty(printerSecretCode)) {
                    showWarnCookieBar("请输入打印机密钥");
                    return;
                }
                savePrinter(printerNumber, printerSecretCode);
                break;
            default:
        }
    }

    /**
     * 添加设备
     */
    private void savePrinter(String printerNumber, String printerSecretCode) {
        request(0, ApiClient.addGprsPrinterRequest(printerNumber, printerSecretCode), (code, result) -> {
            if (result.isSucceed()) {
                HttpEntity httpEntity = result.get();
                showSuccessCookieBar("添加成功");
                // RESULT_OK is set before finish so it is delivered to a caller that started this
                // screen for a result.
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                showErrorCookieBar(result.error());
            }
        }, false, true, "正在绑定打印机,请稍等...");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addgprsprinter;
    }
}
