/*
 * Binds the order-search screen's title bar, list, state layout, refresh layout and search box to
 * the activity's fields, and clears them in unbind. No click handlers are attached here, so unbind
 * has only fields to reset.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchOrderActivity_ViewBinding implements Unbinder {
    private SearchOrderActivity target;

    public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
        // Searches from the window's decor view, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", RadiusEditText.class);
    }

    @Override
    public void unbind() {
        SearchOrderActivity target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mRecyclerview = null;
        target.mStateLayout = null;
        target.mRefreshLayout = null;
        target.mEtSearch = null;
    }
}
