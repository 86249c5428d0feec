package com.alvolix.businessman.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.ClearEditText;
import com.alvolix.businessman.view.PasswordEditText;

/**
 * Connects the login fragment's fields to views in the source layout by id, casting each to its
 * declared type and failing when one is missing. Taps on the forgot-password text and the commit
 * button are routed through debouncing listeners to onViewClicked. The two clickable views are
 * kept so unbind can detach their listeners; unbind nulls every bound field, and a second call
 * throws IllegalStateException.
 */
public class LoginByAccountFragment_ViewBinding implements Unbinder {
  private LoginByAccountFragment target;

  private View stvForgetPasswordView;

  private View btnLoginCommitView;

  @UiThread
  public LoginByAccountFragment_ViewBinding(final LoginByAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch surfaces at bind time.
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", ClearEditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", PasswordEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stv_forgetPassword, "field 'mStvForgetPassword' and method 'onViewClicked'");
    target.mStvForgetPassword = Utils.castView(view, R.id.stv_forgetPassword, "field 'mStvForgetPassword'", AppCompatTextView.class);
    // Kept so unbind can clear this listener later.
    stvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same local is reused for the commit button.
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mBtnLoginCommit' and method 'onViewClicked'");
    target.mBtnLoginCommit = Utils.castView(view, R.id.btn_login_commit, "field 'mBtnLoginCommit'", AppCompatButton.class);
    btnLoginCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLyLoginBody = Utils.findRequiredViewAsType(source, R.id.ly_login_body, "field 'mLyLoginBody'", LinearLayout.class);
    target.mVLoginBlank = Utils.findRequiredView(source, R.id.v_login_blank, "field 'mVLoginBlank'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByAccountFragment target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mStvForgetPassword = null;
    target.mBtnLoginCommit = null;
    target.mLyLoginBody = null;
    target.mVLoginBlank = null;

    // Removing the listeners releases the anonymous classes that captured the fragment.
    stvForgetPasswordView.setOnClickListener(null);
    stvForgetPasswordView = null;
    btnLoginCommitView.setOnClickListener(null);
    btnLoginCommitView = null;
  }
}
