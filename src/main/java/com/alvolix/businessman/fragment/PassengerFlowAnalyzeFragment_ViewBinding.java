/*
 * Connects the passenger-flow fragment to its layout. The constructor looks up eleven views by id,
 * assigns them to the fragment's fields and attaches a click listener to the explanation label
 * that forwards to the fragment's onClick. unbind reverses all of it and may run only once.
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

public class PassengerFlowAnalyzeFragment_ViewBinding implements Unbinder {
  private PassengerFlowAnalyzeFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's field has
   * been nulled.
   */
  private View stvExplanationView;

  public PassengerFlowAnalyzeFragment_ViewBinding(final PassengerFlowAnalyzeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SegmentTabLayout.class);
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
    target.mStvNumberOfGuests = Utils.findRequiredViewAsType(source, R.id.stv_numberOfGuests, "field 'mStvNumberOfGuests'", SuperTextView.class);
    target.mStvNumberOfOrders = Utils.findRequiredViewAsType(source, R.id.stv_numberOfOrders, "field 'mStvNumberOfOrders'", SuperTextView.class);
    target.mStvNumberOfPayers = Utils.findRequiredViewAsType(source, R.id.stv_numberOfPayers, "field 'mStvNumberOfPayers'", SuperTextView.class);
    target.mStvNumberOfGuestsProportion = Utils.findRequiredViewAsType(source, R.id.stv_numberOfGuestsProportion, "field 'mStvNumberOfGuestsProportion'", SuperTextView.class);
    target.mStvNumberOfOrdersProportion = Utils.findRequiredViewAsType(source, R.id.stv_numberOfOrdersProportion, "field 'mStvNumberOfOrdersProportion'", SuperTextView.class);
    target.mStvNumberOfPayersProportion = Utils.findRequiredViewAsType(source, R.id.stv_numberOfPayersProportion, "field 'mStvNumberOfPayersProportion'", SuperTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLyHead = Utils.findRequiredViewAsType(source, R.id.ly_head, "field 'mLyHead'", LinearLayout.class);
    // The lookup and the cast are separate steps because this view is both a field and a click
    // source; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.stv_explanation, "field 'mStvExplanation' and method 'onClick'");
    target.mStvExplanation = Utils.castView(view, R.id.stv_explanation, "field 'mStvExplanation'", SuperTextView.class);
    stvExplanationView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final constructor parameter, not this.target, so it would keep
        // calling the fragment after unbind if it were not removed below.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PassengerFlowAnalyzeFragment target = this.target;
    // Guards against a double unbind: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStl = null;
    target.mViewpaer = null;
    target.mStvNumberOfGuests = null;
    target.mStvNumberOfOrders = null;
    target.mStvNumberOfPayers = null;
    target.mStvNumberOfGuestsProportion = null;
    target.mStvNumberOfOrdersProportion = null;
    target.mStvNumberOfPayersProportion = null;
    target.mRefreshLayout = null;
    target.mLyHead = null;
    target.mStvExplanation = null;

    // Removing the listener drops the anonymous class's hold on the fragment through the view.
    stvExplanationView.setOnClickListener(null);
    stvExplanationView = null;
  }
}
