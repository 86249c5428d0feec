/*
 * Builds a rounded dialog entirely in code: a spinner, a mark sign, a title, an optional content
 * text and an optional confirm button stacked in one vertical LinearLayout. The constructor
 * creates every view once, and changeAlertType then only toggles the visibility and text of the
 * spinner and mark, so the type can change while the same views stay in place. The text setters
 * return the dialog so calls can be chained. Both ways of closing, the confirm button and
 * dismissWithAnimation, fade the root out before dismissing.
 */
package com.alvolix.businessman.view.tiploaddialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示框 with a state mark: a spinner while loading (PROGRESS_TYPE) or a success, error or warning
 * sign, a title, an optional content text and an optional confirm button that closes it. The type
 * can change while it shows (changeAlertType), e.g. from loading to success.
 */
public class SweetAlertDialog extends Dialog {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    private final LinearLayout root;
    private final ProgressBar progressBar;
    private final TextView markView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmButton;

    /**
     * @param alertType NORMAL_TYPE, ERROR_TYPE, SUCCESS_TYPE, WARNING_TYPE or PROGRESS_TYPE
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(24), dp(20), dp(24), dp(16));
        // Keeps the dialog from shrinking to a short title's width; below 240dp the box stays
        // 240dp wide.
        root.setMinimumWidth(dp(240));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        progressBar = new ProgressBar(context);
        // The spinner is a fixed 48dp square; changeAlertType decides whether it is shown.
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(48), dp(48)));

        markView = new TextView(context);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        markView.setGravity(Gravity.CENTER);
        root.addView(markView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(12), 0, 0);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(8), 0, 0);
        // Starts hidden; setContentText shows it only for non-empty text.
        contentView.setVisibility(View.GONE);
        root.addView(contentView);

        confirmButton = new TextView(context);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setPadding(dp(24), dp(8), dp(24), dp(8));
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#1E88E5"));
        buttonBackground.setCornerRadius(dp(4));
        confirmButton.setBackground(buttonBackground);
        // Hidden until setConfirmText gets non-empty text.
        confirmButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(v -> dismissWithAnimation());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(16);
        root.addView(confirmButton, buttonParams);

        setContentView(root);
        if (getWindow() != null) {
            // The window's own background is cleared so that only the white rounded-corner
            // drawable on root shows, with its corners visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Called last, because it needs progressBar and markView to exist already.
        changeAlertType(alertType);
    }

    /**
     * Converts dp to pixels for the current screen and truncates toward zero; at density 2, dp(24)
     * gives 48 px, and at density 1.5, dp(7) gives 10.5 and then 10.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentView.setText(text);
        // TextUtils.isEmpty is true for both null and "", so either one hides the view instead of
        // leaving an empty padded row.
        contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Shows the confirm button with this text; tapping it closes the dialog.
     */
    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        confirmButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Switches the mark: spinner for PROGRESS_TYPE, a sign for the other types.
     */
    public void changeAlertType(int alertType) {
        // The spinner's visibility is set apart from the switch. PROGRESS_TYPE falls to the
        // default branch, where the mark is hidden, so only the spinner shows.
        progressBar.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        // Going from PROGRESS_TYPE to SUCCESS_TYPE hides the spinner here and then shows the check
        // sign. NORMAL_TYPE and any unlisted value end with neither a spinner nor a mark.
        switch (alertType) {
            case SUCCESS_TYPE:
                showMark("✓", "#8BC34A");
                break;
            case ERROR_TYPE:
                showMark("✕", "#F27474");
                break;
            case WARNING_TYPE:
                showMark("!", "#F8BB86");
                break;
            default:
                markView.setVisibility(View.GONE);
                break;
        }
    }

    private void showMark(String mark, String color) {
        markView.setText(mark);
        markView.setTextColor(Color.parseColor(color));
        markView.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the dialog out, then dismisses it.
     */
    public void dismissWithAnimation() {
        root.animate().alpha(0f).setDuration(150).withEndAction(() -> {
            if (isShowing()) {
                dismiss();
            }
            // Alpha is restored after dismissing, so a later show() of the same dialog is not
            // invisible.
            root.setAlpha(1f);
        }).start();
    }
}
