/*
 * Shows a paged list of merchandise for the type id in the launching intent, and lets the user put
 * an item on or off the shelf or open it for editing. Pull-to-refresh and load-more both call
 * startReuqest. Its reply arrives in httpCallback and then goes to setupListView, which shows the
 * page and advances pageStart. pageStart and noMoreData are the shared paging state: a refresh
 * resets them to 1 and false before requesting, and an empty or short page sets noMoreData. A
 * successful shelf change, or a return from the editor, triggers autoRefresh, so the list is
 * rebuilt from page 1.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.OldCommodityListAdapter;
import com.alvolix.businessman.entity.MerchandiseListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MerchandiseListByTypeActivity extends LauActivity {

    /**
     * Request codes passed to request() so the shared httpCallback can tell a list reply from a
     * shelf-status reply.
     */
    private static final int GET_MERCHANDISE_LIST = 10000;
    private static final int MANAGE_MERCHANDISE_STATUS = 10001;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private OldCommodityListAdapter mAdapter;

    /**
     * 1-based number of the next page to fetch; it decides whether a reply replaces the adapter
     * data (1) or is appended.
     */
    private int pageStart = 1;

    private int mTypeId;

    /**
     * Holds the row position given to the latest shelf-status request.
     */
    private int needRemovePos;
    /**
     * Set once a page comes back empty or shorter than ConstantValues.PAGESIZE; while true,
     * load-more only marks the footer as finished and sends no request.
     */
    boolean noMoreData =false;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_merchandiselistbytype;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // A missing extra yields 0, which counts as no type: the error view is shown and the
        // title, adapter, listeners and first load are all skipped.
        mTypeId = getIntent().getIntExtra("typeId", 0);
        if (mTypeId== 0) {
            mStateLayout.showErrorView();
            return;
        }

        mTitlebar.setTitle("商品列表");
        mTitlebar.setOnLeftViewListener(view -> {
            mActivity.finish();
        });

        initRecyclerView();

        // autoRefresh runs the refresh listener set in setupListener, so it must come after
        // initRecyclerView, which creates mAdapter and installs that listener.
        mRefreshLayout.autoRefresh();

    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        // 下拉刷新禁止列表上的其他手势
        mRefreshLayout
                .setDisableContentWhenRefresh(true);
        mRefreshLayout
                .setDisableContentWhenLoading(true);

        // The MerchandiseListByType constant given to the adapter is also sent with each list
        // request in startReuqest.
        mAdapter = new OldCommodityListAdapter(mActivity, -1, ConstantValues.MerchandiseListByType);
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Refresh clears the paging state before requesting, so the reply is handled as page 1 and
        // replaces the adapter data through setNewData.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {

            noMoreData= false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();

            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // If PAGESIZE were 10, a 7-row page would set noMoreData, and the next pull-up would
            // only show the end-of-list state without a request.
            if(noMoreData){
                refreshLayout.setNoMoreData(true);
            }else {
                startReuqest();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {

            @Override
            public void refreshClick() {
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                if (NavUtils.isSingleClick()) {
                    LoginUtil.getInstance().logout(mActivity);
                }
            }

        });

        // A child click toggles the shelf state: state 0 sends status 1 at once, and any other
        // state first asks for confirmation and then sends status 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MerchandiseListBean.ListBean listBean = (MerchandiseListBean.ListBean) adapter.getData().get(position);
            int merchandiseId = listBean.getGoodsId();

            if (listBean.getMfoyouGoodsInfo().getGoodsShelvesState()==0){

                manageMerchandiseStatus(merchandiseId, 1, position);
            }else {
                new MaterialDialog.Builder(mActivity)
                        .title("温馨提示")
                        .content("下架后用户将不能购买此商品，是否确认进行\"下架\"处理？")
                        .positiveText("确定")
                        .onPositive((dialog, action) -> {
                            manageMerchandiseStatus(merchandiseId, 0, position);
                        })
                        .negativeText("取消")
                        .show();
            }

        });

        // Opens the editor with tag 1 and both forms of the goods id, under request code 103,
        // which onActivityResult matches.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            MerchandiseListBean.ListBean listBean = (MerchandiseListBean.ListBean) adapter.getData().get(position);
            mActivity.startActivityForResult(new Intent(mActivity, AddOrEditMerchandiseActivity.class)
                    .putExtra("tag", 1)
                    .putExtra("merchandiseIdStr", listBean.getGoodsIdStr())
                    .putExtra("merchandiseIdInt", listBean.getGoodsId()), 103);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor closes after saving without setting a result code, so the list is reloaded
        // from page 1 whenever it returns.
        if (requestCode == 103) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Both shelf directions share this path. The reply is routed by MANAGE_MERCHANDISE_STATUS, and
     * on success the list is reloaded instead of the row being edited in place.
     */
    private void manageMerchandiseStatus(int merchandiseId, int status, int needRemovePos) {

        this.needRemovePos = needRemovePos;
        request(MANAGE_MERCHANDISE_STATUS, ApiClient.manageMerchandiseStatusRequest(merchandiseId, status), httpCallback, false, true);
    }

    private void startReuqest() {

        // Fetches page pageStart for mTypeId; the reply reaches httpCallback under
        // GET_MERCHANDISE_LIST.
        request(GET_MERCHANDISE_LIST, ApiClient.getMerchandiseListRequest(pageStart, mTypeId, ConstantValues.MerchandiseListByType), httpCallback, false, false);

    }

    // 设置商品列表
    private void setupListView(MerchandiseListBean data) {
        List<MerchandiseListBean.ListBean> list = data.getList();

        if (mStateLayout != null) {
            mStateLayout.showContentView();
        }

        // An empty first page shows the empty view and keeps pageStart at 1. An empty or missing
        // later page ends paging and appends nothing.
        if (pageStart == 1) {
            if (EmptyUtils.isEmpty(list)) {
                mStateLayout.showEmptyView("暂无商品");
                return;
            }
        }
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }

        // A page shorter than PAGESIZE is still shown, but it marks the end so no further page is
        // requested.
        if (list.size() < ConstantValues.PAGESIZE) { //没有更多数据了
            noMoreData= true;
            mRefreshLayout.setNoMoreData(true);
        }

        // On page 1 the rows from before the refresh are dropped; later pages are appended after
        // the existing rows.
        if (pageStart == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }

        // Advanced only after rows were shown, so an empty reply leaves the next request on the
        // same page number.
        pageStart++;

    }

    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int requestCode, Result<HttpEntity> result) {

            // Replies that arrive after the activity has begun finishing are dropped before any
            // view is touched.
            if (isFinishing()) return;

            boolean isSuceed = result.isSucceed();

            switch (requestCode) {
                case GET_MERCHANDISE_LIST:

                    if (isSuceed) {
                        String data = result.get().getData();

                        MerchandiseListBean messageListBean = new Gson().fromJson(data, MerchandiseListBean.class);
                        setupListView(messageListBean);
                    } else {

                        // Logic code 401 shows the login view, whose button leads to loginClick
                        // and logout; any other failure shows the server message in the error
                        // view.
                        int logicCode = result.getLogicCode();

                        if (logicCode == 401) {
                            mStateLayout.showLoginView();
                        } else {
                            String errorMsg = result.error();
                            mStateLayout.showErrorView(errorMsg);
                        }

                    }

                    // Both indicators are stopped after success and failure alike, because the
                    // reply may answer either a refresh or a load-more.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    break;

                case MANAGE_MERCHANDISE_STATUS:

                    if (isSuceed) {

                        // Reloading from page 1 picks up the new shelf state. A failure replaces
                        // the list with the error view, whose retry button calls autoRefresh.
                        mRefreshLayout.autoRefresh();

                    } else {
                        String errorMsg = result.error();
                        mStateLayout.showErrorView(errorMsg);
                    }

                    break;
            }

        }
    };

}
