/*
 * Connects PrintServingsSettingActivity to its layout. It fills the five radio button fields, the
 * radio group field and the submit button field by id, and routes submit clicks to the activity's
 * no-argument onClick. unbind clears those fields and the listener, and may be called only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.RadioButton;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class PrintServingsSettingActivity_ViewBinding implements Unbinder {
  private PrintServingsSettingActivity target;

  private View sbtSubmitView;

  public PrintServingsSettingActivity_ViewBinding(PrintServingsSettingActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PrintServingsSettingActivity_ViewBinding(PrintServingsSettingActivity target, View source
      ) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type, rather
    // than leaving a null field for initView to use.
    target.mRdbOne = Utils.findRequiredViewAsType(source, R.id.rdb_one, "field 'mRdbOne'", RadioButton.class);
    target.mRdbTwo = Utils.findRequiredViewAsType(source, R.id.rdb_two, "field 'mRdbTwo'", RadioButton.class);
    target.mRdbThree = Utils.findRequiredViewAsType(source, R.id.rdb_three, "field 'mRdbThree'", RadioButton.class);
    target.mRdbFour = Utils.findRequiredViewAsType(source, R.id.rdb_four, "field 'mRdbFour'", RadioButton.class);
    target.mRdbFive = Utils.findRequiredViewAsType(source, R.id.rdb_five, "field 'mRdbFive'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    sbtSubmitView = view;
    // Only the submit button gets a listener here; radio changes are handled by the group listener
    // that the activity sets up itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrintServingsSettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdbOne = null;
    target.mRdbTwo = null;
    target.mRdbThree = null;
    target.mRdbFour = null;
    target.mRdbFive = null;
    target.mRadiogroup = null;
    target.mSbtSubmit = null;

    // Removing the listener drops its captured reference to the activity.
    sbtSubmitView.setOnClickListener(null);
    sbtSubmitView = null;
  }
}
