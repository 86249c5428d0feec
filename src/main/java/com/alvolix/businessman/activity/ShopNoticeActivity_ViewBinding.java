/*
 * Connects ShopNoticeActivity's notice text field and submit button, and sends button taps to its
 * no-argument onViewClicked(). unbind() clears both fields and the button's listener, and it can
 * run only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class ShopNoticeActivity_ViewBinding implements Unbinder {
  private ShopNoticeActivity target;

  /**
   * Keeps the submit button so unbind() can detach its listener after the activity's field has
   * been nulled.
   */
  private View view2131297160;

  public ShopNoticeActivity_ViewBinding(ShopNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopNoticeActivity_ViewBinding(final ShopNoticeActivity target, View source) {
    this.target = target;

    View view;
    // The text field is bound only as a field and gets no click listener; a missing id makes this
    // lookup throw.
    target.mEtNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'mEtNotice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The call takes no view argument because the activity's handler is declared without one
        // and serves only this button.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopNoticeActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNotice = null;
    target.mSbtSubmit = null;

    // Removing the listener releases the captured activity reference held by the button.
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
  }
}
