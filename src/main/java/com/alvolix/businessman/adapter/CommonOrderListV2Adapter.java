/*
 * Binds each row of the merchant order list. For every OrderListBean.ListBean it picks delivery or
 * self-pickup handling from getOrderIsNative, works out the status text, button flags and time
 * strings, and then fills the row's views and a collapsible amount-details section. convert first
 * runs the state methods, which write the shared adapter fields (status strings, show flags,
 * confirm label). Only then does it call setCommonView and setUpAmountRelatedView, which read
 * those fields, so changing that order would show values left by the previously bound row. Each
 * bind gives the nested goods and detail RecyclerViews fresh child adapters. Button taps are
 * registered as item child clicks for the host to handle, while the expand toggle and the
 * order-number copy are handled here.
 */
package com.alvolix.businessman.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.MembershipCardUseRecord;
import com.alvolix.businessman.entity.MembershipCardUseRecordLog;
import com.alvolix.businessman.entity.OrderDetailsInfoBean;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.entity.PlatformOtherChargesDetailsBean;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.utils.until.TimeUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance binds every visible row, so the non-final fields below are scratch state that each
 * convert call overwrites. They are not per-row storage; the only per-row state that outlives a
 * bind is isShowInfo on the item itself.
 */
public class CommonOrderListV2Adapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {
    /**
     * Kept for building the nested layout managers and child adapters on each bind.
     */
    private final Context context;
    /**
     * Holds the state code of the last delivery order bound by setUpOrderStateRelated; self-pickup
     * binding uses a local instead and leaves this untouched.
     */
    private int mOrderState;


    /**
     * These strings and flags are written by the time and state methods and read later in the same
     * convert call by setCommonView, setUpRunnerInfoView, setUpCustomerInfoView and
     * judgeIsShowUnusualReasonTextView. A state code that no switch case matches, or a branch that
     * skips a field, leaves that field as the previous row set it.
     */
    String orderBespeakTimeStr = "";
    String orderDeliveryTimeType = "";
    String orderStatusStr = "";
    /**
     * True for self-pickup rows. It hides the customer address line in setUpCustomerInfoView and
     * drops the delivery-fee detail row in setUpAmountRelatedView.
     */
    boolean isTakeBySelf = false;
    boolean isShowCancelButton = false;
    boolean isShowConfirmButton = false;
    String orderRoamStatusStr = "";
    boolean isShowUnusualReason = false;
    /**
     * Label for sbt_confirmButton. It is only assigned in branches that show the button, so a
     * hidden button may keep an older label.
     */
    private String confirmButtonText = "";
    private String deliveryPeopleInfoStr = "";
    private String waitAcceptOrderTimeStr = "";
    boolean isShowDeliveryPeopleInfo = false;
    /**
     * View references looked up again on every bind because the holder's views are recycled
     * between rows. They are valid only for the row currently being bound.
     */
    private SuperTextView mStvOrderDeliveryTimeInfo;
    private SuperTextView mStvOrderAmountAbout;
    private SuperTextView mStvSatisfyToReduceAmount;
    private ImageView mIvOrderDeliveryLabel;
    private int mStoreAutoDispatch = 1;

    /**
     * Every row inflates R.layout.item_orderlist through the base adapter.
     */
    public CommonOrderListV2Adapter(Context context) {
        super(R.layout.item_orderlist);
        this.context = context;
    }

