/*
 * Shows one kind of marketing activity in two tabs, one per title. An intent extra chooses which
 * fragment class builds every tab, and each fragment receives its tab title. TabLayoutManager then
 * joins the titles and fragments to the sliding tab layout and the view pager. The extra that
 * selects the kind comes from CreatedMarketingActivitiesActivity.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.alvolix.businessman.R;
import com.alvolix.businessman.fragment.MarketingActivitiesDiscountListFragment;
import com.alvolix.businessman.fragment.MarketingActivitiesListFragment;
import com.alvolix.businessman.fragment.MarketingActivitiesNoThresholdCouponListFragment;
import com.alvolix.businessman.fragment.MarketingActivitiesShopFullReductionListFragment;
import com.alvolix.distributor.fast.manager.TabLayoutManager;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

//说明：历史营销活动
public class HistoryMarketingActivitiesActivity extends FastTitleActivity {


    @BindView(R.id.slidingtablayout)
    SlidingTabLayout mSlidingtablayout;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;

    /**
     * Tab titles, in the order used for both the tabs and the fragments; their count sets how many
     * fragments are created.
     */
    private String[] mTitles = {"进行中","已结束"};
    /**
     * Filled by initFragmentData, which appends without clearing.
     */
    private ArrayList<Fragment> listFragment = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        initFragmentData();
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        // Same main title for every activity kind.
        titleBar.setTitleMainText("我的活动");
    }

    private void initFragmentData() {
        // CreatedMarketingActivitiesActivity names the kind of activity to list.
        String type = getIntent().getStringExtra("marketingActivitiesType");
        // One fragment per title, all of the same class. Calling equals on the constant handles a
        // null extra, so a missing or unknown type falls through to
        // MarketingActivitiesListFragment. For example, "marketingActivitiesTypeDiscount" gives
        // two discount fragments.
        for (int i = 0; i < mTitles.length; i++) {
            listFragment.add("marketingActivitiesTypeDiscount".equals(type) ? MarketingActivitiesDiscountListFragment.Companion.newInstance(mTitles[i])
                    : "marketingActivitiesTypeShopFullReduction".equals(type) ? MarketingActivitiesShopFullReductionListFragment.Companion.newInstance(mTitles[i])
                    : "marketingActivitiesTypeNoCardCoupons".equals(type) ? MarketingActivitiesNoThresholdCouponListFragment.Companion.newInstance(mTitles[i])
                    : MarketingActivitiesListFragment.newInstance(mTitles[i]));
        }
        // The titles and listFragment are passed in the same order, so tab i shows fragment i.
        TabLayoutManager.getInstance().setSlidingTabData(this, mSlidingtablayout, mViewpaer, Arrays.asList(mTitles), listFragment);

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_history_marketing_activities;
    }
}
