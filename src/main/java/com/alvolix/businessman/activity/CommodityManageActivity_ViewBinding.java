/*
 * Fills CommodityManageActivity's two bound view fields from a view tree, using the window's decor
 * view when no tree is given, and sets them back to null on unbind. A missing view or a view of
 * the wrong type makes the lookup fail with an exception.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;

public class CommodityManageActivity_ViewBinding implements Unbinder {
  private CommodityManageActivity target;

  public CommodityManageActivity_ViewBinding(CommodityManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityManageActivity_ViewBinding(CommodityManageActivity target, View source) {
    this.target = target;

    target.mSlidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'mSlidingtablayout'", SlidingTabLayout.class);
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommodityManageActivity target = this.target;
    // A second unbind call fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingtablayout = null;
    target.mViewpaer = null;
  }
}
