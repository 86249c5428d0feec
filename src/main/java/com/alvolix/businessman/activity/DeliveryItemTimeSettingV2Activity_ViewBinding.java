/*
 * Connects DeliveryItemTimeSettingV2Activity's bound view fields and its onViewClicked handler to
 * views in a layout. The constructor looks up each required view, assigns it to the activity, and
 * gives the add and submit views debouncing listeners that forward to target.onViewClicked. unbind
 * nulls the fields, detaches those two listeners, and refuses to run twice.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class DeliveryItemTimeSettingV2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private DeliveryItemTimeSettingV2Activity target;

  private View stvAddClickView;
  /**
   * Kept so unbind can remove the listeners it attached.
   */
  private View sbtSubmitClickView;

  public DeliveryItemTimeSettingV2Activity_ViewBinding(DeliveryItemTimeSettingV2Activity activity) {
    // The activity's decor view is the root used for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  public DeliveryItemTimeSettingV2Activity_ViewBinding(DeliveryItemTimeSettingV2Activity target,
      View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mStvHead = Utils.findRequiredViewAsType(source, R.id.stv_head, "field 'mStvHead'", SuperTextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    // The add view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.stv_add, "field 'mStvAdd' and method 'onViewClicked'");
    target.mStvAdd = Utils.castView(view, R.id.stv_add, "field 'mStvAdd'", SuperTextView.class);
    stvAddClickView = view;
    // Repeat taps that come before the debounce resets are dropped, so one tap gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyAddButton = Utils.findRequiredViewAsType(source, R.id.ly_addButton, "field 'mLyAddButton'", LinearLayout.class);
    // A missing or mistyped view here throws with the field name in the message.
    target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    sbtSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryItemTimeSettingV2Activity target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mStvHead = null;
    target.mRecyclerview = null;
    target.mStvAdd = null;
    target.mLyAddButton = null;
    target.mStatelayout = null;
    target.mSbtSubmit = null;

    // Both listeners are cleared so the views no longer call into the released activity.
    stvAddClickView.setOnClickListener(null);
    stvAddClickView = null;
    sbtSubmitClickView.setOnClickListener(null);
    sbtSubmitClickView = null;
  }
}
