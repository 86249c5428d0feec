/*
 * Lets the user pick commodities for a discount. It fetches the store's commodity categories from
 * the server and builds one list fragment per category in a ViewPager that a vertical tab bar
 * drives. On submit it reads matching rows from the local LitePal table CommodityItemJavaBean,
 * which init empties first. A bottom popup lists those rows and passes their count to
 * SetDiscountRuleActivity. Pull-to-refresh and the load-state retry both rerun the same fetch,
 * which rebuilds all tabs and pages from scratch, and a DiscountRelatedEvent with flag "0" closes
 * the screen.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommonFragmentPageAdapter;
import com.alvolix.businessman.adapter.SelectedCommodityToSetDiscountListAdapter;
import com.alvolix.businessman.entity.CommodityClassifyJavaBean;
import com.alvolix.businessman.entity.CommodityItemJavaBean;
import com.alvolix.businessman.entity.eventbus.DiscountRelatedEvent;
import com.alvolix.businessman.fragment.CommodityListForChoiceDiscountFragmen;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.OnTitleBarLeftListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.businessman.view.verticaltablayout.VerticalTabLayout;
import com.alvolix.businessman.view.verticaltablayout.widget.TabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 选取折扣商品
 */
public class ChoiceDiscountCommodityActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.vertical_tablayout)
    VerticalTabLayout mVerticalTablayout;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;
    @BindView(R.id.ly_item)
    LinearLayout mLyItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    private LoadService mLoadService;
    private int mStoreId;
    private RecyclerView mRecyclerview;
    /**
     * Tag passed to request() for the category fetch; the callback gets it back as what.
     */
    private static final int GET_COMMODITY_CATEGORIES = 10000;
    /**
     * Snapshot of the rows found by the latest submit. The popup list, its count label and the
     * 15-item check all read this list, not the table.
     */
    private List<CommodityItemJavaBean> mBeanList;
    private QuickPopup mQuickPopup;
    /**
     * Category id whose tab is selected after each load; setupListView compares it against every
     * typeId.
     */
    private int mFlag = 0;
    private CommonFragmentPageAdapter mCommonFragmentPageAdapter;
    /**
     * typeNameList, typeNameIdList and fragmentList stay index-aligned: entry i of each describes
     * the same category, and that category is tab i.
     */
    private ArrayList<String> typeNameList = new ArrayList<>();
    private ArrayList<Integer> typeNameIdList = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choice_discount_commodity;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mStoreId = NavUtils.getStoreId();
        // Empties the CommodityItemJavaBean table before the first load, so the submit query sees
        // no rows left from an earlier visit.
        ViewUtils.runOnUiThread(() -> {
            LitePal.deleteAll(CommodityItemJavaBean.class);
        });
        initView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscountRelatedEvent(DiscountRelatedEvent discountRelatedEvent) {
        // Any flag other than "0" is ignored; the event arrives on the main thread, so finish() is
        // called directly.
        if ("0".equals(discountRelatedEvent.getFlag())) {
            finish();
        }
    }

    /**
     * 初始化
     */
    private void initView() {

        mTitlebar.setTitle("添加折扣商品").setOnLeftViewListener(new OnTitleBarLeftListener() {
            @Override
            public void onLeftClick(View v) {
                mActivity.finish();
            }

        });
        // Must run before getDataFromService, which calls showCallback on mLoadService.
        initLoadSir();

        //下拉刷新
        mRefreshLayout.setOnRefreshListener((refreshLayout) ->
                getDataFromService()
        );
        getDataFromService();
    }

    /**
     * 初始化多种状态
     */

    private void initLoadSir() {
        // Puts the load-state overlay over the ViewPager; tapping the error or empty view runs
        // getDataFromService again.
        mLoadService = LoadSir.getDefault().register(mViewpaer, v -> getDataFromService());
        if (mStoreId == -1) {
            mLoadService.showCallback(ErrorLoadSirCallback.class);
        }
    }

    /**
     * 获取服务端数据
     */
    private void getDataFromService() {

        // The loading overlay stays up until the response picks success, empty or error.
        mLoadService.showCallback(LoadingLoadSirCallback.class);
        request(
                GET_COMMODITY_CATEGORIES,
                ApiClient.getCommodityClassifyJavaRequest(mStoreId),
                new HttpCallback<CommodityClassifyJavaBean>() {
                    @Override
                    public void onResponse(int what, Result<CommodityClassifyJavaBean> response) {
                        // Skips all view work when the response arrives after the activity has
                        // started finishing.
                        if (isFinishing()) return;
                        // Stops the refresh animation on both success and failure, so a failed
                        // pull does not keep spinning.
                        mRefreshLayout.finishRefresh();
                        if (response.isSucceed()) {
                            CommodityClassifyJavaBean commodityClassifyJavaBean = response.get();
                            setupListView(commodityClassifyJavaBean);
                        } else {
                            mLoadService.showCallback(ErrorLoadSirCallback.class);
                        }
                    }
                },
                false, false);
    }

    /**
     * 设置左侧公共tab
     */
    private void setupListView(CommodityClassifyJavaBean commodityClassifyBean) {

        List<CommodityClassifyJavaBean.DataBean> classifyBeanData = commodityClassifyBean.getData();
        // Clearing the three lists and the tabs first stops a refresh from adding a second copy of
        // every tab and page.
        typeNameList.clear();
        typeNameIdList.clear();
        fragmentList.clear();
        mVerticalTablayout.removeAllTabs();
        // Success is shown before the data is checked; an empty or null list then swaps it for the
        // empty state below.
        mLoadService.showSuccess();
        if (ObjectUtils.isNotEmpty(classifyBeanData)) {
            for (int i = 0; i < classifyBeanData.size(); i++) {
                CommodityClassifyJavaBean.DataBean dataBean = classifyBeanData.get(i);
                String typeName = dataBean.getTypeName();
                typeNameList.add(typeName);
                typeNameIdList.add(dataBean.getTypeId());
                fragmentList.add(CommodityListForChoiceDiscountFragmen.getInstance(dataBean.getTypeId()));
            }

            mCommonFragmentPageAdapter = new CommonFragmentPageAdapter(fragmentList, typeNameList, getSupportFragmentManager());
            mViewpaer.setAdapter(mCommonFragmentPageAdapter);
            mVerticalTablayout.setupWithViewPager(mViewpaer);
            // The limit equals the category count, so every category fragment stays alive when
            // tabs change; with 6 categories, up to 6 pages on each side are kept.
            mViewpaer.setOffscreenPageLimit(classifyBeanData.size());
            mViewpaer.setPageTransformer(true, new VerticalViewPagerTransformer());
            // Selects the tab whose typeId equals mFlag; if no id matches, no tab is selected
            // here.
            for (int i = 0; i < typeNameIdList.size(); i++) {
                if (mFlag == typeNameIdList.get(i)) {
                    mVerticalTablayout.setTabSelected(i);
                }
            }
            mVerticalTablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabView tabView, int position) {
                    if (ObjectUtils.isNotEmpty(mViewpaer)) {
                        mViewpaer.setCurrentItem(position);
                    }
                }

                @Override
                public void onTabReselected(TabView tabView, int position) {

                }
            });
        } else {
            mVerticalTablayout.removeAllTabs();
            mLoadService.showCallback(EmptyLoadSirCallback.class);
        }

        // Runs after either branch. The null check skips it when the response has no data, and an
        // empty list makes zero passes.
        for (int i = 0; classifyBeanData != null && i < classifyBeanData.size(); i++) {
            // A category with isRequired 1 gets a small "必选" badge in the theme colour. Index i
            // matches the tab because the tabs were added in the same order as the data.
            if (classifyBeanData.get(i).getIsRequired() == 1) {
                mVerticalTablayout.setTabBadge(i, "必选");
                mVerticalTablayout.getTabAt(i).getBadgeView().setBadgeTextSize(9, true)
                        .setBadgeBackgroundColor(ColorUtils.getColor(R.color.background_theme_color));


            }

        }
    }

    @OnClick(R.id.sbt_submit)
    public void onClick() {
        // Finds the current store's rows whose isSelectedToDiscount is "0". The store id is read
        // again from NavUtils, not taken from mStoreId.
        mBeanList = LitePal.where("isSelectedToDiscount = ? and storeId = ? ", "0", String.valueOf(NavUtils.getStoreId())).find(CommodityItemJavaBean.class);
        if (ObjectUtils.isNotEmpty(mBeanList)) {
            showSelectedCommodityConfirmPop();
        } else {
            // With no matching rows, no popup opens and a warning bar asks for at least one item.
            showWarnCookieBar("请至少选择一个折扣商品!");
        }
    }

    private void showSelectedCommodityConfirmPop() {
        mQuickPopup = QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.popup_selected_commodity_to_set_discount)
                .config(
                        new QuickPopupConfig()
                                .gravity(Gravity.BOTTOM)
                                .fadeInAndOut(true)
                                .blurBackground(true, popupBlurOption -> popupBlurOption.setBlurRadius(4f))
                                .alignBackground(true)
                )
                .show();
        // These views come from the popup's content layout, not from the activity.
        mRecyclerview = mQuickPopup.findViewById(R.id.recyclerview);
        SuperTextView stvAmount = mQuickPopup.findViewById(R.id.stv_amount);
        SuperButton sbtCancel = mQuickPopup.findViewById(R.id.sbt_cancel);
        SuperButton sbtConfirm = mQuickPopup.findViewById(R.id.sbt_confirm);
        //初始化列表
        initRlvSelectedCommodity();
        // The count comes from mBeanList; 3 rows show "(共3种)".
        stvAmount.setCenterString("(共" + mBeanList.size() + "种)");
        sbtConfirm.setOnClickListener(view -> toSetDiscountRuleActivity());
        // Cancel closes the popup with no animation, and the next submit queries the table again.
        sbtCancel.setOnClickListener(view -> mQuickPopup.dismissWithOutAnimate());
    }

    private void initRlvSelectedCommodity() {

        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        SelectedCommodityToSetDiscountListAdapter selectedCommodityToSetDiscountListAdapter = new SelectedCommodityToSetDiscountListAdapter(mActivity);
        mRecyclerview.setAdapter(selectedCommodityToSetDiscountListAdapter);
        selectedCommodityToSetDiscountListAdapter.setNewData(mBeanList);

    }

    private void toSetDiscountRuleActivity() {
        // With more than 15 rows the method only warns and leaves the popup open; 18 rows give a
        // toast saying the limit is exceeded by 3.
        if (mBeanList.size() > 15) {
            ToastyUtils.showWarnShortToast("折扣商品总数不得超过15个，当前超出" + (mBeanList.size() - 15) + "个!");
        } else if (mBeanList.size() == 1) {
            if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                mQuickPopup.dismiss();
            }
            Bundle bundle = new Bundle();
            bundle.putString("flag", "0");
            bundle.putInt("size", mBeanList.size());
            ActivityUtils.startActivity(bundle, SetDiscountRuleActivity.class);
        } else {
            if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                mQuickPopup.dismiss();
            }
            Bundle bundle = new Bundle();
            bundle.putString("flag", "0");
            bundle.putInt("size", mBeanList.size());
            ActivityUtils.startActivity(bundle, SetDiscountRuleActivity.class);
        }


    }


    /**
     * Fades pages and cancels the pager's sideways slide with an opposite X translation, then
     * moves pages along Y instead, so they move up and down next to the vertical tabs.
     */
    public class VerticalViewPagerTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // Alpha is 1 at position 0 and falls linearly to 0 at -1 and 1. For example, 0.25 and
            // -0.25 both give 0.75, and any position outside (-1, 1) gives 0.
            float f = (0.0f <= position && position <= 1.0f) ? (1.0f - position) : ((-1.0f < position && position < 0.0f) ? (position + 1.0f) : 0.0f);
            view.setAlpha(f);
            // At position 0.5 on a 1000px-tall page, X shifts by half the width against the slide
            // and Y moves down by 500px.
            view.setTranslationX(view.getWidth() * -position);
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        }
    }


}
