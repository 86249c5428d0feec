/*
 * Binds ManagementAnalysisActivity's pager and segment tab fields to views found by id under the
 * decor view, and nulls them in unbind. The constructor throws when either view is missing or has
 * the wrong type, so the layout must supply both ids.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.NonSwipeableViewPager;
import com.alvolix.distributor.fast.widget.tablayout.SegmentTabLayout;

public class ManagementAnalysisActivity_ViewBinding implements Unbinder {
    private ManagementAnalysisActivity target;

    @UiThread
    public ManagementAnalysisActivity_ViewBinding(ManagementAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagementAnalysisActivity_ViewBinding(ManagementAnalysisActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewPager'", NonSwipeableViewPager.class);
        target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SegmentTabLayout.class);
    }

    /**
     * target is cleared before the fields, so calling unbind a second time throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ManagementAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mStl = null;
    }
}
