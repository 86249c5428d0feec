/*
 * Looks up RegisterActivity's views in a source view, fills its annotated fields, and wires three
 * clickable views to onViewClicked. If a view is missing or has the wrong type, the lookup fails
 * with the quoted field description. unbind reverses this by clearing the fields and the click
 * listeners, and it may run only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.CountdownView;
import com.alvolix.businessman.view.PasswordEditText;
import com.alvolix.businessman.view.RegexEditText;
import com.alvolix.businessman.view.lautitle.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null as the already-unbound marker.
   */
  private RegisterActivity target;

  /**
   * References to the three clickable views are kept only so that unbind can detach their
   * listeners.
   */
  private View cvRegisterCountdownView;

  private View tvAgreementView;

  private View btnRegisterCommitView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the source, so every ID is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_registerPhone, "field 'mEtRegisterPhone'", RegexEditText.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.cv_registerCountdown, "field 'mCvRegisterCountdown' and method 'onViewClicked'");
    target.mCvRegisterCountdown = Utils.castView(view, R.id.cv_registerCountdown, "field 'mCvRegisterCountdown'", CountdownView.class);
    cvRegisterCountdownView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked, which switches on the view
    // ID. The agreement text and the commit button are wired the same way below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRegisterEdit1 = Utils.findRequiredViewAsType(source, R.id.ll_register_edit1, "field 'mLlRegisterEdit1'", LinearLayout.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_registerCode, "field 'mEtRegisterCode'", AppCompatEditText.class);
    target.mEtRegisterPassword1 = Utils.findRequiredViewAsType(source, R.id.et_registerPassword1, "field 'mEtRegisterPassword1'", PasswordEditText.class);
    target.mEtRegisterPassword2 = Utils.findRequiredViewAsType(source, R.id.et_registerPassword2, "field 'mEtRegisterPassword2'", PasswordEditText.class);
    target.mCbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'mCbCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registerCommit, "field 'mBtnRegisterCommit' and method 'onViewClicked'");
    target.mBtnRegisterCommit = Utils.castView(view, R.id.btn_registerCommit, "field 'mBtnRegisterCommit'", AppCompatButton.class);
    btnRegisterCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws IllegalStateException because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtRegisterPhone = null;
    target.mCvRegisterCountdown = null;
    target.mLlRegisterEdit1 = null;
    target.mEtRegisterCode = null;
    target.mEtRegisterPassword1 = null;
    target.mEtRegisterPassword2 = null;
    target.mCbCheckbox = null;
    target.mTvAgreement = null;
    target.mBtnRegisterCommit = null;

    // The listeners are removed so these views stop calling into the activity after unbinding.
    cvRegisterCountdownView.setOnClickListener(null);
    cvRegisterCountdownView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnRegisterCommitView.setOnClickListener(null);
    btnRegisterCommitView = null;
  }
}
