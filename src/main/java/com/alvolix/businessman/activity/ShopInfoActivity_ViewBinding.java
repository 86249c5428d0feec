/*
 * Connects the views of a shop-info screen to fields on a ShopInfoActivity and sends taps on eight
 * of them to its onViewClicked(View). The two-argument constructor looks up each view under the
 * given root by id, casts it to the field's type and stores it on the activity. For each tappable
 * view it also keeps the view in a private field and attaches a debouncing click listener; three
 * views (login account, shop type and the content layout) are stored without a listener. unbind()
 * reverses this by clearing every activity field and detaching every listener, and it works only
 * once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind(); a null value marks the bindings as
   * already cleared.
   */
  private ShopInfoActivity target;

  /**
   * Each of these eight fields keeps one tappable view so that unbind() can still remove its
   * listener after it has nulled the activity's own fields.
   */
  private View view7f0904a5;

  private View view7f0904a6;

  private View view7f090484;

  private View view7f0904c3;

  private View view7f0904a2;

  private View view7f0904be;

  private View view7f09041f;

  private View view7f09042f;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Searching from the window's decor view reaches any view in the activity, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the description string names the field and
    // method, and it appears in that error.
    view = Utils.findRequiredView(source, R.id.stv_shopLogo, "field 'mStvShopLogo' and method 'onViewClicked'");
    target.mStvShopLogo = Utils.castView(view, R.id.stv_shopLogo, "field 'mStvShopLogo'", SuperTextView.class);
    view7f0904a5 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tappable view calls the same handler and passes itself, so the activity must tell
        // the rows apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_shopName, "field 'mStvShopName' and method 'onViewClicked'");
    target.mStvShopName = Utils.castView(view, R.id.stv_shopName, "field 'mStvShopName'", SuperTextView.class);
    view7f0904a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step; no listener is attached because
    // this row is not bound to onViewClicked.
    target.mStvLoginAccountNumber = Utils.findRequiredViewAsType(source, R.id.stv_loginAccountNumber, "field 'mStvLoginAccountNumber'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_phoneNumber, "field 'mStvPhoneNumber' and method 'onViewClicked'");
    target.mStvPhoneNumber = Utils.castView(view, R.id.stv_phoneNumber, "field 'mStvPhoneNumber'", SuperTextView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_whereaboutsCity, "field 'mStvWhereaboutsCity' and method 'onViewClicked'");
    target.mStvWhereaboutsCity = Utils.castView(view, R.id.stv_whereaboutsCity, "field 'mStvWhereaboutsCity'", SuperTextView.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_shopAddress, "field 'mStvShopAddress' and method 'onViewClicked'");
    target.mStvShopAddress = Utils.castView(view, R.id.stv_shopAddress, "field 'mStvShopAddress'", SuperTextView.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the login account row, the shop type row is display-only here and gets no click
    // handler.
    target.mStvShopType = Utils.findRequiredViewAsType(source, R.id.stv_shopType, "field 'mStvShopType'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_updatePassword, "field 'mStvUpdatePassword' and method 'onViewClicked'");
    target.mStvUpdatePassword = Utils.castView(view, R.id.stv_updatePassword, "field 'mStvUpdatePassword'", SuperTextView.class);
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_loginout, "field 'mStbLoginout' and method 'onViewClicked'");
    target.mStbLoginout = Utils.castView(view, R.id.stb_loginout, "field 'mStbLoginout'", SuperButton.class);
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content container is bound only as a field; it takes no click handling.
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_appupdate, "field 'mStvAppupdate' and method 'onViewClicked'");
    target.mStvAppupdate = Utils.castView(view, R.id.stv_appupdate, "field 'mStvAppupdate'", SuperTextView.class);
    view7f09042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    // A second call to unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field cleanup means a repeated call cannot run the cleanup
    // again.
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they are not held after
    // unbinding.
    target.mStvShopLogo = null;
    target.mStvShopName = null;
    target.mStvLoginAccountNumber = null;
    target.mStvPhoneNumber = null;
    target.mStvWhereaboutsCity = null;
    target.mStvShopAddress = null;
    target.mStvShopType = null;
    target.mStvUpdatePassword = null;
    target.mStbLoginout = null;
    target.mLyContent = null;
    target.mStvAppupdate = null;

    // Each anonymous listener captured the final target, so removing it from the view also drops
    // that path back to the activity.
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
    view7f0904a6.setOnClickListener(null);
    view7f0904a6 = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
  }
}
