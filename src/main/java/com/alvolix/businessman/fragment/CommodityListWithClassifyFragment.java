/*
 * Shows the store's commodity categories as a vertical tab strip beside a ViewPager, with one
 * CommodityListItemFragment page per category, filtered by the status passed to getInstance. The
 * category list is fetched when the fragment first becomes visible, and again on pull-to-refresh,
 * on a LoadSir retry tap and on matching ToRefreshWrap events. Each fetch rebuilds the parallel
 * name, id and page lists and the pager adapter from scratch. Sticky EventMessage events with code
 * 10002 move the tab selection up or down. The bottom buttons open category management, a
 * batch-operation popup whose choices are broadcast as CommodityOperationEventBus flags, or the
 * add-commodity screen.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.AddNewCommodityActivity;
import com.alvolix.businessman.activity.CommodityClassificationManageActivity;
import com.alvolix.businessman.adapter.CommonFragmentPageAdapter;
import com.alvolix.businessman.entity.CommodityClassifyListBean;
import com.alvolix.businessman.entity.eventbus.CommodityOperationEventBus;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.businessman.view.verticaltablayout.VerticalTabLayout;
import com.alvolix.businessman.view.verticaltablayout.widget.TabView;
import com.alvolix.distributor.fast.util.eventbusutils.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

/**
 * 显示带分类的商品列表
 */

public class CommodityListWithClassifyFragment extends LauFragment {
    /**
     * Request code passed to request() for the category fetch.
     */
    private static final int GET_COMMODITY_CATEGORIES = 10000;
    public static final int INVALID = 0;//商品状态(0 失效 1 有效)
    public static final int VALID = 1;//商品状态(0 失效 1 有效)

    @BindView(R.id.sbt_manageClassify)
    SuperButton mSbtManageClassify;
    @BindView(R.id.sbt_batchOperate)
    SuperButton mSbtBatchOperate;
    @BindView(R.id.sbt_addCommodity)
    SuperButton mSbtAddCommodity;
    @BindView(R.id.ly_item)
    LinearLayout mLyItem;
    @BindView(R.id.vertical_tablayout)
    VerticalTabLayout mVerticalTablayout;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新加载控件
    private LoadService mLoadService;
    /**
     * Status filter read from the arguments. It stays 0 when no arguments were set and becomes 1
     * when the bundle lacks the key. It is forwarded to every category page and picks the popup's
     * batch label.
     */
    private int mCommodityStatus;
    private CommonFragmentPageAdapter mCommonFragmentPageAdapter;
    /**
     * Store whose categories are fetched; -1 means NavUtils gave no store, and initView then shows
     * the error view.
     */
    private int mStoreId = -1;
    /**
     * Matched against category type ids after each reload to reselect that tab; the default 0
     * selects nothing unless some category has id 0.
     */
    private int mFlag = 0;//刷新哪个Fragment的id
    /**
     * Last successful fetch result; the add-commodity button checks it for emptiness before
     * opening the add screen.
     */
    private List<CommodityClassifyListBean> mCommodityClassifyListBeans;

