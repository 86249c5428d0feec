/*
 * Connects CheckBillDataActivity's seven view fields to its layout by id under the source view,
 * casting each to its field type. The ly_question row and the tv_aboutToAmount view get debounced
 * click listeners that pass the clicked view to onViewClicked, which switches on its id. unbind
 * runs once: it nulls every field, removes both listeners and throws if called again.
 */
package com.alvolix.businessman.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.NumberAnimTextView;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckBillDataActivity_ViewBinding implements Unbinder {
  private CheckBillDataActivity target;

  /**
   * Held, with the next field, so unbind can detach the listeners set in the constructor.
   */
  private View view2131296681;

  private View view2131297060;

  @UiThread
  public CheckBillDataActivity_ViewBinding(CheckBillDataActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated
    // into its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBillDataActivity_ViewBinding(final CheckBillDataActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ly_question, "field 'mLyQuestion' and method 'onViewClicked'");
    target.mLyQuestion = Utils.castView(view, R.id.ly_question, "field 'mLyQuestion'", LinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here reach onViewClicked, whose switch has a case only for ly_question, so they do
    // nothing there.
    view = Utils.findRequiredView(source, R.id.tv_aboutToAmount, "field 'mTvAboutToAmount' and method 'onViewClicked'");
    target.mTvAboutToAmount = Utils.castView(view, R.id.tv_aboutToAmount, "field 'mTvAboutToAmount'", NumberAnimTextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAlreadyAmount = Utils.findRequiredViewAsType(source, R.id.tv_alreadyAmount, "field 'mTvAlreadyAmount'", NumberAnimTextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBillDataActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails fast instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mLyQuestion = null;
    target.mTvAboutToAmount = null;
    target.mTvAlreadyAmount = null;
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners, which capture target.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
