/*
 * Shows a short message bar at the top of an activity. Builder collects the activity, title and
 * optional colour resource, and its show() builds the bar and displays it in one call. Showing
 * removes any earlier bar from the window's decor view, adds the new one at the top, slides it
 * down, then after a delay slides it back up and removes it. Nothing is shown if the activity is
 * finishing, but a CookieBar object is still returned.
 */
package com.alvolix.businessman.view.cookiebar;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 顶部提示条: a coloured bar with a title that slides in at the top of the activity and leaves by
 * itself after a short while. A new bar replaces one that is still showing.
 */
public class CookieBar {

    /**
     * Milliseconds from the start of the slide-in to the start of the slide-out, so the 250 ms
     * entry animation counts toward it.
     */
    private static final long DURATION = 2000;
    private static final long ANIMATION = 250;

    private final Activity activity;
    private final TextView barView;

    private CookieBar(Builder builder) {
        activity = builder.activity;
        barView = new TextView(activity);
        barView.setText(builder.title);
        barView.setTextColor(Color.WHITE);
        barView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        barView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(16);
        // The status bar height is added on top so the text sits below it.
        barView.setPadding(padding, padding + statusBarHeight(), padding, padding);
        // A field left at 0 means no colour resource was given, since 0 is never a valid resource
        // id, and dark gray is used instead.
        barView.setBackgroundColor(builder.backgroundColor != 0
                ? ContextCompat.getColor(activity, builder.backgroundColor) : Color.DKGRAY);
        // The class object itself is the marker that show() compares by identity to find earlier
        // bars in the decor view.
        barView.setTag(CookieBar.class);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    private int statusBarHeight() {
        // getIdentifier returns 0 when the name is not found, and the extra top padding then falls
        // back to 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private void show() {
        if (activity.isFinishing()) {
            return;
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Only one bar at a time: an older one still showing is removed.
        for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
            if (decorView.getChildAt(i).getTag() == CookieBar.class) {
                decorView.removeViewAt(i);
            }
        }
        decorView.addView(barView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The bar has not been laid out yet, so its height is unknown; a fixed 120 dp offset
        // starts it above the top edge.
        barView.setTranslationY(-dp(120));
        barView.animate().translationY(0).setDuration(ANIMATION).start();
        // This runs after layout, so getHeight gives the full distance needed to move the bar out
        // of sight before it is removed.
        barView.postDelayed(() -> barView.animate().translationY(-barView.getHeight())
                .setDuration(ANIMATION)
                .withEndAction(() -> decorView.removeView(barView))
                .start(), DURATION);
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private int backgroundColor;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(@ColorRes int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public CookieBar show() {
            CookieBar cookieBar = new CookieBar(this);
            cookieBar.show();
            return cookieBar;
        }
    }
}
