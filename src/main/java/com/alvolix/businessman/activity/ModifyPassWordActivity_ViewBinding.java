/*
 * Connects ModifyPassWordActivity's annotated fields to the views in its layout and routes clicks
 * on the countdown view and the commit button to its onViewClicked. The constructor that takes
 * only the activity uses the window's decor view as the search root. Each lookup is required, so a
 * missing or wrongly typed view fails at bind time with a message naming the field. unbind
 * reverses this work, nulling the activity's view fields and detaching both listeners, and it may
 * run only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.CountdownView;
import com.alvolix.businessman.view.PasswordEditText;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
    private ModifyPassWordActivity target;
    private View countdownClickView;
    private View commitClickView;

    public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
        this.target = target;

        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", AppCompatTextView.class);
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", PasswordEditText.class);
        target.mEtPhoneVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_phoneVerifyCode, "field 'mEtPhoneVerifyCode'", EditText.class);
        View view;
        // The same view is also kept in countdownClickView so unbind can detach its listener
        // later.
        view = Utils.findRequiredView(source, R.id.cv_phoneCerifyCountdown, "field 'mCvPhoneCerifyCountdown' and method 'onViewClicked'");
        target.mCvPhoneCerifyCountdown = Utils.castView(view, R.id.cv_phoneCerifyCountdown, "field 'mCvPhoneCerifyCountdown'", CountdownView.class);
        countdownClickView = view;
        // Both listeners forward the clicked view itself, and onViewClicked switches on its id to
        // choose the action; the debouncing listener drops rapid repeat clicks.
        countdownClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        commitClickView = view;
        commitClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPassWordActivity target = this.target;
        // target is cleared before anything else, so a second call fails this check and throws
        // instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhone = null;
        target.mEtNewPassword = null;
        target.mEtPhoneVerifyCode = null;
        target.mCvPhoneCerifyCountdown = null;
        target.mBtnCommit = null;

        countdownClickView.setOnClickListener(null);
        countdownClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
    }
}
