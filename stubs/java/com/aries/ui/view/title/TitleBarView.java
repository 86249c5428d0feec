/* Stand-in for UIWidget (com.aries.ui), not served by any registry here: only the members this
   app calls, written from its callers. */
package com.aries.ui.view.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A title bar: an optional status bar strip on top, then a row with a left text (usually a back
 * arrow), the main title in the middle and a right text. Custom views can be added to the middle
 * and to the right as {@link Action}s. The setters return this bar so they can be chained.
 */
public class TitleBarView extends LinearLayout {

    /** Something that can be placed in the bar. */
    public interface Action {
        /** The view to place in the bar. */
        View getView();
    }

    /** An action that is simply a given view. */
    public class ViewAction implements Action {
        private final View mView;

        public ViewAction(View view) {
            mView = view;
        }

        @Override
        public View getView() {
            return mView;
        }
    }

    private final View mStatusView;
    private final LinearLayout mBarLayout;
    private final TextView mLeftTv;
    private final LinearLayout mCenterLayout;
    private final TextView mTitleMainTv;
    private final LinearLayout mRightLayout;
    private final TextView mRightTv;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        mStatusView = new View(context);
        mStatusView.setVisibility(GONE);
        addView(mStatusView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        mBarLayout = new LinearLayout(context);
        mBarLayout.setOrientation(HORIZONTAL);
        mBarLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mBarLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        mLeftTv = createTextView(context);
        mLeftTv.setPadding(dp(12), 0, dp(12), 0);
        mBarLayout.addView(mLeftTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setOrientation(HORIZONTAL);
        mCenterLayout.setGravity(Gravity.CENTER);
        mBarLayout.addView(mCenterLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        mTitleMainTv = createTextView(context);
        mTitleMainTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleMainTv.setSingleLine(true);
        mTitleMainTv.setEllipsize(TextUtils.TruncateAt.END);
        mCenterLayout.addView(mTitleMainTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mBarLayout.addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mRightTv = createTextView(context);
        mRightTv.setPadding(dp(12), 0, dp(12), 0);
        mRightLayout.addView(mRightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private TextView createTextView(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setCompoundDrawablePadding(dp(2));
        return tv;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows a strip as tall as the status bar above the row when the window draws under the
     * status bar (translucent status bar or a layout that extends under it).
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = findActivity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        boolean underStatusBar = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        if (underStatusBar) {
            int height = 0;
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                height = getResources().getDimensionPixelSize(resId);
            }
            mStatusView.getLayoutParams().height = height;
            mStatusView.setVisibility(VISIBLE);
            mStatusView.requestLayout();
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        mTitleMainTv.setText(text);
        return this;
    }

    public TitleBarView setLeftTextDrawable(int resId) {
        return setLeftTextDrawable(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    /** A null drawable removes the left icon. */
    public TitleBarView setLeftTextDrawable(Drawable drawable) {
        setStartDrawable(mLeftTv, drawable);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(View.OnClickListener listener) {
        mLeftTv.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        mRightTv.setText(text);
        return this;
    }

    public TitleBarView setRightTextDrawable(int resId) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        setStartDrawable(mRightTv, drawable);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(View.OnClickListener listener) {
        mRightTv.setOnClickListener(listener);
        return this;
    }

    private static void setStartDrawable(TextView tv, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /** Sets the background colour of the whole bar, status strip included. */
    public TitleBarView setBgColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    /** Sets the height in px of the title row (the status strip is not included). */
    public TitleBarView setHeight(int height) {
        mBarLayout.getLayoutParams().height = height;
        mBarLayout.setVisibility(height <= 0 ? GONE : VISIBLE);
        mBarLayout.requestLayout();
        return this;
    }

    /**
     * Switches the window's status bar to dark icons (light mode) or back, where the system
     * supports it.
     */
    public TitleBarView setStatusBarLightMode(boolean lightMode) {
        Activity activity = findActivity();
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (lightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        return this;
    }

    /** Darkens the status strip with black at the given alpha (0..255). */
    public TitleBarView setStatusAlpha(int alpha) {
        mStatusView.setBackgroundColor(Color.argb(Math.max(0, Math.min(255, alpha)), 0, 0, 0));
        return this;
    }

    /**
     * The text view at the given side: {@link Gravity#LEFT}/{@link Gravity#START} for the left
     * text, {@link Gravity#RIGHT}/{@link Gravity#END} for the right text, anything else for the
     * main title.
     */
    public TextView getTextView(int gravity) {
        if (gravity == Gravity.LEFT || gravity == Gravity.START) {
            return mLeftTv;
        }
        if (gravity == Gravity.RIGHT || gravity == Gravity.END) {
            return mRightTv;
        }
        return mTitleMainTv;
    }

    /** Adds the action's view at the right end, sized width x height px. */
    public TitleBarView addRightAction(Action action, int width, int height) {
        View view = action.getView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = dp(8);
        detach(view);
        mRightLayout.addView(view, params);
        return this;
    }

    /**
     * Adds the action's view to the middle, after the main title, keeping the layout params the
     * view already has (width MATCH_PARENT fills the middle).
     */
    public TitleBarView addCenterAction(Action action) {
        View view = action.getView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        LinearLayout.LayoutParams params;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            params = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else if (lp != null) {
            params = new LinearLayout.LayoutParams(lp);
        } else {
            params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_VERTICAL;
        if (params.width == LayoutParams.MATCH_PARENT) {
            params.width = 0;
            params.weight = 1f;
        }
        detach(view);
        mCenterLayout.addView(view, params);
        return this;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
