/*
 * Shows one web page in a WebView below a title bar. The address comes from the "url" extra that
 * start() puts into the launch intent. The WebView shows links inside itself, lets the page's
 * title replace the title bar text, and ends a pull-to-refresh when a page finishes loading. Back
 * steps through the page history before closing the screen. The WebView is paused, resumed and
 * destroyed along with the activity.
 */
package com.alvolix.businessman.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 网页展示：标题栏加WebView，加载启动时传入的网址（extra "url"），标题取网页标题，下拉刷新重新加载。
 * <p>
 * Subclasses (WebAppActivity) restyle the title bar and the refresh layout through
 * {@link #setTitleBar(TitleBarView)} and {@link #setRefreshLayout(SmartRefreshLayout)}.
 */
public class WebViewActivity extends FastTitleActivity {

    /**
     * The key start() writes and beforeSetContentView reads; both sides must use the same
     * constant.
     */
    private static final String EXTRA_URL = "url";

    private SmartRefreshLayout mRefreshLayout;
    private WebView mWebView;

    private String mUrl;

    /**
     * Opens this class itself; subclasses go through the overload with their own class.
     */
    public static void start(Context context, String url) {
        start(context, WebViewActivity.class, url);
    }

    /**
     * Opens {@code activity} (this class or a subclass) on {@code url}.
     */
    public static void start(Context context, Class<? extends WebViewActivity> activity, String url) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires a new task; without the flag Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void beforeSetContentView() {
        // Read before the layout is set; mUrl is null when the extra is missing, and then nothing
        // is loaded.
        mUrl = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        // Replaced by the page's own title once it is known.
        titleBar.setTitleMainText("");
    }

    /**
     * Pull to refresh reloads the page; there is no loading more.
     */
    public void setRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        // Public and called from initView so a subclass can override it to restyle the layout; an
        // override that skips this body loses reload-on-pull.
        smartRefreshLayout.setEnableLoadMore(false);
        // The refresh spinner is stopped again by onPageFinished below, not here.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mWebView.reload());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        mRefreshLayout = findViewById(R.id.refreshLayout_webView);
        mWebView = findViewById(R.id.wv_webView);
        WebSettings settings = mWebView.getSettings();
        // Turned on because pages are expected to run scripts and use DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this WebView instead of a browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the refresh indicator after the first load and after every pull-to-refresh
                // reload.
                mRefreshLayout.finishRefresh();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are ignored so the bar keeps its last text; mTitleBar comes from
                // the base class and is checked for null.
                if (ObjectUtils.isNotEmpty(title) && mTitleBar != null) {
                    mTitleBar.setTitleMainText(title);
                }
            }
        });
        // Called after the WebView is created, since the refresh listener reloads mWebView.
        setRefreshLayout(mRefreshLayout);
        if (ObjectUtils.isNotEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView resumes after the activity and pauses before it, keeping its timers and
        // scripts stopped while the activity is not in front.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Loading stops before destroy; after destroy the WebView must not be used, so this comes
        // last before super.
        mWebView.stopLoading();
        mWebView.destroy();
        super.onDestroy();
    }
}
