/*
 * Collects a discount rule for one or several commodities and submits it to the server.
 * beforeSetContentView loads the commodities, either as rows stored in LitePal or as a JSON string
 * passed in the intent. initView then picks one of three layouts: batch (size above 1), a single
 * commodity with several specifications, or a single commodity with one. Dialogs for mode, date
 * range, activity stock and per-order purchase limit write into fields of the activity, and the
 * submit click reads those fields, builds JSON with Gson and sends one of three requests, each of
 * which posts refresh events on success and closes the screen 2000 ms later.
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
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommoditySpecificationCostOfProductionListAdapter;
import com.alvolix.businessman.adapter.CommoditySpecificationDiscountListAdapter;
import com.alvolix.businessman.adapter.InventoryToSetDiscountListAdapter;
import com.alvolix.businessman.entity.CommodityItemJavaBean;
import com.alvolix.businessman.entity.GoodsInfoDiscountBean;
import com.alvolix.businessman.entity.GoodsPackageDiscountBean;
import com.alvolix.businessman.entity.eventbus.DiscountRelatedEvent;
import com.alvolix.businessman.entity.eventbus.RefreshMarketingActivitiesListEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.doubledatepicker.DoubleDateSelectDialog;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.litepal.LitePal;

/**
 * 设置商品折扣规则
 */
public class SetDiscountRuleActivity extends FastTitleActivity {


    @BindView(R.id.stv_commodityName)
    SuperTextView mStvCommodityName;
    @BindView(R.id.stv_mode)
    SuperTextView mStvMode;
    @BindView(R.id.tv_discountType)
    TextView mTvDiscountType;
    @BindView(R.id.et_discount)
    EditText mEtDiscount;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    /**
     * Cost-price list of each specification; made visible only for a single commodity with several
     * specifications.
     */
    @BindView(R.id.rlv_commoditySpecification)
    RecyclerView mRlvCommoditySpecification;
    /**
     * Per-specification discount inputs; on submit, each row's et_inputDiscount view is read back
     * from this list by position.
     */
    @BindView(R.id.rlv_specificationDiscount)
    RecyclerView mRlvSpecificationDiscount;
    @BindView(R.id.stv_choiceDate)
    SuperTextView mStvChoiceDate;
    @BindView(R.id.stv_inventory)
    SuperTextView mStvInventory;
    @BindView(R.id.stv_purchaseLimit)
    SuperTextView mStvPurchaseLimit;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    @BindView(R.id.default_divider)
    View mDefaultDivider;
    /**
     * Per-specification stock list; tapping a row opens the stock dialog for that specification.
     */
    @BindView(R.id.rv_inventory_alone)
    RecyclerView mRvInventoryAlone;
    @BindView(R.id.ly_commodityInformationRelated)
    LinearLayout mLyCommodityInformationRelated;
    /**
     * Count from the "size" extra; above 1 selects batch mode, and a batch submit with flag "0"
     * reads this many rows from mDataBeans.
     */
    private int mSize;
    /**
     * Filled from LitePal only when flag is "0"; the single-commodity paths read only index 0.
     */
    private List<CommodityItemJavaBean> mDataBeans = new ArrayList<>();
    private MaterialDialog mDialogBuild;
    private String defaultSmallestDate;
    private InventoryToSetDiscountListAdapter mAdapter;//多规格商品-->库存列表
    private RadiusEditText mEtInputStock;
    private String allowedSmallestTime;//允许选择的开始时间
    private String allowedBiggestTime;//允许选择的结束时间
    private String defaultChooseDate;//默认选择的时间
    private String choiceStartTime;//选择的开始时间
    private String choiceEndTime;//选择的结束时间
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private CommoditySpecificationDiscountListAdapter mSpecificationDiscountListAdapter;//多规格商品各个规格设置折扣-->右侧显示列表
    /**
     * Captured when the activity instance is created; every date in initDate is derived from this
     * one value.
     */
    DateTime dt = new DateTime();
    /**
     * Parsed from packagesStr; this same list instance is passed to setNewData of all three
     * specification adapters.
     */
    private List<CommodityItemJavaBean.PackagesBean> mPackagesBeanList = new ArrayList<>();
    /**
     * Stays "" for a single-specification commodity and is still passed to submitSingleData in
     * that case.
     */
    private String mGoodsPackageDiscount = "";//规格折扣json
    private String mGoodsDiscount = "";//活动折扣json
    /**
     * For a flag other than "0" this comes from the intent and is sent unchanged in the update
     * request; for flag "0" it is rebuilt from mDataBeans on submit.
     */
    private String mGoodsInfoDiscountStr = "";//跳转到折扣商品的json数据
    /**
     * Any value other than "0", including a missing extra, takes the intent-string path, because
     * every check is written as "0".equals(mFlag).
     */
    private String mFlag = "0";//  0----批量设置折扣商品  1-----添加折扣商品
    /**
     * Set in initView when the single commodity has a non-empty packagesStr; it switches submit to
     * per-specification data and makes the summary stock row ignore taps.
     */
    private boolean isMultipleSpecificationsCommodity = false;

