package com.alvolix.businessman.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动: keeps a main view (the submit button) enabled only while the watched input fields
 * pass the check. Without a listener the check is "every field is non-empty".
 * Usage: with(activity).addView(a).addView(b).setMain(button).setListener(h -> ...).build().
 */
public class InputTextHelper implements TextWatcher {

    private final List<TextView> mViews = new ArrayList<>();
    private View mMainView;
    private OnInputTextListener mListener;

    private InputTextHelper() {
    }

    /**
     * @param activity the screen the views belong to (kept for symmetry with the callers)
     */
    public static InputTextHelper with(Activity activity) {
        return new InputTextHelper();
    }

    public InputTextHelper addView(TextView view) {
        mViews.add(view);
        return this;
    }

    public InputTextHelper setMain(View mainView) {
        mMainView = mainView;
        return this;
    }

    public InputTextHelper setListener(OnInputTextListener listener) {
        mListener = listener;
        return this;
    }

    /** Starts watching the fields and sets the main view's state once now. */
    public InputTextHelper build() {
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        refresh();
        return this;
    }

    private void refresh() {
        if (mMainView == null) {
            return;
        }
        boolean enabled;
        if (mListener != null) {
            enabled = mListener.onInputChange(this);
        } else {
            enabled = true;
            for (TextView view : mViews) {
                if (TextUtils.isEmpty(view.getText())) {
                    enabled = false;
                    break;
                }
            }
        }
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }

    public interface OnInputTextListener {
        /** @return true when the main view should be enabled */
        boolean onInputChange(InputTextHelper helper);
    }
}
