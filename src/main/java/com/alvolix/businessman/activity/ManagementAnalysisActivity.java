/*
 * Analysis screen with three segment tabs, each showing one analysis fragment in a
 * NonSwipeableViewPager. initView creates the fragments through their newInstantiate factories in
 * the same order as mTitles. It then passes titles and fragments to TabLayoutManager, which sets
 * up the SegmentTabLayout and the pager.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.alvolix.businessman.R;
import com.alvolix.businessman.fragment.CommodityAnalyzeFragment;
import com.alvolix.businessman.fragment.PassengerFlowAnalyzeFragment;
import com.alvolix.businessman.fragment.TradeDataAnalyzeFragment;
import com.alvolix.businessman.view.NonSwipeableViewPager;
import com.alvolix.distributor.fast.manager.TabLayoutManager;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.alvolix.distributor.fast.widget.tablayout.SegmentTabLayout;

import java.util.ArrayList;

/**
 * 经营分析整个界面，没有头。
 */
public class ManagementAnalysisActivity extends FastTitleActivity {
    @BindView(R.id.viewpaer)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.stl)
    SegmentTabLayout mStl;

    /**
     * Entry i of mTitles labels entry i of mFragmentList, so a new tab must be added to both at
     * the same position.
     */
    private String[] mTitles = {"营业分析","客流分析","商品分析"};
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        TradeDataAnalyzeFragment tradeDataAnalyzeFragment = TradeDataAnalyzeFragment.newInstantiate();
        PassengerFlowAnalyzeFragment passengerFlowAnalyzeFragment = PassengerFlowAnalyzeFragment.newInstantiate();
        CommodityAnalyzeFragment commodityAnalyzeFragment = CommodityAnalyzeFragment.newInstantiate();
        mFragmentList.add(tradeDataAnalyzeFragment);
        mFragmentList.add(passengerFlowAnalyzeFragment);
        mFragmentList.add(commodityAnalyzeFragment);
        TabLayoutManager.getInstance()
                .setSegmentTabData(this,mStl,mViewPager,mTitles,mFragmentList);
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_tradedigitaldatav2;
    }

}
