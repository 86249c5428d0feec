/*
 * Connects MarketingActivitiesActivity to its layout: each of its three views is looked up by id,
 * cast into the matching activity field, and given a debounced listener that forwards to the
 * activity's single onClick. The constructor does all the binding in one pass, and unbind undoes
 * it, after which the activity fields and the stored views are null.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class MarketingActivitiesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MarketingActivitiesActivity target;

  /**
   * Each view is kept separately from the activity field so unbind can still detach its listener
   * after the field is cleared.
   */
  private View sbtExamineActivityView;

  private View stvSatisfyToReduceView;

  private View stvDiscountView;

  public MarketingActivitiesActivity_ViewBinding(MarketingActivitiesActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the layout
    // must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MarketingActivitiesActivity_ViewBinding(final MarketingActivitiesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.sbt_examineActivity, "field 'mSbtExamineActivity' and method 'onClick'");
    target.mSbtExamineActivity = Utils.castView(view, R.id.sbt_examineActivity, "field 'mSbtExamineActivity'", SuperButton.class);
    sbtExamineActivityView = view;
    // DebouncingOnClickListener filters rapid repeat taps before the activity's own single-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_satisfyToReduce, "field 'mStvSatisfyToReduce' and method 'onClick'");
    target.mStvSatisfyToReduce = Utils.castView(view, R.id.stv_satisfyToReduce, "field 'mStvSatisfyToReduce'", SuperTextView.class);
    stvSatisfyToReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_discount, "field 'mStvDiscount' and method 'onClick'");
    target.mStvDiscount = Utils.castView(view, R.id.stv_discount, "field 'mStvDiscount'", SuperTextView.class);
    stvDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketingActivitiesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbtExamineActivity = null;
    target.mStvSatisfyToReduce = null;
    target.mStvDiscount = null;

    // Listeners are removed so the views no longer hold a reference back to the released activity.
    sbtExamineActivityView.setOnClickListener(null);
    sbtExamineActivityView = null;
    stvSatisfyToReduceView.setOnClickListener(null);
    stvSatisfyToReduceView = null;
    stvDiscountView.setOnClickListener(null);
    stvDiscountView = null;
  }
}
