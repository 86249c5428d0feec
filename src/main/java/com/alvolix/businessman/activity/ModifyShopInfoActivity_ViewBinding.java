/*
 * Binds ModifyShopInfoActivity's text field and submit button from its layout and forwards
 * debounced submit clicks to onViewClicked. Required lookups make a missing or wrongly typed view
 * fail at bind time. unbind clears both fields and the listener, and it throws if called a second
 * time.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class ModifyShopInfoActivity_ViewBinding implements Unbinder {
    private ModifyShopInfoActivity target;
    private View submitClickView;

    public ModifyShopInfoActivity_ViewBinding(ModifyShopInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyShopInfoActivity_ViewBinding(final ModifyShopInfoActivity target, View source) {
        this.target = target;

        target.mEdModify = Utils.findRequiredViewAsType(source, R.id.ed_modify, "field 'mEdModify'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
        target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
        // Kept so unbind can remove the listener set below.
        submitClickView = view;
        submitClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onViewClicked takes no argument, since this button is its only trigger.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyShopInfoActivity target = this.target;
        // target is nulled right after this check, so only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdModify = null;
        target.mSbtSubmit = null;

        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
