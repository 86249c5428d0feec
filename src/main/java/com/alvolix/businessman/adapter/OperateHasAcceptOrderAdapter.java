/*
 * Binds one order row in the list of accepted orders for a shop that is open. Each call to convert
 * fills the shared item_orderlist layout from an OrderInfoListBean.ListBean. It first fills the
 * fields common to every order through setCommonView, then branches on getOrderIsNative(): any
 * value other than 1 takes the delivery path, which shows the address and picks the status text
 * and confirm-button label from getOrderState() and getOrderTransportType(), while 1 takes the
 * pickup path. Taps are not handled here; the row only registers child click ids for the adapter's
 * listener.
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
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.DateUtil;

/**
 * 正在营业的已接单页面的适配器
 */
public class OperateHasAcceptOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {

    /**
     * The Context argument is not kept; only the layout id goes to BaseQuickAdapter, which
     * inflates item_orderlist for each row.
     */
    public OperateHasAcceptOrderAdapter(Context context) {
        super(R.layout.item_orderlist);
    }

    /**
     * Both strings below are assigned on every path before they are written at the end, so Java's
     * definite-assignment check will flag any new branch that forgets one.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderInfoListBean.ListBean item) {

        String orderbesaktimestr;
        String orderstatestring;

        // Looked up directly because its visibility is set on the view itself rather than through
        // helper.
        TextView tv_orderuseraddress = helper.getView(R.id.tv_orderuseraddress);
        ImageView iv_orderType = helper.getView(R.id.iv_orderType);

        // Runs before the branch so the fields shared by delivery and pickup orders are filled
        // whichever path follows.
        setCommonView(helper, item);

        if (item.getOrderIsNative() != 1) {
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_delivery, R.mipmap.ic_delivery, R.mipmap.ic_delivery);
            // A getOrderBespeak() of 1 means a scheduled time: the expected timestamp is formatted
            // as MM-dd HH:mm and wrapped as 预约…送达; any other value gives 尽快送达.
            if (item.getOrderBespeak() == 1) {
                orderbesaktimestr = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达";
            } else {
                orderbesaktimestr = "尽快送达";
            }
            //地址信息
            setUpOrderUserAddressView(helper, item);
            // Reset to VISIBLE here because a recycled row may last have shown a pickup order,
            // which sets it GONE.
            tv_orderuseraddress.setVisibility(View.VISIBLE);

            //订单状态
            switch (item.getOrderState()) {
                case 60://商家等待发货
                    orderstatestring = "待发货";
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待发货");
                    // setGone with false makes the view GONE, so the delivery-status block takes
                    // no space while the order waits to ship.
                    helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                    setOrderConfirmtextAndSetVisible(helper, "立即送");
                    break;
                case 80://商家已发货
                // 75 and 80 share one branch; the transport type then decides: 1 shows the
                // merchant-delivery notice and 确认送达, 2 shows the rider as name:phone and 联系骑手, and
                // anything else hides the status block, the wait line and the confirm button.
                case 75:
                    orderstatestring = "配送中";
                    if (item.getOrderTransportType() == 1) {
                        helper.setGone(R.id.ly_orderStateFromSendOrder, true);
                        helper.setText(R.id.tv_orderStateFromSendOrder, "本单已启用商家配送");
                        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGmt()) + "商家配送中");
                        setOrderConfirmtextAndSetVisible(helper, "确认送达");
                    } else if (item.getOrderTransportType() == 2) {
                        helper.setGone(R.id.ly_orderStateFromSendOrder, true);
                        helper.setText(R.id.tv_orderStateFromSendOrder, item.getOrderTransportRunerName() + ":" + item.getOrderTransportRunerPhone());
                        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGmt()) + "快送骑手配送中");
                        setOrderConfirmtextAndSetVisible(helper, "联系骑手");
                    } else {
                        helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, false);
                        helper.setVisible(R.id.tv_orderConfirm, false);
                    }
                    break;
                // 70 gives the same 待发货 label and 立即送 button as 60; only the wait line differs,
                // naming the wait for a rider.
                case 70://骑手等待接单
                    orderstatestring = "待发货";
                    KLog.json("显示立即送按钮");
                    helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待骑手接单");
                    helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                    setOrderConfirmtextAndSetVisible(helper, "立即送");
                    break;
                default:
                    orderstatestring = "";
                    break;
            }
            // Delivery rows in this list never offer cancel; setVisible with false hides the
            // button while keeping its space.
            helper.setVisible(R.id.tv_orderCancel, false);

        } else {
            LauImageLoader.loadImage(iv_orderType, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe, R.mipmap.ic_takebyselfe);
            if (item.getOrderBespeak() == 1) {
                orderbesaktimestr = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "取餐";
            } else {
                orderbesaktimestr = "立即取餐";
            }
            // Pickup orders get one fixed state whatever getOrderState() returns.
            orderstatestring = "等待用户取餐";
            tv_orderuseraddress.setVisibility(View.GONE);
            helper.setGone(R.id.ly_orderStateFromSendOrder, false);
            helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGct()) + "等待用户取餐");
            helper.setVisible(R.id.tv_orderCancel, false);
            setOrderConfirmtextAndSetVisible(helper, "确认完成");
        }
        // Written once after the branch, so both paths only need to fill the two local strings.
        helper.setText(R.id.tv_orderbespeaktime, orderbesaktimestr);
        helper.setText(R.id.tv_orderstate, orderstatestring);

        // Registered on every bind; tv_orderConfirm keeps the same id whatever its label, so a
        // child-click handler sees one id for 立即送, 确认送达, 联系骑手 and 确认完成.
        helper.addOnClickListener(R.id.iv_callorderuser);//拨打电话
        helper.addOnClickListener(R.id.iv_orderPrint);//打印按钮
        helper.addOnClickListener(R.id.tv_orderCancel);
        helper.addOnClickListener(R.id.tv_orderConfirm);//立即送，联系骑手，确认完成
    }

    /**
     * Sets the label and makes the button visible together, since a recycled row may have hidden
     * it.
     */
    private void setOrderConfirmtextAndSetVisible(BaseViewHolder helper, String handlertype) {
        helper.setText(R.id.tv_orderConfirm, handlertype);
        helper.setVisible(R.id.tv_orderConfirm, true);
    }


    /**
     * 显示订单配送地址信息
     */
    private void setUpOrderUserAddressView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // Null or empty addresses show 地址信息有误; otherwise newlines are removed so the address stays
        // on one run, e.g. "A\nB" becomes "AB".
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
     * 显示所有类型订单的通用布局
     */
    private void setCommonView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // The creation timestamp is shown in full yyyy-MM-dd HH:mm form; the same timestamp feeds
        // the wait line through NavUtils.formatDateHMS for states 60 and 70 and for pickup.
        helper.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(item.getOrderGct(), "yyyy-MM-dd HH:mm"));
        String serialNumber = item.getSerialNumber();
        // Written only when non-empty, so an empty serial leaves the view's text as it was.
        if (EmptyUtils.isNotEmpty(serialNumber)) {
            helper.setText(R.id.tv_orderSerialNumber, serialNumber);
        }
        setUpOrderUserNameView(helper, item);
        NavUtils.setUpOrderListMerchandiseAboutView(helper, item, mContext);
    }

    /**
     * 显示用户名称
     */
    private void setUpOrderUserNameView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        String userName = item.getOrderUserName();
        // Falls back to the user's phone number when the name is null or empty.
        helper.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(userName) ? item.getOrderUserPhone() : userName);
    }
}
