/*
 * Lets the user choose how many copies, from 1 to 5, are printed, and saves the choice for the
 * current store. The count arrives in the "data" extra and checks the matching radio button. The
 * group's listener then keeps mUpdatePrintNum in step with whichever button is checked. The submit
 * click sends mUpdatePrintNum with the store id from NavUtils; on success it posts a ShopInfoEvent
 * and closes after one second.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.eventbus.ShopInfoEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.RadioButton;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class PrintServingsSettingActivity extends FastTitleActivity {

    @BindView(R.id.rdb_one)
    RadioButton mRdbOne;
    @BindView(R.id.rdb_two)
    RadioButton mRdbTwo;
    @BindView(R.id.rdb_three)
    RadioButton mRdbThree;
    @BindView(R.id.rdb_four)
    RadioButton mRdbFour;
    @BindView(R.id.rdb_five)
    RadioButton mRdbFive;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    /**
     * Buttons one to five map to counts 1 to 5, and this field holds the count of the checked
     * button once initView has run.
     */
    private int mUpdatePrintNum = 1;

    @Override
    public int getContentLayout() {
        return R.layout.activity_printservingssetting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //数组管理单选按钮
        List<RadioButton> radioButtons = new ArrayList<>();
        radioButtons.add(mRdbOne);
        radioButtons.add(mRdbTwo);
        radioButtons.add(mRdbThree);
        radioButtons.add(mRdbFour);
        radioButtons.add(mRdbFive);

        // Values below 1 fall back to the first button. Otherwise the value is used as a 1-based
        // index, so 3 checks list entry 2, which is mRdbThree.
        if (mUpdatePrintNum < 1) {
            mRdbOne.setChecked(true);
        } else {
            radioButtons.get(mUpdatePrintNum - 1).setChecked(true);
        }
        //获取数组中选中的单选按钮
        mRadiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rdb_one:
                    mUpdatePrintNum = 1;
                    break;
                case R.id.rdb_two:
                    mUpdatePrintNum = 2;
                    break;
                case R.id.rdb_three:
                    mUpdatePrintNum = 3;
                    break;
                case R.id.rdb_four:
                    mUpdatePrintNum = 4;
                    break;
                case R.id.rdb_five:
                    mUpdatePrintNum = 5;
                    break;
                default:
                    break;
            }
        });

        // Runs after the listener is attached, so checking the button again here passes through it
        // and writes back the same count. Values outside 1 to 5 match no case and leave the
        // earlier check in place.
        initData();
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("打印份数设置");
    }

    @Override
    public void beforeSetContentView() {
        Bundle extras = getIntent().getExtras();
        // The caller must pass extras. A missing "data" key gives 1.
        mUpdatePrintNum = extras.getInt("data", 1);
    }

    private void initData() {
        //初始化按钮
        switch (mUpdatePrintNum) {
            case 1:
                mRdbOne.setChecked(true);
                break;
            case 2:
                mRdbTwo.setChecked(true);
                break;
            case 3:
                mRdbThree.setChecked(true);
                break;
            case 4:
                mRdbFour.setChecked(true);
                break;
            case 5:
                mRdbFive.setChecked(true);
                break;
        }
    }

    @OnClick(R.id.sbt_submit)
    public void onClick() {
        // Sends the count held in mUpdatePrintNum rather than reading it back from the group, so
        // it relies on the listener having tracked every change.
        final LauEntityRequest entityRequest = ApiClient.setPrintNumberOfCopiesRequest(mUpdatePrintNum, NavUtils.getStoreId());
        CallServer.getInstance().request(0, mContext, entityRequest, (what, result) -> {
            // On success, the ShopInfoEvent is posted and the one-second delay lets the success
            // bar show before finish(). On failure, the screen stays open with the error shown.
            if (result.isSucceed()) {
                showSuccessCookieBar("设置成功!");
                new ShopInfoEvent().post();
                ViewUtils.runOnUiThreadDelayed(() -> {
                    finish();
                }, 1000);
            } else {
                showErrorCookieBar(result.error());
            }
        }, false, true, "正在保存,请稍等...");
    }
}
