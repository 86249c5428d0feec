/*
 * Binds the business-hours setting screen's list, add control, submit button and root layout into
 * the activity's fields. Clicks on both the add control and the submit button go to one
 * onViewClicked method, which must tell them apart by view id. Lookups happen once in the
 * constructor and fail fast on a missing or mistyped view. unbind reverses them and can run only
 * once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class BusinessHoursTimeSettingActivity_ViewBinding implements Unbinder {
  private BusinessHoursTimeSettingActivity target;

  /**
   * Both saved views let unbind remove the listeners after the activity's own fields have been
   * cleared.
   */
  private View stvAddView;

  private View sbtSubmitView;

  public BusinessHoursTimeSettingActivity_ViewBinding(BusinessHoursTimeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessHoursTimeSettingActivity_ViewBinding(
      final BusinessHoursTimeSettingActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stv_add, "field 'mStvAdd' and method 'onViewClicked'");
    target.mStvAdd = Utils.castView(view, R.id.stv_add, "field 'mStvAdd'", SuperTextView.class);
    stvAddView = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so a quick
    // double tap on add calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    sbtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityClerkInfo = Utils.findRequiredViewAsType(source, R.id.activity_clerk_info, "field 'mActivityClerkInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessHoursTimeSettingActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStvAdd = null;
    target.mSbtSubmit = null;
    target.mActivityClerkInfo = null;

    stvAddView.setOnClickListener(null);
    stvAddView = null;
    sbtSubmitView.setOnClickListener(null);
    sbtSubmitView = null;
  }
}
