/*
 * Connects the views in the verify-phone layout to the activity's fields and sends taps on the
 * countdown and commit views to onViewClicked. The constructor looks up each view, fails if a
 * required one is missing or has the wrong type, and attaches click listeners. unbind reverses
 * this and may run only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.CountdownView;
import com.alvolix.businessman.view.RegexEditText;
import com.alvolix.businessman.view.lautitle.TitleBar;

public class VerifyPhoneNumberAvtivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private VerifyPhoneNumberAvtivity target;

  private View cvPhoneCerifyCountdownView;

  private View btnCommitView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public VerifyPhoneNumberAvtivity_ViewBinding(VerifyPhoneNumberAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneNumberAvtivity_ViewBinding(final VerifyPhoneNumberAvtivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not the expected type, and the
    // message names the field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber'", RegexEditText.class);
    target.mEtPhoneVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_phoneVerifyCode, "field 'mEtPhoneVerifyCode'", EditText.class);
    // Looked up as a plain View first, because the same view is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.cv_phoneCerifyCountdown, "field 'mCvPhoneCerifyCountdown' and method 'onViewClicked'");
    target.mCvPhoneCerifyCountdown = Utils.castView(view, R.id.cv_phoneCerifyCountdown, "field 'mCvPhoneCerifyCountdown'", CountdownView.class);
    cvPhoneCerifyCountdownView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneNumberAvtivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtPhoneNumber = null;
    target.mEtPhoneVerifyCode = null;
    target.mCvPhoneCerifyCountdown = null;
    target.mBtnCommit = null;

    // Removes the listeners so the views no longer hold the anonymous classes that reference the
    // activity.
    cvPhoneCerifyCountdownView.setOnClickListener(null);
    cvPhoneCerifyCountdownView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
