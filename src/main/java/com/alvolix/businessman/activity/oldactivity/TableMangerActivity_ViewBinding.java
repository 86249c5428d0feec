/*
 * Connects TableMangerActivity's recycler and refresh-layout fields to the views found by id, and
 * clears them again on unbind.
 */
package com.alvolix.businessman.activity.oldactivity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TableMangerActivity_ViewBinding implements Unbinder {
  private TableMangerActivity target;

  @UiThread
  public TableMangerActivity_ViewBinding(TableMangerActivity target) {
    // Without an explicit source view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableMangerActivity_ViewBinding(TableMangerActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type; the quoted name identifies the field in
    // that error.
    target.tableRecycler = Utils.findRequiredViewAsType(source, R.id.table_recycler, "field 'tableRecycler'", RecyclerView.class);
    target.tableSpring = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'tableSpring'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    TableMangerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableRecycler = null;
    target.tableSpring = null;
  }
}