    /**
     * Written only by the purchase-limit dialog's radio listener and reset to 0 by
     * updatePurchaseLimitView after each confirm.
     */
    private int purchaseLimitType = 0;//商品限购选中的状态 默认0  0--不限量  1--限量自定义
    /**
     * Written by the stock dialog's radio listener; updateInventoryLimitView resets it to -1, and
     * at -1 that method leaves the stock label untouched.
     */
    private int stockLimitType = -1;//商品库存选中的状态 默认-1  0--无限库存  1--库存自定义
    /**
     * Sent as limitationInventory on every submit path, batch or single.
     */
    private String purchaseLimitCount = "-1";//商品每单限购数量(默认不限量)
    /**
     * Sent as activeInventory for batch and single-specification submits; a multi-specification
     * submit takes stock from each specification instead.
     */
    private String stockLimitCount = "-1";//商品限制库存数量(默认无限库存)
    /**
     * Also used as the preselected item index of the mode dialog, and on submit picks discountType
     * "20" with discount or "10" with discountAmount.
     */
    private int setDiscountMode = 0;//设置商品折扣模式; 0---按照折扣来设置 ,1----按照折后价格来设置


    /**
     * Sets the start to today and the end to thirty days later, with picker bounds from today
     * through twelve months ahead; the label shows only the month-day part.
     */
    private void initDate() {

        allowedSmallestTime = dt.toString("yyyy-MM-dd");//当前日期
        allowedBiggestTime = dt.plusMonths(12).toString("yyyy-MM-dd");//当前日期+12个月(也就是设置日期内选择的最大日期)
        defaultChooseDate = dt.toString("yyyy-MM-dd");
        defaultSmallestDate = dt.plusDays(30).toString("yyyy-MM-dd");//当前日期+30天


        // Both values keep the full yyyy-MM-dd text for the request; subSequence(5) below drops
        // only the four-digit year and its dash for display, so index 5 is the first month digit.
        choiceStartTime = allowedSmallestTime;
        choiceEndTime = defaultSmallestDate;

        //折扣日期
        mStvChoiceDate.setLeftTextIsBold(true).setRightTextIsBold(true)
                .setLeftString(choiceStartTime.subSequence(5, choiceStartTime.length()))//左边日期
                .setRightString(choiceEndTime.subSequence(5, choiceEndTime.length()));


    }

    @Override
    public void beforeSetContentView() {//FIXME 重要: 属性参数赋值必须要在setContentView()之前
        // getExtras() is used without a null check, so this screen must be started with intent
        // extras.
        Bundle extras = getIntent().getExtras();
        mFlag = extras.getString("flag");
        mSize = extras.getInt("size", 0);
        // Loads every row for the current store whose isSelectedToDiscount column is "0"; the
        // single-commodity branch of initView reads the first of these rows, so at least one must
        // exist there.
        if ("0".equals(mFlag)) {//1.localdb得到折扣商品
            mDataBeans = LitePal.where("isSelectedToDiscount = ? and storeId = ? ", "0", String.valueOf(NavUtils.getStoreId())).find(CommodityItemJavaBean.class);
        } else {
            // This branch leaves mDataBeans as the empty list it was initialized with.
            mGoodsInfoDiscountStr = extras.getString("goodsInfoDiscountStr");//2.扫码跳转得到折扣商品
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_set_discount_rule;
    }


    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("折扣设置");
    }


