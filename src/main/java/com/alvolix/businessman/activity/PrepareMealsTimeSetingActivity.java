/*
 * Lets the user pick a meal preparation time in minutes and save it to the store's settings. The
 * starting value comes from the "data" intent extra, or 5 when the extra is absent, and is shown
 * in a text field. Tapping that field opens a dialog with a wheel of 5 to 60 in steps of 5, and
 * confirming copies the wheel's pick back into the field. Submitting sends the field's text to the
 * server; on success it posts a ShopInfoEvent and closes the screen after one second.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.contrarywind.view.WheelView;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.ArrayWheelAdapter;
import com.alvolix.businessman.entity.eventbus.ShopInfoEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class PrepareMealsTimeSetingActivity extends FastTitleActivity {

    @BindView(R.id.tv_inputTypeName)
    TextView mTvInputTypeName;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    /**
     * The wheel's current pick as text. It is set only when the dialog finds an entry equal to
     * the field's current text or when the wheel is scrolled.
     */
    private String mChoiceTime; //备餐时间
    /**
     * Minutes passed in by the caller. It is only used to fill the field on start; later picks
     * live in the field's text and in mChoiceTime.
     */
    private int mMealPreparationTime = 5; //备餐时间

    @Override
    public int getContentLayout() {
        return R.layout.activity_prepare_meals_time_seting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Needs the extra to have been read before this runs. From here on, the field's text is
        // what the wheel preselection and the submit step read.
        mEtInput.setText(String.valueOf(mMealPreparationTime));
    }

    @Override
    public void beforeSetContentView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key also falls back to 5, so the field always starts with a number when
            // extras are present.
            mMealPreparationTime = extras.getInt("data", 5);
        }
        KLog.json("传递的时间为: " + mMealPreparationTime);
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("备餐时间设置");
    }

    @OnClick({R.id.et_input, R.id.sbt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_input:
                showWheelView();
                break;
            case R.id.sbt_submit: // 确认修改
                // The field's text, not mMealPreparationTime, is what gets saved, so a value
                // picked in the dialog reaches the server only through the field.
                String strTime = mEtInput.getText().toString().trim();
                if (ObjectUtils.isEmpty(strTime)) {
                    showWarnCookieBar("请选择备餐时间!");
                } else {
                    submitData(strTime);
                }
                break;
        }
    }

    private void showWheelView() {
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
                .title("请选择备餐时间")
                .customView(R.layout.dialog_choice_time, true)
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    // Writes the value last recorded in mChoiceTime, either by the preselection
                    // loop or by the scroll listener below.
                    mEtInput.setText(mChoiceTime);
                    dialog.dismiss();
                })
                .negativeText("取消")
                .build();

        WheelView wvTime = (WheelView) mMaterialDialog.findViewById(R.id.wheelview);
        wvTime.setTextSize(20f);
        wvTime.setLineSpacingMultiplier(2f);
        wvTime.setDividerWidth(6);
        //不循环滚动
        wvTime.setCyclic(false);
        wvTime.setDividerType(WheelView.DividerType.WRAP);
        // Entries are strings so they can be compared with the field's current text
        // and written straight into the field.
        List mList = new ArrayList();
        mList.add("5");
        mList.add("10");
        mList.add("15");
        mList.add("20");
        mList.add("25");
        mList.add("30");
        mList.add("35");
        mList.add("40");
        mList.add("45");
        mList.add("50");
        mList.add("55");
        mList.add("60");
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(mList);
        wvTime.setAdapter(arrayWheelAdapter);
        //默认选中当前的备餐时间
        for (int i = 0; i < mList.size(); i++) {
            // Preselects the entry equal to the field's text. For example, a field showing "15"
            // fails on "5" and "10" and matches at index 2, which scrolls the wheel there and sets
            // mChoiceTime to "15", so confirming without scrolling keeps 15. The break comes
            // before the log call, so only the entries before the match are logged.
            if (((String) mList.get(i)).equals(mEtInput.getText().toString().trim())) {
                wvTime.setCurrentItem(i);
                mChoiceTime = (String) mList.get(i);
                break;
            }
            KLog.json("时间: " + ((String) mList.get(i)));
        }
        // The index is a position in mList, so the list and the adapter must keep the same order.
        wvTime.setOnItemSelectedListener(index -> {
            mChoiceTime = (String) mList.get(index);
        });
        // The wheel is set up before show(), so the dialog opens already scrolled to the
        // preselected entry.
        mMaterialDialog.show();

    }


    /**
     * 保存备餐时间
     */
    private void submitData(String str) {
        // The key names which store setting to change, and the value is the text taken from the
        // field, for example "20".
        LauEntityRequest entityRequest = ApiClient.modifyStoreInformationRequest("mealPreparationTime", str);
        CallServer.getInstance().request(0, mContext, entityRequest, (what, result) -> {
            // On success, the ShopInfoEvent is posted for any store-info subscribers, and the
            // one-second delay keeps the success bar on screen before finish(). On failure, the
            // screen stays open so the user can try again.
            if (result.isSucceed()) {
                showSuccessCookieBar("保存成功!");
                new ShopInfoEvent().post();
                ViewUtils.runOnUiThreadDelayed(this::finish, 1000);
            } else {
                showErrorCookieBar(result.error());
            }
        }, false, true, "正在保存,请稍等...");
    }
}
