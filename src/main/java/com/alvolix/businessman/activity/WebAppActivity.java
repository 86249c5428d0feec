/*
 * Opens an in-app web page through WebViewActivity and adjusts the inherited title bar and
 * pull-to-refresh header. start stores the chosen color in a static field before launching, and
 * setTitleBar reads it later.
 */
package com.alvolix.businessman.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.aries.ui.util.StatusBarUtil;
import com.aries.ui.view.title.TitleBarView;
import com.alvolix.businessman.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：App内嵌H5页面展示类
 */
public class WebAppActivity extends WebViewActivity {

    /**
     * Static, so it holds the color from the most recent start call and is shared by every
     * instance.
     */
    private static int mColor;

    public static void start(Context context, String url) {
        // A color of -1 selects the default look: a light status bar with no background color.
        start(context, url, -1);
    }

    public static void start(Context context, String url, int color) {
        mColor = color;
        start(context, WebAppActivity.class, url);
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        super.setTitleBar(titleBarView);
        // The bar is hidden by height 0. For example, with mColor -1 on a device that cannot
        // change status bar font color, light mode is on and alpha is 60; with any other color,
        // light mode is off and alpha is 0.
        titleBarView.setHeight(0)
                .setStatusBarLightMode(mColor == -1)
                .setStatusAlpha(mColor == -1 && !StatusBarUtil.isSupportStatusBarFontChange() ? 60 : 0)
                .setBgColor(mColor).setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        super.setRefreshLayout(smartRefreshLayout);
        // Swaps in a Material header and turns off moving the content with the header while
        // refreshing.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeColors(Color.MAGENTA, Color.BLUE))
                .setPrimaryColorsId(R.color.colorTextBlack)
                .setEnableHeaderTranslationContent(false);
    }
}
