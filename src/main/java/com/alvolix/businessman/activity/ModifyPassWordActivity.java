/*
 * Lets a user change the login password by requesting a verification code for the phone number
 * saved in preferences, then submitting a new password with that code. initView loads the stored
 * number and attaches a length check to the two inputs. onViewClicked sends the countdown view to
 * getVerifyCode and the commit button to modifyPassWord, after copying the current field text into
 * mNewPassword and mVerifyCode. Both requests share httpCallback, which tells their replies apart
 * by request code and logs the user out after a successful change.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.InputTextHelper;
import com.alvolix.businessman.utils.LoginSuccessProcessUtils;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.CountdownView;
import com.alvolix.businessman.view.PasswordEditText;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

public class ModifyPassWordActivity extends FastTitleActivity {
    /**
     * Request codes passed to CallServer and handed back to httpCallback; they must stay distinct
     * so the callback's switch picks the right branch.
     */
    private static final int GET_VERIFY_CODE = 10000;
    private static final int MODIFY_PASSWORD = 10001;
    @BindView(R.id.tv_phone)
    AppCompatTextView mTvPhone;
    @BindView(R.id.et_newPassword)
    PasswordEditText mEtNewPassword;
    @BindView(R.id.et_phoneVerifyCode)
    EditText mEtPhoneVerifyCode;
    @BindView(R.id.cv_phoneCerifyCountdown)
    CountdownView mCvPhoneCerifyCountdown;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    private String mStoreLoginNumber;
    private String mNewPassword;
    private String mVerifyCode;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to an empty string when nothing is stored; the label then keeps its layout
        // text, but both requests are still built with the empty number.
        mStoreLoginNumber = SPUtils.getInstance().getString("loginPhoneNumber", "");
        if (EmptyUtils.isNotEmpty(mStoreLoginNumber)) {
            mTvPhone.setText(mStoreLoginNumber);
        }
        // The check given to the helper accepts a password of at least six characters and a code
        // of exactly six: a 6-character password with code 123456 passes, while a 5-character
        // password or a 7-digit code does not.
        InputTextHelper.with(this)
                .addView(mEtNewPassword)
                .addView(mEtPhoneVerifyCode)
                .setMain(mBtnCommit)
                .setListener(helper -> {
                    //判断密码的长度是否大于6位，验证码是否为6位
                    return mEtNewPassword.getText().toString().length() >= 6 && mEtPhoneVerifyCode.getText().toString().length() == 6;
                }).build();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_modifypassword;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("修改密码");
    }

    @OnClick({R.id.cv_phoneCerifyCountdown, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_phoneCerifyCountdown:
                getVerifyCode();
                break;
            case R.id.btn_commit:
                // The text is captured into fields at click time because modifyPassWord reads
                // these fields rather than the views.
                mNewPassword = mEtNewPassword.getText().toString();
                mVerifyCode = mEtPhoneVerifyCode.getText().toString();
                modifyPassWord();
                break;
        }
    }

    private HttpCallback<HttpEntity> httpCallback = (requestCode, result) -> {
        // Replies that arrive after the activity has begun finishing are dropped, so no cookie bar
        // is shown on a closing screen.
        if (isFinishing()) return;
        boolean isSucceed = result.isSucceed();
        switch (requestCode) {
            case GET_VERIFY_CODE:
                if (isSucceed) {
                    showSuccessCookieBar("验证码已发送，请注意查收");
                } else {
                    showErrorCookieBar(result.error());
                }
                break;
            case MODIFY_PASSWORD:
                if (isSucceed) {
                    showSuccessCookieBar("密码修改成功,请重新登录");
                    // Logout runs only on success, so the user has to sign in again with the new
                    // password, as the message says.
                    LoginSuccessProcessUtils.getInstance().logout(mContext);
                } else {
                    showErrorCookieBar(result.error());
                }
                break;
        }
    };

    /**
     * 修改密码
     */
    private void modifyPassWord() {
        LauEntityRequest request = ApiClient.modifyPassWordRequest(mNewPassword, mVerifyCode, mStoreLoginNumber);
        CallServer.getInstance().request(MODIFY_PASSWORD, mContext, request, httpCallback, false,true,"正在修改密码,请稍等...");
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        LauEntityRequest request = ApiClient.getVerifyCodeForModifyPasswordRequest(mStoreLoginNumber);
        // Unlike the password request, no progress message is passed here.
        CallServer.getInstance().request(GET_VERIFY_CODE, mContext, request, httpCallback, false,false);
    }

}
