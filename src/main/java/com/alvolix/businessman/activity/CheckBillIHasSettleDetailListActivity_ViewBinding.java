/*
 * Binds the settled-bill detail screen's title bar, header rows, type row, list, state layout and
 * refresh layout into the activity's fields. The two header rows and the type row get debouncing
 * click listeners. Each calls the activity's onViewClicked with the tapped view, and that method
 * switches on the view's id. The popup's filter buttons are wired inside the activity instead. The
 * constructor fails on any missing or mistyped view, and unbind clears fields and listeners once,
 * throwing if called again.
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

public class CheckBillIHasSettleDetailListActivity_ViewBinding implements Unbinder {
  private CheckBillIHasSettleDetailListActivity target;

  /**
   * The three saved views hold the click listeners set below, so unbind can remove them from
   * exactly those views.
   */
  private View numberOfOrderView;

  private View orderAmountView;

  private View chocieTypeView;

  public CheckBillIHasSettleDetailListActivity_ViewBinding(
      CheckBillIHasSettleDetailListActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CheckBillIHasSettleDetailListActivity_ViewBinding(
      final CheckBillIHasSettleDetailListActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stv_hasSettleNumberOfOrder, "field 'mStvHasSettleNumberOfOrder' and method 'onViewClicked'");
    target.mStvHasSettleNumberOfOrder = Utils.castView(view, R.id.stv_hasSettleNumberOfOrder, "field 'mStvHasSettleNumberOfOrder'", SuperTextView.class);
    numberOfOrderView = view;
    // Debouncing ignores a tap that comes too soon after the previous one, so a fast double tap on
    // a row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_hasSettleOrderAmount, "field 'mStvHasSettleOrderAmount' and method 'onViewClicked'");
    target.mStvHasSettleOrderAmount = Utils.castView(view, R.id.stv_hasSettleOrderAmount, "field 'mStvHasSettleOrderAmount'", SuperTextView.class);
    orderAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_chocieType, "field 'mStvChocieType' and method 'onViewClicked'");
    target.mStvChocieType = Utils.castView(view, R.id.stv_chocieType, "field 'mStvChocieType'", SuperTextView.class);
    chocieTypeView = view;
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
    CheckBillIHasSettleDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.mTitlebar = null;
    target.mStvHasSettleNumberOfOrder = null;
    target.mStvHasSettleOrderAmount = null;
    target.mStvChocieType = null;
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;

    // Listeners are removed after the fields are cleared, through the views saved at bind time.
    numberOfOrderView.setOnClickListener(null);
    numberOfOrderView = null;
    orderAmountView.setOnClickListener(null);
    orderAmountView = null;
    chocieTypeView.setOnClickListener(null);
    chocieTypeView = null;
  }
}
