/*
 * Binds each order in a search result list to an item_orderlist row. The row's content depends on
 * whether the order is self-pickup (orderIsNative equal to 1) or delivery, and on its numeric
 * order state. convert first fills the shared fields through setCommonView: serial number, user
 * name or phone, the goods block via NavUtils, and the exception notice. It then picks the icon,
 * labels and action buttons in one of two switch branches. The two local strings built inside the
 * branch are written to the row only at the end, and the same four child click targets are
 * registered on every row for the hosting screen to handle.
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

public class SearchOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {

    /**
     * Only the layout goes to the base class; the mContext used later by setCommonView is the
     * field inherited from BaseQuickAdapter, not this parameter.
     */
    public SearchOrderAdapter(Context context) {
        super(R.layout.item_orderlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // Both views are fetched before branching because each branch sets its own order-type icon
        // and address visibility.
        TextView tv_orderuseraddress = helper.getView(R.id.tv_orderuseraddress);
        ImageView iv_orderType = helper.getView(R.id.iv_orderType);
        setCommonView(helper, item);
        // In this helper, setGone(id, true) makes a view VISIBLE and false makes it GONE, while
        // setVisible(id, false) makes it INVISIBLE and keeps its space.
        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, true);
        helper.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(item.getOrderGct(), "yyyy-MM-dd HH:mm"));
        // These stay empty for a state that matches no case, so tv_orderstate and
        // tv_orderbespeaktime then show blank text.
        String orderState = "";
        String orderbespeaktime = "";
        // Any value other than exactly 1, including 0, takes the delivery branch.
        if (item.getOrderIsNative() != 1) {
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_delivery, R.mipmap.ic_delivery, R.mipmap.ic_delivery);
            // A booked order (orderBespeak 1) shows its expected time as month-day hour:minute
            // between the booking and arrival words; any other value shows the as-soon-as-possible
            // text.
            orderbespeaktime = item.getOrderBespeak() == 1 ?
                    ("预约"
                            + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm")
                            + "送达") : "尽快送达";
            setUpOrderUserAddressView(helper, item);
            tv_orderuseraddress.setVisibility(View.VISIBLE);
            TimeUtil.printDifference(item.getOrderGct());
            // The delivery-info block starts hidden; only states 75 and 80 with transport type 1
            // or 2 show it again.
            helper.setGone(R.id.ly_orderStateFromSendOrder, false);
            switch (item.getOrderState()) {
                /* *待接单*/
                case 50:
                    orderState = "待接单";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待接单");
                    helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                    helper.setText(R.id.tv_orderCancel, "取消");
                    setOrderConfirmtextAndSetVisible(helper, "立即接单");
                    helper.setVisible(R.id.tv_orderCancel, true);
                    break;
                /* *待发货*/
                case 60:
                    orderState = "待发货";
                    setOrderConfirmtextAndSetVisible(helper, "立即送");
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待发货");
                    helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                    helper.setVisible(R.id.tv_orderCancel, false);
                    break;
                /* *等待配送*/
                case 70:
                    // State 70 reuses the label of state 60, and only the status line differs: it
                    // says the order waits for a rider.
                    orderState = "待发货";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待骑手接单");
                    // Shows the confirm button; the next call sets its text and makes it visible
                    // again.
                    helper.setGone(R.id.tv_orderConfirm, true);
                    setOrderConfirmtextAndSetVisible(helper, "立即送");
                    helper.setVisible(R.id.tv_orderCancel, false);
                    break;
                /* * 配送中*/
                case 75:
                // States 75 and 80 are both in delivery, and the transport type decides what is
                // shown: merchant delivery shows a fixed notice and a confirm-delivered button, a
                // rider shows the rider's name and phone joined by a colon and a contact button.
                case 80:
                    orderState = "配送中";
                    if (item.getOrderTransportType() == 1) {//1商家配送 2快送骑手
                        helper.setGone(R.id.ly_orderStateFromSendOrder, true);
                        helper.setText(R.id.tv_orderStateFromSendOrder, "本单已启用商家配送");
                        // Unlike the other states, the status time here comes from getOrderGmt
                        // rather than getOrderGct.
                        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGmt()) + "商家配送中");
                        setOrderConfirmtextAndSetVisible(helper, "确认送达");
                    } else if (item.getOrderTransportType() == 2) {
                        helper.setGone(R.id.ly_orderStateFromSendOrder, true);
                        helper.setText(R.id.tv_orderStateFromSendOrder, item.getOrderTransportRunerName() + ":" + item.getOrderTransportRunerPhone());
                        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGmt()) + "快送骑手配送中");
                        setOrderConfirmtextAndSetVisible(helper, "联系骑手");
                    } else {
                        // Any other transport type hides the info block, the status line and the
                        // confirm button.
                        helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, false);
                        helper.setVisible(R.id.tv_orderConfirm, false);
                    }
                    helper.setVisible(R.id.tv_orderCancel, false);
                    break;
                /* *已完成*/
                case 500:
                case 600:
                case 610:
                // States 90, 500, 600 and 610 all display as completed, with no action buttons.
                case 90:
                    orderState = "已完成";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "已完成");
                    helper.setVisible(R.id.tv_orderCancel, false);
                    helper.setVisible(R.id.tv_orderConfirm, false);
                    break;
                /* *已撤销*/
                case 700:
                    orderState = "已撤销";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "已撤销");
                    helper.setVisible(R.id.tv_orderCancel, false);
                    helper.setVisible(R.id.tv_orderConfirm, false);
                    break;
                /* *已取消*/
                case 800:
                case 900:
                    orderState = "已取消";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "已取消");
                    helper.setVisible(R.id.tv_orderCancel, false);
                    helper.setVisible(R.id.tv_orderConfirm, false);
                    break;
                // Unlisted states change no label or button here.
                default:
                    break;
            }
        } else {
            // Self-pickup orders use the pickup icon and pickup-time wording instead of arrival
            // wording.
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe);
            orderbespeaktime = item.getOrderBespeak() == 1 ? ("预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "取餐")
                    : "立即取餐";
            switch (item.getOrderState()) {
                /* *待接单*/
                case 50:
                    orderState = "等待接单";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待接单");
                    helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                    helper.setText(R.id.tv_orderCancel, "取消");
                    setOrderConfirmtextAndSetVisible(helper, "立即接单");
                    helper.setVisible(R.id.tv_orderCancel, true);
                    break;
                /* *等待用户取餐*/
                case 80:
                case 75:
                case 70:
                    orderState = "等待用户取餐";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待用户取餐");
                    helper.setGone(R.id.tv_orderConfirm, true);
                    setOrderConfirmtextAndSetVisible(helper, "确认完成");
                    helper.setVisible(R.id.tv_orderCancel, false);
                    break;
                /* *已完成*/
                case 600:
                case 610:
                case 500:
                case 90:
                    orderState = "已完成";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "已完成");
                    helper.setVisible(R.id.tv_orderCancel, false);
                    helper.setVisible(R.id.tv_orderConfirm, false);
                    break;
                /* *已撤销*/
                case 700:
                    orderState = "已撤销";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "已撤销");
                    helper.setVisible(R.id.tv_orderCancel, false);
                    helper.setVisible(R.id.tv_orderConfirm, false);
                    break;
                /* *已取消*/
                case 900:
                case 800:
                    orderState = "已取消";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "已取消");
                    helper.setVisible(R.id.tv_orderCancel, false);
                    helper.setVisible(R.id.tv_orderConfirm, false);
                    break;
                default:
                    break;
            }
            // These steps run after the switch and override it: the address and info block are
            // hidden, and the cancel button set visible for state 50 ends up hidden.
            tv_orderuseraddress.setVisibility(View.GONE);
            helper.setGone(R.id.ly_orderStateFromSendOrder, false);
            // The status line is rewritten as the formatted time followed by orderState, so a
            // state that matches no case shows only the time.
            helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + orderState);
            helper.setVisible(R.id.tv_orderCancel, false);
        }
        helper.setText(R.id.tv_orderbespeaktime, orderbespeaktime);
        helper.setText(R.id.tv_orderstate, orderState);
        // The row registers these child click targets, and the hosting screen tells them apart by
        // view id.
        helper.addOnClickListener(R.id.iv_callorderuser);
        helper.addOnClickListener(R.id.iv_orderPrint);
        helper.addOnClickListener(R.id.tv_orderCancel);
        helper.addOnClickListener(R.id.tv_orderConfirm);
    }


    /**
     * Sets the confirm button's text and makes it visible in one step, so a case that calls it
     * always shows the button.
     */
    private void setOrderConfirmtextAndSetVisible(BaseViewHolder helper, String string) {
        helper.setText(R.id.tv_orderConfirm, string);
        helper.setVisible(R.id.tv_orderConfirm, true);
    }

    private void setCommonView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        /* *订单序号*/
        String SerialNumber = item.getSerialNumber();
        // When the serial number is null or empty, the text view is left as it was.
        if (EmptyUtils.isNotEmpty(SerialNumber)) {
            helper.setText(R.id.tv_orderSerialNumber, SerialNumber);
        }
        /* *订单用户信息*/
        setUpOrderUserNameView(helper, item);
        /* *订单内容及金额*/
        NavUtils.setUpOrderListMerchandiseAboutView(helper, item, mContext);
        /* * 是否显示异常原因view*/
        judgeIsShowUnusualReasonTextView(helper, item);
    }

    /* *订单用户地址*/
    private void setUpOrderUserAddressView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // A null or empty address shows a fixed error text, and line breaks are removed so the
        // address stays on one line; for example, "A\nB" becomes "AB".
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

    /* *订单用户昵称*/
    private void setUpOrderUserNameView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        String orderUserName = item.getOrderUserName();
        // Falls back to the user's phone when the name is empty.
        helper.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(orderUserName) ? item.getOrderUserPhone() : orderUserName);
    }

    /* *是否显示异常原因view*/
    private void judgeIsShowUnusualReasonTextView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // Self-pickup orders never show the exception notice, whatever their flags.
        if (item.getOrderIsNative() != 1) {
            // orderExceptionState holds bit flags, checked in priority order: low income (bit 2),
            // user urged (bit 1), timeout (bit 0). For example, 6 and 12 show the income notice and
            // 3 shows the urge notice; 8 has none of these bits and hides the view.
            if (((item.getOrderExceptionState() >> 2) & 1) == 1) {
                helper.setGone(R.id.tv_unusualReason, true);
                helper.setText(R.id.tv_unusualReason, "该单预计收入不足以支付专送费，请自行安排配送");
            } else if (((item.getOrderExceptionState() >> 1) & 1) == 1) {
                helper.setGone(R.id.tv_unusualReason, true);
                helper.setText(R.id.tv_unusualReason, "用户已催单，请及时处理");
            } else if ((item.getOrderExceptionState() & 1) == 1) {
                helper.setGone(R.id.tv_unusualReason, true);
                helper.setText(R.id.tv_unusualReason, "订单已超时，请及时处理");
            } else {
                // None of the three lowest flag bits is set, so the notice is removed from the
                // layout.
                helper.setGone(R.id.tv_unusualReason, false);
            }
        } else {
            helper.setGone(R.id.tv_unusualReason, false);
        }
    }
}
