/*
 * Phone-and-password login screen that chains three requests through one shared callback, told
 * apart by their what codes. A tap on the commit button validates the trimmed input and fetches a
 * token. The token is stored, then the login is sent, the phone number and login info are saved,
 * and finally the shop info is loaded and stored with a default shop configuration before the home
 * activity opens. Any failed step stops the chain with an error CookieBar, except a shop-info
 * failure with logic code -27, which shows a review-pending dialog. The last successful phone
 * number is restored into the input on the next visit.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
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
import com.alvolix.businessman.view.PasswordEditText;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment;

/**
 * @Description: 通过手机号，密码登录
 */
public class LoginByAccountFragment extends FastTitleFragment {

    @BindView(R.id.et_login_phone)
    ClearEditText mEtLoginPhone;
    @BindView(R.id.et_login_password)
    PasswordEditText mEtLoginPassword;
    @BindView(R.id.stv_forgetPassword)
    AppCompatTextView mStvForgetPassword;
    @BindView(R.id.btn_login_commit)
    AppCompatButton mBtnLoginCommit;
    @BindView(R.id.ly_login_body)
    LinearLayout mLyLoginBody;
    @BindView(R.id.v_login_blank)
    View mVLoginBlank;

    /**
     * Filled from the inputs on each commit tap and read later by startLogin and by the login
     * success branch.
     */
    private String mPhoneNumber;
    private String mPassword;

    /**
     * Request codes passed as what so the shared callback can tell which step answered; they only
     * need to differ from each other.
     */
    private static final int GET_TOKEN = 10000;
    private static final int START_LOGIN = 10001;
    private static final int GET_SHOP_INFO_DATA = 10002;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_loginbyaccount;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
    }

    @Override
    public boolean applySystemBarDrawable() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Prefills the phone number saved by the login success branch; without a stored value the
        // field is left untouched.
        String loginPhoneNumber = SPUtils.getInstance().getString("loginPhoneNumber", "");
        if (EmptyUtils.isNotEmpty(loginPhoneNumber)) {
            mEtLoginPhone.setText(loginPhoneNumber);
            NavUtils.setEtSelection(mEtLoginPhone);
        }
    }

    private HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            // Responses can arrive after the user has left, so the callback returns early if the
            // fragment is detached or its activity is gone or finishing, and the chain stops
            // silently.
            if (!isAdded() || ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing()) return;
            boolean succeed = response.isSucceed();
            switch (what) {
                case GET_TOKEN:
                    if (succeed) {
                        // Stored under "token" before the login request is built.
                        String result = response.get().getData();
                        SPUtils.getInstance().put("token", result);
                        startLogin();
                    } else {
                        String errorMsg = response.error();
                        showErrorCookieBar(errorMsg);
                    }
                    break;
                case START_LOGIN:
                    if (succeed) {
                        String result = response.get().getData();
                        // The data string is parsed as JSON into LoginInfoModle, and only after it
                        // is saved does the shop-info request go out.
                        LoginInfoModle loginInfoModle = new Gson().fromJson(result, LoginInfoModle.class);
                        SPUtils.getInstance().put("loginPhoneNumber", mPhoneNumber);
                        NavUtils.saveOrUpdateLoginInfoToDb(loginInfoModle);
                        getShopInfoData();
                    } else {
                        String errorMsg = response.error();
                        showErrorCookieBar(errorMsg);
                    }

                    break;
                case GET_SHOP_INFO_DATA:
                    if (succeed) {
                        String result = response.get().getData();
                        ShopInfoModle shopInfoModle = new Gson().fromJson(result, ShopInfoModle.class);
                        boolean b = NavUtils.saveOrUpdateShopInfoModleToDb(shopInfoModle);
                        KLog.json("shopInfoModle店铺基本信息保存成功了吗:  " + b);
                        // isLogin holds the store id of the logged-in shop.
                        SPUtils.getInstance().put("isLogin", shopInfoModle.getStoreId());
                        //初始化数据
                        ShopConfigureModle shopConfigureModle = new ShopConfigureModle();
                        // A fresh ShopConfigureModle with its default values is stored for the
                        // shop.
                        NavUtils.saveOrUpdateShopConfigureModleToDb(shopConfigureModle);
                        //跳转到首页
                        ActivityUtils.startActivity(HomeMainActivity.class);
                        // Finishes the hosting activity so that pressing back from home does not
                        // return to the login screen.
                        getActivity().finish();
                    } else {
                        int logicCode = response.getLogicCode();
                        String errorMsg = response.error();
                        // Logic code -27 gets a dialog that cannot be dismissed by tapping
                        // outside, and its button kills the app process; other failures get a
                        // CookieBar.
                        if (logicCode == -27) {
                            new MaterialDialog.Builder(getActivity())
                                    .title("温馨提示")
                                    .content("商家资质审核中 , 请耐心等待。")
                                    .canceledOnTouchOutside(false)
                                    .positiveText("知道啦")
                                    .onPositive((dialog, which) -> {
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    })
                                    .show();
                        } else {
                            showErrorCookieBar(errorMsg);
                        }
                    }
                    break;
            }
        }
    };

    //获取token
    private void getTokenRequest() {
        LauEntityRequest request = ApiClient.getTokenRequest();
        // Each request passes this step's code and a status message; the next step is only started
        // from the callback.
        CallServer.getInstance().request(GET_TOKEN, mContext, request, httpCallback, false, true, "正在获取登录令牌...");
    }

    //获取店铺信息
    private void getShopInfoData() {
        LauEntityRequest request = ApiClient.getShopInfoRequestNew();
        CallServer.getInstance().request(GET_SHOP_INFO_DATA, mContext, request, httpCallback, false, true, "正在获取用户信息,请稍等...");
    }


    private void startLogin() {
        // Sends the trimmed credentials along with appId and type.
        LauEntityRequest request = ApiClient.loginByAccountAndPasswordRequestNew(mPhoneNumber, mPassword, appId, type);
        CallServer.getInstance().request(START_LOGIN, mContext, request, httpCallback, false, true, "正在登录,请稍等...");
    }

    private String type = "8";
    private String appId = "YOUR_APP_ID";


    @OnClick({R.id.stv_forgetPassword, R.id.btn_login_commit})
    public void onViewClicked(View view) {
        // Returns early unless NavUtils.isSingleClick allows this tap.
        if (!NavUtils.isSingleClick()) return;
        switch (view.getId()) {
            case R.id.btn_login_commit:
                // Checks run in order and stop at the first failure: empty phone, phone failing
                // RegexUtils.isMobileSimple, empty password, then a password shorter than 6
                // characters. Example: a valid phone with password "12345" (length 5) gets a
                // warning and no request is sent.
                mPhoneNumber = mEtLoginPhone.getText().toString().trim();
                mPassword = mEtLoginPassword.getText().toString().trim();
                if (EmptyUtils.isEmpty(mPhoneNumber)) {
                    showWarnMsgCookieBar("请输入手机号");
                    return;
                } else if (!RegexUtils.isMobileSimple(mPhoneNumber)) {
                    showWarnMsgCookieBar("请输入正确的手机号");
                    return;
                } else if (EmptyUtils.isEmpty(mPassword)) {
                    showWarnMsgCookieBar("请输入密码");
                    return;
                } else if (mPassword.length() < 6) {
                    showWarnMsgCookieBar("请输入正确密码");
                    return;
                }
                // Only the token request starts here; the login and shop-info requests follow from
                // its callback.
                getTokenRequest();
                break;
            case R.id.stv_forgetPassword:
                // The forgot-password tap is accepted but does nothing.
                break;
        }
    }
}
