/* Stand-in for CookieBar2 (org.aviran.cookiebar2), not served by any registry here: only the
   members this app calls, written from its callers. */
package org.aviran.cookiebar2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A short notice bar that drops in at the top of an activity, over its content, and goes away by
 * itself after its duration. A new bar replaces one still showing.
 */
public class CookieBar {

    private static final Object TAG = new Object();
    private static final long DEFAULT_DURATION = 2000;
    private static final long ANIMATION_DURATION = 250;

    private final View mView;

    private CookieBar(View view) {
        mView = view;
    }

    /** Starts a bar for the activity. */
    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    /** Slides the bar out and removes it, if it is still showing. */
    private void dismiss() {
        if (mView.getParent() instanceof ViewGroup) {
            mView.animate().translationY(-mView.getHeight()).setDuration(ANIMATION_DURATION)
                    .withEndAction(() -> {
                        if (mView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) mView.getParent()).removeView(mView);
                        }
                    }).start();
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private String mTitle;
        private String mMessage;
        private int mIconRes;
        private int mBackgroundColorRes;
        private int mTitleColorRes;
        private long mDuration = DEFAULT_DURATION;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /** Drawable resource shown at the start of the bar. */
        public Builder setIcon(int iconRes) {
            mIconRes = iconRes;
            return this;
        }

        /** Colour resource of the bar's background. */
        public Builder setBackgroundColor(int colorRes) {
            mBackgroundColorRes = colorRes;
            return this;
        }

        /** Colour resource of the title text. */
        public Builder setTitleColor(int colorRes) {
            mTitleColorRes = colorRes;
            return this;
        }

        /** How long the bar stays, in milliseconds. */
        public Builder setDuration(long duration) {
            mDuration = duration;
            return this;
        }

        /**
         * Adds the bar to the top of the activity's window and removes it after the duration.
         * Must run on the main thread. Nothing is shown when the activity is gone.
         */
        public CookieBar show() {
            if (mActivity == null || mActivity.isFinishing()) {
                return null;
            }
            final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
            for (int i = decor.getChildCount() - 1; i >= 0; i--) {
                if (decor.getChildAt(i).getTag() == TAG) {
                    decor.removeViewAt(i);
                }
            }

            View view = createView();
            view.setTag(TAG);
            decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            final CookieBar cookieBar = new CookieBar(view);
            view.setTranslationY(-dp(200));
            view.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
            view.postDelayed(cookieBar::dismiss, mDuration);
            return cookieBar;
        }

        private View createView() {
            LinearLayout bar = new LinearLayout(mActivity);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(mBackgroundColorRes != 0
                    ? ContextCompat.getColor(mActivity, mBackgroundColorRes) : Color.parseColor("#323232"));
            int statusBarHeight = 0;
            int resId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = mActivity.getResources().getDimensionPixelSize(resId);
            }
            bar.setPadding(dp(16), statusBarHeight + dp(12), dp(16), dp(12));

            if (mIconRes != 0) {
                ImageView icon = new ImageView(mActivity);
                icon.setImageResource(mIconRes);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(32), dp(32));
                lp.rightMargin = dp(12);
                bar.addView(icon, lp);
            }

            LinearLayout texts = new LinearLayout(mActivity);
            texts.setOrientation(LinearLayout.VERTICAL);
            bar.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = new TextView(mActivity);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                title.setTextColor(mTitleColorRes != 0
                        ? ContextCompat.getColor(mActivity, mTitleColorRes) : Color.WHITE);
                texts.addView(title);
            }
            if (!TextUtils.isEmpty(mMessage)) {
                TextView message = new TextView(mActivity);
                message.setText(mMessage);
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                message.setTextColor(Color.WHITE);
                texts.addView(message);
            }
            return bar;
        }

        private int dp(float value) {
            return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
