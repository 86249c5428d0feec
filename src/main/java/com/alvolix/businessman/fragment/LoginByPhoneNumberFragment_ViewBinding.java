/*
 * Wires the fragment's annotated fields and its click handler to views found inside the given
 * source view. Each field is looked up by id and cast to its declared type, and the three
 * clickable views get debouncing listeners that all forward to onViewClicked. The clickable views
 * are kept so that unbind can detach their listeners, and unbind nulls the fragment's view fields
 * and throws IllegalStateException if it is called a second time.
 */
package com.alvolix.businessman.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.ClearEditText;
import com.alvolix.businessman.view.CountdownView;

public class LoginByPhoneNumberFragment_ViewBinding implements Unbinder {
  private LoginByPhoneNumberFragment target;

  /**
   * This and the next two fields are held only so that unbind can clear the click listeners.
   */
  private View cvCountdownView;

  private View stvForgetPasswordView;

  private View btnCommitView;

  public LoginByPhoneNumberFragment_ViewBinding(final LoginByPhoneNumberFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber'", ClearEditText.class);
    target.mEtPhoneVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_phoneVerifyCode, "field 'mEtPhoneVerifyCode'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both. The description string names the field and method in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.cv_countdown, "field 'mCvCountdown' and method 'onViewClicked'");
    target.mCvCountdown = Utils.castView(view, R.id.cv_countdown, "field 'mCvCountdown'", CountdownView.class);
    cvCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_forgetPassword, "field 'mStvForgetPassword' and method 'onViewClicked'");
    target.mStvForgetPassword = Utils.castView(view, R.id.stv_forgetPassword, "field 'mStvForgetPassword'", AppCompatTextView.class);
    stvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", AppCompatButton.class);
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
    LoginByPhoneNumberFragment target = this.target;
    // target is nulled right after this check, so any second call fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtPhoneVerifyCode = null;
    target.mCvCountdown = null;
    target.mStvForgetPassword = null;
    target.mBtnCommit = null;

    cvCountdownView.setOnClickListener(null);
    cvCountdownView = null;
    stvForgetPasswordView.setOnClickListener(null);
    stvForgetPasswordView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
