/*
 * Binds one row in the list of revoked orders, reusing the item_orderlist layout of the other
 * order lists. convert fills the common fields through setCommonView, then branches on
 * getOrderIsNative() only to choose the icon, the scheduled-time text and whether the address is
 * shown. The status label is always 已撤销, and the wait line ends up as the modification time
 * followed by 撤销订单. Print, cancel and confirm controls are hidden on each row while their child
 * click ids are still registered. A separate helper maps bits of getOrderExceptionState() to at
 * most one warning text.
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
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.until.DateUtil;

/**
 * 已撤销订单页面的适配器
 */
public class OperateHasRevokeOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {

    /**
     * Only the layout id is passed on; BaseQuickAdapter inflates item_orderlist for each row.
     */
    public OperateHasRevokeOrderAdapter(Context context) {
        super(R.layout.item_orderlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        String orderbesaktimestr;

        TextView tv_orderSerialNumber = helper.getView(R.id.tv_orderSerialNumber);
        TextView tv_orderbespeaktime = helper.getView(R.id.tv_orderbespeaktime);
        TextView tv_orderstate = helper.getView(R.id.tv_orderstate);
        TextView tv_unusualReason = helper.getView(R.id.tv_unusualReason);
        TextView tv_orderusername = helper.getView(R.id.tv_orderusername);
        ImageView iv_callorderuser = helper.getView(R.id.iv_callorderuser);
        ImageView item_order_area_img = helper.getView(R.id.item_order_area_img);
        TextView tv_orderuseraddress = helper.getView(R.id.tv_orderuseraddress);
        TextView tv_orderStateFromSendOrder = helper.getView(R.id.tv_orderStateFromSendOrder);
        TextView tv_orderWaitTimeFormSendOrder = helper.getView(R.id.tv_orderWaitTimeFormSendOrder);
        TextView tv_orderWaitTimeAndStateFromSureOrder = helper.getView(R.id.tv_orderWaitTimeAndStateFromSureOrder);
        TextView tv_orderSendTime = helper.getView(R.id.tv_orderSendTime);
        TextView tv_orderCancel = helper.getView(R.id.tv_orderCancel);
        TextView tv_orderConfirm = helper.getView(R.id.tv_orderConfirm);
        TextView tv_orderGoodsAmount = helper.getView(R.id.tv_orderGoodsAmount);
        TextView tv_orderMonetAmount = helper.getView(R.id.tv_orderMonetAmount);
        ImageView iv_orderPrint = helper.getView(R.id.iv_orderPrint);
        LinearLayout ly_openOrderDetail = helper.getView(R.id.ly_openOrderDetail);
        LinearLayout ly_addOrderGoodsInfoView = helper.getView(R.id.ly_addOrderGoodsInfoView);
        TextView tv_orderShopGoodsPrice = helper.getView(R.id.tv_orderShopGoodsPrice);
        TextView tv_orderPackageMoneyAmount = helper.getView(R.id.tv_orderPackageMoneyAmount);
        LinearLayout ly_orderPackageView = helper.getView(R.id.ly_orderPackageView);
        TextView tv_userPayMoneyForDelivery = helper.getView(R.id.tv_userPayMoneyForDelivery);
        LinearLayout ly_userPayMoneyForDeliveryView = helper.getView(R.id.ly_userPayMoneyForDeliveryView);
        TextView tv_runnerChargeMoneyForDelivery = helper.getView(R.id.tv_runnerChargeMoneyForDelivery);
        LinearLayout ly_runnerChargeMoneyForDeliveryView = helper.getView(R.id.ly_runnerChargeMoneyForDeliveryView);
        TextView tv_platformChargeMoneyForService = helper.getView(R.id.tv_platformChargeMoneyForService);
        LinearLayout ly_platformChargeMoneyForServiceView = helper.getView(R.id.ly_platformChargeMoneyForServiceView);
        TextView tv_couponName = helper.getView(R.id.tv_couponName);
        TextView tv_couponMoneyAmount = helper.getView(R.id.tv_couponMoneyAmount);
        LinearLayout ly_couponInfoView = helper.getView(R.id.ly_couponInfoView);
        TextView tv_shopVipName = helper.getView(R.id.tv_shopVipName);
        TextView tv_shopVipSubtractMoneyAmount = helper.getView(R.id.tv_shopVipSubtractMoneyAmount);
        LinearLayout ly_shopVipView = helper.getView(R.id.ly_shopVipView);
        TextView tv_orderUserHasPayMoneyAmount = helper.getView(R.id.tv_orderUserHasPayMoneyAmount);
        TextView tv_orderForecastIncomeMoneyAmount = helper.getView(R.id.tv_orderForecastIncomeMoneyAmount);
        TextView tv_orderRemark = helper.getView(R.id.tv_orderRemark);
        TextView tv_orderNumber = helper.getView(R.id.tv_orderNumber);
        LinearLayout ly_orderDetailInfo = helper.getView(R.id.ly_orderDetailInfo);
        ImageView iv_orderType = helper.getView(R.id.iv_orderType);


        // Written only when non-empty, so an empty serial leaves the previous text in place.
        String serialNumber = item.getSerialNumber();
        if (EmptyUtils.isNotEmpty(serialNumber)) {
            helper.setText(R.id.tv_orderSerialNumber, serialNumber);
        }

        String userName = item.getOrderUserName();
        // Shows the phone number when the user name is null or empty.
        tv_orderusername.setText(EmptyUtils.isEmpty(userName) ? item.getOrderUserPhone() : userName);

        // Fills serial, user name and the merchandise section shared with the other order lists.
        setCommonView(helper, item);

        // Any value other than 1 is treated as a delivery order: delivery icon and visible
        // address.
        if (item.getOrderIsNative() != 1) {
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_delivery, R.mipmap.ic_delivery, R.mipmap.ic_delivery);
            if (item.getOrderBespeak() == 1) {
                // With getOrderBespeak() equal to 1 the expected timestamp is formatted as MM-dd
                // HH:mm and wrapped as 预约…送达; otherwise the text is 尽快送达.
                orderbesaktimestr = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") +"送达";
            } else {
                orderbesaktimestr = "尽快送达";
            }
            //地址信息
            setUpOrderUserAddressView(helper, item);
            // Set back to VISIBLE because a recycled row may last have shown a pickup order, which
            // makes it GONE.
            tv_orderuseraddress.setVisibility(View.VISIBLE);
        } else {
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe);
            if (item.getOrderBespeak() == 1) {
                // The pickup variant uses the same format with the 取餐 suffix, or 立即取餐 when not
                // scheduled.
                orderbesaktimestr = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm")+"取餐";
            } else {
                orderbesaktimestr = "立即取餐";
            }
            // Pickup orders have no address, so the view is removed from layout rather than left
            // blank.
            tv_orderuseraddress.setVisibility(View.GONE);
            helper.setGone(R.id.ly_orderStateFromSendOrder, false);
        }

