/*
 * Binds each order row of a RecyclerView list, choosing a delivery path or a self-pickup path from
 * getOrderIsNative, where 1 means self-pickup. In convert, the path-specific setup methods run
 * first and only write shared adapter fields such as status text, time text, button flags and the
 * confirm label. setCommonView then copies those fields into the row's views and stores some of
 * the row's views in fields. setUpAmountRelatedView reads one of those stored views, so it must
 * run after setCommonView. The expanded or collapsed state of the details is kept on the bean, so
 * it survives view recycling.
 */
package com.alvolix.businessman.adapter;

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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.entity.PlatformOtherChargesDetailsBean;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.utils.until.TimeUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版订单列表
 */
public class CommonOrderListNewAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {

    /**
     * Used to build the nested lists' layout managers and adapters, and to resolve span colors.
     */
    private final Context context;
    /**
     * Per-row scratch values. The setup methods write them for the row being bound, and
     * setCommonView, setUpCustomerInfoView and setUpRunnerInfoView read them. A branch that does
     * not assign a field leaves the value from the previously bound row.
     */
    String orderBespeakTimeStr = "";
    String orderDeliveryTimeType = "";
    String orderStatusStr = "";
    /**
     * Set in convert before setCommonView runs. setUpCustomerInfoView reads it to hide the address
     * line for self-pickup rows.
     */
    boolean isTakeBySelf = false;
    boolean isShowCancelButton = false;
    boolean isShowConfirmButton = false;
    String orderRoamStatusStr = "";
    /**
     * Only takes effect together with getOrderIsNative() != 1 in judgeIsShowUnusualReasonTextView.
     */
    boolean isShowUnusualReason = false;
    private String confirmButtonText = "";
    private String deliveryPeopleInfoStr = "";
    private String waitAcceptOrderTimeStr = "";
    boolean isShowDeliveryPeopleInfo = false;
    private int mStoreAutoDispatch = 1;
    /**
     * Holds the state of the last row passed through setUpOrderStateRelated or changeColor.
     */
    private int mOrderState;
    /**
     * convert points this at the current row's label image before setUpOrderDeliveryLabel(item,
     * ...) loads an icon into it.
     */
    private ImageView mIvOrderDeliveryLabel;
    /**
     * Assigned in setCommonView for the current row. changeColor recolors this view.
     */
    private SuperTextView mStvOrderAmountAbout;
    /**
     * Assigned in setCommonView. setUpAmountRelatedView reads it through this., so it only refers
     * to the right row when setCommonView has already run for that row.
     */
    private SuperTextView mStvSatisfyToReduceAmount;
    /**
     * Assigned in setCommonView for the current row. changeColor also recolors it.
     */
    private SuperTextView mStvOrderDeliveryTimeInfo;

    /**
     * Every row inflates R.layout.item_order_list.
     */
    public CommonOrderListNewAdapter(Context context) {
        super(R.layout.item_order_list);
        this.context = context;
    }

