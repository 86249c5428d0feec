/*
 * Connects ChoiceDiscountCommodityActivity to its layout. The constructor looks up the title bar,
 * vertical tab bar, pager, item row, refresh layout and submit button by id and stores each one in
 * the activity's matching field. Submit clicks go to the activity's no-argument onClick(), which
 * runs the selection query. unbind nulls those fields and removes the click listener, and a second
 * call throws because the target has already been cleared.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.verticaltablayout.VerticalTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceDiscountCommodityActivity_ViewBinding implements Unbinder {

    private ChoiceDiscountCommodityActivity target;

    private View sbtSubmitView;

    public ChoiceDiscountCommodityActivity_ViewBinding(ChoiceDiscountCommodityActivity target) {
        // Searches from the window's decor view, so the activity must have set its content before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceDiscountCommodityActivity_ViewBinding(final ChoiceDiscountCommodityActivity target, View source) {

        this.target = target;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        // Each required lookup fails at bind time if the id is missing or the view has a different
        // type, rather than leaving the field null.
        target.mVerticalTablayout = Utils.findRequiredViewAsType(source, R.id.vertical_tablayout, "field 'mVerticalTablayout'", VerticalTabLayout.class);
        target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
        target.mLyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'mLyItem'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");

        target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
        // Held so unbind can detach the click listener after the activity's own reference is
        // nulled.
        sbtSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the activity's handler takes no
                // argument.
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
        ChoiceDiscountCommodityActivity target = this.target;

        // Because this.target is cleared just below, calling unbind twice trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitlebar = null;
        target.mVerticalTablayout = null;
        target.mViewpaer = null;
        target.mLyItem = null;
        target.mRefreshLayout = null;
        target.mSbtSubmit = null;

        sbtSubmitView.setOnClickListener(null);
        sbtSubmitView = null;
    }


}
