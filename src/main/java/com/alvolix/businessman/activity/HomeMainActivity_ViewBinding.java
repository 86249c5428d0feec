/*
 * Binds the home screen's pager, tab layout, search icon and QR-code row from a root view into the
 * activity's fields. Taps on the QR-code row go to onViewClicked through a debouncing listener.
 * The one-argument constructor takes the window's decor view as the root. unbind nulls every bound
 * field and detaches the row's listener, and throws if called again.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.NonSwipeableViewPager;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;

public class HomeMainActivity_ViewBinding implements Unbinder {
  private HomeMainActivity target;

  private View view2131296680;

  public HomeMainActivity_ViewBinding(HomeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMainActivity_ViewBinding(final HomeMainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", NonSwipeableViewPager.class);
    target.mCommontablayout = Utils.findRequiredViewAsType(source, R.id.commontablayout, "field 'mCommontablayout'", CommonTabLayout.class);
    target.mSelectedSearch = Utils.findRequiredViewAsType(source, R.id.selected_search, "field 'mSelectedSearch'", ImageView.class);
    // The QR-code row is found once and then cast, and the view is kept in a field so unbind can
    // clear its click listener.
    view = Utils.findRequiredView(source, R.id.ly_qrcode, "field 'mLyQrcode' and method 'onViewClicked'");
    target.mLyQrcode = Utils.castView(view, R.id.ly_qrcode, "field 'mLyQrcode'", LinearLayout.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMainActivity target = this.target;
    // target being null means bindings were already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpaer = null;
    target.mCommontablayout = null;
    target.mSelectedSearch = null;
    target.mLyQrcode = null;

    // Detaching the listener keeps the row from calling onViewClicked on an unbound activity.
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }
}
