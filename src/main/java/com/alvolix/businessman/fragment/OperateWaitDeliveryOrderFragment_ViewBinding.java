/*
 * Finds the fragment's recycler view, state layout and refresh layout by id in the given root view
 * and assigns them to its fields. unbind clears those fields and the stored target, so calling
 * unbind a second time throws IllegalStateException.
 */
package com.alvolix.businessman.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperateWaitDeliveryOrderFragment_ViewBinding implements Unbinder {
  private OperateWaitDeliveryOrderFragment target;

  @UiThread
  public OperateWaitDeliveryOrderFragment_ViewBinding(OperateWaitDeliveryOrderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, and the quoted field name is used in that error message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OperateWaitDeliveryOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
  }
}
