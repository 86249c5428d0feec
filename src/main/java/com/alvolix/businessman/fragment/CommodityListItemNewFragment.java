/*
 * Lists one store's goods for a category id and a sale status page by page, and lets the merchant
 * pin items, shelve or unshelve them and batch delete them. getInstance puts both filters in the
 * arguments and init reads them back. First visibility, pull to refresh, load more and every
 * successful operation call startReuqest, whose reply reaches httpCallback and is paged into the
 * adapter by setupListView. needOperateIds and mDialogContent are shared by single-row and batch
 * actions, so handlers fill them just before the dialog or request that reads them. A sticky event
 * puts the list into batch mode, and the header buttons confirm it or leave it.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityListItemNewFragment extends LauFragment {

    /**
     * Confirmation text picked right before a dialog is built; the single unshelve dialog and the
     * batch delete and batch unshelve dialogs all read it, so each caller must set it first.
     */
    private String mDialogContent;
    private LauEntityRequest mLauEntityRequest;
    private int mStoreId;


    /**
     * 当前请求页码
     */
    private int pageStart = 1;
    /**
     * 混淆因子
     */
    private static final int size = 6;
    /**
     * 32 distinct characters, one for each 5-bit value from 0 to 31: enCode turns a value into a
     * character with charAt, and decode turns it back with indexOf.
     */
    private static String start = "0123abce4567vwx89fgjklmnopqrstuz";
    /**
     * Offset used in both directions: enCode encodes sum minus the id, and decode returns sum
     * minus the value it rebuilds, so the two subtractions cancel out.
     */
    private static int sum = 150000000;
    /**
     * 是否获取到最后一页
     */
    boolean noMoreData = false;
    /**
     * 商品状态，0-下架；1-上架
     */
    private int onShelf = 1;
    /**
     * onShelf and offShelf are the putStatus values that manageMerchandiseStatus sends; offShelf
     * also selects the unshelving progress text.
     */
    private int offShelf = 0;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * 一级分类传递的Id
     */
    private int mCommodityTypeId;

    /**
     * 商品状态 0-下架、1-在售
     */
    private int mCommodityStatus;

    /**
     * Created in initRecyclerView; paging, pinning and batch mode all read and change the items in
     * its data list.
     */
    private CommodityListAdapter mAdapter;
    /**
     * Request codes tag each request so that the shared httpCallback can tell which kind of
     * response arrived.
     */
    private static final int GET_MERCHANDISE_LIST = 10000;
    private static final int MANAGE_MERCHANDISE_STATUS = 100001;
    private static final int DELETE_COMMODITY = 10002;
    private static final int MODIFY_COMMODITY_SELL_STATUS = 10003;
    private static final int SET_COMMODITY_TOTOP = 10004;

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.tv_headView)
    TextView mTvHeadView;
    @BindView(R.id.ly_headView)
    LinearLayout mLyHeadView;
    @BindView(R.id.sbt_headView_Confirm)
    SuperButton mSbtHeadViewConfirm;
    @BindView(R.id.sbt_headView_Cancel)
    SuperButton mSbtHeadViewCancel;


    /**
     * Stores both filters under the keys init reads back; a fragment built without arguments keeps
     * both filters at 0, while a single missing key defaults to 1.
     */
    public static Fragment getInstance(int typeId, int merchandiseStatus) {
        CommodityListItemNewFragment fragment = new CommodityListItemNewFragment();
        Bundle args = new Bundle();
        args.putInt("merchandiseStatus", merchandiseStatus);
        args.putInt("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getResourceId() {
        return R.layout.fragment_commoditylistitem;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            /**一级分类传递的商品状态 0-下架、1-在售*/
            mCommodityStatus = getArguments().getInt("merchandiseStatus", 1);
            mCommodityTypeId = getArguments().getInt("typeId", 1);
        }
        mStoreId = NavUtils.getStoreId();
    }

    @Override
    public void initView(View view) {
        // Without a store id the content area is replaced by a login prompt, but the list is still
        // set up, so the adapter and listeners exist.
        if (mStoreId == -1) {
            mStateLayout.showLoginView("店铺信息获取失败,重新登录试试吧");
        }
        initRecyclerView();
    }


    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);  //禁止RecyclerView嵌套滚动
        mAdapter = new CommodityListAdapter(getActivity(), mCommodityStatus, ConstantValues.MerchandiseListByStatus);
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Pull to refresh starts over at page 1, clears the last-page flag in both this fragment
        // and the layout, and hides the batch header before loading.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            /**如果当前数据不满一页，也可以上拉加载*/
            noMoreData = false;
            /**下拉刷新，走网络请求的第一页*/
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            mLyHeadView.setVisibility(View.GONE);
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Once the last page is known, load more only marks the footer finished and sends no
            // request.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });
        //缺省页重新刷新逻辑
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                startReuqest();
            }

            @Override
            public void loginClick() {
                if(NavUtils.isSingleClick()){
                    LoginUtil.getInstance().logout(getActivity());
                }
            }
        });
        // Handles button taps inside a row; the tapped item's id becomes the only operation target
        // before the pin or status action runs.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommodityItemBean commodityItemBean = (CommodityItemBean) adapter.getData().get(position);
            needOperateIds = String.valueOf(commodityItemBean.getGoods_id());
            List<GoodsDiscountBean> goods_discount = commodityItemBean.getGoods_discount();
            switch (view.getId()) {
                case R.id.sbt_toTop:
                    setCommodityToTop(needOperateIds, position);
                    break;
                case R.id.sbt_modifyStatus:
                    /**下架列表中按钮为上架商品*/
                    if (mCommodityStatus == 0) {
                        // In the unshelved list the button puts the item back on sale at once,
                        // with no confirmation dialog.
                        manageMerchandiseStatus(onShelf);
                    }
                    //在售列表中按钮为下架商品，先弹出确认窗口
                    else {
                        if (ObjectUtils.isNotEmpty(goods_discount)) {
                            mDialogContent = "下架商品后，折扣活动将会失效，是否确认进行" + "\"下架\"" + "处理？";
                        } else {
                            mDialogContent = "下架后用户将不能购买此商品，是否确认进行" + "\"下架\"" + "处理？";
                        }
                        // Unshelving an item that is on sale waits for the user to confirm; only
                        // the positive button sends the request.
                        new MaterialDialog.Builder(getActivity())
                                .title("温馨提示")
                                .content(mDialogContent)
                                .positiveText("确定")
                                .onPositive((dialog, which) -> {
                                    manageMerchandiseStatus(offShelf);
                                })
                                .negativeText("取消").show();
                    }
                    break;
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the row itself opens the editor and passes the id in its enCode form, not
            // as a number.
            CommodityItemBean itemBean = (CommodityItemBean) adapter.getData().get(position);
            //携带编码后的商品id打开编辑页
            Bundle bundle = new Bundle();
            bundle.putString(EditCommodityActivity.COMMODITY_Id,enCode(itemBean.getGoods_id()));
            ActivityUtils.startActivity(bundle, EditCommodityActivity.class);

        });
    }


    /**
     * 加密
     */
    public static String enCode(Integer goods_id) {
        if (goods_id == null) {
            return null;
        }
        char[] chars = new char[size];
        byte[] code = ("mfoyou").getBytes();
        // The value spread over the 6 characters is sum minus the id; 6 groups of 5 bits cover 30
        // bits, so ids from 0 up to sum round-trip through decode.
        int ans = sum - goods_id;
        for (int i = 0; i < size; ++i) {
            // Group i is bits 5i to 5i+4 of ans, XORed with byte i of the fixed key and masked
            // back to 0..31 to pick the character.
            int index = ((ans >> (i * 5)) ^ code[i]) & 31;
            chars[i] = start.charAt(index);
        }
        return new String(chars);
    }

    /**
     * 解密
     */
    public static Integer decode(String code) {
        // Anything other than a 6-character string gives null instead of an id.
        if (code == null || code.length() != size) {
            return null;
        }
        byte[] deCode = ("mfoyou").getBytes();
        int ans = 0;
        for (int i = 0; i < size; ++i) {
            // Undoes enCode group by group: the character's position in the alphabet, XORed with
            // the same key byte, gives back the 5-bit group, which is ORed into its place.
            int index = ((start.indexOf(code.charAt(i))) ^ deCode[i]) & 31;
            ans |= index << (i * 5);
        }
        return sum - ans;
    }


    /**
     * Reused by every pin request and cleared at its start, so each request carries only the
     * latest pin.
     */
    ArrayList<CommoditySortingBean> sortingBeanArrayList = new ArrayList<>(); //传递排序

    /**
     * 设置商品置顶（商品排序）
     *
     * @param commodityId 商品id
     * @param pos         商品在列表中的位置
     */
    private void setCommodityToTop(String commodityId, int pos) {
        if (ObjectUtils.isNotEmpty(sortingBeanArrayList)) {
            sortingBeanArrayList.clear();
        }
        // Example with levels 10, 9, 8 and pos 2: the pinned item takes level 10 and items 0 and 1
        // drop to 9 and 8. The request then lists the pinned item with 10, item 0 with 9 and item
        // 1 with 8. With pos 0 only the item itself is sent, at its own level.
        List<CommodityItemBean> goodsList = mAdapter.getData();
        //拿到置顶商品的item
        CommodityItemBean commodityItemBean = goodsList.get(pos);
        //商品置顶后他的排序等级应该和第一个商品一样
        commodityItemBean.setGoods_sort_leve(goodsList.get(0).getGoods_sort_leve());
        // 首先添加那个置顶商品
        CommoditySortingBean commodityBean = new CommoditySortingBean(commodityId, goodsList.get(0).getGoods_sort_leve());
        // The pinned item goes first and takes the first item's level, which is read before the
        // loop lowers it.
        sortingBeanArrayList.add(commodityBean);
        //将排在它前面的商品的排序等级都减一
        for (int i = 0; i < pos; i++) {
            CommodityItemBean itemBean = goodsList.get(i);
            itemBean.setGoods_sort_leve(itemBean.getGoods_sort_leve() - 1);
            CommoditySortingBean sortingBean = new CommoditySortingBean(String.valueOf(itemBean.getGoods_id()), itemBean.getGoods_sort_leve());
            sortingBeanArrayList.add(sortingBean);
        }
        KLog.json("传递的jsonL:" + new Gson().toJson(sortingBeanArrayList));
        // The reply is handled in httpCallback's SET_COMMODITY_TOTOP branch, which reloads page 1
        // on success.
        request(SET_COMMODITY_TOTOP, ApiClient.setCommodityToTopRequest(sortingBeanArrayList), httpCallback, false, true, "正在置顶商品,请稍等...");

    }

    /**
     * 页面返回结果成功时刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 103 starts a new list request; every other
        // result is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 103:
                        startReuqest();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;

        }
    }

    /**
     * 网络请求响应
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            // Responses that arrive after the fragment is detached, or while its activity is
            // finishing, are dropped before any view is touched.
            if (!isAdded() || ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing()) {
                return;
            }

            boolean isSucceed = response.isSucceed();
            switch (what) {
                /**获取商品列表*/
                case GET_MERCHANDISE_LIST:
                    if (isSucceed) {
                        String data = response.get().getData();
                        CommodityListBean bean = new Gson().fromJson(data, CommodityListBean.class);
                        setupListView(bean);
                    } else {
                        // A logic code of 401 switches to the login prompt; any other failure
                        // shows the error text on the state page.
                        if (response.getLogicCode() == 401) {
                            mStateLayout.showLoginView();
                        } else {
                            String error = response.error();
                            mStateLayout.showErrorView(error);
                        }
                    }
                    // Both spinners are stopped for every list response, because the same request
                    // serves refresh and load more.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    break;
                /**删除商品、修改商品上下架状态*/
                case DELETE_COMMODITY:
                case MODIFY_COMMODITY_SELL_STATUS:
                    // A successful delete or status change makes every loaded page stale, so
                    // paging restarts at page 1 and batch mode is left.
                    if (isSucceed) {
                        //商品操作状态成功后，刷新当前页面商品
                        pageStart = 1;
                        noMoreData = false;
                        mRefreshLayout.setNoMoreData(false);
                        startReuqest();
                        setListDismissCheckBox();
                    } else {
                        String error = response.error();
                        showErrorCookieBar(error);
                    }
                    break;
                case SET_COMMODITY_TOTOP:
                    // Restarts at page 1 as the other operations do, but leaves batch mode as it
                    // is.
                    if (isSucceed) {
                        //商品置顶成功后，刷新当前页面商品
                        pageStart = 1;
                        noMoreData = false;
                        mRefreshLayout.setNoMoreData(false);
                        startReuqest();
                    } else {
                        String error = response.error();
                        showErrorCookieBar(error);
                    }
                default:
                    break;
            }
        }
    };


    /**
     * 请求网络
     */
    private void startReuqest() {
        // The loading view covers the list until setupListView or the error branch replaces it.
        mStateLayout.showLoadingView();
        // pageStart decides which page comes back: 1 after a reset, otherwise the page after the
        // last one added.
        request(GET_MERCHANDISE_LIST, ApiClient.getCommodityListByClassifyAndStatusRequest(pageStart, mCommodityStatus, mCommodityTypeId, mStoreId), httpCallback, false, false);
    }

    private void setupListView(CommodityListBean bean) {
        List<CommodityItemBean> goods_list = bean.getData();
        mStateLayout.showContentView();
        /**如果数据为空，显示空数据页面*/
        if (pageStart == 1 && EmptyUtils.isEmpty(goods_list)) {
            // Only an empty first page means there are no goods at all; an empty later page just
            // ends paging below.
            mStateLayout.showEmptyView("暂无商品");
            return;
        }
        if (EmptyUtils.isEmpty(goods_list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        /**判断是否是最后一页*/
        if (goods_list.size() < ConstantValues.PAGESIZE_MORE) {
            // A page shorter than ConstantValues.PAGESIZE_MORE is taken as the last one, but it is
            // still added.
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        /**适配器添加数据*/
        if (pageStart == 1) {
            // Page 1 replaces the adapter's data; later pages are appended to it.
            mAdapter.setNewData(goods_list);
        } else {
            mAdapter.addData(goods_list);
        }
        // Advances only after a non-empty page is added: once page 1 loads, the next load more
        // asks for page 2.
        pageStart++;


    }

    /**
     * 首次可见时请求数据
     */
    @Override
    protected void onFragmentFirstVisible() {
        // The list is requested when the fragment first becomes visible, not when its view is
        // created.
        startReuqest();
    }


    /**
     * Sticky, so an event posted before this fragment registers is still delivered once it does;
     * it runs on the main thread because it changes views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCommodityOperationEventBus(CommodityOperationEventBus messageEventBus) {
        // Kept because onClick later reads it to choose between deleting and the shelf actions.
        operateType = messageEventBus.getOperateType();
        /**设置列表的显示和Checkbox的选中状态*/
        setListShowCheckBox();

    }

    private int operateType;

    /**
     * 设置列表的显示和Checkbox的选中状态
     */
    private void setListShowCheckBox() {

        // Updates every loaded item; with an empty list nothing runs, so the batch header stays
        // hidden.
        List<CommodityItemBean> goodsListBeans = mAdapter.getData();
        for (int i = 0; i < goodsListBeans.size(); i++) {
            CommodityItemBean goodsListBean = goodsListBeans.get(i);
            // Type 0 changes nothing, 1 enters batch delete and 2 enters batch shelve or unshelve;
            // types 1 and 2 hide each row's own buttons and show the header.
            switch (operateType) {
                case 0:
                    break;
                case 1:
                    goodsListBean.setShowoperateButton(false);
                    mLyHeadView.setVisibility(View.VISIBLE);
                    mTvHeadView.setText("批量删除");
                    break;
                case 2:
                    goodsListBean.setShowoperateButton(false);
                    mLyHeadView.setVisibility(View.VISIBLE);
                    /**如果当前是在售列表  显示批量下架*/
                    if (mCommodityStatus == 1) {
                        // The header text follows this list's status: 1 offers batch unshelving,
                        // and any other value offers batch shelving.
                        mTvHeadView.setText("批量下架");
                    } else {
                        /**如果当前是下架列表  显示批量上架*/
                        mTvHeadView.setText("批量上架");
                    }
                    break;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.sbt_headView_Confirm, R.id.sbt_headView_Cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbt_headView_Confirm:
                // Rebuilds the target ids from the checked rows on each confirm, replacing any
                // single id left there by a row button.
                List<CommodityItemBean> dataInfos = mAdapter.getData();
                totalGoodsDiscountList.clear();
                needOperateIds = "";
                for (int i = 0; i < dataInfos.size(); i++) {
                    CommodityItemBean dataInfo = dataInfos.get(i);
                    if (dataInfo.isCheckboxIsChecked()) {
                        int pos = dataInfo.getGoods_id();
                        // Each checked id is followed by a comma, so checked ids 5 and 9 give
                        // "5,9," here and "5,9" after the trim below.
                        needOperateIds += pos + ",";
                        List<GoodsDiscountBean> discountBeanAllList = dataInfo.getGoods_discount();
                        // The discounts of all checked goods are gathered only to decide whether
                        // the warning mentions discount activities.
                        totalGoodsDiscountList.addAll(discountBeanAllList);
                    }
                }
                // With nothing checked the string stays empty, and a warning is shown instead of a
                // dialog.
                if (ObjectUtils.isEmpty(needOperateIds)) {
                    showWarnCookieBar("请先选择批量操作商品!");
                    return;
                }
                // Cuts the trailing comma; the empty case has already returned, so the string
                // holds at least one id and a comma.
                needOperateIds = needOperateIds.substring(0, needOperateIds.length() - 1);
                KLog.json("被选中的pos:" + needOperateIds);
                /**
                 * 批量删除提示
                 */
                if (operateType == 1) {
                    // Type 1 always deletes, whatever the list's status; the text only changes
                    // when some checked item has discounts.
                    if (ObjectUtils.isNotEmpty(totalGoodsDiscountList)) {
                        mDialogContent = "删除商品，商品折扣活动将被删除，是否确认进行" + "\"删除\"" + "处理？";
                    } else {
                        mDialogContent = "是否批量删除选中的商品?";
                    }
                    showConfirmDeleteDialog();
                } else if (operateType == 2 && mCommodityStatus == 1) {
                    // Type 2 in the on-sale list unshelves, with a discount warning when one is
                    // needed.
                    if (ObjectUtils.isNotEmpty(totalGoodsDiscountList)) {
                        mDialogContent = "下架商品后，折扣活动将会失效，是否确认进行" + "\"下架\"" + "处理？";
                    } else {
                        mDialogContent = "是否批量下架选中的商品?";
                    }
                    showConfirmOffShelfDialog();
                    //上架处理
                } else if (operateType == 2 && mCommodityStatus == 0) {
                    // Type 2 in the unshelved list shelves, with a fixed prompt that ignores
                    // discounts.
                    showConfirmOnShelfDialog();
                }

                break;
            case R.id.sbt_headView_Cancel:
                setListDismissCheckBox();
                break;
            default:
                break;
        }
    }

    /**
     * 全部要操作的商品id，多个用，隔开
     */
    private String needOperateIds = "";
    /**
     * Filled only by the batch confirm handler and read only to pick the dialog wording.
     */
    private ArrayList<GoodsDiscountBean> totalGoodsDiscountList = new ArrayList<>();

    /**
     * 恢复列表
     */
    private void setListDismissCheckBox() {
        // Resets every loaded item to show its own buttons with the checkbox cleared, then hides
        // the header.
        List<CommodityItemBean> dataInfos = mAdapter.getData();
        for (int i = 0; i < dataInfos.size(); i++) {
            CommodityItemBean dataInfo = dataInfos.get(i);
            dataInfo.setShowoperateButton(true);
            dataInfo.setCheckboxIsChecked(false);
        }
        mLyHeadView.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 批量上架提示
     */
    private void showConfirmOnShelfDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否批量上架选中的商品?")
                .canceledOnTouchOutside(false)
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    manageMerchandiseStatus(onShelf);
                })
                .negativeText("取消").show();
    }

    private void deleteCommodity() {
        // needOperateIds must already hold the comma-separated ids; the reply comes back under
        // DELETE_COMMODITY.
        mLauEntityRequest = ApiClient.deleteCommodityRequest(needOperateIds);
        request(DELETE_COMMODITY, mLauEntityRequest, httpCallback, false, true, "正在删除商品,请稍等...");
    }

    /**
     * 上架--下架商品
     */
    private void manageMerchandiseStatus(int putStatus) {
        String dialogTip = putStatus == offShelf ? "正在下架商品,请稍等..." : "正在上架商品,请稍等...";
        // Works for one id or a comma-separated list, since both the single and batch paths fill
        // needOperateIds first; the reply comes back under MODIFY_COMMODITY_SELL_STATUS.
        mLauEntityRequest = ApiClient.modifyCommoditySellStatusRequest(needOperateIds, putStatus);
        request(MODIFY_COMMODITY_SELL_STATUS, mLauEntityRequest, httpCallback, false, true, dialogTip);
    }

    /**
     * 批量下架提示
     */
    private void showConfirmOffShelfDialog() {
        // Reads mDialogContent, so onClick sets the text before calling this.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content(mDialogContent)
                .canceledOnTouchOutside(false)
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    manageMerchandiseStatus(offShelf);
                })
                .negativeText("取消").show();
    }

    /**
     * 批量删除提示
     */
    private void showConfirmDeleteDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content(mDialogContent)
                .canceledOnTouchOutside(false)
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    deleteCommodity();
                })
                .negativeText("取消").show();
    }


}
