/*
 * Lists merchandise classifications and lets the user add one, rename it, delete it or move it to
 * the top, each through a dialog or a tap that sends a request. Every request uses the single
 * httpCallback, which switches on the request code. The list reply goes to setupListView. Any
 * successful change sets mFlag to 1, reloads the list through autoRefresh and posts a sticky
 * ToRefreshWrap event. Leaving by the title back button, by swipe-back or by the back key returns
 * result code 4 with mFlag under "flag". Paging state follows the reset-on-refresh pattern of the
 * paged lists, although load-more is switched off.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.MerchandiseTypeManagerEditListAdapter;
import com.alvolix.businessman.entity.MerchandiseClassificationListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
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

import org.greenrobot.eventbus.EventBus;

public class MerchandiseTypeManagerEditActivity extends LauActivity {


    /**
     * The shared httpCallback routes replies by these codes.
     */
    private static final int DEL_METHOD = 10001;
    private static final int GET_MERCHANDISE_CLASSIFICATION = 10000;
    private static final int TOP_METHOD = 10002;
    private static final int EDIT_METHOD = 10003;
    private static final int ADD_COMMODITY_CLASSIFY = 10004;


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MerchandiseTypeManagerEditListAdapter mAdapter;
    /**
     * Next page number. It is reset to 1 on refresh and advanced after each non-empty page, so a
     * reply replaces the adapter data only while it is 1.
     */
    private int pageStart = 1;

    /**
     * Stays -1 until an add, rename, delete or move to top succeeds, then becomes 1.
     * It is returned as "flag" from the title back button, swipe-back and the
     * back key.
     */
    private int mFlag = -1;
    /**
     * Set when a page is empty or shorter than PAGESIZE_MORE; the load-more listener checks it
     * before requesting.
     */
    boolean noMoreData = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_merchandisetypeedit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {

        mTitlebar.setTitle("分类管理");
        // The left button returns the current mFlag with result code 4 and then finishes; the
        // right button opens the add dialog.
        mTitlebar.setTitle("分类管理").setRightTitle("新增分类").setOnLeftViewListener(view -> {
            //需要刷新
            Intent intent = new Intent();
            intent.putExtra("flag", mFlag);
            setResult(4, intent);
            mActivity.finish();
        }).setOnRightViewListener(view -> {
            // 进行新建
            addMerchandiseType();
        });

        initRecyclerView();

        // Loads directly rather than through autoRefresh; pageStart is still its initial 1, so the
        // reply replaces the adapter data.
        startReuqest();
    }

    private void addMerchandiseType() {
        // The 2–6 character range matches the hint text. onInput passes the entered text unchanged
        // to addMerchandiseTypeRequest.
        new MaterialDialog.Builder(this)
                .title("新建商品分类")
                .inputRangeRes(2, 6, R.color.red_btn_bg_color)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入2-6字的分类名称", null, new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        addMerchandiseTypeRequest(input.toString());
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    private void addMerchandiseTypeRequest( String typeName) {

        // Sent under ADD_COMMODITY_CLASSIFY with a progress message; on success the callback sets
        // mFlag, reloads and posts the refresh event.
        request(ADD_COMMODITY_CLASSIFY, ApiClient.addMerchandiseClassificationRequest(typeName), httpCallback, false, true, "正在添加,请稍等...");

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        //需要刷新
        Intent intent = new Intent();
        intent.putExtra("flag", mFlag);
        setResult(4, intent);
        super.onSwipeBackLayoutExecuted();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        // 下拉刷新禁止列表上的其他手势
        mRefreshLayout
                .setDisableContentWhenRefresh(true);
        mRefreshLayout
                .setDisableContentWhenLoading(true);

        mAdapter = new MerchandiseTypeManagerEditListAdapter(mActivity);
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }


    private void setupListener() {
        // The classification list comes whole in one request, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);
        // Refresh resets paging to page 1 before requesting, so the reply replaces the whole list.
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
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                if (NavUtils.isSingleClick()) {
                    LoginUtil.getInstance().logout(mActivity);
                }
            }

        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child click reads the row's typeId and typeName, then branches on which
                // child view was tapped.
                MerchandiseClassificationListBean.ListBean info = (MerchandiseClassificationListBean.ListBean) adapter.getData().get(position);
                int typeId = info.getTypeId();
                String typeName = info.getTypeName();

                switch (view.getId()) {
                    // The rename dialog is prefilled with the current name; the text that is
                    // entered goes to editMethod together with the row's typeId.
                    case R.id.ly_editType:
                        //修改分类的名称

                        new MaterialDialog.Builder(mActivity)
                                .title("修改分类名称")
                                .inputRangeRes(2, 6, R.color.red_btn_bg_color)
                                .inputType(InputType.TYPE_CLASS_TEXT)
                                .input("请输入2-6字的分类名称", typeName, new MaterialDialog.InputCallback() {

                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        editMethod(typeId, input.toString());
                                    }
                                })
                                .positiveText("保存")
                                .negativeText("取消")
                                .show();

                        break;
                    // Delete waits for confirmation, while move-to-top is sent at once without a
                    // dialog.
                    case R.id.ly_delType:
                        //删除分类
                        new MaterialDialog.Builder(mActivity)
                                .title("温馨提示")
                                .content("你确认删除该分类吗？")
                                .positiveText("确定")
                                .onPositive((dialog, action) -> {
                                    delMethod(typeId, position);
                                })
                                .negativeText("取消")
                                .show();

                        break;
                    case R.id.ly_toTop:
                        //直接进行排序
                        topMethod(typeId);

                        break;
                }
            }
        });
    }

    private void editMethod(int typeId, String typeName) {
        request(EDIT_METHOD, ApiClient.editMerchandiseTypeRequest(typeId, typeName), httpCallback, false, true, "正在修改,请稍等...");

    }

    private void topMethod(int typeId) {
        request(TOP_METHOD, ApiClient.toTopMerchandiseTypeRequest(typeId), httpCallback, false, true, "正在置顶,请稍等...");
    }

    /**
     * On success the callback reloads the whole list from page 1, so the deleted row drops out
     * through that refresh.
     */
    private void delMethod(int typeId, int position) {

        request(DEL_METHOD, ApiClient.deleteMerchandiseTypeRequest(typeId), httpCallback, false, true, "正在删除,请稍等...");
    }

    private void startReuqest() {

        request(GET_MERCHANDISE_CLASSIFICATION, ApiClient.getMerchandiseClassificationRequest(), httpCallback, false, false);
    }

    // 设置商品类型
    private void setupListView(MerchandiseClassificationListBean data) {
        // Follows the same paging steps as the product list, with PAGESIZE_MORE as the page size:
        // an empty first reply shows the empty view, a short reply marks the end, and page 1
        // replaces the adapter data.
        List<MerchandiseClassificationListBean.ListBean> list = data.getList();

        // The content view is shown first, so that a later step can still switch to another state;
        // for example, an empty first page ends on the empty view.
        mStateLayout.showContentView();

        if (pageStart == 1) {
            if (EmptyUtils.isEmpty(list)) {
                mStateLayout.showEmptyView("暂无分类数据");
                return;
            }
        }
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }

        if (list.size() < ConstantValues.PAGESIZE_MORE) { //没有更多数据了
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

    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int requestCode, Result<HttpEntity> result) {

            // Replies that arrive for a finishing activity are ignored.
            if (isFinishing()) return;

            boolean isSuceed = result.isSucceed();

            switch (requestCode) {
                case GET_MERCHANDISE_CLASSIFICATION:

                    if (isSuceed) {
                        String data = result.get().getData();

                        MerchandiseClassificationListBean messageListBean = new Gson().fromJson(data, MerchandiseClassificationListBean.class);
                        setupListView(messageListBean);
                    } else {

                        // Code 401 switches to the login view; any other failure shows the
                        // server's error message in place of the list.
                        int logicCode = result.getLogicCode();

                        if (logicCode == 401) {
                            mStateLayout.showLoginView();
                        } else {
                            String errorMsg = result.error();
                            mStateLayout.showErrorView(errorMsg);
                        }

                    }

                    // Both indicators are stopped whether the list request succeeded or not, which
                    // ends whichever one started the request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    break;
                // Delete, move-to-top and rename share one handler. Success marks that something
                // changed, reloads the list and posts a sticky event keyed
                // "commodity_list_by_classify_id" for its subscribers. Failure only shows a
                // message bar and keeps the current list on screen.
                case DEL_METHOD:
                case TOP_METHOD:
                case EDIT_METHOD:

                    if (isSuceed) {
                        mFlag = 1;

                        mRefreshLayout.autoRefresh();

                        //通知
                        EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", 0));

                    } else {
                        String errorMsg = result.error();
                        showErrorCookieBar(errorMsg);
                    }

                    break;
                // Adding a classification is handled the same way as the other changes: the flag,
                // the reload and the sticky event on success, and a message bar on failure.
                case ADD_COMMODITY_CLASSIFY:
                    if(isSuceed){
                        mFlag = 1;
                        mRefreshLayout.autoRefresh();
                        //通知
                        EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", 0));

                    }else {
                        String errorMsg = result.error();
                        showErrorCookieBar(errorMsg);
                    }

                    break;
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns flag with result code 4. The superclass is not called for this key,
        // so its default back handling does not run, and finish has already closed the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //需要刷新
            Intent intent = new Intent();
            intent.putExtra("flag", mFlag);
            setResult(4, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
