/*
 * Connects ShopPlugActivity's six toggle fields and its confirm view to the layout, and sends
 * clicks on the confirm view to onViewClicked. unbind undoes both, and a bound instance can be
 * unbound only once.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class ShopPlugActivity_ViewBinding implements Unbinder {
  private ShopPlugActivity target;

  private View shopPlugSureView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ShopPlugActivity_ViewBinding(ShopPlugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopPlugActivity_ViewBinding(final ShopPlugActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch shows up at bind time rather than as a later null.
    target.secKillOneToggle = Utils.findRequiredViewAsType(source, R.id.sec_kill_one_toggle, "field 'secKillOneToggle'", ToggleButton.class);
    target.secKillTwoToggle = Utils.findRequiredViewAsType(source, R.id.sec_kill_two_toggle, "field 'secKillTwoToggle'", ToggleButton.class);
    target.secKillThreeToggle = Utils.findRequiredViewAsType(source, R.id.sec_kill_three_toggle, "field 'secKillThreeToggle'", ToggleButton.class);
    target.secKillFourToggle = Utils.findRequiredViewAsType(source, R.id.sec_kill_four_toggle, "field 'secKillFourToggle'", ToggleButton.class);
    target.secKillFireToggle = Utils.findRequiredViewAsType(source, R.id.sec_kill_fire_toggle, "field 'secKillFireToggle'", ToggleButton.class);
    target.secKillSixToggle = Utils.findRequiredViewAsType(source, R.id.sec_kill_six_toggle, "field 'secKillSixToggle'", ToggleButton.class);
    // The confirm view is stored in the activity field and also kept here, so unbind can later
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.shop_plug_sure_txt, "field 'shopPlugSureTxt' and method 'onViewClicked'");
    target.shopPlugSureTxt = Utils.castView(view, R.id.shop_plug_sure_txt, "field 'shopPlugSureTxt'", TextView.class);
    shopPlugSureView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not send the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopPlugActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secKillOneToggle = null;
    target.secKillTwoToggle = null;
    target.secKillThreeToggle = null;
    target.secKillFourToggle = null;
    target.secKillFireToggle = null;
    target.secKillSixToggle = null;
    target.shopPlugSureTxt = null;

    // Removing the listener drops the view's hold on the activity through the anonymous listener.
    shopPlugSureView.setOnClickListener(null);
    shopPlugSureView = null;
  }
}
