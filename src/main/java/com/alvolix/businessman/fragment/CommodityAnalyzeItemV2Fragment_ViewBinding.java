/*
 * Binds the two sort-header fields to their views by id and routes taps on both to the fragment's
 * onClick. The list and refresh views come from the base, so only these two are bound here. unbind
 * undoes this and may run only once.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CommodityAnalyzeItemV2Fragment_ViewBinding implements Unbinder {
  private CommodityAnalyzeItemV2Fragment target;

  /**
   * Kept so unbind can detach the amount header's listener; the next field does the same for the
   * count header.
   */
  private View view2131297429;

  private View view2131297430;

  public CommodityAnalyzeItemV2Fragment_ViewBinding(final CommodityAnalyzeItemV2Fragment target,
                                                    View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.stv_salesAmount, "field 'mStvSalesAmount' and method 'onClick'");
    target.mStvSalesAmount = Utils.castView(view, R.id.stv_salesAmount, "field 'mStvSalesAmount'", SuperTextView.class);
    view2131297429 = view;
    // DebouncingOnClickListener drops taps that follow too quickly on another.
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
  }

  @Override
  public void unbind() {
    CommodityAnalyzeItemV2Fragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvSalesAmount = null;
    target.mStvSalesCount = null;


    // Removing the listeners stops the views from keeping a reference to the fragment.
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