    @Override
    public void initView(Bundle savedInstanceState) {


        // initDate runs first so the date label and default range exist in every mode; the
        // discount watcher is attached at the end and covers all modes.
        initDate();
        // Batch mode: only the shared discount field is used, capped by a filter built with 9.99,
        // and onClick later refuses mode changes because they need mSize of exactly 1.
        if (mSize > 1) {//批量设置折扣
            mRvInventoryAlone.setVisibility(View.GONE);
            mEtDiscount.setVisibility(View.VISIBLE);
            mLyCommodityInformationRelated.setVisibility(View.GONE);
            mStvCommodityName.setVisibility(View.GONE);
            InputFilter[] filters = {new CashierInputFilter(9.99)};
            mEtDiscount.setFilters(filters);

        } else {//单个商品设置折扣
            mStvInventory.getLeftBottomTextView().setVisibility(View.GONE);
            // An mSize of 0 or 1 lands here and reads the first stored row.
            CommodityItemJavaBean commodityItemJavaBean = mDataBeans.get(0);
            String packagesStr = commodityItemJavaBean.getPackagesStr();
            // A non-empty packagesStr marks a commodity with several specifications; it must be a
            // JSON array of PackagesBean for the TypeToken parse to succeed.
            if (ObjectUtils.isNotEmpty(packagesStr)) {//多规格商品
                KLog.json("多规格商品");
                mPackagesBeanList = new Gson().fromJson(
                        packagesStr,
                        new TypeToken<List<CommodityItemJavaBean.PackagesBean>>() {
                        }.getType());
                KLog.json("规格: " + packagesStr + "\n"
                        + mPackagesBeanList.size());
                isMultipleSpecificationsCommodity = true;//多规格商品
                mRvInventoryAlone.setVisibility(View.VISIBLE);
                mLyCommodityInformationRelated.setVisibility(View.VISIBLE);
                // Stock is set per specification in the list below, so the summary row's right
                // text and icon are cleared.
                mStvInventory.setRightString("").setRightIcon(null);

                // All three lists are filled from the same mPackagesBeanList, so they show the
                // specifications in the same order, which submit relies on when pairing rows by
                // index.
                initCommodityInterrelatedView();//显示商品的进货价格列表
                initSpecificationDiscountRecyclerView();//折扣列表
                initRecyclerView();//库存列表
                mTvUnit.setVisibility(View.GONE);
                mStvCommodityName.setVisibility(View.GONE);
                mEtDiscount.setVisibility(View.GONE);
                mEtDiscount.setVisibility(View.GONE);
                // The shared discount field is hidden here and the per-specification inputs take
                // its place.
                mRlvSpecificationDiscount.setVisibility(View.VISIBLE);

            } else {//单规格商品
                // Single specification: the shared field takes the discount, capped by a filter
                // built with 9.99 as in batch mode.
                InputFilter[] filters = {new CashierInputFilter(9.99)};
                mEtDiscount.setFilters(filters);

                isMultipleSpecificationsCommodity = false;
                mLyCommodityInformationRelated.setVisibility(View.GONE);
                mRvInventoryAlone.setVisibility(View.GONE);//库存
                mRlvSpecificationDiscount.setVisibility(View.GONE);//折扣
                // goodsCostPrice is passed through NavUtils.changeF2Y and then formattingAmount
                // before display.
                mStvCommodityName.setRightString(NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(commodityItemJavaBean.getGoodsCostPrice()))));//显示商品进货价

            }
        }


        addDiscountEditTextChangedListener();

    }

    /**
     * Only the exact text "0.00" triggers the warning and clears the field, so inputs such as "0"
     * or "0.0" are left as typed; the warning wording follows setDiscountMode at the moment of the
     * edit.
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
                    if (setDiscountMode == 0) {
                        ToastyUtils.showWarnShortToast("折扣范围0.01折到9.99折,请重新输入!");
                    } else if (setDiscountMode == 1) {
                        ToastyUtils.showWarnShortToast("折后金额大于0小于商品原价! 请重新输入!");
                    }
                    // Clearing the Editable inside afterTextChanged fires the watcher again with
                    // empty text, which does not match "0.00", so the recursion stops after one
                    // extra call.
                    s.clear();
                }
            }
        });
    }

    /**
     * 多规格商品各个规格设置折扣-->右侧显示列表
     */
    private void initSpecificationDiscountRecyclerView() {

        // Nested scrolling is turned off so the list does not scroll on its own inside the
        // surrounding layout.
        mRlvSpecificationDiscount.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRlvSpecificationDiscount.setNestedScrollingEnabled(false);
        mSpecificationDiscountListAdapter = new CommoditySpecificationDiscountListAdapter(this);
        mRlvSpecificationDiscount.setAdapter(mSpecificationDiscountListAdapter);

        for (int i = 0; i < mPackagesBeanList.size(); i++) {
            CommodityItemJavaBean.PackagesBean packagesBean = mPackagesBeanList.get(i);
            // Type 20 is the same code submit sends for setDiscountMode 0, so every specification
            // starts in discount mode, matching the screen's default.
            packagesBean.setDiscountType(20);//设置折扣类型

        }
        // Rows are handed to the adapter only after the loop, so its first bind already sees type
        // 20.
        mSpecificationDiscountListAdapter.setNewData(mPackagesBeanList);


    }

    /**
     * 多规格商品显示商品的进货价格列表
     */
    private void initCommodityInterrelatedView() {
        //设置recycleView管理器
        mRlvCommoditySpecification.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRlvCommoditySpecification.setNestedScrollingEnabled(false);
        // Display-only list; the adapter stays a local variable because nothing later reads from
        // it.
        CommoditySpecificationCostOfProductionListAdapter adapter = new CommoditySpecificationCostOfProductionListAdapter(this);
        mRlvCommoditySpecification.setAdapter(adapter);
        adapter.setNewData(mPackagesBeanList);


    }

    /**
     * 多规格商品-->库存列表
     */
    private void initRecyclerView() {
        //设置recycleView管理器
        mRvInventoryAlone.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRvInventoryAlone.setNestedScrollingEnabled(false);
        mAdapter = new InventoryToSetDiscountListAdapter(this);
        mRvInventoryAlone.setAdapter(mAdapter);

        mAdapter.setNewData(mPackagesBeanList);

        // The listener passes the tapped row's adapter and position to the stock dialog, which
        // edits that row's PackagesBean directly.
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            //多规格商品-->库存点击事件
            showMultiSpecificationCommodityInventorySettingDialog(adapter, position);

        });

    }

    /**
     * Edits one specification's stock in place: the radio listener writes isUnlimited on the
     * PackagesBean at once, and confirm writes inventoryQuantity ("-1" for unlimited) and the
     * row's stv_specificationName label. Cancel closes the dialog but keeps any isUnlimited change
     * already made by tapping a radio button.
     */
    private void showMultiSpecificationCommodityInventorySettingDialog(BaseQuickAdapter adapter, int position) {

        CommodityItemJavaBean.PackagesBean packagesBean = (CommodityItemJavaBean.PackagesBean) adapter.getData().get(position);
        // The row's label view is looked up once here; the confirm handler writes the stock text
        // into it.
        SuperTextView superTextView = (SuperTextView) adapter.getViewByPosition(mRvInventoryAlone, position, R.id.stv_specificationName);//得到某个item中的某个子类控件

        MaterialDialog.Builder showChooseCashierSettingsDialog = new MaterialDialog.Builder(this)
                .title("请选择活动库存!")
                .customView(R.layout.dialog_set_discount_activity_stock, true)
                .positiveText("确定")
                .negativeText("取消");


        MaterialDialog alertDialog = showChooseCashierSettingsDialog.build();
        View v = alertDialog.getCustomView();

        RadioGroup radioGroup = v.findViewById(R.id.radiogroup);
        RadioButton rdbUnlimited = v.findViewById(R.id.rdb_unlimited);
        RadioButton rdbCustomize = v.findViewById(R.id.rdb_customize);
        RadiusEditText etInput = v.findViewById(R.id.et_input);


        //根据规格当前的库存状态初始化对话框
        int isUnlimited = packagesBean.getIsUnlimited();
        // The buttons are checked before the listener is attached below, so this initial state is
        // not written back; with an isUnlimited other than 0 or 1, unlimited shows as checked
        // while the bean keeps its value, and confirm reaches the "请设置活动库存" warning until a button
        // is tapped.
        if (isUnlimited == 0) {
            rdbUnlimited.setChecked(true);
            etInput.setText("");
        } else if (isUnlimited == 1) {
            rdbCustomize.setChecked(true);
            // For a custom stock the field is refilled with the stored count text.
            etInput.setText(packagesBean.getInventoryQuantity());
        } else {
            rdbUnlimited.setChecked(true);
            etInput.setText("");
        }


        //阻止点击确定和取消的时候关闭dialog
        showChooseCashierSettingsDialog.autoDismiss(false);

        // Writes the choice into the bean before confirm; picking unlimited also empties the count
        // field so the confirm check for an empty field passes.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {

                case R.id.rdb_unlimited://无限库存

                    packagesBean.setIsUnlimited(0);
                    etInput.setText("");

                    break;

                case R.id.rdb_customize://自定义

                    packagesBean.setIsUnlimited(1);

                    break;
            }
        });


        //点击确定按钮
        showChooseCashierSettingsDialog.onPositive((dialog, which) -> {
            String etInputStockNum = etInput.getText().toString();

            // Branches on the bean's isUnlimited, which the listener above keeps in step with the
            // buttons after any tap.
            if (packagesBean.getIsUnlimited() == 1) {//自定义
                if (ObjectUtils.isEmpty(etInputStockNum)) {
                    ToastyUtils.showWarnShortToast("请输入自定义数量!");
                } else {
                    packagesBean.setInventoryQuantity(etInputStockNum);
                    dialog.dismiss();
                }
            } else if (packagesBean.getIsUnlimited() == 0) {//无限库存
                if (ObjectUtils.isNotEmpty(etInputStockNum)) {
                    ToastyUtils.showWarnShortToast("请选择正确的活动库存!");
                } else {
                    superTextView.setRightString("不限量");
                    // "-1" marks unlimited stock; submit copies inventoryQuantity into
                    // activeInventory as it is.
                    packagesBean.setInventoryQuantity("-1");
                    dialog.dismiss();
                }
            } else {
                ToastyUtils.showWarnShortToast("请设置活动库存!");
            }

            //点击按钮后根据选中状态更新视图显示
            if ("-1".equals(packagesBean.getInventoryQuantity())) {
                superTextView.setRightString("不限量");
            } else {
                superTextView.setRightString(packagesBean.getInventoryQuantity());

            }

        });
        //点击取消按钮
        showChooseCashierSettingsDialog.onNegative((dialog, which) -> dialog.dismiss());

        //显示对话框
        alertDialog.show();

    }

    @OnClick({R.id.stv_mode, R.id.stv_choiceDate,
            R.id.sbt_submit, R.id.stv_inventory, R.id.stv_purchaseLimit})
    public void onClick(View view) {
        // Bound by ButterKnife to five views; the submit case does all validation and request
        // building for all three modes.
        switch (view.getId()) {

            case R.id.stv_mode://选择折扣模式
                // Mode switching is allowed only for exactly one commodity, so batch submits
                // always use mode 0.
                if (mSize == 1) {
                    showChoiceModeDialog();

                } else {
                    showWarnCookieBar("批量设置商品折扣的时候只能按折扣方式设置!");
                }


                break;
            case R.id.stv_choiceDate:
                showChoiceDataDialog();

                break;
            case R.id.stv_inventory:
                // For a multi-specification commodity stock is set per row in mRvInventoryAlone,
                // so a tap here does nothing.
                if (!isMultipleSpecificationsCommodity) {//单规格进入库存设置
                    showInventorySettingDialog();
                }

                break;

            case R.id.stv_purchaseLimit://商品限购数量
                showPurchaseLimitDialog();
                break;

            case R.id.sbt_submit:


                // In multi-specification mode this field is hidden and its text is not validated.
                String etInputText = mEtDiscount.getText().toString().trim();//第一步得到用户设置的折扣
                Gson gson = new Gson();
                // Batch path: one rule map covers all selected commodities, which are listed
                // separately in the goods-info JSON.
                if (mSize > 1) {//批量设置折扣

                    if (ObjectUtils.isEmpty(etInputText)) {
                        showWarnCookieBar("请输入折扣或折后金额!");
                        return;
                    }

                    HashMap<String, Object> goodsDiscountHashMap = new HashMap<>();
                    goodsDiscountHashMap.put("discountBegin", choiceStartTime);
                    goodsDiscountHashMap.put("discountEnd", choiceEndTime);
                    goodsDiscountHashMap.put("storeId", String.valueOf(NavUtils.getStoreId()));
                    // purchaseLimitCount stays "-1" unless the purchase-limit dialog stored a
                    // custom count.
                    goodsDiscountHashMap.put("limitationInventory", purchaseLimitCount);

                    // Mode 0 sends discountType "20" with discount, mode 1 sends "10" with
                    // discountAmount; either value passes through NavUtils.changeY2F first.
                    if (setDiscountMode == 0) {//如果是设置折扣
                        goodsDiscountHashMap.put("discountType", "20");
                        goodsDiscountHashMap.put("discount", NavUtils.changeY2F(etInputText));
                    } else {//如果是设置折后价格
                        goodsDiscountHashMap.put("discountType", "10");
                        goodsDiscountHashMap.put("discountAmount", NavUtils.changeY2F(etInputText));
                    }

                    //活动库存默认是-1(无限库存)
                    goodsDiscountHashMap.put("activeInventory", stockLimitCount);
                    mGoodsDiscount = gson.toJson(goodsDiscountHashMap);//折扣商品数据-->单规格
                    // Flag "0": the goods list comes from the stored rows, and the first mSize of
                    // them are sent as id and title pairs, so mDataBeans must hold at least mSize
                    // rows.
                    if ("0".equals(mFlag)) {//批量设置折扣列表,1.本地db 多选
                        List<GoodsInfoDiscountBean> goodsInfoDiscountBeanArrayList = new ArrayList<>();
                        for (int i = 0; i < mSize; i++) {
                            CommodityItemJavaBean commodityItemJavaBean = mDataBeans.get(i);

                            GoodsInfoDiscountBean goodsInfoDiscountBean = new GoodsInfoDiscountBean();
                            goodsInfoDiscountBean.setGoodsId(String.valueOf(commodityItemJavaBean.getGoodsId()));
                            goodsInfoDiscountBean.setGoodsName(commodityItemJavaBean.getGoodsTitle());
                            goodsInfoDiscountBeanArrayList.add(goodsInfoDiscountBean);
                        }

                        mGoodsInfoDiscountStr = gson.toJson(goodsInfoDiscountBeanArrayList);//多选商品的json字符串
                        addMultipleCommodityDiscountData(mGoodsDiscount, mGoodsInfoDiscountStr);//addMultipleCommodityDiscountData[批量设置折扣]


                    } else {//扫码跳转  一次跳转一个商品
                        // Otherwise the goods-info JSON received in the intent is sent unchanged
                        // with the new rule, through the update request.
                        updateMultipleCommodityDiscountData(mGoodsDiscount, mGoodsInfoDiscountStr);//批量修改折扣
                    }


                } else {//单独设置折扣

                    // Single path: the same keys as the batch map plus goodsId taken from the
                    // first stored row.
                    HashMap<String, Object> goodsDiscountHashMap = new HashMap<>();
                    goodsDiscountHashMap.put("discountBegin", choiceStartTime);
                    goodsDiscountHashMap.put("discountEnd", choiceEndTime);
                    goodsDiscountHashMap.put("storeId", String.valueOf(NavUtils.getStoreId()));
                    goodsDiscountHashMap.put("goodsId", String.valueOf(mDataBeans.get(0).getGoodsId()));
                    goodsDiscountHashMap.put("limitationInventory", purchaseLimitCount);

                    if (setDiscountMode == 0) {//如果是设置折扣
                        goodsDiscountHashMap.put("discountType", "20");
                        goodsDiscountHashMap.put("discount", NavUtils.changeY2F(etInputText));
                    } else {//如果是设置折后价格
                        goodsDiscountHashMap.put("discountType", "10");
                        goodsDiscountHashMap.put("discountAmount", NavUtils.changeY2F(etInputText));
                    }

                    // The stock adapter and the discount adapter hold the same list, so index i
                    // pairs a specification's stock with the discount typed in row i of the
                    // discount list.
                    if (isMultipleSpecificationsCommodity) {//多规格商品提交规格折扣数据
                        ArrayList<GoodsPackageDiscountBean> discountBeanArrayList = new ArrayList<>();
                        List<CommodityItemJavaBean.PackagesBean> data = mAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            // The discount is read from the row's input view, found by position
                            // and R.id.et_inputDiscount in mRlvSpecificationDiscount.
                            RadiusEditText etInputDiscount = (RadiusEditText) mSpecificationDiscountListAdapter.getViewByPosition(mRlvSpecificationDiscount, i, R.id.et_inputDiscount);
                            String inputDiscount = etInputDiscount.getText().toString();
                            // Blank rows are skipped, so only specifications with a typed discount
                            // are submitted; if every row is blank the check below stops the
                            // submit with a warning.
                            if (ObjectUtils.isNotEmpty(inputDiscount)) {

                                CommodityItemJavaBean.PackagesBean packagesBean = data.get(i);
                                GoodsPackageDiscountBean discountBean = new GoodsPackageDiscountBean();
                                discountBean.setPackageId(packagesBean.getPackageId());
                                // For a row whose stock was never edited this is whatever
                                // inventoryQuantity the parsed packagesStr held.
                                discountBean.setActiveInventory(packagesBean.getInventoryQuantity());
                                if (setDiscountMode == 0) {//如果是设置折扣
                                    discountBean.setDiscount(NavUtils.changeY2F(inputDiscount));
                                } else {//如果是设置折后价格
                                    discountBean.setDiscountAmount(NavUtils.changeY2F(inputDiscount));
                                }
                                discountBeanArrayList.add(discountBean);
                            }
                        }
                        if (ObjectUtils.isEmpty(discountBeanArrayList)) {
                            showWarnCookieBar("请至少给一种规格设置折扣!");
                            return;
                        }


                        mGoodsPackageDiscount = gson.toJson(discountBeanArrayList);
                        mGoodsPackageDiscount = gson.toJson(discountBeanArrayList);

                    } else {//单规格商品需要校验输入框
                        // Only the single-specification path validates the shared field and adds
                        // activeInventory to the map; with several specifications the stock
                        // travels in each package entry.
                        if (ObjectUtils.isEmpty(etInputText)) {
                            showWarnCookieBar("请输入折扣或折后金额!");
                            return;
                        }
                        goodsDiscountHashMap.put("activeInventory", stockLimitCount);
                    }


                    // Serialized after the branch above so that an added activeInventory key is
                    // included.
                    mGoodsDiscount = gson.toJson(goodsDiscountHashMap);
                    KLog.json("最后提交的信息为: " + mGoodsDiscount + " \n" + mGoodsPackageDiscount);

                    // mGoodsPackageDiscount is still "" here unless the multi-specification branch
                    // filled it.
                    submitSingleData(mGoodsDiscount, mGoodsPackageDiscount);//addSingleCommodityDiscountData[单个设置折扣]

                }

                break;

        }

    }

    /**
     * 修改批量设置的折扣
     *
     * @param goodsDiscountJson       折扣商品数据
     * @param goodsInfoDiscountBeanss 折扣商品信息json
     */
    private void updateMultipleCommodityDiscountData(String goodsDiscountJson, String goodsInfoDiscountBeanss) {
        // Sends the rule together with the goods-info JSON from the intent. On success it posts
        // DiscountRelatedEvent with flag "1" (the other two submit methods post "0") plus a list
        // refresh, and unlike them it leaves the stored CommodityItemJavaBean rows in place; on
        // failure the error is shown and the screen stays open.
        LauEntityRequest request = ApiClient.updateMultipleCommodityDiscountRequest(goodsDiscountJson, goodsInfoDiscountBeanss);
        CallServer.getInstance().request(1004, mContext, request, (what, response) -> {
            if (response.isSucceed()) {
                showSuccessCookieBar("批量修改成功!");
                //1.刷新添加折扣商品页面
                DiscountRelatedEvent discountRelatedEvent = new DiscountRelatedEvent();
                discountRelatedEvent.setFlag("1");
                discountRelatedEvent.setMessage("关闭添加折扣商品页面,刷新折扣活动页面");
                discountRelatedEvent.post();
                //2.刷新折扣列表页面
                RefreshMarketingActivitiesListEvent refreshMarketingActivitiesListEvent = new RefreshMarketingActivitiesListEvent(0);
                refreshMarketingActivitiesListEvent.post();
                // The delayed finish keeps the success bar on screen for 2000 ms before the
                // activity closes.
                ViewUtils.runOnUiThreadDelayed(() -> {
                    finish();
                }, 2000);


            } else {
                showErrorCookieBar(response.error());
            }
        }, false, true, "正在批量修改折扣,请稍等...");
    }

    /**
     * 单独设置折扣
     *
     * @param goodsDiscountJson        //折扣商品数据
     * @param goodsPackageDiscountJson //规格折扣数据
     */
    private void submitSingleData(String goodsDiscountJson, String goodsPackageDiscountJson) {

        // On success posts a list refresh, deletes every stored CommodityItemJavaBean row through
        // LitePal.deleteAll with no condition, so not only this store's rows, then posts
        // DiscountRelatedEvent with flag "0" and finishes after 2000 ms; on failure all entered
        // values are kept for another try.
        LauEntityRequest request = ApiClient.singleSetDiscountRequest(goodsDiscountJson, goodsPackageDiscountJson);
        CallServer.getInstance().request(1001, mContext, request, (what, response) -> {

            if (response.isSucceed()) {
                showSuccessCookieBar("设置折扣成功!");
                //刷新折扣列表页面
                RefreshMarketingActivitiesListEvent refreshMarketingActivitiesListEvent = new RefreshMarketingActivitiesListEvent(0);
                refreshMarketingActivitiesListEvent.post();
                //解绑所有新增商品数据
                LitePal.deleteAll(CommodityItemJavaBean.class);

                //1.刷新添加折扣商品页面
                DiscountRelatedEvent discountRelatedEvent = new DiscountRelatedEvent();
                discountRelatedEvent.setFlag("0");
                discountRelatedEvent.setMessage("关闭添加折扣商品页面,刷新折扣活动页面");
                discountRelatedEvent.post();
                ViewUtils.runOnUiThreadDelayed(() -> {
                    finish();
                }, 2000);
            } else {
                showErrorCookieBar(response.error());
            }

        }, false, true, "正在设置折扣,请稍等...");


    }

    /**
     * 批量设置商品折扣
     *
     * @param goodsDiscountJson        //折扣商品数据
     * @param goodsInfoDiscountBeanss  //折扣商品信息json
     */
    private void addMultipleCommodityDiscountData(String goodsDiscountJson, String goodsInfoDiscountBeanss) {

        // Same success steps as submitSingleData in a different order: the event with flag "0"
        // first, then the list refresh, then removal of all stored rows.
        LauEntityRequest request = ApiClient.multipleSetDiscountRequest(goodsDiscountJson, goodsInfoDiscountBeanss);
        CallServer.getInstance().request(1000, mContext, request, (what, response) -> {

            if (response.isSucceed()) {
                showSuccessCookieBar("批量设置成功!");
                //1.刷新添加折扣商品页面
                DiscountRelatedEvent discountRelatedEvent = new DiscountRelatedEvent();
                discountRelatedEvent.setFlag("0");
                discountRelatedEvent.setMessage("关闭添加折扣商品页面,刷新折扣活动页面");
                discountRelatedEvent.post();
                //2.刷新折扣列表页面
                RefreshMarketingActivitiesListEvent refreshMarketingActivitiesListEvent = new RefreshMarketingActivitiesListEvent(0);
                refreshMarketingActivitiesListEvent.post();
                //3.解绑所有新增商品数据
                LitePal.deleteAll(CommodityItemJavaBean.class);
                ViewUtils.runOnUiThreadDelayed(() -> {
                    finish();
                }, 2000);


            } else {
                showErrorCookieBar(response.error());
            }
        }, false, true, "正在批量设置折扣,请稍等...");

    }


    /**
     * 库存设置对话框--->单个商品的库存(不限量(默认) , 自定义)
     */
    private void showInventorySettingDialog() {
        // Writes a single commodity's stock into stockLimitCount, "-1" for unlimited or the typed
        // text for custom. The dialog always opens with unlimited checked, whatever was chosen
        // last time.
        MaterialDialog.Builder showChooseCashierSettingsDialog = new MaterialDialog.Builder(this)
                .title("请选择活动库存!")
                .customView(R.layout.dialog_set_discount_activity_stock, true)
                .positiveText("确定")
                .negativeText("取消");


        MaterialDialog alertDialog = showChooseCashierSettingsDialog.build();
        View v = alertDialog.getCustomView();

        RadioGroup radioGroup = v.findViewById(R.id.radiogroup);
        RadioButton rdbUnlimited = v.findViewById(R.id.rdb_unlimited);
        RadioButton rdbCustomize = v.findViewById(R.id.rdb_customize);
        RadiusEditText etInput = v.findViewById(R.id.et_input);


        // Checked before the listener is set, so stockLimitType stays -1 until a button is
        // actually tapped.
        rdbUnlimited.setChecked(true);//默认选中不限量

        //阻止点击确定和取消的时候关闭dialog
        showChooseCashierSettingsDialog.autoDismiss(false);

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.rdb_unlimited://不限量
                    stockLimitType = 0;
                    etInput.setText("");
                    break;

                case R.id.rdb_customize://自定义
                    stockLimitType = 1;
                    break;
            }
        });

        //点击确定按钮
        showChooseCashierSettingsDialog.onPositive((dialog, which) -> {

            String etInputStockNum = etInput.getText().toString();
            // Validation reads the radio states directly; stockLimitType only drives the label
            // text.
            if (rdbCustomize.isChecked()) {//自定义
                if (ObjectUtils.isEmpty(etInputStockNum)) {
                    showWarnCookieBar("请输入自定义数量!");
                } else {
                    stockLimitCount = etInputStockNum;
                    dialog.dismiss();
                }
            } else if (rdbUnlimited.isChecked()) {//不限量
                if (ObjectUtils.isNotEmpty(etInputStockNum)) {
                    ToastyUtils.showWarnShortToast("请选择正确的活动库存!");
                } else {
                    stockLimitCount = "-1";
                    dialog.dismiss();
                }
            } else {
                ToastyUtils.showWarnShortToast("请设置活动库存!");
            }

            //点击按钮后根据选中状态更新视图显示
            updateInventoryLimitView();

        });
        //点击取消按钮
        showChooseCashierSettingsDialog.onNegative((dialog, which) -> dialog.dismiss());

        //显示对话框
        alertDialog.show();
    }

    /**
     * 点击按钮后根据选中状态更新视图显示
     */
    private void updateInventoryLimitView() {

        // Example: opening the dialog and confirming with unlimited still checked sets
        // stockLimitCount to "-1" while stockLimitType is -1, so neither branch runs and the label
        // keeps its previous text; tapping custom and confirming "20" shows "20份".
        if (stockLimitType == 0) {
            mStvInventory.setRightString("无限库存");
        } else if (stockLimitType == 1) {
            mStvInventory.setRightString(stockLimitCount + "份");
        }
        stockLimitType = -1;

    }

    /**
     * 商品限购数量
     */
    private void showPurchaseLimitDialog() {
        // Writes purchaseLimitCount, "-1" for no limit. No button starts checked, so confirming
        // without a choice reaches the last branch, which returns before the label update.
        MaterialDialog.Builder showChooseCashierSettingsDialog = new MaterialDialog.Builder(this)
                .title("请选择每单限购")
                .customView(R.layout.dialog_set_purchase_limit, true)
                .positiveText("确定")
                .negativeText("取消");


        MaterialDialog alertDialog = showChooseCashierSettingsDialog.build();
        View v = alertDialog.getCustomView();

        RadioGroup radioGroup;
        RadioButton rdbUnlimited;
        RadioButton rdbCustomize;
        RadiusEditText etInput;
        radioGroup = v.findViewById(R.id.radiogroup);
        rdbUnlimited = v.findViewById(R.id.rdb_unlimited);
        rdbCustomize = v.findViewById(R.id.rdb_customize);
        etInput = v.findViewById(R.id.et_input);


        //阻止点击确定和取消的时候关闭dialog
        showChooseCashierSettingsDialog.autoDismiss(false);

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.rdb_unlimited:
                    purchaseLimitType = 0;
                    break;

                case R.id.rdb_customize:

                    purchaseLimitType = 1;
                    break;
            }
        });

        //点击确定按钮
        showChooseCashierSettingsDialog.onPositive((dialog, which) -> {

            String etInputStockNum = etInput.getText().toString();
            if (rdbCustomize.isChecked()) {
                if (ObjectUtils.isEmpty(etInputStockNum)) {
                    showWarnCookieBar("请输入自定义数量!");
                } else {
                    purchaseLimitCount = etInputStockNum;
                    dialog.dismiss();
                }
            } else if (rdbUnlimited.isChecked()) {//不限量

                // Unlimited needs an empty count field; unlike the stock dialog, choosing
                // unlimited here does not clear the field, so text typed earlier makes confirm
                // warn.
                if (ObjectUtils.isEmpty(etInputStockNum)) {

                    purchaseLimitCount = "-1";
                    dialog.dismiss();


                } else {
                    ToastyUtils.showWarnShortToast("请选择正确的限购数量!");

                }


            } else {
                ToastyUtils.showWarnShortToast("请设置每单限购数量!");
                // Returning here skips updatePurchaseLimitView, so the label and purchaseLimitType
                // stay as they were.
                return;
            }

            //点击按钮后根据选中状态更新视图显示
            updatePurchaseLimitView();

        });
        //点击取消按钮
        showChooseCashierSettingsDialog.onNegative((dialog, which) -> dialog.dismiss());

        //显示对话框
        alertDialog.show();
    }

    /**
     * 点击按钮后根据选中状态更新视图显示
     */
    private void updatePurchaseLimitView() {

        // Example: tapping custom sets the type to 1, confirming with "5" stores "5" and shows
        // "5份", then the type goes back to 0.
        if (purchaseLimitType == 0) {
            mStvPurchaseLimit.setRightString("不限量");
        } else if (purchaseLimitType == 1) {
            mStvPurchaseLimit.setRightString(purchaseLimitCount + "份");
        }
        purchaseLimitType = 0;


    }

    /**
     * 选择折扣模式
     */
    private void showChoiceModeDialog() {
        // Preselects the current mode; the chosen index becomes setDiscountMode directly, so
        // R.array.setDiscountMode must list discount at 0 and price at 1. Returning true keeps the
        // selection.
        new MaterialDialog.Builder(mContext)
                .title("折扣设置方式")
                .positiveText("确认")
                .items(R.array.setDiscountMode)
                .itemsCallbackSingleChoice(setDiscountMode, (dialog, view, which, text) -> {
                    KLog.json("选中的选项为:  " + which);
                    setDiscountMode = which;
                    updateView();
                    return true; // allow selection
                })
                .negativeText("取消")
                .show();
    }

    /**
     * 根据设置的折扣模式更新视图显示
     */
    private void updateView() {
        // Applies the mode to the shared field's labels and input filter, re-adds the text watcher
        // and updates the specification rows' discount types; mode 0 uses a filter built with 9.99
        // and the 折 unit, mode 1 uses 10000.0 and 元.
        InputFilter[] filters;
        if (setDiscountMode == 0) {//折扣
            mTvDiscountType.setText("折扣");
            mStvMode.setRightString("按折扣");
            mTvUnit.setText("折");


            filters = new InputFilter[]{new CashierInputFilter(9.99)};
        } else {//折后价格
            mTvDiscountType.setText("折后价格");
            mStvMode.setRightString("按价格");
            mTvUnit.setText("元");

            filters = new InputFilter[]{new CashierInputFilter(10000.0)};
            mEtDiscount.setFilters(filters);
        }


        // The new filter replaces the old one and applies to later edits only; text already in the
        // field is not filtered again.
        mEtDiscount.setFilters(filters);

        addDiscountEditTextChangedListener();
        setMultipleSpecificationsDiscountTypeImportLimit();
    }

    /**
     * 根据折扣模式更新多规格商品各个规格的折扣类型
     */
    private void setMultipleSpecificationsDiscountTypeImportLimit() {
        // The adapter exists only after initSpecificationDiscountRecyclerView, which runs just for
        // a multi-specification commodity; each row gets type 20 for mode 0 or 10 for mode 1, and
        // notifyDataSetChanged rebinds all rows with it.
        if (ObjectUtils.isNotEmpty(mSpecificationDiscountListAdapter)
                && isMultipleSpecificationsCommodity) {

            List<CommodityItemJavaBean.PackagesBean> data = mSpecificationDiscountListAdapter.getData();

            for (int i = 0; i < data.size(); i++) {
                CommodityItemJavaBean.PackagesBean packagesBean = data.get(i);
                if (setDiscountMode == 0) {//折扣
                    packagesBean.setDiscountType(20);
                } else {//折后价格
                    packagesBean.setDiscountType(10);
                }

            }
            mSpecificationDiscountListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择折扣日期
     */
    private void showChoiceDataDialog() {

        // Built once with the bounds from initDate and then reused, so it keeps its own selection
        // between openings; the finish callback stores the full date strings for the request and
        // shows the part after the year.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished((startTime, endTime) -> {

                choiceStartTime = startTime;
                choiceEndTime = endTime;
                mStvChoiceDate
                        .setLeftString(startTime.substring(5))//左边日期
                        .setRightString(endTime.substring(5, choiceStartTime.length()));


            });
            mDoubleTimeSelectDialog.setOnDismissListener(dialog -> {

            });
        }
        // Avoids calling show on a dialog that is already visible.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }
}
