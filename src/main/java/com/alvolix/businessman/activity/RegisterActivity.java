/*
 * Registers a merchant account with a phone number, a verification code and a password. Tapping
 * the countdown view checks that the phone has 11 characters and then requests a token. The token
 * is stored in SPUtils under "token", and only then is a verification code requested, so those two
 * requests always run in that order. The commit button requires the agreement checkbox to be
 * ticked and then sends the registration request. All three requests share httpCallback, which
 * tells them apart by their what codes and on success moves to PerfectShopInfoActivity with the
 * phone number.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.ActivityCollectorUtil;
import com.alvolix.businessman.utils.InputTextHelper;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.CountdownView;
import com.alvolix.businessman.view.PasswordEditText;
import com.alvolix.businessman.view.RegexEditText;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;

public class RegisterActivity extends LauActivity {

    /**
     * Request codes passed as "what" so the shared callback can route each response to its branch.
     */
    private static final int GET_TOKEN = 10000;
    private static final int GET_VERIFY_CODE = 10001;
    private static final int REGIST_ACCOUNT = 10002;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_registerPhone)
    RegexEditText mEtRegisterPhone;
    @BindView(R.id.cv_registerCountdown)
    CountdownView mCvRegisterCountdown;
    @BindView(R.id.ll_register_edit1)
    LinearLayout mLlRegisterEdit1;
    @BindView(R.id.et_registerCode)
    AppCompatEditText mEtRegisterCode;
    @BindView(R.id.et_registerPassword1)
    PasswordEditText mEtRegisterPassword1;
    @BindView(R.id.et_registerPassword2)
    PasswordEditText mEtRegisterPassword2;
    @BindView(R.id.cb_checkbox)
    CheckBox mCbCheckbox;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.btn_registerCommit)
    AppCompatButton mBtnRegisterCommit;
    /**
     * Fixed values sent unchanged with every registration request.
     */
    private int appId = 109;
    private int type = 8;
    /**
     * These fields are filled from the inputs on click. mPhoneNumber is set when the countdown is
     * tapped and is reused by getVerifyCode and by the navigation after registering.
     */
    private String mPhoneNumber;
    private String mVerifyCode;
    private String mPassword;

    @Override
    protected int getLayoutResId() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .autoDarkModeEnable(true).init();
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The back action opens LoginActivity and closes this screen.
        mTitlebar.setOnLeftViewListener((View v) -> startActivityFinish(LoginActivity.class));
        InputTextHelper.with(this)
                .addView(mEtRegisterPhone)
                .addView(mEtRegisterCode)
                .addView(mEtRegisterPassword1)
                .addView(mEtRegisterPassword2)
                .setMain(mBtnRegisterCommit)
                .setListener(helper -> {
                    if (mEtRegisterPhone.getText().toString().length() != 11) return false;
                    if (mEtRegisterPassword1.getText().toString().length() < 6) return false;
                    if (!mEtRegisterPassword1.getText().toString().equals(mEtRegisterPassword2.getText().toString())) return false;
                    return true;
                }).build();
    }

    private HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            // Responses that arrive after the activity has started finishing are dropped, so no
            // cookie bar or navigation runs on a closing screen.
            if (isFinishing()) {
                return;
            }
            boolean isSucceed = response.isSucceed();
            switch (what) {
                case GET_TOKEN:
                    if (isSucceed) {
                        String msg = response.get().getData();
                        // The token is saved before getVerifyCode runs, which is why the code
                        // request is chained from here rather than sent alongside the token
                        // request.
                        SPUtils.getInstance().put("token", msg);
                        getVerifyCode();
                    } else {
                        String msg = response.error();
                        showErrorCookieBar(msg);
                    }
                    break;
                case GET_VERIFY_CODE:
                    if (isSucceed) {
                        showSuccessCookieBar("验证码已发送，请注意查收");
                    } else {
                        String msg = response.error();
                        showErrorCookieBar(msg);
                    }
                    break;
                case REGIST_ACCOUNT:
                    if (isSucceed) {
                        startActivityFinish(new Intent(mActivity, PerfectShopInfoActivity.class).putExtra("userPhone", mPhoneNumber));
                    } else {
                        // Logic code -82 is handled exactly like success, so the user still goes
                        // to PerfectShopInfoActivity with the phone number.
                        if (response.getLogicCode() == -82) {
                            startActivityFinish(new Intent(mActivity, PerfectShopInfoActivity.class).putExtra("userPhone", mPhoneNumber));
                            return;
                        }
                        String msg = response.error();
                        showErrorCookieBar(msg);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.cv_registerCountdown, R.id.btn_registerCommit, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_registerCountdown:
                mPhoneNumber = mEtRegisterPhone.getText().toString();
                if (mPhoneNumber.length() != 11) {
                    // The countdown view is put back to its reset state because no code request is
                    // sent.
                    mCvRegisterCountdown.resetState();
                    showWarnCookieBar("请输入手机号码");
                    return;
                }
                getToken();
                break;
            case R.id.btn_registerCommit:
                // mPhoneNumber is read from the input only if the countdown was never tapped;
                // otherwise the number used for the code request is kept.
                if (mPhoneNumber == null) mPhoneNumber = mEtRegisterPhone.getText().toString();
                mVerifyCode = mEtRegisterCode.getText().toString();
                mPassword = mEtRegisterPassword1.getText().toString();
                if (!mCbCheckbox.isChecked()) {
                    showWarnMsgCookieBar("请先阅读并同意《同学来点商家版用户服务协议》");
                    return;
                }
                registAccount();
                break;
            case R.id.tv_agreement:
                // Choosing "取消" on the agreement calls ActivityCollectorUtil.finishAllActivity,
                // which closes the app's collected activities, not just the dialog.
                new MaterialDialog.Builder(this)
                        .title("同学来点商家版用户协议")
                        .content(R.string.registrationagreement)
                        .positiveText("已阅读")
                        .negativeText("取消")
                        .onNegative((dialog, which) -> {
                            ActivityCollectorUtil.finishAllActivity();
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    private void getToken() {
        request(GET_TOKEN, ApiClient.getTokenRequest(), httpCallback, false, false);
    }

    private void getVerifyCode() {
        request(GET_VERIFY_CODE, ApiClient.getVerifyCodeForRegisterRequest(mPhoneNumber), httpCallback, false, false);
    }

    private void registAccount() {
        // This request passes a wait message, "正在注册,请稍等...", along with its flags; the token and
        // code requests pass none.
        request(REGIST_ACCOUNT, ApiClient.registAccountRequest(appId, type, mPhoneNumber, mVerifyCode, mPassword), httpCallback, false, true, "正在注册,请稍等...");
    }
}
