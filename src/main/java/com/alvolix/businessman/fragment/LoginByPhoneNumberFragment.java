/*
 * Drives a login screen that signs in with a phone number and an SMS code, using a chain of
 * network requests that share one callback. Tapping the countdown view checks the number, fetches
 * a token and stores it, and only then asks for the SMS code. Tapping commit checks the number and
 * code and posts the login. A successful login saves its data and the phone number, then requests
 * shop info, whose success saves shop data and a new default configuration, opens the home screen
 * and finishes this activity. Each request carries a constant request code that the callback
 * switches on, and mPhoneNumber is shared between the steps.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.entity.modle.LoginInfoModle;
import com.alvolix.businessman.entity.modle.ShopConfigureModle;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.ClearEditText;
import com.alvolix.businessman.view.CountdownView;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment;

/**
 * @描述: 通过手机号登陆
 */
public class LoginByPhoneNumberFragment extends FastTitleFragment {

    @BindView(R.id.et_phoneNumber)
    ClearEditText mEtPhoneNumber;
    @BindView(R.id.et_phoneVerifyCode)
    EditText mEtPhoneVerifyCode;
    @BindView(R.id.cv_countdown)
    CountdownView mCvCountdown;
    @BindView(R.id.stv_forgetPassword)
    AppCompatTextView mStvForgetPassword;
    @BindView(R.id.btn_commit)
    AppCompatButton mBtnCommit;

    /**
     * 请求标识码
     */
    private static final int GET_TOKEN = 10001;
    private static final int GET_VERIFYCODE = 10002;
    private static final int LOGIN_BY_SMSCODE = 10003;
    private static final int GET_SHOPINFO_DATA = 10004;


    /**appId配置*/
    private int appId = 109;
    /**登录类型*/
    private int type = 8;

    private String mPhoneNumber;
    private String mVerificationCode;

