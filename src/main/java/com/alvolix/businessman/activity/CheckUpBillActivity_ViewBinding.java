/*
 * Connects CheckUpBillActivity's segment tab layout and view pager fields to their layout views by
 * id; unbind nulls both and throws if called a second time.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.widget.tablayout.SegmentTabLayout;

public class CheckUpBillActivity_ViewBinding implements Unbinder {
  private CheckUpBillActivity target;

  public CheckUpBillActivity_ViewBinding(CheckUpBillActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CheckUpBillActivity_ViewBinding(CheckUpBillActivity target, View source) {
    this.target = target;

    // Throws if a required view is missing or has another type.
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SegmentTabLayout.class);
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CheckUpBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStl = null;
    target.mViewpaer = null;
  }
}
