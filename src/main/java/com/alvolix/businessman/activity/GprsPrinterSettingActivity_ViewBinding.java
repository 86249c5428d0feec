/*
 * Binds the printer settings screen's views from a root view into the activity's fields. Taps on
 * the link-status row go to onViewClicked through ButterKnife's debouncing listener, which drops
 * rapid repeat clicks. The one-argument constructor uses the window's decor view as the root.
 * unbind clears the fields and the row's listener, and may run only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class GprsPrinterSettingActivity_ViewBinding implements Unbinder {
  private GprsPrinterSettingActivity target;

  private View view2131296969;

  public GprsPrinterSettingActivity_ViewBinding(GprsPrinterSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GprsPrinterSettingActivity_ViewBinding(final GprsPrinterSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // The status row is both a field and a click target. It is looked up once, cast, and kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.stv_printerLinkStatus, "field 'mStvPrinterLinkStatus' and method 'onViewClicked'");
    target.mStvPrinterLinkStatus = Utils.castView(view, R.id.stv_printerLinkStatus, "field 'mStvPrinterLinkStatus'", SuperTextView.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStvAutoPrint = Utils.findRequiredViewAsType(source, R.id.stv_autoPrint, "field 'mStvAutoPrint'", SuperTextView.class);
    target.mStvPrintRing = Utils.findRequiredViewAsType(source, R.id.stv_printRing, "field 'mStvPrintRing'", SuperTextView.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GprsPrinterSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mStvPrinterLinkStatus = null;
    target.mStvAutoPrint = null;
    target.mStvPrintRing = null;
    target.mLyContent = null;

    // Removing the listener stops later taps from calling into the released activity.
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
  }
}
