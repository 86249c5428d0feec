package com.alvolix.distributor.fast.module.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.i.ActivityDispatchEventControl;
import com.alvolix.distributor.fast.i.ActivityFragmentControl;
import com.alvolix.distributor.fast.i.ActivityKeyEventControl;
import com.alvolix.distributor.fast.i.ToastControl;
import com.alvolix.distributor.fast.util.eventbusutils.EventBusUtils;
import com.alvolix.distributor.fast.util.eventbusutils.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the Fast activities. onCreate runs: beforeSetContentView, the global status bar
 * (ActivityFragmentControl), the subclass's content view (onSetContentView), initView,
 * afterInitView, EventBus registration when isEventBusEnable, then loadData. mContext is this
 * activity from the start of onCreate.
 */
public abstract class FastActivity extends AppCompatActivity {

    protected Activity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        beforeSetContentView();
        ActivityFragmentControl control = FastManager.getInstance().getActivityFragmentControl();
        if (control != null) {
            control.setStatusBar(this);
        }
        onSetContentView();
        initView(savedInstanceState);
        afterInitView();
        if (isEventBusEnable()) {
            EventBusUtils.register(this);
        }
        loadData();
    }

    /**
     * Sets the content view (and everything that belongs to it) before initView runs.
     */
    protected abstract void onSetContentView();

    /**
     * Runs before the content view exists: read intent extras and the like here.
     */
    public void beforeSetContentView() {
    }

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Runs after initView, before loadData: what needs the state initView set up.
     */
    protected void afterInitView() {
    }

    /**
     * Runs once after initView; subclasses load their data here.
     */
    public void loadData() {
    }

    /**
     * @return true to have the activity registered on EventBus from onCreate to onDestroy
     */
    public boolean isEventBusEnable() {
        return false;
    }

    /**
     * Receives EventMessage events (sticky ones too) while registered; delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage<?> event) {
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ActivityKeyEventControl control = FastManager.getInstance().getActivityKeyEventControl();
        if (control != null && control.onKeyDown(this, keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ActivityDispatchEventControl control = FastManager.getInstance().getActivityDispatchEventControl();
        if (control != null && control.dispatchTouchEvent(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showSuccessCookieBar(String message) {
        ToastControl control = FastManager.getInstance().getToastControl();
        if (control != null) {
            control.showSuccess(this, message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showWarnCookieBar(String message) {
        ToastControl control = FastManager.getInstance().getToastControl();
        if (control != null) {
            control.showWarn(this, message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showErrorCookieBar(String message) {
        ToastControl control = FastManager.getInstance().getToastControl();
        if (control != null) {
            control.showError(this, message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
