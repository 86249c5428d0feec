/*
 * Wires the fragment to its inflated layout: each annotated field is set from the view with the
 * matching id, and taps on the two sort headers are routed to the fragment's onClick. unbind
 * undoes both and may run only once.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityAnalyzeItemFragment_ViewBinding implements Unbinder {
  private CommodityAnalyzeItemFragment target;

  /**
   * Kept so unbind can detach the amount header's listener after the fragment's fields are
   * cleared; the next field does the same for the count header.
   */
  private View view2131297429;

  private View view2131297430;

  public CommodityAnalyzeItemFragment_ViewBinding(final CommodityAnalyzeItemFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the layout lacks this id; the same view then
    // serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.stv_salesAmount, "field 'mStvSalesAmount' and method 'onClick'");
    target.mStvSalesAmount = Utils.castView(view, R.id.stv_salesAmount, "field 'mStvSalesAmount'", SuperTextView.class);
    view2131297429 = view;
    // DebouncingOnClickListener drops taps that follow too quickly on another, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_salesCount, "field 'mStvSalesCount' and method 'onClick'");
    target.mStvSalesCount = Utils.castView(view, R.id.stv_salesCount, "field 'mStvSalesCount'", SuperTextView.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommodityAnalyzeItemFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvSalesAmount = null;
    target.mStvSalesCount = null;
    target.mRecyclerview = null;
    target.mStatelayout = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
