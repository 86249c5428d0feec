/*
 * Binds the activity's title bar, list and add button by view id, and forwards add-button clicks
 * to the activity's onClick; unbind clears all of these again. Clicks go through Butterknife's
 * DebouncingOnClickListener, which drops rapid repeat taps.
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

public class CommodityAttributeSettingActivity_ViewBinding implements Unbinder {
  private CommodityAttributeSettingActivity target;

  private View viewSbtAdd;

  public CommodityAttributeSettingActivity_ViewBinding(CommodityAttributeSettingActivity target) {
    // Without an explicit root view, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityAttributeSettingActivity_ViewBinding(final CommodityAttributeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sbt_add, "field 'mSbtAdd' and method 'onClick'");
    target.mSbtAdd = Utils.castView(view, R.id.sbt_add, "field 'mSbtAdd'", SuperButton.class);
    // Kept so that unbind can remove the click listener.
    viewSbtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityAttributeSettingActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mSbtAdd = null;

    viewSbtAdd.setOnClickListener(null);
    viewSbtAdd = null;
  }
}
