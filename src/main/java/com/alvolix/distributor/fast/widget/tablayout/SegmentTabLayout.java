/*
 * Lays out one equal-width TextView per title inside a 1dp rounded outline, which is this layout's
 * own background. The current tab gets a filled rounded background and white text. setTabData
 * builds the tabs and their click handlers. A tap on another tab goes through setCurrentTab and
 * then the OnTabSelectListener, and updateTabSelection repaints every tab from mCurrentTab.
 */
package com.alvolix.distributor.fast.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolix.distributor.fast.util.SizeUtil;

/**
 * Segmented control: equal-width text tabs in a rounded outline; the current tab is filled and
 * its text turns white.
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int INDICATOR_COLOR = Color.parseColor("#333333");

    private String[] mTitles = new String[0];
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(SizeUtil.dp2px(4));
        outline.setStroke(SizeUtil.dp2px(1), INDICATOR_COLOR);
        setBackground(outline);
        // The 1dp padding equals the stroke width, so the selected fill sits just inside the
        // outline instead of covering it.
        int padding = SizeUtil.dp2px(1);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * One tab per title; the first one becomes current.
     */
    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        mTitles = titles;
        mCurrentTab = 0;
        // Old tabs are dropped first, so a second call replaces the tabs rather than appending to
        // them.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setText(titles[i]);
            int padding = SizeUtil.dp2px(6);
            tab.setPadding(padding, padding, padding, padding);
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
            // Width 0 and weight 1 give every segment the same share of the width, whatever the
            // title length.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? Color.WHITE : INDICATOR_COLOR);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(INDICATOR_COLOR);
                // The 3dp radius is the outline's 4dp minus the 1dp inset, so the fill's corners
                // follow the inside of the outline's curve.
                fill.setCornerRadius(SizeUtil.dp2px(3));
                tab.setBackground(fill);
            } else {
                // Clearing the background lets the layout's outline show through unselected tabs;
                // each selection builds a new fill drawable.
                tab.setBackground(null);
            }
        }
    }

    /**
     * Makes the tab current without calling the listener.
     */
    public void setCurrentTab(int currentTab) {
        // No range check is made; an index with no tab leaves every segment unfilled.
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
