/*
 * Resets the shop's login password with an SMS code. The phone field is prefilled from the first
 * stored ShopInfo record. The "get code" text starts a countdown and requests an SMS for the
 * current number, and the "next" text posts phone, code and new password as JSON. One TextWatcher
 * on all three edit fields keeps userPhone and userPassWord in step with the fields and decides
 * when each button is enabled. On success LoginUtil's logout is called, and onDestroy releases the
 * pending requests and the countdown.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.entity.ShopInfo;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.utils.commonutils.ClickUtils;
import com.alvolix.businessman.utils.commonutils.RegexUtils;
import com.alvolix.businessman.utils.until.CountdownUtils;
import com.alvolix.businessman.utils.until.LoginUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

/**
 * 修改密码
 */

public class UpdatePassWordActivity extends BaseActivity implements TextWatcher {

    EditText verifyPhoneClearEdit;
    LinearLayout activityRegisterPhone;
    EditText verifyPhoneCodeEdit;
    EditText verifyPassClearEdit;
    TextView verifyPhoneCodeTxt;
    TextView verifyPhoneNextTxt;
    /**
     * Exact phone length required, together with isMobileNO, before typing re-enables the code
     * button.
     */
    public static final int PHONE_LENGTH = 11;
    /**
     * Exact code length that, with the other checks, enables next; a 5- or 7-character code keeps
     * it disabled.
     */
    public static final int CODE_LENGTH = 6;
    /**
     * Holds the prefilled number from setUpView, then the phone field's text after each change;
     * getCode and verifyCode send this value rather than reading the field again.
     */
    private String userPhone = null;
    private String userPassWord = null;
    /**
     * Non-null from getCode until the countdown's onFinish clears it; onTextChanged checks it so
     * typing cannot re-enable the code button mid-countdown.
     */
    private CountdownUtils countdown;
    /**
     * Kept in a field so onDestroy can unsubscribe a reset request still in flight.
     */
    private ProgressSubscriber progressSubscriber;
    private ProgressSubscriber codeSubscriber;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_verify_update, R.string.verify_update_title, 0);
    }

    @Override
    protected void setUpView() {
        ShopInfo shopInfo = LitePal.findFirst(ShopInfo.class);
        // The text is set before the listeners are added below, so onTextChanged does not run for
        // it and userPhone must be assigned by hand; with no saved number userPhone stays null
        // until the user types.
        if (!TextUtils.isEmpty(shopInfo.getStoreLoginNumber())) {
            verifyPhoneClearEdit.setText(shopInfo.getStoreLoginNumber());
            userPhone = shopInfo.getStoreLoginNumber();
        }
        verifyPhoneClearEdit.addTextChangedListener(this);
        verifyPhoneCodeEdit.addTextChangedListener(this);
        verifyPassClearEdit.addTextChangedListener(this);
        // Next starts disabled because code and password start empty, while the code button starts
        // enabled even if no number was prefilled.
        verifyPhoneNextTxt.setEnabled(false);
        verifyPhoneNextTxt.setSelected(false);
        verifyPhoneCodeTxt.setEnabled(true);
        verifyPhoneCodeTxt.setSelected(true);
        verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_theme_color));

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_phone_code_txt://获取验证码
                // The code request runs only when ClickUtils.isSingle() returns true; the next
                // button has no such check.
                if (ClickUtils.isSingle()) {
                    getCode();
                }
                break;
            case R.id.verify_phone_next_txt://下一步
                verifyCode();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void verifyCode() {
        // The phone comes from userPhone, while code and new password are read from their fields
        // at click time.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", userPhone);
        jsonObject.put("code", verifyPhoneCodeEdit.getText().toString());
        jsonObject.put("newPass", verifyPassClearEdit.getText().toString());
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                showSuccessCookieBar("修改成功");
                // A successful change is followed by LoginUtil's logout for this activity.
                LoginUtil.getInstance().logout(UpdatePassWordActivity.this);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                showErrorCookieBar("失败: " + msg);
            }
        }, this, false);
        // The JSON text is posted as the body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        HttpMethods.getInstance().tokenClient().userFindPassword(progressSubscriber,body);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any of the three fields lands here, so both cached values are reread from the fields
        // rather than from s, which holds only the field that changed.
        userPhone = verifyPhoneClearEdit.getText().toString();
        userPassWord = verifyPassClearEdit.getText().toString();
        // Re-enables the code button only when no countdown runs, it is currently disabled and the
        // phone is 11 characters accepted by isMobileNO, e.g. typing the eleventh digit of a valid
        // number after the countdown ended.
        if (countdown == null && !verifyPhoneCodeTxt.isEnabled()
                && userPhone.length() == PHONE_LENGTH && RegexUtils.isMobileNO(userPhone)) {
            verifyPhoneCodeTxt.setEnabled(true);
            verifyPhoneCodeTxt.setSelected(true);
            verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
            verifyPhoneCodeTxt.setText(R.string.register_reget_code);
        }
        // Recomputed on every change, so deleting one code digit (6 to 5 characters) or clearing
        // the password disables next again.
        if (verifyPhoneCodeEdit.getText().toString().length() == CODE_LENGTH
                && RegexUtils.isMobileNO(userPhone)
                && !TextUtils.isEmpty(userPassWord)) {
            verifyPhoneNextTxt.setEnabled(true);
            verifyPhoneNextTxt.setSelected(true);
        } else {
            verifyPhoneNextTxt.setEnabled(false);
            verifyPhoneNextTxt.setSelected(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void getCode() {
        // Focus moves to the code field so the SMS code can be typed straight away.
        verifyPhoneCodeEdit.setFocusableInTouchMode(true);
        verifyPhoneCodeEdit.requestFocus();
        verifyPhoneCodeTxt.setEnabled(false);
        verifyPhoneCodeTxt.setSelected(false);
        verifyPhoneCodeTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
        // The countdown writes its text into verifyPhoneCodeTxt, which it gets through this
        // listener, using the register_again_code string.
        countdown = new CountdownUtils(new CountdownUtils.TextViewGetListener() {
            @Override
            public TextView OnGetShowTextView() {
                return verifyPhoneCodeTxt;
            }
        }, getString(R.string.register_again_code));
        countdown.start();
        countdown.setCountdownListener(new CountdownUtils.CountdownListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUpdate(int second) {

            }

            @Override
            public void onFinish() {
                // Clearing countdown lets onTextChanged re-enable the button later; it is also
                // re-enabled here directly when the number is still valid, since no text change
                // may follow.
                countdown = null;
                if (userPhone != null && userPhone.length() == PHONE_LENGTH && RegexUtils.isMobileNO(userPhone)) {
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
        }, this ,false);
        // The countdown has already started before this request, whether or not it succeeds.
        HttpMethods.getInstance().tokenClient().smsRestpassword(codeSubscriber,userPhone);
    }

    @Override
    protected void onDestroy() {
        // Both subscribers are unsubscribed and the countdown cancelled so their callbacks stop
        // after the activity is gone.
        super.onDestroy();
        if (progressSubscriber!=null){
            progressSubscriber.unsubscribe();
        }
        if (codeSubscriber!=null){
            codeSubscriber.unsubscribe();
        }
        if (countdown!=null){
            countdown.cancel();
        }
    }
}
