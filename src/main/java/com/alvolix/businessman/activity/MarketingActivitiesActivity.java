/*
 * Shows the marketing home screen with three entries: one opens the full activity history, one
 * opens discount creation and one opens spend-and-reduce creation. The views and the shared click
 * handler are wired through ButterKnife annotations, so onClick runs only after the views are
 * bound.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

/**
 * 营销活动主页面
 */
public class MarketingActivitiesActivity extends FastTitleActivity {

    @BindView(R.id.sbt_examineActivity)
    SuperButton mSbtExamineActivity;
    @BindView(R.id.stv_satisfyToReduce)
    SuperTextView mStvSatisfyToReduce;
    @BindView(R.id.stv_discount)
    SuperTextView mStvDiscount;

    @Override
    public int getContentLayout() {
        return R.layout.activity_marketing_activities;
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("营销活动");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both creation entries show their top-left text in bold; the history button keeps its
        // default style.
        mStvDiscount.setLeftTopTextIsBold(true);
        mStvSatisfyToReduce.setLeftTopTextIsBold(true);

    }

    @OnClick({R.id.sbt_examineActivity,R.id.stv_discount,R.id.stv_satisfyToReduce })
    public void onClick(View view) {
        // Clicks that fail the single-click check are dropped, so a quick double tap does not open
        // the same screen twice.
        if (NavUtils.isSingleClick()) {
            switch (view.getId()) {
                //查看全部活动记录
                case R.id.sbt_examineActivity:
                    // The history screen is started by class alone and receives no extras.
                    ActivityUtils.startActivity(HistoryMarketingActivitiesActivity.class);
                    break;
                //创建折扣
                case R.id.stv_discount:
                    //0 表示去创建活动
                    Intent intent = new Intent(mContext, CreateDiscountActivity.class);
                    // The flag is put as a String, so the receiving screen must read it with
                    // getStringExtra and not getIntExtra.
                    intent.putExtra("DiscountStatus","0");
                    ActivityUtils.startActivity(intent);
                    break;
                //创建满减
                case R.id.stv_satisfyToReduce:
                    // Unlike the discount entry, spend-and-reduce creation is started by class
                    // with no mode extra.
                    ActivityUtils.startActivity(CreateSatisfyToReduceActivity.class);
                    break;
            }

        }
    }

}
