/*
 * Each public method picks a tint and, when withIcon is true, a platform drawable, then hands them
 * to custom. custom wraps the message in a TextView over a rounded GradientDrawable and sets it as
 * a new Toast's view. The Toast is returned without being shown, so callers must call show() on
 * it.
 */
package com.alvolix.businessman.utils.toastyutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 彩色Toast: a Toast whose view is a rounded, coloured label, optionally with an icon before the
 * text. Green for success, red for error, blue for info, orange for warning, dark grey for normal.
 */
public class Toasty {

    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    public static Toast success(Context context, String message, int duration, boolean withIcon) {
        // An iconRes of 0 means no icon; custom checks for it before loading any drawable.
        return custom(context, message, withIcon ? android.R.drawable.checkbox_on_background : 0,
                SUCCESS_COLOR, duration);
    }

    public static Toast error(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? android.R.drawable.ic_delete : 0, ERROR_COLOR, duration);
    }

    public static Toast info(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? android.R.drawable.ic_dialog_info : 0, INFO_COLOR, duration);
    }

    public static Toast warning(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? android.R.drawable.ic_dialog_alert : 0, WARNING_COLOR, duration);
    }

    /** Short, no icon. */
    public static Toast normal(Context context, String message) {
        return custom(context, message, 0, NORMAL_COLOR, Toast.LENGTH_SHORT);
    }

    private static Toast custom(Context context, String message, int iconRes, int tintColor, int duration) {
        // Every view is built on the application context, so the toast keeps no reference to the
        // calling activity.
        Context appContext = context.getApplicationContext();
        float density = appContext.getResources().getDisplayMetrics().density;
        // Sizes are dp turned into pixels: at density 3.0 the padding is 48 by 30 px and the
        // corner radius is 72 px.
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(24 * density);

        TextView textView = new TextView(appContext);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        // The single-argument setTextSize takes sp, so the text follows the user's font scale.
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(padH, padV, padH, padV);
        textView.setBackground(background);
        if (iconRes != 0) {
            Drawable icon = appContext.getResources().getDrawable(iconRes, null);
            int size = (int) (20 * density);
            // setCompoundDrawables draws with the bounds already set on the drawable, so without
            // this the icon would not appear; at density 3.0 it is 60 px square.
            icon.setBounds(0, 0, size, size);
            textView.setCompoundDrawables(icon, null, null, null);
            textView.setCompoundDrawablePadding((int) (8 * density));
        }

        Toast toast = new Toast(appContext);
        // Expects Toast.LENGTH_SHORT or Toast.LENGTH_LONG; the value is passed through unchecked.
        toast.setDuration(duration);
        toast.setView(textView);
        return toast;
    }
}
