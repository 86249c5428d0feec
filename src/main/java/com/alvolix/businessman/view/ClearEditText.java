/*
 * The clear icon lives in the end compound-drawable slot: updateClearIcon puts it there or removes
 * it after every text change, every focus change and once at construction, and onTouchEvent treats
 * a release over that slot as a tap on the icon.
 */
package com.alvolix.businessman.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.alvolix.businessman.R;

/**
 * 带清除按钮的输入框: while it has focus and text, a clear icon shows at its end; tapping the icon
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private final Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        // Compound drawables are drawn with their own bounds, so the icon gets its intrinsic size
        // here once.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = clearIcon != null && hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only index 2, the end slot, changes; start, top and bottom drawables set elsewhere are
        // kept.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The icon's hit area runs from its left edge to the view's right edge: width 600,
            // right padding 24 and a 48 px icon give iconStart 528.
            int iconStart = getWidth() - getPaddingRight() - clearIcon.getBounds().width();
            if (event.getX() >= iconStart) {
                // Emptying the text runs afterTextChanged, which hides the icon again; returning
                // true keeps the base class from handling this release.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
