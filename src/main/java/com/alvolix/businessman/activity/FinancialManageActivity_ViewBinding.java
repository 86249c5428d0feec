/*
 * Assigns each @BindView field of FinancialManageActivity from a view found under a root view, and
 * clears the fields again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Every lookup goes through Utils.findRequiredViewAsType with the id, a description
 * naming the field for its error message, and the expected class. unbind works once: it drops its
 * own target reference first, so a second call throws instead of clearing anything twice.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.NumberAnimTextView;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinancialManageActivity_ViewBinding implements Unbinder {
  private FinancialManageActivity target;

  public FinancialManageActivity_ViewBinding(FinancialManageActivity target) {
    // With the decor view as root, any view in the whole window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public FinancialManageActivity_ViewBinding(FinancialManageActivity target, View source) {
    this.target = target;

    // Each of the ten lookups is required; a missing id, or a view of another class, makes binding
    // fail rather than leave a field null.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", NumberAnimTextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", NumberAnimTextView.class);
    target.mTvAliAmount = Utils.findRequiredViewAsType(source, R.id.tv_aliAmount, "field 'mTvAliAmount'", NumberAnimTextView.class);
    target.mTvAliNumber = Utils.findRequiredViewAsType(source, R.id.tv_aliNumber, "field 'mTvAliNumber'", NumberAnimTextView.class);
    target.mTvWeChatAmount = Utils.findRequiredViewAsType(source, R.id.tv_weChatAmount, "field 'mTvWeChatAmount'", NumberAnimTextView.class);
    target.mTvWeChatNumber = Utils.findRequiredViewAsType(source, R.id.tv_weChatNumber, "field 'mTvWeChatNumber'", NumberAnimTextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FinancialManageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references after unbind.
    target.mTitlebar = null;
    target.mTvAmount = null;
    target.mTvNumber = null;
    target.mTvAliAmount = null;
    target.mTvAliNumber = null;
    target.mTvWeChatAmount = null;
    target.mTvWeChatNumber = null;
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
  }
}
