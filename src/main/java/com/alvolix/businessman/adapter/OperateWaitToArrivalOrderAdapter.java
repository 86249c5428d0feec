/*
 * Binds each pending order into an item_orderlist row, choosing texts and buttons by whether the
 * order is delivered or picked up and, for delivery, by its order state. convert first fills the
 * parts both kinds share through setCommonView, which sets the serial number, the receiver name
 * and the goods block and picks at most one exception warning. The branch that follows sets the
 * type icon, the address, the wait line and the confirm button, while the schedule text and state
 * label are built in local strings and written once at the end. The four child views registered
 * last report taps through the adapter's item child click listener, so the screen that owns the
 * adapter decides what each button does.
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

/**
 * 待到的订单列表分类
 * 根据不同类型展示不同 待发货还是待取餐
 *
 */
public class OperateWaitToArrivalOrderAdapter  extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {

    public OperateWaitToArrivalOrderAdapter(Context context) {
        super(R.layout.item_orderlist);
    }



    @Override
    protected void convert(BaseViewHolder holder, OrderInfoListBean.ListBean item) {
        // 订单流水号view
        TextView orderSerialNumberView = holder.getView(R.id.tv_orderSerialNumber);
        // 订单预约时间
        TextView orderbespeaktime = holder.getView(R.id.tv_orderbespeaktime);
        // 订单用户名称
        TextView orderUserNameview = holder.getView(R.id.tv_orderusername);
        // 订单用户地址
        TextView orderUserAddressView = holder.getView(R.id.tv_orderuseraddress);
        //订单性质
        ImageView iv_orderType = holder.getView(R.id.iv_orderType);
        // 公共部门
        setCommonView(holder, item);
        // 订单下单时间
        holder.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(item.getOrderGct(), "yyyy-MM-dd HH:mm"));

