/*
 * Binds the six annotated view fields of AddCommodityAttributeActivity to views looked up by id,
 * and later clears them. The one-argument constructor searches the window's decor view; unbind
 * nulls the fields and refuses to run twice.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;

public class AddCommodityAttributeActivity_ViewBinding implements Unbinder {
  private AddCommodityAttributeActivity target;

  @UiThread
  public AddCommodityAttributeActivity_ViewBinding(AddCommodityAttributeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommodityAttributeActivity_ViewBinding(AddCommodityAttributeActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is of a different type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEtPropertyName = Utils.findRequiredViewAsType(source, R.id.et_propertyName, "field 'mEtPropertyName'", EditText.class);
    target.mRlvAttributeName = Utils.findRequiredViewAsType(source, R.id.rlv_attributeName, "field 'mRlvAttributeName'", RecyclerView.class);
    target.mRlvInputLabel = Utils.findRequiredViewAsType(source, R.id.rlv_inputLabel, "field 'mRlvInputLabel'", RecyclerView.class);
    target.mRlvExampleLabel = Utils.findRequiredViewAsType(source, R.id.rlv_exampleLabel, "field 'mRlvExampleLabel'", RecyclerView.class);
    target.mLyExampleLabel = Utils.findRequiredViewAsType(source, R.id.ly_exampleLabel, "field 'mLyExampleLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommodityAttributeActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding is released.
    target.mTitlebar = null;
    target.mEtPropertyName = null;
    target.mRlvAttributeName = null;
    target.mRlvInputLabel = null;
    target.mRlvExampleLabel = null;
    target.mLyExampleLabel = null;
  }
}
