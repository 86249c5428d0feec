/*
 * Runs a phone check by SMS code that either registers or logs in, chosen by the "loginTag" extra.
 * Typing in either field re-runs onTextChanged, which enables the get-code button for an
 * 11-character number that RegexUtils.isMobileNO accepts, and the next button once a 6-character
 * code is also present. Tapping get-code first fetches a token and stores it, then getCode starts
 * a countdown on that button and asks the server to send the SMS. Tapping next posts phone and
 * code as JSON and, on success, either opens ShopRegisterActivity or hands the response to
 * LoginUtil.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.ShopRegisterActivity;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.entity.ShopBase;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.utils.commonutils.ClickUtils;
import com.alvolix.businessman.utils.commonutils.RegexUtils;
import com.alvolix.businessman.utils.until.CountdownUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.utils.until.SPUtils;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registers itself as the TextWatcher for both edit fields, so a single onTextChanged handles the
 * phone and the code.
 */
public class VerifyPhoneActivity extends BaseActivity implements TextWatcher {
    private static final int REGISTDEVICE = 0x01;
    @BindView(R.id.verify_phone_clearEdit)
    EditText verifyPhoneClearEdit;
    @BindView(R.id.activity_register_phone)
    LinearLayout activityRegisterPhone;

    @BindView(R.id.verify_phone_code_edit)
    EditText verifyPhoneCodeEdit;

    @BindView(R.id.verify_phone_code_txt)
    TextView verifyPhoneCodeTxt;
    @BindView(R.id.verify_phone_next_txt)
    TextView verifyPhoneNextTxt;

    /**
     * Subscriber of the token request; verifyCode later passes this same object to
     * LoginUtil.getStoreInfo, and onDestroy unsubscribes it.
     */
    private ProgressSubscriber progressSubscriberToken;
    private ProgressSubscriber progressSubscriber;
    private ProgressSubscriber codeSubscriber;
    /**
     * Refreshed from the phone field on every text change; null until the first edit, and it is
     * the value that verifyCode and getCode send.
     */
    private String userPhone = null;

