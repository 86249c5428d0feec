package com.alvolix.businessman.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
        return new PagerAdapter(((FragmentActivity) activity).getSupportFragmentManager(), fragments, titles);
    }

    /** Fills the pager with the fragments and shows one sliding tab per title. */
    public void setSlidingTabData(FragmentActivity activity, SlidingTabLayout tabLayout, ViewPager viewPager,
                                  List<String> titles, List<? extends Fragment> fragments) {
        viewPager.setAdapter(getFragmentAdapter(activity, titles, fragments));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
    }

    /**
     * Fills the pager (on the given fragment manager, e.g. a fragment's child manager) and keeps
     * the icon tab bar and the pager on the same page both ways.
     */
    public void setCommonTabLayoutData(final CommonTabLayout tabLayout, final ViewPager viewPager,
                                       ArrayList<CustomTabEntity> tabEntities, List<? extends Fragment> fragments,
                                       List<String> titles, FragmentManager fragmentManager) {
        viewPager.setAdapter(new PagerAdapter(fragmentManager, fragments, titles));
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

    private static class PagerAdapter extends FragmentStatePagerAdapter {
        private final List<? extends Fragment> mFragments;
        private final List<String> mTitles;

        PagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mFragments = fragments;
            mTitles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
        }
    }
}
