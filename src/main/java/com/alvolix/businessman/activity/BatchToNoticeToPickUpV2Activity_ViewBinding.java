/*
 * Binds the batch pick-up notice screen's views from a root view into the activity's fields. It
 * also wires the confirm button's clicks to the activity's onViewClicked through a debouncing
 * listener. The constructor does every lookup at once and fails if any required id is missing or
 * has the wrong type. unbind then clears each field and the listener, and it may run only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BatchToNoticeToPickUpV2Activity_ViewBinding implements Unbinder {
  private BatchToNoticeToPickUpV2Activity target;

  /**
   * Kept so unbind can detach the click listener from the same view that received it, since the
   * activity's field is nulled first.
   */
  private View sbtConfirmView;

  public BatchToNoticeToPickUpV2Activity_ViewBinding(BatchToNoticeToPickUpV2Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BatchToNoticeToPickUpV2Activity_ViewBinding(final BatchToNoticeToPickUpV2Activity target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'mCbSelectAll'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sbt_confirm, "field 'mSbtConfirm' and method 'onViewClicked'");
    target.mSbtConfirm = Utils.castView(view, R.id.sbt_confirm, "field 'mSbtConfirm'", SuperButton.class);
    sbtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyMultipleOperating = Utils.findRequiredViewAsType(source, R.id.ly_multipleOperating, "field 'mLyMultipleOperating'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_contentFastLib, "field 'mRecyclerview'", RecyclerView.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BatchToNoticeToPickUpV2Activity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mCbSelectAll = null;
    target.mSbtConfirm = null;
    target.mLyMultipleOperating = null;
    target.mRecyclerview = null;
    target.mLyContent = null;

    sbtConfirmView.setOnClickListener(null);
    sbtConfirmView = null;
  }
}
