package com.alvolix.businessman.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.i.ActivityDispatchEventControl;
import com.alvolix.distributor.fast.i.ActivityFragmentControl;
import com.alvolix.distributor.fast.i.ActivityKeyEventControl;

/**
 * The app's system bars, key and touch handling for the Fast activities, handed to FastManager
 * in App.
 */
public class ActivityControlImpl implements ActivityFragmentControl, ActivityKeyEventControl,
        ActivityDispatchEventControl {

    /**
     * White status and navigation bars with dark icons, as LauActivity sets them.
     */
    @Override
    public void setStatusBar(Activity activity) {
        ImmersionBar.with(activity).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
    }

    /**
     * Keys are left to the activity.
     */
    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * A touch that goes down outside the focused input field closes the soft keyboard; the event
     * is still dispatched.
     */
    @Override
    public boolean dispatchTouchEvent(Activity activity, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = activity.getCurrentFocus();
            if (focused instanceof EditText) {
                Rect rect = new Rect();
                focused.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    KeyboardUtils.hideSoftInput(activity);
                }
            }
        }
        return false;
    }
}
