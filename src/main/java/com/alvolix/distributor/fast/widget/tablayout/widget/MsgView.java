/*
 * Styles a TextView as a small badge: white 10sp text centred on a rounded fill, at least 16dp
 * each way. The fill is kept in one GradientDrawable so its colour can change later without losing
 * the shape.
 */
package com.alvolix.distributor.fast.widget.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvolix.distributor.fast.util.SizeUtil;

/**
 * Round badge of a tab (message count or dot). {@link #setBackgroundColor(int)} recolours the
 * round background instead of replacing it with a square one.
 */
public class MsgView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Font padding is off so the text centres within the 16dp height.
        setIncludeFontPadding(false);
        int padding = SizeUtil.dp2px(4);
        setPadding(padding, 0, padding, 0);
        // A 16dp minimum size with an 8dp corner radius makes a one-digit count a circle, while
        // longer text such as 99+ becomes a pill with round ends.
        setMinWidth(SizeUtil.dp2px(16));
        setMinHeight(SizeUtil.dp2px(16));
        mBackground.setColor(Color.parseColor("#FD4A2E"));
        mBackground.setCornerRadius(SizeUtil.dp2px(8));
        setBackground(mBackground);
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }
}
