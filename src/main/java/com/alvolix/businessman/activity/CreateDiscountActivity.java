/*
 * Shows a store's discount goods as a paged list, either ongoing or history depending on the
 * "DiscountStatus" intent extra, and lets ongoing ones be opened, deleted or given new discount
 * rules. Pull-to-refresh and load-more both go through startReuqest, whose result feeds the
 * LoadSir page converter for page 1 and then setupListView, which fills or appends to the adapter
 * and advances pageStart. A batch mode, held in isShowCheckbox and mirrored by the title bar's
 * right label, is applied by refreshView to the bottom bar, the adapter's select mode and each
 * row's checkbox flag. The refresh listener reads that label to decide whether to reload, so the
 * label and isShowCheckbox must be changed together. Batch delete and batch discount setting act
 * on the current selection, and successful deletes post RefreshMarketingActivitiesListEvent(0).
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.DiscountCommodityListV2Adapter;
import com.alvolix.businessman.entity.DiscountCommodityListBean;
import com.alvolix.businessman.entity.GoodsInfoDiscountBean;
import com.alvolix.businessman.entity.eventbus.DiscountRelatedEvent;
import com.alvolix.businessman.entity.eventbus.RefreshMarketingActivitiesListEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.powerrecycle.AdapterSelect;
import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateDiscountActivity extends FastTitleActivity {

    /**
     * Wraps the RecyclerView in LoadSir pages; its retry action shows the loading page and calls
     * loadData, and its converter picks which page class a result maps to.
     */
    private LoadService mLoadService;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ly_add)
    RadiusLinearLayout mLyAdd;
    @BindView(R.id.sbt_addDiscountItems)
    SuperButton mSbtAddDiscountItems;

    @BindView(R.id.cb_selectAll)
    CheckBox mCbSelectAll;

    @BindView(R.id.sbt_delete)
    SuperButton mSbtDelete;
    @BindView(R.id.sbt_setDiscount)
    SuperButton mSbtSetDiscount;
    private DiscountCommodityListV2Adapter mAdapter;

    @BindView(R.id.tv_selectedQuantity)
    TextView mTvSelectedQuantity;

    //活动状态 0，正在进行中,1，其他(历史活动)
    private String mDiscountStatus = "0";


    /**
     * One-based page number sent with the list request; reset to 1 on a reloading pull-to-refresh
     * and incremented only after a non-empty page is applied.
     */
    private int pageStart = 1;

    /**
     * Set once a page comes back empty or shorter than PAGESIZE, after which load-more stops
     * issuing requests until a refresh clears it.
     */
    boolean noMoreData = false;
    /**
     * Discount id of the row last tapped; the delete dialog reads it only when confirmed, so it
     * must be set before the dialog is shown.
     */
    private int mItemDiscountId = -1;
    /**
     * While true, unchecking select-all clears every selection; an item deselection sets it false
     * first so the box can be unchecked without wiping the other selections, and checking
     * select-all sets it true again.
     */
    private boolean isrevertAllSelected = true;

    /**
     * Batch-edit flag that refreshView and setupListView copy into the bottom bar, the adapter
     * select mode and each row's setIsShowCheckbox value.
     */
    boolean isShowCheckbox = false;


    @Override
    public void initView(Bundle savedInstanceState) {
        initLoadSirView();
        initRecyclerView();


        mCbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The title text read through getTextView(5) is compared with the right-side labels
            // this class sets; "完成" means batch mode is on, so the flag is re-synced to it.
            String text = mTitleBar.getTextView(5).getText().toString();
            if ("完成".equals(text)) {
                isShowCheckbox = true;
            }

            if (isChecked) {
                mAdapter.selectAll();
                isrevertAllSelected = true;
            } else {
                // Example: select-all picks 3 rows, the user deselects one, the item listener sets
                // the flag false and unchecks the box, and this branch is skipped so 2 rows stay
                // selected.
                if (isrevertAllSelected) {
                    mAdapter.revertAllSelected();
                }
            }

        });
    }

    private void initLoadSirView() {
        mLoadService = LoadSir.getDefault().register(mRecyclerview, v -> {
            mLoadService.showLoadingCallback();
            loadData();

        }, result -> {
            // Checks run in order: success, then logic code 401 to the login page, then the error
            // text compared with the network and timeout string resources, and any other failure
            // falls to the generic error page.
            int logicCode = result.getLogicCode();

            boolean succeed = result.isSucceed();
            Class cls;
            String error = result.error();

            if (succeed) {
                cls = SuccessLoadSirCallback.class;

            } else if (logicCode == 401) {  //需要去登录

                cls = NeedLoginLoadSirCallback.class;

            } else if (error.equals(StringUtils.getString(R.string.http_exception_network))) {

                cls = NetworkErrorLoadSirCallback.class;

            } else if (error.equals(StringUtils.getString(R.string.http_exception_connect_timeout))) {

                cls = TimeoutLoadSirCallback.class;

            } else {
                cls = ErrorLoadSirCallback.class;
            }

            return cls;
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_discount_commodity_list;
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public void beforeSetContentView() {


        // A missing extra leaves this null, so every "1".equals and "0".equals check fails and the
        // page acts like an ongoing list whose rows do not open details.
        mDiscountStatus = getIntent().getStringExtra("DiscountStatus");


        KLog.json("活动状态: " + mDiscountStatus);
    }

    @Override
    public void loadData() {
        // Starting the refresh animation fires the refresh listener, which is where page 1 is
        // requested.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("折扣活动");


        // History lists get no right label and no add button, so batch mode cannot be entered from
        // the title bar.
        if ("1".equals(mDiscountStatus)) {
            titleBarView.setRightText("");//历史活动不能编辑
            mSbtAddDiscountItems.setVisibility(View.GONE);//历史活动不能编辑
        } else {
            titleBarView.setRightText("批量操作").setOnRightTextClickListener(view -> {

                // The current right label tells which way to toggle: "批量操作" enters batch mode and
                // "完成" leaves it.
                final String edit_title_name = titleBarView.getTextView(5).getText().toString();

                //判断列表数据为空不允许批量操作
                if (ObjectUtils.isNotEmpty(mAdapter) && ObjectUtils.isNotEmpty(mAdapter.getList())) {
                    if ("批量操作".equals(edit_title_name)) {
                        titleBarView.setRightText("完成");
                        isShowCheckbox = true;
                    } else if ("完成".equals(edit_title_name)) {
                        titleBarView.setRightText("批量操作");
                        isShowCheckbox = false;
                    }

                    // Applies the toggled flag to the title, bottom bar, adapter and every loaded
                    // row.
                    refreshView();

                } else {
                    // Batch mode is refused on an empty list, and the label stays unchanged.
                    showWarnCookieBar("先去添加折扣商品吧!");
                }

            });
        }


    }


    /**
     * Sticky, so an event posted before this screen registered is still delivered; flags "0" and
     * "1" leave batch mode and reload, and any other flag only unchecks select-all.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDiscountRelatedEvent(DiscountRelatedEvent discountRelatedEvent) {
        String flag = discountRelatedEvent.getFlag();

        if ("0".equals(flag) || "1".equals(flag)) {
            isShowCheckbox = false;
            // refreshView, called below with the flag false, replaces this label with "批量操作".
            mTitleBar.setRightText("批量设置");

            //需要开启加载
            if (ObjectUtils.isNotEmpty(mRefreshLayout)) {
                mRefreshLayout.autoRefresh();
            }


            refreshView();


        } else {
            mCbSelectAll.setChecked(false);
        }
        KLog.json("刷新列表");


    }


    private void selectectAllItem() {

        if (isShowCheckbox) {
            mLyMultipleOperating.setVisibility(View.VISIBLE);
            mSbtAddDiscountItems.setVisibility(View.GONE);

        } else {
            mLyMultipleOperating.setVisibility(View.GONE);
            mSbtAddDiscountItems.setVisibility(View.VISIBLE);

        }

        mAdapter.selectAll();
    }


    private void refreshView() {
        // Unchecking select-all first lets the checkbox listener clear selections when
        // isrevertAllSelected is still true.
        mCbSelectAll.setChecked(false);

        if (isShowCheckbox) {
            mTitleBar.setRightText("完成");
            mLyMultipleOperating.setVisibility(View.VISIBLE);
            mSbtAddDiscountItems.setVisibility(View.GONE);

            if (mAdapter != null) {
                // Entering batch mode switches the adapter to selectable rows; leaving it clears
                // the selection list before turning selection off.
                mAdapter.setSelectedMode(2);
                mAdapter.updateSelectMode(true);
            }

        } else {
            mTitleBar.setRightText("批量操作");
            mLyMultipleOperating.setVisibility(View.GONE);
            mSbtAddDiscountItems.setVisibility(View.VISIBLE);

            if (mAdapter != null) {
                mAdapter.clearSelectList(true);
                mAdapter.updateSelectMode(false);
            }

        }


        // Rows already loaded get the new checkbox visibility, 1 to show and 0 to hide, and each
        // change is followed by a redraw.
        List<DiscountCommodityListBean.ListBean> list = mAdapter.getList();

        if (ObjectUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                DiscountCommodityListBean.ListBean listBean = list.get(i);

                if (isShowCheckbox) {
                    listBean.setIsShowCheckbox(1);//1：显示
                } else {
                    listBean.setIsShowCheckbox(0);//0：不显示
                }


                mAdapter.notifyDataSetChanged();
            }
        }
    }


    private void startReuqest() {

        KLog.json("折扣类型:  " + mDiscountStatus);

        LauEntityRequest<HttpEntity> discountCommodityListRequest = ApiClient.getDiscountCommodityListRequest(NavUtils.getStoreId(), mDiscountStatus, pageStart);
        // Results are dropped once the activity is finishing so views are not touched after close.
        CallServer.getInstance().request(1000, mContext, discountCommodityListRequest, (what, result) -> {
            if (isFinishing()) {
                return;
            }

            boolean succeed = result.isSucceed();

            // Only page 1 goes through the LoadSir converter, so a failed load-more keeps the rows
            // already shown instead of an error page.
            if (pageStart == 1) {
                mLoadService.showWithConvertor(result);
            }

            if (succeed) {

                // Stops whichever animation started this request, passing false on failure so the
                // layout shows it as failed.
                if (pageStart == 1) {
                    mRefreshLayout.finishRefresh();
                    KLog.json("停止刷新");
                } else {
                    mRefreshLayout.finishLoadMore();
                    KLog.json("停止加载更多");

                }

                HttpEntity result1 = result.get();
                String data = result1.getData();
                // The list payload arrives as a JSON string in the entity's data field and is
                // parsed into DiscountCommodityListBean.
                DiscountCommodityListBean discountCommodityListBean = new Gson().fromJson(data, DiscountCommodityListBean.class);
                setupListView(discountCommodityListBean);

            } else {

                if (pageStart == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }

        }, false, false);
    }

    private void setupListView(DiscountCommodityListBean discountCommodityListBean) {

        // The success page is shown before the empty checks, so the empty branches below replace
        // it as needed.
        mLoadService.showSuccess();
        List<DiscountCommodityListBean.ListBean> list = discountCommodityListBean.getList();

        if (pageStart == 1) {
            // An empty first page shows the empty-page message for history, but for ongoing lists
            // shows the add prompt and hides the list; it returns before pageStart is incremented.
            if (EmptyUtils.isEmpty(list)) {
                if ("1".equals(mDiscountStatus)) {  //显示历史活动数据为空
                    mLoadService.showEmptyCallback("暂未创建折扣活动!");
                } else {

                    mLyAdd.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                }
                return;
            }
        }
        // An empty later page only marks the end of data.
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }

        mLyAdd.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);

        // A page with fewer rows than PAGESIZE is the last one, so load-more is switched off; a
        // full page leaves it on.
        if (list.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }

        // Page 1 replaces the adapter's rows and later pages append to them.
        if (pageStart == 1) {
            mAdapter.setList(list); //设置列表
        } else {
            mAdapter.appendList(list); //添加到列表
        }

        // Advanced only after rows are applied, so a failed or empty request fetches the same page
        // again.
        pageStart++;

        // New rows take the current batch-mode visibility, and if select-all is checked, selectAll
        // reruns so appended rows also become selected.
        boolean isChecked = mCbSelectAll.isChecked();


        for (int i = 0; i < list.size(); i++) {

            DiscountCommodityListBean.ListBean item = list.get(i);

            if (isShowCheckbox) {
                item.setIsShowCheckbox(1);//1：显示
            } else {
                item.setIsShowCheckbox(0);//0：不显示
            }


            if (isChecked) {
                mAdapter.selectAll();
            }


        }


    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);

        // Built with mDiscountStatus, which beforeSetContentView reads from the intent, so that
        // value must be set before this runs.
        mAdapter = new DiscountCommodityListV2Adapter(2, true, mDiscountStatus);
        mRecyclerview.setAdapter(mAdapter);
        // Starts out of batch mode; paging is left to SmartRefreshLayout, so the adapter's own
        // load-more is off.
        mAdapter.updateSelectMode(false);
        mAdapter.enableLoadMore(false);
        mAdapter.setOnItemSelectListener(new AdapterSelect.OnItemSelectedListener<DiscountCommodityListBean.ListBean>() {
            // Keeps the select-all box consistent with the rows and refreshes the "已选N件" count
            // from the adapter's selected set on each change.
            @Override
            public void onItemSelectChange(PowerHolder<DiscountCommodityListBean.ListBean> holder, int pos, boolean selected) {
                //item选中状态与CheckBox全选状态一致
                if (!selected) {
                    //若全选状态为false，则断开全选选中状态与itemView的联系
                    isrevertAllSelected = false;
                    //item与CheckBox不一致时，则CheckBox为false
                    mCbSelectAll.setChecked(false);
                }


                Set<DiscountCommodityListBean.ListBean> selectedItems = mAdapter.getSelectedItems();


                int selectedQuantity = selectedItems.size();

                mTvSelectedQuantity.setText("已选" + selectedQuantity + "件");


            }

            @Override
            public void onNothingSelected() {
                KLog.json("没有选中的item");
            }
        });

        setupListener();
    }

    private void setupListener() {
        // In batch mode ("完成") the refresh just ends after 1000 ms so selections survive; with
        // "批量操作" or a history list it resets paging and requests page 1.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {

            String edit_title_name = mTitleBar.getTextView(5).getText().toString();

            if ("完成".equals(edit_title_name)) {
                mRefreshLayout.finishRefresh(1000);
            } else if ("批量操作".equals(edit_title_name) || "1".equals(mDiscountStatus)) {
                noMoreData = false;
                pageStart = 1;
                refreshLayout.setNoMoreData(false);
                startReuqest();
            }

        }).setOnLoadMoreListener(refreshLayout -> {
            // Once the end is reached, load-more only re-marks no more data and sends nothing.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });


        // Row taps, guarded by NavUtils.isSingleClick, open details only for ongoing discounts,
        // passing the discount id as "id".
        mAdapter.setOnItemClickListener((holder, position, bean) -> {
            if (NavUtils.isSingleClick()) {

                //点击进入详情
                if ("0".equals(mDiscountStatus)) {
                    mItemDiscountId = bean.getDiscountId();

                    Intent intent = new Intent(mContext, DiscountDetailsInfoActivity.class);
                    intent.putExtra("id", mItemDiscountId);
                    ActivityUtils.startActivity(intent);
                }

            }
        });

        mAdapter.setOnItemChildClickListener((position, view) -> {

            // The row's id is stored before the click guard so the delete dialog and detail page
            // act on this row.
            mItemDiscountId = mAdapter.getList().get(position).getDiscountId();

            if (NavUtils.isSingleClick()) {
                switch (view.getId()) {
                    case R.id.iv_delete:

                        showDeleteCommodityDiscountDialog();

                        break;

                    case R.id.sbt_setting:

                        if ("0".equals(mDiscountStatus)) {
                            Intent intent = new Intent(mContext, DiscountDetailsInfoActivity.class);
                            intent.putExtra("id", mItemDiscountId);
                            ActivityUtils.startActivity(intent);

                        }

                        break;

                }
            }
        });
    }

    private void showDeleteCommodityDiscountDialog() {
        // Confirming deletes the row whose id is in mItemDiscountId at confirm time.
        new MaterialDialog
                .Builder(this)
                .title("温馨提示")
                .content("是否删除该折扣商品")
                .positiveText("确定")
                .onPositive((dialog, which) -> deleteCommodityDiscount(mItemDiscountId))
                .negativeText("取消")
                .show();
    }

    /**
     * A successful delete reloads the list and posts RefreshMarketingActivitiesListEvent(0); a
     * failure shows the server's error text.
     */
    private void deleteCommodityDiscount(int itemId) {
        LauEntityRequest deleteCommodityDiscountRequest = ApiClient.deleteCommodityDiscountRequest(itemId);

        CallServer.getInstance().request(10002, mContext, deleteCommodityDiscountRequest, (requestCode, result) -> {
            boolean succeed = result.isSucceed();
            if (succeed) {
                showSuccessCookieBar("删除成功!");

                mRefreshLayout.autoRefresh();
                new RefreshMarketingActivitiesListEvent(0).post();
            } else {
                showErrorCookieBar(result.error());
            }
        }, false, true, "正在删除商品折扣,请稍等...");
    }

    @BindView(R.id.ly_multipleOperating)
    LinearLayout mLyMultipleOperating;

    @OnClick({
            R.id.ly_add,
            R.id.sbt_delete,
            R.id.sbt_setDiscount,
            R.id.sbt_addDiscountItems,

    })
    public void onClick(View view) {
        // Delete walks the rows' isSelected flags, while set-discount uses the adapter's selected
        // set.
        Set<DiscountCommodityListBean.ListBean> selectedItems = mAdapter.getSelectedItems();

        List<DiscountCommodityListBean.ListBean> list = mAdapter.getList();

        switch (view.getId()) {
            case R.id.sbt_addDiscountItems:
            case R.id.ly_add:
                ActivityUtils.startActivity(ChoiceDiscountCommodityActivity.class);
                break;

            case R.id.sbt_delete:
                // idList is a field reused for every batch delete, so it is emptied before
                // collecting the checked rows' discount ids.
                idList.clear();
                for (int i = 0; i < list.size(); i++) {


                    DiscountCommodityListBean.ListBean listBean = list.get(i);
                    boolean selected = listBean.isSelected();


                    if (selected) {
                        int discountId = listBean.getDiscountId();
                        idList.add(discountId);

                        String goodsName = listBean.getGoodsName();
                        KLog.json("最后选择的商品:" + goodsName);
                    }

                }

                // Nothing checked means no dialog, only a warning.
                if (ObjectUtils.isNotEmpty(idList)) {
                    showMultipleDeleteCommodityDiscountDialog(idList);

                } else {
                    showWarnCookieBar("请选择要删除的折扣商品!");

                }


                break;

            case R.id.sbt_setDiscount:

                if (ObjectUtils.isEmpty(selectedItems)) {
                    showWarnCookieBar("请选择要设置折扣的商品!");
                    return;
                }

                // Selected rows are converted to GoodsInfoDiscountBean with ids as strings for the
                // rule screen.
                ArrayList<GoodsInfoDiscountBean> goodsInfoList = new ArrayList<GoodsInfoDiscountBean>();

                for (DiscountCommodityListBean.ListBean selectedItem : selectedItems) {
                    GoodsInfoDiscountBean goodsInfoDiscountBean = new GoodsInfoDiscountBean();
                    goodsInfoDiscountBean.setGoodsId(String.valueOf(selectedItem.getGoodsId()));
                    goodsInfoDiscountBean.setGoodsName(selectedItem.getGoodsName());
                    goodsInfoDiscountBean.setDiscountId(String.valueOf(selectedItem.getDiscountId()));

                    goodsInfoList.add(goodsInfoDiscountBean);
                }


                // Exactly one selected row opens its detail page directly; two or more open
                // SetDiscountRuleActivity with flag "1", the goods list as JSON and its count.
                if (selectedItems.size() == 1) {

                    Intent intent = new Intent(mContext, DiscountDetailsInfoActivity.class);

                    for (DiscountCommodityListBean.ListBean selectedItem : selectedItems) {
                        int discount_id = selectedItem.getDiscountId();
                        intent.putExtra("id", discount_id);
                        ActivityUtils.startActivity(intent);

                    }
                    //跳转折扣详情页
                } else {

                    Bundle bundle = new Bundle();
                    //批量设置
                    bundle.putString("flag", "1");
                    bundle.putString("goodsInfoDiscountStr", new Gson().toJson(goodsInfoList));
                    bundle.putInt("size", goodsInfoList.size());
                    ActivityUtils.startActivity(bundle, SetDiscountRuleActivity.class);
                }

                break;
        }
    }

    /**
     * Holds the discount ids collected by the last batch delete and is passed by reference to the
     * confirm dialog.
     */
    ArrayList<Integer> idList = new ArrayList<>();


    /**
     * Confirming sends every id in the given list in one batch delete request.
     */
    private void showMultipleDeleteCommodityDiscountDialog(ArrayList<Integer> deleteIdList) {
        new MaterialDialog
                .Builder(this)
                .title("温馨提示")
                .content("是否删除所选商品折扣?")
                .positiveText("确定")
                .onPositive((dialog, which) -> multipleDeleteCommodityDiscount(deleteIdList))
                .negativeText("取消")
                .show();
    }


    /**
     * On success batch mode is left through refreshView before the reload, so the new rows load
     * without checkboxes, and the marketing list refresh event is posted.
     */
    private void multipleDeleteCommodityDiscount(ArrayList<Integer> deleteIdList) {

        LauEntityRequest deleteCommodityDiscountRequest = ApiClient.multipleDeleteCommodityDiscountRequest(deleteIdList);

        CallServer.getInstance().request(1003, mContext, deleteCommodityDiscountRequest, (requestCode, result) -> {
            boolean succeed = result.isSucceed();
            if (succeed) {
                showSuccessCookieBar("删除成功!");


                isShowCheckbox = false;
                mTitleBar.setRightText("批量设置");
                refreshView();


                mRefreshLayout.autoRefresh();

                new RefreshMarketingActivitiesListEvent(0).post();
            } else {
                showErrorCookieBar(result.error());
            }
        }, false, true, "正在批量删除折扣,请稍等...");
    }

}
