/*
 * Base activity that runs common setup in onCreate and undoes it in onDestroy: swipe-back,
 * optional EventBus registration, system bar styling, the layout from getLayoutResId, ButterKnife
 * binding, registration with ActivityCollectorUtil, and finally the subclass's init. The request
 * overloads tag network requests with this activity, so onDestroy can cancel them through
 * CallServer. Runnables posted through post, postDelayed and postAtTime carry mHandlerToken, so
 * onDestroy can drop them. Every launch is checked against a repeat of the same target within 500
 * ms, and one pending for-result launch can be routed to an ActivityCallback. Cookie-bar,
 * tip-dialog and loading-dialog helpers run their work on the UI thread.
 */
package com.alvolix.businessman.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.AbstractRequest;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.LauAbstractRequest;
import com.alvolix.businessman.utils.ActivityCollectorUtil;
import com.alvolix.businessman.view.netloaddialog.WaitDialog;
import com.alvolix.businessman.view.swipebacklayout.SwipeBackHelper;
import com.alvolix.businessman.view.tiploaddialog.SweetAlertDialog;

import java.util.List;
import java.util.Random;

import org.aviran.cookiebar2.CookieBar;
import org.greenrobot.eventbus.EventBus;

public abstract class LauActivity extends AppCompatActivity implements SwipeBackHelper.Delegate {

    /**
     * Static main-looper handler used only for the timed dismissal in showSuccessTipDialog; its
     * entries carry mHandlerToken, so onDestroy removes only this instance's entries.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    private SwipeBackHelper mSwipeBackHelper;
    /**
     * Assigned at the end of onCreate, after init(savedInstanceState) returns, so both fields are
     * still null while a subclass's init runs.
     */
    public Context mContext;
    public Activity mActivity;
    /**
     * Tag (component class name or action) and uptime of the last launch seen by
     * startActivitySelfCheck, compared on the next launch to refuse a repeat within 500 ms.
     */
    private String mStartActivityTag;
    private long mStartActivityTime;

    private Unbinder mUnbinder;

    /**
     * Applies a Configuration reset by setToDefaults (which among other things puts the font scale
     * back to 1.0) to the activity's Resources, keeps the current display metrics, and returns the
     * same Resources object; onCreate calls it right after super.onCreate and ignores the result.
     */
    public Resources getResources(Activity activity) {
        Resources resources = activity.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * setContentView must come before ButterKnife.bind because the bindings look up views by id,
     * and init runs after binding so subclasses can use their bound fields; the swipe-back helper
     * and EventBus registration are set up before super.onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initSwipeBackFinish();
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
        getResources(this);
        // White status and navigation bars with dark icons; fitsSystemWindows keeps the content
        // clear of the system bars.
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();

        setContentView(getLayoutResId());

        initSoftKeyboard();
        applySystemBarDrawable();

        ActivityCollectorUtil.addActivity(this);
        mUnbinder = ButterKnife.bind(this);
        init(savedInstanceState);
        mActivity = this;
        mContext = this;
    }

