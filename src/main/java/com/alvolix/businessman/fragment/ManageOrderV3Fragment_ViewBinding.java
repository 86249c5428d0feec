/*
 * Binds the fragment's two annotated view fields: the constructor looks up stv_title and
 * dropDownMenu in the given root view, failing if either is missing or of another type, and unbind
 * clears both.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class ManageOrderV3Fragment_ViewBinding implements Unbinder {
    private ManageOrderV3Fragment target;

    public ManageOrderV3Fragment_ViewBinding(ManageOrderV3Fragment target, View source) {
        this.target = target;

        target.mStvTitle = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'mStvTitle'", SuperTextView.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", SimpleDropMenu.class);
    }

    @Override
    public void unbind() {
        ManageOrderV3Fragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvTitle = null;
        target.mDropDownMenu = null;
    }
}
