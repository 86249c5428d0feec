/*
 * Binds the layout's views to ShopSettingActivity's fields and routes clicks on its thirteen
 * setting rows to the activity's single onClick method. The one-argument constructor searches the
 * window's decor view; the two-argument one searches under any given root. Each clickable row is
 * also kept in a private field so unbind can detach its listener. unbind clears every bound field
 * and can run only once; a second call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here is the flag that rejects a second unbind.
   */
  private ShopSettingActivity target;

  /**
   * Each of these View fields holds one clickable row. unbind can still remove the row's listener
   * after the matching activity field has been cleared.
   */
  private View businessHoursView;

  private View prepareMealsTimeView;

  private View acceptOrderModeView;

  private View deliveryTypeView;

  private View relieveDeliveryFeeView;

  private View startingDeliveryPriceView;

  private View deliveryTimeSettingView;

  private View selfFetchingTimeSettingView;

  private View printerManageView;

  private View deliveryFeeSettingView;

  private View testPrintView;

  private View printNumberOfCopiesView;

  private View bluetoothPrinterView;

  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    // The activity's content must already be set, or findRequiredView fails on the first id it
    // looks up.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingActivity_ViewBinding(final ShopSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is not
    // under source. castView throws when the view is not a SuperTextView.
    view = Utils.findRequiredView(source, R.id.stv_businessHours, "field 'mStvBusinessHours' and method 'onClick'");
    target.mStvBusinessHours = Utils.castView(view, R.id.stv_businessHours, "field 'mStvBusinessHours'", SuperTextView.class);
    businessHoursView = view;
    // The debouncing listener ignores clicks that follow another too closely and then calls
    // doClick. Every row forwards to the same onClick, which tells rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_prepareMealsTime, "field 'mStvPrepareMealsTime' and method 'onClick'");
    target.mStvPrepareMealsTime = Utils.castView(view, R.id.stv_prepareMealsTime, "field 'mStvPrepareMealsTime'", SuperTextView.class);
    prepareMealsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_acceptOrderMode, "field 'mStvAcceptOrderMode' and method 'onClick'");
    target.mStvAcceptOrderMode = Utils.castView(view, R.id.stv_acceptOrderMode, "field 'mStvAcceptOrderMode'", SuperTextView.class);
    acceptOrderModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_deliveryType, "field 'mStvDeliveryType' and method 'onClick'");
    target.mStvDeliveryType = Utils.castView(view, R.id.stv_deliveryType, "field 'mStvDeliveryType'", SuperTextView.class);
    deliveryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_relieveDeliveryFee, "field 'mStvRelieveDeliveryFee' and method 'onClick'");
    target.mStvRelieveDeliveryFee = Utils.castView(view, R.id.stv_relieveDeliveryFee, "field 'mStvRelieveDeliveryFee'", SuperTextView.class);
    relieveDeliveryFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_startingDeliveryPrice, "field 'mStvStartingDeliveryPrice' and method 'onClick'");
    target.mStvStartingDeliveryPrice = Utils.castView(view, R.id.stv_startingDeliveryPrice, "field 'mStvStartingDeliveryPrice'", SuperTextView.class);
    startingDeliveryPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_deliveryTimeSetting, "field 'mStvDeliveryTimeSetting' and method 'onClick'");
    target.mStvDeliveryTimeSetting = Utils.castView(view, R.id.stv_deliveryTimeSetting, "field 'mStvDeliveryTimeSetting'", SuperTextView.class);
    deliveryTimeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_selfFetchingTimeSetting, "field 'mStvSelfFetchingTimeSetting' and method 'onClick'");
    target.mStvSelfFetchingTimeSetting = Utils.castView(view, R.id.stv_selfFetchingTimeSetting, "field 'mStvSelfFetchingTimeSetting'", SuperTextView.class);
    selfFetchingTimeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_printerManage, "field 'mStvPrinterManage' and method 'onClick'");
    target.mStvPrinterManage = Utils.castView(view, R.id.stv_printerManage, "field 'mStvPrinterManage'", SuperTextView.class);
    printerManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refresh layout takes no clicks, so it is found and cast in one step and no listener
    // field is kept for it. initView needs it bound before it sets the refresh listener.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_deliveryFeeSetting, "field 'mStvDeliveryFeeSetting' and method 'onClick'");
    target.mStvDeliveryFeeSetting = Utils.castView(view, R.id.stv_deliveryFeeSetting, "field 'mStvDeliveryFeeSetting'", SuperTextView.class);
    deliveryFeeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_testPrint, "field 'mStvTestPrint' and method 'onClick'");
    target.mStvTestPrint = Utils.castView(view, R.id.stv_testPrint, "field 'mStvTestPrint'", SuperTextView.class);
    testPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_printNumberOfCopies, "field 'mStvPrintNumberOfCopies' and method 'onClick'");
    target.mStvPrintNumberOfCopies = Utils.castView(view, R.id.stv_printNumberOfCopies, "field 'mStvPrintNumberOfCopies'", SuperTextView.class);
    printNumberOfCopiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mRlContent must be bound before initLoadSir, which registers it as the area that
    // placeholders replace.
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // The Bluetooth printer row gets the same lookup, cast and forwarding listener as the other
    // rows.
    view = Utils.findRequiredView(source, R.id.stv_bluetoothPrinter, "field 'mStvBluetoothPrinter' and method 'onClick'");
    target.mStvBluetoothPrinter = Utils.castView(view, R.id.stv_bluetoothPrinter, "field 'mStvBluetoothPrinter'", SuperTextView.class);
    bluetoothPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSettingActivity target = this.target;
    // target is read into a local and nulled before any other work. A repeated call therefore
    // fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Code that runs after unbind, such as a late
    // fetch callback, must not read these fields.
    target.mStvBusinessHours = null;
    target.mStvPrepareMealsTime = null;
    target.mStvAcceptOrderMode = null;
    target.mStvDeliveryType = null;
    target.mStvRelieveDeliveryFee = null;
    target.mStvStartingDeliveryPrice = null;
    target.mStvDeliveryTimeSetting = null;
    target.mStvSelfFetchingTimeSetting = null;
    target.mStvPrinterManage = null;
    target.mRefreshLayout = null;
    target.mStvDeliveryFeeSetting = null;
    target.mStvTestPrint = null;
    target.mStvPrintNumberOfCopies = null;
    target.mRlContent = null;
    target.mStvBluetoothPrinter = null;

    // Each listener is an anonymous class that captures target. Removing it stops the view from
    // keeping the activity reachable. The stored view references are then dropped as well.
    businessHoursView.setOnClickListener(null);
    businessHoursView = null;
    prepareMealsTimeView.setOnClickListener(null);
    prepareMealsTimeView = null;
    acceptOrderModeView.setOnClickListener(null);
    acceptOrderModeView = null;
    deliveryTypeView.setOnClickListener(null);
    deliveryTypeView = null;
    relieveDeliveryFeeView.setOnClickListener(null);
    relieveDeliveryFeeView = null;
    startingDeliveryPriceView.setOnClickListener(null);
    startingDeliveryPriceView = null;
    deliveryTimeSettingView.setOnClickListener(null);
    deliveryTimeSettingView = null;
    selfFetchingTimeSettingView.setOnClickListener(null);
    selfFetchingTimeSettingView = null;
    printerManageView.setOnClickListener(null);
    printerManageView = null;
    deliveryFeeSettingView.setOnClickListener(null);
    deliveryFeeSettingView = null;
    testPrintView.setOnClickListener(null);
    testPrintView = null;
    printNumberOfCopiesView.setOnClickListener(null);
    printNumberOfCopiesView = null;
    bluetoothPrinterView.setOnClickListener(null);
    bluetoothPrinterView = null;
  }
}
