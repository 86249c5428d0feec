/*
 * Butter Knife binding for AcceptOrderModeActivity. The constructor finds each required view
 * inside the source view (by default the window's decor view), casts it into the activity's
 * fields, and wires sbt_submit to onViewClicked. unbind clears those fields and the click
 * listener, and may run only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.RadioButton;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AcceptOrderModeActivity_ViewBinding implements Unbinder {

    private AcceptOrderModeActivity target;
    /**
     * The submit view is kept here so unbind can still remove its click listener after the
     * target's field is nulled.
     */
    private View                    sbtSubmitView;

    public AcceptOrderModeActivity_ViewBinding(AcceptOrderModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AcceptOrderModeActivity_ViewBinding(
            final AcceptOrderModeActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws, using the given description, if the ID is not present under
        // source.
        view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
        target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
        sbtSubmitView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap submits
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitleBarHeadFastLib = Utils.findRequiredViewAsType(source, R.id.titleBar_headFastLib, "field 'mTitleBarHeadFastLib'", TitleBarView.class);
        target.mRdbManualControl = Utils.findRequiredViewAsType(source, R.id.rdb_manualControl, "field 'mRdbManualControl'", RadioButton.class);
        target.mRdbAutomatic = Utils.findRequiredViewAsType(source, R.id.rdb_automatic, "field 'mRdbAutomatic'", RadioButton.class);
        target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AcceptOrderModeActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSbtSubmit = null;
        target.mRefreshLayout = null;
        target.mTitleBarHeadFastLib = null;
        target.mRdbManualControl = null;
        target.mRdbAutomatic = null;
        target.mRadiogroup = null;
        target.mRlContent = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        sbtSubmitView.setOnClickListener(null);
        sbtSubmitView = null;
    }
}
