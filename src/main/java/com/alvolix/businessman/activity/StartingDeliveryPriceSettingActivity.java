/*
 * Lets the user edit the store's minimum delivery price and save it to the server. The current
 * price comes in the "price" extra and is shown formatted. Tapping the field opens a dialog whose
 * input is restricted to numbers and filtered by CashierInputFilter. Submit converts the text with
 * NavUtils.changeY2F and sends it under the key "minGoodsAmount". On success it posts a
 * ShopInfoEvent and closes the screen after one second.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.eventbus.ShopInfoEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

/**
 * 起送价设置
 */

public class StartingDeliveryPriceSettingActivity extends FastTitleActivity {


    @BindView(R.id.tv_inputTypeName)
    TextView mTvInputTypeName;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;

    private String mStartingDeliveryPrice;
    private String mChoiceTime;

    /**
     * Used for the display field; the dialog's input gets its own CashierInputFilter instance.
     */
    InputFilter[] filters = {new CashierInputFilter()};
    /**
     * Field name sent to the store-information update request.
     */
    private String parameterKey = "minGoodsAmount";

    @Override
    public int getContentLayout() {
        return R.layout.activity_starting_delivery_price_setting;
    }

    @Override
    public void beforeSetContentView() {
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras holding "price"; without any extras the
        // bundle is null and this line throws.
        mStartingDeliveryPrice = bundle.getString("price");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mEtInput.setText(NavUtils.formattingAmount(mStartingDeliveryPrice));
        mEtInput.setFilters(filters);
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("\u8d77\u9001\u4ef7\u8bbe\u7f6e");
    }

    @OnClick({R.id.et_input, R.id.sbt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_input:
                // Tapping the field opens the input dialog, which writes the accepted text back
                // into the field.
                addMerchandiseType();
                break;
            case R.id.sbt_submit:
                // Input is trimmed first, so text of only spaces counts as empty: it shows a
                // warning and nothing is sent.
                String starPrice = mEtInput.getText().toString().trim();
                if (ObjectUtils.isEmpty(starPrice)) {
                    showWarnCookieBar("\u8bf7\u8f93\u5165\u8d77\u9001\u4ef7!");
                } else {
                    //提交数据
                    submitData(starPrice);
                }
                break;
        }
    }

    private void addMerchandiseType() {
        // inputRangeRes limits the entry to 1 to 8 characters, with the given colour shown when
        // out of range. The dialog is pre-filled with the field's current text. Confirming only
        // copies the trimmed input into the field; nothing is sent until submit.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("\u8bf7\u8f93\u5165\u8d77\u9001\u4ef7")
                .inputRangeRes(1, 8, R.color.red_btn_bg_color)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("\u8bf7\u8f93\u5165\u5408\u9002\u7684\u8d77\u9001\u4ef7", mEtInput.getText().toString().trim(), (dialog1, input) -> {
                    String string = input.toString().trim();
                    mEtInput.setText(string);
                })
                .positiveText("\u786e\u5b9a")
                .negativeText("\u53d6\u6d88")
                .build();
        // 输入框只允许输入金额
        EditText et = dialog.getInputEditText();
        // Set after build() on the dialog's own EditText, so the numeric type and the amount
        // filter apply to what the user types.
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.setFilters(new InputFilter[]{new CashierInputFilter()});
        dialog.show();
    }

    private void submitData(String starPrice){

        // The server receives the value returned by changeY2F, not the text as shown.
        String priceFen = NavUtils.changeY2F(starPrice);

        LauEntityRequest request = ApiClient.modifyStoreInformationRequest(parameterKey,priceFen);
        CallServer.getInstance().request(0,mContext,request,(requestCode, result) -> {
            if (result.isSucceed()){
                showSuccessCookieBar("\u4fdd\u5b58\u6210\u529f!");
                // Lets any ShopInfoEvent subscriber know the shop information has changed.
                new ShopInfoEvent().post();
                // The one-second delay leaves the success bar visible before the screen finishes.
                ViewUtils.runOnUiThreadDelayed(() -> {
                    Intent intent = new Intent();
                    finish();
                },1000);
            }else{
                // On failure the screen stays open and shows the error text from the result.
                showErrorCookieBar(result.error());
            }
        }, false, true, "\u6b63\u5728\u4fdd\u5b58,\u8bf7\u7a0d\u7b49...");

    }
}
