/*
 * Shows one paged list of a store's commodities for a given category and shelf status, and lets
 * the merchant put items on or off shelf, delete them, move one to the top or open it for editing.
 * Pull-to-refresh and load-more call startReuqest. Its answer arrives in httpCallback and becomes
 * rows through setupListView. Every write request also lands in httpCallback, which reloads the
 * list on success. The comma-separated needOperateIds string is shared state: row buttons and the
 * batch confirm button fill it before the dialogs and request methods read it. Batch mode is
 * entered through a sticky EventBus event and left through the cancel button or a successful
 * write.
 */
package com.alvolix.businessman.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.EditCommodityActivity;
import com.alvolix.businessman.adapter.CommodityListAdapter;
import com.alvolix.businessman.entity.CommodityItemBean;
import com.alvolix.businessman.entity.CommodityListBean;
import com.alvolix.businessman.entity.CommoditySortingBean;
import com.alvolix.businessman.entity.GoodsDiscountBean;
import com.alvolix.businessman.entity.eventbus.CommodityOperationEventBus;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityListItemFragment extends LauFragment {

    /**
     * Request codes go to request() and come back to httpCallback, whose switch uses them to tell
     * the answers apart, so each code must stay distinct.
     */
    private static final int GET_MERCHANDISE_LIST = 10000;//获取商品列表
    private static final int DELETE_COMMODITY = 10002;//删除商品
    private static final int MODIFY_COMMODITY_SELL_STATUS = 10003;
    private static final int SET_COMMODITY_TOTOP = 10004;//置顶商品修改商品排序
    /*********************** 使用另一种商品id加密的算法(有另一个解密算法，保持代码同步) ************************/
    private static String start = "0123abce4567vwx89fgjklmnopqrstuz";
    private static final int MANAGE_MERCHANDISE_STATUS = 100001;                //上下架商品
    /**
     * Offset for the id code: enCode stores sum minus the id in size groups of 5 bits. Six
     * characters therefore carry 30 bits, and the round trip holds only while sum - id stays
     * between 0 and 1073741823. With sum 150000000 that covers ids 0 to 150000000.
     */
    private static int sum = 150000000;
    private static final int size = 6;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_headView)
    TextView mTvHeadView;
    @BindView(R.id.ly_headView)
    LinearLayout mLyHeadView;
    @BindView(R.id.sbt_headView_Confirm)
    SuperButton mSbtHeadViewConfirm;
    @BindView(R.id.sbt_headView_Cancel)
    SuperButton mSbtHeadViewCancel;
    Unbinder unbinder;
    /**
     * Next page to fetch, starting at 1. setupListView advances it after each non-empty page, and
     * the refresh listener resets it.
     */
    private int pageStart = 1;
    /**
     * Set once a page comes back empty or short. Load-more then only shows the no-more footer
     * instead of sending a request.
     */
    boolean noMoreData = false;
    private CommodityListAdapter mAdapter;
    /**
     * Status values passed to manageMerchandiseStatus. mCommodityStatus uses the same 1/0 meaning
     * when the code picks header text and dialogs.
     */
    private int onShelf = 1;   //上架
    private int offShelf = 0;   //下架
    /**
     * Value from the last CommodityOperationEventBus: 1 is batch delete, 2 is batch shelf change,
     * 0 leaves the rows as they are.
     */
    private int operateType;  //批量操作对应的操作eventbus类型
    /**
     * Buffer reused by every setCommodityToTop call; that method clears it first, so only the
     * latest move is sent.
     */
    ArrayList<CommoditySortingBean> sortingBeanArrayList = new ArrayList<>();//被置顶的商品待排序的实体类
    private int mStoreId;//店铺id
    private LauEntityRequest mLauEntityRequest;
    private String mDialogContent;
    private int mCommodityStatus;//商品状态
    private int mCommodityTypeId;//商品分类id

    /**
     * @param merchandizeStatus 商品状态
     */
    public static Fragment getInstance(int typeId, int merchandizeStatus) {
        // init reads these arguments back under the same two keys.
        Fragment fragment = new CommodityListItemFragment();
        Bundle b = new Bundle();
        b.putInt("merchandiseStatus", merchandizeStatus);
        b.putInt("typeId", typeId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            // With no arguments Bundle, status and category stay 0. With a Bundle that lacks a
            // key, that value falls back to 1.
            mCommodityStatus = getArguments().getInt("merchandiseStatus", 1);//商品状态
            mCommodityTypeId = getArguments().getInt("typeId", 1);//商品分类id
        }
        // Every list request sends this store id. initView treats -1 as a failure.
        mStoreId = NavUtils.getStoreId();
    }


    @Override
    public void initView(View view) {

        // A store id of -1 shows the login view, but the list is still set up so its listeners
        // exist.
        if (mStoreId == -1) {
            mStateLayout.showLoginView("店铺信息获取失败,重新登录试试吧");
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommodityListAdapter(getActivity(), mCommodityStatus, ConstantValues.MerchandiseListByStatus);
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Refresh restarts paging at page 1 and clears the no-more state both in the flag and on
        // the footer, so a later load-more asks the server again.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData = false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            //刷新时隐藏批量操作的headView
            mLyHeadView.setVisibility(View.GONE);
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Once the end is reached, load-more only re-marks the footer and sends no request.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from an error or empty view goes through autoRefresh, which runs the
                // refresh listener above.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                // Repeated taps are filtered by NavUtils.isSingleClick before logging out.
                if (NavUtils.isSingleClick()) {
                    LoginUtil.getInstance().logout(getActivity());
                }
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommodityItemBean item = (CommodityItemBean) adapter.getData().get(position);
            // A row button overwrites needOperateIds with this single id, so single-item actions
            // reuse the same request methods as batch mode.
            needOperateIds = String.valueOf(item.getGoods_id());
            List<GoodsDiscountBean> goodsDiscount = item.getGoods_discount();
            switch (view.getId()) {
                case R.id.sbt_modifyStatus:
                    // On the off-shelf list the button puts the item on shelf without asking. On
                    // the on-shelf list it asks first, and warns about discount activities when
                    // the item has any.
                    if (mCommodityStatus == 0) {//下架中
                        manageMerchandiseStatus(onShelf);
                    } else {  //上架中
                        if (ObjectUtils.isNotEmpty(goodsDiscount)) {
                            mDialogContent = "下架商品后，折扣活动将会失效，是否确认进行\"下架\"处理？";
                        } else {
                            mDialogContent = "下架后用户将不能购买此商品，是否确认进行\"下架\"处理？";
                        }
                        new MaterialDialog.Builder(getActivity())
                                .title("温馨提示")
                                .content(mDialogContent)
                                .positiveText("确定")
                                .onPositive((dialog, which) -> manageMerchandiseStatus(offShelf))
                                .negativeText("取消")
                                .show();
                    }
                    break;
                case R.id.sbt_toTop:
                    setCommodityToTop(needOperateIds, position);
                    break;
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到对应的编辑页面,用于编辑
            CommodityItemBean item = (CommodityItemBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The edit screen receives the id as encoded by enCode, not the raw number.
            bundle.putString(EditCommodityActivity.COMMODITY_Id, enCode(item.getGoods_id()));
            ActivityUtils.startActivity(bundle, EditCommodityActivity.class);
        });
    }

    /*********************** 使用另一种商品id加密的算法(有另一个解密算法，保持代码同步) ************************/
    public static String enCode(Integer id) {
        // Builds a fixed 6-character code. It computes code = sum - id; at each position i it
        // takes the 5 bits of code starting at bit 5*i, XORs them with key byte i, masks the
        // result to 0..31 and uses it as an index into start. For id 1 the code is 149999999;
        // position 0 uses bits 0 to 4 and position 5 uses bits 25 to 29. A null id gives null.
        if (id == null) return null;
        char[] chars = new char[size];
        byte[] xrc = "SECRET".getBytes();
        int code = sum - id;
        int i, t, a;
        for (i = 0; i < size; i++) {
            t = code >> i * 5;
            a = xrc[i];
            t = t ^ a;
            // The mask keeps the index inside the 32 characters of start, whatever the key byte's
            // upper bits hold.
            t = t & 31;
            chars[i] = start.charAt(t);
        }
        return new String(chars);
    }

    /*********************** 商品id解密的算法(与加密算法保持代码同步) ************************/
    public static Integer decode(String codeStr) {
        // Reverses enCode by rebuilding code from each character's index and returning sum minus
        // it. A null string, or one whose length is not size, gives null.
        if (codeStr == null || codeStr.length() != size) return null;
        byte[] xrc = "SECRET".getBytes();
        int result = 0;
        int j, i, t, a;
        for (j = 0; j < size; j++) {
            i = start.indexOf(codeStr.charAt(j));
            a = xrc[j];
            // XORing with the same key byte as enCode cancels it, since (t ^ a ^ a) & 31 equals t
            // & 31.
            i = i ^ a;
            i = i & 31;
            // Each 5-bit group is shifted back to bit 5*j and ORed in, so the groups never
            // overlap.
            i = i << j * 5;
            result |= i;
        }
        Integer id = sum - result;
        return id;
    }

    /**
     * 商品置顶
     * 参数需要的是商品id及被重新排序的列表,
     *
     * @param needOperateIds 商品id
     * @param position       当前item位置
     */
    private void setCommodityToTop(String needOperateIds, int position) {
        // The buffer is emptied so that ids from an earlier move are not sent again.
        if (ObjectUtils.isNotEmpty(sortingBeanArrayList)) {  //先清空
            sortingBeanArrayList.clear();
        }
        List<CommodityItemBean> listData = mAdapter.getData();
        CommodityItemBean bean = listData.get(position);
        int index = 0, sortNum;
        //先把选中的商品排序修改成第一个item的排序,然后再修改item0到position位置的商品排序
        sortNum = listData.get(index).getGoods_sort_leve();
        bean.setGoods_sort_leve(sortNum);
        CommoditySortingBean sortingBean_position = new CommoditySortingBean(needOperateIds, sortNum);
        sortingBeanArrayList.add(sortingBean_position);
        // Example: rows 0..3 with levels 10, 9, 8, 7 and a tap on row 2 send (row 2, 10), (row 0,
        // 9), (row 1, 8). The tapped item takes the first row's level, each row above it drops by
        // one, and rows after it keep their levels. Tapping row 0 sends only that item with its
        // own level. The row objects are changed here, before the server answers.
        while (index < position) {  //0到position全部商品id及对应排序减1
            CommodityItemBean commodityItemBean = listData.get(index++);
            sortNum = commodityItemBean.getGoods_sort_leve() - 1;
            commodityItemBean.setGoods_sort_leve(sortNum);
            CommoditySortingBean sortingBean_top = new CommoditySortingBean(String.valueOf(commodityItemBean.getGoods_id()), sortNum);
            sortingBeanArrayList.add(sortingBean_top);
        }
        KLog.json("传递的jsonL:" + new Gson().toJson(sortingBeanArrayList));
        //开始进入置顶业务,并重新刷新列表
        request(SET_COMMODITY_TOTOP, ApiClient.setCommodityToTopRequest(sortingBeanArrayList), httpCallback, false, true, "正在置顶商品,请稍等...");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 103 reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void startReuqest() {
        // Sends the current pageStart, so the page depends on how many pages setupListView has
        // already counted.
        request(GET_MERCHANDISE_LIST, ApiClient.getCommodityListByClassifyAndStatusRequest(pageStart, mCommodityStatus, mCommodityTypeId, mStoreId), httpCallback, false, false);
    }

    private void setupListView(CommodityListBean merchandiseListBean) {
        List<CommodityItemBean> listData = merchandiseListBean.getData();
        // The content view is shown first and then replaced by the empty view when page 1 has no
        // rows. In that case pageStart stays 1.
        mStateLayout.showContentView();
        if (pageStart == 1 && EmptyUtils.isEmpty(listData)) {    //第一次空数据
            mStateLayout.showEmptyView("暂无商品");
            return;
        }
        // An empty later page ends paging without touching the rows already shown.
        if (EmptyUtils.isEmpty(listData)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A short page is still shown but ends paging. A page of exactly PAGESIZE rows leaves
        // load-more on, so the next, empty, page ends it.
        if (listData.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        // Page 1 replaces the adapter data, and later pages append to it.
        if (pageStart == 1) {
            mAdapter.setNewData(listData);
        } else {
            mAdapter.addData(listData);
        }
        pageStart += 1;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load happens when the fragment first becomes visible, through the refresh
        // listener.
        mRefreshLayout.autoRefresh();
    }


    /**
     * Sticky delivery means the last event posted before this fragment registered still reaches it
     * on registration. Registration happens because isRegisterEventBus returns true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCommodityOperationEventBus(CommodityOperationEventBus commodityOperateEventBus) {
        operateType = commodityOperateEventBus.getOperateType();
        setListShowCheckBox();
    }

    /**
     * 控制是否进入批量操作模式
     */
    private void setListShowCheckBox() {
        // Rows switch only if they are already loaded: with an empty list the loop body never runs
        // and the header stays hidden. The adapter is redrawn once per row, inside the loop.
        List<CommodityItemBean> listData = mAdapter.getData();
        for (int i = 0; i < listData.size(); i++) {
            CommodityItemBean merchandiseManageListItem = listData.get(i);
            switch (operateType) {
                case 0:
                    break;
                case 1:   //批量删除按钮状态
                    merchandiseManageListItem.setShowoperateButton(false);
                    mLyHeadView.setVisibility(View.VISIBLE);
                    mTvHeadView.setText("批量删除");
                    break;
                case 2:   //批量上下架按钮状态
                    merchandiseManageListItem.setShowoperateButton(false);
                    mLyHeadView.setVisibility(View.VISIBLE);
                    // Header text follows the list's own status, because every row in one list
                    // shares it.
                    if (mCommodityStatus == 1) {  //上架中
                        mTvHeadView.setText("批量下架");
                    } else {  //下架中
                        mTvHeadView.setText("批量上架");
                    }
                    break;
            }
            //重新刷新
            mAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.sbt_headView_Confirm, R.id.sbt_headView_Cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbt_headView_Confirm:
                List<CommodityItemBean> listData = mAdapter.getData();
                // The selection is rebuilt on each confirm. Checked ids are joined with commas and
                // their discount entries gathered; for example, checked ids 5 and 9 give "5,9,",
                // which is trimmed to "5,9".
                totalGoodsDiscountList.clear();
                needOperateIds = "";
                for (int i = 0; i < listData.size(); i++) {
                    CommodityItemBean manageListItem = listData.get(i);
                    if (manageListItem.isCheckboxIsChecked()) {
                        int id = manageListItem.getGoods_id();
                        needOperateIds += id + ",";
                        List<GoodsDiscountBean> goodsDiscount = manageListItem.getGoods_discount();
                        totalGoodsDiscountList.addAll(goodsDiscount);
                    }
                }
                // With nothing checked, a warning is shown and no dialog opens.
                if (ObjectUtils.isEmpty(needOperateIds)) {
                    showWarnCookieBar("请先选择批量操作商品!");
                    return;
                }
                needOperateIds = needOperateIds.substring(0, needOperateIds.length() - 1);
                KLog.json("被选中的pos:" + needOperateIds);
                // Deletion and taking off shelf warn about discounts when any selected row has
                // one. Putting on shelf uses fixed text.
                if (operateType == 1) {  //批量删除
                    if (ObjectUtils.isNotEmpty(totalGoodsDiscountList)) {
                        mDialogContent = "删除商品，商品折扣活动将被删除，是否确认进行\"删除\"处理？";
                    } else {
                        mDialogContent = "是否批量删除选中的商品?";
                    }
                    showConfirmDeleteDialog();
                } else if (operateType == 2 && mCommodityStatus == 1) {  //批量下架,上架commodityStatus=0 -> 进来说明选中的全是上架状态的
                    if (ObjectUtils.isNotEmpty(totalGoodsDiscountList)) {
                        mDialogContent = "下架商品后，折扣活动将会失效，是否确认进行\"下架\"处理？";
                    } else {
                        mDialogContent = "是否批量下架选中的商品?";
                    }
                    showConfirmOffShelfDialog();
                } else if (operateType == 2 && mCommodityStatus == 0) {
                    showConfirmOnShelfDialog();
                }
                break;
            case R.id.sbt_headView_Cancel:
                setListDismissCheckBox();
                break;
        }
    }

    /**
     * Leaves batch mode: restores each row's own buttons, unchecks it, hides the header and
     * redraws. It runs on cancel and after a successful delete or status change.
     */
    private void setListDismissCheckBox() {
        List<CommodityItemBean> merchandiseManageListItems = mAdapter.getData();
        for (int i = 0; i < merchandiseManageListItems.size(); i++) {
            CommodityItemBean merchandiseManageListItem = merchandiseManageListItems.get(i);
            merchandiseManageListItem.setShowoperateButton(true);
            merchandiseManageListItem.setCheckboxIsChecked(false);
        }
        mLyHeadView.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }


    //批量上架
    private void showConfirmOnShelfDialog() {
        // Because touches outside are ignored, only the two buttons close this dialog.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否批量上架选中的商品?")
                .canceledOnTouchOutside(false)
                .positiveText("确定")
                .onPositive((dialog, which) -> manageMerchandiseStatus(onShelf))
                .negativeText("取消")
                .show();
    }

    //删除商品
    private void deleteCommodity() {
        // Deletes whatever ids needOperateIds holds, one id from a row or a comma-separated batch.
        mLauEntityRequest = ApiClient.deleteCommodityRequest(needOperateIds);
        request(DELETE_COMMODITY, mLauEntityRequest, httpCallback, false, true, "正在删除商品,请稍等...");
    }

    //单个&批量上下架
    private void manageMerchandiseStatus(int status) {
        // Any status other than onShelf shows the off-shelf tip.
        String tips = (status == onShelf) ? "正在上架商品,请稍等..." : "正在下架商品,请稍等...";
        mLauEntityRequest = ApiClient.modifyCommoditySellStatusRequest(needOperateIds, status);
        request(MODIFY_COMMODITY_SELL_STATUS, mLauEntityRequest, httpCallback, false, true, tips);
    }

    //批量下架
    private void showConfirmOffShelfDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content(mDialogContent)
                .canceledOnTouchOutside(false)
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    manageMerchandiseStatus(offShelf);
                })
                .negativeText("取消")
                .show();
    }

    //批量删除
    private void showConfirmDeleteDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content(mDialogContent)
                .canceledOnTouchOutside(false)
                .positiveText("确定")
                .onPositive((dialog, which) -> deleteCommodity())
                .negativeText("取消")
                .show();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_commoditylistitem;
    }

    /**
     * 重写此方法可实现是否允许注册EventBus
     */
    @Override
    public boolean isRegisterEventBus() {
        // Returning true makes this fragment receive the sticky batch-mode event.
        return true;
    }


    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int requestCode, Result<HttpEntity> result) {
            // Answers that arrive after the fragment is detached or its activity is finishing are
            // dropped, so views are never touched then.
            if (!isAdded() || ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing()) {
                return;
            }
            boolean isSucceed = result.isSucceed();
            String faceItems = null;
            switch (requestCode) {
                case GET_MERCHANDISE_LIST:
                    if (isSucceed) {
                        // The payload is a JSON string parsed into CommodityListBean before it
                        // becomes rows.
                        faceItems = result.get().getData();
                        CommodityListBean merchandiseListBean = new Gson().fromJson(faceItems, CommodityListBean.class);
                        setupListView(merchandiseListBean);
                    } else {
                        // Logic code 401 shows the login view; any other failure shows the error
                        // text in the state layout.
                        if (result.getLogicCode() == 401) {
                            mStateLayout.showLoginView();
                        } else {
                            String errorMsg = result.error();
                            mStateLayout.showErrorView(errorMsg);
                        }
                    }
                    // Both finish calls run after success or failure, so neither the refresh
                    // header nor the load-more footer keeps spinning.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    break;

                case DELETE_COMMODITY:  //单个&批量删除
                case MODIFY_COMMODITY_SELL_STATUS: //单个&批量上下架
                    if (isSucceed) {
                        // A successful write reloads from page 1 and also leaves batch mode.
                        mRefreshLayout.autoRefresh();
                        setListDismissCheckBox();
                        // 上架/下架 moves the commodities to the other list of 商品管理, which follows.
                        if (requestCode == MODIFY_COMMODITY_SELL_STATUS)
                            EventBus.getDefault().post(new ToRefreshWrap("commodity_list_by_modify_status", mCommodityTypeId));
                    } else {
                        String errorMsg = result.error();
                        showErrorCookieBar(errorMsg);
                    }
                    break;
                case SET_COMMODITY_TOTOP:
                    if (isSucceed) {
                        // On success the list reloads, so rows appear in the order the server now
                        // holds.
                        mRefreshLayout.autoRefresh();
                    } else {
                        String errorMsg = result.error();
                        showErrorCookieBar(errorMsg);
                    }
                    break;
            }
        }
    };
    /**
     * Ids the next write request acts on, comma-separated for batches. Row buttons and the batch
     * confirm button overwrite it.
     */
    private String needOperateIds = "";
    /**
     * Discount entries of the checked rows. Only its emptiness is used, to pick the dialog text.
     */
    private ArrayList<GoodsDiscountBean> totalGoodsDiscountList = new ArrayList<>();
}
