/*
 * Butter Knife binder for MerchandiseListFragment. The constructor finds the recycler view, state
 * layout and refresh layout in the inflated view and assigns them to the fragment's fields,
 * failing if any is missing or has the wrong type. unbind clears those fields.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchandiseListFragment_ViewBinding implements Unbinder {
  private MerchandiseListFragment target;

  public MerchandiseListFragment_ViewBinding(MerchandiseListFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchandiseListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
  }
}
