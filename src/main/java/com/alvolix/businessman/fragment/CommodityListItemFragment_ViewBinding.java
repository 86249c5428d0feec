/*
 * Fills the fragment's bound fields with views found under the given root and wires the two header
 * buttons to its onClick. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. The two button views are also kept here so unbind can detach their
 * listeners later. Clicks pass through DebouncingOnClickListener before reaching target.onClick.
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

public class CommodityListItemFragment_ViewBinding implements Unbinder {
  private CommodityListItemFragment target;

  private View view2131297142;

  private View view2131297141;

  public CommodityListItemFragment_ViewBinding(final CommodityListItemFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, and the quoted
    // text names the field in the message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvHeadView = Utils.findRequiredViewAsType(source, R.id.tv_headView, "field 'mTvHeadView'", TextView.class);
    target.mLyHeadView = Utils.findRequiredViewAsType(source, R.id.ly_headView, "field 'mLyHeadView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sbt_headView_Confirm, "field 'mSbtHeadViewConfirm' and method 'onClick'");
    target.mSbtHeadViewConfirm = Utils.castView(view, R.id.sbt_headView_Confirm, "field 'mSbtHeadViewConfirm'", SuperButton.class);
    // The confirm button is kept so unbind can remove its listener.
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_headView_Cancel, "field 'mSbtHeadViewCancel' and method 'onClick'");
    target.mSbtHeadViewCancel = Utils.castView(view, R.id.sbt_headView_Cancel, "field 'mSbtHeadViewCancel'", SuperButton.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityListItemFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mTvHeadView = null;
    target.mLyHeadView = null;
    target.mSbtHeadViewConfirm = null;
    target.mSbtHeadViewCancel = null;

    // Removing the listeners stops the buttons from calling back into the fragment after unbind.
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
  }
}
