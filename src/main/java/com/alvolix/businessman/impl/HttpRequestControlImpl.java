package com.alvolix.businessman.impl;

import com.blankj.utilcode.util.ToastUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.distributor.fast.i.HttpRequestControl;
import com.alvolix.distributor.fast.i.IHttpRequestControl;
import com.alvolix.distributor.fast.manager.StatusLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts list results into the Fast refresh/load screens, handed to FastManager in App.
 * <p>
 * A first page replaces the list, a later page is appended; a page shorter than the page size
 * ends paging (no more data). Errors: 401 (login expired) shows the custom status view on any
 * page; other errors show the error view when the first page fails on an empty list, and a toast
 * otherwise so the loaded items stay.
 */
public class HttpRequestControlImpl implements HttpRequestControl {

    private static final int LOGIN_EXPIRED = 401;

    @Override
    public void httpRequestSuccessWithCustomEmptyMsg(IHttpRequestControl httpRequestControl, List<?> list, String emptyMsg) {
        httpRequestSuccessWithCustomEmptyMsg(httpRequestControl, list, emptyMsg, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void httpRequestSuccessWithCustomEmptyMsg(IHttpRequestControl httpRequestControl, List<?> list,
                                                     String emptyMsg, boolean showEmptyLayout) {
        if (httpRequestControl == null) {
            return;
        }
        SmartRefreshLayout refreshLayout = httpRequestControl.getRefreshLayout();
        BaseQuickAdapter adapter = httpRequestControl.getRecyclerAdapter();
        StatusLayoutManager statusManager = httpRequestControl.getStatusLayoutManager();
        boolean empty = list == null || list.isEmpty();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (adapter != null) {
            if (httpRequestControl.isFirstPage()) {
                adapter.setNewData(empty ? new ArrayList<>() : new ArrayList<>(list));
            } else if (!empty) {
                adapter.addData(list);
            }
        }
        if (statusManager != null && httpRequestControl.isFirstPage()) {
            if (empty && showEmptyLayout) {
                statusManager.showEmptyLayout(emptyMsg);
            } else {
                statusManager.showSuccessLayout();
            }
        }
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(empty || list.size() < httpRequestControl.getPageSize());
        }
    }

    @Override
    public void httpRequestError(IHttpRequestControl httpRequestControl, int logicCode, String message) {
        if (httpRequestControl == null) {
            return;
        }
        KLog.e(httpRequestControl.getRequestClass().getSimpleName() + " 列表请求失败: " + logicCode + " " + message);
        SmartRefreshLayout refreshLayout = httpRequestControl.getRefreshLayout();
        BaseQuickAdapter adapter = httpRequestControl.getRecyclerAdapter();
        StatusLayoutManager statusManager = httpRequestControl.getStatusLayoutManager();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        boolean hasData = adapter != null && adapter.getData() != null && !adapter.getData().isEmpty();
        if (statusManager != null && logicCode == LOGIN_EXPIRED) {
            statusManager.showCustomLayout(message);
        } else if (statusManager != null && httpRequestControl.isFirstPage() && !hasData) {
            statusManager.showErrorLayout(message);
        } else {
            ToastUtils.showShort(message);
        }
    }
}
