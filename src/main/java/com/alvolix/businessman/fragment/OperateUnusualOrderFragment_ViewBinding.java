/*
 * Binds the fragment's three view fields from its inflated layout and clears them again on unbind.
 */
package com.alvolix.businessman.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperateUnusualOrderFragment_ViewBinding implements Unbinder {
  private OperateUnusualOrderFragment target;

  public OperateUnusualOrderFragment_ViewBinding(OperateUnusualOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or has the wrong type, so the
    // layout must contain all three ids.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OperateUnusualOrderFragment target = this.target;
    // unbind may run once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
  }
}
