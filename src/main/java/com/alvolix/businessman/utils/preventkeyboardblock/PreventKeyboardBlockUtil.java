package com.alvolix.businessman.utils.preventkeyboardblock;

import android.app.Activity;
import android.view.View;

/**
 * 防止键盘遮挡: while registered, moves the given view (a bottom button) up by as much as the soft
 * keyboard would cover it, and back down when the keyboard closes. The keyboard height comes from
 * KeyboardHeightProvider.
 */
public class PreventKeyboardBlockUtil implements KeyboardHeightObserver {

    private static PreventKeyboardBlockUtil sInstance;

    private final Activity mActivity;
    private KeyboardHeightProvider mProvider;
    private View mBtnView;

    private PreventKeyboardBlockUtil(Activity activity) {
        mActivity = activity;
    }

    /** The helper for this activity; a different activity gets a fresh one. */
    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (sInstance == null || sInstance.mActivity != activity) {
            if (sInstance != null) {
                sInstance.unRegister();
            }
            sInstance = new PreventKeyboardBlockUtil(activity);
        }
        return sInstance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        mBtnView = btnView;
        return this;
    }

    /**
     * Starts listening. The provider's popup needs the window token, so it is started after the
     * content view has been laid out.
     */
    public PreventKeyboardBlockUtil register() {
        if (mProvider == null) {
            mProvider = new KeyboardHeightProvider(mActivity);
            mProvider.setKeyboardHeightObserver(this);
        }
        final View content = mActivity.findViewById(android.R.id.content);
        content.post(new Runnable() {
            @Override
            public void run() {
                if (mProvider != null && !mActivity.isFinishing()) {
                    mProvider.start();
                }
            }
        });
        return this;
    }

    /** Stops listening and puts the view back. */
    public void unRegister() {
        if (mProvider != null) {
            mProvider.recycle();
            mProvider = null;
        }
        if (mBtnView != null) {
            mBtnView.setTranslationY(0);
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        if (mBtnView == null) {
            return;
        }
        if (height <= 0) {
            mBtnView.setTranslationY(0);
            return;
        }
        int[] location = new int[2];
        mBtnView.getLocationOnScreen(location);
        // Bottom edge as it would be without the current shift.
        int bottom = location[1] + mBtnView.getHeight() - (int) mBtnView.getTranslationY();
        int screenHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
        int covered = bottom - (screenHeight - height);
        mBtnView.setTranslationY(covered > 0 ? -covered : 0);
    }
}
