/*
 * Drives the phone-verification screen, where an 11-digit number and a 6-digit SMS code are turned
 * into a logged-in shop session. Tapping the countdown view starts a chain: fetch a token, store
 * it, then request a verification code for either SMS login or registration, depending on the
 * "flag" extra. Tapping commit in login mode sends the code, and a successful login leads to
 * fetching shop info, saving it and opening the home screen. Every request goes through one shared
 * callback that tells responses apart by request code, so each step starts the next one from
 * inside that callback.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.modle.LoginInfoModle;
import com.alvolix.businessman.entity.modle.ShopConfigureModle;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.InputTextHelper;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.CountdownView;
import com.alvolix.businessman.view.RegexEditText;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;

public class VerifyPhoneNumberAvtivity extends LauActivity {
    /**
     * Value of the "flag" extra that selects SMS-login mode; any other flag value sends codes for
     * registration, and commit then does nothing.
     */
    public static String loginByVerifyCode = "loginByVerifyCode";
    /**
     * Passed unchanged with type into the SMS-login request; nothing else on this screen reads
     * them.
     */
    private int appId = 109;
    private int type = 8;
    private String mPhoneNumber;
    private String mVerifyCode;
    private String mFlag;
    /**
     * Request codes tag each call to request so the shared httpCallback can switch on which
     * response came back.
     */
    private static final int GET_TOKEN = 10001;
    private static final int GET_VERIFYCODE = 10002;
    private static final int LOGIN_BY_SMSCODE = 10003;
    private static final int GET_SHOPINFO_DATA = 10004;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_phoneNumber)
    RegexEditText mEtPhoneNumber;
    @BindView(R.id.et_phoneVerifyCode)
    EditText mEtPhoneVerifyCode;
    @BindView(R.id.cv_phoneCerifyCountdown)
    CountdownView mCvPhoneCerifyCountdown;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @Override
    protected int getLayoutResId() {
        return R.layout.avtivity_verifyphonenumber;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The caller must supply the "flag" extra, because it is compared with equals here and on
        // every click and code request.
        mFlag = getIntent().getStringExtra("flag");
        if (!mFlag.equals(loginByVerifyCode)) {
            mBtnCommit.setText("下一步");
        }
        initView();
    }

    private void initView() {
        /* 手机号为11位且验证码为6位时才可点击提交 */
        InputTextHelper.with(this)
                .addView(mEtPhoneNumber)
                .addView(mEtPhoneVerifyCode)
                .setMain(mBtnCommit)
                .setListener(helper -> {
                    return mEtPhoneNumber.getText().toString().length() == 11
                            && mEtPhoneVerifyCode.getText().toString().length() == 6;
                })
                .build();
        mTitlebar.setTitle("验证手机")
                .setOnLeftViewListener(view -> mActivity.finish());
    }

    @OnClick({R.id.cv_phoneCerifyCountdown, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Ignores taps that come too soon after the previous one, so the token and code chain is
        // not started twice.
        if (NavUtils.isSingleClick()) {
            switch (view.getId()) {
                case R.id.cv_phoneCerifyCountdown: {
                    // mPhoneNumber is captured only here, so commit sends whichever number was
                    // present when the code was last requested, even if the field was edited
                    // afterwards.
                    mPhoneNumber = mEtPhoneNumber.getText().toString();
                    if (11 == mPhoneNumber.length()) {
                        getToken();
                    } else {
                        // Stops the countdown that the tap started, so the user can retry right
                        // away after correcting the number.
                        mCvPhoneCerifyCountdown.resetState();
                        showErrorCookieBar("手机号输入不正确");
                    }
                    break;
                }
                case R.id.btn_commit: {
                    mVerifyCode = mEtPhoneVerifyCode.getText().toString();
                    // Outside login mode commit only keeps the typed code, and no request is made
                    // from this screen.
                    if (mFlag.equals(loginByVerifyCode)) {
                        loginBySmsCode();
                    }
                    break;
                }
            }
        }
    }

    private void getToken() {
        // The token must be stored before the code request is sent, so getVerifyCode is called
        // only from the GET_TOKEN success branch.
        request(GET_TOKEN, ApiClient.getTokenRequest(), httpCallback, false, false);
    }

    private void getVerifyCode() {
        if (mFlag.equals(loginByVerifyCode)) {
            request(GET_VERIFYCODE, ApiClient.getVerifyCodeForSmsLoginRequest(mPhoneNumber), httpCallback, false, false);
        } else {
            // Relabels commit the same way init does for non-login flows.
            mBtnCommit.setText("下一步");
            request(GET_VERIFYCODE, ApiClient.getVerifyCodeForRegisterRequest(mPhoneNumber), httpCallback, false, false);
        }
    }

    private void loginBySmsCode() {
        // Uses the phone number from the code request and the code just typed; the input helper
        // keeps commit disabled until they are 11 and 6 characters long.
        request(LOGIN_BY_SMSCODE, ApiClient.loginBySmsCodeRequest(appId, type, mPhoneNumber, mVerifyCode), httpCallback, false, true,"正在登录,请稍等...");
    }

    private void getShopInfoData(String deviceId) {
        request(GET_SHOPINFO_DATA, ApiClient.getShopInfoRequestNew(), httpCallback, false, true, "正在获取用户信息,请稍等...");
    }

    /**
     * Shared by all four requests and advances the flow: token leads to code, and login leads to
     * shop info and then the home screen.
     */
    private HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int requestCode, Result<HttpEntity> net) {
            // Drops responses that arrive while the activity is finishing, so no cookie bar,
            // dialog or navigation runs on a closing screen.
            if (VerifyPhoneNumberAvtivity.this.isFinishing())
                return;

            boolean succeed = net.isSucceed();
            switch (requestCode) {
                case GET_TOKEN: {
                    if (succeed) {
                        String data = net.get().getData();
                        // The token is kept under the "token" key in SPUtils before the code
                        // request that follows.
                        SPUtils.getInstance().put("token", data);
                        getVerifyCode();
                    } else {
                        String error = net.error();
                        showErrorCookieBar(error);
                    }
                    break;
                }

                case GET_VERIFYCODE: {
                    if (succeed) {
                        showSuccessCookieBar("验证码已发送，请注意查收");
                    } else {
                        String error = net.error();
                        showErrorCookieBar(error);
                    }
                    break;
                }

                case LOGIN_BY_SMSCODE: {
                    if (succeed) {
                        String data = net.get().getData();
                        // The response data is a JSON string that is parsed into the login model
                        // and then saved to the database.
                        LoginInfoModle loginInfoModle = new Gson().fromJson(data, LoginInfoModle.class);
                        showSuccessCookieBar("登录成功");

                        String deviceId = loginInfoModle.getDeviceId();
                        //存入数据库
                        NavUtils.saveOrUpdateLoginInfoToDb(loginInfoModle);

                        // Remembers the phone number that logged in successfully before the
                        // shop-info request is sent.
                        SPUtils.getInstance().put("loginPhoneNumber", mPhoneNumber);
                        getShopInfoData(deviceId);
                    } else {
                        // A failed login with logic code -82 does not show an error; it opens
                        // PerfectShopInfoActivity with the phone number and finishes this screen.
                        if (net.getLogicCode() == -82) {
                            Intent intent = new Intent(mActivity, PerfectShopInfoActivity.class);
                            intent.putExtra("userPhone", mPhoneNumber);
                            startActivityFinish(intent);
                        } else {
                            String error = net.error();
                            showErrorCookieBar(error);
                        }
                    }

                    break;
                }

                case GET_SHOPINFO_DATA: {
                    if (succeed) {
                        String data = net.get().getData();

                        ShopInfoModle shopInfoModle = new Gson().fromJson(data, ShopInfoModle.class);
                        //存入数据库
                        boolean isSave = NavUtils.saveOrUpdateShopInfoModleToDb(shopInfoModle);
                        KLog.json("shopInfoModle店铺基本信息保存成功了吗:  " + isSave);
                        // The store id is stored under "isLogin", so the saved login state takes
                        // the value of the shop id.
                        SPUtils.getInstance().put("isLogin", shopInfoModle.getStoreId());

                        //存入默认为空的配置信息
                        ShopConfigureModle shopConfigureModle = new ShopConfigureModle();
                        NavUtils.saveOrUpdateShopConfigureModleToDb(shopConfigureModle);

                        // Reached only after the shop info and the empty configuration have both
                        // been saved.
                        startActivityFinish(HomeMainActivity.class);

                    } else {
                        int logicCode = net.getLogicCode();
                        // Logic code -27 shows a non-dismissable notice instead of an error bar,
                        // and its button ends the app.
                        if (logicCode == -27) {
                            new MaterialDialog.Builder(mActivity)
                                    .title("温馨提示")
                                    .content("商家资质审核中 , 请耐心等待。")
                                    .canceledOnTouchOutside(false)
                                    .positiveText("知道啦")
                                    .onPositive((dialog, which) -> {
                                        // Ends the whole app process rather than just this
                                        // activity.
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    }).show();
                        } else {
                            String error = net.error();
                            showErrorCookieBar(error);

                        }
                    }
                    break;
                }
            }
        }
    };


}
