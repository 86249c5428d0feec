/*
 * Connects ManageCompleteOrderV2Fragment's drop-down menu field to the view with id dropDownMenu,
 * throwing if it is missing or of another type. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;

public class ManageCompleteOrderV2Fragment_ViewBinding implements Unbinder {
    private ManageCompleteOrderV2Fragment target;

    public ManageCompleteOrderV2Fragment_ViewBinding(ManageCompleteOrderV2Fragment target, View source) {
        this.target = target;

        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", SimpleDropMenu.class);
    }

    @Override
    public void unbind() {
        ManageCompleteOrderV2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDropDownMenu = null;
    }
}
