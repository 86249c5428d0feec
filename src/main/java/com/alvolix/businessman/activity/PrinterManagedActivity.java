/*
 * Shows the shop's bound printers in a pull-to-refresh list and lets the user open or add one.
 * loadData fetches the list from ApiClient.getHasBindPrinterList, parses it, and hands it to
 * FastManager's request control, with a custom message when the list is empty. Tapping a row opens
 * PrinterDetailActivity. The title's "添加" text opens a type picker that starts AddPrinterActivity.
 * When any of those screens returns RESULT_OK under request code 101, 102 or 103, onActivityResult
 * reloads the list.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.PrinterListAdapter;
import com.alvolix.businessman.entity.PrinterListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.module.activity.FastRefreshLoadActivity;

import java.util.List;

/**
 * 打印机管理
 */
public class PrinterManagedActivity extends FastRefreshLoadActivity {


    @Override
    public BaseQuickAdapter getAdapter() {
        // A new PrinterListAdapter is created on each call, bound to this activity.
        return new PrinterListAdapter(this);
    }

    @Override
    public void loadData(final int page) {
        LauEntityRequest request = ApiClient.getHasBindPrinterList();
        CallServer.getInstance().request(0, mContext, request, new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> response) {
                if (response.isSucceed()) {
                    // The payload arrives as a JSON string in getData. Gson parses it into
                    // PrinterListBean, and only its inner list is passed on. An empty list shows
                    // the "未添加打印机" prompt instead of rows.
                    String response1 = response.get().getData();
                    Gson gson = new Gson();
                    List<PrinterListBean.ListBean> list = gson.fromJson(response1, PrinterListBean.class).getList();
                    FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(100), list, "未添加打印机,快去添加吧!");
                } else {
                    // On failure, both the logic code and the error text go to httpRequestError,
                    // so the shared control can choose how to show the error.
                    int logicCode = response.getLogicCode();
                    String error = response.error();
                    FastManager.getInstance().getHttpRequestControl().httpRequestError(getIHttpRequestControl(10), logicCode, error);
                }
            }
        }, false, false);
    }

    @Override
    public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is turned back into JSON under "data", and the current row count is
        // stored under "size". PrinterDetailActivity receives both, and request code 103 routes
        // its result back to onActivityResult.
        PrinterListBean.ListBean listBean = (PrinterListBean.ListBean) adapter.getData().get(position);
        int size = adapter.getData().size();
        KLog.json("剩余打印机数量： " + size);
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(listBean));
        bundle.putInt("size", size);
        ActivityUtils.startActivityForResult(bundle, mContext, PrinterDetailActivity.class, 103);
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("打印机管理")
                .setRightText("添加")
                .setOnLeftTextClickListener(v -> {
                    // Leaving through the left text always returns RESULT_OK to the screen that
                    // started this one.
                    setResult(RESULT_OK);
                    mContext.finish();
                })
                .setOnRightTextClickListener(v -> showChoicePrinterTypeDialog());
    }

    private void showChoicePrinterTypeDialog() {
        // One Bundle is shared by the dialog callback, and each choice overwrites its "type" key
        // before starting the screen.
        Bundle bundle = new Bundle();
        new MaterialDialog.Builder(mContext)
                .title("添加打印机")
                .positiveText("确认")
                .items(R.array.printerType)
                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                    KLog.json("选中的选项为:  " + which);
                    if (which == 0) {
                        bundle.putInt("type", 1);
                        ActivityUtils.startActivityForResult(bundle, mContext, AddPrinterActivity.class, 102);
                    } else if (which == 1) {
                        bundle.putInt("type", 3);
                        ActivityUtils.startActivityForResult(bundle, mContext, AddPrinterActivity.class, 102);
                    } else if (which == 2) {
                        bundle.putInt("type", 4);
                        ActivityUtils.startActivityForResult(bundle, mContext, AddPrinterActivity.class, 101);
                    } else if (which == 3) {
                        bundle.putInt("type", 5);
                        ActivityUtils.startActivityForResult(bundle, mContext, AddPrinterActivity.class, 101);
                    }
                    return true;
                })
                .negativeText("取消")
                .show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; a cancelled or other result leaves the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101 || requestCode == 102 || requestCode == 103) {
                loadData();
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fast_layout_title_refresh_recycler;
    }
}
