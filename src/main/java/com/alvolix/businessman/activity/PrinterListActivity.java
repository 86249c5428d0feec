/*
 * Plugs into LauCommonListActivity with overrides that each do nothing or return null or zero: no
 * title setup, adapter, item listener, page size, request or parsed data. addListDataForAdapter
 * likewise has an empty body.
 */
package com.alvolix.businessman.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;

public class PrinterListActivity extends LauCommonListActivity {

    @Override
    protected void initTitleView() {

    }

    @Override
    protected Object getOwnAdapter() {
        return null;
    }

    @Override
    protected void setupItemClickListener(BaseQuickAdapter mAdapter) {

    }

    @Override
    protected int getPageSize() {
        return 0;
    }

    @Override
    protected LauEntityRequest<HttpEntity> returnRequest(boolean isRefresh, int page) {
        return null;
    }

    @Override
    protected Object parsingJson(String data) {
        return null;
    }

    protected void addListDataForAdapter() {

    }
}
