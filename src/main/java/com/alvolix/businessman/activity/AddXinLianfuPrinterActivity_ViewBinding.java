/*
 * Connects AddXinLianfuPrinterActivity's view fields to its layout. The constructor finds each
 * required view by id under the source view, casts it to the field's type, stores it, and routes
 * submit-button clicks to onViewClicked. unbind undoes this once, clearing the fields and the
 * click listener; a second unbind throws.
 */
package com.alvolix.businessman.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class AddXinLianfuPrinterActivity_ViewBinding implements Unbinder {
  private AddXinLianfuPrinterActivity target;

  /**
   * Holds the submit button so unbind can detach its click listener.
   */
  private View view2131296819;

  @UiThread
  public AddXinLianfuPrinterActivity_ViewBinding(AddXinLianfuPrinterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated into its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddXinLianfuPrinterActivity_ViewBinding(final AddXinLianfuPrinterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEtPrinterNumber = Utils.findRequiredViewAsType(source, R.id.et_printerNumber, "field 'mEtPrinterNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    view2131296819 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not send the add request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddXinLianfuPrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtPrinterNumber = null;
    target.mSbtSubmit = null;

    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
