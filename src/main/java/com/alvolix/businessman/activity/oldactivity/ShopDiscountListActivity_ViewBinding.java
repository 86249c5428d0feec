/*
 * ButterKnife binding for ShopDiscountListActivity: the constructors find eight required views by
 * id under the decor view or a given root and assign them to the activity's fields, and unbind
 * clears those fields once.
 */
package com.alvolix.businessman.activity.oldactivity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class ShopDiscountListActivity_ViewBinding implements Unbinder {
  private ShopDiscountListActivity target;

  @UiThread
  public ShopDiscountListActivity_ViewBinding(ShopDiscountListActivity target) {
    // Looks up views under the window's decor view, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDiscountListActivity_ViewBinding(ShopDiscountListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so a layout
    // lacking any of these views fails at bind time.
    target.shopOneTxt = Utils.findRequiredViewAsType(source, R.id.shop_one_txt, "field 'shopOneTxt'", TextView.class);
    target.shopOneLl = Utils.findRequiredViewAsType(source, R.id.shop_one_ll, "field 'shopOneLl'", LinearLayout.class);
    target.shopTwoTxt = Utils.findRequiredViewAsType(source, R.id.shop_two_txt, "field 'shopTwoTxt'", TextView.class);
    target.shopTwoLl = Utils.findRequiredViewAsType(source, R.id.shop_two_ll, "field 'shopTwoLl'", LinearLayout.class);
    target.shopThreeTxt = Utils.findRequiredViewAsType(source, R.id.shop_three_txt, "field 'shopThreeTxt'", TextView.class);
    target.shopThreeLl = Utils.findRequiredViewAsType(source, R.id.shop_three_ll, "field 'shopThreeLl'", LinearLayout.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.center_img, "field 'centerImg'", ImageView.class);
    target.shopViewPager = Utils.findRequiredViewAsType(source, R.id.shop_viewPager, "field 'shopViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDiscountListActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer references its views.
    target.shopOneTxt = null;
    target.shopOneLl = null;
    target.shopTwoTxt = null;
    target.shopTwoLl = null;
    target.shopThreeTxt = null;
    target.shopThreeLl = null;
    target.centerImg = null;
    target.shopViewPager = null;
  }
}
