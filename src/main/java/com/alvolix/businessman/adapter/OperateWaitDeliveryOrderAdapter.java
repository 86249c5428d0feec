/*
 * Binds each order of the operations platform's awaiting-delivery list into an item_orderlist row.
 * convert reads one OrderInfoListBean.ListBean and fills the header, status and button views. It
 * hands the customer name, address and goods-and-fees section to three private helpers. Views are
 * written on every call because the base adapter recycles holders, so anything left unset keeps
 * the previous order's content. Button taps are only registered here as child clicks, for whatever
 * listener the owner attaches to the adapter.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.alvolix.businessman.utils.until.KmUtil;
import com.alvolix.businessman.utils.until.TimeUtil;

import java.util.List;

/**
 * 运营平台待送达
 */

public class OperateWaitDeliveryOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {

    /**
     * The base adapter inflates item_orderlist for each new holder and calls convert for every
     * bound position; mContext, used when inflating goods rows, is provided by the base adapter.
     */
    public OperateWaitDeliveryOrderAdapter(Context context) {
        super(R.layout.item_orderlist);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfoListBean.ListBean listBean) {
        TextView tv_orderSerialNumber = holder.getView(R.id.tv_orderSerialNumber);

        TextView tv_orderbespeaktime = holder.getView(R.id.tv_orderbespeaktime);
        TextView tv_orderstate = holder.getView(R.id.tv_orderstate);
        TextView tv_unusualReason = holder.getView(R.id.tv_unusualReason);
        TextView tv_orderusername = holder.getView(R.id.tv_orderusername);
        ImageView iv_callorderuser = holder.getView(R.id.iv_callorderuser);
        ImageView item_order_area_img = holder.getView(R.id.item_order_area_img);
        TextView tv_orderuseraddress = holder.getView(R.id.tv_orderuseraddress);

        TextView tv_orderStateFromSendOrder = holder.getView(R.id.tv_orderStateFromSendOrder);
        TextView tv_orderWaitTimeFormSendOrder = holder.getView(R.id.tv_orderWaitTimeFormSendOrder);

        TextView tv_orderWaitTimeAndStateFromSureOrder = holder.getView(R.id.tv_orderWaitTimeAndStateFromSureOrder);
        TextView tv_orderSendTime = holder.getView(R.id.tv_orderSendTime);
        TextView tv_orderCancel = holder.getView(R.id.tv_orderCancel);
        TextView tv_orderConfirm = holder.getView(R.id.tv_orderConfirm);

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
        ImageView iv_orderType = holder.getView(R.id.iv_orderType);

        // The serial number is written only when non-empty, so a recycled row whose order has none
        // keeps the previous text.
        String orderSeriesNumber = listBean.getSerialNumber();
        if (EmptyUtils.isNotEmpty(orderSeriesNumber)) {
            holder.setText(R.id.tv_orderSerialNumber, orderSeriesNumber);
        }
        setUpOrderUserNameView(holder, listBean);
        setUpMerchandiseAboutView(holder, listBean);
        // The same drawable is passed as image, placeholder and error image, so every row in this
        // list shows the delivery icon whatever the load outcome.
        LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_delivery, R.mipmap.ic_delivery, R.mipmap.ic_delivery);
        // A bespeak value of 1 shows the customer's expected time as "预约MM-dd HH:mm送达"; any other
        // value shows the as-soon-as-possible text instead.
        holder.setText(R.id.tv_orderbespeaktime, listBean.getOrderBespeak() == 1 ? "预约" + DateUtil.timestampSss2DateString(listBean.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达" : "尽快送达");
        tv_orderstate.setText("商家已接单");
        setUpOrderUserAddressView(holder, listBean);
        // The second element of this result decides further down whether the unusual-reason view
        // is shown.
        String[] timeStrings = TimeUtil.printDifference(listBean.getOrderGct());
        // setVisible(false) makes these views INVISIBLE so they keep their space, while
        // setGone(false) on the enclosing layout removes it from layout entirely.
        holder.setVisible(R.id.tv_orderWaitTimeFormSendOrder, false);
        holder.setVisible(R.id.tv_orderStateFromSendOrder, false);

        holder.setGone(R.id.ly_orderStateFromSendOrder, false);
        // The status line is prefixed with the formatted orderGct time; states 60 and 75 get fixed
        // messages, and other states fall back to the transport type.
        if (listBean.getOrderState() == 60) {
            holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(listBean.getOrderGct()) + "等待发货");
        } else if (listBean.getOrderState() == 75) {
            holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(listBean.getOrderGct()) + "等待达达骑手取货");
        } else {

            // Transport types 1 and 2 each have a message; any other type hides the status line
            // with GONE.
            if (listBean.getOrderTransportType() == 1) {
                holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(listBean.getOrderGct()) + "等待商家配送");
            } else if (listBean.getOrderTransportType() == 2) {
                holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(listBean.getOrderGct()) + "等待快送骑手接单");
            } else {
                holder.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, false);
            }
        }

        // The reason view is shown only when the second string is exactly "1"; equals on the
        // literal also yields false if that element is null.
        if ("1".equals(timeStrings[1])) {
            holder.setGone(R.id.tv_unusualReason, true);
        } else {
            holder.setGone(R.id.tv_unusualReason, false);
        }

        holder.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(listBean.getOrderUserExpectTime(), "yyyy-MM-dd HH:mm"));
        // The cancel button is made invisible for every row, but its click is still registered
        // below.
        holder.setVisible(R.id.tv_orderCancel, false);
        // Only states 70 and 60 get the "立即配送" action; other rows hide the button while keeping
        // its space.
        if (listBean.getOrderState() == 70 || listBean.getOrderState() == 60) {
            holder.setText(R.id.tv_orderConfirm, "立即配送");
        } else {
            holder.setVisible(R.id.tv_orderConfirm, false);
        }
        // These ids are routed through the base adapter's child-click mechanism, so the handler
        // can find the order from the reported position.
        holder.addOnClickListener(R.id.iv_callorderuser);
        holder.addOnClickListener(R.id.iv_orderPrint);
        holder.addOnClickListener(R.id.tv_orderCancel);
        holder.addOnClickListener(R.id.tv_orderConfirm);
    }




    /**
     * An empty address shows the error text "地址信息有误"; otherwise newline characters are stripped so
     * the address stays on one line.
     */
    private void setUpOrderUserAddressView(BaseViewHolder holder, OrderInfoListBean.ListBean listBean) {
        if (EmptyUtils.isNotEmpty(listBean.getOrderUserAddress())) {
            if (listBean.getOrderUserAddress().contains("\n")) {
                holder.setText(R.id.tv_orderuseraddress, listBean.getOrderUserAddress().replace("\n", ""));
            } else {
                holder.setText(R.id.tv_orderuseraddress, listBean.getOrderUserAddress());
            }
        } else {
            holder.setText(R.id.tv_orderuseraddress, "地址信息有误");
        }
    }

    /**
     * Falls back to the customer's phone when the name is empty, so the name view always gets a
     * value even for anonymous orders.
     */
    private void setUpOrderUserNameView(BaseViewHolder holder, OrderInfoListBean.ListBean listBean) {
        String userName = listBean.getOrderUserName();
        holder.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(userName) ? listBean.getOrderUserPhone() : userName);

    }

    /**
     * Fills the goods list, the fee rows and the paid amount; getGoodsOrderItmes must return a
     * non-null list because size() is called on it directly.
     */
    private void setUpMerchandiseAboutView(BaseViewHolder holder, OrderInfoListBean.ListBean listBean) {
        List<OrderInfoListBean.ListBean.GoodsOrderItmesBean> datas = listBean.getGoodsOrderItmes();
        // The header count is the sum of item quantities, not the number of lines: quantities 2
        // and 3 show "商品(5) 订单金额:".
        int num = 0;
        for (int i = 0; i < datas.size(); i++) {
            num += datas.get(i).getItemNumber();
        }
        holder.setText(R.id.tv_orderGoodsAmount, "商品(" + num + ") 订单金额:");
        holder.setText(R.id.tv_orderMonetAmount, "¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderPayAmount())));
        LinearLayout ly_openOrderDetail = holder.getView(R.id.ly_openOrderDetail);
        LinearLayout ly_orderDetailInfo = holder.getView(R.id.ly_orderDetailInfo);
        // A new listener is attached on each bind and captures this holder's detail layout, so
        // each tap flips that section between GONE and VISIBLE.
        ly_openOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ly_orderDetailInfo.getVisibility() == View.GONE) {
                    ly_orderDetailInfo.setVisibility(View.VISIBLE);
                } else {
                    ly_orderDetailInfo.setVisibility(View.GONE);
                }

            }
        });
        LinearLayout goodsFlowLayout = (LinearLayout) holder.getView(R.id.ly_addOrderGoodsInfoView);
        // Clearing first is required because goods rows are appended on every bind; without it a
        // recycled holder would stack the previous order's items.
        goodsFlowLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            OrderInfoListBean.ListBean.GoodsOrderItmesBean itemsBean = datas.get(i);
            // Each inflated row is added to the container right away, and one row is created per
            // goods item.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycleview_order_item, null);
            TextView name = (TextView) view.findViewById(R.id.item_name_txt);
            TextView type = (TextView) view.findViewById(R.id.item_type_txt);
            TextView money = (TextView) view.findViewById(R.id.item_money_txt);
            String goodsName = itemsBean.getGoodsName();
            String packageName = itemsBean.getPackageName();
            // A non-empty package name is appended in parentheses, for example "Rice(Large)".
            if (EmptyUtils.isNotEmpty(packageName)) {
                goodsName = goodsName + "(" + packageName + ")";
            }
            name.setText(goodsName);
            type.setText("¥" + KmUtil.getInstance().getMoney(Integer.valueOf(itemsBean.getGoodsOriginalPrice())) + "x" + itemsBean.getItemNumber());
            // The line total is unit price times quantity before formatting: a price of 1200 with
            // quantity 2 passes 2400 to getMoney.
            money.setText("¥" + KmUtil.getInstance().getMoney(Integer.valueOf(itemsBean.getGoodsOriginalPrice() * itemsBean.getItemNumber())));
            goodsFlowLayout.addView(view);
        }
        // Each fee row is shown only for a positive amount and hidden with GONE otherwise, so zero
        // or negative values never appear.
        if (listBean.getPackageFee() > 0) {
            holder.setGone(R.id.ly_orderPackageView, true);
            holder.setText(R.id.tv_orderPackageMoneyAmount, "¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getPackageFee())));
        } else {
            holder.setGone(R.id.ly_orderPackageView, false);
        }
        if (listBean.getOrderPayDiscostAmount() > 0) {
            holder.setGone(R.id.ly_shopVipView, true);
            holder.setText(R.id.tv_shopVipName, "会员卡优惠" + (float) listBean.getOrderExpressId() / 10 + "折");
            holder.setText(R.id.tv_shopVipSubtractMoneyAmount, "-¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderPayDiscostAmount())));
        } else {
            holder.setGone(R.id.ly_shopVipView, false);
        }
        holder.setText(R.id.tv_orderShopGoodsPrice, "¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderGoodsAmount())));
        if (listBean.getOrderFreightAmount() > 0) {
            holder.setGone(R.id.ly_userPayMoneyForDeliveryView, true);
            holder.setText(R.id.tv_userPayMoneyForDelivery, "¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderFreightAmount())));
        } else {
            holder.setGone(R.id.ly_userPayMoneyForDeliveryView, false);
        }
        // The transport charge is shown with a leading minus sign.
        if (listBean.getOrderTranspoetAmount() > 0) {
            holder.setGone(R.id.ly_runnerChargeMoneyForDeliveryView, true);
            holder.setText(R.id.tv_runnerChargeMoneyForDelivery, "-¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderTranspoetAmount())));
        } else {
            holder.setGone(R.id.ly_runnerChargeMoneyForDeliveryView, false);
        }
        // The platform service-fee row is hidden for every order in this list.
        holder.setGone(R.id.ly_platformChargeMoneyForServiceView, false);
        // Shows the same pay amount as the header total, with the suffix "(已支付)".
        holder.setText(R.id.tv_orderUserHasPayMoneyAmount, "顾客支付：¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderPayAmount())) + "(已支付)");
        holder.setText(R.id.tv_orderNumber, listBean.getOrderNumber());
        // An empty remark clears the text.
        if (!TextUtils.isEmpty(listBean.getOrderMark())) {
            holder.setText(R.id.tv_orderRemark, listBean.getOrderMark());
        } else {
            // Writing the empty string instead of skipping the call is what keeps a recycled row
            // from showing another order's remark.
            holder.setText(R.id.tv_orderRemark, "");
        }
    }
}
