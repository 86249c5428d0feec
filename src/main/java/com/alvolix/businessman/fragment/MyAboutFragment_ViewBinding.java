/*
 * Wires a MyAboutFragment to its inflated layout: the constructor looks up each view by resource
 * id and stores it in the fragment's fields. It also makes the shop head image, the
 * business-status row and the shop-info row clickable, all routed to the single onViewClicked
 * method. Those three clickable views are kept in this object's own fields so that unbind can
 * detach their listeners after clearing every fragment field, and unbind may run only once per
 * binding.
 */
package com.alvolix.businessman.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAboutFragment_ViewBinding implements Unbinder {
  private MyAboutFragment target;

  /**
   * Kept only so unbind can remove the click listener from the head image; the fragment's own
   * field is nulled separately.
   */
  private View view7f080c67;

  private View view7f080c40;

  private View view7f080bf6;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class fails at once with an
   * error naming the field from the description string; layout and fields must stay in step.
   */
  public MyAboutFragment_ViewBinding(final MyAboutFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_shopHeadImg, "field 'mIvShopHeadImg' and method 'onViewClicked'");
    target.mIvShopHeadImg = Utils.castView(view, R.id.iv_shopHeadImg, "field 'mIvShopHeadImg'", ImageView.class);
    view7f080c67 = view;
    // A debouncing listener drops a click that arrives before the previous one is handled, and all
    // three clickable views call the same onViewClicked, which must branch on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'mTvShopName'", TextView.class);
    target.mTvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_businessHours, "field 'mTvBusinessHours'", TextView.class);
    target.mTvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.tv_businessStatus, "field 'mTvBusinessStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_businessStatus, "field 'mLyBusinessStatus' and method 'onViewClicked'");
    target.mLyBusinessStatus = Utils.castView(view, R.id.ly_businessStatus, "field 'mLyBusinessStatus'", LinearLayout.class);
    view7f080c40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ly_shopInfo, "field 'mLyShopInfo' and method 'onViewClicked'");
    target.mLyShopInfo = Utils.castView(view, R.id.ly_shopInfo, "field 'mLyShopInfo'", LinearLayout.class);
    view7f080bf6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MyAboutFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShopHeadImg = null;
    target.mTvShopName = null;
    target.mTvBusinessHours = null;
    target.mTvBusinessStatus = null;
    target.mLyBusinessStatus = null;
    target.mRecyclerview = null;
    target.mLyShopInfo = null;
    target.mTitlebar = null;
    target.mLyContent = null;
    target.mRefreshLayout = null;
    target.mStateLayout = null;

    // Listeners are removed through the stored views rather than the fragment fields, because
    // those fields were already nulled above.
    view7f080c67.setOnClickListener(null);
    view7f080c67 = null;
    view7f080c40.setOnClickListener(null);
    view7f080c40 = null;
    view7f080bf6.setOnClickListener(null);
    view7f080bf6 = null;
  }
}
