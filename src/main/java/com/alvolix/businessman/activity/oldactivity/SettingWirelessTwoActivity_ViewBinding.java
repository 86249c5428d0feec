/*
 * Connects SettingWirelessTwoActivity's view fields to layout views by id and sends taps on the
 * two action texts to its onViewClicked. The lookups use ButterKnife's required-view helpers,
 * which throw if an id is missing, so the binding must be built after the activity's content view
 * is set. unbind reverses all of this once: it clears the fields and click listeners, and a second
 * call throws.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class SettingWirelessTwoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeat unbind is
     * detected.
     */
    private SettingWirelessTwoActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297171;
    private View view2131297165;

    public SettingWirelessTwoActivity_ViewBinding(SettingWirelessTwoActivity target) {
        // Binding against the window's decor view searches the whole activity view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SettingWirelessTwoActivity_ViewBinding(final SettingWirelessTwoActivity target, View source) {
        this.target = target;

        target.twoYesCodeTxt = Utils.findRequiredViewAsType(source, R.id.two_yes_code_txt, "field 'twoYesCodeTxt'", TextView.class);
        // This view is looked up once and used both for the field and the click listener, so a
        // single lookup serves both.
        View view = Utils.findRequiredView(source, R.id.two_yes_txt, "field 'twoYesTxt' and method 'onViewClicked'");
        target.twoYesTxt = Utils.castView(view, R.id.two_yes_txt, "field 'twoYesTxt'", TextView.class);
        view2131297171 = view;
        target.twoYesLl = Utils.findRequiredViewAsType(source, R.id.two_yes_ll, "field 'twoYesLl'", LinearLayout.class);
        target.twoNoCodeEdit = Utils.findRequiredViewAsType(source, R.id.two_no_code_edit, "field 'twoNoCodeEdit'", EditText.class);
        target.twoNoPassEdit = Utils.findRequiredViewAsType(source, R.id.two_no_pass_edit, "field 'twoNoPassEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.two_no_txt, "field 'twoNoTxt' and method 'onViewClicked'");
        target.twoNoTxt = Utils.castView(view, R.id.two_no_txt, "field 'twoNoTxt'", TextView.class);
        view2131297165 = view;
        target.twoNoLl = Utils.findRequiredViewAsType(source, R.id.two_no_ll, "field 'twoNoLl'", LinearLayout.class);

        // DebouncingOnClickListener ignores a tap that follows another too quickly, so a double
        // tap does not run save or delete twice.
        view2131297171.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297165.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingWirelessTwoActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.twoYesCodeTxt = null;
        target.twoYesTxt = null;
        target.twoYesLl = null;
        target.twoNoCodeEdit = null;
        target.twoNoPassEdit = null;
        target.twoNoTxt = null;
        target.twoNoLl = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through them.
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
        view2131297165.setOnClickListener(null);
        view2131297165 = null;
    }
}
