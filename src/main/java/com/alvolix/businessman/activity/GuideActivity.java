/*
 * Shows a guide banner until it is dismissed once. Tapping enter or skip stores the "isFirstRun"
 * key through SPUtils and starts SplashActivity. On later launches init finds the key and goes
 * straight to SplashActivity, without setting up the banner. Only the presence of the key is
 * checked, never its stored value.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.until.SPUtils;

//说明：引导页
public class GuideActivity extends LauActivity {
    private static final String TAG = GuideActivity.class.getSimpleName();

    @BindView(R.id.banner_guide_background)
    BGABanner mBannerGuideBackground;
    @BindView(R.id.tv_guide_skip)
    TextView mTvGuideSkip;
    @BindView(R.id.btn_guide_enter)
    Button mBtnGuideEnter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Presence alone decides; the banner and its listener are set up only on a first run.
        if (SPUtils.getInstance().contains("isFirstRun")) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            processLogic();
            setListener();
        }
    }


    private void setListener() {
        // One delegate serves both the enter button and the skip text. It writes the key before
        // starting SplashActivity, so the next launch skips the guide.
        mBannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                SPUtils.getInstance().put("isFirstRun", true);
                startActivity(new Intent(GuideActivity.this, SplashActivity.class));
                finish();
            }
        });
    }


    private void processLogic() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // 设置数据源
        mBannerGuideBackground.setData(R.mipmap.ic_splash, R.mipmap.ic_splash, R.mipmap.ic_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only when the screen is first created.
        mBannerGuideBackground.setBackgroundResource(android.R.color.white);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off for this screen, so it is left through enter, skip or the first-run
        // check.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        // The layout must hold the banner, skip text and enter button ids used by setListener.
        return R.layout.activity_guide;
    }
}