        // Both strings start empty and are filled by whichever branch runs, then written to
        // tv_orderbespeaktime and tv_orderstate at the end, so a delivery state outside 60, 70, 75
        // and 80 leaves the state label empty.
        String orderbespeaktime1="";
        String orderstate="";
        //（根据下单类型0-外卖配送1-用户自提）
        if (item.getOrderIsNative()!=1){
            LauImageLoader.loadImage(iv_orderType,R.mipmap.ic_delivery,R.mipmap.ic_delivery,R.mipmap.ic_delivery);
            // Only 1 marks a scheduled order, whose expected time is formatted as MM-dd HH:mm and
            // wrapped as 预约<time>送达; any other value shows 尽快送达.
            if (item.getOrderBespeak()==1){//预约单（根据下单类型0外卖1自提）
                String ordeUserTime = DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(),"MM-dd HH:mm");
                orderbespeaktime1="预约"+ordeUserTime+"送达";
            }else{
                orderbespeaktime1="尽快送达";
            }
            setUpOrderUserAddressView(holder, item);
            TimeUtil.printDifference(item.getOrderGct());
            // 默认状态不显示
            holder.setGone(R.id.ly_orderStateFromSendOrder,false);
            switch (item.getOrderState()){//订单状态(60-待发货 70-等待骑手接单 75/80-配送中)
                case 60:
                    setOrderConfirmtextAndSetVisible(holder, "立即送");
                    // The wait line here uses the creation time getOrderGct, while the 75/80
                    // branches use getOrderGmt instead.
                    holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder,NavUtils.formatDateHMS(item.getOrderGct()) + "等待发货");
                    holder.setGone(R.id.ly_orderStateFromSendOrder,false);
                    orderstate="待发货";
                    break;
                case 70:
                    holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder,NavUtils.formatDateHMS(item.getOrderGct()) +"等待骑手接单");
                    // In this adapter's library setGone(true) makes the button visible, and the
                    // helper below relabels it, so state 70 offers the same 立即送 button as 60 and
                    // differs only in the wait line.
                    holder.setGone(R.id.tv_orderConfirm, true);
                    orderstate="待发货";
                    setOrderConfirmtextAndSetVisible(holder, "立即送");
                    break;
                case 75:
                case 80:
                    //商家自配送或快递骑手配送
                    orderstate="配送中";
                    // Transport type 1 is merchant self delivery and 2 a courier rider; any other
                    // type collapses the state layout and wait line and hides the confirm button.
                    if (item.getOrderTransportType() == 1) {
                        holder.setGone(R.id.ly_orderStateFromSendOrder, true);
                        holder.setText(R.id.tv_orderStateFromSendOrder, "本单已启用商家配送");
                        holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGmt()) + "商家配送中");
                        setOrderConfirmtextAndSetVisible(holder, "确认送达");
                    } else if (item.getOrderTransportType() == 2) {
                        // 配送快递员名字
                        holder.setGone(R.id.ly_orderStateFromSendOrder, true);
                        // Rider name and phone are joined with a colon, e.g. name A and phone 123
                        // give A:123.
                        holder.setText(R.id.tv_orderStateFromSendOrder, item.getOrderTransportRunerName()+":"+item.getOrderTransportRunerPhone());
                        // 订单发货时间
                        holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, NavUtils.formatDateHMS(item.getOrderGmt()) + "快送骑手配送中");
                        setOrderConfirmtextAndSetVisible(holder, "联系骑手");
                    }else{
                        // setGone(false) removes these views from the layout, whereas
                        // setVisible(false) on the button keeps its space.
                        holder.setGone(R.id.ly_orderStateFromSendOrder, false);
                        holder.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, false);
                        holder.setVisible(R.id.tv_orderConfirm,false);
                    }

                    break;
            }
            // Cancel is hidden in both branches, though its click is still registered below.
            holder.setVisible(R.id.tv_orderCancel,false);
        }else{// 用户自提
            LauImageLoader.loadImage(iv_orderType,R.mipmap.ic_takebyselfe,R.mipmap.ic_takebyselfe,R.mipmap.ic_takebyselfe);
            if (item.getOrderBespeak()==1){
                String ordeUserTime=DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(),"MM-dd HH:mm");
                orderbespeaktime1="预约"+ordeUserTime+"取餐";
            }else{
                orderbespeaktime1="立即取餐";
            }
            orderstate="等待用户取餐";
            // Pickup orders have no address, so the view is collapsed; setUpOrderUserAddressView
            // runs only for delivery.
            orderUserAddressView.setVisibility(View.GONE);
            holder.setGone(R.id.ly_orderStateFromSendOrder,false);
            holder.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder,NavUtils.formatDateHMS(item.getOrderGct()) +"等待用户取餐");
            holder.setVisible(R.id.tv_orderCancel,false);
            // Pickup always offers 确认完成, whatever the order state.
            setOrderConfirmtextAndSetVisible(holder, "确认完成");
        }

        holder.setText(R.id.tv_orderbespeaktime,orderbespeaktime1);
        holder.setText(R.id.tv_orderstate,orderstate);
        // Registering these ids sends taps to the adapter's item child click listener, which tells
        // them apart by view id.
        holder.addOnClickListener(R.id.iv_callorderuser);
        holder.addOnClickListener(R.id.iv_orderPrint);
        holder.addOnClickListener(R.id.tv_orderCancel);
        holder.addOnClickListener(R.id.tv_orderConfirm);


    }

    /**
     * Label and visibility are set together so every branch that offers an action shows the button
     * with its matching text.
     */
    private void setOrderConfirmtextAndSetVisible(BaseViewHolder holder, String msg) {
        holder.setText(R.id.tv_orderConfirm, msg);
        holder.setVisible(R.id.tv_orderConfirm, true);
    }


    /**
     * 操作UI 定义共同操作
     */
    private void setCommonView(final BaseViewHolder holder, final OrderInfoListBean.ListBean item) {
        //订单流水号
        String orderSerialNumber = item.getSerialNumber();
        // Only a non-empty serial number is written to the view.
        if (EmptyUtils.isNotEmpty(orderSerialNumber)) {
            holder.setText(R.id.tv_orderSerialNumber, orderSerialNumber);
        }

        //收货人名称设置
        setUpOrderUserNameView(holder, item);
        //商品信息设置
        NavUtils.setUpOrderListMerchandiseAboutView(holder, item, mContext);
        //不正常订单原因设置显示
        judgeIsShowUnusualReasonTextView(holder, item);
    }

    /**
     * 设置订单配送地址
     */
    private void setUpOrderUserAddressView(BaseViewHolder holder, OrderInfoListBean.ListBean item) {
        // An empty or null address shows the fixed text 地址信息有误; otherwise line breaks are stripped
        // so the address stays on one line, e.g. A路\n1号 becomes A路1号.
        if (EmptyUtils.isNotEmpty(item.getOrderUserAddress())) {
            if (item.getOrderUserAddress().contains("\n")) {
                holder.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress().replace("\n", ""));
            } else {
                holder.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress());
            }
        } else {
            holder.setText(R.id.tv_orderuseraddress, "地址信息有误");
        }
    }

    /**
     * 设置收货人名称
     */
    private void setUpOrderUserNameView(BaseViewHolder holder, OrderInfoListBean.ListBean item) {
        String orderUserName = item.getOrderUserName();
        //用户名为空时显示电话号码
        if (EmptyUtils.isEmpty(orderUserName)) {
            // Falls back to the phone number when the name is empty or null.
            orderUserName = item.getOrderUserPhone();
        }
        holder.setText(R.id.tv_orderusername, orderUserName);
    }

    /**
     * 判断逻辑
     * 是否显示不正常原因textView
     */
    private void judgeIsShowUnusualReasonTextView(BaseViewHolder holder, OrderInfoListBean.ListBean item) {
            //订单是否异常(按位表示：第0位超时，第1位用户已催单，右移2位为1时预计收入不足以支付专送)
            if (item.getOrderIsNative()!=1){
                // Only one message shows, with income first, then urge, then timeout. Bit 2 is
                // tested alone, so 5 (binary 101) and 12 (1100) show the income message, while 3
                // (011) falls through to the urge check.
                // Self-pickup orders leave this view untouched.
                if ((item.getOrderExceptionState() >> 2 & 1) == 1) {
                    holder.setGone(R.id.tv_unusualReason, true);
                    holder.setText(R.id.tv_unusualReason, "该单预计收入不足以支付专送费，请自行安排配送");
                } else if ((item.getOrderExceptionState() >> 1 & 1) == 1) {
                    holder.setGone(R.id.tv_unusualReason, true);
                    holder.setText(R.id.tv_unusualReason, "用户已催单，请及时处理");
                } else if ((item.getOrderExceptionState() & 1) == 1) {
                    holder.setGone(R.id.tv_unusualReason, true);
                    holder.setText(R.id.tv_unusualReason, "订单已超时，请及时处理");
                } else {
                    // With none of the three bits set, e.g. 0 or 8 (binary 1000), the warning is
                    // collapsed.
                    holder.setGone(R.id.tv_unusualReason, false);
                }
            }
    }



}
