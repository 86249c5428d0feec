/*
 * Fills the fragment's dropdown-menu field from the inflated view by id and nulls it on unbind;
 * because target is cleared, a second unbind throws IllegalStateException.
 */
package com.alvolix.businessman.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;

public class ManageCancelOrderV2Fragment_ViewBinding implements Unbinder {
  private ManageCancelOrderV2Fragment target;

  @UiThread
  public ManageCancelOrderV2Fragment_ViewBinding(ManageCancelOrderV2Fragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no such view.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", SimpleDropMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCancelOrderV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
