/*
 * Binds the fragment's annotated views by id and routes the two header buttons to its onClick,
 * then undoes all of it in unbind. The constructor fills the fragment's fields and keeps the
 * button views so that unbind can remove their listeners; unbind may run only once.
 */
package com.alvolix.businessman.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityListItemNewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private CommodityListItemNewFragment target;

  private View sbtHeadViewConfirmView;
  private View sbtHeadViewCancelView;

  public CommodityListItemNewFragment_ViewBinding(final CommodityListItemNewFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if its view id is missing from the
    // layout.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvHeadView = Utils.findRequiredViewAsType(source, R.id.tv_headView, "field 'mTvHeadView'", TextView.class);
    target.mLyHeadView = Utils.findRequiredViewAsType(source, R.id.ly_headView, "field 'mLyHeadView'", LinearLayout.class);
    // Both header buttons are kept in fields and share the fragment's single onClick, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.sbt_headView_Confirm, "field 'mSbtHeadViewConfirm' and method 'onClick'");
    target.mSbtHeadViewConfirm = Utils.castView(view, R.id.sbt_headView_Confirm, "field 'mSbtHeadViewConfirm'", SuperButton.class);
    sbtHeadViewConfirmView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it has re-enabled
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_headView_Cancel, "field 'mSbtHeadViewCancel' and method 'onClick'");
    target.mSbtHeadViewCancel = Utils.castView(view, R.id.sbt_headView_Cancel, "field 'mSbtHeadViewCancel'", SuperButton.class);
    sbtHeadViewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityListItemNewFragment target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the fragment no longer holds its views after they are destroyed.
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mTvHeadView = null;
    target.mLyHeadView = null;
    target.mSbtHeadViewConfirm = null;
    target.mSbtHeadViewCancel = null;

    // Listeners are removed so the buttons no longer hold the fragment.
    sbtHeadViewConfirmView.setOnClickListener(null);
    sbtHeadViewConfirmView = null;
    sbtHeadViewCancelView.setOnClickListener(null);
    sbtHeadViewCancelView = null;
  }
}
