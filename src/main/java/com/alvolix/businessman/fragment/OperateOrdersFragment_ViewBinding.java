/*
 * Binds three views from a fragment's root view into the fragment's fields and later clears them.
 * The constructor looks up each id and casts it, so a missing view or a wrong type fails at bind
 * time rather than at first use. unbind nulls the same fields and may run only once.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;

public class OperateOrdersFragment_ViewBinding implements Unbinder {
  private OperateOrdersFragment target;

  public OperateOrdersFragment_ViewBinding(OperateOrdersFragment target, View source) {
    this.target = target;

    target.mSlidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'mSlidingtablayout'", CommonTabLayout.class);
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
    target.mStvTitle = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'mStvTitle'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    OperateOrdersFragment target = this.target;
    // A second call finds target already null and throws, so whoever owns this binder must call
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingtablayout = null;
    target.mViewpaer = null;
    target.mStvTitle = null;
  }
}
