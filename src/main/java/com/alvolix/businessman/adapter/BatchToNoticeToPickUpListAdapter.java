/*
 * Renders self-pickup orders waiting for a pickup notice as checkable cards, relying on
 * SelectPowerAdapter's selection mode. onViewHolderCreate always inflates the batch-notice card
 * layout. onViewHolderBind passes the entry to MyViewHolder.bindDateView, which fills the serial
 * number, pickup timing, customer, goods list, amounts and an expandable details block. The
 * pickup-timing text passes through two adapter fields: setOrderSelfFetchingTime writes them and
 * bindDateView reads them straight afterwards, so they hold state only for the entity currently
 * being bound. The expanded or collapsed state is stored on each entity, so it is restored
 * whenever a card is rebound.
 */
package com.alvolix.businessman.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.powerrecycle.SelectPowerAdapter;
import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.List;

public class BatchToNoticeToPickUpListAdapter extends SelectPowerAdapter<OrderListBean.ListBean> {

    private final Context context;
    /**
     * Typed with CommodityListForDiscountV2Adapter's listener interface, not the
     * OnItemChildClickListener declared in this class.
     */
    private CommodityListForDiscountV2Adapter.OnItemChildClickListener listener;
    /**
     * Scratch values set by setOrderSelfFetchingTime for the entity being bound, then copied into
     * the timing row.
     */
    private String orderDeliveryTimeType = "";
    private String orderBespeakTimeStr = "";

    public BatchToNoticeToPickUpListAdapter(int layoutId, boolean selectMode, Context context) {
        super(layoutId, selectMode);
        this.context = context;
    }

    @Override
    public PowerHolder<OrderListBean.ListBean> onViewHolderCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_batch_notice_to_pick_up, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onViewHolderBind(PowerHolder<OrderListBean.ListBean> holder, final int position) {
        // The cast holds because onViewHolderCreate returns only MyViewHolder instances.
        OrderListBean.ListBean entity = list.get(position);
        ((MyViewHolder) holder).bindDateView(entity, position);
    }

