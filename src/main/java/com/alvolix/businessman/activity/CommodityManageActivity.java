/*
 * Product management screen with two tabs, each holding a CommodityListWithClassifyFragment:
 * getInstance(1) under "出售中" and getInstance(0) under "已下架". The bound tab layout and view pager
 * are joined to the fragments by TabLayoutUtils once initView runs.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.alvolix.businessman.R;
import com.alvolix.businessman.fragment.CommodityListWithClassifyFragment;
import com.alvolix.businessman.utils.TabLayoutUtils;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class CommodityManageActivity extends FastTitleActivity {
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout mSlidingtablayout;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;

    /**
     * Titles are matched to fragments by index, so this order must follow the order of the adds in
     * initFragmentData.
     */
    private String[] mTitles = {"出售中", "已下架"};
    ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();



    @Override
    public void initView(Bundle savedInstanceState) {
        initFragmentData();
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("商品管理");
    }

    private void initFragmentData() {
        fragmentList.add(CommodityListWithClassifyFragment.getInstance(1));
        fragmentList.add(CommodityListWithClassifyFragment.getInstance(0));
        TabLayoutUtils.getInstance().setSlidingTabData(this, mSlidingtablayout, mViewpaer, Arrays.asList(mTitles), fragmentList);
        // A limit equal to the number of fragments keeps both pages alive when the user switches
        // tabs.
        mViewpaer.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_commodity_manage;
    }
}
