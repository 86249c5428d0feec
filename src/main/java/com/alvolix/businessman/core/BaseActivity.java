/*
 * Base class for screens. onCreate sets up swipe-back, the status bar and a request queue for this
 * activity. It then calls the subclass hooks setUpContentView, setUpView and setUpData in that
 * order, binding views between the first two. The setContentView overloads also build a toolbar,
 * and the mode picks the back icon, the title and the menu. Requests from the Request overloads
 * share one cancel sign, so onDestroy can cancel them before it stops the queue. Touch events
 * reach registered MyTouchListener objects before normal dispatch.
 */
package com.alvolix.businessman.core;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.alvolix.businessman.R;
import com.alvolix.businessman.StarApplication;
import com.alvolix.businessman.network.nohttp.NoHttp;
import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.nohttp.rest.RequestQueue;
import com.alvolix.businessman.network.request.AbstractRequest;
import com.alvolix.businessman.network.request.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpListener;
import com.alvolix.businessman.network.request.HttpResponseListener;
import com.alvolix.businessman.utils.ActivityCollectorUtil;
import com.alvolix.businessman.view.cookiebar.CookieBar;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener, BGASwipeBackHelper.Delegate {

    /**
     * Toolbar modes for setUpToolbar. MODE_BACK shows the back icon. MODE_NO_BACK sets up the
     * toolbar and its click handler but gives no icon. MODE_NONE and MODE_HOME skip toolbar setup
     * entirely.
     */
    public final static int MODE_BACK = 0;
    public final static int MODE_NONE = 1;
    public final static int MODE_HOME = 2;
    public final static int MODE_NO_BACK = 3;

    /**
     * Stays null in MODE_NONE and MODE_HOME, so code that uses it there must check for null.
     */
    protected Toolbar toolbar;

    protected TextView toolbar_title;

    private Unbinder mUnbinder;

    protected StarApplication baseApp;

    private RequestQueue mQueue;
    /**
     * Cancel sign put on every request sent through the Request overloads, so onDestroy can drop
     * just those with one cancelBySign call.
     */
    private Object object = new Object();

    private BGASwipeBackHelper mSwipeBackHelper;

    /**
     * Filled by registerMyTouchListener and walked with a for-each on every touch, so listeners
     * must not register or unregister from inside their callback.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    /**
     * Runs last in onCreate and gets the saved state, so views and bindings are ready when data is
     * loaded.
     */
    protected abstract void setUpData(Bundle savedInstanceState);

    protected abstract void setUpView();

    /**
     * Must call one of the setContentView overloads; it runs before the ButterKnife bind in
     * onCreate, so the layout's views exist when they are bound.
     */
    protected abstract void setUpContentView();

    // Activity销毁时销毁未完成的加载请求
    @Override
    protected void onDestroy() {
        // Cancels only requests signed with object, then stops the queue; mQueue and mUnbinder are
        // both set in onCreate.
        super.onDestroy();
        if (mQueue != null) {
            mQueue.cancelBySign(object);
            mQueue.stop();
        }
        // If you activity bind ButterKnife, please do this.
        mUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: swipe-back and the status bar are configured before the layout, views are
        // bound only after setUpContentView inflates it, and setUpView runs before setUpData.
        super.onCreate(savedInstanceState);

        // 初始化滑动返回
        initSwipeBackFinish();

        baseApp = StarApplication.getInstance();

        // 创建请求队列
        mQueue = NoHttp.newRequestQueue(3);

        //设置沉浸式状态栏
        ImmersionBar.with(this).statusBarColor(R.color.background_theme_color).fitsSystemWindows(true).autoDarkModeEnable(true).init();


        setUpContentView();

        // If you activity bind ButterKnife, please do this.
        mUnbinder = ButterKnife.bind(this);

        // 加入到ActivityCollector方便一次性finish
        ActivityCollectorUtil.addActivity(this);

        //加载View
        setUpView();
        //加载数据
        setUpData(savedInstanceState);

        // 加入List中管理
        baseApp.addActivity(this);
    }

    /**
     * The helper gets this activity as both host and delegate, so the swipe callbacks below and
     * isSupportSwipeBack come back here; releasing past 0.3 of the slide completes the back swipe.
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 「必须在 Application 的 onCreate 方法中执行 BGASwipeBackHelper.init 来初始化滑动返回」
        // 设置滑动返回是否可用。默认值为 true
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回。默认值为 true
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式。默认值为 true
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id。默认值为 R.drawable.bga_sbl_shadow
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果。默认值为 true
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明是否根据滑动的距离渐变。默认值为 true
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值，默认值为 0.3f
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置是否在导航栏有重叠时，导航栏区域的滑动返回不可用。默认值为 false
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }


    @Override
    public void onSwipeBackLayoutExecuted() {
        // Completes back navigation once the gesture passes the threshold.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }

        // Back goes through the helper instead of super, so the hardware key and the toolbar
        // button (via onNavigationBtnClicked) take the same exit path.
        mSwipeBackHelper.backward();
    }

    /**
     * 下面方法支持默认的对话框Listener
     *
     * @param request http请求request
     */
    public <T> void request(int what, Request<T> request, HttpListener<T> httpListener, boolean checkResponseCode, boolean isShowDialog) {
        // The shared object sign ties this request to onDestroy's cancelBySign(object); the
        // listener gets this activity as its context.
        request.setCancelSign(object);
        mQueue.add(what, request, new HttpResponseListener<>(this, request, httpListener, checkResponseCode, isShowDialog));
    }

    /**
     * 下面方法支持默认的对话框Listener
     *
     * @param request       http请求request
     */
    public <T> void request(int what, Request<T> request, HttpListener<T> httpListener, boolean checkResponse, boolean isShowDialog, String message) {
        // Same as above, with message passed on to the listener.
        request.setCancelSign(object);
        mQueue.add(what, request, new HttpResponseListener<>(this, request, httpListener, checkResponse, isShowDialog, message));
    }

    /**
     * 下面方法支持自定义的Listener
     *
     * @param request http请求request
     */
    public <T> void request(int what, AbstractRequest<T> request, HttpCallback<T> httpCallback, boolean canCancel, boolean isLoading) {
        // Signed with the activity itself and sent through the CallServer singleton, so these
        // requests are not in mQueue and cancelAll, cancelBySign and onDestroy here do not reach
        // them.
        request.setCancelSign(this);
        CallServer.getInstance().request(what, this, request, httpCallback, canCancel, isLoading);
    }

    /**
     * 下面方法支持自定义的Listener
     *
     * @param request http请求request
     */
    public <T> void request(int what, AbstractRequest<T> request, HttpCallback<T> httpCallback, boolean canCancel, boolean isLoading, String message) {
        request.setCancelSign(this);
        CallServer.getInstance().request(what, this, request, httpCallback, canCancel, isLoading, message);
    }

    /**
     * 停止该页面所有请求
     */
    protected void cancelAll() {
        // Drops every request in this activity's queue, whatever its sign.
        mQueue.cancelAll();
    }

    /**
     * 停止该页面 下面的请求
     */
    protected void cancelBySign(Object object) {
        // The parameter shadows the field; only requests in mQueue whose sign equals the argument
        // are dropped.
        mQueue.cancelBySign(object);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Even the plain overload builds a toolbar in MODE_BACK, so the layout must contain
        // R.id.toolbar; -1 for title and menu means neither is set.
        setContentView(layoutResID, -1, -1, MODE_BACK);
    }

    public void setContentView(int layoutResID, int title) {
        setContentView(layoutResID, title, -1, MODE_BACK);
        ButterKnife.bind(this);
    }

    public void setContentView(int layoutResID, int title, int mode) {
        setContentView(layoutResID, title, -1, mode);
        ButterKnife.bind(this);
    }

    public void setContentView(int layoutResID, int title, int menuRes, int mode) {
        // The layout is set first so findViewById in setUpToolbar can find the toolbar and title
        // views.
        super.setContentView(layoutResID);
        setUpToolbar(title, menuRes, mode);
        ButterKnife.bind(this);
    }

    protected void setUpToolbar(int title, int menuRes, int mode) {

        if (mode == MODE_NONE || mode == MODE_HOME) {
            return;
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Clears the built-in title so the text shows only in toolbar_title.
        toolbar.setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);

        if (mode == MODE_BACK) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_black);
        }

        // Also set in MODE_NO_BACK; clicks go through onNavigationBtnClicked so subclasses can
        // override the action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onNavigationBtnClicked();
            }
        });

        setUpTitle(title);
        setUpMenu(menuRes);
    }

    protected void setUpMenu(int menuRes) {
        if (toolbar != null) {
            // Clearing first lets repeat calls replace the menu instead of adding items; a menuRes
            // of 0 or less, such as -1, leaves it empty.
            toolbar.getMenu().clear();
            if (menuRes > 0) {
                toolbar.inflateMenu(menuRes);
                toolbar.setOnMenuItemClickListener(this);
            }
        }
    }

    protected void setUpTitle(int resId) {
        // Ids of 0 or less, such as the -1 default, are skipped, and the layout's own text is
        // kept.
        if (resId > 0 && toolbar_title != null) {
            toolbar_title.setText(resId);
        }
    }

    protected void onNavigationBtnClicked() {
        onBackPressed();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false to report the item as unhandled; subclasses override it to react to their
        // menu.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity's onTouchEvent only gets touches that no view consumed. When a view has
        // focus, it hides the keyboard and returns that call's result without calling super;
        // otherwise it falls back to super.
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 功能：BaseFragment中EditText的时间分发
     */
    public void registerMyTouchListener(MyTouchListener listener) {
        // No duplicate check: a listener added twice runs twice per event, and remove drops only
        // one occurrence.
        myTouchListeners.add(listener);
    }

    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    /**
     * 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
     */
    public interface MyTouchListener {
        /**
         * Being void, it cannot consume or stop the event.
         */
        void onTouchEvent(MotionEvent event);
    }

    /**
     * 将Activity的触摸事件分发给全部注册的Fragment
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners run first, in registration order, then normal dispatch runs and its result is
        // returned, so listeners observe events but never block them.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The three CookieBar helpers differ only in background color: success, warn and error.
     */
    public void showSuccessCookieBar(String message) {
        new CookieBar.Builder(this)
                .setTitle(message)
                .setBackgroundColor(R.color.background_pudding_success)
                .show();
    }

    public void showWarnCookieBar(String message) {
        new CookieBar.Builder(this)
                .setTitle(message)
                .setBackgroundColor(R.color.background_pudding_warn)
                .show();
    }

    public void showErrorCookieBar(String message) {
        new CookieBar.Builder(this)
                .setTitle(message)
                .setBackgroundColor(R.color.background_pudding_error)
                .show();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Enables swipe-back for every subclass unless overridden.
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
