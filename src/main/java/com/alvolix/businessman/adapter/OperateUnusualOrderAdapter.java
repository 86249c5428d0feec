/*
 * Binds each order of an order list to a recycled item_orderlist row through BaseQuickAdapter's
 * convert callback. convert first writes the shared parts: serial number, customer name, goods
 * breakdown, fees, paid amount, order number and remark. It then sets the exception-reason banner
 * and splits on getOrderIsNative() into a delivery path and a pickup path. Each path fills the
 * address, the status line, the time text and the two action buttons in its own way. Rows are
 * reused for other orders, so a view that one path shows or labels must be set again by the other
 * paths. Taps on the call, print, cancel and confirm views go to the adapter's item-child click
 * listener, so the hosting screen decides what they do.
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
 * Items are OrderInfoListBean.ListBean. convert is the single binding entry point, and each
 * private helper below writes one region of the row.
 */
public class OperateUnusualOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {

    public OperateUnusualOrderAdapter(Context context) {
        // The Context argument is not stored. The mContext used to inflate goods rows in
        // setUpMerchandiseAboutView is the base adapter's own field.
        super(R.layout.item_orderlist);
    }

    /**
     * Runs for every bound row, including rows last used by another order, so each region must be
     * overwritten or hidden here. timeStr is assigned inside both type branches and is only
     * written to its view after them.
     */
    @Override
    protected void convert(BaseViewHolder holder, final OrderInfoListBean.ListBean bean) {
        TextView tv_orderSerialNumber = holder.getView(R.id.tv_orderSerialNumber);//订单标题内容
        TextView tv_orderbespeaktime = holder.getView(R.id.tv_orderbespeaktime);//下单时间或者预约送达时间
        TextView tv_orderstate = holder.getView(R.id.tv_orderstate);//订单状态文字
        TextView tv_unusualReason = holder.getView(R.id.tv_unusualReason);//订单异常原因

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
        ImageView iv_orderPrint = holder.getView(R.id.iv_orderPrint);//订单打印
        LinearLayout ly_openOrderDetail = holder.getView(R.id.ly_openOrderDetail);

        LinearLayout addOrderGoodsInfoView = holder.getView(R.id.ly_addOrderGoodsInfoView);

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
        LinearLayout orderInfoLL = holder.getView(R.id.ly_orderDetailInfo);

        ImageView orderType = holder.getView(R.id.iv_orderType);
        //设置一些通用的内容
        setCommonView(holder, bean);

        //设置商品部分
        setUpMerchandiseAboutView(holder, bean);

        //判断是否显示异常原因
        judgeIsShowUnusualReasonTextView(holder, bean);
        /**
         * 设置订单时间
         */
        tv_orderSendTime.setText(DateUtil.timestampSss2DateString(bean.getOrderGct(), "yyyy-MM-dd HH:mm"));


        /**
         * 设置订单状态文字
         */
        String orderStateStr = NavUtils.getanalyzeOrderStatusStr(bean.getOrderState(), bean.getOrderTransportType());

        /**
         *  设置订单类型是配送还是自取
         */
        String timeStr;
        // Any value other than 1, including 0, is handled as a delivery order; only 1 takes the
        // pickup branch further down.
        if (bean.getOrderIsNative() != 1) {
            /** 配送订单 */

            LauImageLoader.loadImage(orderType, R.mipmap.ic_delivery, R.mipmap.ic_delivery, R.mipmap.ic_delivery);
            // Only 1 marks a scheduled order. Its expected time, formatted as MM-dd HH:mm, sits
            // between the scheduled prefix and the delivery suffix; any other value shows the
            // as-soon-as-possible label.
            if (bean.getOrderBespeak() == 1) {
				/*预约订单*/
                timeStr = "预约" + DateUtil.timestampSss2DateString(bean.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达";
			}else{
                timeStr = "尽快送达";
			}

            //*****************************************订单收货部分*************************************//
            tv_orderuseraddress.setVisibility(View.VISIBLE);
            // The address view is made visible again first, because a reused row may have been
            // hidden by the pickup branch.
            setUpOrderUserAddressView(holder, bean);

            //*****************************************订单送货状态部分 开始*************************************//
            /**
             * 根据订单状态，显示骑手和店铺状态
             */
            //1.隐藏配送状态控件

            holder.setGone(R.id.ly_orderStateFromSendOrder, false);
            // The difference is measured from the creation time getOrderGct(). Only element 0 is
            // used, as the waiting time shown for state 50.
            String[] timeArray = TimeUtil.printDifference(bean.getOrderGct());
            // The status row was hidden just above, so only states 50, 75 and 80 show it. Any
            // state not listed keeps it hidden and leaves both time texts as they were.
            switch (bean.getOrderState()) {
                case 50:
                    holder.setGone(R.id.ly_orderStateFromSendOrder, true);
                    holder.setText(R.id.tv_orderWaitTimeFormSendOrder, timeArray[0]);//等待时长
                    // State 50 shows the creation time getOrderGct(), while states 60 to 80 below
                    // show getOrderGmt().
                    holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGct()) + orderStateStr);
                    break;
                case 60:
                case 70:
                    holder.setGone(R.id.ly_orderStateFromSendOrder, false);
                    if(bean.getOrderState()==70){
                        // Both 60 and 70 produce the same text: getOrderGmt() formatted by
                        // formatDateHMS, followed by the state label.
                        holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGmt()) + orderStateStr);
                    }else{
                        holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGmt()) + orderStateStr);
                    }

                    break;
                case 75:
                case 80:
                    holder.setGone(R.id.ly_orderStateFromSendOrder, true);
                    // Transport type 2 shows the rider's name and phone joined by a colon, and
                    // type 1 shows a merchant-delivery notice. For any other type neither text is
                    // set here.
                    if(bean.getOrderTransportType()==2){
                        holder.setText(R.id.tv_orderStateFromSendOrder, bean.getOrderTransportRunerName()+":"+bean.getOrderTransportRunerPhone());
                        holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGmt()) + orderStateStr);
                    }else if(bean.getOrderTransportType()==1){
                        holder.setText(R.id.tv_orderStateFromSendOrder,"本单已启用商家配送");
                        holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGmt()) + orderStateStr);
                    }
                    break;
            }

            //订单异常状态
            if (((bean.getOrderExceptionState() >> 3) == 1) && bean.getOrderState() != 900) {
                //订单异常，隐藏取消按钮，确认按钮改为同意退款
                holder.setVisible(R.id.tv_orderCancel, false);
                // Reached only when getOrderExceptionState() >> 3 equals exactly 1, which means a
                // value from 8 to 15. For example, 12 >> 3 = 1 qualifies, but 16 >> 3 = 2 does
                // not. Orders in state 900 never take this branch.
                holder.setText(R.id.tv_orderConfirm, "同意退款");
            } else {
                //2.设置显示不同订单状态下，控件显示规则
                if (bean.getOrderState() == 50) {
                    // Both buttons are made visible, since other branches may have hidden them on
                    // a reused row.
                    holder.setText(R.id.tv_orderConfirm, "立即接单");
                    holder.setVisible(R.id.tv_orderCancel, true);
                    holder.setVisible(R.id.tv_orderConfirm, true);
                    holder.setText(R.id.tv_orderCancel,"取消");
                } else if (bean.getOrderState() == 60 || bean.getOrderState() == 70) {
                    holder.setVisible(R.id.tv_orderCancel, false);
                    // States 60 and 70 offer only the confirm button, relabelled for merchant
                    // delivery.
                    holder.setText(R.id.tv_orderConfirm, "商家配送");
                    holder.setVisible(R.id.tv_orderConfirm, true);
                } else if (bean.getOrderState() == 75 || bean.getOrderState() == 80) {
                    // Types 2 and 6 hide cancel. For any other type only the label changes, so
                    // both buttons keep whatever visibility the row already had.
                    if (bean.getOrderTransportType() == 2 || bean.getOrderTransportType() == 6) {
                        holder.setVisible(R.id.tv_orderCancel, false);
                        holder.setText(R.id.tv_orderConfirm, "联系骑手");
                    } else {
                        holder.setText(R.id.tv_orderConfirm, "联系骑手");
                    }
                } else {
                    // Any state not matched above hides both buttons.
                    holder.setVisible(R.id.tv_orderCancel, false);
                    holder.setVisible(R.id.tv_orderConfirm, false);
                }
            }

        } else {
            /** 自取订单 */

            LauImageLoader.loadImage(orderType, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe);
            // The same scheduled-or-immediate choice as the delivery branch, with pickup wording
            // in place of delivery wording.
            if (bean.getOrderBespeak() == 1) {
                timeStr = "预约" + DateUtil.timestampSss2DateString(bean.getOrderUserExpectTime(), "MM-dd HH:mm") + "自取";
            }else{
                timeStr = "立马自取";
            }

            //*****************************************订单收货部分*************************************//
            //配送地址
            tv_orderuseraddress.setVisibility(View.GONE);//自取订单不需要显示用户配送地址
            //*****************************************订单送货状态部分 开始*************************************//
            String[] timeArray = TimeUtil.printDifference(bean.getOrderGct());
            // The status row's own visibility is not set in this branch. Instead, states 60 to 80
            // hide single texts with setVisible, which in BaseViewHolder makes a view INVISIBLE,
            // so its space is kept.
            switch (bean.getOrderState()) {

                case 50:
                    holder.setText(R.id.tv_orderWaitTimeFormSendOrder, timeArray[0]);//等待时长
                    holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGct()) + orderStateStr);
                    break;
                case 60:
                case 70:
                    holder.setVisible(R.id.tv_orderWaitTimeFormSendOrder, false);
                    holder.setVisible(R.id.tv_orderStateFromSendOrder, false);
                    if(bean.getOrderState()==70){
                        // For a pickup order, state 70 shows a waiting-for-pickup text instead of
                        // the state label from NavUtils.
                        holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGmt()) + "等待自取");
                    }else{
                        holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGmt()) + orderStateStr);
                    }
                    break;
                case 75:
                case 80:
                    holder.setVisible(R.id.tv_orderWaitTimeFormSendOrder, false);
                    // States 75 and 80 replace the status text with a fixed customer-pickup
                    // notice.
                    holder.setText(R.id.tv_orderStateFromSendOrder, "本单用户自取");
                    holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(bean.getOrderGmt()) + orderStateStr);
                    break;
            }


            /**
             * 根据订单状态，设置按钮显示
             */
            if (((bean.getOrderExceptionState() >> 3) == 1) && bean.getOrderState() != 900) {
                //订单异常，隐藏取消按钮，确认按钮改为同意退款
                holder.setVisible(R.id.tv_orderCancel, false);
                // Uses the same refund test as the delivery branch: exception state from 8 to 15
                // and order state not 900.
                holder.setText(R.id.tv_orderConfirm, "同意退款");
            } else {
                //2.设置显示不同订单状态下，控件显示规则
                if (bean.getOrderState() == 50) {
                    holder.setText(R.id.tv_orderConfirm, "立即接单");
                    holder.setVisible(R.id.tv_orderCancel, true);
                    holder.setVisible(R.id.tv_orderConfirm, true);
                    holder.setText(R.id.tv_orderCancel,"取消");
                } else if (bean.getOrderState() == 60 || bean.getOrderState() == 70) {
                    // For pickup orders, no button is offered in any state other than 50 unless
                    // the refund case applies.
                    holder.setVisible(R.id.tv_orderConfirm, false);
                    holder.setVisible(R.id.tv_orderCancel, false);
                } else if (bean.getOrderState() == 75 || bean.getOrderState() == 80) {
                    holder.setVisible(R.id.tv_orderConfirm, false);
                    holder.setVisible(R.id.tv_orderCancel, false);
                } else {
                    holder.setVisible(R.id.tv_orderConfirm, false);
                    holder.setVisible(R.id.tv_orderCancel, false);
                }
            }
        }


        // timeStr is set on every path, because each type branch assigns it in both of its
        // sub-cases.
        holder.setText(R.id.tv_orderbespeaktime, timeStr);//下单时间或者预约送达时间

        // The label from NavUtils depends on both the order state and the transport type.
        holder.setText(R.id.tv_orderstate, orderStateStr);//订单状态


        // addOnClickListener sends these child clicks to the adapter's OnItemChildClickListener,
        // so that handler must check the view id. No such listener is set in this class.
        holder.addOnClickListener(R.id.iv_callorderuser);

        holder.addOnClickListener(R.id.iv_orderPrint);//订单打印

        holder.addOnClickListener(R.id.tv_orderCancel);

        holder.addOnClickListener(R.id.tv_orderConfirm);
    }

    /**
     * 设置订单配送到达地址
     */
    private void setUpOrderUserAddressView(BaseViewHolder holder, OrderInfoListBean.ListBean bean) {
    /*
        设置用户配送地址
         */
        if (EmptyUtils.isNotEmpty(bean.getOrderUserAddress())) {
            // String.replace swaps every newline, not only the first. For example, "Road 1\nRoom
            // 2" becomes "Road 1Room 2".
            if (bean.getOrderUserAddress().contains("\n")) {
                holder.setText(R.id.tv_orderuseraddress, bean.getOrderUserAddress().replace("\n", ""));
            } else {
                holder.setText(R.id.tv_orderuseraddress, bean.getOrderUserAddress());
            }
        } else {
            // Used whenever EmptyUtils reports the address as empty, so the view never keeps a
            // previous order's address.
            holder.setText(R.id.tv_orderuseraddress, "地址信息有误");
        }
    }

    /**
     * Writes the serial number and the customer name, then the goods and fee region. convert calls
     * setUpMerchandiseAboutView again afterwards, so that method rebuilds its goods rows from
     * scratch on each call.
     */
    private void setCommonView(BaseViewHolder holder, OrderInfoListBean.ListBean bean) {
        String orderSerialNumberTextStr = bean.getSerialNumber();

        // An empty serial number is not written, so the view keeps whatever text it already had.
        if (EmptyUtils.isNotEmpty(orderSerialNumberTextStr)) {
            holder.setText(R.id.tv_orderSerialNumber, orderSerialNumberTextStr);//订单标题内容
        }


        //设置用户名称
        setUpOrderUserNameView(holder,bean);

        //设置商品部分
        setUpMerchandiseAboutView(holder, bean);
    }

    /**
     * 设置用户名称
     */
    private void setUpOrderUserNameView(BaseViewHolder holder, OrderInfoListBean.ListBean bean) {
        String orderUserName = bean.getOrderUserName();
        // Falls back to the phone number when the name is empty, so this slot is written on every
        // bind.
        holder.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(orderUserName) ? bean.getOrderUserPhone() : orderUserName);
    }

    /**
     * 判断是否显示异常原因
     */
    private void judgeIsShowUnusualReasonTextView(BaseViewHolder holder, OrderInfoListBean.ListBean item) {
        // The mask tests bit 2 alone, so this branch fires whenever bit 2 is set. Bit 2 outranks
        // the rush and timeout bits, and only one reason is ever shown. A value of 12 has bit 2
        // set and takes this branch.
        if (((item.getOrderExceptionState() >> 2) & 1) == 1) {
            // setGone with false removes the banner's space entirely, so rows without a reason
            // take no room for it.
            holder.setGone(R.id.tv_unusualReason, true);
            holder.setText(R.id.tv_unusualReason, "该单预计收入不足以支付专送费，请自行安排配送");
        } else if (((item.getOrderExceptionState() >> 1) & 1) == 1) {
            holder.setGone(R.id.tv_unusualReason, true);
            holder.setText(R.id.tv_unusualReason, "用户已催单，请及时处理");
        } else if ((item.getOrderExceptionState() & 1) == 1) {
            holder.setGone(R.id.tv_unusualReason, true);
            holder.setText(R.id.tv_unusualReason, "订单已超时，请及时处理");
        } else {
            holder.setGone(R.id.tv_unusualReason, false);
        }
    }

    /**
     * 设置商品部分数据
     */
    private void setUpMerchandiseAboutView(BaseViewHolder holder, OrderInfoListBean.ListBean bean) {
        // 统计订单商品总件数
        List<OrderInfoListBean.ListBean.GoodsOrderItmesBean> goodsItem = bean.getGoodsOrderItmes();
        // Counts quantities, not lines. For example, two items with quantities 2 and 3 give "商品(5)
        // 订单金额:".
        int goodscount = 0;
        for (int g = 0; g < goodsItem.size(); g++) {
            goodscount += goodsItem.get(g).getItemNumber();
        }
        holder.setText(R.id.tv_orderGoodsAmount, "商品(" + goodscount + ") 订单金额:");//订单商品件数
        // The headline amount is getOrderPayAmount() passed through KmUtil.getMoney, the same
        // value shown later as the customer's paid amount.
        holder.setText(R.id.tv_orderMonetAmount, "¥" + KmUtil.getInstance().getMoney(bean.getOrderPayAmount()));//订单总金额

        LinearLayout ly_openOrderDetail = holder.getView(R.id.ly_openOrderDetail);
        final LinearLayout ly_orderDetailInfo = holder.getView(R.id.ly_orderDetailInfo);
        // A new listener replaces the old one on every bind and captures this row's detail layout.
        // Each tap flips that layout between GONE and VISIBLE; its visibility is not reset when
        // the row is bound.
        ly_openOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ly_orderDetailInfo.getVisibility() == View.GONE){
                    ly_orderDetailInfo.setVisibility(View.VISIBLE);
                }else{
                    ly_orderDetailInfo.setVisibility(View.GONE);
                }

            }
        });

        /**
         * 设置商品列表
         */
        LinearLayout addOrderGoodsInfoView = holder.getView(R.id.ly_addOrderGoodsInfoView);
        // Clearing first stops goods rows from piling up, because a reused row and the second call
        // from convert would otherwise append duplicates.
        addOrderGoodsInfoView.removeAllViews();
        for (int t = 0; t < goodsItem.size(); t++) {
            OrderInfoListBean.ListBean.GoodsOrderItmesBean goodsBean = goodsItem.get(t);
            // Inflating with a null parent drops the item root's XML layout params; addView then
            // supplies default ones.
            View goodsOrderItemView = LayoutInflater.from(mContext).inflate(R.layout.item_recycleview_order_item, null);
            TextView item_name_txt = (TextView) goodsOrderItemView.findViewById(R.id.item_name_txt);
            TextView item_type_txt = (TextView) goodsOrderItemView.findViewById(R.id.item_type_txt);
            TextView item_money_txt = (TextView) goodsOrderItemView.findViewById(R.id.item_money_txt);
            String str = goodsBean.getGoodsName();
            String packageName = goodsBean.getPackageName();
            if (EmptyUtils.isNotEmpty(packageName)) {
                // For example, goods name "Tea" with package "Large" becomes "Tea(Large)". An
                // empty package name leaves the goods name alone.
                str = str + "(" + packageName+")";
            }
            item_name_txt.setText(str);
            item_type_txt.setText("¥" + KmUtil.getInstance().getMoney(goodsBean.getGoodsOriginalPrice()) + "x" + goodsBean.getItemNumber());
            // Price is multiplied by quantity before formatting, so a price of 1200 with quantity
            // 3 reaches getMoney as 3600.
            item_money_txt.setText("¥" + KmUtil.getInstance().getMoney(goodsBean.getGoodsOriginalPrice() * goodsBean.getItemNumber()));
            addOrderGoodsInfoView.addView(goodsOrderItemView);
        }
        /**
         * 设置包装费
         */
        if (bean.getPackageFee() > 0) {
            // Each fee row is shown only for a positive amount. Zero or a negative amount hides
            // the row, which also removes a previous order's value from view.
            holder.setGone(R.id.ly_orderPackageView, true);
            holder.setText(R.id.tv_orderPackageMoneyAmount, "¥" + KmUtil.getInstance().getMoney(bean.getPackageFee()));
        } else {
            holder.setGone(R.id.ly_orderPackageView, false);
        }

        /**
         * 组织用户的会员卡优惠信息
         */
        if (bean.getOrderPayDiscostAmount() > 0) {
            holder.setGone(R.id.ly_shopVipView, true);
            // Divides getOrderExpressId() by 10 as a float, so 85 renders as "会员卡优惠8.5折" and 90 as
            // "会员卡优惠9.0折".
            holder.setText(R.id.tv_shopVipName, "会员卡优惠" + ((float) bean.getOrderExpressId()) / 10 + "折");
            holder.setText(R.id.tv_shopVipSubtractMoneyAmount, "-¥" + KmUtil.getInstance().getMoney(bean.getOrderPayDiscostAmount()));
        } else {
            holder.setGone(R.id.ly_shopVipView, false);
        }

        /**
         * 组织顾客商品小计金额
         */
        //商品小计
        holder.setText(R.id.tv_orderShopGoodsPrice, "¥" + KmUtil.getInstance().getMoney(bean.getOrderGoodsAmount()));
        /**
         * 如果是配送服务，组织顾客配送费
         */
        if (bean.getOrderFreightAmount() > 0) {
            // The customer's freight is shown as a plain amount, while the rider fee below carries
            // a minus sign as a deduction.
            holder.setGone(R.id.ly_userPayMoneyForDeliveryView, true);
            holder.setText(R.id.tv_userPayMoneyForDelivery, "¥" + KmUtil.getInstance().getMoney(bean.getOrderFreightAmount()));
        } else {
            holder.setGone(R.id.ly_userPayMoneyForDeliveryView, false);
        }
        /**
         * 如果是配送服务，骑手配送费
         */
        if (bean.getOrderTranspoetAmount() > 0) {
            holder.setGone(R.id.ly_runnerChargeMoneyForDeliveryView, true);
            holder.setText(R.id.tv_runnerChargeMoneyForDelivery, "-¥" + KmUtil.getInstance().getMoney(bean.getOrderTranspoetAmount()));
        } else {
            holder.setGone(R.id.ly_runnerChargeMoneyForDeliveryView, false);
        }

        // The platform service fee row is hidden on every bind, whatever the order holds.
        holder.setGone(R.id.ly_platformChargeMoneyForServiceView, false);
        /**
         * 设置顾客支付金额信息
         */
        holder.setText(R.id.tv_orderUserHasPayMoneyAmount, "顾客支付：¥" + KmUtil.getInstance().getMoney(bean.getOrderPayAmount()) + "(已支付)");

        /**
         * 设置订单号
         */
        holder.setText(R.id.tv_orderNumber, bean.getOrderNumber());
        /**
         * 设置订单备注
         */
        // An empty remark clears the view's text.
        if (!TextUtils.isEmpty(bean.getOrderMark())) {
            // TextUtils.isEmpty also treats null as empty, so a null remark takes the else branch.
            // Writing "" there stops a reused row from showing the previous order's remark.
            holder.setText(R.id.tv_orderRemark, bean.getOrderMark());
        } else {
            holder.setText(R.id.tv_orderRemark, "");
        }
    }
}