    public void setOnItemChildClickListener(CommodityListForDiscountV2Adapter.OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemChildClickListener {

        void onClick(int position, View view);

    }

    /**
     * Looks up every card view once at creation so that binding only sets values.
     */
    private class MyViewHolder<T> extends PowerHolder<T> {

        private final CheckedTextView mCbCheckbox;
        private final TextView mTvOrderSerialNumber;
        private final ImageView mIvOrderType;
        private final SuperTextView mStvOrderDeliveryTimeInfo;
        private final TextView mTvUnusualReason;
        private final SuperTextView mStvCustomerInfo;
        private final SuperButton mSbtContactCustomer;
        private final SuperTextView mStvOrderAmountAbout;
        private final ImageView mIvPrinter;
        private final TextView mTvExpandCollapse;
        private final LinearLayout mLyExpandCollapse;
        private final RecyclerView mRlvCommodityList;
        private final SuperTextView mStvPackingFee;
        private final SuperTextView mStvDeliveryFee;
        private final SuperTextView mStvTotalAmount;
        private final SuperTextView mStvServiceFee;
        private final SuperTextView mStvEstimatedIncome;
        private final SuperTextView mStvSatisfyToReduceAmount;
        private final SuperTextView mStvActualPayment;
        private final SuperTextView mStvOrderNumber;
        private final SuperTextView mStvBusinessNumber;
        private final SuperTextView mStvOrderTime;
        private final SuperTextView mStvOrderNotes;
        private final LinearLayout mLyOrderDetails;
        private final ImageView mIvArrow;

        MyViewHolder(View itemView) {
            super(itemView);
            mCbCheckbox = itemView.findViewById(R.id.cb_checkbox);
            mTvOrderSerialNumber = itemView.findViewById(R.id.tv_orderSerialNumber);
            mIvOrderType = itemView.findViewById(R.id.iv_orderType);
            mStvOrderDeliveryTimeInfo = itemView.findViewById(R.id.stv_orderDeliveryTimeInfo);
            mTvUnusualReason = itemView.findViewById(R.id.tv_unusualReason);
            mStvCustomerInfo = itemView.findViewById(R.id.stv_customerInfo);
            mSbtContactCustomer = itemView.findViewById(R.id.sbt_contactCustomer);
            mStvOrderAmountAbout = itemView.findViewById(R.id.stv_orderAmountAbout);
            mIvPrinter = itemView.findViewById(R.id.iv_printer);
            mTvExpandCollapse = itemView.findViewById(R.id.tv_expandCollapse);
            mLyExpandCollapse = itemView.findViewById(R.id.ly_expandCollapse);
            mRlvCommodityList = itemView.findViewById(R.id.rlv_commodityList);
            mStvPackingFee = itemView.findViewById(R.id.stv_packingFee);
            mStvDeliveryFee = itemView.findViewById(R.id.stv_deliveryFee);
            mStvTotalAmount = itemView.findViewById(R.id.stv_totalAmount);
            mStvServiceFee = itemView.findViewById(R.id.stv_serviceFee);
            mStvEstimatedIncome = itemView.findViewById(R.id.stv_estimatedIncome);
            mStvSatisfyToReduceAmount = itemView.findViewById(R.id.stv_satisfyToReduceAmount);
            mStvActualPayment = itemView.findViewById(R.id.stv_actualPayment);
            mStvOrderNumber = itemView.findViewById(R.id.stv_orderNumber);
            mStvBusinessNumber = itemView.findViewById(R.id.stv_businessNumber);
            mStvOrderTime = itemView.findViewById(R.id.stv_orderTime);
            mStvOrderNotes = itemView.findViewById(R.id.stv_orderNotes);
            mLyOrderDetails = itemView.findViewById(R.id.ly_orderDetails);
            mIvArrow = itemView.findViewById(R.id.iv_arrow);
        }

        @SuppressLint("SetTextI18n")
        void bindDateView(OrderListBean.ListBean entity, final int position) {

            //订单流水
            String serialNumber = entity.getSerialNumber();
            // A missing serial number shows "#0", and a serial of "12" shows "#12".
            if (ObjectUtils.isEmpty(serialNumber)) {
                serialNumber = "#0";
            } else {
                serialNumber = "#" + serialNumber;
            }
            mTvOrderSerialNumber.setText(serialNumber);

            //商家编号
            String merchant_number = entity.getMerchant_number();
            // The merchant-number row is hidden entirely when the number is empty.
            if (ObjectUtils.isNotEmpty(merchant_number)) {
                mStvBusinessNumber.setVisibility(View.VISIBLE);
                mStvBusinessNumber.setRightString(merchant_number);
            } else {
                mStvBusinessNumber.setVisibility(View.GONE);
            }

            //订单类型：自取
            LauImageLoader.loadImage(mIvOrderType, R.mipmap.ic_bring, R.mipmap.ic_bring, R.mipmap.ic_bring);


            //取餐时间信息
            mStvOrderDeliveryTimeInfo.setRightTextIsBold(true).setLeftTextIsBold(true);
            // This call must run before the next line because it fills the two fields read there.
            setOrderSelfFetchingTime(entity);
            mStvOrderDeliveryTimeInfo.setLeftString(orderDeliveryTimeType).setCenterString(orderBespeakTimeStr);
            //订单状态 :
            mStvOrderDeliveryTimeInfo.setRightString("等待通知取餐");

            //客户信息：
            setUpCustomerInfoView(mStvCustomerInfo, entity);

            //商品列表
            List<OrderListBean.ListBean.GoodsOrderItmesBean> orderDetailsItmes = entity.getGoodsOrderItmes();
            // Adds up item quantities, so items with counts 2 and 3 show "商品(5)" in the amount
            // summary.
            int commodityNumber = 0;
            // getGoodsOrderItmes must not be null here, since its size is read before the
            // emptiness check below.
            for (int i = 0; i < orderDetailsItmes.size(); i++) {
                commodityNumber += orderDetailsItmes.get(i).getItemNumber();
            }

            if (ObjectUtils.isNotEmpty(orderDetailsItmes)) {
                //加载商品
                mRlvCommodityList.setVisibility(View.VISIBLE);
                // A fresh nested adapter is created on every bind.
                initCommodityListRlv(orderDetailsItmes, mRlvCommodityList);
            } else {
                mRlvCommodityList.setVisibility(View.GONE);
            }

            int orderActiveAmount = entity.getOrderActiveAmount();
            // A zero activity amount hides the reduction row; any other value is passed to
            // NavUtils.changeF2Y, formatted, and prefixed with ¥.
            if (ObjectUtils.isEmpty(orderActiveAmount) || orderActiveAmount == 0) {
                //满减
                mStvSatisfyToReduceAmount.setVisibility(View.GONE);
            } else {
                mStvSatisfyToReduceAmount.setVisibility(View.VISIBLE);
                mStvSatisfyToReduceAmount.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(orderActiveAmount))));
            }
            //打包费
            mStvPackingFee.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y("" + entity.getPackageFee())));

            //配送费
            mStvDeliveryFee.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y("" + entity.getOrderFreightAmount())));

            //总额
            mStvTotalAmount.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(entity.getOrderPayAmount()))));


            //服务费
            mStvServiceFee.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(entity.getAgent_separate_amount()))));

            //预计收入
            mStvEstimatedIncome.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(entity.getOrderEstimateAmount()))));

            //实收
            mStvActualPayment.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(entity.getOrderPayAmount()))));

            //订单号
            mStvOrderNumber.setCenterString(entity.getOrderNumber());

            if (ObjectUtils.isNotEmpty(entity.getOrderMark())) {
                //备注
                mStvOrderNotes.setRightString(entity.getOrderMark());
            } else {
                // An empty order mark shows "无" instead of a blank value.
                mStvOrderNotes.setRightString("无");
            }

            //下单时间
            mStvOrderTime.setRightString(TimeUtils.millis2String(entity.getOrderGct()));

            // The listener is replaced on every bind, so it always toggles the entity currently
            // shown. It flips showInfo on the entity and updates the details, arrow and label at
            // once.
            mLyExpandCollapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean showInfo = entity.isShowInfo();
                    entity.setShowInfo(!showInfo);
                    if (entity.isShowInfo()) {
                        mLyOrderDetails.setVisibility(View.VISIBLE);
                        LauImageLoader.loadImage(mIvArrow, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black);
                        mTvExpandCollapse.setText("收起");
                    } else {
                        mLyOrderDetails.setVisibility(View.GONE);
                        LauImageLoader.loadImage(mIvArrow, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black);
                        mTvExpandCollapse.setText("展开");
                    }
                }
            });

            mStvOrderAmountAbout.setLeftString("商品(" + commodityNumber + ")" + " 实付金额:")
                    .setCenterString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(entity.getOrderPayAmount()))))
                    .setCenterTextIsBold(true);

            // Restores the stored expand state on bind, because the view may last have shown a
            // different entity.
            if (entity.isShowInfo()) {
                mLyOrderDetails.setVisibility(View.VISIBLE);
                LauImageLoader.loadImage(mIvArrow, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black, R.mipmap.ic_arrowup_black);
                mTvExpandCollapse.setText("收起");
            } else {
                mLyOrderDetails.setVisibility(View.GONE);
                LauImageLoader.loadImage(mIvArrow, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black, R.mipmap.ic_arrowdown_black);
                mTvExpandCollapse.setText("展开");
            }

            // The checkbox mirrors the entity's selected flag kept for batch selection.
            mCbCheckbox.setChecked(entity.isSelected());
        }

    }

    private void initCommodityListRlv(final List<OrderListBean.ListBean.GoodsOrderItmesBean> orderDetailsItmes, RecyclerView mRlvCommodityList) {
        // Nested scrolling is turned off so the goods list scrolls with the outer card list
        // instead of on its own.
        mRlvCommodityList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRlvCommodityList.setNestedScrollingEnabled(false);
        OrderListCommodityListAdapter orderListCommodityListAdapter = new OrderListCommodityListAdapter(context);
        mRlvCommodityList.setAdapter(orderListCommodityListAdapter);
        orderListCommodityListAdapter.addData(orderDetailsItmes);
    }

    /***
     * 设置客户信息
     * @param stvCustomerInfo
     * @param entity
     */
    private void setUpCustomerInfoView(SuperTextView stvCustomerInfo, OrderListBean.ListBean entity) {
        //客户信息
        String orderUserName = entity.getOrderUserName();
        // Falls back to the customer's phone number when the name is empty.
        if (EmptyUtils.isEmpty(orderUserName)) {
            orderUserName = entity.getOrderUserPhone();
        }
        //用户名
        stvCustomerInfo.setLeftString(orderUserName)
                .setLeftTextIsBold(true);
        //隐藏标签：非本店客户
        stvCustomerInfo.getLeftBottomTextView().setVisibility(View.GONE);

    }

    /***
     * 自取信息
     * @param entity
     */
    private void setOrderSelfFetchingTime(OrderListBean.ListBean entity) {

        //取餐时间字段
        String bespeakTimeStr = entity.getOrderUserExpectDate();

        // Resetting here keeps an earlier order's time text from leaking into an immediate-pickup
        // order that has no expected-date string.
        orderBespeakTimeStr = "";
        // Only a value of 1 counts as a booked pickup; any other value is treated as immediate
        // pickup.
        if (entity.getOrderBespeak() == 1) { //是否预约自取


            orderDeliveryTimeType = "预约自取";

            if (ObjectUtils.isNotEmpty(bespeakTimeStr)) {
                //截取日期、时分
                orderBespeakTimeStr = " | " + bespeakTimeStr.substring(5) + "内自取";

            } else {
                // Without a date string, the expected timestamp is formatted as "MM-dd HH:mm" and
                // followed by "前自取".
                String time = DateUtil.timestampSss2DateString(entity.getOrderUserExpectTime(), "MM-dd HH:mm");
                orderBespeakTimeStr = " | " + time + "前自取";
            }

        } else {
            // For immediate pickup with no date string, the center text stays empty from the reset
            // above.
            orderDeliveryTimeType = "立即取餐";

            if (ObjectUtils.isNotEmpty(bespeakTimeStr)) {
                //截取日期、时分
                orderBespeakTimeStr = " | " + bespeakTimeStr.substring(5) + "分前取餐";

            }
        }
    }
}
