/*
 * Shows a splash screen, then either asks for consent in a web dialog or sends the user to the
 * home or login screen. The icon scales in over 1000 ms while the background fades in over 2000
 * ms. Only the fade has this activity as its listener, so its end alone starts the consent check.
 * When the stored "isReadSecrecyStatement" flag is false, a dialog loads
 * ConstantValues.secrecyStatementUrl into a BrowserView. The two inner client classes update that
 * dialog's progress bar and StateLayout through fields shared with the activity.
 */
package com.alvolix.businessman.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.BrowserView;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.materialdialogs.Theme;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;

public class SplashActivity extends Activity implements Animation.AnimationListener {

    @BindView(R.id.iv_splashBg)
    AppCompatImageView mIvSplashBg;
    @BindView(R.id.iv_splashIcon)
    AppCompatImageView mIvSplashIcon;
    @BindView(R.id.tv_versionCode)
    TextView mTvVersionCode;

    /**
     * Stays null until the consent dialog is built, which is why the key, lifecycle and reload
     * methods all check it before use.
     */
    private BrowserView mWebView;
    private ProgressBar mPbBrowserProgress;
    private StateLayout mStatelayout;

    private static final int ANIM_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch into a task that already has other activities closes at once. It returns before
        // setContentView, so the splash and the routing never run a second time.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        // Must follow setContentView: the binder looks up iv_splashBg, iv_splashIcon and
        // tv_versionCode in the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentBar().init();
        initView();
    }

    private void initView() {

        // Prefixes the version name with "V", so a version name of 1.2.3 is shown as "V1.2.3".
        mTvVersionCode.setText("V" + AppUtils.getAppVersionName());

        // Fades from 40% to full opacity over 2000 ms. The listener sits on this fade rather than
        // on the 1000 ms icon scale, so routing waits for the longer animation.
        AlphaAnimation aa = new AlphaAnimation(0.4f, 1.0f);
        aa.setDuration(1000*2);
        aa.setAnimationListener(this);
        mIvSplashBg.startAnimation(aa);

        // Grows the icon from zero to full size around its own centre. It has no listener, so its
        // end triggers nothing.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f,1f,0f,1f,
                Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIM_TIME);
        mIvSplashIcon.startAnimation(scaleAnimation);

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        judgeWhetherShowSecrecyAgreementDialog();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * 判断是否显示同意协议弹窗
     */
    private void judgeWhetherShowSecrecyAgreementDialog(){
        // The flag is written only by the dialog's positive button, so after one acceptance later
        // launches skip the dialog and route at once.
        boolean isReadSecrecyStatement = SPUtils.getInstance().getBoolean("isReadSecrecyStatement");
        if (isReadSecrecyStatement){
            judgeTheJumpPage();
        }else{
            // cancelable(false) blocks dismissal by touching outside or by back, so the dialog
            // closes only by agreeing, which saves the flag and routes, or by the negative button,
            // which finishes the activity.
            MaterialDialog dialog = new MaterialDialog.Builder(SplashActivity.this)
                    .title(StringUtils.getString(R.string.app_name)+"\u9690\u79c1\u534f\u8bae")
                    .customView(R.layout.dialog_webview, false)
                    .theme(Theme.LIGHT)
                    .cancelable(false)
                    .positiveText("\u540c\u610f")
                    .positiveColor(this.getResources().getColor(R.color.font_theme_color))
                    .onPositive((materialDialog, action) -> {
                        SPUtils.getInstance().put("isReadSecrecyStatement",true);
                        judgeTheJumpPage();
                    })
                    .negativeText("\u53d6\u6d88")
                    .negativeColor(this.getResources().getColor(R.color.font_gray_color))
                    .onNegative((materialDialog, action) -> finish())
                    .show();
            // 在弹窗中加载隐私协议网页
            mWebView = (BrowserView) dialog.findViewById(R.id.wv_browser_view);
            mPbBrowserProgress = (ProgressBar) dialog.findViewById(R.id.pb_browser_progress);
            mStatelayout = (StateLayout) dialog.findViewById(R.id.statelayout);
            mWebView.loadUrl(ConstantValues.secrecyStatementUrl);
            // The loading view stays up until onPageFinished shows the content or onReceivedError
            // shows the error view.
            mStatelayout.showLoadingView();
            // The error view's refresh action reloads the consent page; its login action does
            // nothing on this screen.
            mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
                @Override
                public void refreshClick() {
                    reload();
                }

                @Override
                public void loginClick() {

                }
            });
            mWebView.setBrowserViewClient(new MyBrowserViewClient());
            mWebView.setBrowserChromeClient(new MyBrowserChromeClient(mWebView));
        }
    }


    /**
     * 跳转界面判断
     */
    private void judgeTheJumpPage(){
        // Home is opened only if a login record exists in the database and the "isLogin" key is
        // present. contains tests the key's presence, not its value. Every branch finishes the
        // splash so it does not stay behind the next screen.
        if (ObjectUtils.isNotEmpty(NavUtils.getLoginInfoModleFromDb())){
            boolean isLogin = SPUtils.getInstance().contains("isLogin");
            if (isLogin) {
                startActivity(new Intent(SplashActivity.this, HomeMainActivity.class));
                finish();
            }else {
                startActivity(new Intent(SplashActivity.this,LoginActivity.class));
                finish();
            }
        }else{
            startActivity(new Intent(SplashActivity.this,LoginActivity.class));
            finish();
        }
    }


    /**
     * mLoadFailed covers one page load: onPageStarted clears it and onReceivedError sets it.
     * onPageFinished then leaves the error view in place instead of switching to the content.
     */
    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {
        private boolean mLoadFailed;

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
            mLoadFailed = true;
            // The error view is a UI change, so it is posted to the main thread.
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mStatelayout.showErrorView();
                }
            });
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mLoadFailed = false;
            mPbBrowserProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mPbBrowserProgress.setVisibility(View.GONE);
            if (!mLoadFailed) {
                mStatelayout.showContentView();
            }
        }
    }

    /**
     * Mirrors the page's title and load progress onto the activity title and the dialog's progress
     * bar.
     */
    private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private MyBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                // Null titles are skipped. A page title replaces the activity's title, not the
                // dialog's.
                setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress as 0 to 100, which is passed straight to the bar.
            mPbBrowserProgress.setProgress(newProgress);
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the consent page has history, the back key steps back in the page. Otherwise it
        // falls to the default handling, which ends in the empty onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // These lifecycle calls are forwarded only once the dialog has created the web view.
        if (mWebView != null) mWebView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mWebView != null) mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) mWebView.onDestroy();
        super.onDestroy();
    }

    /**
     * Left empty so the back key cannot close the splash before routing.
     */
    @Override
    public void onBackPressed() {
    }

    private void reload() {
        if (mWebView != null) mWebView.reload();
    }
}
