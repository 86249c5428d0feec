/*
 * Looks up each view bound in AboutMyFragment by id in the inflated layout, checks its type, and
 * assigns it to the fragment's fields; a missing or mistyped view throws. The shop-name and
 * business-status rows also get debouncing click listeners that forward to the fragment's onClick.
 * unbind clears the fields and listeners and may run only once.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AboutMyFragment_ViewBinding implements Unbinder {
  private AboutMyFragment target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View mStvShopNameView;
  private View mStvBusinessStatusView;

  public AboutMyFragment_ViewBinding(final AboutMyFragment target, View source) {
    this.target = target;

    target.mStvTitle = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'mStvTitle'", SuperTextView.class);
    View view;
    // The description string only appears in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.stv_shopName, "field 'mStvShopName' and method 'onClick'");
    target.mStvShopName = Utils.castView(view, R.id.stv_shopName, "field 'mStvShopName'", SuperTextView.class);
    mStvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_businessStatus, "field 'mStvBusinessStatus' and method 'onClick'");
    target.mStvBusinessStatus = Utils.castView(view, R.id.stv_businessStatus, "field 'mStvBusinessStatus'", SuperTextView.class);
    mStvBusinessStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRlvOperateButton = Utils.findRequiredViewAsType(source, R.id.rlv_operateButton, "field 'mRlvOperateButton'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AboutMyFragment target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvTitle = null;
    target.mStvShopName = null;
    target.mStvBusinessStatus = null;
    target.mRlvOperateButton = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    mStvShopNameView.setOnClickListener(null);
    mStvShopNameView = null;
    mStvBusinessStatusView.setOnClickListener(null);
    mStvBusinessStatusView = null;
  }
}
