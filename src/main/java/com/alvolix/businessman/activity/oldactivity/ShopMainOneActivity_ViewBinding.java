/*
 * ButterKnife binding for ShopMainOneActivity: finds four required views, routes clicks on the
 * save text to onViewClicked through a debouncing listener, and unbind clears the fields and that
 * listener once.
 */
package com.alvolix.businessman.activity.oldactivity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class ShopMainOneActivity_ViewBinding implements Unbinder {
  private ShopMainOneActivity target;

  private View oneSaveTxtView;

  @UiThread
  public ShopMainOneActivity_ViewBinding(ShopMainOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMainOneActivity_ViewBinding(final ShopMainOneActivity target, View source) {
    this.target = target;

    target.oneToggle = Utils.findRequiredViewAsType(source, R.id.one_toggle, "field 'oneToggle'", ToggleButton.class);
    target.oneEdit = Utils.findRequiredViewAsType(source, R.id.one_edit, "field 'oneEdit'", EditText.class);
    // Found once, cast to TextView for the field and kept in oneSaveTxtView so unbind can detach
    // its listener.
    View view = Utils.findRequiredView(source, R.id.one_save_txt, "field 'oneSaveTxt' and method 'onViewClicked'");
    target.oneSaveTxt = Utils.castView(view, R.id.one_save_txt, "field 'oneSaveTxt'", TextView.class);
    oneSaveTxtView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, limiting
    // duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.disMoneyLl = Utils.findRequiredViewAsType(source, R.id.dis_money_ll, "field 'disMoneyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainOneActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneToggle = null;
    target.oneEdit = null;
    target.oneSaveTxt = null;
    target.disMoneyLl = null;

    // Removing the listener drops the view's reference back to the activity through the click
    // callback.
    oneSaveTxtView.setOnClickListener(null);
    oneSaveTxtView = null;
  }
}
