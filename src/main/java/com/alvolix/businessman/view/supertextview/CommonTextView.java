/*
 * Lays out one horizontal, vertically centred row holding a single text view, created in the
 * constructor at 14sp in a fixed colour. Its text comes from the sLeftTextString attribute when
 * the view is inflated, and the setter and getter then write and read that same text view.
 */
package com.alvolix.businessman.view.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolix.businessman.R;

/**
 * 简单的一行文字: a row with a left text (setLeftTextString or sLeftTextString).
 */
public class CommonTextView extends LinearLayout {

    private final TextView leftTextView;

    public CommonTextView(Context context) {
        this(context, null);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftTextView.setTextColor(Color.parseColor("#333333"));
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Built from code there are no attributes, so the text starts empty until
        // setLeftTextString is called.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTextView);
            leftTextView.setText(ta.getString(R.styleable.CommonTextView_sLeftTextString));
            // The typed array is recycled once its one attribute has been read.
            ta.recycle();
        }
    }

    public void setLeftTextString(CharSequence text) {
        leftTextView.setText(text);
    }

    public CharSequence getLeftTextString() {
        return leftTextView.getText();
    }
}
