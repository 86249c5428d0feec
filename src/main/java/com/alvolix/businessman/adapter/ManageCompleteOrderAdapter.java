/*
 * Binds completed orders into the item_orderlist row layout. convert first runs setCommonView,
 * which writes the serial number, the getOrderGct time, the customer name and the goods area via
 * NavUtils. It then branches on delivery versus self-pickup to choose the type icon, time label,
 * address and status text. At the end it shows the completion-time line and hides the send-order
 * views. When a rider delivery has a known rider phone, the confirm button is relabelled as a
 * contact-rider action; otherwise both action buttons are invisible.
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

public class ManageCompleteOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {
    /**
     * The first ShopInfo record from LitePal, loaded once at construction.
     */
    private final ShopInfo mShopInfo;

    public ManageCompleteOrderAdapter(Context context) {
        super(R.layout.item_orderlist);
        mShopInfo = LitePal.findFirst(ShopInfo.class);
    }


    /**
     * Runs on every bind of a recycled holder. Every branch below sets the visibility of both
     * action buttons, so a row never keeps the button state of an earlier order.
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
        // buyTime and stateText are filled by the branch below. stateText ends as "completed" for
        // a delivery and as "picked up" for a pickup.
        String buyTime = "";
        String stateText = "";
        setCommonView(helper, item);
        // Any value other than 1 is treated as delivery, not self-pickup.
        if (item.getOrderIsNative() != 1) {//非自取
            ImageLoader.with(mContext).res(R.mipmap.ic_delivery).error(R.mipmap.ic_delivery).into(orderTypeIv);
            if (item.getOrderBespeak() == 1) {//预约
                // A scheduled delivery shows the expected time as MM-dd HH:mm between "scheduled"
                // and "delivered"; otherwise the label reads "deliver as soon as possible".
                buyTime = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达";
            } else {
                buyTime = "尽快送达";
            }
            // The address is filled first and then made visible again, because a recycled pickup
            // row left it GONE.
            setUpOrderUserAddressView(helper, item);
            orderuseraddressTv.setVisibility(View.VISIBLE);
            // The transport type decides the confirm button: 2 is rider delivery, while 1 and any
            // other value leave the button invisible.
            int deliveryType = item.getOrderTransportType();

            if (deliveryType == 2) {//骑手配送
                // With no rider phone there is nothing to call, so the button stays invisible.
                // Otherwise it is relabelled "contact rider", and the tap still reaches the host
                // under the tv_orderConfirm id.
                if (EmptyUtils.isEmpty(item.getOrderTransportRunerPhone())) {
                    helper.setVisible(R.id.tv_orderConfirm, false);
                } else {
                    helper.setText(R.id.tv_orderConfirm, "联系骑手");
                    helper.setVisible(R.id.tv_orderConfirm, true);
                }

            } else if (deliveryType == 1) {
                helper.setVisible(R.id.tv_orderConfirm, false);
            } else {
                helper.setVisible(R.id.tv_orderConfirm, false);
            }
            // The cancel button is made INVISIBLE, so it keeps its space and completed deliveries
            // offer no cancel action.
            helper.setVisible(R.id.tv_orderCancel, false);
            stateText = "已完成";
        } else {//自取
            // Pickup rows use the self-pickup icon and never show the address or either action
            // button.
            ImageLoader.with(mContext).res(R.mipmap.ic_takebyselfe).error(R.mipmap.ic_takebyselfe).into(orderTypeIv);
            stateText = "已取餐";
            if (item.getOrderBespeak() == 1) {//预约
                // A scheduled pickup shows the expected time followed by "pick up", otherwise
                // "pick up now".
                buyTime = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "取餐";
            } else {
                buyTime = "立即取餐";
            }
            orderuseraddressTv.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_orderCancel, false);
            helper.setVisible(R.id.tv_orderConfirm, false);
        }
        // The completion line is the getOrderGmt time from TimeUtil.formatDateHM followed by
        // "order completed", and setGone with true makes it VISIBLE.
        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, TimeUtil.formatDateHM(item.getOrderGmt()) + "订单完成");
        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, true);
        // For both delivery and pickup rows, the send-order wait time and state are set to GONE.
        helper.setGone(R.id.tv_orderWaitTimeFormSendOrder, false);
        helper.setGone(R.id.tv_orderStateFromSendOrder, false);
        helper.setText(R.id.tv_orderbespeaktime, buyTime);
        helper.setText(R.id.tv_orderstate, stateText);
        // The host's item-child click listener receives taps on these views together with the row
        // position.
        helper.addOnClickListener(R.id.iv_callorderuser);
        helper.addOnClickListener(R.id.iv_orderPrint);
        helper.addOnClickListener(R.id.tv_orderCancel);
        helper.addOnClickListener(R.id.tv_orderConfirm);
    }


    /**
     * Writes the fields that do not depend on delivery type: serial number (only when the order
     * number is non-empty), getOrderGct time, name or phone, and the NavUtils goods section.
     */
    private void setCommonView(BaseViewHolder helper, OrderInfoListBean.ListBean orderInfoListBean) {
        if (EmptyUtils.isNotEmpty(orderInfoListBean.getOrderNumber())) {
            helper.setText(R.id.tv_orderSerialNumber, String.valueOf(TimeUtil.getDayNum(orderInfoListBean.getOrderNumber())));
        }
        helper.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(orderInfoListBean.getOrderGct(), "yyyy-MM-dd HH:mm"));
        setUpOrderUserNameView(helper, orderInfoListBean);
        NavUtils.setUpOrderListMerchandiseAboutView(helper, orderInfoListBean, mContext);
    }

    /**
     * An empty customer name is replaced by the customer's phone.
     */
    private void setUpOrderUserNameView(BaseViewHolder helper, OrderInfoListBean.ListBean orderInfoListBean) {
        String orderUserName = orderInfoListBean.getOrderUserName();
        helper.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(orderUserName) ? orderInfoListBean.getOrderUserPhone() : orderUserName);
    }

    private void setUpOrderUserAddressView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        if (EmptyUtils.isNotEmpty(item.getOrderUserAddress())) {
            // Newlines are removed without any separator, and an address that EmptyUtils reports
            // as empty shows "address information is wrong".
            if (item.getOrderUserAddress().contains("\n")) {
                helper.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress().replace("\n", ""));
            } else {
                helper.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress());
            }
        } else {
            helper.setText(R.id.tv_orderuseraddress, "地址信息有误");
        }
    }
}
