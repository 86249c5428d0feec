/*
 * Binds each order row into the item_orderlist layout in two passes. First, convert reads the
 * order's native flag, store dispatch mode, booking flag, state code and transport type, and
 * writes display strings and visibility flags into adapter fields. Then setCommonView copies those
 * fields onto the row's views. The fields are shared by all rows and are not reset per call, so
 * any value a branch leaves unassigned keeps what the previously bound row set. Delivery orders
 * (orderIsNative not 1) and pickup orders (orderIsNative 1) go through separate switch blocks, and
 * four row controls are registered as child clicks for the host to handle.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.utils.until.TimeUtil;
import com.alvolix.businessman.widget.imageload.loader.ImageLoader;

public class NewSearchOrderAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {

    /**
     * Scratch values handed from convert to setCommonView for the row being bound; each bind
     * overwrites only the fields its branch touches.
     */
    String orderBespeakTimeStr = "";
    /**
     * Holds the state of the last delivery order bound; pickup rows never assign it, yet
     * setCommonView tests it against 50 to decide whether the wait time is shown.
     */
    private int mOrderState;
    private String confirmButtonText = "";
    private String waitAcceptOrderTimeStr = "";
    String orderStatusStr = "";

    boolean isTakeBySelf = false;
    boolean isShowDeliveryPeopleInfo = false;
    boolean isShowCancelButton = false;
    boolean isShowConfirmButton = false;
    boolean isShowUnusualReason = false;
    private String deliveryPeopleInfoStr = "";
    String orderRoamStatusStr = "";
    /**
     * Starts at 1 and is replaced only when the order carries store info, so a row without store
     * info reuses the previous row's dispatch mode in the 60/70 case.
     */
    private int mStoreAutoDispatch = 1;

    /**
     * Every row inflates R.layout.item_orderlist; the mContext used below for image loading comes
     * from the BaseQuickAdapter base class.
     */
    public NewSearchOrderAdapter(Context context) {
        super(R.layout.item_orderlist);

    }

    /**
     * Called by BaseQuickAdapter for each bound row; it fills the shared fields from the order and
     * must end with setCommonView, because that method only reads what was computed here.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // This one view may be loaded twice per bind: once from the store dispatch mode, and again
        // from the transport type in the later state cases.
        final ImageView mIv_orderType = helper.getView(R.id.iv_orderType);
        // Any value other than 1, including 0, takes the delivery path.
        if (item.getOrderIsNative() != 1) {
            isTakeBySelf = false;
            OrderInfoListBean.ListBean.StoreInfoBean storeInfo = item.getStoreInfo();
            if (EmptyUtils.isNotEmpty(storeInfo)) {
                // A value of 0 shows the self-delivery icon and 1 the team icon; any other value
                // leaves the icon untouched, so a recycled view keeps its earlier image.
                mStoreAutoDispatch = storeInfo.getStoreAutoDispatch();
                if (mStoreAutoDispatch == 0) {
                    ImageLoader.with(mContext).res(R.mipmap.ic_delivery_self)
                            .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                } else if (mStoreAutoDispatch == 1) {
                    //平台自动匹配
                    ImageLoader.with(mContext).res(R.mipmap.ic_delivery_team)
                            .error(R.mipmap.ic_delivery_team).into(mIv_orderType);
                }
            }
            // Only 1 marks a booked order, whose orderUserExpectTime is formatted as MM-dd HH:mm
            // between the booking prefix and the delivery suffix; any other value shows the
            // as-soon-as-possible text.
            if (item.getOrderBespeak() == 1) {
                orderBespeakTimeStr = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达";
            } else {
                orderBespeakTimeStr = "尽快送达";
            }
            mOrderState = item.getOrderState();
            switch (mOrderState) {
                case 50://等待商家接单
                    orderStatusStr = "等待接单";
                    confirmButtonText = "立即接单";
                    // The route status line is the TimeUtil.formatDateHM text of the time value
                    // followed directly by the status words, with no separator.
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGct()) + orderStatusStr;
                    // Only the first element returned by TimeUtil.printDifference for getOrderGct
                    // is kept; it becomes the wait time shown beside the 已等待 label.
                    String[] strings = TimeUtil.printDifference(item.getOrderGct());
                    deliveryPeopleInfoStr = "已等待：";
                    waitAcceptOrderTimeStr = strings[0];
                    isShowDeliveryPeopleInfo = true;
                    isShowCancelButton = true;
                    isShowConfirmButton = true;
                    isShowUnusualReason = true;
                    break;
                // States 60 and 70 share a branch whose wording depends on the dispatch mode read
                // above: 0 gives the self-delivery text and any other value the rider text.
                case 60:
                case 70:
                    if (mStoreAutoDispatch == 0) {
                        orderStatusStr = "等待自配送";
                    } else {
                        orderStatusStr = "等待骑手接单";
                    }
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGct()) + orderStatusStr;
                    isShowDeliveryPeopleInfo = false;
                    confirmButtonText = "立即送";
                    isShowCancelButton = false;
                    isShowConfirmButton = true;
                    isShowUnusualReason = true;
                    break;
                // States 75 and 80 split by transport type: 1 is the store's own delivery with a
                // confirm-delivered button, and 2 is a rider with a contact button.
                case 75:
                case 80:
                    isShowDeliveryPeopleInfo = true;
                    isShowUnusualReason = true;
                    if (item.getOrderTransportType() == 1) {
                        //商家自有配送
                        orderStatusStr = "自配送中";
                        orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGct()) + "商家" + orderStatusStr;
                        deliveryPeopleInfoStr = "本单已启用商家自配送";
                        confirmButtonText = "确认送达";
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_self)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                        isShowCancelButton = false;
                        isShowConfirmButton = true;
                    } else if (item.getOrderTransportType() == 2) {
                        //骑手配送
                        orderStatusStr = "骑手配送中";
                        orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGct()) + orderStatusStr;
                        // Rider name and phone are joined with a colon, e.g. name A and phone 123
                        // give A:123.
                        deliveryPeopleInfoStr = item.getOrderTransportRunerName() + ":" + item.getOrderTransportRunerPhone();
                        confirmButtonText = "联系骑手";
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_team)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                        isShowCancelButton = false;
                        isShowConfirmButton = true;
                    } else {
                        // For any other transport type, setGone(false) hides both state views and
                        // both buttons are hidden, while orderStatusStr and confirmButtonText keep
                        // their earlier values.
                        helper.setGone(R.id.ly_orderStateFromSendOrder, false);
                        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder, false);
                        isShowCancelButton = false;
                        isShowConfirmButton = false;
                    }
                    break;
                // From state 90 onward, the time prefix comes from getOrderGmt instead of
                // getOrderGct, and the delivery info, both buttons and the exception line are
                // hidden. The icon follows transport type 1 or 2, and any other value keeps the
                // current image.
                case 90:
                case 500:
                    orderStatusStr = "已完成-用户未完成";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    isShowDeliveryPeopleInfo = false;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;
                    isShowUnusualReason = false;
                    if (item.getOrderTransportType() == 1) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_self)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    } else if (item.getOrderTransportType() == 2) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_team)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    }
                    break;
                // State 600 differs from 90 and 500 only in its status text.
                case 600:
                    orderStatusStr = "已完成-用户已完成";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    isShowDeliveryPeopleInfo = false;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;
                    isShowUnusualReason = false;
                    if (item.getOrderTransportType() == 1) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_self)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    } else if (item.getOrderTransportType() == 2) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_team)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    }
                    break;
                // State 610 follows the same pattern with the plain completed text.
                case 610:
                    orderStatusStr = "已完成";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    isShowDeliveryPeopleInfo = false;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;
                    isShowUnusualReason = false;
                    if (item.getOrderTransportType() == 1) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_self)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    } else if (item.getOrderTransportType() == 2) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_team)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    }
                    break;
                // State 700 uses the revoked text with the same hiding rules.
                case 700:
                    orderStatusStr = "已撤销";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    isShowDeliveryPeopleInfo = false;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;
                    isShowUnusualReason = false;
                    if (item.getOrderTransportType() == 1) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_self)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    } else if (item.getOrderTransportType() == 2) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_team)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    }
                    break;
                // States 800 and 900 show the cancelled text but do not assign
                // isShowDeliveryPeopleInfo, so the delivery info line follows the previous row's
                // value.
                case 800:
                case 900:
                    orderStatusStr = "已取消";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    if (item.getOrderTransportType() == 1) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_self)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    } else if (item.getOrderTransportType() == 2) {
                        ImageLoader.with(mContext).res(R.mipmap.ic_delivery_team)
                                .error(R.mipmap.ic_delivery_self).into(mIv_orderType);
                    }
                    isShowCancelButton = false;
                    isShowConfirmButton = false;
                    isShowUnusualReason = false;
                    break;
                // Unknown state codes leave the status, button and visibility fields as the
                // previous bind left them.
                default:
                    break;
            }

        } else {//到店自己取的
            // Pickup orders always show the pickup icon and have the address hidden later; the
            // booking text ends with the pickup suffix instead of the delivery one.
            isTakeBySelf = true;
            ImageLoader.with(mContext).res(R.mipmap.ic_bring).error(R.mipmap.ic_bring).into(mIv_orderType);
            if (item.getOrderBespeak() == 1) {
                orderBespeakTimeStr = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "取餐";
            } else {
                orderBespeakTimeStr = "立即取餐";
            }
            // The pickup switch reads the state directly and does not update mOrderState.
            switch (item.getOrderState()) {
                case 50://等待商家接单
                    orderStatusStr = "等待接单";
                    confirmButtonText = "立即接单";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGct()) + orderStatusStr;
                    String[] strings = TimeUtil.printDifference(item.getOrderGct());
                    deliveryPeopleInfoStr = "已等待：";
                    waitAcceptOrderTimeStr = strings[0];
                    isShowDeliveryPeopleInfo = true;
                    isShowCancelButton = true;
                    isShowConfirmButton = true;
                    isShowUnusualReason = true;
                    break;
                // For pickup, state 80 hides the confirm button and delivery info but leaves
                // isShowCancelButton and confirmButtonText as the previous row set them.
                case 80:
                    orderStatusStr = "等待用户取餐";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    isShowConfirmButton = false;
                    isShowDeliveryPeopleInfo = false;
                    break;
                // States 500, 90, 600 and 610 all collapse to the picked-up text for pickup
                // orders.
                case 500:
                case 90:
                case 600:
                case 610:
                    orderStatusStr = "已取餐";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;
                    isShowDeliveryPeopleInfo = false;
                    isShowUnusualReason = false;
                    break;
                case 700:
                    orderStatusStr = "已撤销";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;
                    isShowDeliveryPeopleInfo = false;
                    isShowUnusualReason = false;
                    break;
                case 800:
                case 900:
                    orderStatusStr = "已取消";
                    orderRoamStatusStr = TimeUtil.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;
                    isShowDeliveryPeopleInfo = false;
                    isShowUnusualReason = false;
                    break;
                default:
                    break;
            }
        }
        setCommonView(helper, item);
    }

    /**
     * Copies the fields convert just computed onto the row's views, then fills the per-order parts
     * that need no state logic; it assumes convert ran first for the same item.
     */
    private void setCommonView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        helper.setText(R.id.tv_orderstate, orderStatusStr);
        // The serial number comes from TimeUtil.getDayNum on the order number; when the number is
        // empty, the view is not set and keeps any recycled text.
        if (EmptyUtils.isNotEmpty(item.getOrderNumber())) {
            String dayNum = String.valueOf(TimeUtil.getDayNum(item.getOrderNumber()));
            helper.setText(R.id.tv_orderSerialNumber, dayNum);
        }
        //订单预约时间 需要根据orderBespeak是否=1 判断 是立即达时间 还是预约时间orderUserExpectTime(时间戳)
        helper.setText(R.id.tv_orderbespeaktime, orderBespeakTimeStr);
        //配送状态显示
        helper.setText(R.id.tv_orderWaitTimeAndStateFromSureOrder, orderRoamStatusStr);
        // Name and address text are written on every row, including pickup rows, whose address
        // view is hidden just after.
        setUpOrderUserNameView(helper, item);
        if (isTakeBySelf) {
            helper.setGone(R.id.tv_orderuseraddress, false);
        } else {
            helper.setGone(R.id.tv_orderuseraddress, true);
        }
        // The send time always formats getOrderGct as yyyy-MM-dd HH:mm, whatever the state.
        helper.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(item.getOrderGct(), "yyyy-MM-dd HH:mm"));
        // Text is written only when the info is shown, but the container's visibility below is set
        // on every bind.
        if (isShowDeliveryPeopleInfo) {
            //配送员信息
            helper.setText(R.id.tv_orderStateFromSendOrder, deliveryPeopleInfoStr);
        }
        // BaseQuickAdapter's setGone makes the view visible for true and GONE for false.
        helper.setGone(R.id.ly_orderStateFromSendOrder, isShowDeliveryPeopleInfo);
        //取消单按钮
        helper.setGone(R.id.tv_orderCancel, isShowCancelButton);
        //确定按钮
        helper.setGone(R.id.tv_orderConfirm, isShowConfirmButton);
        // The button text is set even when the button is hidden.
        helper.setText(R.id.tv_orderConfirm, confirmButtonText);
        //待接单时间
        if (mOrderState == 50) {
            // Only a stored mOrderState of 50 shows the wait time taken from printDifference.
            helper.setText(R.id.tv_orderWaitTimeFormSendOrder,
                    waitAcceptOrderTimeStr);
        } else {
            // Clearing the text for other states stops a recycled row from showing an earlier wait
            // time.
            helper.setText(R.id.tv_orderWaitTimeFormSendOrder,
                    "");
        }
        //异常提醒信息
        judgeIsShowUnusualReasonTextView(helper, item);
        //商品图片，名称等
        NavUtils.setUpOrderListMerchandiseAboutView(helper, item, mContext);
        // 联系用户
        helper.addOnClickListener(R.id.iv_callorderuser);
        //打印小票
        helper.addOnClickListener(R.id.iv_orderPrint);
        // 取消
        helper.addOnClickListener(R.id.tv_orderCancel);
        // 接单
        helper.addOnClickListener(R.id.tv_orderConfirm);

    }


    /**
     * 订单收货地址（自取单没有地址）
     */
    private void setUpOrderUserAddressView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        if (EmptyUtils.isNotEmpty(item.getOrderUserAddress())) {
            //地址中的换行符会造成显示换行，去掉换行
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
     * 订单用户名称及收货地址
     */
    private void setUpOrderUserNameView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // Falls back to the phone when the name is empty, so a row with an empty name and phone
        // 123 shows 123.
        String orderUserName = item.getOrderUserName();
        //用户姓名orderUserName为空时，显示收货人电话
        String userNameOrPhone = EmptyUtils.isEmpty(orderUserName) ?
                item.getOrderUserPhone() : orderUserName;
        helper.setText(R.id.tv_orderusername, userNameOrPhone);
        // An empty address shows the fixed error text instead; hiding the address for pickup rows
        // happens afterward in setCommonView.
        if (EmptyUtils.isNotEmpty(item.getOrderUserAddress())) {
            //地址中的换行符会造成显示换行，去掉换行
            if (item.getOrderUserAddress().contains("\n")) {
                // replace removes every newline, so A\nB becomes AB with no space added.
                helper.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress().replace("\n", ""));
            } else {
                helper.setText(R.id.tv_orderuseraddress, item.getOrderUserAddress());
            }
        } else {
            helper.setText(R.id.tv_orderuseraddress, "地址信息有误");
        }
    }


    /**
     * 是否显示异常提醒信息
     */

    private void judgeIsShowUnusualReasonTextView(BaseViewHolder helper, OrderInfoListBean.ListBean orderList) {
        //1.自取单 不显示异常提醒信息
        //2.不是显示异常提醒信息模块
        if (orderList.getOrderIsNative() == 1 || !isShowUnusualReason) {
            // Returning here also hides the line, so a pickup row, or a state with the flag off,
            // never keeps a recycled warning.
            helper.setGone(R.id.tv_unusualReason, false);
            return;
        }
        // Bit 2 is tested alone, so 12 matches and 8 does not. Checks run in order, so the first
        // message wins: 5 shows the first message, 3 the second, 1 the third.
        if (((orderList.getOrderExceptionState() >> 2) & 1) == 1) {
            helper.setGone(R.id.tv_unusualReason, true);
            helper.setText(R.id.tv_unusualReason, "该单预计收入不足以支付专送费，请自行安排配送");
        } else if (((orderList.getOrderExceptionState() >> 1) & 1) == 1) {
            helper.setGone(R.id.tv_unusualReason, true);
            helper.setText(R.id.tv_unusualReason, "用户已催单，请及时处理");
        } else if (((orderList.getOrderExceptionState()) & 1) == 1) {
            helper.setGone(R.id.tv_unusualReason, true);
            helper.setText(R.id.tv_unusualReason, "订单已超时，请及时处理");
        } else {
            // Values with none of the three low bits set, such as 0 or 16, hide the line.
            helper.setGone(R.id.tv_unusualReason, false);
        }
    }

}
