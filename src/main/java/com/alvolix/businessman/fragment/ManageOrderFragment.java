/*
 * Holds three order lists, for completed, revoked and cancelled orders, behind a tab bar and a
 * view pager, under a title bar whose right-hand "搜索" action opens SearchOrderActivity. initView
 * only sets up the title bar. The child fragments and tab entries are built on first visibility
 * and handed to TabLayoutUtils together with the child fragment manager.
 */
package com.alvolix.businessman.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.SearchOrderActivity;
import com.alvolix.businessman.entity.TabEntity;
import com.alvolix.businessman.utils.TabLayoutUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;
import com.alvolix.distributor.fast.widget.tablayout.CustomTabEntity;
import com.alvolix.businessman.view.lautitle.OnTitleBarRightListener;
import com.alvolix.businessman.view.lautitle.TitleBar;

import java.util.ArrayList;


public class ManageOrderFragment extends LauFragment {

    TitleBar mTitlebar;
    CommonTabLayout mSlidingtablayout;
    ViewPager mViewpaer;
    Unbinder unbinder;

    @Override
    public int getResourceId() {
        return R.layout.fragment_slidingtablayout;
    }

    @Override
    public void init() {

    }

    private ArrayList<Fragment> listFragment = new ArrayList<>();
    /**
     * Tab order must match the order of the fragments added in initFragmentData; the icon arrays
     * are indexed by the same loop, so all three arrays need the same length.
     */
    private String[] mTitles = {"已完成", "已撤销", "已取消"};

    /**
     * Every tab uses the same icon whether selected or not.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.ic_action_discard, R.mipmap.ic_action_discard,
            R.mipmap.ic_action_discard};
    private int[] mIconSelectIds = {
            R.mipmap.ic_action_discard, R.mipmap.ic_action_discard,
            R.mipmap.ic_action_discard};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public void initView(View view) {
        mTitlebar.setTitle("订单管理").setLeftIcon(null).setRightTitle("搜索").setOnRightViewListener(new OnTitleBarRightListener() {
            @Override
            public void onRightClick(View view) {

                ActivityUtils.startActivity(SearchOrderActivity.class);
            }
        });
    }


    @Override
    protected void onFragmentFirstVisible() {
        initFragmentData();
    }

    /**
     * Appends to listFragment and mTabEntities without clearing them, so running it twice would
     * duplicate the tabs.
     */
    private void initFragmentData() {
        ManageCompleteOrderV2Fragment manageCompleteOrderV2Fragment = new ManageCompleteOrderV2Fragment();
        ManageRevokeOrderFragment manageRevokeOrderFragment = new ManageRevokeOrderFragment();
        ManageCancelOrderV2Fragment manageCancelOrderFragment = new ManageCancelOrderV2Fragment();
        listFragment.add(manageCompleteOrderV2Fragment);
        listFragment.add(manageRevokeOrderFragment);
        listFragment.add(manageCancelOrderFragment);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        TabLayoutUtils.getInstance().setCommonTabLayoutData(mSlidingtablayout, mViewpaer, mTabEntities, listFragment, ArrayUtils.asArrayList(mTitles), getChildFragmentManager());
    }

}
