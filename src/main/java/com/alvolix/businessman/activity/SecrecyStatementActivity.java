/*
 * Shows a privacy statement page in an embedded browser view, with a loading, error or content
 * state around it. init wires the title bar and the retry button, then initData shows loading,
 * installs both browser callbacks and loads ConstantValues.secrecyStatementUrl.
 * MyBrowserViewClient drives the state layout through a failure flag, and the lifecycle overrides
 * pass resume, pause and destroy on to the browser view.
 */
package com.alvolix.businessman.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.view.BrowserView;
import com.alvolix.businessman.view.lautitle.OnTitleBarLeftListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;

/**
 * 隐私声明
 */
public class SecrecyStatementActivity extends LauActivity {
    /**
     * The four view fields are assigned by id in SecrecyStatementActivity_ViewBinding from the
     * layout named by getLayoutResId.
     */
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.wv_browser_view)
    BrowserView mBrowserView;
    @BindView(R.id.statelayout)
    StateLayout mStatelayout;
    @BindView(R.id.pb_browser_progress)
    ProgressBar mPbBrowserProgress;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitlebar.setTitle("隐私声明").setOnLeftViewListener(new OnTitleBarLeftListener() {
            @Override
            public void onLeftClick(View v) {
                mActivity.finish();
            }
        });

        mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry reloads the current page; onPageStarted then clears the failure flag, so a
                // successful retry can reach the content view again.
                reload();
            }

            @Override
            public void loginClick() {

            }
        });

        initData();
    }

    private void initData() {
        //显示loading
        mStatelayout.showLoadingView();
        // Both clients are installed before loadUrl so that the first load's start, error,
        // progress and finish callbacks reach them.
        mBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(mBrowserView));
        mBrowserView.loadUrl(ConstantValues.secrecyStatementUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBrowserView.canGoBack()) {
            mBrowserView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        mBrowserView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mBrowserView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBrowserView.onDestroy();
        super.onDestroy();
    }

    private void reload() {
        mBrowserView.reload();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_secrecystatement;
    }


    private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private MyBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title leaves the current title unchanged.
            if (title != null) {
                setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mPbBrowserProgress.setProgress(newProgress);
        }
    }


    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {
        /**
         * Set by an error and cleared at each page start; for a failing load the calls run start
         * (false), error (true), finish, so finish hides the progress bar but leaves the error
         * view showing.
         */
        private boolean mLoadFailed;

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
            mLoadFailed = true;
            // The switch to the error view is posted to the UI thread before it touches the state
            // layout.
            ViewUtils.runOnUiThread(() -> mStatelayout.showErrorView());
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
}
