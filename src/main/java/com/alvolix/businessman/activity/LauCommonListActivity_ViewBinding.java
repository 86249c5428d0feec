/*
 * Binds LauCommonListActivity's four view fields to views found by id under the activity's decor
 * view, and clears them in unbind. findRequiredViewAsType throws an exception naming the field
 * when a view is missing or has the wrong type, so the layout must supply all four ids with
 * matching types. LauActivity's ButterKnife.bind(this) creates it, and LauActivity's onDestroy
 * calls unbind.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LauCommonListActivity_ViewBinding implements Unbinder {
    private LauCommonListActivity target;

    @UiThread
    public LauCommonListActivity_ViewBinding(LauCommonListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LauCommonListActivity_ViewBinding(LauCommonListActivity target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * target is cleared first, so a second unbind throws IllegalStateException; nulling the fields
     * stops the activity from holding the views after unbinding.
     */
    @Override
    public void unbind() {
        LauCommonListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mRecyclerview = null;
        target.mStatelayout = null;
        target.mRefreshLayout = null;
    }
}