        // This adapter's setCommonView does not set the send time, so it is written here from the
        // creation timestamp.
        helper.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(item.getOrderGct(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_orderbespeaktime, orderbesaktimestr);
        // Revoked rows ignore getOrderState() and always show this fixed label.
        helper.setText(R.id.tv_orderstate,"已撤销");

        // setGone with true makes the wait line VISIBLE for both delivery and pickup rows.
        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, true);
        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, "订单号:" + item.getOrderNumber());
        // The delivery-status block is removed for both kinds, since a revoked order has no
        // delivery in progress.
        helper.setGone(R.id.ly_orderStateFromSendOrder, false);
        // The print icon is made GONE so it takes no space on revoked rows.
        helper.setGone(R.id.iv_orderPrint, false);
        // Final text of the wait line: the modification time formatted by NavUtils.formatDateHMS
        // followed by 撤销订单.
        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGmt()) + "撤销订单");

        // Ids are registered on every bind; the views they belong to may be hidden below.
        helper.addOnClickListener(R.id.iv_callorderuser);//显示电话按钮
        helper.addOnClickListener(R.id.iv_orderPrint);//打印按钮
        helper.addOnClickListener(R.id.tv_orderCancel);
        helper.addOnClickListener(R.id.tv_orderConfirm);//立即送，联系骑手，确认完成

        // setVisible with false hides both action buttons while keeping their space, so row height
        // matches the other order lists.
        helper.setVisible(R.id.tv_orderCancel, false);
        helper.setVisible(R.id.tv_orderConfirm, false);
    }

    /**
     * 显示所有类型订单的通用布局
     */
    private void setCommonView(BaseViewHolder holder, OrderInfoListBean.ListBean item) {
        String serialNumber = item.getSerialNumber();
        if (EmptyUtils.isNotEmpty(serialNumber)) {
            holder.setText(R.id.tv_orderSerialNumber, serialNumber);
        }
        setUpOrderUserNameView(holder, item);
        // Builds the merchandise and amount section through NavUtils, passing the adapter's
        // mContext.
        NavUtils.setUpOrderListMerchandiseAboutView(holder, item, mContext);
    }


    /**
     * 显示订单配送地址信息
     */
    private void setUpOrderUserAddressView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // Null or empty addresses show 地址信息有误; otherwise newlines are stripped, e.g. "A\nB" is
        // shown as "AB".
        if (EmptyUtils.isNotEmpty(item.getOrderUserAddress())) {
            if (item.getOrderUserAddress().contains("\n")) {
                helper.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress().replace("\n", ""));
            } else {
                helper.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress());
            }
        } else {
            helper.setText(R.id.tv_orderuseraddress, "地址信息有误");
        }
    }

    /**
     * 显示用户名称
     */
    private void setUpOrderUserNameView(BaseViewHolder holder, OrderInfoListBean.ListBean item) {
        String userName = item.getOrderUserName();
        // Shows the phone number when the user name is null or empty.
        holder.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(userName) ? item.getOrderUserPhone() : userName);
    }

    /**
     * 判断订单的异常状态
     */
    private void judgeIsShowUnusualReasonTextView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // Bits are checked in priority order: bit 2, then bit 1, then bit 0, and only one message
        // shows. For example, 6 and 12 show the delivery-fee message even though another bit is
        // also set.
        if (((item.getOrderExceptionState() >> 2) & 1) == 1) {
            // (state >> 2) & 1 isolates bit 2: a state of 4 gives 1 and shows the delivery-fee
            // warning, while 3 gives 0 and falls through.
            helper.setGone(R.id.tv_unusualReason, true);
            helper.setText(R.id.tv_unusualReason, "该单预计收入不足以支付专送费，请自行安排配送");
        } else {
            // Shift binds tighter than &, so this reads (state >> 1) & 1; a state of 3 gives 1 and
            // shows the reminder message.
            if ((item.getOrderExceptionState() >> 1 & 1) == 1) {
                helper.setGone(R.id.tv_unusualReason, true);
                helper.setText(R.id.tv_unusualReason, "用户已催单，请及时处理");
            } else {
                // Bit 0 alone, e.g. a state of 1, shows the timeout message.
                if ((item.getOrderExceptionState() & 1) == 1) {
                    helper.setGone(R.id.tv_unusualReason, true);
                    helper.setText(R.id.tv_unusualReason, "订单已超时，请及时处理");
                } else {
                    // A state of 0, or one with only higher bits such as 8, sets none of bits 0–2,
                    // so the warning view is made GONE.
                    helper.setGone(R.id.tv_unusualReason, false);
                }
            }
        }
    }


}
