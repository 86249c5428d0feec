/*
 * Builds each tab in code as a FrameLayout with two children: a centred title TextView and a
 * BadgeView pinned to the top-end corner. setChecked is the only place the tab's look changes. It
 * picks one of two text and background colour pairs, and the constructor calls it so a new tab
 * starts in the unchecked look. The badge manages its own visibility from its text, so callers
 * only set the text.
 */
package com.alvolix.businessman.view.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab of {@link com.alvolix.businessman.view.verticaltablayout.VerticalTabLayout}: its title
 * and a small badge in the top-right corner (hidden while its text is empty). A checked tab is
 * white with coloured text; others are grey.
 */
public class TabView extends FrameLayout {

    /**
     * Only setChecked reads these four colours, choosing the text and background pair by the
     * checked flag.
     */
    private static final int COLOR_CHECKED_TEXT = 0xFF3F8CFF;
    private static final int COLOR_NORMAL_TEXT = 0xFF666666;
    private static final int COLOR_CHECKED_BG = Color.WHITE;
    private static final int COLOR_NORMAL_BG = 0xFFF5F5F5;

    private final TextView titleView;
    private final BadgeView badgeView;
    /**
     * Only records the last setChecked value. Nothing in this class toggles it on tap.
     */
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Long titles wrap to at most two lines and then end in an ellipsis, so the tab's height
        // stays bounded.
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = dp(8);
        // Uses 8dp at the sides and 14dp above and below. At density 2 that is 16px and 28px.
        titleView.setPadding(padding, dp(14), padding, dp(14));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        badgeView = new BadgeView(context);
        // The badge is added after the title, so it draws over the title's corner.
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Without this call a new tab would have no background colour until its first setChecked.
        setChecked(false);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public BadgeView getBadgeView() {
        return badgeView;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Changes only this tab. The caller must uncheck the previously checked tab itself.
        titleView.setTextColor(checked ? COLOR_CHECKED_TEXT : COLOR_NORMAL_TEXT);
        setBackgroundColor(checked ? COLOR_CHECKED_BG : COLOR_NORMAL_BG);
    }

    private int dp(float value) {
        // The float result is truncated to whole pixels. For example, 14dp at density 1.5 gives
        // exactly 21.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Small rounded label on a tab, e.g. "必选". */
    public static class BadgeView extends AppCompatTextView {

        /**
         * Kept as a field so that setBadgeBackgroundColor recolours the same drawable and keeps
         * its corner radius.
         */
        private final GradientDrawable background = new GradientDrawable();

        public BadgeView(Context context) {
            super(context);
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setGravity(Gravity.CENTER);
            // h is 4dp in pixels. It is the side padding, and twice it (8dp) is the corner radius.
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            setPadding(h, 0, h, 0);
            background.setColor(0xFFFF4444);
            background.setCornerRadius(h * 2);
            setBackground(background);
            setVisibility(GONE);
        }

        public BadgeView setBadgeText(String text) {
            setText(text);
            // Null or empty text hides the badge, so clearing the text also clears the badge from
            // view.
            setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            return this;
        }

        /** @param isSpValue whether size is in sp (else px) */
        public BadgeView setBadgeTextSize(float size, boolean isSpValue) {
            setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
            return this;
        }

        public BadgeView setBadgeBackgroundColor(int color) {
            background.setColor(color);
            setBackground(background);
            return this;
        }
    }
}
