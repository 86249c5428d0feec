/*
 * Lets the user register a printer by its number. The typed number is checked for emptiness and
 * sent through ApiClient.addXinLianFuPrinterRequest. On success the screen shows a confirmation,
 * returns RESULT_OK to its caller and closes. init and onViewClicked rely on the view fields that
 * the binding class fills, and that class routes submit-button clicks to onViewClicked.
 */
package com.alvolix.businessman.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class AddXinLianfuPrinterActivity extends LauActivity {

    TitleBar mTitlebar;
    EditText mEtPrinterNumber;
    SuperButton mSbtSubmit;

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mTitlebar.setTitle("添加打印机").setOnLeftViewListener(view -> mActivity.finish());
    }

    /**
     * Called for submit-button clicks; an empty number only raises a warning and no request is
     * sent.
     */
    public void onViewClicked() {
        String et_printerNumber = mEtPrinterNumber.getText().toString();
        if (EmptyUtils.isEmpty(et_printerNumber)) {
            showWarnCookieBar("请输入打印机编号");
            return;
        }
        savePrinter(et_printerNumber);
    }

    /**
     * 添加设备
     */
    private void savePrinter(String printerNumber) {
        request(0, ApiClient.addXinLianFuPrinterRequest(printerNumber), (code, result) -> {
            if (result.isSucceed()) {
                HttpEntity httpEntity = result.get();
                httpEntity.getData();
                showSuccessCookieBar("添加成功");
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                // On failure the result's error text is shown and the screen stays open, so the
                // number can be corrected and sent again.
                showErrorCookieBar(result.error());
            }
        }, false, true, "正在添加打印机,请稍等...");

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addxinlianfuprinter;
    }
}
