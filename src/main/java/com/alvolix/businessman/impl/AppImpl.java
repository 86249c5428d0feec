package com.alvolix.businessman.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.netloaddialog.WaitDialog;
import com.alvolix.distributor.fast.i.DefaultRefreshHeader;
import com.alvolix.distributor.fast.i.FastObserverControl;
import com.alvolix.distributor.fast.i.FastRecyclerViewControl;
import com.alvolix.distributor.fast.i.LoadMoreFoot;
import com.alvolix.distributor.fast.i.LoadingDialog;
import com.alvolix.distributor.fast.i.MultiStatusView;
import com.alvolix.distributor.fast.i.QuitAppControl;
import com.alvolix.distributor.fast.i.TitleBarViewControl;
import com.alvolix.distributor.fast.i.ToastControl;
import com.alvolix.distributor.fast.manager.StatusLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.aviran.cookiebar2.CookieBar;

/**
 * The app's look and behaviour for the Fast screens, handed to FastManager in App: list
 * settings, status texts, title bars, the loading dialog, quitting and the cookie-bar notes.
 */
public class AppImpl implements LoadMoreFoot, FastRecyclerViewControl, MultiStatusView, LoadingDialog,
        DefaultRefreshHeader, TitleBarViewControl, FastObserverControl, QuitAppControl, ToastControl {

    private final Context mContext;

    public AppImpl(Context context) {
        mContext = context;
    }

    /**
     * The list cannot be touched while a page is loading, as on the app's other list screens.
     * The footer itself comes from the global footer creator set in App.
     */
    @Override
    public void setLoadMoreFoot(SmartRefreshLayout refreshLayout) {
        refreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * The list cannot be touched while refreshing. The header itself comes from the global header
     * creator set in App.
     */
    @Override
    public void setDefaultRefreshHeader(SmartRefreshLayout refreshLayout) {
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    /**
     * Vertical lists unless the layout gave the list a layout manager; the wrap-content manager
     * survives the adapter's data being swapped during a layout pass.
     */
    @Override
    public void setRecyclerView(RecyclerView recyclerView, Class<?> cls) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(recyclerView.getContext()));
        }
    }

    @Override
    public void setMultiStatusView(StatusLayoutManager statusLayoutManager) {
        statusLayoutManager
                .setLoadingText(StringUtils.getString(R.string.loadsir_loading))
                .setEmptyText(StringUtils.getString(R.string.loadsir_empty))
                .setErrorText(StringUtils.getString(R.string.loadsir_error))
                .setCustomText(StringUtils.getString(R.string.loadsir_need_login));
    }

    @Override
    public Dialog createLoadingDialog(Activity activity) {
        return new WaitDialog(activity);
    }

    /**
     * White title bars; an activity's gets a back arrow that closes it (the screen's setTitleBar
     * may replace the click).
     */
    @Override
    public void createTitleBarViewControl(TitleBarView titleBar, Object host) {
        titleBar.setBgColor(Color.WHITE);
        if (host instanceof Activity) {
            final Activity activity = (Activity) host;
            titleBar.setLeftTextDrawable(R.drawable.fast_ic_back)
                    .setOnLeftTextClickListener(v -> activity.finish());
        }
    }

    /**
     * Logged only; the screens report failures themselves.
     */
    @Override
    public boolean onError(Throwable e) {
        KLog.e(String.valueOf(e));
        return false;
    }

    @Override
    public long quitAppDelayMillis() {
        return 2000;
    }

    @Override
    public void quitApp(Activity activity, boolean isFirst) {
        if (isFirst) {
            ToastUtils.showShort(mContext.getString(R.string.fast_quit_app));
        } else {
            activity.finish();
        }
    }

    /**
     * The cookie bars match LauActivity's: shown for 1000 ms, posted to the UI thread.
     */
    @Override
    public void showSuccess(Activity activity, String message) {
        ViewUtils.runOnUiThread(() -> CookieBar.build(activity)
                .setBackgroundColor(R.color.background_pudding_success)
                .setMessage(message)
                .setIcon(R.drawable.ic_success)
                .setDuration(1000)
                .show());
    }

    @Override
    public void showWarn(Activity activity, String message) {
        ViewUtils.runOnUiThread(() -> CookieBar.build(activity)
                .setBackgroundColor(R.color.background_pudding_warn)
                .setMessage(message)
                .setIcon(R.drawable.ic_waring)
                .setDuration(1000)
                .show());
    }

    @Override
    public void showError(Activity activity, String message) {
        ViewUtils.runOnUiThread(() -> CookieBar.build(activity)
                .setBackgroundColor(R.color.background_pudding_error)
                .setMessage(message)
                .setIcon(R.drawable.ic_erro)
                .setDuration(1000)
                .show());
    }
}
