/*
 * Binds the delivery-fee settings screen's views to the activity's fields and routes taps on two
 * of them to the activity's onClick, then undoes both. The constructor looks up each required view
 * by id under the source view, casts it to the field's type and stores it on the target. The input
 * view and submit button also get a debouncing click listener, and are kept here so unbind can
 * detach them. unbind clears the fields and listeners and may run only once per binding.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class RelieveDeliveryFeeSettingActivity_ViewBinding implements Unbinder {
    private RelieveDeliveryFeeSettingActivity target;

    /**
     * Kept only so unbind can remove the click listener from the input view.
     */
    private View view7f090138;
    private View view7f090388;

    public RelieveDeliveryFeeSettingActivity_ViewBinding(RelieveDeliveryFeeSettingActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public RelieveDeliveryFeeSettingActivity_ViewBinding(final RelieveDeliveryFeeSettingActivity target,
                                                         View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mStvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.stv_deliveryMethod, "field 'mStvDeliveryMethod'", SuperTextView.class);
        target.mStvRelieveDeliveryFee = Utils.findRequiredViewAsType(source, R.id.stv_relieveDeliveryFee, "field 'mStvRelieveDeliveryFee'", SuperTextView.class);
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.et_input, "field 'mEtInput' and method 'onClick'");
        target.mEtInput = Utils.castView(view, R.id.et_input, "field 'mEtInput'", TextView.class);
        view7f090138 = view;
        // A debouncing listener drops a repeat tap that arrives before the previous one is
        // handled, so onClick is not run twice for one double-tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mLyInput = Utils.findRequiredViewAsType(source, R.id.ly_input, "field 'mLyInput'", RadiusLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
        target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
        view7f090388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RelieveDeliveryFeeSettingActivity target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mStvDeliveryMethod = null;
        target.mStvRelieveDeliveryFee = null;
        target.mEtInput = null;
        target.mLyInput = null;
        target.mSbtSubmit = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listeners capture.
        view7f090138.setOnClickListener(null);
        view7f090138 = null;
        view7f090388.setOnClickListener(null);
        view7f090388 = null;
    }
}
