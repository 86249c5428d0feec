/*
 * Shows the merchant's product categories and lets the user add a category or open the category
 * editor. One callback serves two requests, told apart by their what code: code 0 loads the list
 * into the adapter through setupListView, and code 1 creates a category. After a create succeeds,
 * or after the editor returns flag 1, the list reloads through the refresh layout. The
 * pull-to-refresh listener resets pageStart and noMoreData to their start values; setupListView
 * reads them to choose between replacing and appending rows, and it changes them too.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.MerchandiseClassificationListAdapter;
import com.alvolix.businessman.entity.MerchandiseClassificationListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @Description 商品分类管理
 */

public class MerchandiseClassificationManageActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ly_typeManage)
    LinearLayout mLyTypeManage;
    @BindView(R.id.ly_addType)
    LinearLayout mLyAddType;
    private MerchandiseClassificationListAdapter mAdapter;
    /**
     * Page counter that starts at 1. setupListView raises it after each non-empty list, and
     * pull-to-refresh sets it back to 1. For example, a first response with rows calls setNewData
     * and sets it to 2, and any later non-empty response is appended with addData.
     */
    private int pageStart = 1;
    /**
     * Set true when a response is empty or shorter than PAGESIZE_MORE; while true, the load-more
     * listener only marks the footer and sends no request.
     */
    boolean noMoreData = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_merchandiseclassificationmanage;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mTitlebar.setTitle("分类管理");
        mTitlebar.setOnLeftViewListener(view -> mActivity.finish());
        initRecyclerView();
        // The first load is sent directly, without the refresh header animation; later reloads go
        // through autoRefresh.
        startReuqest();
    }


    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);

        // The list stays untouchable while a refresh or load is running, so a stale row cannot be
        // tapped mid-reload.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);

        mAdapter = new MerchandiseClassificationListAdapter(mActivity);
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }


    private void setupListener() {
        // The classification list comes whole in one request, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts from page 1, so the next response replaces the adapter data
            // instead of adding to it.
            noMoreData = false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry goes through autoRefresh so it takes the same reset path as a manual pull.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                // The login view's button logs the user out, guarded against double taps.
                if (NavUtils.isSingleClick())
                    LoginUtil.getInstance().logout(mActivity);
            }
        });


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read from the adapter's current data at the clicked position, and its
            // typeId filters the next screen.
            MerchandiseClassificationListBean.ListBean listBean = mAdapter.getData().get(position);
            ActivityUtils.startActivity(new Intent(mActivity, MerchandiseListByTypeActivity.class)
                    .putExtra("typeId", listBean.getTypeId()));
        });

    }

    //商品分类列表
    private void startReuqest() {
        // What code 0 sends the response to the list branch of httpCallback; unlike the add
        // request, no progress message is passed.
        request(0, ApiClient.getMerchandiseClassificationRequest(), httpCallback, false, false);
    }


    /**
     * Handles both requests; an unknown what code falls through the switch and does nothing.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            boolean success = response.isSucceed();
            switch (what) {
                //获取商品分类列表
                case 0:
                    if (success) {
                        String data = response.get().getData();
                        MerchandiseClassificationListBean merchandiseListBean = new Gson().fromJson(data, MerchandiseClassificationListBean.class);
                        setupListView(merchandiseListBean);
                    } else {
                        //未登录
                        if (response.getLogicCode() == 401) {
                            // A 401 logic code is treated as logged out and shows the login view;
                            // any other failure shows the server's error text.
                            mStateLayout.showLoginView();
                        } else {
                            String message = response.error();
                            mStateLayout.showErrorView(message);
                        }
                    }
                    // Both finish calls run on success and on failure, so the refresh indicator
                    // always stops.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    break;
                //新增商品分类
                case 1:
                    if (success) {
                        //刷新列表
                        mRefreshLayout.autoRefresh();
                    } else {
                        String msg = response.error();
                        // A failed add only shows a message; the list and its state view are left
                        // as they were.
                        showErrorCookieBar(msg);
                    }
                    break;

            }
        }
    };

    private void setupListView(MerchandiseClassificationListBean merchandiseListBean) {
        List<MerchandiseClassificationListBean.ListBean> list = merchandiseListBean.getList();
        // The content view is shown first, and an empty first page then replaces it with the empty
        // view.
        mStateLayout.showContentView();
        // An empty or missing later page only ends paging. Only an empty first page shows the empty
        // view.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("暂无分类数据");
        } else if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        } else {
            // A list shorter than PAGESIZE_MORE is taken as the last page, but its rows are still
            // added below.
            if (list.size() < ConstantValues.PAGESIZE_MORE) {
                noMoreData = true;
                mRefreshLayout.setNoMoreData(true);
            }

            if (pageStart == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            pageStart++;
        }
    }


    @OnClick({R.id.ly_typeManage, R.id.ly_addType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //分类管理
            case R.id.ly_typeManage:
                // Request code 1 is the value onActivityResult checks when the editor returns.
                startActivityForResult(new Intent(mActivity, MerchandiseTypeManagerEditActivity.class), 1);
                break;
            //新建分类
            case R.id.ly_addType:
                addMerchandiseType();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are logged through KLog.json as a plain string.
        KLog.json(requestCode + "  " + resultCode);
        //商品类型编辑 回调
        if (requestCode == 1 && resultCode == 4) {
            // The list reloads only when the editor returns flag 1; if the extra is missing, the
            // default of -1 leaves the list unchanged.
            int flag = data.getIntExtra("flag", -1);
            if (flag == 1) {
                mRefreshLayout.autoRefresh();
            }
        }

    }

    private void addMerchandiseType() {
        // inputRangeRes limits the name to 2 to 6 characters, matching the hint, and the accepted
        // text goes straight to the add request.
        new MaterialDialog.Builder(this)
                .title("新建商品分类")
                .inputRangeRes(2, 6, R.color.red_btn_bg_color)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入2-6字的分类名称", null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        //新建商品分类
                        addMerchandiseTypeRequest(input.toString());
                    }
                }).positiveText("确定").negativeText("取消").show();
    }

    //新建商品分类
    private void addMerchandiseTypeRequest(String typeName) {
        // What code 1 sends the result to the add branch of httpCallback, and a progress message
        // is shown while the request runs.
        request(1, ApiClient.addMerchandiseClassificationRequest(typeName), httpCallback, false, true, "正在添加,请稍等...");
    }
}
