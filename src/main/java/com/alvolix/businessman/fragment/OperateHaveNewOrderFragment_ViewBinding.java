/*
 * Butterknife binding that fills the fragment's three view fields from the inflated layout and
 * clears them again on unbind.
 */
package com.alvolix.businessman.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperateHaveNewOrderFragment_ViewBinding implements Unbinder {
    private OperateHaveNewOrderFragment target;

    public OperateHaveNewOrderFragment_ViewBinding(OperateHaveNewOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that message.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OperateHaveNewOrderFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the target reference before clearing its fields, so this binding no longer holds
        // the fragment.
        this.target = null;

        target.mRecyclerview = null;
        target.mStateLayout = null;
        target.mRefreshLayout = null;
    }
}
