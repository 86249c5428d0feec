/*
 * Connects MerchandiseClassificationManageActivity to its layout. The title bar, list, state
 * layout and refresh layout are only looked up and assigned. The two layout rows also get
 * debounced listeners that forward to onViewClicked. unbind clears all six activity fields and
 * detaches both listeners, and it throws if called a second time.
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

public class MerchandiseClassificationManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private MerchandiseClassificationManageActivity target;

  /**
   * These two rows are kept separately because they are the only views with listeners that unbind
   * must detach.
   */
  private View lyTypeManageView;

  private View lyAddTypeView;

  public MerchandiseClassificationManageActivity_ViewBinding(
      MerchandiseClassificationManageActivity target) {
    // With no explicit root, views are found under the window's decor view, so the content layout
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MerchandiseClassificationManageActivity_ViewBinding(
      final MerchandiseClassificationManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view is not of the
    // expected class.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_typeManage, "field 'mLyTypeManage' and method 'onViewClicked'");
    target.mLyTypeManage = Utils.castView(view, R.id.ly_typeManage, "field 'mLyTypeManage'", LinearLayout.class);
    lyTypeManageView = view;
    // The debouncing wrapper drops rapid repeat taps, which matters here because onViewClicked
    // itself has no single-click guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_addType, "field 'mLyAddType' and method 'onViewClicked'");
    target.mLyAddType = Utils.castView(view, R.id.ly_addType, "field 'mLyAddType'", LinearLayout.class);
    lyAddTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchandiseClassificationManageActivity target = this.target;
    // A second unbind throws, so callers must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mLyTypeManage = null;
    target.mLyAddType = null;

    // Clearing the listeners stops the rows from holding a reference to the released activity
    // through the anonymous callbacks.
    lyTypeManageView.setOnClickListener(null);
    lyTypeManageView = null;
    lyAddTypeView.setOnClickListener(null);
    lyAddTypeView = null;
  }
}
