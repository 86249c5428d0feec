/*
 * Drives the phone-and-password login screen and the chain of requests that follows a submit.
 * Clicking commit asks for a token. mHttpCallback stores it, reads the two fields into mLoginPhone
 * and mPassword, and sends the login. If the returned shop record has a province, it is saved
 * locally and the shop details are fetched, stored, and HomeMainActivity opens. All three requests
 * share one callback and are told apart by their request codes, so each step starts only from the
 * success branch of the one before. Separately, the keyboard open and close callbacks slide the
 * form body and shrink the logo so the inputs stay above the keyboard.
 */
package com.alvolix.businessman.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.MqttInfoBean;
import com.alvolix.businessman.entity.ShopBase;
import com.alvolix.businessman.entity.ShopConfigure;
import com.alvolix.businessman.entity.ShopInfo;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.InputTextHelper;
import com.alvolix.businessman.utils.KeyboardWatcher;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.ClearEditText;
import com.alvolix.businessman.view.PasswordEditText;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;

import org.litepal.LitePal;

/**
 * Registers itself as the keyboard listener only when the blank view is taller than the body; see
 * initView.
 */
public class LoginAuActivity extends LauActivity implements KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.iv_login_logo)
    ImageView mIvLoginLogo;
    @BindView(R.id.et_login_phone)
    ClearEditText mEtLoginPhone;
    @BindView(R.id.et_login_password)
    PasswordEditText mEtLoginPassword;
    @BindView(R.id.tv_login_byphone)
    AppCompatTextView mTvLoginByphone;
    @BindView(R.id.btn_login_commit)
    AppCompatButton mBtnLoginCommit;
    @BindView(R.id.ly_login_body)
    LinearLayout mLyLoginBody;

    private final float mLogoScale = 0.8f; // 输入法弹出时 Logo 缩放比例
    private final int mAnimTime = 300; // 动画执行时间
    @BindView(R.id.v_login_blank)
    View mVLoginBlank;
    @BindView(R.id.ll_login_other)
    LinearLayout mLlLoginOther;
    /**
     * Request codes passed to request() and switched on in mHttpCallback; they must stay distinct
     * so the right step runs for each response.
     */
    private static final int GETTOAKEN = 1001;
    private static final int LOGIN = 1002;
    private static final int GETSHOPINFODATA = 1003;
    /**
     * Filled from the input fields when the token arrives, not at click time. They are then reused
     * by the later LOGIN branches and by the extras sent to RegisterActivity and
     * PerfectShopInfoActivity.
     */
    private String mLoginPhone;
    private String mPassword;
    /**
     * The first locally stored MqttInfoBean, if any; it is used only to prefill the phone field.
     */
    private MqttInfoBean mMqttInfoBean;

    @Override
    protected int getLayoutResId() {
        // Status-bar styling is applied whenever the base class asks for the layout id, before the
        // id is returned.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white).fitsSystemWindows(true)  //使用该属性,必须指定状态栏的颜色
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .autoDarkModeEnable(true).init();
        return R.layout.activity_loginnew;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Commit is enabled only while the phone text is exactly 11 characters and the password is at
     * least 6. For example, a 10-character phone keeps it disabled whatever the password.
     */
    private void initView() {
        //按钮可用改变
        InputTextHelper.with(this)
                .addView(mEtLoginPhone)
                .addView(mEtLoginPassword)
                .setMain(mBtnLoginCommit)
                .setListener(helper ->
                        (mEtLoginPhone.getText().toString()).length() == 11 && mEtLoginPassword.getText().toString().length() >= 6
                )
                .build();
        // 内容区域未占满空白区域时才监听软键盘
        post(() -> {
            // Runs after layout through post so both heights are measured. If the body already
            // fills the blank view, no listener is set and the keyboard animations never run.
            if (mVLoginBlank.getHeight() > mLyLoginBody.getHeight()) {
                KeyboardWatcher.with(this)
                        .setListener(this);
            }
        });
        mTitle.setOnRightViewListener(v -> {
            startActivityFinish(RegisterActivity.class);
        });
        // LitePal.findFirst gives the first stored row or null. With a saved row, its login number
        // is put in the phone field and NavUtils.setEtSelection is called on it.
        mMqttInfoBean = LitePal.findFirst(MqttInfoBean.class);
        if (EmptyUtils.isNotEmpty(mMqttInfoBean)) {
            KLog.json("店铺信息不为空");
            String loginNumber = mMqttInfoBean.getLoginNumber();
            mEtLoginPhone.setText(loginNumber);
            NavUtils.setEtSelection(mEtLoginPhone);
        } else {
            KLog.json("店铺信息空,,,,,");
        }
    }

    /**
     * One handler serves all three requests. Failures branch on requestCode and the server's logic
     * code, and any case without special handling shows the error text in a cookie bar.
     */
    private HttpCallback<HttpEntity> mHttpCallback = new HttpCallback<HttpEntity>() {

        @Override
        public void onResponse(int requestCode, Result<HttpEntity> result) {
            if (result.isSucceed()) {
                String data = result.get().getData();
                switch (requestCode) {
                    case GETTOAKEN://获取token
                        // The token is stored before the login call starts, and the credentials
                        // are captured only now, after the token round trip.
                        SPUtils.getInstance().put("token", data);
                        mLoginPhone = mEtLoginPhone.getText().toString();
                        mPassword = mEtLoginPassword.getText().toString();
                        startLogin(mLoginPhone, mPassword);//获取token成功后开始登陆
                        break;
                    case LOGIN:
                        ShopBase shopBase = new Gson().fromJson(data, ShopBase.class);
                        // A shop with an empty storeProvince counts as incomplete: the user is
                        // warned and sent to RegisterActivity with the phone, no details are
                        // fetched, and this screen is not closed here.
                        if (!TextUtils.isEmpty(shopBase.getStoreProvince())) {
                            SPUtils.getInstance().put("loginPhoneNumber", mLoginPhone);
                            MqttInfoBean mqttInfoBean = new MqttInfoBean();
                            mqttInfoBean.setDeviceId(shopBase.getDeviceId());
                            mqttInfoBean.setLoginNumber(mLoginPhone);
                            // saveOrUpdate with "loginNumber = ?" updates the row for this phone
                            // or inserts one, so repeated logins keep one MqttInfoBean per number.
                            // The ShopBase below is upserted the same way, keyed on storeId.
                            mqttInfoBean.saveOrUpdate("loginNumber = ?", mLoginPhone);
                            KLog.json("店铺基本信息保存成功了吗:  " + shopBase.saveOrUpdate("storeId = ?", String.valueOf(shopBase.getStoreId())));
                            getShopInfoData();
                        } else {
                            showWarnCookieBar("请完善资料");
                            startActivity(new Intent(mActivity, RegisterActivity.class)
                                    .putExtra("userPhone", mLoginPhone));
                        }
                        break;
                    case GETSHOPINFODATA:
                        ShopInfo shopInfo = JSON.parseObject(data, ShopInfo.class);
                        KLog.json("店铺详细信息保存成功了吗:  " + shopInfo.saveOrUpdate("storeId = ?", String.valueOf(shopInfo.getStoreId())));
                        // "isLogin" holds the store id rather than a true/false flag.
                        SPUtils.getInstance().put("isLogin", shopInfo.getStoreId());
                        // A ShopConfigure carrying only the store id is upserted so a row exists
                        // for this store before the home screen opens.
                        ShopConfigure shopConfigure = new ShopConfigure();
                        shopConfigure.setStoreId(shopInfo.getStoreId());
                        shopConfigure.saveOrUpdate("storeId = ?", String.valueOf(shopInfo.getStoreId()));
                        startActivityFinish(HomeMainActivity.class);
                        break;
                    default:
                        break;
                }
            } else {
                int logicCode = result.getLogicCode();
                String error = result.error();
                switch (requestCode) {
                    case LOGIN:
                        // Logic code -82 on login opens PerfectShopInfoActivity with the phone and
                        // finishes this screen; the return skips the error bar.
                        if (logicCode == -82) {
                            startActivity(new Intent(mActivity, PerfectShopInfoActivity.class)
                                    .putExtra("userPhone", mLoginPhone));
                            mActivity.finish();
                            return;
                        }
                        showErrorCookieBar(error);
                        break;
                    case GETSHOPINFODATA:
                        if (logicCode == -27) {//审核中
                            // For -27 the dialog cannot be dismissed by tapping outside, and its
                            // positive button kills this app's own process; the return skips the
                            // error bar.
                            new MaterialDialog.Builder(mActivity)
                                    .title("温馨提示")
                                    .content("商家资质审核中 , 请耐心等待。")
                                    .canceledOnTouchOutside(false)
                                    .positiveText("知道啦")
                                    .onPositive((dialog, which) -> android.os.Process.killProcess(android.os.Process.myPid()))
                                    .show();
                            return;
                        }
                        showErrorCookieBar(error);
                        break;
                    default:
                        showErrorCookieBar(error);
                        break;
                }
            }
        }
    };


    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        //屏幕高度
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        mLyLoginBody.getLocationOnScreen(location);
        // This is the space below the body: screen height minus the body's bottom edge on screen.
        // For example, a 2000 px screen with the body's top at 900 and a height of 600 leaves 500;
        // an 800 px keyboard then gives px 300, so body and logo both move up 300.
        int leaveHeight = screenHeight - (location[1] + mLyLoginBody.getHeight());
        // If the keyboard fits in that space nothing moves, and the logo keeps translationY 0,
        // which onSoftKeyboardClosed checks.
        if (keyboardHeight > leaveHeight) {
            int px = keyboardHeight - leaveHeight;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mLyLoginBody, "translationY", 0, -px);
            animator.setDuration(mAnimTime);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();

            // 输入法弹出时 Logo 也需要执行动画
            mIvLoginLogo.setPivotX(mIvLoginLogo.getWidth() / 2.0f);
            mIvLoginLogo.setPivotY(mIvLoginLogo.getHeight());

            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mIvLoginLogo, "scaleX", 1.0f, mLogoScale);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mIvLoginLogo, "scaleY", 1.0f, mLogoScale);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(mIvLoginLogo, "translationY", 0, -px);
            // The move and both scales run together over the same mAnimTime duration.
            animatorSet.play(translationY).with(scaleXAnim).with(scaleYAnim);
            animatorSet.setDuration(mAnimTime);
            animatorSet.start();
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        // 输入法关闭需要把位移还原回来
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLyLoginBody, "translationY", mLyLoginBody.getTranslationY(), 0);
        animator.setDuration(mAnimTime);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

        // 输入法关闭时 Logo 也需要执行动画
        if (mIvLoginLogo.getTranslationY() == 0) {
            return;
        }
        mIvLoginLogo.setPivotX(mIvLoginLogo.getWidth() / 2.0f);
        mIvLoginLogo.setPivotY(mIvLoginLogo.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        // The scale starts from mLogoScale, the end value of the open animation.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mIvLoginLogo, "scaleX", mLogoScale, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mIvLoginLogo, "scaleY", mLogoScale, 1.0f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mIvLoginLogo, "translationY", mIvLoginLogo.getTranslationY(), 0f);
        animatorSet.play(translationY).with(scaleXAnim).with(scaleYAnim);
        animatorSet.setDuration(mAnimTime);
        animatorSet.start();
    }

    @OnClick({R.id.tv_login_byphone, R.id.btn_login_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_byphone:
                // The verify-code login is opened with the loginByVerifyCode flag, and this screen
                // stays open.
                startActivity(new Intent(this, VerifyPhoneNumberAvtivity.class)
                        .putExtra("flag", VerifyPhoneNumberAvtivity.loginByVerifyCode));
                break;
            case R.id.btn_login_commit:
                getToken();
                break;
        }
    }

    private void getToken() {
        // The token request carries no progress message, while the login and shop-info requests
        // below pass a loading text.
        request(GETTOAKEN, ApiClient.getTokenRequestNew(), mHttpCallback, false, false);

    }

    private void startLogin(String phone, String password) {
        // "109" and "8" are fixed arguments sent with every login.
        request(LOGIN, ApiClient.loginByAccountAndPasswordRequestNew(phone, password, "109", "8"), mHttpCallback, false, true, "正在登录,请稍等...");
    }

    private void getShopInfoData() {
        request(GETSHOPINFODATA, ApiClient.getShopInfoRequestNew(), mHttpCallback, false, true, "正在获取用户信息,请稍等...");
    }
}
