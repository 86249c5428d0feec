/*
 * Binds the drop-down menu view to the fragment's mDropDownMenu field, failing if the view is
 * absent, and unbind clears that field. A second unbind throws because the target reference is
 * already cleared.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;

public class ManageRevokeOrderFragment_ViewBinding implements Unbinder {
    private ManageRevokeOrderFragment target;

    public ManageRevokeOrderFragment_ViewBinding(ManageRevokeOrderFragment target, View source) {
        this.target = target;

        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", SimpleDropMenu.class);
    }

    @Override
    public void unbind() {
        ManageRevokeOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDropDownMenu = null;
    }
}
