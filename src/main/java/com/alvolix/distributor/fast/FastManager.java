/*
 * Keeps one shared set of optional controls that the Fast screens look up instead of each screen
 * building its own. The single instance comes from getInstance. Each setter stores a control and
 * returns the same manager, so the app can chain every setup call in one statement. Each getter
 * hands back whatever was stored, which is null until its setter has run. FastRefreshLoadDelegate,
 * for example, reads several controls here and skips those that are null.
 */
package com.alvolix.distributor.fast;

import com.alvolix.distributor.fast.i.ActivityDispatchEventControl;
import com.alvolix.distributor.fast.i.ActivityFragmentControl;
import com.alvolix.distributor.fast.i.ActivityKeyEventControl;
import com.alvolix.distributor.fast.i.DefaultRefreshHeader;
import com.alvolix.distributor.fast.i.FastObserverControl;
import com.alvolix.distributor.fast.i.FastRecyclerViewControl;
import com.alvolix.distributor.fast.i.HttpRequestControl;
import com.alvolix.distributor.fast.i.LoadMoreFoot;
import com.alvolix.distributor.fast.i.LoadingDialog;
import com.alvolix.distributor.fast.i.MultiStatusView;
import com.alvolix.distributor.fast.i.QuitAppControl;
import com.alvolix.distributor.fast.i.TitleBarViewControl;
import com.alvolix.distributor.fast.i.ToastControl;

/**
 * Holds the app-wide controls the Fast screens ask for. The application sets them once at start
 * (the setters chain); a control that was never set is null and the screens then skip it.
 */
public class FastManager {

    /**
     * volatile lets a thread that passes the unlocked check in getInstance see a fully built
     * instance.
     */
    private static volatile FastManager sInstance;

    /**
     * All controls start as null. Calling a setter again replaces the earlier control, and passing
     * null clears it.
     */
    private LoadMoreFoot mLoadMoreFoot;
    private FastRecyclerViewControl mFastRecyclerViewControl;
    private MultiStatusView mMultiStatusView;
    private LoadingDialog mLoadingDialog;
    private DefaultRefreshHeader mDefaultRefreshHeader;
    private TitleBarViewControl mTitleBarViewControl;
    private ActivityFragmentControl mActivityFragmentControl;
    private ActivityKeyEventControl mActivityKeyEventControl;
    private ActivityDispatchEventControl mActivityDispatchEventControl;
    private HttpRequestControl mHttpRequestControl;
    private FastObserverControl mFastObserverControl;
    private QuitAppControl mQuitAppControl;
    private ToastControl mToastControl;

    private FastManager() {
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * keeps two racing threads from creating two managers.
     */
    public static FastManager getInstance() {
        if (sInstance == null) {
            synchronized (FastManager.class) {
                if (sInstance == null) {
                    sInstance = new FastManager();
                }
            }
        }
        return sInstance;
    }

    public FastManager setLoadMoreFoot(LoadMoreFoot loadMoreFoot) {
        mLoadMoreFoot = loadMoreFoot;
        return this;
    }

    /**
     * FastRefreshLoadDelegate reads this only in its constructor, to set up the refresh layout's
     * footer. A change made later leaves lists that were already built as they were.
     */
    public LoadMoreFoot getLoadMoreFoot() {
        return mLoadMoreFoot;
    }

    public FastManager setFastRecyclerViewControl(FastRecyclerViewControl control) {
        mFastRecyclerViewControl = control;
        return this;
    }

    /**
     * The delegate applies this before it adds its default LinearLayoutManager, and it does so
     * only when none is set. A layout manager set by this control is therefore kept.
     */
    public FastRecyclerViewControl getFastRecyclerViewControl() {
        return mFastRecyclerViewControl;
    }

    public FastManager setMultiStatusView(MultiStatusView multiStatusView) {
        mMultiStatusView = multiStatusView;
        return this;
    }

    /**
     * Applied to each new StatusLayoutManager before that manager first shows the loading view, so
     * its texts appear from the start.
     */
    public MultiStatusView getMultiStatusView() {
        return mMultiStatusView;
    }

    public FastManager setLoadingDialog(LoadingDialog loadingDialog) {
        mLoadingDialog = loadingDialog;
        return this;
    }

    public LoadingDialog getLoadingDialog() {
        return mLoadingDialog;
    }

    public FastManager setDefaultRefreshHeader(DefaultRefreshHeader defaultRefreshHeader) {
        mDefaultRefreshHeader = defaultRefreshHeader;
        return this;
    }

    /**
     * Like the footer, the delegate reads the header settings once when the list is built.
     */
    public DefaultRefreshHeader getDefaultRefreshHeader() {
        return mDefaultRefreshHeader;
    }

    public FastManager setTitleBarViewControl(TitleBarViewControl control) {
        mTitleBarViewControl = control;
        return this;
    }

    public TitleBarViewControl getTitleBarViewControl() {
        return mTitleBarViewControl;
    }

    public FastManager setActivityFragmentControl(ActivityFragmentControl control) {
        mActivityFragmentControl = control;
        return this;
    }

    public ActivityFragmentControl getActivityFragmentControl() {
        return mActivityFragmentControl;
    }

    public FastManager setActivityKeyEventControl(ActivityKeyEventControl control) {
        mActivityKeyEventControl = control;
        return this;
    }

    public ActivityKeyEventControl getActivityKeyEventControl() {
        return mActivityKeyEventControl;
    }

    public FastManager setActivityDispatchEventControl(ActivityDispatchEventControl control) {
        mActivityDispatchEventControl = control;
        return this;
    }

    public ActivityDispatchEventControl getActivityDispatchEventControl() {
        return mActivityDispatchEventControl;
    }

    public FastManager setHttpRequestControl(HttpRequestControl control) {
        mHttpRequestControl = control;
        return this;
    }

    /**
     * List screens pass their response here together with getIHttpRequestControl(pageSize). The
     * control fills the adapter and picks the status view.
     */
    public HttpRequestControl getHttpRequestControl() {
        return mHttpRequestControl;
    }

    public FastManager setFastObserverControl(FastObserverControl control) {
        mFastObserverControl = control;
        return this;
    }

    public FastObserverControl getFastObserverControl() {
        return mFastObserverControl;
    }

    public FastManager setQuitAppControl(QuitAppControl control) {
        mQuitAppControl = control;
        return this;
    }

    /**
     * Supplies the time window for a second back press to quit, and the action for the first and
     * second press.
     */
    public QuitAppControl getQuitAppControl() {
        return mQuitAppControl;
    }

    public FastManager setToastControl(ToastControl control) {
        mToastControl = control;
        return this;
    }

    /**
     * May be null like every other control, so each caller has to check before showing a note.
     */
    public ToastControl getToastControl() {
        return mToastControl;
    }
}
