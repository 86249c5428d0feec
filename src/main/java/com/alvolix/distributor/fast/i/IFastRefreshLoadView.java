package com.alvolix.distributor.fast.i;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * What a paging list screen (FastRefreshLoadActivity, FastRefreshLoadFragment,
 * FastTitleRefreshLoadFragment) supplies to its list: the adapter, the page loading and the
 * item clicks.
 *
 * @param <T> type of the list items
 */
public interface IFastRefreshLoadView<T> {

    /**
     * Number of the first page; paging counts on from it.
     */
    int DEFAULT_PAGE = 1;

    /**
     * @return the list's adapter; asked once, when the screen's views are set up
     */
    BaseQuickAdapter<T, BaseViewHolder> getAdapter();

    /**
     * Requests the page; the response goes back through
     * FastManager.getInstance().getHttpRequestControl() with getIHttpRequestControl(pageSize).
     */
    void loadData(int page);

    default void onItemClicked(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position) {
    }

    default void onItemChildClicked(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position) {
    }

    /**
     * @return click listener of the custom (login expired) status view; null makes it retry
     */
    default View.OnClickListener getCustomerClickListener() {
        return null;
    }
}
