/*
 * Binds LoginAuActivity's views for the ButterKnife Unbinder contract. The two-argument
 * constructor looks up each id in source, casts it, and stores it in the activity's field, failing
 * with a message naming the field if a view is missing or has the wrong type. The two clickable
 * views get debouncing listeners that forward to onViewClicked. unbind reverses this: it nulls
 * every bound field, detaches both listeners, and throws if called a second time.
 */
package com.alvolix.businessman.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.ClearEditText;
import com.alvolix.businessman.view.PasswordEditText;
import com.alvolix.businessman.view.lautitle.TitleBar;

public class LoginAuActivity_ViewBinding implements Unbinder {
  private LoginAuActivity target;

  private View view2131297093;
  private View view2131296335;

  @UiThread
  public LoginAuActivity_ViewBinding(LoginAuActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAuActivity_ViewBinding(final LoginAuActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    target.mIvLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mIvLoginLogo'", ImageView.class);
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", ClearEditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_byphone, "field 'mTvLoginByphone' and method 'onViewClicked'");
    target.mTvLoginByphone = Utils.castView(view, R.id.tv_login_byphone, "field 'mTvLoginByphone'", AppCompatTextView.class);
    // Kept so unbind can clear this view's click listener later; the same holds for view2131296335
    // below.
    view2131297093 = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap on commit does not send two token requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mBtnLoginCommit' and method 'onViewClicked'");
    target.mBtnLoginCommit = Utils.castView(view, R.id.btn_login_commit, "field 'mBtnLoginCommit'", AppCompatButton.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyLoginBody = Utils.findRequiredViewAsType(source, R.id.ly_login_body, "field 'mLyLoginBody'", LinearLayout.class);
    target.mVLoginBlank = Utils.findRequiredView(source, R.id.v_login_blank, "field 'mVLoginBlank'");
    target.mLlLoginOther = Utils.findRequiredViewAsType(source, R.id.ll_login_other, "field 'mLlLoginOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAuActivity target = this.target;
    // target is cleared on the first call, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvLoginLogo = null;
    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mTvLoginByphone = null;
    target.mBtnLoginCommit = null;
    target.mLyLoginBody = null;
    target.mVLoginBlank = null;
    target.mLlLoginOther = null;

    // Listeners are detached so the views no longer reach the activity through these anonymous
    // classes.
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
