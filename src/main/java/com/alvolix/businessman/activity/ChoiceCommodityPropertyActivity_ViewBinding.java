/*
 * Connects ChoiceCommodityPropertyActivity to its layout. The constructor looks up the title bar,
 * list, state layout, refresh layout and submit button by id, stores each one in the activity's
 * field, and sends submit clicks to the activity's onClick(View). unbind undoes this by nulling
 * those fields and removing the click listener. It works once per binding, because the target is
 * cleared and a second call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceCommodityPropertyActivity_ViewBinding implements Unbinder {

    private ChoiceCommodityPropertyActivity target;

    private View sbtSubmitView;

    /**
     * Uses the window's decor view as the root for every id lookup, so the activity's content view
     * must already be set when this runs.
     */
    public ChoiceCommodityPropertyActivity_ViewBinding(ChoiceCommodityPropertyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceCommodityPropertyActivity_ViewBinding(final ChoiceCommodityPropertyActivity target, View source) {

        this.target = target;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        View view;
        // The message names both the field and the click method, so a missing sbt_submit view is
        // reported against both.
        view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");

        target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
        // Kept so unbind can remove the listener from this exact view after the activity's fields
        // are nulled.
        sbtSubmitView = view;
        // The debouncing listener drops rapid repeat clicks, so onClick(View) is not fired twice
        // by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        ChoiceCommodityPropertyActivity target = this.target;

        // target is set to null just below, so this guard makes a second unbind fail clearly
        // instead of writing to a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitlebar = null;
        target.mRecyclerview = null;
        target.mStatelayout = null;
        target.mRefreshLayout = null;
        target.mSbtSubmit = null;

        sbtSubmitView.setOnClickListener(null);
        sbtSubmitView = null;
    }


}
