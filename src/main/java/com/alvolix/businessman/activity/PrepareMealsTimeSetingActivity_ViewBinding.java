/*
 * Connects PrepareMealsTimeSetingActivity to its layout. It looks up the four views by id, stores
 * them in the activity's fields, and routes clicks on the input field and the submit button to the
 * activity's onClick. unbind reverses this and may be called only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class PrepareMealsTimeSetingActivity_ViewBinding implements Unbinder {
  private PrepareMealsTimeSetingActivity target;

  private View etInputView;

  private View sbtSubmitView;

  public PrepareMealsTimeSetingActivity_ViewBinding(PrepareMealsTimeSetingActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PrepareMealsTimeSetingActivity_ViewBinding(PrepareMealsTimeSetingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvInputTypeName = Utils.findRequiredViewAsType(source, R.id.tv_inputTypeName, "field 'mTvInputTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_input, "field 'mEtInput' and method 'onClick'");
    target.mEtInput = Utils.castView(view, R.id.et_input, "field 'mEtInput'", TextView.class);
    etInputView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap does not open two wheel dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    sbtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrepareMealsTimeSetingActivity target = this.target;
    // Clearing target first makes a second call fail here, instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInputTypeName = null;
    target.mEtInput = null;
    target.mTvUnit = null;
    target.mSbtSubmit = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    etInputView.setOnClickListener(null);
    etInputView = null;
    sbtSubmitView.setOnClickListener(null);
    sbtSubmitView = null;
  }
}