    /**
     * Called for each visible row. The order of the calls matters: the state setup writes fields,
     * setCommonView reads them and stores views, and setUpAmountRelatedView uses a stored view.
     */
    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.ListBean item) {
        SuperTextView mStvHeadInfo = holder.getView(R.id.stv_headInfo);
        mIvOrderDeliveryLabel = holder.getView(R.id.iv_orderType);
        RecyclerView mRlvOtherFeeList = holder.getView(R.id.rlv_otherFeeList);

        // A value of 1 takes the self-pickup path. Any other value, including 0, is treated as a
        // delivery order.
        if (item.getOrderIsNative() != 1) {
            isTakeBySelf = false;
            setUpOrderDeliveryLabel(item, mIvOrderDeliveryLabel);
            setOrderDeliveryTime(item);
            setUpOrderStateRelated(holder, item);
            // With this adapter's BaseViewHolder, setGone(id, true) makes the view visible. The
            // delivery-fee row therefore shows for delivery orders and is hidden for self-pickup.
            holder.setGone(R.id.stv_deliveryFee, true);
        } else {
            isTakeBySelf = true;
            setUpOrderDeliveryLabel(R.mipmap.ic_bring, mIvOrderDeliveryLabel);
            setOrderSelfFetchingTime(item);
            setUpSelfFetchingOrderStateRelated(holder, item);
            holder.setGone(R.id.stv_deliveryFee, false);
        }

        // Must come after the state setup calls above, because it reads orderStatusStr,
        // orderDeliveryTimeType, orderBespeakTimeStr and the button flags they wrote.
        setCommonView(holder, item);

        // Must come after setCommonView, which assigns the mStvSatisfyToReduceAmount field this
        // method writes to.
        setUpAmountRelatedView(holder, item);

        handleOtherFeeData(item, mRlvOtherFeeList);

    }

    /**
     * 根据订单状态改变字体颜色
     *
     * @param holder
     * @param itemBean
     */
    private void changeColor(BaseViewHolder holder, OrderListBean.ListBean itemBean) {
        // States 50–80 get the R.color.orderlist colors, and states 90–902 get black/content
        // colors. Any other state leaves the previous colors untouched. Both views come from
        // fields set by setCommonView for the current row.
        mOrderState = itemBean.getOrderState();
        switch (mOrderState) {
            case 50:
            case 60:
            case 70:
            case 75:
            case 80:
                mStvOrderDeliveryTimeInfo.setLeftTextColor(ColorUtils.getColor(R.color.orderlist))
                        .setCenterTextColor(ColorUtils.getColor(R.color.orderlist));
                mStvOrderAmountAbout.setCenterTextColor(ColorUtils.getColor(R.color.orderlist));
                break;
            case 90:
            case 500:
            case 600:
            case 610:
            case 700:
            case 800:
            case 900:
            case 901:
            case 902:
                mStvOrderDeliveryTimeInfo.setLeftTextColor(ColorUtils.getColor(R.color.text_black))
                        .setCenterTextColor(ColorUtils.getColor(R.color.text_content));
                mStvOrderAmountAbout.setCenterTextColor(ColorUtils.getColor(R.color.text_black));
                break;
        }
    }

    /**
     * 数量/折扣详情Item
     *
     * @param holder
     * @param item
     */
    private void setUpAmountRelatedView(BaseViewHolder holder, OrderListBean.ListBean item) {


        List<OrderListBean.ListBean.GoodsOrderItmesBean> mCommodityList = item.getGoodsOrderItmes();

        // Total quantity is the sum of getItemNumber over all lines. For example, lines with 2 and
        // 3 produce the label "商品(5) 实付金额:".
        int mCommodityCount = 0;
        for (int i = 0; i < mCommodityList.size(); i++) {
            mCommodityCount += mCommodityList.get(i).getItemNumber();
        }

        // 数量/折扣详情
        SuperTextView mStvOrderAmountAbout = holder.getView(R.id.stv_orderAmountAbout);
        // This local view shadows the field of the same name. Both are looked up from the same id
        // in the current holder.
        mStvOrderAmountAbout
                .setLeftString("商品(" + mCommodityCount + ") 实付金额:")
                .setCenterString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getOrderPayAmount()))))
                .setCenterTextIsBold(true);

        TextView mTvExpandCollapse = holder.getView(R.id.tv_expandCollapse);
        ImageView mIvArrow = holder.getView(R.id.iv_arrow);
        LinearLayout mLyExpandCollapse = holder.getView(R.id.ly_expandCollapse);
        LinearLayout mLyOrderDetails = holder.getView(R.id.ly_orderDetails);

        // 展开详情
        SuperTextView mStvPackingFee = holder.getView(R.id.stv_packingFee);
        SuperTextView mStvDeliveryFee = holder.getView(R.id.stv_deliveryFee);
        SuperTextView mStvTotalAmount = holder.getView(R.id.stv_totalAmount);
        SuperTextView mStvServiceFee = holder.getView(R.id.stv_serviceFee);
        SuperTextView mStvEstimatedIncome = holder.getView(R.id.stv_estimatedIncome);
        SuperTextView mStvActualPayment = holder.getView(R.id.stv_actualPayment);
        SuperTextView mStvOrderNumber = holder.getView(R.id.stv_orderNumber);
        SuperTextView mStvOrderNotes = holder.getView(R.id.stv_orderNotes);
        SuperTextView mStvOrderTime = holder.getView(R.id.stv_orderTime);
        RecyclerView mRlvCommodityList = holder.getView(R.id.rlv_commodityList);
        SuperTextView mStvVoucherName = holder.getView(R.id.stv_voucherName);
        // The goods list is shown only when it has entries. Otherwise it is hidden, so a recycled
        // row does not keep another order's goods.
        if (ObjectUtils.isNotEmpty(mCommodityList)) {
            mRlvCommodityList.setVisibility(View.VISIBLE);
            initCommodityListRlv(mCommodityList, mRlvCommodityList);
        } else {
            mRlvCommodityList.setVisibility(View.GONE);
        }

        // A reduction amount of 0 hides the row. Any other value shows "¥" followed by the amount
        // passed through NavUtils.changeF2Y and NavUtils.formattingAmount.
        int mStvSatisfyToReduceAmount = item.getOrderActiveAmount();
        if (ObjectUtils.isEmpty(mStvSatisfyToReduceAmount) || mStvSatisfyToReduceAmount == 0) {
            this.mStvSatisfyToReduceAmount.setVisibility(View.GONE);
        } else {
            this.mStvSatisfyToReduceAmount.setVisibility(View.VISIBLE);
            this.mStvSatisfyToReduceAmount.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(mStvSatisfyToReduceAmount))));
        }
        // Every money row follows the same steps: the raw value becomes a string, goes through
        // NavUtils.changeF2Y and then formattingAmount, and is prefixed with "¥". The pay amount
        // appears three times: in the summary, the total and the actual payment.
        mStvPackingFee.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(item.getPackageFee() + "")));
        // The voucher row shows only when getCommodityName is non-empty.
        if (ObjectUtils.isNotEmpty(item.getCommodityName())) {
            mStvVoucherName.setRightString(item.getCommodityName());
            mStvVoucherName.setVisibility(View.VISIBLE);
        } else {
            mStvVoucherName.setVisibility(View.GONE);
        }
        mStvDeliveryFee.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(item.getOrderFreightAmount() + "")));
        mStvTotalAmount.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getOrderPayAmount()))));
        mStvServiceFee.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getAgent_separate_amount()))));
        mStvEstimatedIncome.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getOrderEstimateAmount()))));
        mStvActualPayment.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getOrderPayAmount()))));

        mStvOrderNumber.setCenterString(item.getOrderNumber());
        // An empty or null note is shown as "无".
        if (ObjectUtils.isNotEmpty(item.getOrderMark()))
            mStvOrderNotes.setRightString(item.getOrderMark());
        else
            mStvOrderNotes.setRightString("无");
        // getOrderGct is formatted as milliseconds using the utility library's default date
        // pattern.
        mStvOrderTime.setRightString(TimeUtils.millis2String(item.getOrderGct()));

        // The click flips the flag stored on the bean and updates the same row's views at once.
        // Because the flag lives on the bean, a later rebind restores it through the block below.
        mLyExpandCollapse.setOnClickListener(view -> {
            item.setShowInfo(!item.isShowInfo());
            if (item.isShowInfo()) {
                mLyOrderDetails.setVisibility(View.VISIBLE);
                LauImageLoader.loadImage(mIvArrow, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black);
                mTvExpandCollapse.setText("收起");
            } else {
                mLyOrderDetails.setVisibility(View.GONE);
                LauImageLoader.loadImage(mIvArrow, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black);
                mTvExpandCollapse.setText("展开");
            }
        });

        // Applies the stored flag on every bind, because a recycled view may still show another
        // row's expanded state. For example, a false flag hides the details, loads the down arrow
        // and sets the text to "展开".
        if (item.isShowInfo()) {
            mLyOrderDetails.setVisibility(View.VISIBLE);
            LauImageLoader.loadImage(mIvArrow, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black);
            mTvExpandCollapse.setText("收起");
        } else {
            mLyOrderDetails.setVisibility(View.GONE);
            LauImageLoader.loadImage(mIvArrow, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black);
            mTvExpandCollapse.setText("展开");
        }
    }

    /**
     * 处理otherFeeData
     *
     * @param item
     */
    private void handleOtherFeeData(OrderListBean.ListBean item, RecyclerView mRlvOtherFeeList) {
        String mOtherFeeDataJsonStr = item.getPlatformOtherChargesDetails();
        if (ObjectUtils.isNotEmpty(mOtherFeeDataJsonStr)) {
            try {
                // The other-charges field is a JSON array string parsed with Gson. A parse failure
                // hides the list instead of propagating. An empty or null string also hides the
                // list.
                List<PlatformOtherChargesDetailsBean> mCommodityList = GsonUtils.fromJson(mOtherFeeDataJsonStr, new TypeToken<ArrayList<PlatformOtherChargesDetailsBean>>() {
                }.getType());
                if (ObjectUtils.isNotEmpty(mCommodityList)) {
                    mRlvOtherFeeList.setVisibility(View.VISIBLE);
                    initOtherFeeListRlv(mCommodityList, mRlvOtherFeeList);
                } else {
                    mRlvOtherFeeList.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mRlvOtherFeeList.setVisibility(View.GONE);
                KLog.e("json解析失败!");
            }
        } else {
            mRlvOtherFeeList.setVisibility(View.GONE);
        }
    }

    private void initOtherFeeListRlv(List<PlatformOtherChargesDetailsBean> mCommodityList, RecyclerView mRlvOtherFeeList) {
        // A new layout manager and adapter are created on each bind. addData on the fresh adapter
        // makes the list hold exactly this row's charges.
        mRlvOtherFeeList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // Disabling nested scrolling lets the outer list handle scrolling instead of the inner
        // list.
        mRlvOtherFeeList.setNestedScrollingEnabled(false);
        OrderListOtherFeeListAdapter mOtherFeeListAdapter = new OrderListOtherFeeListAdapter(context);
        mRlvOtherFeeList.setAdapter(mOtherFeeListAdapter);
        mOtherFeeListAdapter.addData(mCommodityList);
    }


    /**
     * 初始化商品列表数据
     *
     * @param mCommodityList
     * @param mRlvCommodityList
     */
    private void initCommodityListRlv(List<OrderListBean.ListBean.GoodsOrderItmesBean> mCommodityList, RecyclerView mRlvCommodityList) {
        // Same setup as the other-charges list. A new adapter per bind holds only the current
        // order's goods.
        mRlvCommodityList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRlvCommodityList.setNestedScrollingEnabled(false);
        OrderListCommodityListAdapter mCommodityListAdapter = new OrderListCommodityListAdapter(context);
        mRlvCommodityList.setAdapter(mCommodityListAdapter);
        mCommodityListAdapter.addData(mCommodityList);
    }

    /**
     * 设置自取订单预约状态
     *
     * @param item
     */
    private void setOrderSelfFetchingTime(OrderListBean.ListBean item) {
        String orderUserExpectDate = item.getOrderUserExpectDate();
        // A value of 1 marks a reserved pickup. substring(5) drops the first five characters of
        // the expected-date string, so a non-empty string shorter than five characters throws
        // StringIndexOutOfBoundsException.
        if (item.getOrderBespeak() == 1) {
            orderDeliveryTimeType = "预约自取";
            if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                orderBespeakTimeStr = " | " + orderUserExpectDate.substring(5) + "内自取";
            } else {
                // When there is no expected-date string, the expected timestamp is formatted with
                // "MM-dd HH:mm" and suffixed with "前自取".
                orderBespeakTimeStr = " | " + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "前自取";
            }
        } else {
            orderDeliveryTimeType = "立即取餐";
            if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                // For immediate pickup, the suffix is only set when a date string exists.
                // Otherwise orderBespeakTimeStr is cleared.
                orderBespeakTimeStr = " | " + orderUserExpectDate.substring(5) + "分前取餐";
            } else {
                orderBespeakTimeStr = "";
            }
        }
    }

    /**
     * 整个订单条目的通用View数据部分
     *
     * @param item
     */
    private void setCommonView(BaseViewHolder holder, OrderListBean.ListBean item) {

        // 订单序号
        TextView mTvOrderSerialNumber = holder.getView(R.id.tv_orderSerialNumber);
        // 订单状态
        mStvOrderDeliveryTimeInfo = holder.getView(R.id.stv_orderDeliveryTimeInfo);
        // 客户信息
        SuperTextView mStvCustomerInfo = holder.getView(R.id.stv_customerInfo);
        // 联系客户
        SuperButton mSbtContactCustomer = holder.getView(R.id.sbt_contactCustomer);
        // 跑男信息
        LinearLayout mLyRunnerInfo = holder.getView(R.id.ly_runnerInfo);
        SuperTextView mStvRunnerInfo = holder.getView(R.id.stv_runnerInfo);
        // 联系跑男
        SuperButton mSbtContactRunner = holder.getView(R.id.sbt_contactRunner);
        // 数量/折扣详情
        mStvOrderAmountAbout = holder.getView(R.id.stv_orderAmountAbout);
        // 打印机
        ImageView mIvPrinter = holder.getView(R.id.iv_printer);
        // 取消订单
        SuperButton mSbtCancel = holder.getView(R.id.sbt_cancel);
        // 确认订单
        SuperButton mSbtConfirm = holder.getView(R.id.sbt_confirm);

        // An empty serial number shows as "#0". Any other value is prefixed with "#", so "12"
        // shows as "#12".
        String dayId = item.getSerialNumber();

        // 商家编号
        SuperTextView mStvBusinessNumber = holder.getView(R.id.stv_businessNumber);
        // Stored in a field so that setUpAmountRelatedView can use it later in the same bind.
        mStvSatisfyToReduceAmount = holder.getView(R.id.stv_satisfyToReduceAmount);
        String merchant_number = item.getMerchant_number();
        // The merchant-number row appears only when the number is non-empty, and it is hidden
        // otherwise.
        if (ObjectUtils.isNotEmpty(merchant_number)) {
            mStvBusinessNumber.setVisibility(View.VISIBLE);
            mStvBusinessNumber.setRightString(merchant_number);
        } else {
            mStvBusinessNumber.setVisibility(View.GONE);
        }
        mTvOrderSerialNumber.setText(ObjectUtils.isEmpty(dayId) ? "#0" : ("#" + dayId));

        // 状态右侧
        mStvOrderDeliveryTimeInfo
                .setRightTextIsBold(true)
                .setLeftTextIsBold(true);
        // The span covers the last five characters. "已完成-用户已完成" has nine characters, so indices 4
        // to 9, which hold "用户已完成", get R.color.successColor.
        if ("已完成-用户已完成".equals(orderStatusStr)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(orderStatusStr);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.successColor));
            spannableString.setSpan(colorSpan1, orderStatusStr.length() - 5, orderStatusStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStvOrderDeliveryTimeInfo.setRightString(spannableString).setRightTextIsBold(true);
        } else if ("已完成-用户未完成".equals(orderStatusStr)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(orderStatusStr);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.errorColor));
            spannableString.setSpan(colorSpan1, orderStatusStr.length() - 5, orderStatusStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStvOrderDeliveryTimeInfo.setRightString(spannableString);
        } else {
            mStvOrderDeliveryTimeInfo.setRightString(orderStatusStr);
        }
        // The left text is the time type and the center text is the time suffix. For example, an
        // immediate delivery with no expected-date string shows "尽快送达" with an empty center.
        mStvOrderDeliveryTimeInfo.setLeftString(orderDeliveryTimeType).setCenterString(orderBespeakTimeStr);

        // 客户信息：如果订单类型是自取，则不显示地址信息；否则显示地址信息
        setUpCustomerInfoView(mStvCustomerInfo, item);

        // 根据条件，判断是否显示跑男相关信息，并初始化相关信息
        setUpRunnerInfoView(mStvRunnerInfo, mLyRunnerInfo, item);

        // Both flags and the confirm label come from the state setup method that ran in convert.
        // true shows the button. The label is set even when the button is hidden.
        holder.setGone(R.id.sbt_cancel, isShowCancelButton);
        holder.setGone(R.id.sbt_confirm, isShowConfirmButton);
        holder.setText(R.id.sbt_confirm, confirmButtonText);

        // 根据异常状态位判断是否显示异常提示
        judgeIsShowUnusualReasonTextView(holder, item);

        // 点击事件
        holder.addOnClickListener(R.id.stv_orderNumber);
        // These ids are delivered to the adapter's item-child click listener, which handles the
        // taps outside this class.
        holder.addOnClickListener(R.id.stv_orderDeliveryTimeInfo);
        holder.addOnClickListener(R.id.sbt_contactCustomer);
        holder.addOnClickListener(R.id.sbt_contactRunner);
        holder.addOnClickListener(R.id.iv_printer);
        holder.addOnClickListener(R.id.sbt_cancel);
        holder.addOnClickListener(R.id.sbt_confirm);
        holder.addOnClickListener(R.id.stv_orderDeliveryTimeInfo);

    }

    /**
     * 判断是否显示异常文本
     *
     * @param holder
     * @param item
     */
    private void judgeIsShowUnusualReasonTextView(BaseViewHolder holder, OrderListBean.ListBean item) {
        // The reason view is only shown for delivery orders whose state allows it. Otherwise it is
        // hidden.
        if (item.getOrderIsNative() != 1 && isShowUnusualReason) {
            // Exception bits are tested in priority order, and only the first match is shown. Bit
            // 2 is tested alone. For example, 6 (binary 110) and 12 show the income message, 3
            // (binary 011) shows the reminder message, and 1 shows the timeout message.
            if ((((item.getOrderExceptionState() >> 2) & 1) == 1)) {
                holder.setGone(R.id.tv_unusualReason, true);
                holder.setText(R.id.tv_unusualReason, "该单预计收入不足以支付专送费，请自行安排配送");
            } else if ((((item.getOrderExceptionState() >> 1) & 1) == 1)) {
                holder.setGone(R.id.tv_unusualReason, true);
                holder.setText(R.id.tv_unusualReason, "用户已催单，请及时处理");
            } else if ((item.getOrderExceptionState() & 1) == 1) {
                holder.setGone(R.id.tv_unusualReason, true);
                holder.setText(R.id.tv_unusualReason, "订单已超时，请及时处理");
            } else {
                // None of bits 0–2 is set, so the reason view is hidden. For example, an exception
                // state of 8 (binary 1000) hides it.
                holder.setGone(R.id.tv_unusualReason, false);
            }
        } else {
            // Self-pickup rows always reach this branch, whatever isShowUnusualReason holds.
            holder.setGone(R.id.tv_unusualReason, false);
        }
    }

    /**
     * 根据条件，判断是否显示跑男相关信息，并初始化相关信息
     *
     * @param mStvRunnerInfo
     * @param mLyRunnerInfo
     * @param item
     */
    private void setUpRunnerInfoView(SuperTextView mStvRunnerInfo, LinearLayout mLyRunnerInfo, OrderListBean.ListBean item) {
        // The flag comes from the state setup. The runner name falls back to "无", and the bottom
        // line shows orderRoamStatusStr, which is the formatted order time followed by the status
        // text.
        if (isShowDeliveryPeopleInfo) {
            mLyRunnerInfo.setVisibility(View.VISIBLE);
            mStvRunnerInfo.setLeftString(ObjectUtils.isEmpty(item.getOrderTransportRunerName()) ? "无" : item.getOrderTransportRunerName())
                    .setLeftTextIsBold(true)
                    .setLeftBottomString(orderRoamStatusStr);
        } else {
            mLyRunnerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 客户信息View数据初始化
     *
     * @param mStvCustomerInfo
     * @param item
     */
    private void setUpCustomerInfoView(SuperTextView mStvCustomerInfo, OrderListBean.ListBean item) {
        // When the user name is empty, the phone number is shown instead.
        String orderUserName = item.getOrderUserName();
        // 没有用户名时显示手机号
        mStvCustomerInfo
                .setLeftString(EmptyUtils.isEmpty(orderUserName) ? item.getOrderUserPhone() : orderUserName)
                .setLeftTextIsBold(true);
        // isTakeBySelf was set in convert for this row. Delivery rows always show the address
        // line, with "地址为空..." when the address is empty.
        if (isTakeBySelf) { // 是自取，不显示地址信息
            mStvCustomerInfo.getLeftBottomTextView().setVisibility(View.GONE);
        } else { // 不是自取，显示地址信息
            mStvCustomerInfo.getLeftBottomTextView().setVisibility(View.VISIBLE);
            if (EmptyUtils.isNotEmpty(item.getOrderUserAddress())) {
                mStvCustomerInfo.setLeftBottomString(item.getOrderUserAddress());
            } else {
                mStvCustomerInfo.setLeftBottomString("地址为空...");
            }

        }
    }

    /**
     * 设置订单送达时间(用户期望送达时间)
     *
     * @param item
     */
    private void setOrderDeliveryTime(OrderListBean.ListBean item) {
        String orderUserExpectDate = item.getOrderUserExpectDate();
        // Delivery counterpart of setOrderSelfFetchingTime. It has the same substring(5)
        // requirement, a "MM-dd HH:mm" timestamp fallback for reservations, and an empty suffix
        // for immediate orders that have no date string.
        if (item.getOrderBespeak() == 1) {
            orderDeliveryTimeType = "预约送达";
            if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                orderBespeakTimeStr = " | " + orderUserExpectDate.substring(5) + "内送达";
            } else {
                orderBespeakTimeStr = " | " + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "前送达";
            }
        } else {
            orderDeliveryTimeType = "尽快送达";
            if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                orderBespeakTimeStr = " | " + orderUserExpectDate.substring(5) + "分前送达";
            } else {
                orderBespeakTimeStr = "";
            }
        }
    }

    /**
     * 设置左上角的订单配送类型图标
     *
     * @param item
     * @param mIvOrderDeliveryLabel
     */
    private void setUpOrderDeliveryLabel(OrderListBean.ListBean item, ImageView mIvOrderDeliveryLabel) {
        // Transport type 1 loads the merchant icon and type 2 loads the team icon. Any other type
        // loads nothing, so a recycled ImageView keeps its earlier icon. Loading targets the
        // field, which convert has set to the same view as the parameter.
        if (item.getOrderTransportType() == 1) { // 商家配送 显示商家配送图标
            setUpOrderDeliveryLabel(R.mipmap.ic_delivery_self, this.mIvOrderDeliveryLabel);
        } else if (item.getOrderTransportType() == 2) { // 骑手配送显示骑手配送图标

            setUpOrderDeliveryLabel(R.mipmap.ic_delivery_team, this.mIvOrderDeliveryLabel);

        }
    }

    private void setUpOrderDeliveryLabel(int drawableRes, ImageView mIvOrderDeliveryLabel) {
        // The same resource is passed for the image and both fallback slots, so the icon looks the
        // same while loading or on failure.
        LauImageLoader.loadImage(mIvOrderDeliveryLabel,
                drawableRes,
                drawableRes,
                drawableRes);
    }

    /**
     * 配送类型订单相关订单状态下的数据初始化
     *
     * @param holder
     * @param item
     */
    private void setUpOrderStateRelated(BaseViewHolder holder, OrderListBean.ListBean item) {
        mOrderState = item.getOrderState();
        // A state that matches no case leaves every shared field as the previous row set it.
        switch (mOrderState) {
            case 50: // 等待接单
                orderStatusStr = "等待接单";
                confirmButtonText = "立即接单";
                // orderRoamStatusStr is the getOrderGmt time from NavUtils.formatDateHM followed
                // by the status text. Later cases build it the same way.
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = true;
                isShowConfirmButton = true;
                isShowUnusualReason = true;
                break;
            case 60:
            case 70: // 等待商家配送或等待骑手接单
                // Merchant delivery (type 1) shows the confirm button labelled "立即送". Any other
                // type hides it while waiting for a rider.
                if (item.getOrderTransportType() == 1) {
                    orderStatusStr = "等待商家配送";
                    isShowConfirmButton = true;
                } else {
                    orderStatusStr = "等待骑手接单";
                    isShowConfirmButton = false;
                }
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                confirmButtonText = "立即送";
                isShowCancelButton = true;
                isShowUnusualReason = true;
                break;
            case 75:
            case 80: // 配送中
                isShowUnusualReason = true;
                // Type 1 shows "确认送达" with no runner panel. Type 2 shows the runner panel and
                // hides confirm. Other types clear the status and hide the two state panels.
                if (item.getOrderTransportType() == 1) { // 为商家配送订单状态
                    isShowDeliveryPeopleInfo = false;
                    orderStatusStr = "商家配送中";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    deliveryPeopleInfoStr = "本单已启用商家配送";
                    confirmButtonText = "确认送达";
                    isShowCancelButton = true;
                    isShowConfirmButton = true;
                } else if (item.getOrderTransportType() == 2) { // 为骑手订单状态
                    isShowDeliveryPeopleInfo = true;
                    orderStatusStr = "骑手配送中";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    deliveryPeopleInfoStr = item.getOrderTransportRunerName() + ":" + item.getOrderTransportRunerPhone();
                    confirmButtonText = "联系骑手";
                    isShowCancelButton = true;
                    isShowConfirmButton = false;
                } else { // 未知配送类型
                    isShowDeliveryPeopleInfo = false;
                    // For an unknown transport type, both state panels are hidden and the status
                    // text is cleared.
                    orderStatusStr = "";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    holder.setGone(R.id.ly_orderStateFromSendOrder, false);
                    holder.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, false);
                    isShowCancelButton = true;
                    isShowConfirmButton = false;
                }
                break;
            // States 90, 500, 600 and 610 give the same result. The runner panel is shown only for
            // type 2, and a type other than 1 or 2 keeps the previous row's runner flag.
            case 90:
            case 500: // 已完成
                orderStatusStr = "已完成";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowUnusualReason = false;
                if (item.getOrderTransportType() == 1) { // 为商家配送订单状态
                    isShowDeliveryPeopleInfo = false;
                } else if (item.getOrderTransportType() == 2) { // 为骑手订单状态
                    isShowDeliveryPeopleInfo = true;
                }
                break;
            case 600: // 已完成
                orderStatusStr = "已完成";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowUnusualReason = false;
                if (item.getOrderTransportType() == 1) { // 为商家配送订单状态
                    isShowDeliveryPeopleInfo = false;
                } else if (item.getOrderTransportType() == 2) { // 为骑手订单状态
                    isShowDeliveryPeopleInfo = true;
                }
                break;
            case 610:
                orderStatusStr = "已完成";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowUnusualReason = false;
                if (item.getOrderTransportType() == 1) { // 为商家配送订单状态
                    isShowDeliveryPeopleInfo = false;
                } else if (item.getOrderTransportType() == 2) { // 为骑手订单状态
                    isShowDeliveryPeopleInfo = true;
                }
                break;
            case 700: // 已撤销
                orderStatusStr = "已撤销";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowUnusualReason = false;
                break;
            case 800:
            case 900: // 已取消
                isShowDeliveryPeopleInfo = false;
                orderStatusStr = "已取消";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowUnusualReason = false;
                break;
            // The refund-pending states 901 and 902 hide cancel and show confirm labelled "更新".
            case 901: // 已撤销（退款中）

                orderStatusStr = "已撤销-退款中";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                isShowUnusualReason = false;
                isShowConfirmButton = true;
                confirmButtonText = "更新";

                break;
            case 902: // 已取消（退款中）
                isShowDeliveryPeopleInfo = false;
                orderStatusStr = "已取消-退款中";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowUnusualReason = false;
                isShowConfirmButton = true;
                confirmButtonText = "更新";

                break;
        }

    }

    /**
     * 自取类型订单相关订单状态下的数据初始化
     *
     * @param holder
     * @param item
     */
    private void setUpSelfFetchingOrderStateRelated(BaseViewHolder holder, OrderListBean.ListBean item) {
        // isShowUnusualReason does not affect self-pickup rows, because
        // judgeIsShowUnusualReasonTextView hides the reason whenever getOrderIsNative is 1.
        int OrderState = item.getOrderState();
        int advertise_state = item.getAdvertise_state();
        switch (OrderState) {
            case 50: // 等待接单
                orderStatusStr = "等待接单";
                confirmButtonText = "立即接单";
                // Unlike the other cases, this one formats the order time with
                // NavUtils.formatDateHMS.
                orderRoamStatusStr = NavUtils.formatDateHMS(item.getOrderGmt()) + orderStatusStr;
                // Only the first element of the returned array is kept, as the waiting-time text.
                String[] strings1 = TimeUtil.printDifference(item.getOrderGmt());
                deliveryPeopleInfoStr = "已等待：";
                waitAcceptOrderTimeStr = strings1[0];
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = true;
                isShowConfirmButton = true;
                isShowUnusualReason = false;
                break;
            case 60:
            case 70:
                orderStatusStr = "等待通知取餐";
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                confirmButtonText = "通知取餐";
                isShowConfirmButton = true;
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowUnusualReason = false;
                // This later assignment overrides the false set above, so cancel is shown in
                // states 60 and 70.
                isShowCancelButton = true;
                break;
            case 80:
                // advertise_state 0 or 1 picks the status text. Any other value keeps
                // orderStatusStr from the previous row, and orderRoamStatusStr is built from that
                // text.
                if (advertise_state == 0) {
                    orderStatusStr = "等待通知用户取餐";
                } else if (advertise_state == 1) {
                    orderStatusStr = "等待用户取餐";
                }

                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                confirmButtonText = "确认完成";
                isShowConfirmButton = true;
                isShowCancelButton = true;
                isShowDeliveryPeopleInfo = false;
                break;
            // All completed-type states show "已取餐" with both buttons hidden.
            case 90:
            case 500:
            case 600:
            case 610:
                orderStatusStr = "已取餐";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowDeliveryPeopleInfo = false;
                isShowUnusualReason = false;
                break;
            case 700:
                orderStatusStr = "已撤销";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowDeliveryPeopleInfo = false;
                isShowUnusualReason = false;
                break;
            case 800:
            case 900:
                orderStatusStr = "已取消";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowCancelButton = false;
                isShowConfirmButton = false;
                isShowDeliveryPeopleInfo = false;
                isShowUnusualReason = false;
                break;
            // Same refund handling as the delivery path: cancel is hidden and confirm is labelled
            // "更新".
            case 901:
                orderStatusStr = "已撤销-退款中";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                isShowUnusualReason = false;
                isShowConfirmButton = true;
                confirmButtonText = "更新";
                break;
            case 902:
                orderStatusStr = "已取消-退款中";
                orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                isShowDeliveryPeopleInfo = false;
                isShowCancelButton = false;
                isShowUnusualReason = false;
                isShowConfirmButton = true;
                confirmButtonText = "更新";
                break;
        }
    }


}
