/*
 * Edits the shop's free-delivery-fee setting, where a switch turns it on or off and a text field
 * holds the threshold amount. beforeSetContentView reads the current state ("flag") and the amount
 * from the intent extras before the view exists. initView then uses them to set the switch and the
 * shown amount. On submit, the amount is converted with NavUtils.changeY2F and sent with 2 for on
 * or 1 for off. On success, a ShopInfoEvent is posted and the screen closes after one second.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.eventbus.ShopInfoEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

public class RelieveDeliveryFeeSettingActivity extends FastTitleActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.stv_deliveryMethod)
    SuperTextView mStvDeliveryMethod;
    @BindView(R.id.stv_relieveDeliveryFee)
    SuperTextView mStvRelieveDeliveryFee;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.ly_input)
    RadiusLinearLayout mLyInput;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    /**
     * mFlag follows the same convention (1 off, 2 on) that submit sends back as
     * mRelieveDeliveryFee. mAmount is the raw integer amount from the caller.
     */
    private int mFlag;
    private int mAmount;
    private int mRelieveDeliveryFee;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Flag 1 leaves the switch off and marks the input layout selected. Flag 2 turns the
        // switch on, enables the input and unselects the layout. Any other value changes neither.
        if (mFlag == 1) {
            mStvRelieveDeliveryFee.setSwitchIsChecked(false);
            mLyInput.setSelected(true);
        } else if (mFlag == 2) {
            mStvRelieveDeliveryFee.setSwitchIsChecked(true);
            mEtInput.setEnabled(true);
            mLyInput.setSelected(false);
        }
        // The integer amount is converted by NavUtils.changeF2Y and then formatted for display.
        String changeF2Y = NavUtils.changeF2Y(String.valueOf(mAmount));
        mEtInput.setText(NavUtils.formattingAmount(changeF2Y));
        // Tapping anywhere on the row flips the switch, which in turn fires the change listener
        // below.
        mStvRelieveDeliveryFee.setOnSuperTextViewClickListener(view -> {
            view.setSwitchIsChecked(!view.getSwitchIsChecked());
        });
        // The input accepts clicks only while the switch is on, and the layout's selected state is
        // always the opposite of the switch.
        mStvRelieveDeliveryFee.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            mEtInput.setClickable(isChecked);
            mLyInput.setSelected(!isChecked);
        });
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("免配送费设置");
    }

    @Override
    public void beforeSetContentView() {
        Bundle extras = getIntent().getExtras();
        // When the extras lack them, the defaults are flag 1 (off) and amount 99900.
        mFlag = extras.getInt("flag", 1);
        mAmount = extras.getInt("amount", 999_00);
        KLog.json("传递过来的金额为: " + mAmount);
    }

    @OnClick({R.id.sbt_submit, R.id.et_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_input:
                // Tapping the amount opens the editor only while the switch is on.
                if (mStvRelieveDeliveryFee.getSwitchIsChecked()) {
                    showInputDialog();
                }
                break;
            case R.id.sbt_submit:
                boolean isChecked = mStvRelieveDeliveryFee.getSwitchIsChecked();
                // The displayed text is sent as it is, so it may be the formatted value set in
                // initView if the user never edited it.
                String amount = mEtInput.getText().toString().trim();
                if (isChecked) {
                    mRelieveDeliveryFee = 2;
                } else {
                    mRelieveDeliveryFee = 1;
                }
                submitData(amount, mRelieveDeliveryFee);
                break;
            default:
                break;
        }
    }

    private void showInputDialog() {
        // The dialog limits input to 1 to 8 characters, marks anything outside that range in red,
        // and pre-fills the current amount. On confirm, the trimmed text replaces the shown
        // amount.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("请输入免配送费金额")
                .inputRangeRes(1, 8, R.color.red_btn_bg_color)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("", mEtInput.getText().toString().trim(), (dialog1, input) -> {
                    String result = input.toString().trim();
                    mEtInput.setText(result);
                })
                .positiveText("确定")
                .negativeText("取消")
                .build();
        EditText inputEditText = dialog.getInputEditText();
        // The input type is applied again on the EditText itself, and CashierInputFilter is added
        // to restrict what can be typed.
        inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputEditText.setFilters(new InputFilter[]{new CashierInputFilter()});
        dialog.show();
    }

    private void submitData(String amount, int relieve) {
        LauEntityRequest request = ApiClient.modifyStoreInfoelieveDeliveryFeeRequest(NavUtils.changeY2F(amount), relieve);
        CallServer.getInstance().request(0, mContext, request, (what, response) -> {
            if (response.isSucceed()) {
                showSuccessCookieBar("保存成功!");

                // A ShopInfoEvent is posted for its subscribers once the save succeeds.
                new ShopInfoEvent().post();

                // Finishing is delayed by 1000 ms so the success cookie bar stays visible before
                // the screen closes.
                ViewUtils.runOnUiThreadDelayed(this::finish, 1000);
            } else {
                String error = response.error();
                showErrorCookieBar(error);
            }
        }, false, true, "正在保存,请稍等...");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_relieve_deliveryfee_setting;
    }
}
