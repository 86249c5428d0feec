/*
 * Binds the list fragment's RecyclerView, StateLayout and refresh layout by id when constructed,
 * and nulls them in unbind, which throws if it runs a second time.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LauCommonListFragment_ViewBinding implements Unbinder {
  private LauCommonListFragment target;

  public LauCommonListFragment_ViewBinding(LauCommonListFragment target, View source) {
    this.target = target;

    // Each id must exist in the layout with a matching view type, or binding fails.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LauCommonListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStatelayout = null;
    target.mRefreshLayout = null;
  }
}
