/*
 * ButterKnife binding for AddCommodityPropertyActivity. The constructor looks up the title bar,
 * list and add button by id and writes them into the activity's fields. It routes add-button
 * clicks through a debouncing listener to the activity's onClick. unbind clears those fields and
 * the listener, and may be called only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class AddCommodityPropertyActivity_ViewBinding implements Unbinder {
  private AddCommodityPropertyActivity target;

  private View sbtAddView;

  public AddCommodityPropertyActivity_ViewBinding(AddCommodityPropertyActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommodityPropertyActivity_ViewBinding(final AddCommodityPropertyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The add button is needed both as a field and as a click source, so the raw view is kept in
    // sbtAddView for unbind.
    view = Utils.findRequiredView(source, R.id.sbt_add, "field 'mSbtAdd' and method 'onClick'");
    target.mSbtAdd = Utils.castView(view, R.id.sbt_add, "field 'mSbtAdd'", SuperButton.class);
    sbtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddCommodityPropertyActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mSbtAdd = null;

    sbtAddView.setOnClickListener(null);
    sbtAddView = null;
  }
}
