/*
 * Keeps a row of text tabs in a horizontal scroll view in step with a ViewPager, in both
 * directions. A tap asks the pager for that page. The pager's onPageSelected callback then calls
 * setCurrentTab, which recolours the titles, invalidates so onDraw moves the underline, and
 * scrolls the tab toward the centre. setViewPager must be called first: it checks that the title
 * count equals the adapter's page count, moves the page listener to the new pager and rebuilds the
 * tabs.
 */
package com.alvolix.distributor.fast.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvolix.distributor.fast.util.SizeUtil;

/**
 * Scrollable text tabs tied to a ViewPager, with a line under the current tab. Tapping a tab
 * moves the pager; paging moves the current tab (scrolled into view).
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    /**
     * Kept in a field so the same instance can be removed from a previous pager in setViewPager;
     * otherwise a re-bound layout would still follow the old pager.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the tabs container to at least the view's width. When the titles
        // are narrower, the weight 1 on each tab shares the leftover space; when they are wider,
        // the row scrolls.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Drawing stays enabled so onDraw runs and paints the indicator.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(TEXT_SELECT_COLOR);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Ties the tabs to the pager, one tab per title (the pager's adapter must already be set and
     * have as many pages as titles).
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        // Tabs and pages are matched by index, so a count mismatch is refused before anything
        // changes.
        if (titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(titles[i]);
            int padding = SizeUtil.dp2px(15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> {
                if (mCurrentTab != position) {
                    // Only the pager is moved here. Its page-change callback updates the current
                    // tab and the scroll position, so tab state follows the pager the same way as
                    // for a swipe.
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // The first highlighted tab is whatever page the pager already shows, not always 0. No
        // scroll happens here, so a current tab off screen stays there until the next change.
        mCurrentTab = viewPager.getCurrentItem();
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mCurrentTab ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
        invalidate();
    }

    /**
     * Makes the tab current, moves the pager to it and scrolls it into view, without calling the
     * listener.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        // The guard avoids a second setCurrentItem when the call came from the pager's own
        // callback, where the pager is already on this page.
        if (mViewPager != null && mViewPager.getCurrentItem() != currentTab) {
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabSelection();
        View tab = mTabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centres the tab: on a 360px view, an 80px tab at left 400 gives 400 - 140 = 260. A
            // tab at left 50 gives -90, which Math.max clamps to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mCurrentTab may name no tab (before setViewPager, or with an index past the end), and
        // then no indicator is drawn.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        int indicatorWidth = SizeUtil.dp2px(20);
        int indicatorHeight = SizeUtil.dp2px(2);
        // The indicator is 20dp wide and centred under the tab: at density 2.0 it is 40px, so
        // under an 80px tab at left 100 it spans 120 to 160.
        float left = tab.getLeft() + (tab.getWidth() - indicatorWidth) / 2f;
        // The bottom edge sits 2dp above the view's bottom, with the 2dp height above that.
        float bottom = getHeight() - SizeUtil.dp2px(2);
        canvas.drawRect(left, bottom - indicatorHeight, left + indicatorWidth, bottom, mIndicatorPaint);
    }
}
