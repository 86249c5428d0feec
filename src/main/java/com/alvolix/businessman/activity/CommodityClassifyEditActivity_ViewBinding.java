/*
 * Binds the activity's title bar, list, state layout and refresh layout to its fields by view id.
 * Without a root view it searches the window's decor view. findRequiredViewAsType fails when a
 * view is missing or has a different type. unbind sets the fields and target to null, so a second
 * call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityClassifyEditActivity_ViewBinding implements Unbinder {

  private CommodityClassifyEditActivity target;

  public CommodityClassifyEditActivity_ViewBinding(CommodityClassifyEditActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityClassifyEditActivity_ViewBinding(CommodityClassifyEditActivity target,
      View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommodityClassifyEditActivity target = this.target;
    // target is null after the first unbind, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
  }
}
