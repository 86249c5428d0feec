package com.alvolix.businessman.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvolix.distributor.fast.manager.TabLayoutManager;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;
import com.alvolix.distributor.fast.widget.tablayout.CustomTabEntity;
import com.alvolix.distributor.fast.widget.tablayout.OnTabSelectListener;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页绑定: puts a list of fragments into a ViewPager and ties a tab bar to it.
 */
public class TabLayoutUtils {

    private static TabLayoutUtils sInstance;

    private TabLayoutUtils() {
    }

    public static TabLayoutUtils getInstance() {
        if (sInstance == null) {
            sInstance = new TabLayoutUtils();
        }
        return sInstance;
    }

    /**
     * A new pager adapter over the fragments, on the activity's fragment manager (the activity
     * must be a FragmentActivity); page i is titled titles.get(i).
     */
    public FragmentStatePagerAdapter getFragmentAdapter(Activity activity, List<String> titles,
                                                        List<? extends Fragment> fragments) {
        return TabLayoutManager.getInstance().getFragmentAdapter((FragmentActivity) activity, titles, fragments);
    }

    /** Fills the pager with the fragments and shows one sliding tab per title. */
    public void setSlidingTabData(FragmentActivity activity, SlidingTabLayout tabLayout, ViewPager viewPager,
                                  List<String> titles, List<? extends Fragment> fragments) {
        TabLayoutManager.getInstance().setSlidingTabData(activity, tabLayout, viewPager, titles, fragments);
    }

    /**
     * Fills the pager (on the given fragment manager, e.g. a fragment's child manager) and keeps
     * the icon tab bar and the pager on the same page both ways.
     */
    public void setCommonTabLayoutData(final CommonTabLayout tabLayout, final ViewPager viewPager,
                                       ArrayList<CustomTabEntity> tabEntities, List<? extends Fragment> fragments,
                                       List<String> titles, FragmentManager fragmentManager) {
        viewPager.setAdapter(TabLayoutManager.getInstance().getFragmentAdapter(fragmentManager, titles, fragments));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }
}
