/*
 * Builds a row of equal-width tabs from CustomTabEntity items and keeps one index as the current
 * tab. Each tab is a FrameLayout holding an icon-and-title column plus a hidden MsgView badge.
 * setTabData rebuilds the views through notifyDataSetChanged. Taps go through each tab's click
 * listener to setCurrentTab and then the OnTabSelectListener, and updateTabSelection repaints
 * colours and icons from mCurrentTab. Only the fragment form of setTabData stores the
 * FragmentManager and fragment list that setCurrentTab later shows and hides by index.
 */
package com.alvolix.distributor.fast.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvolix.distributor.fast.util.SizeUtil;
import com.alvolix.distributor.fast.widget.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-bar style tabs of equal width, each an icon over a title with a message badge at the
 * icon's top right. The current tab shows its selected icon and the selected text colour.
 * <p>
 * With the fragment form of setTabData the layout also shows the current tab's fragment in a
 * container (all are added once, the others hidden).
 */
public class CommonTabLayout extends FrameLayout {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");

    /**
     * Holds one child per entity, in order, so child i, mTabEntities.get(i) and, when given,
     * mFragments.get(i) belong to the same tab.
     */
    private final LinearLayout mTabsContainer;
    private final List<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Not range-checked; an index with no tab leaves every tab drawn unselected.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    /**
     * Stays null until the fragment form of setTabData runs; setCurrentTab switches fragments only
     * when it is set.
     */
    private FragmentManager mFragmentManager;
    private final List<Fragment> mFragments = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per entity and makes the first one current.
     */
    public void setTabData(List<? extends CustomTabEntity> tabEntities) {
        // Rejected before the old entities are cleared, so the previous tabs stay as they were.
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        // Each call resets the selection to the first tab, which matches the fragment form leaving
        // only fragment 0 visible.
        mCurrentTab = 0;
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs and puts fragments.get(i) in the container for tab i: all are added to the
     * container now and only the first is shown.
     */
    public void setTabData(List<? extends CustomTabEntity> tabEntities, FragmentManager fragmentManager,
                           int containerViewId, List<? extends Fragment> fragments) {
        mFragmentManager = fragmentManager;
        mFragments.clear();
        mFragments.addAll(fragments);
        // One transaction adds every fragment to the container at once. Later switches only show
        // and hide them, so a fragment keeps its view while its tab is not current.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            // A tab fragment restored with a recreated activity is replaced by the new one.
            Fragment restored = fragmentManager.findFragmentByTag("fast_tab_" + i);
            if (restored != null) {
                transaction.remove(restored);
            }
            // The tag is "fast_tab_" plus the index (tab 2 is tagged fast_tab_2), which is what
            // the lookup above finds after the activity is recreated.
            transaction.add(containerViewId, fragment, "fast_tab_" + i);
            // Only index 0 stays visible, matching the mCurrentTab = 0 set by the setTabData call
            // below.
            if (i != 0) {
                transaction.hide(fragment);
            }
        }
        // commit() schedules the transaction rather than running it at once, so the fragments are
        // attached shortly after this method returns.
        transaction.commit();
        setTabData(tabEntities);
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            // Width 0 with weight 1 splits the row evenly: with 4 tabs on a 360px-wide layout,
            // each tab gets 90px.
            mTabsContainer.addView(createTab(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    private View createTab(final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        // At density 2.0, dp2px gives (int)(24 * 2 + 0.5) = 48px.
        int iconSize = SizeUtil.dp2px(24);
        content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        title.setText(mTabEntities.get(position).getTabTitle());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = SizeUtil.dp2px(2);
        content.addView(title, titleParams);
        tab.addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        MsgView msgView = new MsgView(context);
        msgView.setVisibility(GONE);
        // TOP | CENTER_HORIZONTAL centres the badge, and leftMargin then shifts it 24dp right. The
        // 24dp icon ends 12dp right of centre, so a badge at its 16dp minimum width spans 16dp to
        // 32dp right of centre, just past the icon's right edge.
        LayoutParams msgParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        msgParams.topMargin = SizeUtil.dp2px(2);
        msgParams.leftMargin = SizeUtil.dp2px(24);
        tab.addView(msgView, msgParams);

        // The holder in the tag is how holder(), getIconView and getMsgView later reach this tab's
        // views by index.
        tab.setTag(new TabHolder(icon, title, msgView));
        // The position is fixed per tab when the tab is created. A tap on another tab makes it
        // current before onTabSelect, so the listener already sees the new getCurrentTab(); a tap
        // on the current tab only reports onTabReselect.
        tab.setOnClickListener(v -> {
            if (mCurrentTab != position) {
                setCurrentTab(position);
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            } else if (mListener != null) {
                mListener.onTabReselect(position);
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TabHolder holder = holder(i);
            CustomTabEntity entity = mTabEntities.get(i);
            boolean selected = i == mCurrentTab;
            holder.title.setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // An icon resource of 0 hides the icon, so a tab can show no icon in one state and an
            // icon in the other.
            if (iconRes != 0) {
                holder.icon.setImageResource(iconRes);
                holder.icon.setVisibility(VISIBLE);
            } else {
                holder.icon.setVisibility(GONE);
            }
        }
    }

    private TabHolder holder(int position) {
        // getChildAt returns null for an index outside the children, so a valid position is
        // required. getIconView relies on this directly, while getMsgView checks the range first.
        return (TabHolder) mTabsContainer.getChildAt(position).getTag();
    }

    /**
     * Makes the tab current (and shows its fragment) without calling the listener.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
        // Skipped when no fragments were given, or when the index is at or beyond the fragment
        // list's size; then whatever fragment was showing stays shown.
        if (mFragmentManager != null && currentTab < mFragments.size()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // Every fragment gets an explicit show or hide, so visibility follows the index
            // whichever fragment was shown before.
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(mFragments.get(i));
                } else {
                    transaction.hide(mFragments.get(i));
                }
            }
            transaction.commit();
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public ImageView getIconView(int position) {
        return holder(position).icon;
    }

    public MsgView getMsgView(int position) {
        // Out-of-range positions return null instead of throwing, which lets showMsg and hideMsg
        // ignore them.
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return null;
        }
        return holder(position).msgView;
    }

    /**
     * Shows the badge of the tab with the number; over 99 reads "99+".
     */
    public void showMsg(int position, int num) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            // Counts over 99 are capped: 100 and 1000 both read 99+, while 5 reads 5; zero and
            // negative numbers are shown as given.
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
            msgView.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            msgView.setVisibility(GONE);
        }
    }

    private static class TabHolder {
        final ImageView icon;
        final TextView title;
        final MsgView msgView;

        TabHolder(ImageView icon, TextView title, MsgView msgView) {
            this.icon = icon;
            this.title = title;
            this.msgView = msgView;
        }
    }
}
