/*
 * Connects ChoiceScanCodeEngineActivity to its layout. The constructor binds the two option rows
 * and the submit button to the activity's fields and sends debounced submit clicks to
 * onViewClicked. unbind nulls the three fields and removes the listener, and it can run only once
 * because the target is cleared.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class ChoiceScanCodeEngineActivity_ViewBinding implements Unbinder {

    private ChoiceScanCodeEngineActivity target;

    private View sbtSubmitView;

    public ChoiceScanCodeEngineActivity_ViewBinding(ChoiceScanCodeEngineActivity target) {
        // The decor view is the lookup root, so binding must come after the content layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceScanCodeEngineActivity_ViewBinding(final ChoiceScanCodeEngineActivity target, View source) {

        this.target = target;
        target.mStvSystem = Utils.findRequiredViewAsType(source, R.id.stv_system, "field 'mStvSystem'", SuperTextView.class);
        target.mStvHuawei = Utils.findRequiredViewAsType(source, R.id.stv_huawei, "field 'mStvHuawei'", SuperTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");

        target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
        // Kept so the listener can be removed in unbind after the activity's field is nulled.
        sbtSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        ChoiceScanCodeEngineActivity target = this.target;

        // The cleared target is the marker for a finished unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mStvSystem = null;
        target.mStvHuawei = null;
        target.mSbtSubmit = null;

        sbtSubmitView.setOnClickListener(null);
        sbtSubmitView = null;
    }


}
