/*
 * Vertical layout of a tab row, a 1px line and a container that stacks the caller's content, a
 * dimming mask and a frame of popup views. setDropDownMenu has to run before any tab exists: it
 * creates the tabs, the mask and the popup frame that the tab handlers and closeAllMenu use,
 * pairing tab i with popup child i. Tab taps report through the callback and, for drop-down tabs,
 * call switchMenu, which keeps at most one popup open and tracks it in currentTabPosition.
 */
package com.alvolix.businessman.view.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolix.businessman.view.dropdownmenu.bean.TabMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar with a row of tabs over a content view. A tab that can drop down opens its popup
 * view over the content, with a dimmed mask below it; tapping the same tab or the mask closes it.
 * Every tab tap is reported through {@link OnDropDownMenuCallBack#onTabClick}.
 */
public class SimpleDropMenu extends LinearLayout {

    private static final int TEXT_SELECTED = 0xFF3F8CFF;
    private static final int TEXT_NORMAL = 0xFF333333;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Created by setDropDownMenu and null until then, like the mask.
     */
    private FrameLayout popupMenuViews;
    private View maskView;
    private final List<TabMenuBean> tabs = new ArrayList<>();
    /** Index of the open tab, or -1 when all are closed. */
    private int currentTabPosition = -1;
    private OnDropDownMenuCallBack callBack;

    public SimpleDropMenu(Context context) {
        this(context, null);
    }

    public SimpleDropMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDropMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1 lets the container take all the height left under the tab row and
        // the line.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * Builds the tabs and their popup views (same order) over the given content view.
     */
    public void setDropDownMenu(ArrayList<TabMenuBean> tabTexts, List<View> popupViews, View contentView) {
        // Popups are looked up by tab index, so the two lists must line up one to one.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabs.clear();
        tabs.addAll(tabTexts);
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        // The old popup frame goes with the container's children, so no tab counts as open
        // afterwards.
        currentTabPosition = -1;

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }

        // Explicit indexes fix the drawing order: content at 0, mask at 1, popups at 2; later
        // FrameLayout children draw on top, so an open popup sits above the mask, which dims the
        // content.
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAllMenu();
            }
        });
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popup : popupViews) {
            // A view can have only one parent, so a popup still attached elsewhere is detached
            // before being added here, otherwise addView would throw.
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            // All popups start hidden; switchMenu shows just the one for the tapped tab.
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(final TabMenuBean bean, final int index) {
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_NORMAL);
        tab.setText(bean.title);
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires on every tap before the menu state changes, including taps on
                // tabs that do not drop down.
                if (callBack != null) {
                    callBack.onTabClick(index, bean.title);
                }
                if (bean.canDropDown) {
                    switchMenu(index);
                }
            }
        });
        tabMenuView.addView(tab);
    }

    /** An empty view for tabs that open nothing (their tap is handled through the callback). */
    public View createHolderView() {
        // Zero height keeps the placeholder invisible while still filling its slot, so popup
        // indexes stay aligned with tab indexes.
        View holder = new View(getContext());
        holder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return holder;
    }

    public void setMenuTabText(int position, String text) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(position)).setText(text);
        }
    }

    public void setOnDropDownMenuCallBack(OnDropDownMenuCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /** Closes the open popup, if any. */
    public void closeAllMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        // The index is saved before currentTabPosition is reset so the callback can report which
        // tab closed.
        int closed = currentTabPosition;
        ((TextView) tabMenuView.getChildAt(closed)).setTextColor(TEXT_NORMAL);
        popupMenuViews.getChildAt(closed).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
        if (callBack != null) {
            callBack.onTabMenuStatusChanged(closed, false);
        }
    }

    private void switchMenu(int index) {
        // Tapping the open tab again toggles it shut.
        if (currentTabPosition == index) {
            closeAllMenu();
            return;
        }
        // Closing first means that moving from tab 0 to tab 2 reports tab 0 closed, then tab 2
        // opened.
        closeAllMenu();
        currentTabPosition = index;
        ((TextView) tabMenuView.getChildAt(index)).setTextColor(TEXT_SELECTED);
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        if (callBack != null) {
            callBack.onTabMenuStatusChanged(index, true);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface OnDropDownMenuCallBack {

        /** Any tab tap; iconImageName is the tab's title. */
        void onTabClick(int position, String iconImageName);

        /**
         * Called with open true when a popup shows and false when it closes, whether by its tab,
         * the mask or closeAllMenu.
         */
        void onTabMenuStatusChanged(int position, boolean open);
    }
}
