/*
 * Assigns the fragment's mDropDownMenu from the dropDownMenu view in the source layout and clears
 * it on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;

public class ManageProcessingOrderV2Fragment_ViewBinding implements Unbinder {
  private ManageProcessingOrderV2Fragment target;

  public ManageProcessingOrderV2Fragment_ViewBinding(ManageProcessingOrderV2Fragment target,
      View source) {
    this.target = target;

    // Throws when the view is missing or has another type, rather than leaving the field null.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", SimpleDropMenu.class);
  }

  @Override
  public void unbind() {
    ManageProcessingOrderV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
