/*
 * Binds the fragment's views from an inflated layout and routes their clicks back to it. The
 * constructor looks each view up by id in source, checks its type and stores it in a field of
 * target. The order-type, order-status and date-and-time views also get click listeners that all
 * call target.onViewClicked, so that method can tell them apart only by the view it receives.
 * These three views are also kept in this binding's own fields so that unbind can detach their
 * listeners.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageOrderV4Fragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is how a second unbind call is detected.
     */
    private ManageOrderV4Fragment target;

    private View view7f090481;

    private View view7f09047f;

    private View view7f090449;

    /**
     * Every lookup is required: a missing id or a wrong view type makes Utils throw, and the
     * quoted field text is what its error message names.
     */
    public ManageOrderV4Fragment_ViewBinding(final ManageOrderV4Fragment target, View source) {
        this.target = target;

        View view;
        target.mStvTitle = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'mStvTitle'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.stv_orderType, "field 'mStvOrderType' and method 'onViewClicked'");
        target.mStvOrderType = Utils.castView(view, R.id.stv_orderType, "field 'mStvOrderType'", SuperTextView.class);
        view7f090481 = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_orderStatus, "field 'mStvOrderStatus' and method 'onViewClicked'");
        target.mStvOrderStatus = Utils.castView(view, R.id.stv_orderStatus, "field 'mStvOrderStatus'", SuperTextView.class);
        view7f09047f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_dateAndTime, "field 'mStvDateAndTime' and method 'onViewClicked'");
        target.mStvDateAndTime = Utils.castView(view, R.id.stv_dateAndTime, "field 'mStvDateAndTime'", SuperTextView.class);
        view7f090449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvContentFastLib = Utils.findRequiredViewAsType(source, R.id.rv_contentFastLib, "field 'mRvContentFastLib'", RecyclerView.class);
        target.mSmartLayoutRootFastLib = Utils.findRequiredViewAsType(source, R.id.smartLayout_rootFastLib, "field 'mSmartLayoutRootFastLib'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ManageOrderV4Fragment target = this.target;
        // Clearing target first makes a second call fail here with IllegalStateException instead
        // of running into fields already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvTitle = null;
        target.mStvOrderType = null;
        target.mStvOrderStatus = null;
        target.mStvDateAndTime = null;
        target.mRvContentFastLib = null;
        target.mSmartLayoutRootFastLib = null;

        // Each anonymous listener holds target, so removing them stops the views from keeping the
        // fragment reachable.
        view7f090481.setOnClickListener(null);
        view7f090481 = null;
        view7f09047f.setOnClickListener(null);
        view7f09047f = null;
        view7f090449.setOnClickListener(null);
        view7f090449 = null;
    }
}