    /**
     * A click on the content root itself, one no child view consumes, hides the soft keyboard.
     */
    protected void initSoftKeyboard() {
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
            }
        });
    }


    /**
     * Returns the platform's android.R.id.content container, which holds the view set by
     * setContentView.
     */
    public ViewGroup getContentView(){
        return (ViewGroup)this.findViewById(android.R.id.content);
    }

    /**
     * Hides the keyboard before the window goes away, while a focused view and its window token
     * are still available.
     */
    @Override
    public void finish() {
        hideSoftKeyboard();
        super.finish();
    }

    public boolean applySystemBarDrawable() {
        return true;
    }

    /**
     * The helper gets this activity as both host and SwipeBackHelper.Delegate, so the
     * isSupportSwipeBack and onSwipeBackLayout callbacks below steer it.
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new SwipeBackHelper(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Undoes what onCreate and the helpers set up. isRegisterEventBus is asked again here, so an
     * override must give the same answer both times. Also cancels CallServer requests tagged with
     * this activity, unbinds views, clears both handlers' entries for mHandlerToken and leaves
     * ActivityCollectorUtil.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        CallServer.getInstance().cancelBySign(this);
        mUnbinder.unbind();

        HANDLER.removeCallbacksAndMessages(mHandlerToken);
        sHandler.removeCallbacksAndMessages(mHandlerToken);
        ActivityCollectorUtil.removeActivity(this);
    }

    /**
     * @param what     请求码
     * @param request  请求对象
     * @param callback 结果回调对象
     */
    public <T> void request(int what, AbstractRequest<T> request, HttpCallback<T> callback, boolean useOldCache, boolean openCache) {
        // Tagging the request with this activity is what lets cancelBySign(this) in onDestroy
        // cancel it; the cache flags go to CallServer unchanged.
        request.setCancelSign(this);
        CallServer.getInstance().request(what, this, request, callback, useOldCache, openCache);
    }

    /**
     * @param what     请求码
     * @param request  请求对象
     * @param callback 结果回调对象
     */
    public <T> void request(int what, AbstractRequest<T> request, HttpCallback<T> callback, boolean useOldCache, boolean openCache, String key) {
        // Same cancel tagging as the overload above, with key forwarded to CallServer as an extra
        // argument.
        request.setCancelSign(this);
        CallServer.getInstance().request(what, this, request, callback, useOldCache, openCache, key);
    }

    /************************* 侧滑效果回调函数 *************************/
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    /**
     * Back presses are ignored while a swipe is in progress. Otherwise the helper's backward()
     * handles the press instead of super.onBackPressed, so a subclass that needs the default back
     * behaviour must override this method.
     */
    @Override
    public void onBackPressed() {
        if (mSwipeBackHelper.isSliding()) {
            return;
        }

        mSwipeBackHelper.backward();
    }

    /**
     * 判断Intent是否匹配
     *
     * @param intent
     * @return
     */
    public boolean isIntentExisting(Intent intent) {
        // True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, so only
        // activities declaring the DEFAULT category count; checking first lets callers avoid
        // ActivityNotFoundException from startActivity.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * @param what     请求码
     * @param request  请求对象
     * @param callback 结果回调对象
     */
    public <T> void request(int what, LauAbstractRequest<T> request, HttpCallback<T> callback, boolean useOldCache, boolean openCache) {
        // Same cancel tagging as the AbstractRequest overloads, for LauAbstractRequest.
        request.setCancelSign(this);
        CallServer.getInstance().request(what, this, request, callback, useOldCache, openCache);
    }

    /**
     * @param what     请求码
     * @param request  请求对象
     * @param callback 结果回调对象
     */
    public <T> void request(int what, LauAbstractRequest<T> request, HttpCallback<T> callback, boolean useOldCache, boolean openCache, String key) {
        request.setCancelSign(this);
        CallServer.getInstance().request(what, this, request, callback, useOldCache, openCache, key);
    }


    /**
     * If the activity is destroyed before the delay ends, onDestroy removes the pending dismissal
     * along with the rest of this instance's sHandler entries.
     */
    public void showSuccessTipDialog(String msg, int dismissTime) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 2);
        sweetAlertDialog.setTitleText(msg).show();
        // dismissTime is in seconds: 2 gives a 2000 ms delay. The dismissal is tagged with this
        // instance's token, so onDestroy() removes it.
        sHandler.postAtTime(() -> {
            if (sweetAlertDialog != null) sweetAlertDialog.dismiss();
        }, mHandlerToken, SystemClock.uptimeMillis() + dismissTime * 1000L);
    }

    /**
     * Main-looper handler behind post, postDelayed and postAtTime; like sHandler, each entry
     * carries mHandlerToken.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The boxed hash code is created once per instance and stored, so every post and the removal
     * in onDestroy pass this same token object.
     */
    public final Object mHandlerToken = this.hashCode();

    /**
     * 执行
     */
    public final boolean post(Runnable runnable) {
        // A zero delay still goes through the handler queue, so the runnable runs on a later
        // main-loop pass, never inline.
        return postDelayed(runnable, 0);
    }

    /**
     * 延迟一段时间执行
     */
    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        // Negative delays are clamped; for example -300 ms becomes 0 and the runnable is queued
        // for the current uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * Returns Handler.postAtTime's result, which is false when the message could not be queued,
     * for example because the looper is quitting.
     */
    public final boolean postAtTime(Runnable runnable, long uptimeMillis) {
        // 发送和这个 Activity 相关的消息回调
        return HANDLER.postAtTime(runnable, mHandlerToken, uptimeMillis);
    }

    /**
     * 启动 Activity
     */
    public void startActivity(@NonNull Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityFinish(@NonNull Class<? extends Activity> clazz) {
        startActivityFinish(new Intent(this, clazz));
    }

    /**
     * finish() runs right after the start request is issued, whether or not the duplicate check
     * let the launch through.
     */
    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }


    /**
     * 启动 Activity（可获取结果）
     */
    public void startActivityForResult(@NonNull Class<? extends Activity> clazz, ActivityCallback callback) {
        // Delegates with null options; the launch is dropped without notice if a callback is
        // already pending or the duplicate check refuses it.
        startActivityForResult(new Intent(this, clazz), null, callback);
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    /**
     * Only one callback-based launch can be pending. While mActivityCallback is set, further calls
     * return without launching until onActivityResult with the matching code clears it.
     */
    public void startActivityForResult(Intent intent, @Nullable Bundle options, ActivityCallback callback) {
        // 回调还没有结束，所以不能再次调用此方法
        if (mActivityCallback != null) {
            return;
        }
        if (!startActivitySelfCheck(intent)) {
            return;
        }
        // 记录下回调对象
        mActivityCallback = callback;
        // A random code from 0 to 254 identifies this launch in onActivityResult. A request code
        // chosen elsewhere that happens to be equal would be routed to the callback instead of to
        // super.
        mActivityRequestCode = new Random().nextInt(255);
        hideSoftKeyboard();
        // Calls the superclass method directly, skipping this class's override; running
        // startActivitySelfCheck again would see the tag it just recorded and refuse the launch.
        super.startActivityForResult(intent, mActivityRequestCode, options);
    }

    /**
     * Callback for the single in-flight launch, paired with mActivityRequestCode.
     */
    private ActivityCallback mActivityCallback;
    private int mActivityRequestCode;

    /**
     * A matching result goes to the callback and empties the slot for the next launch. Any other
     * result goes to super, so ordinary and fragment request codes keep working.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Listener for the callback-taking startActivityForResult overloads; it gets the result code
     * and data but not the request code.
     */
    public interface ActivityCallback {
        /**
         * 结果回调
         *
         * @param resultCode        结果码
         * @param data              数据
         */
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    /**
     * The platform's startActivity routes through this method, so every launch from this activity,
     * not only for-result ones, passes startActivitySelfCheck and hides the keyboard first.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (startActivitySelfCheck(intent)) {
            hideSoftKeyboard();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * 防止 500 毫秒内重复启动同一个 Activity
     */
    @CallSuper
    protected boolean startActivitySelfCheck(Intent intent) {
        // The tag is the explicit component's class name, or else the intent's action; intents
        // with neither always pass.
        String tempTag;
        if (intent.getComponent() != null) {
            tempTag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            tempTag = intent.getAction();
        } else {
            return true;
        }
        // Example: with the same tag, a launch at uptime 10000 followed by one at 10300 gives
        // 10000 >= 9800, so the second is refused. Tag and time are updated even when refused, so
        // each rapid repeat restarts the 500 ms window.
        boolean result = !(tempTag.equals(mStartActivityTag) && mStartActivityTime >= SystemClock.uptimeMillis() - 500);
        mStartActivityTag = tempTag;
        mStartActivityTime = SystemClock.uptimeMillis();
        return result;
    }

    /**
     * Does nothing unless some view has focus, because hiding needs that view's window token.
     */
    private void hideSoftKeyboard() {
        View focusView = getCurrentFocus();
        if (focusView != null) {
            Object service = getSystemService(Context.INPUT_METHOD_SERVICE);
            if (service != null) {
                ((InputMethodManager) service).hideSoftInputFromWindow(
                        focusView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Built and shown on the UI thread through ViewUtils, so it can be called from network
     * callbacks; the bar stays for 1000 ms.
     */
    public void showSuccessCookieBar(String successMess) {
        ViewUtils.runOnUiThread(() -> CookieBar.build(LauActivity.this)
                .setBackgroundColor(R.color.background_pudding_success)
                .setMessage(successMess)
                .setIcon(R.drawable.ic_success)
                .setDuration(1000).show());
    }

    public void showWarnCookieBar(String warnMess) {
        ViewUtils.runOnUiThread(() -> CookieBar.build(LauActivity.this)
                .setBackgroundColor(R.color.background_pudding_warn)
                .setMessage(warnMess)
                .setIcon(R.drawable.ic_waring)
                .setDuration(1000).show());
    }

    /**
     * Unlike showWarnCookieBar, the CookieBar builder is created on the calling thread and only
     * show is run on the UI thread.
     */
    public void showWarnMsgCookieBar(String warnMess) {
        ViewUtils.runOnUiThread(CookieBar.build(LauActivity.this)
                .setBackgroundColor(R.color.background_pudding_warn)
                .setMessage(warnMess)
                .setIcon(R.drawable.ic_waring)
                .setDuration(1000)::show);
    }

    public void showErrorCookieBar(String errorMess) {
        ViewUtils.runOnUiThread(() -> CookieBar.build(LauActivity.this)
                .setBackgroundColor(R.color.background_pudding_error)
                .setMessage(errorMess)
                .setIcon(R.drawable.ic_erro).
                        setDuration(1000).show());
    }

    /**
     * Posted to the UI thread through ViewUtils so it can be called from any thread;
     * dismissLoading closes the dialog for this same activity.
     */
    public void showLoading() {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WaitDialog.showDialog(LauActivity.this);
            }
        });
    }

    public void showLoading(String msg) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WaitDialog.showDialog(LauActivity.this, msg);
            }
        });
    }

    public void dismissLoading() {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WaitDialog.dismiss(LauActivity.this);
            }
        });
    }


    /*********************** 抽象出的方法 *************************/

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 获取布局ID
     *
     * @return
     */
    protected abstract int getLayoutResId();

    /**
     * 是否注册 EventBus
     */
    public boolean isRegisterEventBus() {
        // A subclass returning true needs at least one @Subscribe method, because EventBus
        // register throws for a subscriber without one.
        return false;
    }

    /**
     * Returns this typed as LauActivity, which is handy inside anonymous classes where this means
     * the inner object.
     */
    public LauActivity getActivity() {
        return this;
    }
}
