/*
 * Binds the title bar, list, state layout, refresh layout and add button of an
 * EditCommodityPropertyActivity to its fields, and sends taps on the add button to the activity's
 * onClick. The button view is kept in a private field so unbind can detach its listener. unbind
 * can run once only; a second call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditCommodityPropertyActivity_ViewBinding implements Unbinder {
  private EditCommodityPropertyActivity target;

  private View sbtAddClickView;

  public EditCommodityPropertyActivity_ViewBinding(EditCommodityPropertyActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditCommodityPropertyActivity_ViewBinding(final EditCommodityPropertyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its description string in the message when the id is
    // missing from the layout.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sbt_add, "field 'mSbtAdd' and method 'onClick'");
    target.mSbtAdd = Utils.castView(view, R.id.sbt_add, "field 'mSbtAdd'", SuperButton.class);
    sbtAddClickView = view;
    // The debouncing listener drops repeat taps that arrive while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCommodityPropertyActivity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mStatelayout = null;
    target.mRefreshLayout = null;
    target.mSbtAdd = null;

    // The listener captures the activity, so it is removed to stop the button from keeping the
    // activity reachable.
    sbtAddClickView.setOnClickListener(null);
    sbtAddClickView = null;
  }
}
