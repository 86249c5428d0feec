/*
 * A vertical strip of TabView children inside a ScrollView that tracks one selected index. Taps,
 * the attached ViewPager and setTabSelected all lead into selectTab. selectTab moves the checked
 * state, scrolls the tab into view, moves the pager to the matching page and may notify listeners.
 * The pager's page listener skips positions that are already selected, so a selection that moves
 * the pager is not reported a second time when the pager calls back.
 */
package com.alvolix.businessman.view.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvolix.businessman.view.verticaltablayout.widget.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical, scrollable column of tabs, usually tied to a ViewPager: the tabs take the pages'
 * titles, a tab tap shows its page and paging selects the matching tab. Selecting a tab (by tap,
 * paging or {@link #setTabSelected}) is reported to every OnTabSelectedListener.
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 means no tab is selected; removeAllTabs resets it to this.
     */
    private int selectedPosition = -1;
    private ViewPager viewPager;
    /**
     * Kept so that a later setupWithViewPager call can detach it from the old pager, which would
     * otherwise keep changing these tabs.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the strip to at least the scroll view's height even when there are only a few
        // tabs.
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Rebuilds the tabs from the pager's page titles and keeps tabs and pages in step. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        // Runs before the null check, so setupWithViewPager(null) detaches the pager and leaves no
        // tabs.
        removeAllTabs();
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                // A page with no title still gets a tab, with empty text, so tab i keeps matching
                // page i.
                addTab(title == null ? "" : title);
            }
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // selectTab sets selectedPosition before it calls setCurrentItem. The callback
                // that follows therefore matches and is skipped, which avoids a second selection
                // and a false reselect event.
                if (position != selectedPosition) {
                    setTabSelected(position);
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        if (getTabCount() > 0) {
            // Clamped to the last tab. If the pager is on item 3 and there are 2 tabs, tab 1 is
            // selected.
            int current = Math.min(pager.getCurrentItem(), getTabCount() - 1);
            // notify is false, so the initial selection marks the tab without calling listeners.
            selectTab(current, false);
        }
    }

    private void addTab(CharSequence title) {
        final TabView tab = new TabView(getContext());
        tab.setTitle(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time instead of being captured. A tab no longer
                // in the strip gives -1, which selectTab ignores.
                setTabSelected(tabStrip.indexOfChild(tab));
            }
        });
        tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        // ViewGroup.getChildAt returns null for an index out of range; setTabBadge depends on
        // that.
        return (TabView) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public void removeAllTabs() {
        tabStrip.removeAllViews();
        selectedPosition = -1;
    }

    /** Selects the tab (and its page) and tells the listeners. */
    public void setTabSelected(int position) {
        selectTab(position, true);
    }

    private void selectTab(int position, boolean notify) {
        // An out-of-range position, including -1, changes nothing and notifies no one.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        // Must be worked out before selectedPosition is overwritten below.
        boolean reselected = position == selectedPosition;
        // The old index is checked against the current tab count before its tab is unchecked.
        if (selectedPosition >= 0 && selectedPosition < getTabCount()) {
            getTabAt(selectedPosition).setChecked(false);
        }
        selectedPosition = position;
        final TabView tab = getTabAt(position);
        tab.setChecked(true);
        // Posted so that the position is read after the current pass, when a newly selected or
        // newly added tab has its layout bounds.
        post(new Runnable() {
            @Override
            public void run() {
                // Keeps the selected tab in sight.
                int top = tab.getTop();
                int bottom = tab.getBottom();
                // With scrollY 100 and height 300, the visible range is 100 to 400. A tab spanning
                // 350 to 420 sticks out below, so the view scrolls to 420 - 300 = 120.
                if (top < getScrollY()) {
                    smoothScrollTo(0, top);
                } else if (bottom > getScrollY() + getHeight()) {
                    smoothScrollTo(0, bottom - getHeight());
                }
            }
        });
        // The pager is moved only when it is on another page and that page exists in its adapter.
        if (viewPager != null && viewPager.getCurrentItem() != position
                && viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position);
        }
        if (notify) {
            // Iterates over a copy, so a listener that adds listeners during the callback does not
            // break the loop.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                if (reselected) {
                    listener.onTabReselected(tab, position);
                } else {
                    listener.onTabSelected(tab, position);
                }
            }
        }
    }

    /** Shows text in the tab's badge; empty text hides it. */
    public void setTabBadge(int position, String badgeText) {
        TabView tab = getTabAt(position);
        if (tab != null) {
            tab.getBadgeView().setBadgeText(badgeText);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null is ignored. Duplicates are not checked, so a listener added twice is called twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