    //倒数计时
    private CountdownUtils countdown;
    /**
     * Exact lengths the fields must reach: an 11-character phone makes get-code eligible, and a
     * 6-character code with a valid phone enables next.
     */
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    private String loginTag;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_verify_phone, R.string.verify_phone_title, 0);
    }

    @Override
    protected void setUpView() {
        // Only the exact value "register" selects the registration path; a missing or any other
        // tag falls through to login, and the same test picks the endpoints in verifyCode and
        // getCode.
        loginTag = getIntent().getStringExtra("loginTag");
        if (!TextUtils.isEmpty(loginTag) && "register".equals(loginTag)) {
            verifyPhoneNextTxt.setText("下一步");
        } else {
            verifyPhoneNextTxt.setText("登录");
        }
        //注册电话号码输入监听
        verifyPhoneClearEdit.addTextChangedListener(this);
        verifyPhoneCodeEdit.addTextChangedListener(this);
        //是否可点击状态
        verifyPhoneCodeTxt.setEnabled(false);
        verifyPhoneNextTxt.setEnabled(false);

        //设置默认文字颜色
        verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_gray_color));

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.verify_phone_code_txt, R.id.verify_phone_next_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            // Proceeds only when ClickUtils.isSingle returns true; the SMS itself is requested
            // only after the token request succeeds.
            case R.id.verify_phone_code_txt:
                //获取验证码
                if (ClickUtils.isSingle()) {
                    getToken();
                }
                break;
            case R.id.verify_phone_next_txt:
                // The button is enabled only with a 6-character code and a phone accepted by
                // isMobileNO, so no further check is made here.
                verifyCode();
                break;
        }
    }

    private void verifyCode() {
        // The phone comes from userPhone as last read by onTextChanged, the code straight from its
        // field; appId and type are fixed values.
        JSONObject o = new JSONObject();
        o.put("appId", 109);
        o.put("phone", userPhone);
        o.put("code", verifyPhoneCodeEdit.getText().toString());
        o.put("type", 8);
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // On register the response body is not read; the phone is forwarded to
                // ShopRegisterActivity.
                if (!TextUtils.isEmpty(loginTag) && "register".equals(loginTag)) {
                    Intent intent2 = new Intent(VerifyPhoneActivity.this, ShopRegisterActivity.class);
                    intent2.putExtra("userPhone", userPhone);
                    startActivity(intent2);
                } else {
                    // On login the response is parsed as ShopBase; a non-empty storeProvince
                    // continues into LoginUtil, otherwise the user is sent to ShopRegisterActivity
                    // to complete the profile.
                    if (!TextUtils.isEmpty(JSON.parseObject(o.toString(), ShopBase.class).getStoreProvince())) {
                        showSuccessCookieBar("登录成功");
                        LoginUtil.getInstance().getStoreInfo(VerifyPhoneActivity.this, o, progressSubscriberToken);
                    } else {
                        showWarnCookieBar("请完善资料");
                        Intent intent2 = new Intent(VerifyPhoneActivity.this, ShopRegisterActivity.class);
                        intent2.putExtra("userPhone", userPhone);
                        startActivity(intent2);
                    }
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                showErrorCookieBar("失败:" + msg);
            }
        }, this, false);
        // Same UTF-8 JSON payload for both paths; only the token-client endpoint differs.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
        if (!TextUtils.isEmpty(loginTag) && "register".equals(loginTag)) {
            HttpMethods.getInstance().tokenClient().userRegist(progressSubscriber, body);
        } else {
            HttpMethods.getInstance().tokenClient().userLoginCode(progressSubscriber, body);
        }
    }

    private void getToken() {
        // Fetches a token from the default client, saves it under "token" in SPUtils, and only
        // then calls getCode, so a failed token request shows its message and sends no SMS.
        progressSubscriberToken = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                SPUtils.getInstance().put("token", o.toString());
                getCode();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                showErrorCookieBar(msg);
            }
        }, this, false);
        HttpMethods.getInstance().defaultClient().userGetToken(progressSubscriberToken);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for edits in either field, so both buttons are recomputed from the current contents
        // of both fields rather than from the changed text s.
        userPhone = verifyPhoneClearEdit.getText().toString();
        // A 10-character phone disables get-code at once; at 11 characters the outcome depends on
        // whether a countdown exists and on isMobileNO.
        if (userPhone.length() == PHONE_LENGTH) {
            //点击发送，提示用户是否合格
            if (countdown == null) {
                if (RegexUtils.isMobileNO(userPhone)) {
                    //设置可以点击
                    verifyPhoneCodeTxt.setEnabled(true);
                    verifyPhoneCodeTxt.setSelected(true);
                    verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
                } else {
                    //不允许点击
                    verifyPhoneCodeTxt.setEnabled(false);
                    verifyPhoneCodeTxt.setSelected(false);
                    showWarnCookieBar(getString(R.string.register_phone_error));
                    verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_gray_color));
                }
            } else {
                // While a countdown runs the button stays disabled even for a valid number; if
                // countdown is non-null but not running, the button state is left as it was.
                if (countdown.isRunning()) {
                    //不允许点击
                    verifyPhoneCodeTxt.setEnabled(false);
                    verifyPhoneCodeTxt.setSelected(false);
                    verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
                }
            }
        } else {
            //不允许点击
            verifyPhoneCodeTxt.setEnabled(false);
            verifyPhoneCodeTxt.setSelected(false);
            verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_gray_color));
        }

        // Next needs both conditions: code "123456" with a phone isMobileNO accepts enables it,
        // while a 5-character code or a rejected phone disables it.
        if (verifyPhoneCodeEdit.getText().toString().length() == CODE_LENGTH && RegexUtils.isMobileNO(userPhone)) {
            //设置可以点击
            verifyPhoneNextTxt.setEnabled(true);
            verifyPhoneNextTxt.setSelected(true);
        } else {
            //不允许点击
            verifyPhoneNextTxt.setEnabled(false);
            verifyPhoneNextTxt.setSelected(false);
        }

    }

    private void getCode() {
        // Moves focus to the code field and locks the get-code button before the countdown takes
        // over its display.
        verifyPhoneCodeEdit.setFocusableInTouchMode(true);
        verifyPhoneCodeEdit.requestFocus();
        verifyPhoneCodeTxt.setEnabled(false);
        verifyPhoneCodeTxt.setSelected(false);
        verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
        //开始获取验证码
        countdown = new CountdownUtils(new CountdownUtils.TextViewGetListener() {
            @Override
            public TextView OnGetShowTextView() {
                //返回设置等待的TextView
                return verifyPhoneCodeTxt;
            }
        }, getString(R.string.register_again_code));
        // The listener supplies verifyPhoneCodeTxt as the TextView CountdownUtils displays on,
        // with register_again_code as its text argument.
        countdown.start();
        countdown.setCountdownListener(new CountdownUtils.CountdownListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUpdate(int secondFromStart) {

            }

            @Override
            public void onFinish() {
                // Clearing countdown lets onTextChanged enable the button again; here it is
                // re-enabled directly, with the register_reget_code label, only if the current
                // phone still qualifies.
                countdown = null;
                //可以继续下一次点击获取验证码
                if (userPhone.length() == PHONE_LENGTH && RegexUtils.isMobileNO(userPhone)) {
                    //可以点击
                    verifyPhoneCodeTxt.setEnabled(true);
                    verifyPhoneCodeTxt.setSelected(true);
                    verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
                    verifyPhoneCodeTxt.setText(R.string.register_reget_code);
                }
            }
        });

        // The code request has its own field, so onDestroy unsubscribes it as well.
        codeSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                showWarnCookieBar(getString(R.string.register_code_string));

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                showErrorCookieBar(msg);
            }
        }, this, false);

        // The SMS endpoint follows the same register/login choice as verifyCode and sends the raw
        // phone string.
        if (!TextUtils.isEmpty(loginTag) && "register".equals(loginTag)) {
            HttpMethods.getInstance().tokenClient().smsRegist(codeSubscriber, userPhone);
        } else {
            HttpMethods.getInstance().tokenClient().smsLogin(codeSubscriber, userPhone);
        }

    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes every request that may still be pending and cancels a live countdown when
        // the screen is destroyed.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
        if (codeSubscriber != null) {
            codeSubscriber.unsubscribe();
        }

        if (progressSubscriberToken != null) {
            progressSubscriberToken.unsubscribe();
        }

        if (countdown != null) {
            countdown.cancel();
        }

    }

}
