/*
 * Binds SettingWirelessOneActivity's four view fields from a source view and connects the
 * setting_ll row to target.onViewClicked through a debouncing click listener. The one-argument
 * constructor uses the activity window's decor view as that source. unbind clears the fields and
 * the listener, and a second call throws.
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

public class SettingWirelessOneActivity_ViewBinding implements Unbinder {
  private SettingWirelessOneActivity target;

  private View settingLlView;

  public SettingWirelessOneActivity_ViewBinding(SettingWirelessOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingWirelessOneActivity_ViewBinding(final SettingWirelessOneActivity target, View source) {
    this.target = target;

    // findRequired… throws if the id is missing from the layout, so each of these views must exist
    // in it.
    target.settingNameTxt = Utils.findRequiredViewAsType(source, R.id.setting_name_txt, "field 'settingNameTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.setting_ll, "field 'settingLl' and method 'onViewClicked'");
    target.settingLl = Utils.castView(view, R.id.setting_ll, "field 'settingLl'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener afterwards.
    settingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.settingOneToggle = Utils.findRequiredViewAsType(source, R.id.setting_one_toggle, "field 'settingOneToggle'", ImageView.class);
    target.settingTwoToggle = Utils.findRequiredViewAsType(source, R.id.setting_two_toggle, "field 'settingTwoToggle'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingWirelessOneActivity target = this.target;
    // target is null only after a previous unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingNameTxt = null;
    target.settingLl = null;
    target.settingOneToggle = null;
    target.settingTwoToggle = null;

    settingLlView.setOnClickListener(null);
    settingLlView = null;
  }
}
