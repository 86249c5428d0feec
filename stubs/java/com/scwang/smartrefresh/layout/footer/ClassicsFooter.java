/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry here
 * (the served 2.x lives in com.scwang.smart.refresh): only the members this app calls, written
 * from its callers. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** Load-more footer: a small progress circle and a "loading" text in one centred row. */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar progressView;
    private final TextView titleView;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        addView(progressView, new LayoutParams(dp(20), dp(20)));
        titleView = new TextView(context);
        titleView.setText("正在加载...");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp(10);
        addView(titleView, titleParams);
    }

    /** Size of the progress circle, in dp. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        LayoutParams params = (LayoutParams) progressView.getLayoutParams();
        params.width = dp(sizeDp);
        params.height = dp(sizeDp);
        progressView.setLayoutParams(params);
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /** Background from the first colour, text from the second. */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleView.setTextColor(colors[1]);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
