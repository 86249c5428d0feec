/*
 * Pages a fixed list of fragments, with optional titles, through a FragmentPagerAdapter. getItem
 * and getPageTitle wrap the position with a modulo over their lists, and item ids come from each
 * fragment's hashCode. instantiateItem can swap the fragment found by its tag for the list's
 * fragment at that position. It does this when that position's entry in fragmentsUpdateFlag is
 * true.
 */
package com.alvolix.businessman.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class CommonFragmentPageAdapter extends FragmentPagerAdapter {
    private final List<String> title;
    private List<Fragment> fragments;
    private FragmentManager fm;
    //每个位置的Fragment是否需要替换的标志位
    private boolean fragmentsUpdateFlag[] = null;
    public CommonFragmentPageAdapter(ArrayList<Fragment> data, List<String> title, FragmentManager fm) {
        super(fm);
        this.fm = fm;
        this.title = title;
        fragments = new ArrayList<>();
        if (fragments == null)
            return;
        fragments.clear();
        // The caller's fragments are copied into a new list, so later changes to the caller's list
        // do not reach the adapter.
        fragments.addAll(data);
        fragmentsUpdateFlag = new boolean[fragments.size()];
        for(int i =0; i< fragmentsUpdateFlag.length; i++){
            fragmentsUpdateFlag[i] = false;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo maps a position past the end back into the list, e.g. position 5 with 3
        // fragments gives fragment 2. An empty list would divide by zero here.
        return fragments.get(position % fragments.size());
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
    /**
     * FragmentPagerAdapter uses this id in the tag it gives each fragment, so a different fragment
     * object at a position gets a different tag.
     */
    @Override
    public long getItemId(int position) {
        // 获取当前Fragment的hashCode，此方法不一定需要重写。
        //重写须返回fragment的hashCode值，保证id唯一
        return  fragments.get(position).hashCode();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by their own size, so fewer titles than fragments makes titles repeat. With
        // no titles, null is returned.
        if (fragments != null && title != null && title.size() != 0) {
            return title.get(position % title.size());
        } else {
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //重写该方法，通过tag找到fragment，这样可以将fragment和container视图重新关联，不用再调用getItem
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        // The flag array is indexed with the same modulo as the fragment list, so both refer to
        // the same slot.
        if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
            FragmentTransaction ft = fm.beginTransaction();
            //移除旧的fragment
            ft.remove(fragment);
            //换成新的fragment
            fragment = fragments.get(position % fragments.size());
            //添加新fragment时必须用前面获得的tag，
            // 才能保证新的fragment与container关联
            ft.add(container.getId(), fragment, tag);
            ft.attach(fragment);
            ft.commit();

            //复原标志位
            fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
        }
        return fragment;
    }
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and
        // re-create all current pages, not just the changed ones.
        return POSITION_NONE;
    }
}
