package com.alvolix.distributor.fast.module.fragment;

import android.view.View;

import com.alvolix.distributor.fast.delegate.FastRefreshLoadDelegate;
import com.alvolix.distributor.fast.i.IFastRefreshLoadView;
import com.alvolix.distributor.fast.i.IHttpRequestControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fragment with a title bar showing a paging list (see {@link FastRefreshLoadDelegate}). The
 * list is set up before setTitleBar and initView; the first page is requested from onViewCreated.
 *
 * @param <T> type of the list items
 */
public abstract class FastTitleRefreshLoadFragment<T> extends FastTitleFragment implements IFastRefreshLoadView<T> {

    protected SmartRefreshLayout mRefreshLayout;
    private FastRefreshLoadDelegate mRefreshLoadDelegate;

    @Override
    protected void onFastViewCreated(View rootView) {
        mRefreshLoadDelegate = new FastRefreshLoadDelegate(rootView, this);
        mRefreshLayout = mRefreshLoadDelegate.getRefreshLayout();
        super.onFastViewCreated(rootView);
    }

    /**
     * Requests the first page again.
     */
    @Override
    public void loadData() {
        mRefreshLoadDelegate.loadFirstPage();
    }

    /**
     * @param pageSize page size the request used
     */
    public IHttpRequestControl getIHttpRequestControl(int pageSize) {
        return mRefreshLoadDelegate.getIHttpRequestControl(pageSize);
    }
}
