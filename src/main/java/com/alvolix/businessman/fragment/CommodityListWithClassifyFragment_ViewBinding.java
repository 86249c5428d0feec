/*
 * Binds the fragment's views by id at construction and sends clicks on the three buttons to the
 * fragment's onClick through debouncing listeners. unbind clears those same fields and listeners,
 * and it may run only once.
 */
package com.alvolix.businessman.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.verticaltablayout.VerticalTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target and the three clickable views so that unbind can detach their listeners later.
 */
public class CommodityListWithClassifyFragment_ViewBinding implements Unbinder {
  private CommodityListWithClassifyFragment target;

  private View manageClassifyView;
  private View batchOperateView;
  private View addCommodityView;

  public CommodityListWithClassifyFragment_ViewBinding(CommodityListWithClassifyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the layout lacks the id or the view has another type, so
    // the layout must contain every one of these views.
    target.mVerticalTablayout = Utils.findRequiredViewAsType(source, R.id.vertical_tablayout, "field 'mVerticalTablayout'", VerticalTabLayout.class);
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'mLyItem'", LinearLayout.class);
    // The message names both the field and the method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.sbt_manageClassify, "field 'mSbtManageClassify' and method 'onClick'");
    target.mSbtManageClassify = Utils.castView(view, R.id.sbt_manageClassify, "field 'mSbtManageClassify'", SuperButton.class);
    manageClassifyView = view;
    // DebouncingOnClickListener ignores clicks that follow another one too closely, so rapid
    // repeated taps are handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_batchOperate, "field 'mSbtBatchOperate' and method 'onClick'");
    target.mSbtBatchOperate = Utils.castView(view, R.id.sbt_batchOperate, "field 'mSbtBatchOperate'", SuperButton.class);
    batchOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_addCommodity, "field 'mSbtAddCommodity' and method 'onClick'");
    target.mSbtAddCommodity = Utils.castView(view, R.id.sbt_addCommodity, "field 'mSbtAddCommodity'", SuperButton.class);
    addCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityListWithClassifyFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalTablayout = null;
    target.mViewpaer = null;
    target.mRefreshLayout = null;
    target.mLyItem = null;
    target.mSbtManageClassify = null;
    target.mSbtBatchOperate = null;
    target.mSbtAddCommodity = null;

    // Detaching the listeners drops the anonymous classes that keep a reference to the fragment.
    manageClassifyView.setOnClickListener(null);
    manageClassifyView = null;
    batchOperateView.setOnClickListener(null);
    batchOperateView = null;
    addCommodityView.setOnClickListener(null);
    addCommodityView = null;
  }
}
