/*
 * Finds the four views of MerchandiseListByTypeActivity by id under a root view, stores them in
 * the activity's fields, and clears those fields again on unbind.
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

public class MerchandiseListByTypeActivity_ViewBinding implements Unbinder {
  private MerchandiseListByTypeActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public MerchandiseListByTypeActivity_ViewBinding(MerchandiseListByTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchandiseListByTypeActivity_ViewBinding(MerchandiseListByTypeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view has the id or the view has another type, and the
    // quoted field name appears in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchandiseListByTypeActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
  }
}
