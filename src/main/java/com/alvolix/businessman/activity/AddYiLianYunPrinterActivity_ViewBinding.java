/*
 * Connects AddYiLianYunPrinterActivity's view fields to its layout. The constructor finds each
 * required view by id under the source view and casts it to the field's type. It also gives the
 * number field and the submit button a click listener that passes the clicked view to
 * onViewClicked. unbind clears the fields and both listeners; calling it twice throws
 * IllegalStateException.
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

public class AddYiLianYunPrinterActivity_ViewBinding implements Unbinder {
  private AddYiLianYunPrinterActivity target;

  /**
   * Kept, like the next field, only so unbind can remove the click listener from that view.
   */
  private View view2131296472;

  private View view2131296819;

  @UiThread
  public AddYiLianYunPrinterActivity_ViewBinding(AddYiLianYunPrinterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYiLianYunPrinterActivity_ViewBinding(final AddYiLianYunPrinterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_printerNumber, "field 'mEtPrinterNumber' and method 'onViewClicked'");
    target.mEtPrinterNumber = Utils.castView(view, R.id.et_printerNumber, "field 'mEtPrinterNumber'", EditText.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity tell the number field from the submit button by id.
        target.onViewClicked(p0);
      }
    });
    target.mEtPrinterSecretCode = Utils.findRequiredViewAsType(source, R.id.et_printerSecretCode, "field 'mEtPrinterSecretCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddYiLianYunPrinterActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtPrinterNumber = null;
    target.mEtPrinterSecretCode = null;
    target.mSbtSubmit = null;

    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
