/*
 * Binds each order entry to one card in a list of orders that are being delivered or waiting for
 * self-pickup. For every row, convert first fills the shared parts through setCommonView: serial
 * number, customer name and the goods and fee section. It then branches on the native flag to set
 * the type icon, the timing and state text, the address and transport info, and the labels of the
 * action buttons. The goods section is rebuilt once more inside each branch; the goods container
 * is cleared at the start of each pass, so item rows are not doubled. The call, print, cancel and
 * confirm views are registered as child clicks, so the host adapter listener gets those taps.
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

import java.util.List;

public class OperateDeliveryingOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {



    /**
     * The context argument is not stored here; when inflating goods rows, the code uses the base
     * adapter's mContext instead.
     */
    public OperateDeliveryingOrderAdapter(Context context) {
        super(R.layout.item_orderlist);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoListBean.ListBean listBean) {
        TextView tvSerialNumber = helper.getView(R.id.tv_orderSerialNumber);
        TextView tvbespeaktime = helper.getView(R.id.tv_orderbespeaktime);
        TextView tvstate = helper.getView(R.id.tv_orderstate);
        TextView tvUnusualReason = helper.getView(R.id.tv_unusualReason);
        TextView tvusername = helper.getView(R.id.tv_orderusername);
        ImageView ivcall = helper.getView(R.id.iv_callorderuser);
        ImageView item_order_area_img = helper.getView(R.id.item_order_area_img);
        TextView tvuseraddress = helper.getView(R.id.tv_orderuseraddress);
        TextView tvOrderStateFromSendOrder = helper.getView(R.id.tv_orderStateFromSendOrder);
        TextView tvOrderWaitTimeFormSendOrder = helper.getView(R.id.tv_orderWaitTimeFormSendOrder);
        TextView tvOrderWaitTimeAndStateFromSureOrder = helper.getView(R.id.tv_orderWaitTimeAndStateFromSureOrder);
        TextView tvOrderSendTime = helper.getView(R.id.tv_orderSendTime);
        TextView tvOrderCancel = helper.getView(R.id.tv_orderCancel);
        TextView tvOrderConfirm = helper.getView(R.id.tv_orderConfirm);
        TextView tvOrderGoodsAmount = helper.getView(R.id.tv_orderGoodsAmount);
        TextView tvOrderMonetAmount = helper.getView(R.id.tv_orderMonetAmount);
        ImageView iv_orderPrint = helper.getView(R.id.iv_orderPrint);
        //商品明细
        LinearLayout ly_orderDetailInfo = helper.getView(R.id.ly_openOrderDetail);
        LinearLayout ly_addOrderGoodsInfoView = helper.getView(R.id.ly_addOrderGoodsInfoView);
        //包装费
        TextView tvOrderShopGoodsPrice = helper.getView(R.id.tv_orderShopGoodsPrice);
        TextView tvOrderPackageMoneyAmount = helper.getView(R.id.tv_orderPackageMoneyAmount);
        LinearLayout ly_orderPackageView = helper.getView(R.id.ly_orderPackageView);
        //配送费
        TextView tvUserPayMoneyForDelivery = helper.getView(R.id.tv_userPayMoneyForDelivery);
        LinearLayout ly_userPayMoneyForDeliveryView = helper.getView(R.id.ly_userPayMoneyForDeliveryView);
        //跑腿费
        TextView tvRunnerChargeMoneyForDelivery = helper.getView(R.id.tv_runnerChargeMoneyForDelivery);
        LinearLayout ly_runnerChargeMoneyForDeliveryView = helper.getView(R.id.ly_runnerChargeMoneyForDeliveryView);
        //平台赚取服务费
        TextView tvPlatformChargeMoneyForService = helper.getView(R.id.tv_platformChargeMoneyForService);
        LinearLayout ly_platformChargeMoneyForServiceView = helper.getView(R.id.ly_platformChargeMoneyForServiceView);
        //优惠
        TextView tvCouponName = helper.getView(R.id.tv_couponName);
        TextView tvCouponMoneyAmount = helper.getView(R.id.tv_couponMoneyAmount);
        LinearLayout ly_couponInfoView = helper.getView(R.id.ly_couponInfoView);
        //商家会员卡
        TextView tvShopVipName = helper.getView(R.id.tv_shopVipName);
        TextView tvShopVipSubtractMoneyAmount = helper.getView(R.id.tv_shopVipSubtractMoneyAmount);
        LinearLayout ly_shopVipView = helper.getView(R.id.ly_shopVipView);
        //顾客支付和商家预计收入
        TextView tvUserHasPayMoneyAmount = helper.getView(R.id.tv_orderUserHasPayMoneyAmount);
        TextView tvForecastIncomeMoneyAmount = helper.getView(R.id.tv_orderForecastIncomeMoneyAmount);
        TextView tvOrderRemark = helper.getView(R.id.tv_orderRemark);
        TextView tvOrderNumber = helper.getView(R.id.tv_orderNumber);
        LinearLayout ly_orderDetailInfo02 = helper.getView(R.id.ly_orderDetailInfo);

        ImageView iv_orderType = helper.getView(R.id.iv_orderType);

        // Fills the serial number, the name and the goods section before the order-type branch,
        // which then overwrites the type-specific texts.
        setCommonView(helper, listBean);
        // The creation timestamp from getOrderGct is shown as minute-precision date and time, for
        // example "2024-05-01 12:30".
        helper.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(listBean.getOrderGct(), "yyyy-MM-dd HH:mm"));
        //站内单
        String bespaToTime = "";
        String stateTime = "等待自取";
        // A native flag of exactly 1 selects the self-pickup layout; any other value, including 0,
        // goes to the delivery layout.
        if (listBean.getOrderIsNative() == 1) {
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe);
            // For a booked order, the expected time is formatted as MM-dd HH:mm, giving text like
            // "预约05-01 18:30自取"; otherwise a fixed "pick up now" text is used.
            if (listBean.getOrderBespeak() == 1) { //如果是预约单
                bespaToTime = "预约" + DateUtil.timestampSss2DateString(listBean.getOrderUserExpectTime(), "MM-dd HH:mm") + "自取";
            } else {//非预约单
                bespaToTime = "立马自取";
            }
            // A pickup order has no delivery address, so the address line is removed from the
            // layout rather than left blank.
            tvuseraddress.setVisibility(View.GONE);
            // In this view-holder API, setGone with false sets the view to GONE, while setVisible
            // with false below sets INVISIBLE, which keeps the space.
            helper.setGone(R.id.ly_orderStateFromSendOrder, false);
            // The waiting text here is based on the creation time, while the delivery branch uses
            // getOrderGmt.
            helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(listBean.getOrderGct()) + "等待自取");
            helper.setVisible(R.id.tv_orderCancel, false);
            helper.setVisible(R.id.tv_orderConfirm, false);
            //商品详情
            setUpMerchandiseAboutView(helper, listBean);
        } else {
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_delivery, R.mipmap.ic_delivery, R.mipmap.ic_delivery);
            if (listBean.getOrderBespeak() == 1) { //如果是预约单
                bespaToTime = "预约" + DateUtil.timestampSss2DateString(listBean.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达";
            } else {//非预约单
                bespaToTime = "尽快送达";
            }

            // Only state 80 is shown as delivered; every other state of a delivery order reads as
            // in delivery.
            if (listBean.getOrderState() == 80) {
                stateTime = "已送达";
            } else {
                stateTime = "配送中";
            }
            setUpOrderUserAddressView(helper, listBean);
            //是否显示商家或快跑骑手信息
            helper.setGone(R.id.ly_orderStateFromSendOrder, false);
            // Type 2 shows the rider as "name:phone", and the time line ends with the state chosen
            // above, e.g. "…快送骑手配送中".
            if (listBean.getOrderTransportType() == 2) {//2：代表系统单快递单
                helper.setGone(R.id.ly_orderStateFromSendOrder, true);
                helper.setText(R.id.tv_orderStateFromSendOrder, listBean.getOrderTransportRunerName() + ":" + listBean.getOrderTransportRunerPhone());
                helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(listBean.getOrderGmt()) + "快送骑手" + stateTime);
            } else if (listBean.getOrderTransportType() == 1) {//1: 商家配送
                helper.setGone(R.id.ly_orderStateFromSendOrder, true);
                helper.setText(R.id.tv_orderStateFromSendOrder, "本单已启用商家配送");
                helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(listBean.getOrderGmt()) + "商家配送中");

            } else {
                // Any transport type other than 1 or 2 hides both the rider line and the
                // time/state line.
                helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, false);
            }
            //取消和确认按钮是否显示
            helper.setVisible(R.id.tv_orderCancel, false);
            // Types 2 and 6 turn the confirm button into "contact rider"; all other types show
            // "confirm delivered". The click handler receives the same view id in both cases, so
            // it must check the order itself to tell them apart.
            if (listBean.getOrderTransportType() == 2 || listBean.getOrderTransportType() == 6) {
                helper.setText(R.id.tv_orderConfirm, "联系骑手");
            } else {
                helper.setText(R.id.tv_orderConfirm, "确认送达");
            }
            //商品详情
            setUpMerchandiseAboutView(helper, listBean);
        }
        // Both texts are set after the branch because each branch only computes them.
        helper.setText(R.id.tv_orderbespeaktime, bespaToTime);
        helper.setText(R.id.tv_orderstate, stateTime);
        // These registrations route taps to the adapter's child-click listener with this row's
        // position, instead of handling them here.
        helper.addOnClickListener(R.id.iv_callorderuser);
        helper.addOnClickListener(R.id.iv_orderPrint);
        helper.addOnClickListener(R.id.tv_orderCancel);
        helper.addOnClickListener(R.id.tv_orderConfirm);

    }


    /**
     * An empty or missing address shows the fixed "address error" text. Otherwise, line breaks are
     * removed, so "Road 5\nRoom 2" is shown as "Road 5Room 2" on one line.
     */
    private void setUpOrderUserAddressView(BaseViewHolder helper, OrderInfoListBean.ListBean orderAddress) {
        if (EmptyUtils.isNotEmpty(orderAddress.getOrderUserAddress())) {
            if (orderAddress.getOrderUserAddress().contains("\n")) {
                helper.setText(R.id.tv_orderuseraddress, orderAddress.getOrderUserAddress().replace("\n", ""));
            } else {
                helper.setText(R.id.tv_orderuseraddress, orderAddress.getOrderUserAddress());
            }
        } else {
            helper.setText(R.id.tv_orderuseraddress, "地址信息有误");
        }

    }


    /**
     * The serial number is set only when it is non-empty; with an empty value the text view is not
     * touched.
     */
    private void setCommonView(BaseViewHolder helper, OrderInfoListBean.ListBean listBean) {
        //订单流水号
        String serialNumberJi = listBean.getSerialNumber();
        if (EmptyUtils.isNotEmpty(serialNumberJi)) {
            helper.setText(R.id.tv_orderSerialNumber, serialNumberJi);
        }
        //用户名
        setUpOrderUserNameView(helper, listBean);
        //商品详情
        setUpMerchandiseAboutView(helper, listBean);

    }


    /**
     * Falls back to the customer's phone number when the user name is empty.
     */
    private void setUpOrderUserNameView(BaseViewHolder helper, OrderInfoListBean.ListBean listBean) {
        String username = listBean.getOrderUserName();
        helper.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(username) ? listBean.getOrderUserPhone() : username);
    }

    /**
     * getGoodsOrderItmes must not return null, because size() is called on it directly. The item
     * count is the sum of itemNumber over all lines: quantities 2 and 3 give "商品(5) 订单金额:".
     */
    private void setUpMerchandiseAboutView(BaseViewHolder helper, OrderInfoListBean.ListBean listBean) {

        List<OrderInfoListBean.ListBean.GoodsOrderItmesBean> goodsOrderItems = listBean.getGoodsOrderItmes();
        int goodsNumber = 0;
        for (int j = 0; j < goodsOrderItems.size(); j++) {
            goodsNumber = goodsNumber + goodsOrderItems.get(j).getItemNumber();
        }
        helper.setText(R.id.tv_orderGoodsAmount, "商品" + "(" + goodsNumber + ") 订单金额:");
        // The order total comes from orderPayAmount, formatted by KmUtil.getMoney. The same figure
        // appears again in the "customer paid" line below.
        helper.setText(R.id.tv_orderMonetAmount, "¥" + KmUtil.getInstance().getMoney(listBean.getOrderPayAmount()));


        // A new listener is set on each bind and captures this row's detail container, so tapping
        // the header toggles only this card between GONE and VISIBLE.
        final LinearLayout ll_orderDetailInfo = helper.getView(R.id.ly_orderDetailInfo);
        LinearLayout ly_openOrderDetail02 = helper.getView(R.id.ly_openOrderDetail);
        ly_openOrderDetail02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_orderDetailInfo.getVisibility() == View.GONE) {
                    ll_orderDetailInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_orderDetailInfo.setVisibility(View.GONE);
                }
            }
        });

        LinearLayout ly_addOrderGoodsInfoView = helper.getView(R.id.ly_addOrderGoodsInfoView);
        // Clearing the container first is what keeps goods rows from piling up, both across
        // recycled binds and across the repeated calls from convert.
        ly_addOrderGoodsInfoView.removeAllViews();
        for (int i = 0; i < goodsOrderItems.size(); i++) {

            OrderInfoListBean.ListBean.GoodsOrderItmesBean goodsOrderItme = goodsOrderItems.get(i);

            // Inflated with a null parent, so the layout parameters in the row's root attributes
            // are not applied by the inflater, and addView gives it default LinearLayout
            // parameters.
            View itemViewddd = LayoutInflater.from(mContext).inflate(R.layout.item_recycleview_order_item, null);
            TextView itemNameTxt = itemViewddd.findViewById(R.id.item_name_txt);
            TextView itemTypeTxt = itemViewddd.findViewById(R.id.item_type_txt);
            TextView itemMoneyTxt = itemViewddd.findViewById(R.id.item_money_txt);
            String name = goodsOrderItme.getGoodsName();
            String packageName = goodsOrderItme.getPackageName();
            // A non-empty package name is appended in parentheses, e.g. "Rice" with "Large"
            // becomes "Rice(Large)".
            if (EmptyUtils.isNotEmpty(packageName)) {
                name = name + "(" + packageName + ")";
            }
            itemNameTxt.setText(name);
            // Shows unit price times quantity. The line total below multiplies before formatting,
            // so a price of 1200 with quantity 3 passes 3600 to getMoney.
            itemTypeTxt.setText("¥" + KmUtil.getInstance().getMoney(goodsOrderItme.getGoodsOriginalPrice()) + "x" + goodsOrderItme.getItemNumber());
            itemMoneyTxt.setText("¥" + KmUtil.getInstance().getMoney(goodsOrderItme.getGoodsOriginalPrice() * goodsOrderItme.getItemNumber()));
            ly_addOrderGoodsInfoView.addView(itemViewddd);
        }


        //有没有包装费
        if (listBean.getPackageFee() > 0) {
            helper.setGone(R.id.ly_orderPackageView, true);
            helper.setText(R.id.tv_orderPackageMoneyAmount, "¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getPackageFee())));
        } else {
            helper.setGone(R.id.ly_orderPackageView, false);
        }
        //会员卡消费
        if (listBean.getOrderPayDiscostAmount() > 0) {
            helper.setGone(R.id.ly_shopVipView, true);
            helper.setText(R.id.tv_shopVipName, "会员卡优惠" + ((Float) listBean.getOrderExpressId()).floatValue() / 10 + "折");
            helper.setText(R.id.tv_shopVipSubtractMoneyAmount, "-¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderPayDiscostAmount())));
        } else {
            helper.setGone(R.id.ly_shopVipView, false);
        }
        //店铺商品费用
        helper.setText(R.id.tv_orderShopGoodsPrice, "¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderGoodsAmount())));

        // The customer's delivery fee row appears only when the freight amount is positive.
        if (listBean.getOrderFreightAmount() > 0) { //有配送费
            helper.setGone(R.id.ly_userPayMoneyForDeliveryView, true);
            helper.setText(R.id.tv_userPayMoneyForDelivery, "¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderFreightAmount())));
        } else {
            helper.setGone(R.id.ly_userPayMoneyForDeliveryView, false);
        }
        //跑腿费
        if (listBean.getOrderTranspoetAmount() > 0) {//有跑腿费
            helper.setGone(R.id.ly_runnerChargeMoneyForDeliveryView, true);
            helper.setText(R.id.tv_runnerChargeMoneyForDelivery, "-¥" + KmUtil.getInstance().getMoney(Integer.valueOf(listBean.getOrderTranspoetAmount())));
        } else {
            helper.setGone(R.id.ly_runnerChargeMoneyForDeliveryView, false);
        }

        //平台服务费不显示
        helper.setGone(R.id.ly_platformChargeMoneyForServiceView, false);
        // Always marked as paid, without checking any payment state of the order.
        helper.setText(R.id.tv_orderUserHasPayMoneyAmount, "顾客支付：¥" + KmUtil.getInstance().getMoney(listBean.getOrderPayAmount()) + "(已支付)");
        //订单编号
        helper.setText(R.id.tv_orderNumber, listBean.getOrderNumber());
        //备注
        if (!TextUtils.isEmpty(listBean.getOrderMark())) {
            helper.setText(R.id.tv_orderRemark, listBean.getOrderMark());
        } else {
            helper.setText(R.id.tv_orderRemark, "");
        }


    }


}