    /**
     * One callback serves all four requests, and what is the request code handed to CallServer, so
     * each case must match the constant used when sending. Responses that arrive after the host
     * activity is gone or finishing are dropped, so the view fields and getActivity() are never
     * touched on a dead screen.
     */
    private HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {

            if (getActivity() == null || getActivity().isFinishing())
                return;

            boolean success = response.isSucceed();
            switch (what) {
                case GET_TOKEN:
                    if (!success) {
                        // A failed token request stops the chain here: the countdown is reset, the
                        // server error is shown and no code request is made.
                        mCvCountdown.resetState();
                        String error = response.error();
                        showErrorCookieBar(error);
                        return;
                    }
                    String tokenResponse = response.get().getData();
                    // getVerifyCode is only reached from this point, so the SMS request always
                    // follows a token that was fetched and stored successfully.
                    SPUtils.getInstance().put("token", tokenResponse);
                    getVerifyCode();
                    break;
                case GET_VERIFYCODE:
                    if (!success) {
                        mCvCountdown.resetState();
                        String error = response.error();
                        showErrorCookieBar(error);
                        return;
                    }
                    showSuccessCookieBar("验证码已发送，请注意查收");
                    break;

                case LOGIN_BY_SMSCODE:
                    if (!success) {
                        String error = response.error();
                        showErrorCookieBar(error);
                        return;
                    }
                    // The data string is JSON that Gson maps onto LoginInfoModle, and its deviceId
                    // is passed on to getShopInfoData.
                    String loginData = response.get().getData();
                    LoginInfoModle loginInfoModle = new Gson().fromJson(loginData, LoginInfoModle.class);
                    showSuccessCookieBar("登录成功");
                    String deviceId = loginInfoModle.getDeviceId();
                    NavUtils.saveOrUpdateLoginInfoToDb(loginInfoModle);

                    /**保存登陆入参*/
                    SPUtils.getInstance().put("loginPhoneNumber", mPhoneNumber);

                    getShopInfoData(deviceId);
                    break;

                case GET_SHOPINFO_DATA:
                    if (!success) {
                        // Logic code -27 is handled apart from other failures. It shows a dialog
                        // that an outside touch cannot dismiss, and its positive button kills the
                        // app's own process, so the flow cannot go past this screen.
                        if (response.getLogicCode() == -27) {
                            new MaterialDialog.Builder(getActivity())
                                    .title("温馨提示")
                                    .content("商家资质审核中 , 请耐心等待。")
                                    .canceledOnTouchOutside(false)
                                    .positiveText("知道啦")
                                    .onPositive((dialog1, action) -> android.os.Process.killProcess(android.os.Process.myPid()))
                                    .show();
                            return;
                        }
                        String error = response.error();
                        showErrorCookieBar(error);
                        return;
                    }
                    String shopInfoData = response.get().getData();
                    ShopInfoModle shopInfoModle = new Gson().fromJson(shopInfoData, ShopInfoModle.class);
                    boolean state = NavUtils.saveOrUpdateShopInfoModleToDb(shopInfoModle);
                    KLog.json("shopInfoModle店铺基本信息保存成功了吗:  " + state);
                    // The isLogin preference holds the store id taken from the shop info, not a
                    // boolean flag.
                    SPUtils.getInstance().put("isLogin", shopInfoModle.getStoreId());
                    // A freshly built ShopConfigureModle with default field values is handed to
                    // saveOrUpdateShopConfigureModleToDb on every successful shop-info fetch.
                    ShopConfigureModle shopConfigureModle = new ShopConfigureModle();
                    NavUtils.saveOrUpdateShopConfigureModleToDb(shopConfigureModle);
                    // The home activity is started before this one finishes, so the login screen
                    // does not remain on the back stack.
                    ActivityUtils.startActivity(HomeMainActivity.class);
                    getActivity().finish();
                    break;
            }

        }
    };


    @Override
    public void initView(Bundle savedInstanceState) {
        /**自动填充入参*/
        String loginNumber = SPUtils.getInstance().getString("loginPhoneNumber","");
        // Reads the loginPhoneNumber key, which is written after a successful SMS login. The empty
        // default means there was no earlier login, so the field stays blank.
        if (EmptyUtils.isNotEmpty(loginNumber)){
            mEtPhoneNumber.setText(loginNumber);
            /**光标定位文字尾部*/
            NavUtils.setEtSelection(mEtPhoneNumber);
        }
    }

    @Override
    public boolean applySystemBarDrawable() {
        /**设置沉浸式颜色 , 状态栏设置透明*/
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        return false;
    }

    /**
     * Left empty, so this screen adds nothing to the title bar.
     */
    @Override
    public void setTitleBar(TitleBarView titleBarView) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_loginbyphone;
    }

    @OnClick({R.id.cv_countdown, R.id.stv_forgetPassword, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_countdown:
                // isSingleClick guards against rapid repeat taps, on top of the debouncing
                // listener the binding class installs.
                if (NavUtils.isSingleClick()) {
                    mPhoneNumber = mEtPhoneNumber.getText().toString();
                    /**校验手机号*/
                    if (mPhoneNumber.length() != 11) {
                        // The send path checks only that the field holds exactly 11 characters. An
                        // empty field, 10 digits or 12 digits all end here and reset the
                        // countdown.
                        mCvCountdown.resetState();
                        showWarnCookieBar("请输入手机号码");
                        return;
                    }
                    getToken();
                }
                break;
            case R.id.stv_forgetPassword:

                break;
            case R.id.btn_commit:
                // Both fields are read before the single-click check, so they are refreshed even
                // when a tap is suppressed. The code is trimmed but the phone number is not.
                mPhoneNumber = mEtPhoneNumber.getText().toString();
                mVerificationCode = mEtPhoneVerifyCode.getText().toString().trim();

                if (NavUtils.isSingleClick()) {
                    if (EmptyUtils.isEmpty(mPhoneNumber)) {
                        showWarnCookieBar("请输入手机号");
                        return;
                    }
                    if (!RegexUtils.isMobileSimple(mPhoneNumber)) {
                        showWarnCookieBar("请输入正确的手机号");
                        return;
                    }
                    if (EmptyUtils.isEmpty(mVerificationCode)) {
                        showWarnCookieBar("请输入验证码");
                        return;
                    }
                    //校验验证码长度
                    if (mVerificationCode.length() != 6) {
                        // The length is checked after trimming, so " 123456 " passes as 123456
                        // while "12345" is rejected.
                        showWarnCookieBar("请输入正确验证码");
                        return;
                    }

                    // Checks run in the order empty number, number format, empty code, then code
                    // length. The first failure shows its warning and stops.
                    loginBySmsCode();
                }
                break;
        }
    }

    /**
     * 获取登录TOKEN
     */
    private void getToken() {
        LauEntityRequest getTokenRequest = ApiClient.getTokenRequest();
        // The result comes back to httpCallback under GET_TOKEN, and that case chains into
        // getVerifyCode.
        CallServer.getInstance().request(GET_TOKEN, mContext, getTokenRequest, httpCallback, false, false);
    }

    /**
     * 获取验证码 (登录)
     */
    private void getVerifyCode() {
        // Uses mPhoneNumber as captured at the countdown tap, so an edit to the field while the
        // token request is in flight is not seen.
        LauEntityRequest request = ApiClient.getVerifyCodeForSmsLoginRequest(mPhoneNumber);
        CallServer.getInstance().request(GET_VERIFYCODE, mContext, request, httpCallback, false, false);
    }

    /**
     * 根据手机验证码登录
     */
    private void loginBySmsCode() {
        // appId and type are fixed fields, sent along with the number and code captured at commit.
        LauEntityRequest request = ApiClient.loginBySmsCodeRequest(appId,type,mPhoneNumber,mVerificationCode);
        CallServer.getInstance().request(LOGIN_BY_SMSCODE, mContext, request, httpCallback, false, true,"正在登录,请稍等...");
    }

    /**
     * 获取 商家 信息
     */
    private void getShopInfoData(String deviceId) {
        LauEntityRequest request = ApiClient.getShopInfoRequestNew();
        // The result is handled in the GET_SHOPINFO_DATA case, which ends the login flow.
        CallServer.getInstance().request(GET_SHOPINFO_DATA, mContext, request, httpCallback, false, true,"正在获取用户信息,请稍等...");
    }
}
