/*
 * Binds each in-progress order to a row, splitting on delivery orders (orderIsNative not 1) versus
 * self-pickup orders (1). setCommonView first fills the serial number, user name, goods summary
 * and exception notice. The branch then sets the type icon and time text. For delivery orders, the
 * state code chooses the status text, the wait line and the confirm button label. Pickup orders
 * always get the same pickup state and a confirm button labelled for completion. Call, print,
 * cancel and confirm clicks are registered last so the host can act on them.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class ManageProcessingOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {
    public ManageProcessingOrderAdapter(Context context) {
        super(R.layout.item_orderlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        TextView tv_orderSerialNumber = helper.getView(R.id.tv_orderSerialNumber);
        TextView tv_orderbespeaktime = helper.getView(R.id.tv_orderbespeaktime);
        TextView tv_orderusername = helper.getView(R.id.tv_orderusername);
        TextView tv_orderuseraddress = helper.getView(R.id.tv_orderuseraddress);
        ImageView iv_orderType = helper.getView(R.id.iv_orderType);

        String bespeakTime;
        String allOrderState;
        // This runs before the branch so the shared views are filled for both order kinds.
        setCommonView(helper,item);
        helper.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(item.getOrderGct(), "yyyy-MM-dd HH:mm"));
        // Any value other than 1 counts as a delivery order, including 0 and unknown codes.
        if (item.getOrderIsNative() != 1){ // 配送单
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_delivery, R.mipmap.ic_delivery, R.mipmap.ic_delivery);

            //设置订单类型----预约/立即
            if (item.getOrderBespeak() == 1) { // 预约单
                // The expected time is formatted as MM-dd HH:mm and wrapped between 预约 and 送达.
                bespeakTime = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达";
            } else { // 尽快送达
                bespeakTime = "尽快送达";
            }
            //设置用户地址
            setUpOrderUserAddressView(helper,item);
            tv_orderuseraddress.setVisibility(View.VISIBLE);
            //设置待确认->多久前下单
            TimeUtil.printDifference(item.getOrderGct());
            // Here setGone(false) means GONE. The merchant or rider info line is hidden by default
            // and shown again only for states 75 and 80 with transport type 1 or 2. Rows are
            // recycled, so this reset matters.
            helper.setGone(R.id.ly_orderStateFromSendOrder, false);
            // This is the default state text. States 75 and 80 overwrite it and unlisted codes
            // clear it.
            allOrderState = "待发货";
            switch (item.getOrderState()) {
                case 60:
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待发货");
                    setOrderConfirmtextAndSetVisible(helper, "立即送");
                    helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                    break;
                case 70:
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待骑手接单");
                    // In this library setGone(id, true) makes the view VISIBLE, so the confirm
                    // button is shown again after possibly being hidden in an earlier binding.
                    helper.setGone(R.id.tv_orderConfirm, true);
                    setOrderConfirmtextAndSetVisible(helper, "立即送");
                    break;
                case 75:
                // States 75 and 80 share the same in-delivery handling.
                case 80:
                    allOrderState = "配送中";
                    if (item.getOrderTransportType() == 1) { // 商家配送
                        helper.setGone(R.id.ly_orderStateFromSendOrder, true);
                        helper.setText(R.id.tv_orderStateFromSendOrder,"本单已启用商家配送");
                        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGmt()) + "商家配送中");
                        setOrderConfirmtextAndSetVisible(helper, "确认送达");
                    } else if (item.getOrderTransportType() == 2) { // 骑手配送
                        helper.setGone(R.id.ly_orderStateFromSendOrder, true);
                        // Shows the rider's name and phone joined by a colon.
                        helper.setText(R.id.tv_orderStateFromSendOrder,item.getOrderTransportRunerName()+":"+item.getOrderTransportRunerPhone());
                        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGmt()) + "快送骑手配送中");
                        setOrderConfirmtextAndSetVisible(helper, "联系骑手");
                    } else {
                        helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, false);
                        helper.setVisible(R.id.tv_orderConfirm, false);
                    }
                    break;
                default:
                    allOrderState = "";
                    break;
            }

            // setVisible(false) makes the cancel button INVISIBLE rather than GONE, so the row
            // keeps its layout space in both branches.
            helper.setVisible(R.id.tv_orderCancel, false);
        }else { // 到店自取单
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe);
            //设置预约时间
            bespeakTime = item.getOrderBespeak() == 1 ? "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "取餐" : "立即取餐";
            //设置订单状态
            allOrderState = "等待用户取餐";
            // Pickup orders have no address. The delivery branch sets this view visible again,
            // which recycled rows need.
            tv_orderuseraddress.setVisibility(View.GONE);
            helper.setGone(R.id.ly_orderStateFromSendOrder, false);
            helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待用户取餐");
            helper.setVisible(R.id.tv_orderCancel, false);
            setOrderConfirmtextAndSetVisible(helper, "确认完成");
        }
        helper.setText(R.id.tv_orderbespeaktime,bespeakTime);
        helper.setText(R.id.tv_orderstate,allOrderState);
        // Only the ids are registered here. The host handles the clicks through the adapter's
        // item-child click listener and tells them apart by view id.
        helper.addOnClickListener(R.id.iv_callorderuser);
        helper.addOnClickListener(R.id.iv_orderPrint);
        helper.addOnClickListener(R.id.tv_orderCancel);
        helper.addOnClickListener(R.id.tv_orderConfirm);

    }

    /**
     * Sets the confirm button's label and makes sure the button is visible, since an earlier
     * binding may have hidden it.
     */
    private void setOrderConfirmtextAndSetVisible(BaseViewHolder helper, String text) {
        helper.setText(R.id.tv_orderConfirm, text);
        helper.setVisible(R.id.tv_orderConfirm, true);
    }


    private void setCommonView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        String orderSerialNumber = item.getSerialNumber();
        if (EmptyUtils.isNotEmpty(orderSerialNumber)) {
            helper.setText(R.id.tv_orderSerialNumber, orderSerialNumber);
        }
        //用户名
        setUpOrderUserNameView(helper,item);
        //展示商品一部分
        NavUtils.setUpOrderListMerchandiseAboutView(helper,item,mContext);
        judgeIsShowUnusualReasonTextView(helper, item); // 是否要展示配送单异常原因message

    }

    /**
     * 设置用户地址
     */
    private void setUpOrderUserAddressView(BaseViewHolder helper,OrderInfoListBean.ListBean item) {
        if (EmptyUtils.isNotEmpty(item.getOrderUserAddress())) {
            // Line breaks are removed without inserting a space, so "Road\nNo. 5" is shown as
            // "RoadNo. 5".
            if (item.getOrderUserAddress().contains("\n")) {
                helper.setText(R.id.tv_orderuseraddress,item.getOrderUserAddress().replace("\n", ""));
            } else {
                helper.setText(R.id.tv_orderuseraddress,item.getOrderUserAddress());
            }
        } else {
            // A null or empty address shows a fixed error text instead.
            helper.setText(R.id.tv_orderuseraddress,"地址信息有误");
        }
    }

    /**
     * 设置用户名
     */
    private void setUpOrderUserNameView(BaseViewHolder helper,OrderInfoListBean.ListBean item) {
        String orderUserName = item.getOrderUserName();
        // When the user name is empty, the phone number is shown in its place.
        helper.setText(R.id.tv_orderusername,
                EmptyUtils.isEmpty(orderUserName) ? item.getOrderUserPhone() : orderUserName);
    }

    /**
     * Picks at most one notice from the exception bit flags, highest bit first. Bit 2 (value 4)
     * means income is short of the delivery fee, bit 1 (value 2) means the user urged the order,
     * and bit 0 (value 1) means a timeout. For example, state 6 (binary 110) shows only the fee
     * notice, and state 3 shows only the urge notice.
     */
    private void judgeIsShowUnusualReasonTextView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // Only delivery orders are checked. Self-pickup orders leave this view untouched.
        if(item.getOrderIsNative()!=1){
            /**
             * 配送单异常原因提示
             */
            if ((item.getOrderExceptionState() >> 2 & 1) == 1) {
                helper.setGone(R.id.tv_unusualReason,true);
                helper.setText(R.id.tv_unusualReason,"该单预计收入不足以支付专送费，请自行安排配送");
            } else if ((item.getOrderExceptionState() >> 1 & 1) == 1) {
                helper.setGone(R.id.tv_unusualReason,true);
                helper.setText(R.id.tv_unusualReason,"用户已催单，请及时处理");
            } else if ((item.getOrderExceptionState() & 1) == 1) {
                helper.setGone(R.id.tv_unusualReason,true);
                helper.setText(R.id.tv_unusualReason,"订单已超时，请及时处理");
            }else {
                helper.setGone(R.id.tv_unusualReason, false);
            }
        }
    }
}
