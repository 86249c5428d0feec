/*
 * Binds each cancelled order in a list to the shared item_orderlist row layout. convert fills a
 * row in a fixed order: setCommonView writes the serial number, the customer name and the goods
 * area through NavUtils. A delivery-or-pickup branch then sets the type icon, time label and
 * address. The last steps force the cancelled status, hide the print icon and the send-order state
 * block, and make both action buttons invisible. Child click listeners are registered on the call,
 * print, cancel and confirm views so the host's item-child click handler receives their taps.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.entity.ShopInfo;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.utils.until.TimeUtil;
import com.alvolix.businessman.widget.imageload.loader.ImageLoader;

import org.litepal.LitePal;

public class ManageCancelOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {
    /**
     * The first ShopInfo record stored through LitePal, read once when the adapter is built rather
     * than on every bind.
     */
    private final ShopInfo mShopInfo;

    public ManageCancelOrderAdapter(Context context) {
        // Every row inflates item_orderlist; this constructor passes only the layout id, so the
        // adapter starts with no data.
        super(R.layout.item_orderlist);
        mShopInfo = LitePal.findFirst(ShopInfo.class);
    }


    /**
     * BaseQuickAdapter calls this for each row as it is bound or rebound, and holders are
     * recycled, so every visibility and text a row depends on has to be written here.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderInfoListBean.ListBean item) {

        TextView orderSerialNumberTv = ((TextView) helper.getView(R.id.tv_orderSerialNumber));
        TextView orderbespeaktimeTv = ((TextView) helper.getView(R.id.tv_orderbespeaktime));
        TextView orderstateTv = ((TextView) helper.getView(R.id.tv_orderstate));
        TextView unusualReasonTv = ((TextView) helper.getView(R.id.tv_unusualReason));
        TextView orderusernameTv = ((TextView) helper.getView(R.id.tv_orderusername));
        ImageView callorderuserIv = ((ImageView) helper.getView(R.id.iv_callorderuser));
        ImageView itemOrderAreaImg = ((ImageView) helper.getView(R.id.item_order_area_img));
        TextView orderuseraddressTv = ((TextView) helper.getView(R.id.tv_orderuseraddress));
        TextView orderStateFromSendOrderTv = ((TextView) helper.getView(R.id.tv_orderStateFromSendOrder));
        TextView orderWaitTimeFormSendOrderTv = ((TextView) helper.getView(R.id.tv_orderWaitTimeFormSendOrder));
        TextView orderWaitTimeAndStateFromSureOrderTv = ((TextView) helper.getView(R.id.tv_orderWaitTimeAndStateFromSureOrder));
        TextView orderSendTimeTv = ((TextView) helper.getView(R.id.tv_orderSendTime));
        TextView orderCancelTv = ((TextView) helper.getView(R.id.tv_orderCancel));
        TextView orderConfirmTv = ((TextView) helper.getView(R.id.tv_orderConfirm));
        TextView orderGoodsAmountTv = ((TextView) helper.getView(R.id.tv_orderGoodsAmount));
        TextView orderMonetAmountTv = ((TextView) helper.getView(R.id.tv_orderMonetAmount));
        ImageView orderPrintIv = ((ImageView) helper.getView(R.id.iv_orderPrint));
        LinearLayout openOrderDetailLy = ((LinearLayout) helper.getView(R.id.ly_openOrderDetail));

        LinearLayout addOrderGoodsInfoViewLy = ((LinearLayout) helper.getView(R.id.ly_addOrderGoodsInfoView));
        TextView orderShopGoodsPriceTv = ((TextView) helper.getView(R.id.tv_orderShopGoodsPrice));
        TextView orderPackageMoneyAmountTv = ((TextView) helper.getView(R.id.tv_orderPackageMoneyAmount));
        LinearLayout orderPackageViewLy = ((LinearLayout) helper.getView(R.id.ly_orderPackageView));
        TextView userPayMoneyForDeliveryTv = ((TextView) helper.getView(R.id.tv_userPayMoneyForDelivery));
        LinearLayout userPayMoneyForDeliveryViewLy = ((LinearLayout) helper.getView(R.id.ly_userPayMoneyForDeliveryView));
        TextView runnerChargeMoneyForDeliveryTv = ((TextView) helper.getView(R.id.tv_runnerChargeMoneyForDelivery));
        LinearLayout runnerChargeMoneyForDeliveryViewLy = ((LinearLayout) helper.getView(R.id.ly_runnerChargeMoneyForDeliveryView));
        TextView platformChargeMoneyForServiceTv = ((TextView) helper.getView(R.id.tv_platformChargeMoneyForService));
        LinearLayout platformChargeMoneyForServiceViewLy = ((LinearLayout) helper.getView(R.id.ly_platformChargeMoneyForServiceView));
        TextView couponNameTv = ((TextView) helper.getView(R.id.tv_couponName));
        TextView couponMoneyAmountTv = ((TextView) helper.getView(R.id.tv_couponMoneyAmount));
        LinearLayout couponInfoViewLy = ((LinearLayout) helper.getView(R.id.ly_couponInfoView));
        TextView shopVipNameTv = ((TextView) helper.getView(R.id.tv_shopVipName));
        TextView shopVipSubtractMoneyAmountTv = ((TextView) helper.getView(R.id.tv_shopVipSubtractMoneyAmount));
        LinearLayout shopVipViewLy = ((LinearLayout) helper.getView(R.id.ly_shopVipView));
        TextView orderUserHasPayMoneyAmountTv = ((TextView) helper.getView(R.id.tv_orderUserHasPayMoneyAmount));
        TextView orderForecastIncomeMoneyAmountTv = ((TextView) helper.getView(R.id.tv_orderForecastIncomeMoneyAmount));
        TextView orderRemarkTv = ((TextView) helper.getView(R.id.tv_orderRemark));
        TextView orderNumberTv = ((TextView) helper.getView(R.id.tv_orderNumber));
        LinearLayout orderDetailInfoLy = ((LinearLayout) helper.getView(R.id.ly_orderDetailInfo));

        ImageView orderTypeIv = ((ImageView) helper.getView(R.id.iv_orderType));


        // The serial number comes from TimeUtil.getDayNum applied to the order number, and is
        // computed only when that number is non-empty.
        if (EmptyUtils.isNotEmpty(item.getOrderNumber())) {
            helper.setText(R.id.tv_orderSerialNumber, String.valueOf(TimeUtil.getDayNum(item.getOrderNumber())));
        }

        String orderUserName = item.getOrderUserName();
        // Falls back to the customer's phone when the name is empty; setUpOrderUserNameView
        // applies the same rule.
        orderusernameTv.setText(EmptyUtils.isEmpty(orderUserName) ? item.getOrderUserPhone() : orderUserName);
        // Filled below from two flags, delivery versus pickup and scheduled versus immediate,
        // giving one of four labels.
        String buyTime = "";
        setCommonView(helper, item);
        // Any value other than 1 counts as delivery, not self-pickup, so 0 or an unexpected code
        // both take this branch.
        if (item.getOrderIsNative() != 1) {//非自取
            ImageLoader.with(mContext).res(R.mipmap.ic_delivery).error(R.mipmap.ic_delivery).placeHolder(R.mipmap.ic_delivery).into(orderTypeIv);
            if (item.getOrderBespeak() == 1) {//预约
                // A scheduled delivery reads "scheduled <expected time as MM-dd HH:mm> delivered";
                // otherwise the label reads "deliver as soon as possible".
                buyTime = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达";
            } else {
                buyTime = "尽快送达";
            }
            // The address is made visible again here because a recycled holder may come from a
            // pickup row, where it was set to GONE.
            orderuseraddressTv.setVisibility(View.VISIBLE);
            setUpOrderUserAddressView(helper, item);

        } else {//自取
            ImageLoader.with(mContext).res(R.mipmap.ic_takebyselfe).error(R.mipmap.ic_takebyselfe).into(orderTypeIv);
            if (item.getOrderBespeak() == 1) {//预约
                // Pickup mirrors delivery: a scheduled pickup shows the expected time followed by
                // "pick up", otherwise "pick up now".
                buyTime = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "取餐";
            } else {
                buyTime = "立即取餐";
            }
            orderuseraddressTv.setVisibility(View.GONE);
            // setGone with false sets the send-order state block to GONE, so it takes no layout
            // space in pickup rows.
            helper.setGone(R.id.ly_orderStateFromSendOrder, false);
        }
        // The getOrderGct timestamp is shown with the year and down to the minute.
        helper.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(item.getOrderGct(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_orderbespeaktime, buyTime);
        // The status label is fixed to "cancelled" whatever the order's own state fields hold.
        helper.setText(R.id.tv_orderstate, "已取消");
        // In this library, setGone with true means VISIBLE, and with false it means GONE.
        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, true);

        if (EmptyUtils.isNotEmpty(item.getOrderNumber())) {
            helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, "订单号:" + item.getOrderNumber());
        } else {
            helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, "订单号:" + "未知");
        }

        helper.setGone(R.id.ly_orderStateFromSendOrder, false);
        helper.setGone(R.id.iv_orderPrint, false);
        // This is the last write to the time-and-state line in convert: the getOrderGmt time from
        // TimeUtil.formatDateHM, followed by "order cancelled".
        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, TimeUtil.formatDateHM(item.getOrderGmt()) + "取消订单");

        // Registering a child click lets the host's item-child click listener receive the tapped
        // view id and the row position.
        helper.addOnClickListener(R.id.iv_callorderuser);
        helper.addOnClickListener(R.id.iv_orderPrint);
        helper.addOnClickListener(R.id.tv_orderCancel);
        helper.addOnClickListener(R.id.tv_orderConfirm);
        // setVisible with false makes the buttons INVISIBLE rather than GONE, so the row keeps
        // their space.
        helper.setVisible(R.id.tv_orderCancel, false);
        helper.setVisible(R.id.tv_orderConfirm, false);
    }

    /**
     * Header setup shared by the whole row: serial number, then name or phone, then NavUtils fills
     * the goods and money section from the same bean using mContext.
     */
    private void setCommonView(BaseViewHolder helper, OrderInfoListBean.ListBean orderInfoListBean) {
        if (EmptyUtils.isNotEmpty(orderInfoListBean.getOrderNumber())) {
            helper.setText(R.id.tv_orderSerialNumber, String.valueOf(TimeUtil.getDayNum(orderInfoListBean.getOrderNumber())));
        }

        setUpOrderUserNameView(helper, orderInfoListBean);
        NavUtils.setUpOrderListMerchandiseAboutView(helper, orderInfoListBean, mContext);
    }

    private void setUpOrderUserAddressView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        if (EmptyUtils.isNotEmpty(item.getOrderUserAddress())) {
            // Newlines in the stored address are removed with nothing put in their place, so
            // "Building 3\nRoom 5" becomes "Building 3Room 5". An address that EmptyUtils reports
            // as empty shows "address information is wrong" instead.
            if (item.getOrderUserAddress().contains("\n")) {
                helper.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress().replace("\n", ""));
            } else {
                helper.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress());
            }
        } else {
            helper.setText(R.id.tv_orderuseraddress, "地址信息有误");
        }
    }

    private void setUpOrderUserNameView(BaseViewHolder helper, OrderInfoListBean.ListBean orderInfoListBean) {
        String orderUserName = orderInfoListBean.getOrderUserName();
        helper.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(orderUserName) ? orderInfoListBean.getOrderUserPhone() : orderUserName);
    }


    private void judgeIsShowUnusualReasonTextView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // Reads orderExceptionState as bit flags: bit 2 means the expected income is short, bit 1
        // means the customer urged the order, and bit 0 means a timeout. For example, 5 (binary
        // 101) sets income-short and timeout.
        int incomeShortFlag = (item.getOrderExceptionState() >> 2) & 1;
        int urgedFlag = (item.getOrderExceptionState() >> 1) & 1;
        int timeoutFlag = item.getOrderExceptionState() & 1;
        // Only one reason is shown, checked in the order income-short, urged, then timeout. With
        // state 6 (binary 110) the income message wins over the urge, and with 0 the reason view
        // becomes GONE.
        if (incomeShortFlag == 1) {
            helper.setGone(R.id.tv_unusualReason, true);
            helper.setText(R.id.tv_unusualReason, "该单预计收入不足以支付专送费，请自行安排配送");
        } else {
            if (urgedFlag == 1) {
                helper.setGone(R.id.tv_unusualReason, true);
                helper.setText(R.id.tv_unusualReason, "用户已催单，请及时处理");
            } else {
                if (timeoutFlag == 1) {
                    helper.setGone(R.id.tv_unusualReason, true);
                    helper.setText(R.id.tv_unusualReason, "订单已超时，请及时处理");
                } else {
                    helper.setGone(R.id.tv_unusualReason, false);
                }
            }
        }
    }

}
