/*
 * Binds the printer screen's two inputs, their container rows and the submit button into
 * AddPrinterActivity by id. A missing or mistyped view makes construction throw. Only submit gets
 * a debouncing listener, which forwards to the activity's onClick. unbind clears the fields and
 * that listener, and a second call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class AddPrinterActivity_ViewBinding implements Unbinder {
  private AddPrinterActivity target;

  /**
   * The submit button is held only so unbind can remove its listener.
   */
  private View submitView;

  public AddPrinterActivity_ViewBinding(AddPrinterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AddPrinterActivity_ViewBinding(final AddPrinterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPrinterNumber = Utils.findRequiredViewAsType(source, R.id.et_printerNumber, "field 'mEtPrinterNumber'", RadiusEditText.class);
    target.mLyPrinterNumber = Utils.findRequiredViewAsType(source, R.id.ly_printerNumber, "field 'mLyPrinterNumber'", LinearLayout.class);
    target.mEtPrinterSecretCode = Utils.findRequiredViewAsType(source, R.id.et_printerSecretCode, "field 'mEtPrinterSecretCode'", RadiusEditText.class);
    target.mLyPrinterSecretCode = Utils.findRequiredViewAsType(source, R.id.ly_printerSecretCode, "field 'mLyPrinterSecretCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPrinterActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrinterNumber = null;
    target.mLyPrinterNumber = null;
    target.mEtPrinterSecretCode = null;
    target.mLyPrinterSecretCode = null;
    target.mSbtSubmit = null;

    // The listener captures target, so it is removed before the reference is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
