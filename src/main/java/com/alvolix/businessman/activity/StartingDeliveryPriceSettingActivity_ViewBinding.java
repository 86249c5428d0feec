/*
 * Binds the delivery price screen's four views into its fields and routes clicks on et_input and
 * sbt_submit to the activity's onClick. Both clicks go through ButterKnife's
 * DebouncingOnClickListener. The two clickable views are kept in fields so unbind can remove their
 * listeners. unbind also nulls the activity's fields.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class StartingDeliveryPriceSettingActivity_ViewBinding implements Unbinder {
  private StartingDeliveryPriceSettingActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewEtInput;

  private View viewSbtSubmit;

  public StartingDeliveryPriceSettingActivity_ViewBinding(StartingDeliveryPriceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartingDeliveryPriceSettingActivity_ViewBinding(final StartingDeliveryPriceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvInputTypeName = Utils.findRequiredViewAsType(source, R.id.tv_inputTypeName, "field 'mTvInputTypeName'", TextView.class);
    // The view is looked up once and then cast, because it serves both as the field value and as
    // the place the listener is attached. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'mEtInput' and method 'onClick'");
    target.mEtInput = Utils.castView(view, R.id.et_input, "field 'mEtInput'", TextView.class);
    viewEtInput = view;
    // Debounced, so a quick double tap reaches onClick once rather than opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    viewSbtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartingDeliveryPriceSettingActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInputTypeName = null;
    target.mEtInput = null;
    target.mTvUnit = null;
    target.mSbtSubmit = null;

    // Removing the listeners drops their references to the activity before the saved views are
    // released.
    viewEtInput.setOnClickListener(null);
    viewEtInput = null;
    viewSbtSubmit.setOnClickListener(null);
    viewSbtSubmit = null;
  }
}
