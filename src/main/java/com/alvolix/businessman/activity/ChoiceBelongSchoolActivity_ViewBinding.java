/*
 * Binds the five views that ChoiceBelongSchoolActivity declares with @BindView, including the
 * search EditText. Each is looked up by id under a source view and cast to its field's type.
 * unbind nulls them once and throws on a second call.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceBelongSchoolActivity_ViewBinding implements Unbinder {
  private ChoiceBelongSchoolActivity target;

  @UiThread
  public ChoiceBelongSchoolActivity_ViewBinding(ChoiceBelongSchoolActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceBelongSchoolActivity_ViewBinding(ChoiceBelongSchoolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or its view has another
    // type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceBelongSchoolActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mEtSearch = null;
  }
}
