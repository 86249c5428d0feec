package com.alvolix.distributor.fast.manager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvolix.distributor.fast.util.SizeUtil;

/**
 * Status views (loading, empty, error, custom) over a content view. The constructor moves the
 * content view into a FrameLayout that takes its place (same index and layout params) in its
 * parent, so the content view must already have a parent. Showing a status hides the content
 * (INVISIBLE); {@link #showSuccessLayout()} brings it back.
 * <p>
 * Taps on the empty and error views call the retry listener; taps on the custom view (login
 * expired) call the custom listener, or the retry listener when there is none.
 */
public class StatusLayoutManager {

    private final View mContentView;
    private final LinearLayout mStatusLayout;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private final View.OnClickListener mRetryClickListener;
    private final View.OnClickListener mCustomClickListener;

    private String mLoadingText = "";
    private String mEmptyText = "";
    private String mErrorText = "";
    private String mCustomText = "";

    public StatusLayoutManager(View contentView, View.OnClickListener retryClickListener,
                               View.OnClickListener customClickListener) {
        if (!(contentView.getParent() instanceof ViewGroup)) {
            throw new IllegalArgumentException("the content view of a StatusLayoutManager needs a parent");
        }
        mContentView = contentView;
        mRetryClickListener = retryClickListener;
        mCustomClickListener = customClickListener;
        Context context = contentView.getContext();

        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout rootLayout = new FrameLayout(context);
        parent.addView(rootLayout, index, params);
        rootLayout.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mStatusLayout = new LinearLayout(context);
        mStatusLayout.setOrientation(LinearLayout.VERTICAL);
        mStatusLayout.setGravity(Gravity.CENTER);
        mStatusLayout.setClickable(true);
        mStatusLayout.setVisibility(View.GONE);
        mProgressBar = new ProgressBar(context);
        mStatusLayout.addView(mProgressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.parseColor("#999999"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = SizeUtil.dp2px(16);
        mTextView.setPadding(padding, padding, padding, padding);
        mStatusLayout.addView(mTextView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.addView(mStatusLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public StatusLayoutManager setLoadingText(String loadingText) {
        mLoadingText = loadingText;
        return this;
    }

    public StatusLayoutManager setEmptyText(String emptyText) {
        mEmptyText = emptyText;
        return this;
    }

    public StatusLayoutManager setErrorText(String errorText) {
        mErrorText = errorText;
        return this;
    }

    public StatusLayoutManager setCustomText(String customText) {
        mCustomText = customText;
        return this;
    }

    public void showLoadingLayout() {
        showStatus(true, mLoadingText, null);
    }

    /**
     * @param message shown instead of the default empty text when not empty
     */
    public void showEmptyLayout(String message) {
        showStatus(false, pick(message, mEmptyText), mRetryClickListener);
    }

    /**
     * @param message shown instead of the default error text when not empty
     */
    public void showErrorLayout(String message) {
        showStatus(false, pick(message, mErrorText), mRetryClickListener);
    }

    /**
     * The login-expired view: its text is the default custom text, or the message when there is
     * no default.
     */
    public void showCustomLayout(String message) {
        showStatus(false, pick(mCustomText, message),
                mCustomClickListener != null ? mCustomClickListener : mRetryClickListener);
    }

    /**
     * Hides the status views and shows the content again.
     */
    public void showSuccessLayout() {
        mStatusLayout.setVisibility(View.GONE);
        mStatusLayout.setOnClickListener(null);
        mContentView.setVisibility(View.VISIBLE);
    }

    private void showStatus(boolean loading, String text, final View.OnClickListener listener) {
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mTextView.setText(text);
        mTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Clickable either way, so taps never reach the hidden content below.
        mStatusLayout.setOnClickListener(listener);
        mContentView.setVisibility(View.INVISIBLE);
        mStatusLayout.setVisibility(View.VISIBLE);
    }

    private static String pick(String first, String fallback) {
        return TextUtils.isEmpty(first) ? fallback : first;
    }
}
