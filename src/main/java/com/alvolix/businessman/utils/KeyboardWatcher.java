package com.alvolix.businessman.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听: watches the activity's visible window frame and reports when the soft keyboard
 * opens (with its height) or closes. Works with adjustResize/adjustPan windows.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    private boolean mOpened;

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public KeyboardWatcher setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // More than a quarter of the screen hidden counts as a keyboard, not a navigation bar.
        boolean opened = keyboardHeight > screenHeight / 4;
        if (opened != mOpened) {
            mOpened = opened;
            if (mListener != null) {
                if (opened) {
                    mListener.onSoftKeyboardOpened(keyboardHeight);
                } else {
                    mListener.onSoftKeyboardClosed();
                }
            }
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
