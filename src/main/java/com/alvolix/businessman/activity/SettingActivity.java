/*
 * Settings screen: shows the app version, a voice broadcast switch stored in SPUtils, and entries
 * for the privacy statement, upgrade check, scan code engine choice, feedback and logout. initView
 * reads the stored switch state and installs the row listeners; the three remaining entries go
 * through onViewClicked, which ignores a tap unless NavUtils.isSingleClick accepts it.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.LoginSuccessProcessUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends FastTitleActivity {

    @BindView(R.id.stv_voiceBroadcast)
    SuperTextView mStvVoiceBroadcast;
    @BindView(R.id.stv_appupdate)
    SuperTextView mStvAppupdate;
    @BindView(R.id.stb_loginout)
    SuperButton mStbLoginout;
    @BindView(R.id.stv_secrecyStatement)
    SuperTextView mStvSecrecyStatement;
    @BindView(R.id.stv_scanCodeProgram)
    SuperTextView mStvScanCodeProgram;
    @BindView(R.id.stv_feedback)
    SuperTextView mStvFeedback;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing key counts as enabled, so when nothing has been stored yet voice broadcast
        // starts on.
        boolean isVoiceBroadcastSwitch = SPUtils.getInstance().getBoolean(ConstantValues.VoiceBroadcast, true);
        mStvVoiceBroadcast.setSwitchIsChecked(isVoiceBroadcastSwitch);

        String appVersionName = AppUtils.getAppVersionName();

        mStvAppupdate.setRightString(appVersionName);
        mStvVoiceBroadcast.setOnSuperTextViewClickListener(view -> {
            // Tapping the row flips the switch from its current state instead of setting a fixed
            // value.
            view.setSwitchIsChecked(!view.getSwitchIsChecked());
        }).setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            mStvVoiceBroadcast.setSwitchIsChecked(isChecked);

            // Each change is written under ConstantValues.VoiceBroadcast, which the next initView
            // reads back to set the switch.
            SPUtils.getInstance().put(ConstantValues.VoiceBroadcast, isChecked);
        });
        // Opens the statement URL in WebViewActivity, not in SecrecyStatementActivity.
        mStvSecrecyStatement.setOnSuperTextViewClickListener(view -> WebViewActivity.start(mContext, ConstantValues.secrecyStatementUrl));
        mStvAppupdate.setOnSuperTextViewClickListener(view -> {
            Beta.checkUpgrade();
        });
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("设置");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.stb_loginout, R.id.stv_scanCodeProgram, R.id.stv_feedback})
    public void onViewClicked(View view) {
        // Rejected taps return here, before any navigation or logout.
        if (!NavUtils.isSingleClick())
            return;
        switch (view.getId()) {
            case R.id.stb_loginout:
                LoginSuccessProcessUtils.getInstance().logout(this);
                break;
            case R.id.stv_scanCodeProgram:
                //选择扫码方案
                ActivityUtils.startActivity(ChoiceScanCodeEngineActivity.class);
                break;
            case R.id.stv_feedback:
                //意见反馈
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
        }
    }
}
