/*
 * Connects VerifyPhoneActivity to its layout in the ButterKnife style: the constructor looks up
 * five required views, assigns them to the activity's fields, and routes clicks on the code and
 * next buttons to the activity's onClick through DebouncingOnClickListener. unbind reverses this
 * by clearing the fields and listeners, and can succeed only once per instance.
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

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
    private VerifyPhoneActivity target;

    /**
     * Kept only so unbind can remove the click listeners installed below.
     */
    private View verifyPhoneCodeTxtView;
    private View verifyPhoneNextTxtView;

    public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a wrong view type fails here, naming the quoted
        // field in the message.
        target.verifyPhoneClearEdit = Utils.findRequiredViewAsType(source, R.id.verify_phone_clearEdit, "field 'verifyPhoneClearEdit'", EditText.class);
        target.activityRegisterPhone = Utils.findRequiredViewAsType(source, R.id.activity_register_phone, "field 'activityRegisterPhone'", LinearLayout.class);
        target.verifyPhoneCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_phone_code_edit, "field 'verifyPhoneCodeEdit'", EditText.class);
        // The view is fetched once and serves both as the field value and as the click target.
        view = Utils.findRequiredView(source, R.id.verify_phone_code_txt, "field 'verifyPhoneCodeTxt' and method 'onClick'");
        target.verifyPhoneCodeTxt = Utils.castView(view, R.id.verify_phone_code_txt, "field 'verifyPhoneCodeTxt'", TextView.class);
        verifyPhoneCodeTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_phone_next_txt, "field 'verifyPhoneNextTxt' and method 'onClick'");
        target.verifyPhoneNextTxt = Utils.castView(view, R.id.verify_phone_next_txt, "field 'verifyPhoneNextTxt'", TextView.class);
        verifyPhoneNextTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyPhoneActivity target = this.target;
        // A second call throws, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops the references between the views, this binding
        // and the activity.
        target.verifyPhoneClearEdit = null;
        target.activityRegisterPhone = null;
        target.verifyPhoneCodeEdit = null;
        target.verifyPhoneCodeTxt = null;
        target.verifyPhoneNextTxt = null;

        verifyPhoneCodeTxtView.setOnClickListener(null);
        verifyPhoneCodeTxtView = null;
        verifyPhoneNextTxtView.setOnClickListener(null);
        verifyPhoneNextTxtView = null;
    }
}
