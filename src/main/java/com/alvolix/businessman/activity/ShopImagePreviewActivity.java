/*
 * Shows one shop image from a URL passed in the launching intent, in a zoomable photo view under a
 * title bar. The title bar's left control and a tap on the photo both close the screen.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.photoview.PhotoView;

public class ShopImagePreviewActivity extends LauActivity {
    @BindView(R.id.iv_shopImage)
    PhotoView mIvShopImage;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    private String mShopImageUrl;

    @Override
    protected int getLayoutResId() {
        // Sets up the status bar as a side effect each time the layout id is requested.
        ImmersionBar.with(this)
                .statusBarColor(R.color.text_gray)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .autoDarkModeEnable(true)
                .init();
        return R.layout.activity_shopimagepreview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Expects the intent extras to hold an imageUrl string; if the key is missing, getString
        // returns null.
        mShopImageUrl = getIntent().getExtras().getString("imageUrl");
        initView();
    }

    private void initView() {
        mTitlebar
                .setTitle("店铺logo")
                .setOnLeftViewListener(view -> mActivity.finish());
        KLog.json("店铺图片: " + mShopImageUrl);
        LauImageLoader.loadCircleImage(mIvShopImage, mShopImageUrl);
        // Tapping the photo closes the preview
        mIvShopImage.setOnPhotoTapListener((view, x, y) -> finish());
    }
}
