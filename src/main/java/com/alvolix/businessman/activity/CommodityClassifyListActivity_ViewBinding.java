/*
 * Looks up the activity's views from a root view into its fields and sends clicks on ly_typeManage
 * and ly_addType to onViewClicked through DebouncingOnClickListener. The one-argument constructor
 * uses the window's decor view as that root. unbind clears the fields, detaches both listeners and
 * drops the target, so a second call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityClassifyListActivity_ViewBinding implements Unbinder {
  private CommodityClassifyListActivity target;

  /**
   * Holds the ly_typeManage view so unbind can detach its click listener.
   */
  private View view2131296879;

  /**
   * Holds the ly_addType view for the same reason.
   */
  private View view2131296819;

  public CommodityClassifyListActivity_ViewBinding(CommodityClassifyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityClassifyListActivity_ViewBinding(CommodityClassifyListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the string names the field in
    // that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the view is found and then cast.
    view = Utils.findRequiredView(source, R.id.ly_typeManage, "field 'mLyTypeManage' and method 'onViewClicked'");
    target.mLyTypeManage = Utils.castView(view, R.id.ly_typeManage, "field 'mLyTypeManage'", LinearLayout.class);
    view2131296879 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_addType, "field 'mLyAddType' and method 'onViewClicked'");
    target.mLyAddType = Utils.castView(view, R.id.ly_addType, "field 'mLyAddType'", LinearLayout.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityClassifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the null check above.
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mLyTypeManage = null;
    target.mLyAddType = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
