/*
 * ButterKnife view binder for CommodityAnalyzeFragment. The constructor finds each bound view by
 * id in source and assigns it to the fragment's field, throwing if a view is missing or has the
 * wrong type. The commodity selector also gets a debouncing click listener that forwards to
 * target.onClick. unbind reverses this by clearing the fields and the listener, and can run only
 * once.
 */
package com.alvolix.businessman.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.widget.tablayout.SegmentTabLayout;

import lecho.lib.hellocharts.view.LineChartView;

public class CommodityAnalyzeFragment_ViewBinding implements Unbinder {
  private CommodityAnalyzeFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View stvChocieCommodityView;

  public CommodityAnalyzeFragment_ViewBinding(final CommodityAnalyzeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stv_chocieCommodity, "field 'mStvChocieCommodity' and method 'onClick'");
    target.mStvChocieCommodity = Utils.castView(view, R.id.stv_chocieCommodity, "field 'mStvChocieCommodity'", SuperTextView.class);
    stvChocieCommodityView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChartView.class);
    target.mLyHead = Utils.findRequiredViewAsType(source, R.id.ly_head, "field 'mLyHead'", LinearLayout.class);
    target.mLayHeader = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'mLayHeader'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SegmentTabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommodityAnalyzeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvChocieCommodity = null;
    target.mChart = null;
    target.mLyHead = null;
    target.mLayHeader = null;
    target.mToolbar = null;
    target.mStl = null;
    target.mAppbar = null;
    target.mViewpaer = null;

    // Detaches the listener so the selector view no longer refers back to the fragment.
    stvChocieCommodityView.setOnClickListener(null);
    stvChocieCommodityView = null;
  }
}
