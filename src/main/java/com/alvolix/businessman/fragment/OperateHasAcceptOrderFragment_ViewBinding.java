/*
 * A ButterKnife binding that fills the fragment's list, state and refresh-layout fields by id from
 * the inflated view, and sets them back to null in unbind.
 */
package com.alvolix.businessman.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperateHasAcceptOrderFragment_ViewBinding implements Unbinder {
  private OperateHasAcceptOrderFragment target;

  public OperateHasAcceptOrderFragment_ViewBinding(OperateHasAcceptOrderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout and
    // these fields must stay in step.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OperateHasAcceptOrderFragment target = this.target;
    // A second unbind fails at once, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
  }
}
