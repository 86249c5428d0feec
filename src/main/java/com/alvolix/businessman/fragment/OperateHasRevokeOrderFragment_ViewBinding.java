/*
 * Binds the fragment's recycler view, state layout and refresh layout from an inflated view, and
 * clears them again on unbind. The constructor fills the fields on the target; unbind drops both
 * the target reference and those fields, and a second unbind throws because the target is already
 * null.
 */
package com.alvolix.businessman.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperateHasRevokeOrderFragment_ViewBinding implements Unbinder {
  private OperateHasRevokeOrderFragment target;

  @UiThread
  public OperateHasRevokeOrderFragment_ViewBinding(OperateHasRevokeOrderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateHasRevokeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
  }
}