    /**
     * The 'merchandiseStatus' key written here is the one init() reads back.
     */
    public static Fragment getInstance(int commodityStatus) {
        Fragment fragment = new CommodityListWithClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchandiseStatus", commodityStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            mCommodityStatus = getArguments().getInt("merchandiseStatus", 1);
        }
    }
    @Override
    public int getResourceId() {
        return R.layout.fragment_commoditylist_with_classification;
    }
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
    /**
     * 刷新列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ToRefreshWrap wrap) {
        // The flag is stored before the message is checked, so even an unmatched message changes
        // which tab the next reload reselects.
        mFlag = wrap.getFlag();
        String message = wrap.getMessage();
        if ("commodity_list_by_classify_id".equals(message)) {
            // autoRefresh fires the refresh listener set in initView, which refetches the
            // categories.
            mRefreshLayout.autoRefresh();
            KLog.json("刷新分类主页面!");
        } else if ("commodity_list_by_modify_status".equals(message)){
            mRefreshLayout.autoRefresh();
        }
    }
    /**
     * 接收切换分类的消息, -1 切换到上一个分类, 否则切换到下一个分类
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage event) {
        switch (event.getCode()) {
            case 10002:
                int position = (Integer) event.getData();
                int oldPosition = mVerticalTablayout.getSelectedTabPosition();
                if (position == -1) {
                    // A 'previous' request on the first tab is ignored.
                    if (oldPosition != 0) {
                        mVerticalTablayout.setTabSelected(oldPosition - 1);
                    }
                } else {
                    // A 'next' request on the last page is ignored; for example, with 4 categories
                    // and tab 3 selected, nothing changes.
                    if (oldPosition != fragmentList.size() - 1) {
                        mVerticalTablayout.setTabSelected(oldPosition + 1);
                    }
                }
                break;
        }
    }
    @Override
    public void initView(View rootView) {
        //初始化加载状态View
        mLoadService = LoadSir.getDefault().register(mViewpaer, v -> {
            getDataFromService();
        });
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getDataFromService();
        });
        // The store id is read here because every category request sends it.
        mStoreId = NavUtils.getStoreId();
        if (mStoreId == -1) {
            mLoadService.showCallback(ErrorLoadSirCallback.class);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first fetch waits until the fragment is actually shown, not just created.
        getDataFromService();
    }

    private void getDataFromService() {
        //请求后台数据
        mLoadService.showCallback(LoadingLoadSirCallback.class);
        request(GET_COMMODITY_CATEGORIES, ApiClient.getCommodityClassifyRequest(mStoreId), (responseCode, responseResult) -> {
            // The response can arrive after the user has left, so views are touched only while the
            // fragment is attached and its activity is not finishing.
            if (isAdded() && !ObjectUtils.isEmpty(getActivity()) && !getActivity().isFinishing()) {
                // Ends the pull-to-refresh spinner on both success and failure.
                mRefreshLayout.finishRefresh();
                if (responseResult.isSucceed()) {
                    mCommodityClassifyListBeans = responseResult.get();
                    setupListView(mCommodityClassifyListBeans);
                } else {
                    mLoadService.showCallback(ErrorLoadSirCallback.class);
                }
            }
        }, false, false);
    }

    private void setupListView(List<CommodityClassifyListBean> datas) {
        // The three lists are parallel: index i of the names, ids and pages all describe category
        // i, so they are cleared together before the rebuild.
        typeNameList.clear();
        typeNameIdList.clear();
        fragmentList.clear();
        mVerticalTablayout.removeAllTabs();
        // Shows the content first; the else branch below switches to the empty view when no
        // categories came back.
        mLoadService.showSuccess();
        if (ObjectUtils.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                CommodityClassifyListBean commodityCategory = datas.get(i);
                String typeName = commodityCategory.getType_name();
                typeNameList.add(typeName);
                typeNameIdList.add(commodityCategory.getType_id());
                Fragment commodityListItemFragment = CommodityListItemFragment.getInstance(commodityCategory.getType_id(), mCommodityStatus);//需要请求展示的数据

                fragmentList.add(commodityListItemFragment);
            }
            // A new adapter over the rebuilt lists replaces the old one on every reload.
            mCommonFragmentPageAdapter = new CommonFragmentPageAdapter(fragmentList, typeNameList, getChildFragmentManager());

            mViewpaer.setAdapter(mCommonFragmentPageAdapter);
            mVerticalTablayout.setupWithViewPager(mViewpaer);
            //关联ViewPager 督促 先关联ViewPager 再设置设置数据
            mViewpaer.setOffscreenPageLimit(datas.size());
            mViewpaer.setPageTransformer(true, new VerticalViewPagerTransformer());
            // Reselects the category whose id equals mFlag. For example, ids [3, 7, 9] with mFlag
            // 7 select tab 1; with no match the default selection stays.
            for (int i = 0; i < typeNameIdList.size(); i++) {
                if (mFlag == typeNameIdList.get(i)) {
                    mVerticalTablayout.setTabSelected(i);
                }
            }

            // Tab taps drive the pager; the null check skips the switch once the pager is unbound.
            mVerticalTablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabView tab, int position) {
                    if (ObjectUtils.isNotEmpty(mViewpaer)) {
                        mViewpaer.setCurrentItem(position);
                    }
                }

                @Override
                public void onTabReselected(TabView tab, int position) {

                }
            });
        } else {
            mVerticalTablayout.removeAllTabs();
            mLoadService.showCallback(EmptyLoadSirCallback.class);
        }
        // Runs after both branches, and the null check in the loop condition lets a null list skip
        // it. Each category with is_required == 1 gets a small themed badge on the tab at the same
        // index.
        for (int i = 0; datas != null && i < datas.size(); i++) {
            if (datas.get(i).getIs_required() == 1) {
                mVerticalTablayout.setTabBadge(i, "必选");
                mVerticalTablayout.getTabAt(i)
                        .getBadgeView().setBadgeTextSize(9f, true)
                        .setBadgeBackgroundColor(ColorUtils.getColor(R.color.background_theme_color));
            }

        }
    }

    @OnClick({R.id.sbt_manageClassify, R.id.sbt_batchOperate, R.id.sbt_addCommodity})
    public void onClick(View view) {
        // Serves both the three bound buttons and the popup's views, which showChoiceTypeDialog
        // wires to this same method.
        switch (view.getId()) {
            case R.id.sbt_manageClassify:
                //管理分类
                ActivityUtils.startActivity(CommodityClassificationManageActivity.class);
                break;
            case R.id.sbt_batchOperate:
                //批量操作
                showChoiceTypeDialog();
                break;
            case R.id.sbt_addCommodity:
                //添加商品
                if (ObjectUtils.isNotEmpty(mCommodityClassifyListBeans)) {
                    ActivityUtils.startActivity(AddNewCommodityActivity.class);
                }else{
                    showNoCommodityClassifyDialog();
                }
                break;
            case R.id.stv_cancel:
                //取消
                if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                    mQuickPopup.dismiss();
                }
                break;
            case R.id.sbt_batchDelete:
                //批量删除
                if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                    mQuickPopup.dismiss();
                }
                // The popup is dismissed first, then flag 1 is broadcast for a batch delete.
                refreshItemFragmentView(1);
                break;
            case R.id.sbt_batchModifyStatus:
                //批量上下架
                if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                    mQuickPopup.dismiss();
                }
                // Flag 2 is broadcast for a batch status change.
                refreshItemFragmentView(2);
                break;
        }
    }
    private void showNoCommodityClassifyDialog() {
        // The dialog cannot be dismissed by tapping outside, so the user must pick add or cancel.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("还没有添加商品分类呢! 先去添加商品分类!")
                .canceledOnTouchOutside(false)
                .positiveText("去添加")
                .onPositive((dialog, which) -> ActivityUtils.startActivity(CommodityClassificationManageActivity.class))
                .negativeText("取消")
                .show();
    }
    /**
     * 刷新ItemView 标记不同的item加载不同的View
     */
    private void refreshItemFragmentView(int flag) {
        // Posts an event that carries the flag chosen in onClick: 1 for batch delete, 2 for batch
        // status change.
        CommodityOperationEventBus commodityOperationEventBus = new CommodityOperationEventBus(flag);
        commodityOperationEventBus.post();

    }
    /**
     * Kept so that the popup's cases in onClick can dismiss it; it is replaced each time the popup
     * opens.
     */
    private QuickPopup mQuickPopup;//窗口管理器
    /**
     * 显示批量操作的弹窗
     */
    private void showChoiceTypeDialog() {
        // A new popup is built on every tap of the batch button.
        mQuickPopup = QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.popup_batch_operate)
                .build();
        SuperTextView stvCancel = mQuickPopup.findViewById(R.id.stv_cancel);
        SuperButton sbtBatchDelete = mQuickPopup.findViewById(R.id.sbt_batchDelete);
        SuperButton sbtBatchModifyStatus = mQuickPopup.findViewById(R.id.sbt_batchModifyStatus);
        // The label follows the list's status: valid items can be taken down, while other items
        // can be put up.
        if(mCommodityStatus == VALID){
            sbtBatchModifyStatus.setText("批量下架");
        }else{
            sbtBatchModifyStatus.setText("批量上架");
        }
        stvCancel.setOnClickListener(this::onClick);
        sbtBatchDelete.setOnClickListener(this::onClick);
        sbtBatchModifyStatus.setOnClickListener(this::onClick);
        // Placement comes from the gravityMode and gravity fields below, which put the popup at
        // the bottom relative to its anchor.
        mQuickPopup.setPopupGravity(gravityMode, gravity);
        mQuickPopup.showPopupWindow();
    }




    /**
     * Read by showChoiceTypeDialog each time the popup is shown.
     */
    public BasePopupWindow.GravityMode gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    public int gravity = Gravity.BOTTOM;

    /**
     * Also read by onReceiveStickyEvent to find the index of the last page.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    private ArrayList<String> typeNameList = new ArrayList<>();
    private ArrayList<Integer> typeNameIdList = new ArrayList<>();

    /**
     * 切换分类的动画
     */
    public class VerticalViewPagerTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Pages more than one position away on either side stay fully transparent.
            float alpha = 0;
            if (0 <= position && position <= 1) {
                // A page leaving upward fades out; for example, position 0.25 gives alpha 0.75.
                alpha = 1 - position;
            } else if (-1 < position && position < 0) {
                alpha = position + 1;
            }
            page.setAlpha(alpha);
            // Cancels the ViewPager's own horizontal offset and moves the page vertically instead.
            // At position 0.25 on a page 1000px high, it shifts down by 250px.
            page.setTranslationX(page.getWidth() * -position);
            float yPosition = position * page.getHeight();
            page.setTranslationY(yPosition);
        }
    }
}
