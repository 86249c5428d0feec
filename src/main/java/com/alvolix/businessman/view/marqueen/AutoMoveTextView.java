package com.alvolix.businessman.view.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls (marquee) when it does not fit. The marquee runs while the view
 * is selected, so list rows call setSelected(true) after setting the text.
 */
public class AutoMoveTextView extends AppCompatTextView {

    public AutoMoveTextView(Context context) {
        this(context, null);
    }

    public AutoMoveTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoMoveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }
}