    /**
     * getOrderIsNative equal to 1 marks a self-pickup order and any other value a delivery order.
     * Each branch sets isTakeBySelf, the label icon, the time strings and the state fields before
     * the shared view setup reads them.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {
        mIvOrderDeliveryLabel = helper.getView(R.id.iv_orderType);
        // Label, time and state are set in this order only by convention; each writes separate
        // fields, and all of them must run before setCommonView.
        if (item.getOrderIsNative() != 1) {
            //配送
            isTakeBySelf = false;
            setUpOrderDeliveryLabel(item);
            setOrderDeliveryTime(item);
            setUpOrderStateRelated(item);
        } else {
            //自取
            isTakeBySelf = true;
            // Self-pickup rows always use the pickup icon, whatever their transport type.
            setUpOrderDeliveryLabel(R.mipmap.ic_bring, mIvOrderDeliveryLabel);
            setOrderSelfFetchingTime(item);
            setUpSelfFetchingOrderStateRelated(item);
        }
        // Must run after the state methods above because it reads orderStatusStr,
        // orderDeliveryTimeType, orderBespeakTimeStr and the show flags they just wrote.
        setCommonView(helper, item);
        // Runs last so the detail rows can use isTakeBySelf, which was set at the top of convert.
        setUpAmountRelatedView(helper, item);
    }

    /**
     * 金额相关view
     *
     * @param helper
     * @param item
     */
    private void setUpAmountRelatedView(BaseViewHolder helper, OrderListBean.ListBean item) {
        //应付货款的商品列表
        List<OrderListBean.ListBean.GoodsOrderItmesBean> goodsOrderItmes = item.getGoodsOrderItmes();
        //其他应付费用列表
        ArrayList<OrderDetailsInfoBean> orderDetailsInfoBeanList = new ArrayList<>();
        // Total item count is the sum of getItemNumber over all goods lines; for example, lines of
        // 2 and 3 give "商品(5)". The list must be non-null here because size() is called before the
        // emptiness check below.
        int allCommodityNumber = 0;
        for (int i = 0; i < goodsOrderItmes.size(); i++) {
            //获取订单的总件数
            allCommodityNumber += goodsOrderItmes.get(i).getItemNumber();
        }
        SuperTextView mStvOrderAmountAbout = helper.getView(R.id.stv_orderAmountAbout);
        // Looks up the same view as the field assigned in setCommonView; this local is the one
        // used in the rest of this method.
        mStvOrderAmountAbout.setLeftString("商品(" + allCommodityNumber + ") 实付金额:");
        //实付金额的属性键值
        String mPaidInAmountKey = "¥";
        //用户支付的实际金额
        String orderPayAmount = String.valueOf(item.getOrderPayAmount());
        String totalAmount = "";
        // With a card-use log, the shown total is the pay amount minus the card amount, both
        // parsed as integers. For example, 1500 and 500 give 1000, which is then passed through
        // changeF2Y and formattingAmount. A non-integer string in either value makes
        // Integer.parseInt throw NumberFormatException out of the bind.
        MembershipCardUseRecordLog membershipCardUseRecordLog = item.getMembershipCardUseRecordLog();
        if (ObjectUtils.isNotEmpty(membershipCardUseRecordLog)) {
            //每单实际扣除的办卡金额
            String membershipCardAmount = membershipCardUseRecordLog.getMembershipCardAmount();
            int tempTotalAmount = 0;
            // A pay amount of exactly "0" skips the subtraction and formats the raw pay amount.
            // That also avoids a card deduction pushing a zero order below zero.
            if (!"0".equals(orderPayAmount)) {
                tempTotalAmount = Integer.parseInt(orderPayAmount) - Integer.parseInt(membershipCardAmount);
                //防止计算后出现负数
                if (tempTotalAmount >= 0) {
                    totalAmount = NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(tempTotalAmount)));
                } else {
                    totalAmount = "0.00";
                }
                LogUtils.json("计算后的金额为: " + totalAmount);
            } else {
                totalAmount = NavUtils.formattingAmount(NavUtils.changeF2Y(item.getOrderPayAmount()));
            }
        } else {
            // With no card-use log, the shown total is just the pay amount, formatted.
            totalAmount = NavUtils.formattingAmount(NavUtils.changeF2Y(item.getOrderPayAmount()));
        }

        //实付合计
        mStvOrderAmountAbout.setCenterString(mPaidInAmountKey + totalAmount).setCenterTextIsBold(true);
        //是否显示金额明细的控制文字
        TextView tvExpandCollapse = helper.getView(R.id.tv_expandCollapse);
        //箭头
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        LinearLayout mLlExpandCollapse = helper.getView(R.id.ly_expandCollapse);
        //是否显示订单的详情
        LinearLayout mLlOrderDetails = helper.getView(R.id.ly_orderDetails);
        //商品列表
        RecyclerView mRlvCommodityList = helper.getView(R.id.rlv_commodityList);
        //订单详情部分信息
        RecyclerView mRlvOtherFeeList = helper.getView(R.id.rlv_otherFeeList);
        //有商品时显示商品列表，否则隐藏
        if (ObjectUtils.isNotEmpty(goodsOrderItmes)) {
            mRlvCommodityList.setVisibility(View.VISIBLE);
            initCommodityListRlv(goodsOrderItmes, mRlvCommodityList);
        } else {
            mRlvCommodityList.setVisibility(View.GONE);
        }

        //优惠详情部分

        //满减、折扣活动
        String orderActiveAmount = String.valueOf(item.getOrderActiveAmount());

        //打包费
        orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("打包费", "¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getPackageFee())))));
        //配送费
        if (!isTakeBySelf) {
            // Self-pickup rows skip the delivery fee entirely, rather than showing zero.
            orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("配送费", "¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getOrderFreightAmount())))));
        }
        //处理其他手续费 先去json的数组串形式的字符串
        List<PlatformOtherChargesDetailsBean> platformOtherChargesDetailsBeans = processingOtherChargeItemData(item);
        if (ObjectUtils.isNotEmpty(platformOtherChargesDetailsBeans)) {
            for (int i = 0; i < platformOtherChargesDetailsBeans.size(); i++) {
                PlatformOtherChargesDetailsBean platformOtherChargesDetailsBean = platformOtherChargesDetailsBeans.get(i);
                String chargesAmount = platformOtherChargesDetailsBean.getChargesAmount();
                String chargesName = platformOtherChargesDetailsBean.getChargesName();
                //处理每一项其他手续费
                orderDetailsInfoBeanList.add(new OrderDetailsInfoBean(chargesName, "¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(chargesAmount))));
            }
        }
        //小计
        orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("小计", "¥" + totalAmount));
        //平台服务费
        orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("平台服务费", "¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(item.getAgent_separate_amount()))));
        //营业额
        orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("营业额", "¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(item.getOrderEstimateAmount()))));
        // The discount row appears only when the value is non-empty and not the string "0". Its
        // amount is prefixed with a minus sign because it reduces the total.
        if (ObjectUtils.isNotEmpty(orderActiveAmount) && !"0".equals(orderActiveAmount)) {
            orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("满减优惠", "- ¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(orderActiveAmount))));
        }
        //会员卡使用金额
        MembershipCardUseRecord membershipCardUseRecord = item.getMembershipCardUseRecord();
        if (ObjectUtils.isNotEmpty(membershipCardUseRecord)) {
            String cardType = membershipCardUseRecord.getMembershipCardType();
            String realityUseAmount = membershipCardUseRecord.getMembershipCardRealityUseAmount();
            // A recorded card use of exactly "0" adds no row. Any other value adds a
            // negative-amount row.
            if (!"0".equals(realityUseAmount)) {
                String cardTypeName = "";
                // Only card type "10" gets a label; any other type adds a row with an empty label
                // but still shows the amount.
                if ("10".equals(cardType)) {
                    cardTypeName = "宅神卡";
                }
                orderDetailsInfoBeanList.add(new OrderDetailsInfoBean(cardTypeName, "- ¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(realityUseAmount))));

            }
        }
        //优惠券使用类型
        if (item.getCouponPromotionType() == 1 && ObjectUtils.isNotEmpty(item.getCommodityName())) {
            orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("优惠券", item.getCommodityName()));
        }
        if (item.getCouponPromotionType() == 2 || item.getCouponPromotionType() == 3) {
            orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("优惠券", "- ¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(item.getCouponDeductionAmount()))));
        }
        String storeCouponActiveType = item.getStoreCouponActiveType();
        // Only store coupon type "10" adds a voucher row. The isNotEmpty test also keeps a null
        // value from reaching the equals call.
        if (ObjectUtils.isNotEmpty(storeCouponActiveType) && "10".equals(storeCouponActiveType)) {
            orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("代金券", "- ¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(item.getStoreCouponAmount()))));
        }


        //用户实付
        orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("顾客支付", "¥" + totalAmount));
        //订单编号
        orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("订单编号", item.getOrderNumber()));

        //商户号
        if (ObjectUtils.isNotEmpty(item.getMerchant_number())) {
            orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("商户号", item.getMerchant_number()));
        }

        //下单时间
        orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("下单时间", TimeUtils.millis2String(item.getOrderGct())));
        // A blank remark still adds a row, showing "无", so the remark row is always last.
        if (ObjectUtils.isNotEmpty(item.getOrderMark())) {
            orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("订单备注", item.getOrderMark()));
        } else {
            orderDetailsInfoBeanList.add(new OrderDetailsInfoBean("订单备注", "无"));
        }
        // The order number is passed separately so that a tap on any detail row copies it.
        setupOrderDetailsInfoView(item.getOrderNumber(), orderDetailsInfoBeanList, mRlvOtherFeeList);
        // The expanded flag is stored on the item, not in the view, so it survives scrolling. Each
        // tap flips it and updates the detail panel, arrow and label right away.
        mLlExpandCollapse.setOnClickListener(v -> {
            item.setShowInfo(!item.isShowInfo());
            if (item.isShowInfo()) {
                mLlOrderDetails.setVisibility(View.VISIBLE);
                LauImageLoader.loadImage(ivArrow, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black);
                tvExpandCollapse.setText("收起");
            } else {
                mLlOrderDetails.setVisibility(View.GONE);
                LauImageLoader.loadImage(ivArrow, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black);
                tvExpandCollapse.setText("展开");
            }
        });

        // Applies the stored flag on every bind, because a recycled view may still show the panel
        // state of another row.
        if (item.isShowInfo()) {
            mLlOrderDetails.setVisibility(View.VISIBLE);
            LauImageLoader.loadImage(ivArrow, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black);
            tvExpandCollapse.setText("收起");
        } else {
            mLlOrderDetails.setVisibility(View.GONE);
            LauImageLoader.loadImage(ivArrow, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black);
            tvExpandCollapse.setText("展开");
        }
    }

    //显示订单详情那部分
    private void setupOrderDetailsInfoView(String orderNumber, ArrayList<OrderDetailsInfoBean> orderDetailsInfoBeanList, RecyclerView mRlvOtherFeeList) {
        // A new layout manager and adapter are created on each bind, replacing whatever the
        // recycled view held. Nested scrolling is turned off so the inner list moves with the
        // outer list.
        mRlvOtherFeeList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRlvOtherFeeList.setNestedScrollingEnabled(false);
        OrderDetailsInfoListAdapter orderDetailsInfoListAdapter = new OrderDetailsInfoListAdapter(context);
        mRlvOtherFeeList.setAdapter(orderDetailsInfoListAdapter);
        orderDetailsInfoListAdapter.addData(orderDetailsInfoBeanList);

        // Whichever row is tapped, the text copied is always this order's number. The copy runs
        // directly in the item child click callback.
        orderDetailsInfoListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // mContext is the base adapter's own context, not the context field set in the
            // constructor.
            final ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", orderNumber);
            cm.setPrimaryClip(mClipData);
            ToastyUtils.showSuccessShortToast("订单号复制成功!");
        });
    }

    /**
     * 处理其他额外费用项的数据
     *
     * @param mItem
     */
    private List<PlatformOtherChargesDetailsBean> processingOtherChargeItemData(OrderListBean.ListBean mItem) {
        // Parses the extra-charge JSON array into beans. Any exception is logged and swallowed, so
        // the caller only needs to handle a null result.
        String platformOtherChargesDetailsStr = mItem.getPlatformOtherChargesDetails();
        if (ObjectUtils.isNotEmpty(platformOtherChargesDetailsStr)) {
            try {
                List<PlatformOtherChargesDetailsBean> platformOtherChargesDetailsBeans = GsonUtils.fromJson(platformOtherChargesDetailsStr, new TypeToken<ArrayList<PlatformOtherChargesDetailsBean>>() {
                }.getType());
                // An empty parsed list is turned into null, so callers never have to tell empty
                // and missing apart.
                if (ObjectUtils.isNotEmpty(platformOtherChargesDetailsBeans)) {
                    return platformOtherChargesDetailsBeans;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("json解析失败!");
            }
        }
        return null;
    }

    /**
     * An empty JSON string, an empty parse result or a parse failure hides the list.
     */
    private void handleOtherFeeData(OrderListBean.ListBean mItem, RecyclerView mRlvOtherFeeList) {
        // Uses the same parsing as processingOtherChargeItemData but drives the visibility of the
        // given RecyclerView directly instead of returning the list.
        String platformOtherChargesDetailsStr = mItem.getPlatformOtherChargesDetails();
        if (ObjectUtils.isNotEmpty(platformOtherChargesDetailsStr)) {
            try {
                List<PlatformOtherChargesDetailsBean> platformOtherChargesDetailsBeans = GsonUtils.fromJson(platformOtherChargesDetailsStr, new TypeToken<ArrayList<PlatformOtherChargesDetailsBean>>() {
                }.getType());
                if (ObjectUtils.isNotEmpty(platformOtherChargesDetailsBeans)) {
                    mRlvOtherFeeList.setVisibility(View.VISIBLE);
                    initOtherFeeListRlv(platformOtherChargesDetailsBeans, mRlvOtherFeeList);
                } else {
                    mRlvOtherFeeList.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mRlvOtherFeeList.setVisibility(View.GONE);
                LogUtils.e("json解析失败!");
            }
        } else {
            mRlvOtherFeeList.setVisibility(View.GONE);
        }
    }

    //显示其他手续费
    private void initOtherFeeListRlv(List<PlatformOtherChargesDetailsBean> platformOtherChargesDetailsBeans, RecyclerView mRlvOtherFeeList) {
        // Uses the same nested-list setup as the other lists: a fresh adapter on each call and
        // nested scrolling off.
        mRlvOtherFeeList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRlvOtherFeeList.setNestedScrollingEnabled(false);
        OrderListOtherFeeListAdapter orderListOtherFeeListAdapter = new OrderListOtherFeeListAdapter(context);
        mRlvOtherFeeList.setAdapter(orderListOtherFeeListAdapter);
        orderListOtherFeeListAdapter.addData(platformOtherChargesDetailsBeans);
    }

    //显示商品列表
    private void initCommodityListRlv(List<OrderListBean.ListBean.GoodsOrderItmesBean> goodsOrderItmes, RecyclerView mRlvCommodityList) {
        // Same nested-list setup as above, so this list also scrolls with the outer list and is
        // rebuilt on each bind.
        mRlvCommodityList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRlvCommodityList.setNestedScrollingEnabled(false);
        OrderListCommodityListAdapter orderListCommodityListAdapter = new OrderListCommodityListAdapter(context);
        mRlvCommodityList.setAdapter(orderListCommodityListAdapter);
        orderListCommodityListAdapter.addData(goodsOrderItmes);
    }

    /**
     * Sets orderDeliveryTimeType and orderBespeakTimeStr for self-pickup rows; setCommonView reads
     * both afterwards. getOrderBespeak equal to 1 means a reserved pickup.
     */
    private void setOrderSelfFetchingTime(OrderListBean.ListBean mItem) {
        String orderUserExpectDate = mItem.getOrderUserExpectDate();
        if (mItem.getOrderBespeak() == 1) {
            orderDeliveryTimeType = "预约自取";
            if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                // substring(5) drops the first five characters of the expected-date string, and a
                // string shorter than five throws StringIndexOutOfBoundsException.
                orderBespeakTimeStr = " | " + orderUserExpectDate.substring(5) + "内自取";
            } else {
                // With no date string, the reservation time falls back to the
                // getOrderUserExpectTime timestamp, formatted as "MM-dd HH:mm".
                orderBespeakTimeStr = " | " + DateUtil.timestampSss2DateString(mItem.getOrderUserExpectTime(), "MM-dd HH:mm") + "前自取";
            }
        } else {
            orderDeliveryTimeType = "立即取餐";
            // With no expected date, an immediate pickup shows no time string.
            if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                orderBespeakTimeStr = " | " + orderUserExpectDate.substring(5) + "分前取餐";
            } else {
                orderBespeakTimeStr = "";
            }
        }
    }

    /**
     * Reads the shared fields that the state methods set earlier in this convert call. It also
     * writes the mStvOrderDeliveryTimeInfo and mStvOrderAmountAbout fields for this row.
     */
    private void setCommonView(BaseViewHolder helper, OrderListBean.ListBean item) {
        //订单编号
        TextView tvOrderSerialNumber = helper.getView(R.id.tv_orderSerialNumber);
        //配送时间类型和时间信息
        mStvOrderDeliveryTimeInfo = helper.getView(R.id.stv_orderDeliveryTimeInfo);
        //顾客信息
        SuperTextView mStvCustomerInfo = helper.getView(R.id.stv_customerInfo);
        //联系顾客
        SuperButton mSbtContactCustomer = helper.getView(R.id.sbt_contactCustomer);
        //配送人员信息那部分view
        LinearLayout mLlRunnerInfo = helper.getView(R.id.ly_runnerInfo);
        //配送人员信息
        SuperTextView mStvRunnerInfo = helper.getView(R.id.stv_runnerInfo);
        //联系骑手
        SuperButton mSbtContactRunner = helper.getView(R.id.sbt_contactRunner);
        //商品金额相关
        mStvOrderAmountAbout = helper.getView(R.id.stv_orderAmountAbout);
        //打印机
        ImageView mIvPrinter = helper.getView(R.id.iv_printer);
        //取消订单
        SuperButton mSbt_cancel = helper.getView(R.id.sbt_cancel);
        //确认按钮
        SuperButton mSbtconfirmButton = helper.getView(R.id.sbt_confirmButton);
        //订单编号
        String serialNumber = item.getSerialNumber();
        // A missing serial number is shown as "#0" rather than as an empty label.
        tvOrderSerialNumber.setText(ObjectUtils.isEmpty(serialNumber) ? "#0" : "#" + serialNumber);
        mStvOrderDeliveryTimeInfo.setRightTextIsBold(true).setLeftTextIsBold(true);

        // The two-part completion statuses colour only their last five characters. "已完成-用户已完成" has
        // 9 characters, so the span runs from index 4 to 9 and covers "用户已完成"; the first is shown
        // in the success colour and the second in the error colour.
        if ("已完成-用户已完成".equals(orderStatusStr)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(orderStatusStr);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.successColor)),
                    orderStatusStr.length() - 5,
                    orderStatusStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStvOrderDeliveryTimeInfo.setRightString(spannableStringBuilder).setRightTextIsBold(true);
        } else if ("已完成-用户未完成".equals(orderStatusStr)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(orderStatusStr);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.errorColor)),
                    orderStatusStr.length() - 5,
                    orderStatusStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStvOrderDeliveryTimeInfo.setRightString(spannableStringBuilder);
        } else {
            // Every other status is plain, uncoloured text.
            mStvOrderDeliveryTimeInfo.setRightString(orderStatusStr);
        }

        // The left text holds the time type and the centre holds the time string, which already
        // begins with " | " when it is not empty.
        mStvOrderDeliveryTimeInfo.setLeftString(orderDeliveryTimeType).setCenterString(orderBespeakTimeStr);
        setUpCustomerInfoView(mStvCustomerInfo, item);
        setUpRunnerInfoView(mStvRunnerInfo, mLlRunnerInfo, item);
        //取消按钮
        helper.setGone(R.id.sbt_cancel, isShowCancelButton);
        //确定按钮
        helper.setGone(R.id.sbt_confirmButton, isShowConfirmButton);
        // The label is set even when the button is hidden, and it may then be an older value.
        helper.setText(R.id.sbt_confirmButton, confirmButtonText);
        judgeIsShowUnusualReasonTextView(helper, item);
        // These ids are sent to the host's item child click listener. The contact, print, cancel
        // and confirm actions themselves are handled there.
        helper.addOnClickListener(R.id.stv_orderNumber);
        helper.addOnClickListener(R.id.stv_orderDeliveryTimeInfo);
        helper.addOnClickListener(R.id.sbt_contactCustomer);
        helper.addOnClickListener(R.id.sbt_contactRunner);
        helper.addOnClickListener(R.id.iv_printer);
        helper.addOnClickListener(R.id.sbt_cancel);
        helper.addOnClickListener(R.id.sbt_confirmButton);
        helper.addOnClickListener(R.id.stv_orderDeliveryTimeInfo);
    }

    /**
     * Shows at most one exception message under a delivery row, and only for states that set
     * isShowUnusualReason.
     */
    private void judgeIsShowUnusualReasonTextView(BaseViewHolder helper, OrderListBean.ListBean item) {
        // Self-pickup rows, or states that clear isShowUnusualReason, hide tv_unusualReason and
        // return.
        if (item.getOrderIsNative() == 1 || !isShowUnusualReason) {
            helper.setGone(R.id.tv_unusualReason, false);
            return;
        }
        //订单异常状态
        int orderExceptionState = item.getOrderExceptionState();
        // The exception state is a bit set: bit 0 means the order timed out, bit 1 means the
        // customer sent a reminder, and bit 2 means the expected income cannot pay for the
        // dedicated delivery fee. The checks run from the highest bit down, so only one message is
        // shown. The first test looks at bit 2 alone. For example, 5 (binary 101) and 12 show the
        // bit 2 text, 3 (011) shows the reminder text, and 8 (1000) has bits 2, 1 and 0 clear and
        // hides the view.
        if ((orderExceptionState >> 2 & 1) == 1) {
            helper.setGone(R.id.tv_unusualReason, true);
            helper.setText(R.id.tv_unusualReason, "该单预计收入不足以支付专送费，请自行安排配送");
        } else if ((orderExceptionState >> 1 & 1) == 1) {
            helper.setGone(R.id.tv_unusualReason, true);
            helper.setText(R.id.tv_unusualReason, "用户已催单，请及时处理");
        } else if ((orderExceptionState >> 0 & 1) == 1) {
            helper.setGone(R.id.tv_unusualReason, true);
            helper.setText(R.id.tv_unusualReason, "订单已超时，请及时处理");
        } else {
            helper.setGone(R.id.tv_unusualReason, false);
        }
    }

    /**
     * The runner block appears only when the state method set isShowDeliveryPeopleInfo. The runner
     * name falls back to "无", and orderRoamStatusStr (time plus status) goes underneath.
     */
    private void setUpRunnerInfoView(SuperTextView mStvRunnerInfo, LinearLayout mLlRunnerInfo, OrderListBean.ListBean item) {
        if (isShowDeliveryPeopleInfo) {
            mLlRunnerInfo.setVisibility(View.VISIBLE);
            mStvRunnerInfo.setLeftString(ObjectUtils.isEmpty(item.getOrderTransportRunerName()) ? "无" : item.getOrderTransportRunerName())
                    .setLeftTextIsBold(true)
                    .setLeftBottomString(orderRoamStatusStr);
        } else {
            mLlRunnerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the customer's name, or their phone number when the name is empty. The address line is
     * hidden for self-pickup and shows "地址为空..." for a delivery with no address.
     */
    private void setUpCustomerInfoView(SuperTextView mStvCustomerInfo, OrderListBean.ListBean item) {
        String orderUserName = item.getOrderUserName();
        mStvCustomerInfo.setLeftString(EmptyUtils.isEmpty(orderUserName) ? item.getOrderUserPhone() : orderUserName).setLeftTextIsBold(true);
        if (isTakeBySelf) {
            mStvCustomerInfo.getLeftBottomTextView().setVisibility(View.GONE);
        } else {
            mStvCustomerInfo.getLeftBottomTextView().setVisibility(View.VISIBLE);
            if (EmptyUtils.isNotEmpty(item.getOrderUserAddress())) {
                mStvCustomerInfo.setLeftBottomString(item.getOrderUserAddress());
            } else {
                mStvCustomerInfo.setLeftBottomString("地址为空...");
            }
        }
    }

    /**
     * Delivery counterpart of setOrderSelfFetchingTime, with the same substring(5) and timestamp
     * fallbacks but delivery wording. Unlike self-pickup, an immediate delivery with no date
     * string still shows the formatted timestamp.
     */
    private void setOrderDeliveryTime(OrderListBean.ListBean mItem) {
        String orderUserExpectDate = mItem.getOrderUserExpectDate();
        if (mItem.getOrderBespeak() == 1) {
            orderDeliveryTimeType = "预约送达";
            if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                orderBespeakTimeStr = " | " + orderUserExpectDate.substring(5) + "内送达";
            } else {
                orderBespeakTimeStr = " | " + DateUtil.timestampSss2DateString(mItem.getOrderUserExpectTime(), "MM-dd HH:mm") + "前送达";
            }
        } else {
            orderDeliveryTimeType = "尽快送达";
            if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                orderBespeakTimeStr = " | " + orderUserExpectDate.substring(5) + "分前送达";
            } else {
                orderBespeakTimeStr = " | " + DateUtil.timestampSss2DateString(mItem.getOrderUserExpectTime(), "MM-dd HH:mm") + "分前送达";
            }
        }
    }

    /**
     * Transport type 1 loads the self-delivery icon and type 2 the team icon. Any other type loads
     * nothing, so the recycled image keeps whatever it showed before.
     */
    private void setUpOrderDeliveryLabel(OrderListBean.ListBean mItem) {
        if (mItem.getOrderTransportType() == 1) {
            setUpOrderDeliveryLabel(R.mipmap.ic_delivery_self, mIvOrderDeliveryLabel);
        } else if (mItem.getOrderTransportType() == 2) {
            setUpOrderDeliveryLabel(R.mipmap.ic_delivery_team, mIvOrderDeliveryLabel);
        }
    }

    /**
     * The same resource is passed as the image, the placeholder and the error image, so the icon
     * is the same in every load outcome.
     */
    private void setUpOrderDeliveryLabel(int resBackId, ImageView mIvOrderDeliveryLabel) {
        LauImageLoader.loadImage(mIvOrderDeliveryLabel, resBackId, resBackId, resBackId);
    }

    /**
     * 设置订单的状态相关的状态（配送方式，配送时间类型，当前配送状态，配送人员信息）
     *
     * @param orderItem
     */
    private void setUpOrderStateRelated(OrderListBean.ListBean orderItem) {
        //订单状态
        mOrderState = orderItem.getOrderState();
        //订单广告指示状态
        int advertise_state = orderItem.getAdvertise_state();
        // Maps a delivery order's state code to its status text and flags. 50 is awaiting
        // acceptance. 60, 70 and 75 are preparation or awaiting dispatch, split by advertise_state
        // and transport type. 80 is in delivery. 90, 500, 600 and 610 are completed; 700, 800 and
        // 900 are cancelled; 901 and 902 are refunding with an update button.
        switch (mOrderState) {
            case 50:
                orderStatusStr = "等待接单";
                confirmButtonText = "立即接单";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = true;
                isShowConfirmButton = true;
                isShowUnusualReason = true;
                break;
            case 60:
            case 70:
                // An advertise_state of 0 asks for food preparation to be confirmed. Otherwise
                // transport type 1 lets the merchant start delivery, and any other type waits for
                // a rider with no confirm button.
                if (advertise_state == 0) {
                    orderStatusStr = "等待出餐";
                    confirmButtonText = "确认出餐";
                    isShowConfirmButton = true;
                } else {
                    if (orderItem.getOrderTransportType() == 1) {
                        orderStatusStr = "等待商家配送";//自配时候的状态文字
                        confirmButtonText = "立即送";
                        isShowConfirmButton = true;
                    } else {
                        orderStatusStr = "等待骑手接单";
                        isShowConfirmButton = false;
                    }
                }
                // The roaming text is the order time from formatDateHM followed by the status
                // text, and setUpRunnerInfoView shows it.
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = true;
                isShowUnusualReason = true;
                break;
            case 75:
                // Same split as 60 and 70; only the rider text differs, because the rider is now
                // waiting to pick up.
                if (advertise_state == 0) {
                    orderStatusStr = "等待出餐";
                    confirmButtonText = "确认出餐";
                    isShowConfirmButton = true;
                } else {
                    if (orderItem.getOrderTransportType() == 1) {
                        orderStatusStr = "等待商家配送";//自配时候的状态文字
                        confirmButtonText = "立即送";
                        isShowConfirmButton = true;
                    } else {
                        orderStatusStr = "等待骑手取餐";
                        isShowConfirmButton = false;
                    }
                }
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = true;
                isShowUnusualReason = true;
                break;
            // For 80, transport type 1 keeps the confirm button and type 2 shows the runner block
            // instead. Other types clear the status text.
            case 80:
                isShowUnusualReason = true;
                if (orderItem.getOrderTransportType() == 1) {
                    isShowDeliveryPeopleInfo = false;
                    orderStatusStr = "商家配送中";//自配时候的状态文字
                    orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                    deliveryPeopleInfoStr = "本单已启用商家配送";
                    confirmButtonText = "确认送达";
                    isShowCancelButton = true;
                    isShowConfirmButton = true;
                } else if (orderItem.getOrderTransportType() == 2) {
                    isShowDeliveryPeopleInfo = true;
                    orderStatusStr = "骑手配送中";
                    orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                    // Builds the runner line as name and phone joined by a colon, from the item's
                    // runner fields.
                    deliveryPeopleInfoStr = orderItem.getOrderTransportRunerName() + ":" + orderItem.getOrderTransportRunerPhone();
                    confirmButtonText = "联系骑手";
                    isShowCancelButton = true;
                    isShowConfirmButton = false;
                } else {
                    isShowDeliveryPeopleInfo = false;
                    orderStatusStr = "";
                    orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                    isShowCancelButton = true;
                    isShowConfirmButton = false;
                }
                break;
            // Final states. The runner block is shown only for transport type 2. Other transport
            // types leave isShowDeliveryPeopleInfo as it was.
            case 90:
            case 500:
                //终态  无按钮
                orderStatusStr = "已完成";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowUnusualReason = false;
                if (orderItem.getOrderTransportType() == 1) {
                    isShowDeliveryPeopleInfo = false;
                } else if (orderItem.getOrderTransportType() == 2) {
                    isShowDeliveryPeopleInfo = true;
                }
                break;
            case 600:
                //终态  无按钮
                orderStatusStr = "已完成";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowUnusualReason = false;
                if (orderItem.getOrderTransportType() == 1) {
                    //商家配送
                    isShowDeliveryPeopleInfo = false;
                } else if (orderItem.getOrderTransportType() == 2) {
                    //骑手配送
                    isShowDeliveryPeopleInfo = true;
                }
                break;
            case 610:
                //终态  无按钮
                orderStatusStr = "已完成";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                // Unlike 90, 500 and 600, this case clears the runner flag first, so a transport
                // type other than 1 or 2 ends up hidden.
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowUnusualReason = false;
                if (orderItem.getOrderTransportType() == 1) {
                    isShowDeliveryPeopleInfo = false;
                } else if (orderItem.getOrderTransportType() == 2) {
                    //骑手配送
                    isShowDeliveryPeopleInfo = true;
                }
                break;
            //终态,已取消
            case 700:
                orderStatusStr = "已取消";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowUnusualReason = false;
                break;
            case 800:
            case 900:
                //终态
                isShowDeliveryPeopleInfo = false;
                orderStatusStr = "已取消";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                //不要显示
                isShowUnusualReason = false;
                break;
            // Like 902, this case shows the confirm button, labelled "更新".
            case 901:
                orderStatusStr = "已取消-退款中";
                isShowConfirmButton = true;
                confirmButtonText = "更新";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                isShowUnusualReason = false;
                break;
            case 902:
                isShowDeliveryPeopleInfo = false;
                orderStatusStr = "已取消-退款中";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowUnusualReason = false;
                isShowConfirmButton = true;//显示更新按钮
                confirmButtonText = "更新";
                break;
            default:
                break;
        }
    }

    /**
     * 设置自取订单的订单状态相关的状态
     *
     * @param orderItem
     */
    private void setUpSelfFetchingOrderStateRelated(OrderListBean.ListBean orderItem) {
        // Uses a local for the state code, so mOrderState keeps the last delivery row's value.
        // Because judgeIsShowUnusualReasonTextView hides the message for every self-pickup row,
        // the isShowUnusualReason values set here have no visible effect.
        int orderState = orderItem.getOrderState();
        //订单广告指示
        int advertise_state = orderItem.getAdvertise_state();
        switch (orderState) {
            case 50:
                orderStatusStr = "等待接单";
                confirmButtonText = "立即接单";
                // Only this case uses formatDateHMS. TimeUtil.printDifference returns an array,
                // and its first element becomes waitAcceptOrderTimeStr.
                orderRoamStatusStr = NavUtils.formatDateHMS(orderItem.getOrderGmt()) + orderStatusStr;
                String[] times = TimeUtil.printDifference(orderItem.getOrderGmt());
                deliveryPeopleInfoStr = "已等待：";
                waitAcceptOrderTimeStr = times[0];
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = true;
                isShowConfirmButton = true;
                isShowUnusualReason = false;
                break;
            case 60:
            case 70:
                orderStatusStr = "等待通知取餐";
                // isShowCancelButton is assigned twice in this case, and the later true wins, so
                // the cancel button is shown.
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                confirmButtonText = "通知取餐";
                isShowConfirmButton = true;
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowUnusualReason = false;
                isShowCancelButton = true;
                break;
            case 75:
                orderStatusStr = "等待通知取餐";
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                confirmButtonText = "通知取餐";
                isShowConfirmButton = true;
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowUnusualReason = false;
                isShowCancelButton = true;
                break;
            case 80:
                // advertise_state 0 waits for the customer to be notified and 1 waits for them to
                // collect. Any other value keeps the previous orderStatusStr, and that stale text
                // is also copied into orderRoamStatusStr.
                if (advertise_state == 0) {
                    orderStatusStr = "等待通知用户取餐";
                } else if (advertise_state == 1) {
                    orderStatusStr = "等待用户取餐";
                }
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                confirmButtonText = "确认完成";
                isShowConfirmButton = true;
                isShowCancelButton = true;
                isShowDeliveryPeopleInfo = false;
                break;
            // 500 has no statements of its own and falls through to share the picked-up handling
            // with 600, 610 and 90.
            case 500:
                //终态  无按钮
            case 600:
            case 610:
            case 90:
                orderStatusStr = "已取餐";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowDeliveryPeopleInfo = false;
                isShowUnusualReason = false;
                break;
            case 700:
                orderStatusStr = "已取消";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowDeliveryPeopleInfo = false;
                isShowUnusualReason = false;
                break;
            case 800:
            case 900:
                orderStatusStr = "已取消";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowDeliveryPeopleInfo = false;
                isShowUnusualReason = false;
                break;
            // Both refund states show the confirm button labelled "更新" and hide the cancel button.
            case 901:
            case 902:
                orderStatusStr = "已取消-退款中";
                orderRoamStatusStr = NavUtils.formatDateHM(orderItem.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = true;
                confirmButtonText = "更新";
                isShowDeliveryPeopleInfo = false;
                isShowUnusualReason = false;
                break;
            default:
                break;
        }
    }
}
