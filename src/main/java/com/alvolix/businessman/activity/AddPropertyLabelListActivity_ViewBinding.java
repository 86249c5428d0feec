/*
 * Binds the four view fields of AddPropertyLabelListActivity by id. Utils.findRequiredViewAsType
 * fails if a view is missing or has the wrong type, and unbind clears the fields again.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;

public class AddPropertyLabelListActivity_ViewBinding implements Unbinder {
  private AddPropertyLabelListActivity target;

  public AddPropertyLabelListActivity_ViewBinding(AddPropertyLabelListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddPropertyLabelListActivity_ViewBinding(AddPropertyLabelListActivity target,
      View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRlvInputLabel = Utils.findRequiredViewAsType(source, R.id.rlv_inputLabel, "field 'mRlvInputLabel'", RecyclerView.class);
    target.mRlvExampleLabel = Utils.findRequiredViewAsType(source, R.id.rlv_exampleLabel, "field 'mRlvExampleLabel'", RecyclerView.class);
    target.mLyExampleLabel = Utils.findRequiredViewAsType(source, R.id.ly_exampleLabel, "field 'mLyExampleLabel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddPropertyLabelListActivity target = this.target;
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRlvInputLabel = null;
    target.mRlvExampleLabel = null;
    target.mLyExampleLabel = null;
  }
}
