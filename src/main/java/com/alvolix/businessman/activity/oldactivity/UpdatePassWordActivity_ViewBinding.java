/*
 * Connects UpdatePassWordActivity's view fields to the layout by ID through ButterKnife's Utils
 * and routes clicks on the two text buttons to its onClick. The one-argument constructor searches
 * the window's decor view; the two-argument one does the lookups, which must finish before the
 * activity uses the fields. unbind reverses this by nulling the fields and removing the click
 * listeners.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class UpdatePassWordActivity_ViewBinding implements Unbinder {
  private UpdatePassWordActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewVerifyPhoneCodeTxt;

  private View viewVerifyPhoneNextTxt;

  public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePassWordActivity_ViewBinding(final UpdatePassWordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the ID is missing from the
    // layout or the view has the wrong type.
    target.verifyPhoneClearEdit = Utils.findRequiredViewAsType(source, R.id.verify_phone_clearEdit, "field 'verifyPhoneClearEdit'", EditText.class);
    target.activityRegisterPhone = Utils.findRequiredViewAsType(source, R.id.activity_register_phone, "field 'activityRegisterPhone'", LinearLayout.class);
    target.verifyPhoneCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_phone_code_edit, "field 'verifyPhoneCodeEdit'", EditText.class);
    target.verifyPassClearEdit = Utils.findRequiredViewAsType(source, R.id.verify_pass_clearEdit, "field 'verifyPassClearEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_phone_code_txt, "field 'verifyPhoneCodeTxt' and method 'onClick'");
    target.verifyPhoneCodeTxt = Utils.castView(view, R.id.verify_phone_code_txt, "field 'verifyPhoneCodeTxt'", TextView.class);
    viewVerifyPhoneCodeTxt = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to onClick
    // so its ID selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_phone_next_txt, "field 'verifyPhoneNextTxt' and method 'onClick'");
    target.verifyPhoneNextTxt = Utils.castView(view, R.id.verify_phone_next_txt, "field 'verifyPhoneNextTxt'", TextView.class);
    viewVerifyPhoneNextTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePassWordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyPhoneClearEdit = null;
    target.activityRegisterPhone = null;
    target.verifyPhoneCodeEdit = null;
    target.verifyPassClearEdit = null;
    target.verifyPhoneCodeTxt = null;
    target.verifyPhoneNextTxt = null;

    viewVerifyPhoneCodeTxt.setOnClickListener(null);
    viewVerifyPhoneCodeTxt = null;
    viewVerifyPhoneNextTxt.setOnClickListener(null);
    viewVerifyPhoneNextTxt = null;
  }
}
