/*
 * Assigns HistoryMarketingActivitiesActivity's tab layout and view pager from a root view, and
 * clears them on unbind. The one-argument constructor searches the window's decor view. unbind can
 * run once only: a second call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;

public class HistoryMarketingActivitiesActivity_ViewBinding implements Unbinder {
  private HistoryMarketingActivitiesActivity target;

  public HistoryMarketingActivitiesActivity_ViewBinding(HistoryMarketingActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryMarketingActivitiesActivity_ViewBinding(HistoryMarketingActivitiesActivity target,
      View source) {
    this.target = target;

    // Both lookups are required and type-checked, so a missing or mismatched view fails binding.
    target.mSlidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'mSlidingtablayout'", SlidingTabLayout.class);
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryMarketingActivitiesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.mSlidingtablayout = null;
    target.mViewpaer = null;
  }
}
