/*
 * Pages through the server's commodities of one type for the current store, lets the user tick
 * items for a discount, and opens SetDiscountRuleActivity with the number of items chosen. Each
 * refresh or load-more calls startReuqest. The reply arrives in httpCallback, and setupListView
 * merges it into the adapter, with pageStart holding the next page to fetch. The choice is kept in
 * the LitePal table: rows with isSelectedToDiscount "0" and the current storeId count as chosen,
 * and both setupListView and the submit click read them back. The submit click shows a bottom
 * popup listing those rows before the rule screen is started.
 */
package com.alvolix.businessman.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.SetDiscountRuleActivity;
import com.alvolix.businessman.adapter.CommodityListForDiscountV2Adapter;
import com.alvolix.businessman.adapter.SelectedCommodityToSetDiscountListAdapter;
import com.alvolix.businessman.entity.CommodityItemJavaBean;
import com.alvolix.businessman.entity.CommodityListJavaBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.powerrecycle.AdapterSelect;
import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 功能： 商品选择  加入折扣活动
 */
public class CommodityListForChoiceDiscountFragmen extends LauFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_selectAll)
    CheckBox mCbSelectAll;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    /**
     * Next page number to request; it is reset to 1 on pull-to-refresh and advanced only after a
     * non-empty page has been shown.
     */
    private int pageStart = 1;
    /**
     * Set once a page comes back empty or shorter than ConstantValues.PAGESIZE, so later load-more
     * gestures only mark the footer as finished instead of sending a request.
     */
    boolean noMoreData = false;
    private CommodityListForDiscountV2Adapter mAdapter;
    /**
     * Request code passed to request() and checked in httpCallback to recognise the list response.
     */
    private static final int GET_MERCHANDISE_LIST = 10000;
    private int mCommodityStatus = 1;
    /**
     * Rows read from LitePal at submit time; the popup list and the size checks in
     * toSetDiscountRuleActivity use it.
     */
    private List<CommodityItemJavaBean> mBeanList =new ArrayList<>();
    private QuickPopup mQuickPopup;
    /**
     * Commodity type sent with each page request, read from the "typeId" argument in init.
     */
    private int mCommodityTypeId;
    /**
     * Store id from NavUtils, sent with each request; -1 makes initView show the login view.
     */
    private int mStoreId;

    /**
     * Stores the type id under "typeId", the key init reads back.
     */
    public static Fragment getInstance(int commodityTypeId) {
        Fragment forChoiceDiscountFragmen = new CommodityListForChoiceDiscountFragmen();
        Bundle bundle=new Bundle();
        bundle.putInt("typeId",commodityTypeId);
        forChoiceDiscountFragmen.setArguments(bundle);
        return forChoiceDiscountFragmen;
    }
    @Override
    public void init() {
        // Without arguments mCommodityTypeId stays 0; with arguments that lack the key it defaults
        // to 1.
        if ( getArguments()!=null){
            mCommodityTypeId = getArguments().getInt("typeId",1);
        }
        mStoreId =NavUtils.getStoreId();
    }
    @Override
    public void initView(View root) {
        // On a store id of -1 the state layout switches to its login view, but the list is still
        // set up below.
        if (mStoreId==-1){
            mStateLayout.showLoginView("\u5e97\u94fa\u4fe1\u606f\u83b7\u53d6\u5931\u8d25,\u91cd\u65b0\u767b\u5f55\u8bd5\u8bd5\u5427");
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        // Paging comes from the SmartRefreshLayout load-more listener, so the adapter's own
        // load-more is turned off.
        mAdapter = new CommodityListForDiscountV2Adapter(2, true);
        mAdapter.updateSelectMode(true);
        mAdapter.setSelectedMode(2);
        mAdapter.enableLoadMore(false);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemSelectListener(new AdapterSelect.OnItemSelectedListener<CommodityItemJavaBean>() {
            @Override//返回当前操作的位置，及item实体bean
            public void onItemSelectChange(PowerHolder<CommodityItemJavaBean> holder, int position, boolean isSelect) {
                // Unticking any row clears the select-all box; ticking a row never sets it again.
                if(!isSelect){
                    mCbSelectAll.setChecked(false);
                }
            }
            @Override
            public void onNothingSelected() {
                KLog.json("\u6ca1\u6709\u9009\u4e2d\u7684item");
            }
        });
        setupListener();
    }
    private void setupListener() {
        // Pull-to-refresh clears the end-of-data flag and restarts from page 1, so setupListView
        // replaces the list instead of appending.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData=false;
            pageStart =1;
            refreshLayout.setNoMoreData(false);
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Once noMoreData is set no request is sent; the footer is only told there is nothing
            // more.
            if (noMoreData){
                refreshLayout.setNoMoreData(true);
            }else {
                startReuqest();
            }

        });
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the state layout goes through autoRefresh, so it takes the same
                // page-1 path as a pull.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                // isSingleClick guards against repeated taps before logging out.
                if (NavUtils.isSingleClick()){
                    LoginUtil.getInstance().logout(getActivity());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 103 reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode==103){
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load waits until the fragment is first visible and then runs through the
        // refresh listener.
        mRefreshLayout.autoRefresh();
    }
    private void startReuqest() {
        // The reply is delivered to httpCallback under GET_MERCHANDISE_LIST.
        request(GET_MERCHANDISE_LIST, ApiClient.getCommodityListToAddDiscountRequest(pageStart, mCommodityTypeId,mStoreId),httpCallback, false,false);
    }
    private void setupListView(CommodityListJavaBean beanData) {
        // localList holds the rows already marked chosen ("0") for this store; the branch below
        // uses it to carry earlier picks onto the new page.
        List<CommodityItemJavaBean> serverList = beanData.getList();//当前页服务器找出来的list
        //从本地获取的商品列表
        List<CommodityItemJavaBean> localList = LitePal.where("isSelectedToDiscount = ? and storeId = ? ","0",String.valueOf(NavUtils.getStoreId())).find(CommodityItemJavaBean.class);
        /**
         * 如果之前是全选中的
         */
        boolean isCheckedAll = mCbSelectAll.isChecked();
        // The content view is shown first so that a non-empty page is visible; the empty
        // first-page case then swaps it for the empty view.
        mStateLayout.showContentView();
        // An empty first page shows the empty view, while an empty later page only ends paging; in
        // both cases pageStart is not advanced.
        if (pageStart == 1 && EmptyUtils.isEmpty(serverList)) {
            mStateLayout.showEmptyView("\u6682\u65e0\u5546\u54c1");
            return;
        }
        if (EmptyUtils.isEmpty(serverList)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A short page is still shown but is treated as the last one; for example, if PAGESIZE
        // were 10, a page of 7 items ends paging.
        if (serverList.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        // When select-all was ticked before this page arrived, every new item is written to
        // LitePal as chosen, so later pages and the submit step see it.
        if (isCheckedAll) {
            /**
             *  当前页数据全部保存，本地已存在则按goodsId更新，以服务器的为主
             *  加入折扣标志位改为0已选中
             */
            for (int i = 0; i < serverList.size(); i++) {
                CommodityItemJavaBean itembean=serverList.get(i);
                itembean.setIsSelectedToDiscount(0);//已选中
                itembean.setSelected(true);//选中状态默认已选中

                List<CommodityItemJavaBean.PackagesBean> packages = itembean.getPackages();//paskage在本地数据库保存的时候无法保存，所以改成string保存，取出时候要转换json
                if (ObjectUtils.isNotEmpty(packages)){
                    String packagesJson = new Gson().toJson(packages);
                    itembean.setPackagesStr(packagesJson);
                }

                // saveOrUpdate matches on goodsId, so an item already stored is updated instead of
                // duplicated; the boolean result is only logged.
                KLog.json("\u6570\u636e\u4fdd\u5b58\u6210\u529f!"+itembean.saveOrUpdate("goodsId=?",String.valueOf(itembean.getGoodsId())));
            }
            mAdapter.selectAll();
        } else {
            /**
             * 如果之前不是全选中的
             * 另一种情况，当前点击第二页否其他页，上一页是选中某些商品，button状态可能默认不是全选状态，那么此时点第二页或其他页，要从本地取数据到列表
             */
            for (int i = 0; i < serverList.size(); i++) {
                // Each server item takes isSelectedToDiscount from a local row with the same
                // goodsId; for example, goodsId 42 saved as chosen on an earlier page comes back
                // chosen, and items without a match keep the server value.
                CommodityItemJavaBean serverBean=serverList.get(i);
                for (int j = 0; j <localList.size() ; j++) {
                    CommodityItemJavaBean localBean=(CommodityItemJavaBean)localList.get(j);
                    if (serverBean.getGoodsId()==localBean.getGoodsId()){//比对服务器和本地的id一致，则标志位设置为本地的状态
                        serverBean.setIsSelectedToDiscount(localBean.getIsSelectedToDiscount());
                    }
                }
            }
        }
        // The listener is set again on every page and replaces the previous one; ticking the box
        // selects all rows in the adapter, while unticking does nothing here.
        mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAdapter.selectAll();
                }
            }
        });

        // Page 1 replaces the adapter list and later pages append to it; after that pageStart
        // moves on to the next page.
        if (pageStart == 1) {
            mAdapter.setList(serverList);
        } else {
            mAdapter.appendList(serverList);
        }
        pageStart++;

    }

    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> result) {
            // Responses that arrive after the fragment is detached, or while its activity is
            // finishing, are dropped before any view is touched.
            if (!isAdded() || ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing()) return;
            boolean succeed = result.isSucceed();
            if (what == GET_MERCHANDISE_LIST) {
                if (succeed) {
                    String response = result.get().getData();
                    // The data payload is a JSON string that is parsed into CommodityListJavaBean.
                    CommodityListJavaBean beanData= new Gson().fromJson(response, CommodityListJavaBean.class);
                    setupListView(beanData);
                } else {
                    //以下是获取未成功的时候，当前最新一页的时候
                    if (result.getLogicCode() == 401){
                        // A logic code of 401 shows the login view; any other failure shows the
                        // result's error message.
                        mStateLayout.showLoginView();
                    }else {
                        String message = result.error();
                        mStateLayout.showErrorView(message);
                    }
                }
                // Both the refresh and the load-more indicators are stopped after every list
                // response, success or failure, whichever gesture started it.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
    };



    @Override
    public int getResourceId() {
        return R.layout.fragment_commodity_list_for_choice_discount;
    }
    @OnClick({R.id.sbt_submit})
    public void onClick() {
        // The chosen set is read again from LitePal on every click, so it includes picks saved
        // from all loaded pages for the current store.
        mBeanList = LitePal.where("isSelectedToDiscount = ? and storeId = ? ","0",String.valueOf(NavUtils.getStoreId())).find(CommodityItemJavaBean.class);
        if (ObjectUtils.isNotEmpty(mBeanList)){
            showSelectedCommodityConfirmPop();
        }else {
            showWarnCookieBar("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6298\u6263\u5546\u54c1!");
        }
    }
    /**
     * 已选折扣商品的确认弹窗
     */
    private void showSelectedCommodityConfirmPop() {
        // The popup is shown at the bottom with a blurred background before its child views are
        // looked up.
        mQuickPopup = QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.popup_selected_commodity_to_set_discount)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .fadeInAndOut(true)
                        .blurBackground(true, popup -> popup.setBlurRadius(4))
                        .alignBackground(true)
                ).show();
        // mRecyclerview is pointed at the popup's list, which initRlvSelectedCommodity then fills.
        mRecyclerview = mQuickPopup.findViewById(R.id.recyclerview);
        SuperTextView stv_amount = mQuickPopup.findViewById(R.id.stv_amount);
        SuperButton sbt_cancel = mQuickPopup.findViewById(R.id.sbt_cancel);
        SuperButton sbt_confirm= mQuickPopup.findViewById(R.id.sbt_confirm);
        initRlvSelectedCommodity();
        stv_amount.setCenterString("(\u5171"+mBeanList.size()+"\u79cd)");
        sbt_confirm.setOnClickListener(v -> {
            toSetDiscountRuleActivity();
        });
        sbt_cancel.setOnClickListener(v ->mQuickPopup.dismissWithOutAnimate());
    }

    private void initRlvSelectedCommodity() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        SelectedCommodityToSetDiscountListAdapter selectedCommodityToSetDiscountListAdapter =new SelectedCommodityToSetDiscountListAdapter(getActivity());
        mRecyclerview.setAdapter(selectedCommodityToSetDiscountListAdapter);
        // Fills the popup list with the rows read from LitePal in onClick.
        selectedCommodityToSetDiscountListAdapter.setNewData(mBeanList);
    }
    private void toSetDiscountRuleActivity() {
        // More than 15 chosen items only shows a warning with the excess, and the popup stays
        // open; for example, 18 items report 3 over.
        if (mBeanList.size()>15){
            ToastyUtils.showWarnShortToast("\u6298\u6263\u5546\u54c1\u603b\u6570\u4e0d\u5f97\u8d85\u8fc715\u4e2a\uff0c\u5f53\u524d\u8d85\u51fa"+(mBeanList.size()-15)+"\u4e2a!");
        } else if (mBeanList.size()==1){
            if (ObjectUtils.isNotEmpty(mQuickPopup)){
                mQuickPopup.dismiss();
            }
            Bundle bundle = new Bundle();
            bundle.putString("flag","0");//标志位 设置控制是单独还是多个商品加入折扣操作
            bundle.putInt("size",mBeanList.size());
            ActivityUtils.startActivity(bundle, SetDiscountRuleActivity.class);
        } else {
            if (ObjectUtils.isNotEmpty(mQuickPopup)){
                mQuickPopup.dismiss();
            }
            Bundle bundle = new Bundle();
            bundle.putString("flag","0");//标志位 设置控制是单独还是多个商品加入折扣操作
            bundle.putInt("size",mBeanList.size());
            ActivityUtils.startActivity(bundle, SetDiscountRuleActivity.class);
        }
    }


}
