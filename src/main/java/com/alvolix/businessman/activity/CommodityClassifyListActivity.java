/*
 * Shows a store's commodity categories in a pull-to-refresh list and lets the user open a
 * category's product list, open the category edit screen, or add a category through an input
 * dialog. init reads the store id, then initView sets up the title, the list and the listeners and
 * sends the first list request. Each list response goes through startReuqest into setupListView,
 * where pageStart and noMoreData decide whether the data replaces or extends the adapter. Adding a
 * category goes through the shared httpCallback, keyed by ADD_MERCHANDISE_TYPE. A successful add,
 * or a matching result from the edit screen, calls autoRefresh, which resets paging and reloads
 * the list.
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
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommodityClassifyListAdapter;
import com.alvolix.businessman.entity.CommodityClassifyListBean;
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
 * 商品分类表
 */
public class CommodityClassifyListActivity extends LauActivity {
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

    /**
     * Read once in init and sent with every list and add request; -1 means the store could not be
     * resolved.
     */
    private int mStoreId;
    private CommodityClassifyListAdapter mAdapter;
    private List<CommodityClassifyListBean> mCommodityClassifyListBeans;

    /**
     * Request code for the list load; its callback is the lambda in startReuqest, so this code is
     * not checked there.
     */
    private static final int GET_COMMODITY_CATEGORIES = 10000;//分类
    /**
     * While this is 1, the next response replaces the adapter data; setupListView increments it
     * after each non-empty response, so later responses would append.
     */
    private int pageStart = 1;
    /**
     * Set once a response is shorter than ConstantValues.PAGESIZE_MORE; cleared only by the
     * refresh listener.
     */
    boolean noMoreData = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_commodityclassifylist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mStoreId = NavUtils.getStoreId();
        initView();
    }

    private void initView() {
        mTitlebar.setTitle("分类管理");
        mTitlebar.setOnLeftViewListener(v -> mActivity.finish());
        // The list setup and first request still run after this; a later response replaces the
        // login view through showContentView or showErrorView.
        if (mStoreId == -1) {
            mStateLayout.showLoginView("店铺信息获取失败,重新登录试试吧");
        }
        initRecyclerView();

        startReuqest();
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setNestedScrollingEnabled(false);
        // Content does not take touches while a refresh or load is running, so rows cannot be
        // tapped while the adapter data is being swapped.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mAdapter = new CommodityClassifyListAdapter(mActivity);
        mRecyclerview.setAdapter(mAdapter);

        setupListener();
    }

    private void setupListener() {
        // The classification list comes whole in one request, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);
        // Paging state is reset before requesting, so the response goes down the pageStart == 1
        // path and replaces the list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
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
                // autoRefresh starts the refresh indicator and fires the refresh listener above,
                // so a retry also resets paging.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                // Returns early unless NavUtils.isSingleClick reports a single tap, so repeated
                // taps do not start logout more than once.
                if (!NavUtils.isSingleClick()) {
                    return;
                }
                LoginUtil.getInstance().logout(mActivity);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommodityClassifyListBean CommodityClassifyListBean = mAdapter.getData().get(position);
            // The chosen row's type_id is passed as the "typeId" extra to the product list screen.
            ActivityUtils.startActivity(new Intent(mActivity, ClassifyCommodityListActivity.class).putExtra("typeId", CommodityClassifyListBean.getType_id()));
        });
    }

    private void startReuqest() {
        request((GET_COMMODITY_CATEGORIES), ApiClient.getCommodityClassifyRequest(mStoreId), (requestCode, result) -> {
            // Both indicators are finished on every response, whichever one started the request.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (result.isSucceed()) {
                mCommodityClassifyListBeans = result.get();
                setupListView(mCommodityClassifyListBeans);
            } else {
                String error = result.error();
                // Failure replaces the list with the state layout's error view, whose refresh
                // button leads back through autoRefresh.
                mStateLayout.showErrorView(error);
            }
        }, false, false);

    }

    private void setupListView(List<CommodityClassifyListBean> CommodityClassifyListBeans) {
        // The content view is shown first, so the empty check below can still switch to the empty
        // view.
        mStateLayout.showContentView();
        // The empty view is used only for the first page; a later empty response just marks the
        // end of data.
        if (pageStart == 1 && EmptyUtils.isEmpty(CommodityClassifyListBeans)) {
            mStateLayout.showEmptyView("暂无分类数据");
            return;
        }
        // Example: a first-page response with fewer rows than PAGESIZE_MORE sets noMoreData, is
        // loaded with setNewData, and moves pageStart to 2.
        if (CommodityClassifyListBeans.size() < ConstantValues.PAGESIZE_MORE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        if (pageStart == 1) {
            mAdapter.setNewData(CommodityClassifyListBeans);
        } else {
            mAdapter.addData(CommodityClassifyListBeans);
        }
        pageStart++;
    }

    //addrequestcode
    private final static int ADD_MERCHANDISE_TYPE = 1;

    @OnClick({R.id.ly_typeManage, R.id.ly_addType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_typeManage:
                // The edit screen is opened with ADD_MERCHANDISE_TYPE as its request code; the
                // list reloads from onActivityResult.
                startActivityForResult(new Intent(mActivity, MerchandiseTypeManagerEditActivity.class), ADD_MERCHANDISE_TYPE);
                break;
            case R.id.ly_addType:
                addMerchandiseType();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.json(requestCode + "  " + resultCode);
        // The list reloads only when the edit screen returns result code 4 and the "flag" extra is
        // 1; any other result leaves it as it is.
        if (requestCode == ADD_MERCHANDISE_TYPE && resultCode == 4) {
            if (data.getIntExtra("flag", -1) == 1) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    private void addMerchandiseType() {
        // inputRangeRes(2, 10, ...) bounds the name length and marks out-of-range input in the
        // given color; the entered text is sent as the new category name.
        new MaterialDialog.Builder(this).title("新建商品分类")
                .inputRangeRes(2, 10, R.color.red_btn_bg_color).inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入2-6字的分类名称", null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        addMerchandiseTypeRequest(input.toString());
                    }
                }).positiveText("确定").negativeText("取消").show();
    }

    /**
     * ADD_MERCHANDISE_TYPE doubles as the network request code here; responses with any other code
     * are ignored.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> result) {
            boolean succeed = result.isSucceed();
            if (what == ADD_MERCHANDISE_TYPE) {//添加商品分类
                if (succeed) {
                    // On success the whole list is reloaded from the server rather than adding the
                    // new row locally.
                    mRefreshLayout.autoRefresh();
                } else {
                    String error = result.error();
                    // Errors go to a cookie bar, so the current list stays visible.
                    showErrorCookieBar(error);
                }
            }
        }
    };

    private void addMerchandiseTypeRequest(String name) {
        // Unlike the list load, this request passes true as its second flag together with a
        // progress message.
        request((ADD_MERCHANDISE_TYPE), ApiClient.addCommodityClassifyRequest(name, mStoreId), httpCallback, false, true, "正在添加,请稍等...");
    }

}
