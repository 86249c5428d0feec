/*
 * Binds the three SuperTextView fields of the settled-list activity by view id and clears them
 * again on unbind.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CheckUpBillSettledmentDetailListActivity_ViewBinding implements Unbinder {
  private CheckUpBillSettledmentDetailListActivity target;

  public CheckUpBillSettledmentDetailListActivity_ViewBinding(
      CheckUpBillSettledmentDetailListActivity target) {
    // Without an explicit source view, lookups start from the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckUpBillSettledmentDetailListActivity_ViewBinding(
      CheckUpBillSettledmentDetailListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a SuperTextView. The
    // quoted field name appears in that error.
    target.mStvHead = Utils.findRequiredViewAsType(source, R.id.stv_head, "field 'mStvHead'", SuperTextView.class);
    target.mStvBottomLeft = Utils.findRequiredViewAsType(source, R.id.stv_bottom_left, "field 'mStvBottomLeft'", SuperTextView.class);
    target.mStvBottomRight = Utils.findRequiredViewAsType(source, R.id.stv_bottom_right, "field 'mStvBottomRight'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    CheckUpBillSettledmentDetailListActivity target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvHead = null;
    target.mStvBottomLeft = null;
    target.mStvBottomRight = null;
  }
}
