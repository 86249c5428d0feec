/*
 * Builds a fixed-height title bar in code: three TextViews and a line stacked in a FrameLayout,
 * placed by gravity at start, centre, end and bottom. Tap handlers on the views dispatch to the
 * combined OnTitleBarListener first, then to the single-side listeners. Setters return this for
 * chaining and can be called at any time; the layout attributes are applied once, at the end of
 * the constructor.
 */
package com.alvolix.businessman.view.lautitle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alvolix.businessman.R;

/**
 * 标题栏: a back view at the left, the title in the middle, a text and/or icon at the right and
 * a line at the bottom. Until a left listener is set, the back view finishes the activity. The
 * title and the right text may be given in the layout (title, rightTitle).
 */
public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private OnTitleBarListener titleBarListener;
    private OnTitleBarLeftListener leftListener;
    private OnTitleBarRightListener rightListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps a background supplied by the layout or style, which the super constructor has
        // already applied; only a bar with none gets white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int padding = dp(12);

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        // The default back icon sits at the left of the text with 4dp spacing; the left view
        // itself holds no text.
        setCompoundIcon(leftView, ContextCompat.getDrawable(context, R.drawable.ic_titlebar_back), true);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title width so a long title ends in an ellipsis instead of running under the
        // side views, which share the same frame.
        titleView.setMaxWidth(dp(220));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightView.setTextColor(Color.parseColor("#333333"));
        rightView.setPadding(padding, 0, padding, 0);
        // Hidden until setRightTitle or setRightIcon is called.
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Half a dp, but never under one pixel: at density 1, dp(0.5f) truncates to 0 and the max
        // raises it to 1.
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)),
                Gravity.BOTTOM));

        // A combined listener takes precedence over the left listener, so setting one silences the
        // other.
        leftView.setOnClickListener(v -> {
            if (titleBarListener != null) {
                titleBarListener.onLeftClick(v);
            } else if (leftListener != null) {
                leftListener.onLeftClick(v);
            } else {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // Title taps reach only the combined listener.
        titleView.setOnClickListener(v -> {
            if (titleBarListener != null) {
                titleBarListener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (titleBarListener != null) {
                titleBarListener.onRightClick(v);
            } else if (rightListener != null) {
                rightListener.onRightClick(v);
            }
        });
        // Attributes are read only when inflated from XML; a missing title attribute yields null,
        // which leaves the title empty.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            setTitle(ta.getString(R.styleable.TitleBar_title));
            String rightTitle = ta.getString(R.styleable.TitleBar_rightTitle);
            if (rightTitle != null) {
                setRightTitle(rightTitle);
            }
            // TypedArray instances are pooled and must be recycled after use.
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height mode other than EXACTLY, such as wrap_content, becomes exactly 48dp; an exact
        // height from the layout is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Walks the ContextWrapper chain, such as a ContextThemeWrapper around the activity, until an
     * Activity is found; returns null when the chain ends without one.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void setCompoundIcon(TextView view, Drawable icon, boolean left) {
        // Sets only one side and clears the other three compound drawables, so each call replaces
        // any earlier icon on that view.
        if (left) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
        view.setCompoundDrawablePadding(dp(4));
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /**
     * The left (back) icon; null leaves the left view empty and hides it.
     */
    public TitleBar setLeftIcon(Drawable icon) {
        setCompoundIcon(leftView, icon, true);
        // With a null icon the view has no content left, since its text is never set in this
        // class, so it is hidden; a non-null icon shows it again.
        leftView.setVisibility(icon == null && TextUtils.isEmpty(leftView.getText()) ? GONE : VISIBLE);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        rightView.setVisibility(VISIBLE);
        return this;
    }

    public TitleBar setRightIcon(@DrawableRes int iconRes) {
        // The icon is placed after any right text, so text and icon can show together.
        setCompoundIcon(rightView, ContextCompat.getDrawable(getContext(), iconRes), false);
        rightView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Shows or hides the line at the bottom.
     */
    public TitleBar setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBar setOnLeftViewListener(OnTitleBarLeftListener listener) {
        this.leftListener = listener;
        return this;
    }

    public TitleBar setOnRightViewListener(OnTitleBarRightListener listener) {
        this.rightListener = listener;
        return this;
    }

    /**
     * One listener for the three views; it takes the place of the left and right listeners.
     */
    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        // Once set, the left and right listeners are no longer called, though they stay stored.
        this.titleBarListener = listener;
        return this;
    }
}
