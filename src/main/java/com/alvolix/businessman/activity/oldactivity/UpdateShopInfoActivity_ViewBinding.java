/*
 * Connects UpdateShopInfoActivity's edit field and button by ID through ButterKnife's Utils and
 * sends clicks on the button to onViewClicked. unbind nulls both fields, removes the listener and
 * throws if called a second time.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class UpdateShopInfoActivity_ViewBinding implements Unbinder {
  private UpdateShopInfoActivity target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View viewUpdateInfoBtn;

  public UpdateShopInfoActivity_ViewBinding(UpdateShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateShopInfoActivity_ViewBinding(final UpdateShopInfoActivity target, View source) {
    this.target = target;

    View view;
    target.updateInfoEdit = Utils.findRequiredViewAsType(source, R.id.update_info_edit, "field 'updateInfoEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_info_btn, "field 'updateInfoBtn' and method 'onViewClicked'");
    target.updateInfoBtn = Utils.castView(view, R.id.update_info_btn, "field 'updateInfoBtn'", Button.class);
    viewUpdateInfoBtn = view;
    // The click is debounced, and onViewClicked takes no view since only this one button is bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateInfoEdit = null;
    target.updateInfoBtn = null;

    viewUpdateInfoBtn.setOnClickListener(null);
    viewUpdateInfoBtn = null;
  }
}
