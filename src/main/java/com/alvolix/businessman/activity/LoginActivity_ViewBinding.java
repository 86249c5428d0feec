/*
 * Binds LoginActivity's SlidingTabLayout and ViewPager fields to views found by id under the decor
 * view, and nulls them in unbind. A missing or wrongly typed view makes the constructor throw, so
 * the layout must supply both ids.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mSlidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'mSlidingtablayout'", SlidingTabLayout.class);
        target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of running twice.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingtablayout = null;
        target.mViewpaer = null;
    }
}
