/*
 * Static helpers that read the display rotation and the screen orientation, and set the window's
 * alpha either at once or animated over half a second. The orientation checks read the
 * configuration of the application object returned by NavUtils.getApp(), not of any activity.
 */
package com.alvolix.businessman.utils.until;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.alvolix.businessman.utils.NavUtils;

public final class WindowUtil {
    /**
     * The constructor throws, so the class cannot be instantiated even through reflection.
     */
    private WindowUtil() {
        throw new Error("Do not need instantiate!");
    }

    /**
     * Maps the display's Surface rotation constant to degrees; ROTATION_0 and any unmatched value
     * fall through to 0.
     */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }


    /**
     * 从横竖屏的角度检测屏幕
     *
     * @return true:横屏  false:非横屏
     */
    public static final boolean isLandscape() {
        Configuration mConfiguration = NavUtils.getApp().getResources().getConfiguration();
        return mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static final boolean isPortrait() {
        Configuration mConfiguration = NavUtils.getApp().getResources().getConfiguration();
        return mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Animates the window alpha from "from" to "to" over 500 ms; each frame reads the current
     * layout params, sets alpha and writes them back, because alpha changes only take effect
     * through setAttributes.
     */
    public static void dimBackground(Activity activity, final float from, final float to) {
        final Window window = activity.getWindow();
        ValueAnimator va = ValueAnimator.ofFloat(from, to);
        va.setDuration(500);
        va.addUpdateListener(valueAnimator -> {
            float alpha = (Float) valueAnimator.getAnimatedValue();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        });
        va.start();
    }

    public static void setBackgroundAlpha(Window window, float alpha) {
        // A null window is ignored rather than throwing.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
