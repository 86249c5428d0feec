/*
 * Loads one existing discount by id, lets the user edit its date range, per-order purchase limit,
 * activity stock and discount mode, and saves the result back. init reads the "id" extra and fixes
 * the selectable date window. getDiscountDetailsInfo then fetches the record, and setupView fills
 * the page. When the record's package list is non-empty, setupView switches from the single
 * discount box to per-package lists. The dialogs write shared fields (limit counts and types,
 * chosen dates, mDiscountType), and the submit branch of onClick reads them to build the two JSON
 * strings passed to submitSingleData. On success the screen posts refresh events and closes
 * itself.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommoditySpecificationCostOfProductionEchoListAdapter;
import com.alvolix.businessman.adapter.CommoditySpecificationDiscountEchoListAdapter;
import com.alvolix.businessman.adapter.InventoryToSetDiscountListAdapter2;
import com.alvolix.businessman.entity.DiscountDetailsInfoBean;
import com.alvolix.businessman.entity.GoodsPackageDiscountBean;
import com.alvolix.businessman.entity.eventbus.DiscountRelatedEvent;
import com.alvolix.businessman.entity.eventbus.RefreshMarketingActivitiesListEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.doubledatepicker.DoubleDateSelectDialog;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class DiscountDetailsInfoActivity extends LauActivity {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.stv_commodityName)
    SuperTextView mStvCommodityName;
    @BindView(R.id.stv_choiceDate)
    SuperTextView mStvChoiceDate;
    @BindView(R.id.stv_purchaseLimit)
    SuperTextView mStvPurchaseLimit;
    @BindView(R.id.stv_inventory)
    SuperTextView mStvInventory;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.et_discount)
    EditText mEtDiscount;
    @BindView(R.id.default_divider)
    View mDefaultDivider;
    @BindView(R.id.ly_commodityInformationRelated)
    LinearLayout mLyCommodityInformationRelated;
    @BindView(R.id.rlv_commoditySpecification)
    RecyclerView mRlvCommoditySpecification;
    @BindView(R.id.tv_discountType)
    TextView mTvDiscountType;
    @BindView(R.id.stv_mode)
    SuperTextView mStvMode;
    @BindView(R.id.rv_inventory_alone)
    RecyclerView mRvInventoryAlone;
    @BindView(R.id.rlv_specificationDiscount)
    RecyclerView mRlvSpecificationDiscount;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;

    /**
     * Per-row activity stock list for multi-specification goods, created only in initRecyclerView
     * and fed the same package list instance as the other two lists in setupView.
     */
    private InventoryToSetDiscountListAdapter2 mAdapter;
    /**
     * Per-package discount input list. The submit branch reads each row's et_inputDiscount view
     * through it, and setMultipleSpecificationsDiscountTypeImportLimit pushes mDiscountType into
     * its items. It stays null for single-specification goods, which that method checks before
     * use.
     */
    private CommoditySpecificationDiscountEchoListAdapter mSpecificationDiscountListAdapter;
    /**
     * Package list from the server; null or empty is taken as single-specification goods by the
     * ObjectUtils.isEmpty check in setupView.
     */
    private List<DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean> mMfoyouGoodsPackageDiscountList = new ArrayList<>();



    //允许选择开始 结束 时间
    private String allowedSmallestTime;
    /**
     * Latest day the date picker allows, twelve months after dt; the earliest allowed day is dt
     * itself.
     */
    private String allowedBiggestTime;
    /**
     * Chosen start date as a yyyy-MM-dd string, first taken from the loaded record, replaced by
     * the date dialog, and sent unchanged as discountBegin.
     */
    private String choiceStartTime;
    private String choiceEndTime;
    /**
     * Day preselected when the date dialog is built, the same day as dt.
     */
    private String defaultChooseDate;
    private String defaultSmallestDate;

    /**
     * Created on first tap of the date row and kept, so later taps show the same instance.
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    /**
     * Moment this activity object was constructed; every date bound in initDate is derived from
     * it.
     */
    DateTime dt = new DateTime();
    /**
     * Pattern used to turn the record's begin and end millis into the yyyy-MM-dd strings that are
     * shown and submitted.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int purchaseLimitType = 0;   //0 不限量 1 限量
    private int stockLimitType = 0;      //0 不限量 1 限量
    /**
     * Per-order limit sent as limitationInventory; "-1" stands for no limit, any other value is a
     * count loaded from the record or typed in the purchase dialog.
     */
    private String purchaseLimitCount = "-1";
    /**
     * Activity stock for single-specification goods, sent as activeInventory with the same "-1"
     * convention; multi-specification goods send stock per package instead.
     */
    private String stockLimitCount = "-1";
    /**
     * Limit as loaded from the server, used for the first label and for preselecting the purchase
     * dialog.
     */
    private int mLimitationInventory;

    /**
     * Item index in R.array.setDiscountMode; updateView turns 0 into mDiscountType 20 and any
     * other index into 10.
     */
    private int setDiscountMode = 0;   //  0按折扣  1按价格

    /**
     * Sent as discountType and decides whether the main input is submitted as discountAmount (10)
     * or discount (20); any other value leaves both keys out.
     */
    private int mDiscountType;  //10 按价格 20 按折扣
    private int mGoodsId;
    /**
     * Stock loaded for single-specification goods, -1 meaning unlimited; it preselects the stock
     * dialog.
     */
    private int mActiveInventory;
    /**
     * Starts as the "id" extra (0 when absent) for the load request, then setupView replaces it
     * with the record's own discountId, which is what submit sends.
     */
    private int mDiscountId;


    private String mGoodsDiscount;
    private String mGoodsPackageDiscount;
    /**
     * Set by setupView from whether the package list is empty; decides whether a tap on the stock
     * row opens a dialog and which payload shape submit builds.
     */
    private boolean isMultipleSpecificationsCommodity = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_discount_details_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mDiscountId = getIntent().getIntExtra("id", 0);
        // Date bounds are computed before initView starts the load, so they already exist when any
        // tap can open the picker.
        initDate();
        initView();

    }


    /**
     * Builds the picker window as yyyy-MM-dd strings from dt: dt itself is the earliest and
     * preselected day, twelve months later is the latest.
     */
    private void initDate() {
        allowedSmallestTime = dt.toString("yyyy-MM-dd");
        allowedBiggestTime = dt.plusMonths(12).toString("yyyy-MM-dd");
        defaultChooseDate = dt.toString("yyyy-MM-dd");
        defaultSmallestDate = dt.plusDays(30).toString("yyyy-MM-dd");
    }



    /**
     * Sets the title and back action, starts the first load, and wires the state layout's retry to
     * repeat the same request.
     */
    private void initView() {
        mTitlebar.setTitle("折扣信息").setOnLeftViewListener(v -> mActivity.finish());
        getDiscountDetailsInfo();
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getDiscountDetailsInfo();
            }

            @Override
            public void loginClick() {
            }
        });
    }


    /**
     * Shows the loading state and requests the record. On success the response data JSON is parsed
     * into DiscountDetailsInfoBean and passed to setupView. Otherwise the server's error text goes
     * into the error view, whose refresh calls this method again.
     */
    private void getDiscountDetailsInfo() {
        mStateLayout.showLoadingView();
        request(1000, ApiClient.getDiscountDetailsInfoRequest(mDiscountId), new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> response) {
                if (response.isSucceed()) {
                    HttpEntity body = response.get();
                    DiscountDetailsInfoBean commoditySpecificationProfitSharingBean = new Gson()
                            .fromJson(body.getData(),
                                    DiscountDetailsInfoBean.class);
                    setupView(commoditySpecificationProfitSharingBean);
                } else {
                    String error = response.error();
                    mStateLayout.showErrorView(error);
                }
            }
        }, false, false, "正在获取折扣信息,请稍等...");
    }

    /**
     * 根据数据渲染页面
     * @param bean
     */
    private void setupView(DiscountDetailsInfoBean bean) {
        mStateLayout.showContentView();
        //单规格和多规格共享的变量
        mActiveInventory = bean.getActiveInventory();
        int discount = bean.getDiscount();
        int discountAmount = bean.getDiscountAmount();
        long discountBegin = bean.getDiscountBegin();
        long discountEnd = bean.getDiscountEnd();
        // Replaces the id taken from the intent with the record's own id, which the submit map
        // sends back.
        mDiscountId = bean.getDiscountId();
        mDiscountType = bean.getDiscountType();
        mGoodsId = bean.getGoodsId();
        mLimitationInventory = bean.getLimitationInventory();
        // Seeds the submitted limit from the loaded value, so saving without opening the purchase
        // dialog keeps it; a loaded -1 becomes "-1".
        purchaseLimitCount = String.valueOf(mLimitationInventory);

        // Type 10 presents the input as a price: the loaded discountAmount goes through
        // NavUtils.changeF2Y for display, and the filter is a CashierInputFilter built without an
        // argument. setDiscountMode 1 keeps the mode dialog index in step.
        if (mDiscountType == 10) {
            InputFilter[] priceFilters = {new CashierInputFilter()};
            mStvMode.setRightString("按价格");
            mTvDiscountType.setText("折后价格");
            mTvUnit.setText("元");
            mEtDiscount.setText(NavUtils.changeF2Y(String.valueOf(discountAmount)));
            mEtDiscount.setFilters(priceFilters);
            setDiscountMode = 1;
        } else if (mDiscountType == 20)  {
            // Type 20 presents the input as a rate, with a CashierInputFilter built with 9.99; the
            // loaded discount also goes through changeF2Y. Any other type leaves the mode label,
            // unit and filters as the layout defines them.
            setDiscountMode = 0;
            mStvMode.setRightString("按折扣");
            mTvDiscountType.setText("折扣");
            mTvUnit.setText("折");
            InputFilter[] discountFilters = {new CashierInputFilter(9.99)};
            mEtDiscount.setFilters(discountFilters);
            mEtDiscount.setText(NavUtils.changeF2Y(String.valueOf(discount)));
        }
        // Watcher that clears the input whenever its text becomes exactly "0.00" and warns
        // according to mDiscountType.
        addDiscountEditTextChangedListener();
        // Begin and end millis become yyyy-MM-dd strings; these exact strings are submitted unless
        // the date dialog replaces them.
        choiceStartTime = TimeUtils.millis2String(discountBegin, dateFormat);
        choiceEndTime = TimeUtils.millis2String(discountEnd, dateFormat);
        mStvChoiceDate.setLeftTextIsBold(true).setRightTextIsBold(true);
        // subSequence from index 5 drops the four-digit year and its dash, so the row shows only
        // MM-dd while the full strings stay in the fields.
        mStvChoiceDate.setLeftString(choiceStartTime.subSequence(5,  choiceStartTime.length())).setRightString(choiceEndTime.subSequence(5, choiceEndTime.length()));

        // -1 from the server means no per-order limit; any other value is shown as a count.
        if (mLimitationInventory == -1) {
            mStvPurchaseLimit.setRightString("不限量");
        } else {
            mStvPurchaseLimit.setRightString(mLimitationInventory + "份");
        }

        mMfoyouGoodsPackageDiscountList = bean.getMfoyouGoodsPackageDiscountList();
        // Null or empty package list means single-specification goods: the per-package lists are
        // hidden and the single stock row and discount input are used.
        if (ObjectUtils.isEmpty(mMfoyouGoodsPackageDiscountList)) {  //单规格商品
            mRvInventoryAlone.setVisibility(View.GONE);
            isMultipleSpecificationsCommodity = false;
            // stockLimitType is set here so updateInventoryLimitView and the stock dialog start
            // from the loaded state.
            if (mActiveInventory == -1) {
                stockLimitType = 0;
                mStvInventory.setRightString("无限库存");
            } else {
                stockLimitType = 1;
                mStvInventory.setRightString(mActiveInventory + "份");
            }
            // Stays "-1" for unlimited, so saving without changes sends the loaded stock back.
            stockLimitCount = String.valueOf(mActiveInventory);
            mLyCommodityInformationRelated.setVisibility(View.GONE);   //隐藏成本价,价格,毛利,利润分成组件
            mRvInventoryAlone.setVisibility(View.GONE);   //隐藏
            mRlvSpecificationDiscount.setVisibility(View.GONE);
            // The commodity row shows the cost price converted by changeF2Y and then formatted by
            // formattingAmount.
            mStvCommodityName.setRightString(NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(bean.getGoodsCostPrice()))));
        } else {   //多规格商品
            // Multi-specification goods keep stock per package, so the summary stock row is
            // blanked and onClick ignores taps on it.
            isMultipleSpecificationsCommodity = true;
            mTvUnit.setVisibility(View.GONE);
            mRvInventoryAlone.setVisibility(View.VISIBLE);
            mStvInventory.setRightIcon(null).setRightString("");  //活动库存放在列表项中
            mStvInventory.getLeftBottomTextView().setVisibility(View.GONE);
            // All three lists are built from the same package list: per-package stock, the cost
            // and price echo, and per-package discount input.
            initRecyclerView(mMfoyouGoodsPackageDiscountList);

            initCommodityInterrelatedView(mMfoyouGoodsPackageDiscountList);
            initSpecificationDiscountRecyclerView(mMfoyouGoodsPackageDiscountList);

            //多规格情况下,隐藏商品原价,折扣输入框    显示多规格折扣设置列表
            mStvCommodityName.setVisibility(View.GONE);
            mEtDiscount.setVisibility(View.GONE);
            mEtDiscount.setVisibility(View.GONE);
            mRlvSpecificationDiscount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays out the per-package discount list and stamps the current mDiscountType on every item
     * before handing the list to the adapter; setMultipleSpecificationsDiscountTypeImportLimit
     * repeats the stamp when the mode changes.
     */
    private void initSpecificationDiscountRecyclerView(List<DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean> mfoyouGoodsPackageDiscountList) {
        mRlvSpecificationDiscount.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRlvSpecificationDiscount.setNestedScrollingEnabled(false);
        mSpecificationDiscountListAdapter = new CommoditySpecificationDiscountEchoListAdapter(this);
        mRlvSpecificationDiscount.setAdapter(mSpecificationDiscountListAdapter);

        for (int i = 0; i < mfoyouGoodsPackageDiscountList.size(); i++) {
            mfoyouGoodsPackageDiscountList.get(i).setDiscountType(mDiscountType);
        }

        mSpecificationDiscountListAdapter.setNewData(mfoyouGoodsPackageDiscountList);
    }

    /**
     * Read-only echo of per-package data in its own adapter; no field keeps this adapter, and it
     * is filled only once here.
     */
    private void initCommodityInterrelatedView(List<DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean> mfoyouGoodsPackageDiscountList) {
        mRlvCommoditySpecification.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRlvCommoditySpecification.setNestedScrollingEnabled(false);
        CommoditySpecificationCostOfProductionEchoListAdapter commoditySpecificationCostOfProductionEchoListAdapter = new CommoditySpecificationCostOfProductionEchoListAdapter(this);
        mRlvCommoditySpecification.setAdapter(commoditySpecificationCostOfProductionEchoListAdapter);

        commoditySpecificationCostOfProductionEchoListAdapter.setNewData(mfoyouGoodsPackageDiscountList);
    }



    /**
     * 使用自定义Adapter
     */
    private void initRecyclerView(List<DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean> mfoyouGoodsPackageDiscountList) {
        mRvInventoryAlone.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRvInventoryAlone.setNestedScrollingEnabled(false);
        mAdapter = new InventoryToSetDiscountListAdapter2(this);
        mRvInventoryAlone.setAdapter(mAdapter);
        mAdapter.setNewData(mfoyouGoodsPackageDiscountList);
        // Tapping a row opens the stock dialog for that row's position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showMultiSpecificationCommodityInventorySettingDialog(adapter, position);
            }
        });

    }


    /**
     * 点击多规格商品活动库存修改弹窗
     * @param adapter
     * @param position
     */
    private void showMultiSpecificationCommodityInventorySettingDialog(BaseQuickAdapter adapter, int position) {
        // The row's bean comes from the adapter data and its label view is looked up by position,
        // so the dialog edits that bean and that label directly.
        DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean mfoyouGoodsPackageDiscountListBean = (DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean) adapter.getData().get(position);
        SuperTextView specificationNamestv = (SuperTextView) adapter.getViewByPosition(mRvInventoryAlone, position, R.id.stv_specificationName);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("请选择活动库存!")
                .customView(R.layout.dialog_set_discount_activity_stock, true)
                .positiveText("确定")
                .negativeText("取消");
        MaterialDialog materialDialog = builder.build();
        View dialogView = materialDialog.getCustomView();
        RadioGroup radioGroup = dialogView.findViewById(R.id.radiogroup);
        RadioButton rdbUnlimited = dialogView.findViewById(R.id.rdb_unlimited);
        RadioButton rdbCustomize = dialogView.findViewById(R.id.rdb_customize);
        RadiusEditText etInput = dialogView.findViewById(R.id.et_input);

        //回显
        String activeInventory = mfoyouGoodsPackageDiscountListBean.getActiveInventory();
        // Per-package stock is a string: "-1" preselects unlimited with an empty box, and any
        // other string preselects custom and fills the box with it.
        if ("-1".equals(activeInventory)){
            rdbUnlimited.setChecked(true);
            etInput.setText("");
        }else {
            rdbCustomize.setChecked(true);
            etInput.setText(activeInventory);
        }
        builder.autoDismiss(false);
        // Switching to unlimited empties the box, which the confirm check below needs, because
        // unlimited is accepted only with an empty box.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rdb_unlimited) {
                etInput.setText("");
            }
        });
        // Custom needs a non-empty count, and unlimited needs an empty box. Only valid input
        // writes the bean and label and calls dismiss; otherwise a toast appears. Example: custom
        // with 5 stores "5" in the bean and shows "5份".
        builder.onPositive((dialog, which) -> {
            String inventoryCount = etInput.getText().toString();
            if (rdbCustomize.isChecked()) {  //自定义库存
                if (ObjectUtils.isEmpty(inventoryCount)) {
                    ToastyUtils.showWarnShortToast("请输入自定义数量!");
                } else {
                    // Stored exactly as typed; the submit branch copies it into that package's
                    // activeInventory.
                    mfoyouGoodsPackageDiscountListBean.setActiveInventory(inventoryCount);
                    specificationNamestv.setRightString(inventoryCount + "份");
                    dialog.dismiss();
                }
            }
            if (rdbUnlimited.isChecked()) {  //不限量
                if (ObjectUtils.isNotEmpty(inventoryCount)) {  //不限量时,输入框内不能有内容!
                    ToastyUtils.showWarnShortToast("请选择正确的活动库存!");
                } else {
                    specificationNamestv.setRightString("不限量");
                    // "-1" is the unlimited marker that the echo above and the submit branch rely
                    // on.
                    mfoyouGoodsPackageDiscountListBean.setActiveInventory("-1");
                    dialog.dismiss();
                }
            }

        }).onNegative((dialog, which) -> {
            dialog.dismiss();
        });
        materialDialog.show();
    }




    /**
     * 库存弹窗
     */
    private void showInventorySettingDialog() {
        // Same layout as the per-package stock dialog, but it writes stockLimitType and
        // stockLimitCount, which submit sends as activeInventory for single-specification goods.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("请选择活动库存!")
                .customView(R.layout.dialog_set_discount_activity_stock, true)
                .positiveText("确定")
                .negativeText("取消");
        MaterialDialog materialDialog = builder.build();
        View dialogView = materialDialog.getCustomView();
        RadioGroup radioGroup = dialogView.findViewById(R.id.radiogroup);
        RadioButton rdbUnlimited = dialogView.findViewById(R.id.rdb_unlimited);
        RadioButton rdbCustomize = dialogView.findViewById(R.id.rdb_customize);
        RadiusEditText etInput = dialogView.findViewById(R.id.et_input);
        builder.autoDismiss(false);
        //回显
        if (mActiveInventory == -1) {
            rdbUnlimited.setChecked(true);
        } else {
            rdbCustomize.setChecked(true);
            etInput.setText(String.valueOf(mActiveInventory));
        }
        // The listener is attached after the echo above, so preselecting a button leaves
        // stockLimitType unchanged; user choices change it at once, before confirmation.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rdb_customize) {
                stockLimitType = 1;
            } else if (checkedId == R.id.rdb_unlimited) {
                stockLimitType = 0;
                etInput.setText("");
            }
        });

        // After each confirm press the stock row is redrawn from stockLimitType and
        // stockLimitCount. Example: choosing custom and entering 20 sets type 1 and count "20",
        // and the row shows "20份".
        builder.onPositive((dialog, which) -> {
            String inventoryCount = etInput.getText().toString();
            if (rdbCustomize.isChecked()) {  //自定义库存
                if (ObjectUtils.isEmpty(inventoryCount)) {
                    showWarnCookieBar("请输入自定义数量!");
                } else {
                    stockLimitCount = inventoryCount;
                    dialog.dismiss();
                }
            } else if (rdbUnlimited.isChecked()) {  //不限量
                if (ObjectUtils.isNotEmpty(inventoryCount)) {  //不限量时,输入框内不能有内容!
                    ToastyUtils.showWarnShortToast("请选择正确的活动库存!");
                } else {
                    stockLimitCount = "-1";
                    dialog.dismiss();
                }
            } else {
                // Reached only when neither radio button is checked.
                ToastyUtils.showWarnShortToast("请设置活动库存!");
            }
            updateInventoryLimitView();
        }).onNegative((dialog, which) -> {
            dialog.dismiss();
        });
        materialDialog.show();
    }

    /**
     * Row text depends on stockLimitType: 0 shows unlimited, 1 shows the count, and other values
     * leave the row unchanged.
     */
    private void updateInventoryLimitView() {
        if (stockLimitType == 0) {
            mStvInventory.setRightString("无限库存");
        } else if (stockLimitType == 1) {
            mStvInventory.setRightString(stockLimitCount + "份");
        }
    }



    /**
     * 购买限制
     */
    private void showPurchaseLimitDialog() {
        // Mirrors the stock dialog but sets purchaseLimitType again on confirm. Its invalid
        // branches return before the label refresh.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("请选择每单限购")
                .customView(R.layout.dialog_set_purchase_limit, true)
                .positiveText("确定")
                .negativeText("取消");
        MaterialDialog materialDialog = builder.build();
        View dialogView = materialDialog.getCustomView();
        RadioGroup radioGroup = dialogView.findViewById(R.id.radiogroup);
        RadioButton rdbUnlimited = dialogView.findViewById(R.id.rdb_unlimited);
        RadioButton rdbCustomize = dialogView.findViewById(R.id.rdb_customize);
        RadiusEditText etInput = dialogView.findViewById(R.id.et_input);
        builder.autoDismiss(false);
        //回显
        if (mLimitationInventory == -1) {
            rdbUnlimited.setChecked(true);
        } else {
            rdbCustomize.setChecked(true);
            etInput.setText(String.valueOf(mLimitationInventory));
        }
        // As in the stock dialog, this listener comes after the echo, so only user choices change
        // purchaseLimitType.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rdb_customize) {
                purchaseLimitType = 1;
            } else if (checkedId == R.id.rdb_unlimited) {
                purchaseLimitType = 0;
                etInput.setText("");
            }
        });
        // Example: custom 3 gives purchaseLimitCount "3", type 1 and label "3份". Unlimited with an
        // empty box gives "-1", type 0 and the unlimited label.
        builder.onPositive((dialog, which) -> {
            String etInputNumber = etInput.getText().toString();
            if (rdbCustomize.isChecked()) {  //自定义库存
                if (ObjectUtils.isEmpty(etInputNumber)) {
                    showWarnCookieBar("请输入自定义数量!");
                } else {
                    purchaseLimitCount = etInputNumber;
                    purchaseLimitType = 1;
                    dialog.dismiss();
                }
            } else if (rdbUnlimited.isChecked()) {
                if (ObjectUtils.isNotEmpty(etInputNumber)) {
                    ToastyUtils.showWarnShortToast("请选择正确的限购数量!");
                    // Returning skips updatePurchaseLimitView, so the row keeps its previous text
                    // while the dialog stays open.
                    return;
                } else {
                    purchaseLimitCount = "-1";
                    purchaseLimitType = 0;
                    dialog.dismiss();
                }
            } else {
                ToastyUtils.showWarnShortToast("请设置每单限购数量!");
                return;
            }
            updatePurchaseLimitView();
        }).onNegative((dialog, which) -> {
            dialog.dismiss();
        });
        materialDialog.show();
    }

    private void updatePurchaseLimitView() {
        if (purchaseLimitType == 0) {
            mStvPurchaseLimit.setRightString("不限量");
        } else if (purchaseLimitType == 1) {
            mStvPurchaseLimit.setRightString(purchaseLimitCount + "份");
        }
    }



    private void showChoiceModeDialog() {
        // Stays -1, meaning no item preselected, when mDiscountType is neither 10 nor 20.
        int selectedIndex = -1;
        // Index 1 for price (10) and 0 for rate (20) match the mapping updateView applies to
        // setDiscountMode.
        if (mDiscountType == 10) {
            selectedIndex = 1;
        } else if (mDiscountType == 20) {
            selectedIndex = 0;
        }
        new MaterialDialog.Builder(getActivity())
                .title("折扣设置方式")
                .positiveText("确认")
                .items(R.array.setDiscountMode)
                .itemsCallbackSingleChoice(selectedIndex, (dialog, itemView, which, text) -> {
                    KLog.json("选中的选项为:  " + which);
                    // The chosen item index becomes setDiscountMode before updateView reads it.
                    setDiscountMode = which;
                    updateView();
                    return true;
                })
                .negativeText("取消")
                .show();
    }

    /**
     * Applies setDiscountMode. 0 switches to rate (type 20, filter built with 9.99), and any other
     * index switches to price (type 10, filter built with 10000.0). It then registers the zero
     * watcher again and restamps the per-package list.
     */
    private void updateView() {
        if (setDiscountMode == 0) {
            mDiscountType = 20;
            mTvDiscountType.setText("折扣");
            mStvMode.setRightString("按折扣");
            mTvUnit.setText("折");
            InputFilter[] discountFilters = {new CashierInputFilter(9.99)};
            mEtDiscount.setFilters(discountFilters);
        } else {
            mDiscountType = 10;
            mTvDiscountType.setText("折后价格");
            mStvMode.setRightString("按价格");
            mTvUnit.setText("元");
            InputFilter[] priceFilters = {new CashierInputFilter(10000.0)};
            mEtDiscount.setFilters(priceFilters);
        }
        mEtDiscount.setFilters(mEtDiscount.getFilters());
        addDiscountEditTextChangedListener();

        // 多规格下折扣类型变化 多规格折扣设置列表联动更新
        setMultipleSpecificationsDiscountTypeImportLimit();
    }




    /**
     * Registers a watcher that acts after each edit. If the whole text is "0.00", it warns with
     * the message for the current mDiscountType and clears the box; any other text is left alone.
     */
    private void addDiscountEditTextChangedListener() {
        mEtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("0.00".equals(s.toString())) {
                    if (mDiscountType == 10) {
                        ToastyUtils.showWarnShortToast("折后金额大于0小于商品原价! 请重新输入!");
                    } else if (mDiscountType == 20) {
                        ToastyUtils.showWarnShortToast("折扣范围0.01折至9.99折,请重新输入!");
                    }
                    // Clearing runs afterTextChanged again with empty text, which does not equal
                    // "0.00", so the watcher does not loop.
                    s.clear();
                }
            }
        });
    }



    /**
     * 多规格下折扣类型变化 多规格折扣设置列表联动更新
     */
    private void setMultipleSpecificationsDiscountTypeImportLimit() {
        // Acts only once the per-package adapter exists and the goods are multi-specification.
        // Every item then gets the new mDiscountType, and the whole list is redrawn.
        if (ObjectUtils.isNotEmpty(mSpecificationDiscountListAdapter) && isMultipleSpecificationsCommodity) {
            List<DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean> data = mSpecificationDiscountListAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setDiscountType(mDiscountType);
            }
            mSpecificationDiscountListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * ButterKnife binds these five views to this handler; the submit case validates input and
     * builds both payloads here.
     */
    @OnClick({R.id.stv_inventory, R.id.stv_mode, R.id.stv_purchaseLimit, R.id.sbt_submit, R.id.stv_choiceDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_choiceDate://活动日期选择
                showChoiceDataDialog();
                break;
            case R.id.stv_inventory: //活动库存  多规格时,在列表项中设置多规格的库存弹窗
                // Multi-specification goods set stock per row, so a tap on the summary row does
                // nothing.
                if (!isMultipleSpecificationsCommodity) {
                    showInventorySettingDialog();
                }
                break;
            case R.id.stv_purchaseLimit://购买限制
                showPurchaseLimitDialog();
                break;
            case R.id.stv_mode://折扣设置方式
                showChoiceModeDialog();
                break;
            case R.id.sbt_submit://提交数据
                // The main discount box must be non-empty in both layouts before anything is
                // built.
                String inputDiscount = mEtDiscount.getText().toString().trim();
                if (ObjectUtils.isEmpty(inputDiscount)) {
                    showWarnCookieBar("请输入折扣或折后金额!");
                    return;
                }
                Gson gson = new Gson();
                // Flat map serialized to JSON as the goodsDiscount payload; every value is a
                // string.
                Map<String, String> mRequestMap = new HashMap<>();
                mRequestMap.put("discountBegin", choiceStartTime);
                mRequestMap.put("discountEnd", choiceEndTime);
                mRequestMap.put("storeId", String.valueOf(NavUtils.getStoreId()));
                mRequestMap.put("goodsId", String.valueOf(mGoodsId));
                mRequestMap.put("discountId", String.valueOf(mDiscountId));
                mRequestMap.put("limitationInventory", purchaseLimitCount);
                mRequestMap.put("discountType", String.valueOf(mDiscountType));
                if (mDiscountType == 10) {   //当价格为折后金额时,单位转换为分,提交为discountAmount
                    mRequestMap.put("discountAmount", NavUtils.changeY2F(inputDiscount));
                } else if (mDiscountType == 20) { //按折扣时,提交为discount
                    mRequestMap.put("discount", NavUtils.changeY2F(inputDiscount));
                }

                // Per-package entries come from each row's on-screen discount input, skipping rows
                // that are empty or show "无折扣". Example: three rows reading 8.5, empty and 7 yield
                // two entries.
                if (isMultipleSpecificationsCommodity) {  //多规格商品
                    List<GoodsPackageDiscountBean> mGoodsPackageDiscountBeanList = new ArrayList<>();
                    List<DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean> single = mSpecificationDiscountListAdapter.getData();

                    for (int i = 0; i < single.size(); i++) {
                        // The input view is fetched by position from the adapter, so the value
                        // sent is the text the row currently holds, not a bean field.
                        RadiusEditText e = (RadiusEditText) mSpecificationDiscountListAdapter.getViewByPosition(mRlvSpecificationDiscount, i, R.id.et_inputDiscount);
                        String s = e.getText().toString();
                        if (ObjectUtils.isNotEmpty(s) && !"无折扣".equals(s)) {
                            DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean mfoyouGoodsPackageDiscountListBean = single.get(i);
                            GoodsPackageDiscountBean mGoodsPackageDiscountBean = new GoodsPackageDiscountBean();
                            mGoodsPackageDiscountBean.setPackageId(mfoyouGoodsPackageDiscountListBean.getPackageId());
                            mGoodsPackageDiscountBean.setPackageDiscountId(String.valueOf(mfoyouGoodsPackageDiscountListBean.getPackageDiscountId()));
                            // Stock comes from the bean, which the per-package stock dialog may
                            // have changed.
                            mGoodsPackageDiscountBean.setActiveInventory(mfoyouGoodsPackageDiscountListBean.getActiveInventory());
                            if (mDiscountType == 20) {
                                KLog.json("多规格折扣类型 -- 按折扣" + "   " + NavUtils.changeY2F(e.getText().toString()));
                                mGoodsPackageDiscountBean.setDiscount(NavUtils.changeY2F(e.getText().toString()));
                            } else {
                                KLog.json("多规格折扣类型--- 按价格" + " " + NavUtils.changeY2F(e.getText().toString()));

                                mGoodsPackageDiscountBean.setDiscountAmount(NavUtils.changeY2F(e.getText().toString()));
                            }
                            mGoodsPackageDiscountBeanList.add(mGoodsPackageDiscountBean);
                        }
                    }

                    // At least one package must carry a discount, or nothing is sent.
                    if (ObjectUtils.isEmpty(mGoodsPackageDiscountBeanList)) {
                        showWarnCookieBar("请至少给一种规格设置折扣!");
                        return;
                    }

                    mGoodsPackageDiscount = gson.toJson(mGoodsPackageDiscountBeanList);
                } else {
                    // Single-specification stock is added only here; multi-specification goods
                    // send stock inside each package entry.
                    mRequestMap.put("activeInventory", stockLimitCount);
                }
                mGoodsDiscount = gson.toJson(mRequestMap);
                KLog.json("最后提交的信息为: " + mGoodsDiscount + " \n" + mGoodsPackageDiscount);
                // mGoodsPackageDiscount holds the last package JSON built in this activity, and is
                // null if none has been built.
                submitSingleData(mGoodsDiscount, mGoodsPackageDiscount);
                break;
        }
    }

    /**
     * Sends both JSON strings. On success it shows a message, posts a DiscountRelatedEvent with
     * flag "1" and a RefreshMarketingActivitiesListEvent with 0, and finishes 2000 ms later. On
     * failure it shows the server error and stays open.
     */
    private void submitSingleData(String goodsDiscount, String goodsPackageDiscount) {
        request(10001, ApiClient.updateSingleCommodityDiscountRequest(goodsDiscount, goodsPackageDiscount), new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> response) {
                if (response.isSucceed()) {
                    showSuccessCookieBar("保存成功!");
                    DiscountRelatedEvent event = new DiscountRelatedEvent();
                    event.setFlag("1");
                    event.setMessage("刷新折扣活动页面");
                    event.post();
                    new RefreshMarketingActivitiesListEvent(0).post();
                    ViewUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000L);
                } else {
                    String error = response.error();
                    showErrorCookieBar(error);
                }
            }
        }, false, true, "正在保存折扣信息,请稍等...");

    }

    /**
     * Builds the date dialog once with the window from initDate, preselecting the day in
     * defaultChooseDate. Later taps reuse it and call show only when it is not already showing.
     */
    private void showChoiceDataDialog() {
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime,
                    allowedBiggestTime, defaultChooseDate);
            // Selected dates replace the submitted strings in full, while the row shows them from
            // the sixth character on, which is MM-dd for yyyy-MM-dd input.
            mDoubleTimeSelectDialog.setOnDateSelectFinished((startDate, endDate) -> {
                        choiceStartTime = startDate;
                        choiceEndTime = endDate;
                        mStvChoiceDate.setLeftString(startDate.substring(5)).setRightString(endDate.substring(5, endDate.length()));
                    }
            );
            mDoubleTimeSelectDialog.setOnDismissListener(dialog -> {

            });
        }
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }




}
