/*
 * Base fragment that inflates the layout from getResourceId(), binds views with ButterKnife, then
 * hands the root to initView, while init() runs earlier in onCreate before any view exists. A
 * lazy-load handshake calls onFragmentFirstVisible once both onActivityCreated and the first
 * visible hint have reached onPrepareStates, in either order. Network calls made through the
 * request overloads are tagged with this fragment so onDestroyView can cancel them together, and
 * EventBus registration is opt-in through isRegisterEventBus. Loading dialogs and timed CookieBar
 * messages are posted to the UI thread.
 */
package com.alvolix.businessman.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.request.AbstractRequest;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpListener;
import com.alvolix.businessman.network.request.LauAbstractRequest;
import com.alvolix.businessman.view.netloaddialog.WaitDialog;

import org.aviran.cookiebar2.CookieBar;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description: Fragment 基类
 */
public abstract class LauFragment extends Fragment {

    View view;
    /**
     * Binding handle from onCreateView; it stays null if the view was never created, which is why
     * onDestroyView checks it before unbinding.
     */
    private Unbinder mBind;
    /**
     * 是第一次可见
     */
    private boolean mIsFirstVisible = true;

    /**
     * 初始化完成
     */
    private boolean mIsPrepared = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so isRegisterEventBus must return the
        // same value at both points or the two calls will not pair up.
        if (isRegisterEventBus())
            EventBus.getDefault().register(this);
    }

    //重新获取资源，并恢复为默认配置
    public Resources getResources(final Activity activity) {
        // Works on the activity's own Resources object: setToDefaults resets every Configuration
        // field (font scale becomes 1.0, for example), updateConfiguration applies that to the
        // whole activity, and the same object is returned.
        final Resources res = activity.getResources();
        final Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called only for its side effect of resetting the configuration before the lazy-load
        // handshake; the returned Resources is discarded.
        getResources(getActivity());
        // One of the two callers of onPrepareStates; the other is the first onVisible.
        onPrepareStates();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() runs before onCreateView, so bound view fields are still null at this point.
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 用户可见fragment 并且View已进行初始化
     * 执行数据懒加载
     */
    public void onVisible() {
        // Only the first visible hint counts; later true hints do nothing here.
        if (mIsFirstVisible) {
            mIsFirstVisible = false;
            onPrepareStates();
        }
    }

    /**
     * 不可见
     */
    public void onInvisible() {
    }

    /**
     * 完成状态并且调用（当View初始化完成并且fragment可见时才执行，则只会被调用一次）
     */
    private synchronized void onPrepareStates() {
        // The first call only records readiness, and any later call fires onFragmentFirstVisible.
        // Example: a visible hint arrives first and sets mIsPrepared, then onActivityCreated finds
        // it set and fires the hook once; the reverse order gives the same result. synchronized
        // keeps the check and set together.
        if (mIsPrepared) {
            onFragmentFirstVisible();
        } else {
            mIsPrepared = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not taken from the container.
        view = inflater.inflate(getResourceId(), null);
        // Binding happens before initView so subclasses can use their @BindView fields there.
        mBind = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    public abstract int getResourceId();

    public abstract void initView(View view);

    public abstract void init();

    /**
     * 显示加载
     */
    public void showLoading() {
        // Skipped when detached, since the dialog needs an activity.
        if (getActivity() != null)
            ViewUtils.runOnUiThread(
                    () -> WaitDialog.showDialog(getActivity())
            );
    }

    public void showLoading(final String msg) {
        if (getActivity() != null)
            ViewUtils.runOnUiThread(
                    () -> WaitDialog.showDialog(getActivity(), msg)
            );
    }

    //隐藏加载
    public void dismissLoading() {
        // Posted whether or not the fragment still has an activity.
        ViewUtils.runOnUiThread(
                () -> WaitDialog.dismiss(getActivity())
        );
    }

    public boolean isRegisterEventBus(){
        return false;
    }

    protected abstract void onFragmentFirstVisible();

    //网络请求写在这里即可
    public <T> void request(int what, Request<T> request, HttpListener<T> callback, boolean canCancle, boolean isLoading) {
        // Tagging the request with this fragment lets onDestroyView cancel it through
        // cancelBySign; every overload below does the same.
        request.setCancelSign(this);
        CallServer.getInstance().request(what, getActivity(), request, callback, canCancle, isLoading);
    }
    public <T> void request(int what, LauAbstractRequest<T> request, HttpCallback<T> callback, boolean canCancle, boolean isLoading) {
        request.setCancelSign(this);
        CallServer.getInstance().request(what, getActivity(), request, callback, canCancle, isLoading);
    }
    public <T> void request(int what, AbstractRequest<T> request, HttpCallback<T> callback, boolean canCancle, boolean isLoading) {
        request.setCancelSign(this);
        CallServer.getInstance().request(what, getActivity(), request, callback, canCancle, isLoading);
    }
    public <T> void request(int what, AbstractRequest<T> request, HttpCallback<T> callback, boolean canCancle, boolean isLoading,String message) {
        request.setCancelSign(this);
        CallServer.getInstance().request(what, getActivity(), request, callback, isLoading, canCancle,message);
    }
    public <T> void request(int what, LauAbstractRequest<T> request, HttpCallback<T> callback, boolean canCancle, boolean isLoading,String message) {
        request.setCancelSign(this);
        CallServer.getInstance().request(what, getActivity(), request, callback, canCancle, isLoading,message);
    }

    /**
     * Called when the view previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests tagged with this fragment before view references are released by
        // unbind.
        CallServer.getInstance().cancelBySign(this);
        if (mBind != null)
            mBind.unbind();
        if (isRegisterEventBus())
            EventBus.getDefault().unregister(this);
    }

    public void showSuccessCookieBar(final String msg) {
        // Each CookieBar variant is built on the UI thread and shown for 1000 ms; only the color
        // and icon differ.
        ViewUtils.runOnUiThread(() -> CookieBar.build(getActivity())
                .setBackgroundColor(R.color.background_pudding_success)
                .setMessage(msg)
                .setIcon(R.drawable.ic_success)
                .setDuration(1000)
                .show());
    }

    public void showWarnCookieBar(final String msg) {
        ViewUtils.runOnUiThread(() -> CookieBar.build(getActivity())
                .setBackgroundColor(R.color.background_pudding_warn)
                .setMessage(msg)
                .setIcon(R.drawable.ic_waring)
                .setDuration(1000)
                .show());
    }

    public void showErrorCookieBar(final String msg) {
        ViewUtils.runOnUiThread(() -> CookieBar.build(getActivity())
                .setBackgroundColor(R.color.background_pudding_error)
                .setMessage(msg)
                .setIcon(R.drawable.ic_erro)
                .setDuration(1000)
                .show());
    }

}
