/*
 * Binds each order in a list to one item_orderlist row and presents every row as waiting to be
 * accepted, with cancel and "立即接单" buttons. convert first fills the fields both order kinds share
 * through setCommonView, which passes the goods and money part on to NavUtils. It then picks the
 * type icon, the timing label and whether the address shows, based on whether the order is
 * delivery or self-pickup. Clicks on the call, print, cancel and confirm views are not handled
 * here; they go to whatever item-child click listener is set on this adapter.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.utils.until.TimeUtil;

public class OperateHaveNewOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {

    public OperateHaveNewOrderAdapter(Context context) {
        // Every row inflates the same item_orderlist layout. The base adapter supplies mContext,
        // which setCommonView uses later.
        super(R.layout.item_orderlist);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfoListBean.ListBean bean) {
        TextView orderSerialNumber = holder.getView(R.id.tv_orderSerialNumber);
        TextView orderBespeakTimeView = holder.getView(R.id.tv_orderbespeaktime);
        TextView orderstate = holder.getView(R.id.tv_orderstate);
        TextView orderUnusualReason = holder.getView(R.id.tv_unusualReason);
        TextView orderusername = holder.getView(R.id.tv_orderusername);
        ImageView callorderuser = holder.getView(R.id.iv_callorderuser);
        ImageView order_area_img = holder.getView(R.id.item_order_area_img);
        TextView orderuseraddress = holder.getView(R.id.tv_orderuseraddress);
        TextView tv_orderStateFromSendOrder = holder.getView(R.id.tv_orderStateFromSendOrder);
        TextView tv_orderWaitTimeFormSendOrder = holder.getView(R.id.tv_orderWaitTimeFormSendOrder);
        TextView tv_orderWaitTimeAndStateFromSureOrder = holder.getView(R.id.tv_orderWaitTimeAndStateFromSureOrder);
        TextView orderSendTime = holder.getView(R.id.tv_orderSendTime);
        TextView orderCancel = holder.getView(R.id.tv_orderCancel);
        TextView orderConfirm = holder.getView(R.id.tv_orderConfirm);
        TextView tv_orderGoodsAmount = holder.getView(R.id.tv_orderGoodsAmount);
        TextView tv_orderMonetAmount = holder.getView(R.id.tv_orderMonetAmount);
        ImageView iv_orderPrint = holder.getView(R.id.iv_orderPrint);
        LinearLayout ly_openOrderDetail = holder.getView(R.id.ly_openOrderDetail);
        LinearLayout ly_addOrderGoodsInfoView = holder.getView(R.id.ly_addOrderGoodsInfoView);
        TextView tv_orderShopGoodsPrice = holder.getView(R.id.tv_orderShopGoodsPrice);
        TextView tv_orderPackageMoneyAmount = holder.getView(R.id.tv_orderPackageMoneyAmount);
        LinearLayout ly_orderPackageView = holder.getView(R.id.ly_orderPackageView);
        TextView tv_userPayMoneyForDelivery = holder.getView(R.id.tv_userPayMoneyForDelivery);
        LinearLayout ly_userPayMoneyForDeliveryView = holder.getView(R.id.ly_userPayMoneyForDeliveryView);
        TextView tv_runnerChargeMoneyForDelivery = holder.getView(R.id.tv_runnerChargeMoneyForDelivery);
        LinearLayout ly_runnerChargeMoneyForDeliveryView = holder.getView(R.id.ly_runnerChargeMoneyForDeliveryView);
        TextView tv_platformChargeMoneyForService = holder.getView(R.id.tv_platformChargeMoneyForService);
        LinearLayout ly_platformChargeMoneyForServiceView = holder.getView(R.id.ly_platformChargeMoneyForServiceView);
        TextView tv_couponName = holder.getView(R.id.tv_couponName);
        TextView tv_couponMoneyAmount = holder.getView(R.id.tv_couponMoneyAmount);
        LinearLayout ly_couponInfoView = holder.getView(R.id.ly_couponInfoView);
        TextView tv_shopVipName = holder.getView(R.id.tv_shopVipName);
        TextView tv_shopVipSubtractMoneyAmount = holder.getView(R.id.tv_shopVipSubtractMoneyAmount);
        LinearLayout ly_shopVipView = holder.getView(R.id.ly_shopVipView);
        TextView tv_orderUserHasPayMoneyAmount = holder.getView(R.id.tv_orderUserHasPayMoneyAmount);
        TextView tv_orderForecastIncomeMoneyAmount = holder.getView(R.id.tv_orderForecastIncomeMoneyAmount);
        TextView tv_orderRemark = holder.getView(R.id.tv_orderRemark);
        TextView tv_orderNumber = holder.getView(R.id.tv_orderNumber);
        LinearLayout ly_orderDetailInfo = holder.getView(R.id.ly_orderDetailInfo);
        ImageView orderType = holder.getView(R.id.iv_orderType);
        // Shared fields are filled first. The branch below then adds only the parts that differ
        // between delivery and self-pickup orders.
        setCommonView(holder, bean);
        String orderBespeakTime;
        // Only a value of exactly 1 means self-pickup, so 0 or any other value, for example 2,
        // takes the delivery path.
        if (bean.getOrderIsNative() != 1) { //如果是送货上门
            LauImageLoader.loadImage(orderType, R.mipmap.ic_delivery, R.mipmap.ic_delivery, R.mipmap.ic_delivery);
            // Only an orderBespeak of exactly 1 counts as a reservation. Any other value gets the
            // as-soon-as-possible text.
            if (bean.getOrderBespeak() == 1) {//订单方式预约
                // The expected time is formatted as month-day hour:minute and wrapped as 预约…送达.
                orderBespeakTime = "预约" + DateUtil.timestampSss2DateString(bean.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达";
            } else {//订单方式是尽快送达
                orderBespeakTime = "尽快送达";
            }
            // The address text is written before the view is made visible, so a shown address
            // always belongs to this order.
            setUpOrderUserAddressView(holder, bean);
            // BaseViewHolder.setGone with true makes the view visible and with false hides it.
            // Visibility is set on every bind because rows are recycled between delivery and
            // pickup orders.
            holder.setGone(R.id.tv_orderuseraddress, true);
        } else {//如果是外卖自提
            LauImageLoader.loadImage(orderType, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe);
            if (bean.getOrderBespeak() == 1) {//订单方式预约
                orderBespeakTime = "预约" + DateUtil.timestampSss2DateString(bean.getOrderUserExpectTime(), "MM-dd HH:mm") + "取餐";
            } else {//订单方式是立即取餐
                orderBespeakTime = "立即取餐";
            }
            // Pickup orders have no delivery address, so a recycled row that last showed one must
            // hide it here.
            holder.setGone(R.id.tv_orderuseraddress, false);
        }
        // Both branches assign the label, so it is written once after the branch.
        holder.setText(R.id.tv_orderbespeaktime, orderBespeakTime);


        // Registers the four child views so their clicks go to the adapter's item-child click
        // listener along with the row position.
        holder.addOnClickListener(R.id.iv_callorderuser).addOnClickListener(R.id.iv_orderPrint).addOnClickListener(R.id.tv_orderCancel).addOnClickListener(R.id.tv_orderConfirm);

    }

    private void setUpOrderUserAddressView(BaseViewHolder holder, OrderInfoListBean.ListBean bean) {
        // When EmptyUtils reports the address as empty, a fixed error text is shown instead of an
        // address.
        if (EmptyUtils.isNotEmpty(bean.getOrderUserAddress())) {
            //过滤地址中间的换行符
            if (bean.getOrderUserAddress().contains("\n")) {
                // replace strips every newline, for example "A\nB\nC" becomes "ABC", so the
                // address fits on one line.
                holder.setText(R.id.tv_orderuseraddress, bean.getOrderUserAddress().replace("\n", ""));
            } else {
                holder.setText(R.id.tv_orderuseraddress, bean.getOrderUserAddress());
            }
        } else {
            holder.setText(R.id.tv_orderuseraddress, "地址信息有误");
        }

    }

    private void setCommonView(BaseViewHolder holder, OrderInfoListBean.ListBean bean) {
        String orderSerialNumber = bean.getSerialNumber();
        // The serial number is written only when it is non-empty.
        if (EmptyUtils.isNotEmpty(orderSerialNumber)) {
            holder.setText(R.id.tv_orderSerialNumber, orderSerialNumber);
        }

        setUpOrderUserNameView(holder, bean);

        // The status text is fixed and not read from the bean. This adapter assumes every order it
        // shows is still waiting for acceptance.
        holder.setText(R.id.tv_orderstate, "等待接单");

        // printDifference returns at least two strings for the order timestamp. Element 0 is shown
        // as the wait text, and element 1 acts as a flag for the unusual-reason view.
        String[] timeDifference = TimeUtil.printDifference(bean.getOrderGct());
        holder.setText(R.id.tv_orderWaitTimeFormSendOrder, timeDifference[0]);
        // Shows the order timestamp via NavUtils.formatDateHMS with "等待接单" appended.
        holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGct()) + "等待接单");

        // Calling equals on the constant means a null flag simply hides the view. Only the exact
        // string "1" shows it.
        if ("1".equals(timeDifference[1])) {
            holder.setGone(R.id.tv_unusualReason, true);
        } else {
            holder.setGone(R.id.tv_unusualReason, false);
        }


        // The same timestamp is shown again, this time with a full year-month-day date.
        holder.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(bean.getOrderGct(), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_orderCancel, "取消");
        holder.setText(R.id.tv_orderConfirm, "立即接单");
        // Hands the remaining item views to NavUtils, passing the base adapter's mContext.
        NavUtils.setUpOrderListMerchandiseAboutView(holder, bean, mContext);
    }

    /**
     * 设置订单用户名，用户名为空时显示用户手机号
     *
     * @param holder
     * @param bean
     */
    private void setUpOrderUserNameView(BaseViewHolder holder, OrderInfoListBean.ListBean bean) {
        String orderUserName = bean.getOrderUserName();
        holder.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(orderUserName) ? bean.getOrderUserPhone() : orderUserName);
    }


}
