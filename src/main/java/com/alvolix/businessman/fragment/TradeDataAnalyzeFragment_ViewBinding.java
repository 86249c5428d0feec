/*
 * Connects TradeDataAnalyzeFragment to its layout. Each bound field is looked up by id in the
 * source view and cast to its declared type, and taps on the explanation row are forwarded to
 * onClick. unbind clears the same fields and the click listener, and it may run only once.
 */
package com.alvolix.businessman.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.widget.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeDataAnalyzeFragment_ViewBinding implements Unbinder {
  private TradeDataAnalyzeFragment target;

  private View view7f090457;

  public TradeDataAnalyzeFragment_ViewBinding(final TradeDataAnalyzeFragment target, View source) {
    this.target = target;

    View view;
    // The explanation row is looked up once and used both for the field and as the click target;
    // findRequiredView fails when the id is absent.
    view = Utils.findRequiredView(source, R.id.stv_explanation, "field 'mStvExplanation' and method 'onClick'");
    target.mStvExplanation = Utils.castView(view, R.id.stv_explanation, "field 'mStvExplanation'", SuperTextView.class);
    // Kept so that unbind can detach the listener after the target reference is gone.
    view7f090457 = view;
    // DebouncingOnClickListener ignores further clicks posted in the same frame, so a burst of
    // taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.mStvEffectiveAbout = Utils.findRequiredViewAsType(source, R.id.stv_effectiveAbout, "field 'mStvEffectiveAbout'", SuperTextView.class);
    target.mStvInvalidAbout = Utils.findRequiredViewAsType(source, R.id.stv_invalidAbout, "field 'mStvInvalidAbout'", SuperTextView.class);
    target.mLyHead = Utils.findRequiredViewAsType(source, R.id.ly_head, "field 'mLyHead'", LinearLayout.class);
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SegmentTabLayout.class);
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TradeDataAnalyzeFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvExplanation = null;
    target.mStvEffectiveAbout = null;
    target.mStvInvalidAbout = null;
    target.mLyHead = null;
    target.mStl = null;
    target.mViewpaer = null;
    target.mRefreshLayout = null;

    // Removing the listener stops the row from holding the anonymous listener, which refers to the
    // fragment.
    view7f090457.setOnClickListener(null);
    view7f090457 = null;
  }
}
