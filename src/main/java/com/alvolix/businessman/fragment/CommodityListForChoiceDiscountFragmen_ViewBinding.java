/*
 * Binds the fragment's views by id once its layout is inflated, and wires the submit button to
 * target.onClick through a debouncing listener. unbind clears each bound field and the click
 * listener; it can run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.alvolix.businessman.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityListForChoiceDiscountFragmen_ViewBinding implements Unbinder {
    private CommodityListForChoiceDiscountFragmen target;

    /**
     * Kept so that unbind can remove the click listener from the submit button.
     */
    private View sbtSubmitView;

    public CommodityListForChoiceDiscountFragmen_ViewBinding(final CommodityListForChoiceDiscountFragmen target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into the message.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'mCbSelectAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
        target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
        sbtSubmitView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so rapid taps
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        final CommodityListForChoiceDiscountFragmen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that belong to the destroyed
        // layout.
        target.mRecyclerview = null;
        target.mStateLayout = null;
        target.mRefreshLayout = null;
        target.mCbSelectAll = null;
        target.mSbtSubmit = null;

        sbtSubmitView.setOnClickListener(null);
        sbtSubmitView = null;
    }
}
