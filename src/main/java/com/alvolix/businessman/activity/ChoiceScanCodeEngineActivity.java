/*
 * Lets the user choose between two scan-code engines. The choice is stored through SPUtils under
 * ConstantValues.ChoiceScanCodeEngine as "0" or "1". initView shows the stored value in two
 * checkbox rows whose listeners are linked so the two stay opposite. Submit saves the choice,
 * shows a confirmation and closes the screen after one second.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

/**
 * 选择扫码工具
 */
public class ChoiceScanCodeEngineActivity extends FastTitleActivity {

    @BindView(R.id.stv_system)
    SuperTextView mStvSystem;
    @BindView(R.id.stv_huawei)
    SuperTextView mStvHuawei;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    private String mScanCodeEngineSp;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing value defaults to "0", so on first use the mStvSystem row starts checked. Any
        // stored value other than "0" checks mStvHuawei.
        mScanCodeEngineSp = SPUtils.getInstance().getString(ConstantValues.ChoiceScanCodeEngine, "0");
        if ("0".equals(mScanCodeEngineSp)) {
            mStvSystem.setCbChecked(true);
            mStvHuawei.setCbChecked(false);
        } else {
            mStvSystem.setCbChecked(false);
            mStvHuawei.setCbChecked(true);
        }
        // Tapping a row flips its own box. Each row's change listener then sets the other row to
        // the opposite state, so checking one unchecks the other.
        mStvSystem.setOnSuperTextViewClickListener(view -> {
            view.setCbChecked(!view.getCbisChecked());
        }).setCheckBoxCheckedChangeListener((buttonView, isChecked) -> mStvHuawei.setCbChecked(!isChecked));

        mStvHuawei.setOnSuperTextViewClickListener(view -> {
            view.setCbChecked(!view.getCbisChecked());
        }).setCheckBoxCheckedChangeListener((buttonView, isChecked) -> mStvSystem.setCbChecked(!isChecked));
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("扫码工具选择");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_choice_scancode_engine;
    }


    @OnClick(R.id.sbt_submit)
    public void onViewClicked() {
        // Only mStvSystem is read: "0" is saved when it is checked, otherwise "1".
        if (mStvSystem.getCbisChecked()) {
            SPUtils.getInstance().put(ConstantValues.ChoiceScanCodeEngine, "0");
        } else {
            SPUtils.getInstance().put(ConstantValues.ChoiceScanCodeEngine, "1");
        }
        showSuccessCookieBar("保存成功!");
        // The 1000 ms delay keeps the success bar visible before finish() closes the screen.
        ViewUtils.runOnUiThreadDelayed(() -> {
            finish();
        }, 1000);
    }
}
