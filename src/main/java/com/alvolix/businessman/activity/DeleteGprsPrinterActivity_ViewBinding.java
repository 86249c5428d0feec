/*
 * Finds DeleteGprsPrinterActivity's title bar, printer-number text and submit button by id under a
 * root view. It attaches a listener to the submit button that calls onViewClicked, and keeps that
 * button so unbind can remove the listener after nulling the activity's fields.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class DeleteGprsPrinterActivity_ViewBinding implements Unbinder {
  private DeleteGprsPrinterActivity target;

  private View viewSbtSubmit;

  public DeleteGprsPrinterActivity_ViewBinding(DeleteGprsPrinterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteGprsPrinterActivity_ViewBinding(final DeleteGprsPrinterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvPrinterNumber = Utils.findRequiredViewAsType(source, R.id.tv_printerNumber, "field 'mTvPrinterNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    viewSbtSubmit = view;
    // A DebouncingOnClickListener filters rapid repeat taps, which helps keep the confirmation
    // dialog from opening twice from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteGprsPrinterActivity target = this.target;
    // Unbind may run only once: this check throws on a second call because target was cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvPrinterNumber = null;
    target.mSbtSubmit = null;

    viewSbtSubmit.setOnClickListener(null);
    viewSbtSubmit = null;
  }
}
