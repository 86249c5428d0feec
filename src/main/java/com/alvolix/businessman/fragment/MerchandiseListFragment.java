/*
 * Shows one paged list of merchandise filtered by a single status, lets the user flip an item's
 * status, and opens the edit screen for an item. Pull-to-refresh resets pageStart to 1 and
 * load-more keeps it, and both call startReuqest. The reply comes back through httpCallback to
 * setupListView, which replaces or appends rows and advances pageStart. A status change goes
 * through manageMerchandiseStatus and, on success, triggers a full refresh, as does a RESULT_OK
 * return from the edit screen. The first load starts in onFragmentFirstVisible, and the network
 * callback drops replies once the fragment is detached.
 */
package com.alvolix.businessman.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.AddOrEditMerchandiseActivity;
import com.alvolix.businessman.adapter.MerchandiseListAdapter;
import com.alvolix.businessman.entity.MerchandiseListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MerchandiseListFragment extends LauFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    /**
     * Next page to request, 1-based. Refresh resets it to 1, and it is incremented only after a
     * non-empty page arrives, so a failed or empty load asks for the same page again.
     */
    private int pageStart = 1;
    /**
     * Status filter sent with every list request. A value of 0 makes a row-button click send
     * status 1 at once; any other value asks for confirmation and then sends 0.
     */
    private int mMerchandiseStatus;
    /**
     * Set once a page returns fewer than PAGESIZE rows, or a later page comes back empty.
     * Load-more then makes no request and only marks the layout as finished.
     */
    boolean noMoreData = false;
    private MerchandiseListAdapter mAdapter;
    private int needRemovePos;
    /**
     * What codes that route replies to the right branch of the shared httpCallback.
     */
    private static final int GET_MERCHANDISE_LIST = 10000;
    private static final int MANAGE_MERCHANDISE_STATUS = 100001;

    /**
     * Stores status both in the field and in the arguments Bundle. initView reads it back from the
     * arguments, so the value survives the framework recreating the fragment through its no-arg
     * constructor.
     */
    public static Fragment getInstance(int status) {
        MerchandiseListFragment merchandiseListFragment = new MerchandiseListFragment();
        merchandiseListFragment.mMerchandiseStatus = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        merchandiseListFragment.setArguments(args);
        return merchandiseListFragment;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            // Falls back to the field value if the key is absent.
            mMerchandiseStatus = getArguments().getInt("status", mMerchandiseStatus);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new MerchandiseListAdapter(getActivity(), mMerchandiseStatus, ConstantValues.MerchandiseListByStatus);
        mRecyclerview.setAdapter(mAdapter);
        // Must run after the adapter is created, because it registers the item listeners on
        // mAdapter.
        setupListener();
    }

    private void setupListener() {
        // Refresh starts again from page 1 and clears the no-more flag both here and on the
        // layout. The new first page then replaces the adapter data in setupListView.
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
                // Retry from the error view goes through autoRefresh, so the same page-1 reset
                // runs.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                if (NavUtils.isSingleClick()) {
                    LoginUtil.getInstance().logout(getActivity());
                }
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row's goodsId is the id sent with the status change.
            MerchandiseListBean.ListBean listBean = (MerchandiseListBean.ListBean) adapter.getData().get(position);
            int merchandiseIdInt = listBean.getGoodsId();
            if (mMerchandiseStatus == 0) {//下架状态，点击为上架
                manageMerchandiseStatus(merchandiseIdInt, 1, position);
            } else {
                // Taking an item off needs confirmation; only the positive button sends status 0.
                new MaterialDialog.Builder(getActivity())
                        .title("温馨提示")
                        .content("下架后用户将不能购买此商品，是否确认进行\"下架\"处理？")
                        .positiveText("确定").onPositive((dialog, which) -> {
                    manageMerchandiseStatus(merchandiseIdInt, 0, position);
                })
                        .negativeText("取消").show();

            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MerchandiseListBean.ListBean listBean = (MerchandiseListBean.ListBean) adapter.getData().get(position);
            // Opens the edit screen with tag 1 and both the string and int ids. Request code 103
            // is matched in onActivityResult, which reloads the list on RESULT_OK.
            startActivityForResult(new Intent(getActivity(), AddOrEditMerchandiseActivity.class)
                    .putExtra("tag", 1).putExtra("merchandiseIdStr", listBean.getGoodsIdStr()).putExtra("merchandiseIdInt", listBean.getGoodsId()), 103);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_commonlist;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // autoRefresh runs the refresh listener, so the first load goes through the page-1 reset.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Handles replies for both request kinds and dispatches on the what code. Replies that arrive
     * after the fragment is detached, or while its activity is finishing, are ignored.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> responseEntity) {
            if (isAdded() && !ObjectUtils.isEmpty(getActivity()) && !getActivity().isFinishing()) {
                boolean isSucced = responseEntity.isSucceed();
                switch (what) {
                    case GET_MERCHANDISE_LIST:
                        if (isSucced) {
                            // The envelope's data field is a JSON string that is parsed a second
                            // time into MerchandiseListBean.
                            String data = responseEntity.get().getData();
                            Gson gson = new Gson();
                            MerchandiseListBean merchandiseListBean = gson.fromJson(data, MerchandiseListBean.class);
                            setupListView(merchandiseListBean);
                        } else {
                            // Logic code 401 switches to the login view, whose button logs out.
                            // Any other failure shows the server's error text.
                            if (responseEntity.getLogicCode() == 401) {
                                //登录异常
                                mStateLayout.showLoginView();
                            } else {
                                String message = responseEntity.error();
                                mStateLayout.showErrorView(message);
                            }
                        }
                        // Both indicators are stopped whatever the outcome, because this one
                        // handler serves both refresh and load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    case MANAGE_MERCHANDISE_STATUS:
                        if (isSucced) {
                            // A successful status change reloads from page 1 rather than editing
                            // the row in place, so the list is rebuilt from the server.
                            mRefreshLayout.autoRefresh();
                        } else {
                            String message = responseEntity.error();
                            showErrorCookieBar(message);
                        }
                        break;
                }
            }
        }
    };

    private void manageMerchandiseStatus(int merchandiseId, int status, int needRemovePos) {
        this.needRemovePos = needRemovePos;
        LauEntityRequest<HttpEntity> merchandiseListRequest = ApiClient.manageMerchandiseStatusRequest(merchandiseId, status);
        request(MANAGE_MERCHANDISE_STATUS, merchandiseListRequest, httpCallback, false, true);
    }

    private void startReuqest() {
        LauEntityRequest<HttpEntity> merchandiseListRequest = ApiClient.getMerchandiseListRequest(pageStart, mMerchandiseStatus, ConstantValues.MerchandiseListByStatus);
        request(GET_MERCHANDISE_LIST, merchandiseListRequest, httpCallback, false, false);
    }

    /**
     * Example: if PAGESIZE is 20 and page 1 returns 20 rows, they replace the data and pageStart
     * becomes 2. If page 2 then returns 7 rows, they are appended, noMoreData is set and pageStart
     * becomes 3, so the next load-more sends no request.
     */
    private void setupListView(MerchandiseListBean merchandiseListBean) {
        List<MerchandiseListBean.ListBean> merchandiseList = merchandiseListBean.getList();
        // The content view is shown first so that an earlier error or empty view is cleared.
        mStateLayout.showContentView();
        if (pageStart == 1) {
            // An empty first page shows the empty view, leaves the adapter's earlier rows
            // untouched and keeps pageStart at 1.
            if (EmptyUtils.isEmpty(merchandiseList)) {
                mStateLayout.showEmptyView("暂无商品");
            } else {
                if (merchandiseList.size() < ConstantValues.PAGESIZE) {
                    noMoreData = true;
                    mRefreshLayout.setNoMoreData(true);
                }
                mAdapter.setNewData(merchandiseList);
                pageStart++;
            }
        } else {
            // Later pages append. An empty or missing later page only ends paging.
            if (EmptyUtils.isEmpty(merchandiseList)) {
                noMoreData = true;
                mRefreshLayout.setNoMoreData(true);
                return;
            }
            if (merchandiseList.size() < ConstantValues.PAGESIZE) {
                noMoreData = true;
                mRefreshLayout.setNoMoreData(true);
            }
            mAdapter.addData(merchandiseList);
            pageStart++;
        }
    }

    /**
     * Public hook that reloads the list from page 1 through the same refresh path.
     */
    public void refreshListDate() {
        mRefreshLayout.autoRefresh();
    }
}
