/*
 * Connects PrinterDetailActivity to its layout. It fills its three text rows and the delete button
 * by id, and routes delete clicks to onViewClicked. unbind clears the fields and the listener, and
 * may be called only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class PrinterDetailActivity_ViewBinding implements Unbinder {
  private PrinterDetailActivity target;

  private View sbtDeleteView;

  public PrinterDetailActivity_ViewBinding(PrinterDetailActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PrinterDetailActivity_ViewBinding(PrinterDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mStvPrinterType = Utils.findRequiredViewAsType(source, R.id.stv_printerType, "field 'mStvPrinterType'", SuperTextView.class);
    target.mStvPrinterSn = Utils.findRequiredViewAsType(source, R.id.stv_printerSn, "field 'mStvPrinterSn'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.sbt_delete, "field 'mSbtDelete' and method 'onViewClicked'");
    target.mSbtDelete = Utils.castView(view, R.id.sbt_delete, "field 'mSbtDelete'", SuperButton.class);
    sbtDeleteView = view;
    // Debounced, so a quick double tap opens only one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mStvPrinterSecret = Utils.findRequiredViewAsType(source, R.id.stv_printerSecret, "field 'mStvPrinterSecret'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    PrinterDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvPrinterType = null;
    target.mStvPrinterSn = null;
    target.mSbtDelete = null;
    target.mStvPrinterSecret = null;

    // Removing the listener drops its captured reference to the activity.
    sbtDeleteView.setOnClickListener(null);
    sbtDeleteView = null;
  }
}
