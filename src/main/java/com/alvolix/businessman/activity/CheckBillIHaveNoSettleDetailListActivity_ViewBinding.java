/*
 * Connects CheckBillIHaveNoSettleDetailListActivity's annotated fields to views in its layout and
 * routes clicks on the order-amount and type-chooser views to onViewClicked. The constructor looks
 * up each required view by id and casts it; unbind clears every field and removes the two click
 * listeners, and may be called only once.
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
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckBillIHaveNoSettleDetailListActivity_ViewBinding implements Unbinder {
  private CheckBillIHaveNoSettleDetailListActivity target;

  private View mStvHasSettleOrderAmountView;
  private View mStvChocieTypeView;

  public CheckBillIHaveNoSettleDetailListActivity_ViewBinding(CheckBillIHaveNoSettleDetailListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CheckBillIHaveNoSettleDetailListActivity_ViewBinding(final CheckBillIHaveNoSettleDetailListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails while binding.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mStvHasSettleNumberOfOrder = Utils.findRequiredViewAsType(source, R.id.stv_hasSettleNumberOfOrder, "field 'mStvHasSettleNumberOfOrder'", SuperTextView.class);
    // The view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.stv_hasSettleOrderAmount, "field 'mStvHasSettleOrderAmount' and method 'onViewClicked'");
    target.mStvHasSettleOrderAmount = Utils.castView(view, R.id.stv_hasSettleOrderAmount, "field 'mStvHasSettleOrderAmount'", SuperTextView.class);
    mStvHasSettleOrderAmountView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so one tap
    // produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_chocieType, "field 'mStvChocieType' and method 'onViewClicked'");
    target.mStvChocieType = Utils.castView(view, R.id.stv_chocieType, "field 'mStvChocieType'", SuperTextView.class);
    mStvChocieTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckBillIHaveNoSettleDetailListActivity target = this.target;
    // The cleared target marks this binding as already unbound; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mStvHasSettleNumberOfOrder = null;
    target.mStvHasSettleOrderAmount = null;
    target.mStvChocieType = null;
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from holding the activity through the inner listener
    // classes.
    mStvHasSettleOrderAmountView.setOnClickListener(null);
    mStvHasSettleOrderAmountView = null;
    mStvChocieTypeView.setOnClickListener(null);
    mStvChocieTypeView = null;
  }
}
