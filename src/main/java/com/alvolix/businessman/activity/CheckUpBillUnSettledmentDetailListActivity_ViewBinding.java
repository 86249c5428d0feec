/*
 * Binds the head and bottom SuperTextView fields of the unsettled-list activity by id and clears
 * them on unbind.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CheckUpBillUnSettledmentDetailListActivity_ViewBinding implements Unbinder {
  private CheckUpBillUnSettledmentDetailListActivity target;

  public CheckUpBillUnSettledmentDetailListActivity_ViewBinding(
      CheckUpBillUnSettledmentDetailListActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckUpBillUnSettledmentDetailListActivity_ViewBinding(
      CheckUpBillUnSettledmentDetailListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SuperTextView. The quoted name goes into
    // that error.
    target.mStvHead = Utils.findRequiredViewAsType(source, R.id.stv_head, "field 'mStvHead'", SuperTextView.class);
    target.mStvBottom = Utils.findRequiredViewAsType(source, R.id.stv_bottom, "field 'mStvBottom'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    CheckUpBillUnSettledmentDetailListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvHead = null;
    target.mStvBottom = null;
  }
}
