/*
 * Connects ShopPrintCurrencyActivity's twelve view fields to its layout, and sends clicks on the
 * four count rows and on the save view to the single onViewClicked(View), which tells them apart
 * by id. The three flag images are looked up but get no listener here. unbind clears all twelve
 * fields, removes the five listeners and fails if called a second time.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class ShopPrintCurrencyActivity_ViewBinding implements Unbinder {
  private ShopPrintCurrencyActivity target;

  /**
   * Raw views that received click listeners, kept only so unbind can detach them.
   */
  private View settingOneLlView;

  private View settingSaveTxtView;

  private View settingTwoLlView;

  private View settingThreeLlView;

  private View settingFourLlView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public ShopPrintCurrencyActivity_ViewBinding(ShopPrintCurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopPrintCurrencyActivity_ViewBinding(final ShopPrintCurrencyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.settingOneImg = Utils.findRequiredViewAsType(source, R.id.setting_one_img, "field 'settingOneImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_one_ll, "field 'settingOneLl' and method 'onViewClicked'");
    target.settingOneLl = Utils.castView(view, R.id.setting_one_ll, "field 'settingOneLl'", LinearLayout.class);
    settingOneLlView = view;
    // The clicked view p0 is passed on so onViewClicked can switch on its id; the same wiring
    // repeats for each count row and the save view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingTwoImg = Utils.findRequiredViewAsType(source, R.id.setting_two_img, "field 'settingTwoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_two_ll, "field 'settingTwoLl' and method 'onViewClicked'");
    target.settingTwoLl = Utils.castView(view, R.id.setting_two_ll, "field 'settingTwoLl'", LinearLayout.class);
    settingTwoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingThreeImg = Utils.findRequiredViewAsType(source, R.id.setting_three_img, "field 'settingThreeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_three_ll, "field 'settingThreeLl' and method 'onViewClicked'");
    target.settingThreeLl = Utils.castView(view, R.id.setting_three_ll, "field 'settingThreeLl'", LinearLayout.class);
    settingThreeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingFourImg = Utils.findRequiredViewAsType(source, R.id.setting_four_img, "field 'settingFourImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_four_ll, "field 'settingFourLl' and method 'onViewClicked'");
    target.settingFourLl = Utils.castView(view, R.id.setting_four_ll, "field 'settingFourLl'", LinearLayout.class);
    settingFourLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flag images get no listener here; ShopPrintCurrencyActivity attaches its own in
    // setUpData.
    target.settingOneToggle = Utils.findRequiredViewAsType(source, R.id.setting_one_toggle, "field 'settingOneToggle'", ImageView.class);
    target.settingTwoToggle = Utils.findRequiredViewAsType(source, R.id.setting_two_toggle, "field 'settingTwoToggle'", ImageView.class);
    target.settingThreeToggle = Utils.findRequiredViewAsType(source, R.id.setting_three_toggle, "field 'settingThreeToggle'", ImageView.class);
    // The save branch of onViewClicked is reached only through the listener set here.
    view = Utils.findRequiredView(source, R.id.setting_save_txt, "field 'settingSaveTxt' and method 'onViewClicked'");
    target.settingSaveTxt = Utils.castView(view, R.id.setting_save_txt, "field 'settingSaveTxt'", TextView.class);
    settingSaveTxtView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which keeps a
    // double tap on save from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPrintCurrencyActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingOneImg = null;
    target.settingOneLl = null;
    target.settingTwoImg = null;
    target.settingTwoLl = null;
    target.settingThreeImg = null;
    target.settingThreeLl = null;
    target.settingFourImg = null;
    target.settingFourLl = null;
    target.settingOneToggle = null;
    target.settingTwoToggle = null;
    target.settingThreeToggle = null;
    target.settingSaveTxt = null;

    // Each anonymous listener holds the activity, so detaching them drops those references along
    // with the stored views.
    settingOneLlView.setOnClickListener(null);
    settingOneLlView = null;
    settingTwoLlView.setOnClickListener(null);
    settingTwoLlView = null;
    settingThreeLlView.setOnClickListener(null);
    settingThreeLlView = null;
    settingFourLlView.setOnClickListener(null);
    settingFourLlView = null;
    settingSaveTxtView.setOnClickListener(null);
    settingSaveTxtView = null;
  }
}
