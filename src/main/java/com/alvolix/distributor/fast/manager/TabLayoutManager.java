/*
 * Puts lists of fragments into a ViewPager through a FragmentStatePagerAdapter and keeps the tab
 * strip and the pager in step for the sliding, segment and common tab layouts. Each public setter
 * builds an adapter and hands it to bindPager, then gives the tab layout its titles or tab
 * entities. The segment and common forms add one listener in each direction themselves: a tab
 * select moves the pager, and a page select moves the tab. The manager holds no state of its own,
 * so its single instance only groups the methods. The fragment and title lists pair by index: page
 * i shows fragments.get(i) under the i-th title.
 */
package com.alvolix.distributor.fast.manager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;
import com.alvolix.distributor.fast.widget.tablayout.CustomTabEntity;
import com.alvolix.distributor.fast.widget.tablayout.OnTabSelectListener;
import com.alvolix.distributor.fast.widget.tablayout.SegmentTabLayout;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Puts fragments into a ViewPager and ties a tab layout to it (tab tap moves the pager, paging
 * moves the tab). Every page is kept alive (offscreen limit = page count). Activities use their
 * fragment manager, fragments their child fragment manager.
 */
public class TabLayoutManager {

    /**
     * Volatile, so under the double-checked locking below a thread that sees the field non-null
     * also sees a fully built instance.
     */
    private static volatile TabLayoutManager sInstance;

    private TabLayoutManager() {
    }

    public static TabLayoutManager getInstance() {
        if (sInstance == null) {
            synchronized (TabLayoutManager.class) {
                if (sInstance == null) {
                    sInstance = new TabLayoutManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A new pager adapter over the fragments on the activity's fragment manager; page i is titled
     * titles.get(i).
     */
    public FragmentStatePagerAdapter getFragmentAdapter(FragmentActivity activity, List<String> titles,
                                                        List<? extends Fragment> fragments) {
        return getFragmentAdapter(activity.getSupportFragmentManager(), titles, fragments);
    }

    /** The same on a given fragment manager (e.g. a fragment's child manager). */
    public FragmentStatePagerAdapter getFragmentAdapter(FragmentManager fragmentManager, List<String> titles,
                                                        List<? extends Fragment> fragments) {
        // The adapter is returned unbound: the caller sets it on the pager itself, and the
        // offscreen limit from bindPager is not applied.
        return new FastFragmentAdapter(fragmentManager, fragments, titles);
    }

    public void setSlidingTabData(FragmentActivity activity, SlidingTabLayout tabLayout, ViewPager viewPager,
                                  List<String> titles, List<? extends Fragment> fragments) {
        bindPager(viewPager, new FastFragmentAdapter(activity.getSupportFragmentManager(), fragments, titles));
        // The sliding layout gets the titles as an array and is tied to the pager through its own
        // setViewPager; no listener is added here.
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
    }

    public void setSegmentTabData(FragmentActivity activity, SegmentTabLayout tabLayout, ViewPager viewPager,
                                  String[] titles, List<? extends Fragment> fragments) {
        setSegmentTabData(activity.getSupportFragmentManager(), tabLayout, viewPager, titles, fragments);
    }

    public void setSegmentTabData(Fragment fragment, SegmentTabLayout tabLayout, ViewPager viewPager,
                                  String[] titles, List<? extends Fragment> fragments) {
        setSegmentTabData(fragment.getChildFragmentManager(), tabLayout, viewPager, titles, fragments);
    }

    public void setCommonTabData(Fragment fragment, final CommonTabLayout tabLayout, final ViewPager viewPager,
                                 ArrayList<CustomTabEntity> tabEntities, List<? extends Fragment> fragments) {
        // Titles come from each entity's getTabTitle, in the entities' order, so tab i and page i
        // match only when tabEntities and fragments share the same order.
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
        }
        bindPager(viewPager, new FastFragmentAdapter(fragment.getChildFragmentManager(), fragments, titles));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new PagerTabSelectListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    private void setSegmentTabData(FragmentManager fragmentManager, final SegmentTabLayout tabLayout,
                                   final ViewPager viewPager, String[] titles, List<? extends Fragment> fragments) {
        // The same titles array feeds both the adapter, as a fixed-size list view, and the segment
        // tabs.
        bindPager(viewPager, new FastFragmentAdapter(fragmentManager, fragments, Arrays.asList(titles)));
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new PagerTabSelectListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    private void bindPager(ViewPager viewPager, FastFragmentAdapter adapter) {
        viewPager.setAdapter(adapter);
        // With 4 fragments the limit is 4, so every page stays attached; with no fragments, max
        // keeps the limit at 1 rather than 0.
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount()));
    }

    private static class PagerTabSelectListener implements OnTabSelectListener {
        private final ViewPager mViewPager;

        PagerTabSelectListener(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabSelect(int position) {
            mViewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {
        }
    }

    private static class FastFragmentAdapter extends FragmentStatePagerAdapter {
        private final List<? extends Fragment> mFragments;
        private final List<String> mTitles;

        FastFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
            // The app's pages (LauFragment, BaseViewPagerFragment) load when the pager calls
            // setUserVisibleHint(true) on the current page, which only this behaviour does.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            // The list is kept by reference, not copied, so getCount and getItem follow later
            // changes to it.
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
            // A missing title gives null: 3 fragments with 2 titles leave page 2 untitled, and a
            // null list leaves every page untitled.
            return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
        }
    }
}
