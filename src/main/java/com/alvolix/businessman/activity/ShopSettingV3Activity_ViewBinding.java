/*
 * Looks up the views of the shop settings layout, stores them in ShopSettingV3Activity's fields
 * and sends clicks on eight SuperTextView rows to the activity's onViewClicked, which tells them
 * apart by view id. Five more views, among them the auto-print and delivery-fee switches and the
 * title bar, are bound without click handling. The activity sets listeners on the auto-print
 * switch and the title bar itself. Each clickable row is kept in a private field so unbind() can
 * detach its listener. unbind() also nulls all thirteen bound fields and throws if it is called a
 * second time.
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

public class ShopSettingV3Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is the only guard against unbinding twice.
   */
  private ShopSettingV3Activity target;

  /**
   * Each of these eight fields holds one clickable row so unbind() can remove its listener; the
   * constructor fills them in the same order that unbind() clears them.
   */
  private View view2131296957;

  private View view2131296970;

  private View view2131296966;

  private View view2131296953;

  private View view2131296955;

  private View view2131296976;

  private View view2131296979;

  private View view2131296950;

  public ShopSettingV3Activity_ViewBinding(ShopSettingV3Activity target) {
    // The decor view is the search root, so the layout must already be attached to the window when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingV3Activity_ViewBinding(final ShopSettingV3Activity target, View source) {
    this.target = target;

    View view;
    // Each clickable row is found as a plain View, cast to SuperTextView, stored for unbind(),
    // then given a debouncing listener that forwards to onViewClicked; the description string
    // appears only in lookup or cast failures.
    view = Utils.findRequiredView(source, R.id.stv_functionSetting, "field 'mStvFunctionSetting' and method 'onViewClicked'");
    target.mStvFunctionSetting = Utils.castView(view, R.id.stv_functionSetting, "field 'mStvFunctionSetting'", SuperTextView.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container is bound between two rows but gets no listener.
    target.mLyFunctionSetting = Utils.findRequiredViewAsType(source, R.id.ly_functionSetting, "field 'mLyFunctionSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_printerSetting, "field 'mStvPrinterSetting' and method 'onViewClicked'");
    target.mStvPrinterSetting = Utils.castView(view, R.id.stv_printerSetting, "field 'mStvPrinterSetting'", SuperTextView.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row gets a listener like the others, but onViewClicked has no case for its id, so a
    // click on it does nothing.
    view = Utils.findRequiredView(source, R.id.stv_printNumber, "field 'mStvPrintNumber' and method 'onViewClicked'");
    target.mStvPrintNumber = Utils.castView(view, R.id.stv_printNumber, "field 'mStvPrintNumber'", SuperTextView.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_deliveryRange, "field 'mStvDeliveryRange' and method 'onViewClicked'");
    target.mStvDeliveryRange = Utils.castView(view, R.id.stv_deliveryRange, "field 'mStvDeliveryRange'", SuperTextView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_deliveryType, "field 'mStvDeliveryType' and method 'onViewClicked'");
    target.mStvDeliveryType = Utils.castView(view, R.id.stv_deliveryType, "field 'mStvDeliveryType'", SuperTextView.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_shopIntroduction, "field 'mStvShopIntroduction' and method 'onViewClicked'");
    target.mStvShopIntroduction = Utils.castView(view, R.id.stv_shopIntroduction, "field 'mStvShopIntroduction'", SuperTextView.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_shopOpenUp, "field 'mStvShopOpenUp' and method 'onViewClicked'");
    target.mStvShopOpenUp = Utils.castView(view, R.id.stv_shopOpenUp, "field 'mStvShopOpenUp'", SuperTextView.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyAoubtShopSetting = Utils.findRequiredViewAsType(source, R.id.ly_aoubtShopSetting, "field 'mLyAoubtShopSetting'", LinearLayout.class);
    // The auto-print and delivery-fee switches are bound without listeners here; the activity
    // attaches the auto-print listeners after the printer setting loads.
    target.mStvAutoPrint = Utils.findRequiredViewAsType(source, R.id.stv_autoPrint, "field 'mStvAutoPrint'", SuperTextView.class);
    target.mStvPeisongfei = Utils.findRequiredViewAsType(source, R.id.stv_peisongfei, "field 'mStvPeisongfei'", SuperTextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // Bound last; the activity's handler starts the hours screen for a result for this row, rather
    // than with a plain start.
    view = Utils.findRequiredView(source, R.id.stv_businessHours, "field 'mStvBusinessHours' and method 'onViewClicked'");
    target.mStvBusinessHours = Utils.castView(view, R.id.stv_businessHours, "field 'mStvBusinessHours'", SuperTextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSettingV3Activity target = this.target;
    // target is copied into a local and this.target cleared first, so the fields can still be
    // nulled while any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvFunctionSetting = null;
    target.mLyFunctionSetting = null;
    target.mStvPrinterSetting = null;
    target.mStvPrintNumber = null;
    target.mStvDeliveryRange = null;
    target.mStvDeliveryType = null;
    target.mStvShopIntroduction = null;
    target.mStvShopOpenUp = null;
    target.mLyAoubtShopSetting = null;
    target.mStvAutoPrint = null;
    target.mStvPeisongfei = null;
    target.mTitlebar = null;
    target.mStvBusinessHours = null;

    // Detaching each listener drops the anonymous instance that captures the activity, and nulling
    // the field drops this binding's hold on the row.
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
