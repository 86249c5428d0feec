/*
 * Wraps a PopupWindow that is configured through PopupWindowBuilder. create() passes the builder
 * to the private constructor. The constructor makes a focusable popup with a transparent
 * background that can be dismissed by touching outside. showAtLocation dims the given window to
 * half alpha before showing. The dismiss listener restores full alpha however the popup closes.
 */
package com.alvolix.businessman.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built with {@link PopupWindowBuilder}. When given the activity's window, that window is
 * dimmed while the popup shows.
 */
public class MyPopupWindow {

    private static final float DIM_ALPHA = 0.5f;

    private final PopupWindow popupWindow;
    private final Window window;

    private MyPopupWindow(PopupWindowBuilder builder) {
        window = builder.window;
        // The last argument makes the popup focusable. Width and height stay 0 if size() was never
        // called.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        // A background is set together with outside touchability so that taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // A style of 0 means setAnimationStyle was not called, so the popup's default animation is
        // kept.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        // Runs on every dismissal, whether by an outside tap, the back key or dismiss(), so the
        // dimming never stays.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void setWindowAlpha(float alpha) {
        if (window != null) {
            // Alpha fades the whole window. The changed attributes take effect only once they are
            // passed back through setAttributes.
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public MyPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(DIM_ALPHA);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private Window window;
        private View view;
        private int width;
        private int height;
        private int animationStyle;

        /**
         * The context is the screen the popup belongs to; its content comes from setView.
         */
        public PopupWindowBuilder(Context context) {
        }

        /**
         * The window to dim while the popup shows.
         */
        public PopupWindowBuilder setWindow(Window window) {
            this.window = window;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public MyPopupWindow create() {
            return new MyPopupWindow(this);
        }
    }
}
