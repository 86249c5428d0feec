/*
 * Connects ManageOrderFragment's tab layout, view pager and title bar fields to views found by id,
 * throwing an exception that names the field if a view is missing or of another type. unbind
 * clears all three fields, and a second call throws IllegalStateException.
 */
package com.alvolix.businessman.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;
import com.alvolix.businessman.view.lautitle.TitleBar;

public class ManageOrderFragment_ViewBinding implements Unbinder {
    private ManageOrderFragment target;

    public ManageOrderFragment_ViewBinding(ManageOrderFragment target, View source) {
        this.target = target;

        target.mSlidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'mSlidingtablayout'", CommonTabLayout.class);
        target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable so its fields can still be cleared after
        // this.target is set to null, which marks the binding as used.
        ManageOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingtablayout = null;
        target.mViewpaer = null;
        target.mTitlebar = null;
    }
}
