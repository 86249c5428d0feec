/*
 * Binds each order in a merchant order list to a recycled row, choosing icons, status text, button
 * labels and which parts of the row are visible. The convert method first branches on whether the
 * order is a pickup or a delivery, then on the numeric order state. It writes its choices into
 * instance fields rather than locals. setCommonView then reads those fields and pushes them into
 * the row's views, calling the name/address and exception-reason helpers along the way, so the
 * fields must be assigned before it runs. Because the fields outlive a single call, any flag a
 * branch leaves unassigned keeps the value from the previously bound row.
 */
package com.alvolix.businessman.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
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
 * Every row uses the single layout item_orderlist, holds one OrderInfoListBean.ListBean and is
 * wrapped in the library's generic BaseViewHolder.
 */
public class CommonOrderListAdapter extends BaseQuickAdapter<OrderInfoListBean.ListBean, BaseViewHolder> {


    /**
     * Per-row scratch state starts here. convert overwrites these fields for each row and
     * setCommonView reads them, so they only hold meaning between those two calls on the same row.
     */
    String orderBespeakTimeStr = "";//头部文字
    String orderStatusStr = "";//订单状态文字
    boolean isTakeBySelf = false;//是否自取
    boolean isShowCancelButton = false;//是否显示取消按钮
    boolean isShowConfirmButton = false;//是否显示确认按钮
    String orderRoamStatusStr = "";//订单状态描述文字
    boolean isShowUnusualReason = false;//是否显示异常原因
    private String confirmButtonText = "";//右侧按钮文字
    /**
     * Raw state of the order last bound; setCommonView compares it against 50 to decide whether
     * the waiting time is shown.
     */
    private int mOrderState;
    private String deliveryPeopleInfoStr = "";
    /**
     * Filled from the first element of TimeUtil.printDifference in state 50 only; for other states
     * setCommonView blanks the view instead of reading this field.
     */
    private String waitAcceptOrderTimeStr = "";
    boolean isShowDeliveryPeopleInfo = false;
    /**
     * Kept from the constructor and used only to resolve the colour resources for the status
     * spans.
     */
    private final Context context;
    /**
     * Starts at 1 and is only replaced when a delivery order carries store info. The 60/70 branch
     * reads it, so an order without store info reuses the value from an earlier row.
     */
    private int mStoreAutoDispatch = 1;

    /**
     * Passes the row layout to the base adapter; the list data itself is supplied later through
     * the base class.
     */
    public CommonOrderListAdapter(Context context) {
        super(R.layout.item_orderlist);
        this.context = context;
    }

    /**
     * Called by the base adapter once per bound row. It fills the scratch fields in two stages,
     * first the delivery or pickup time text and then the state, and finally hands off to
     * setCommonView.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoListBean.ListBean item) {

        // Icon showing how the order is fulfilled. Several branches below may load into it more
        // than once, and the last load wins.
        ImageView deliveryIngImageIV = helper.getView(R.id.iv_orderType);

        // An orderIsNative value of 1 marks a pickup order; any other value, including 0, takes
        // the delivery path.
        if (item.getOrderIsNative() != 1) {//判断自取单还是配送单
            //配送单
            isTakeBySelf = false;
            //根据商家自配送或平台配送放入不同图片
            OrderInfoListBean.ListBean.StoreInfoBean storeInfo = item.getStoreInfo();
            // When store info is missing, neither the icon nor mStoreAutoDispatch is updated for
            // this row. Dispatch values other than 0 and 1 also leave the icon untouched.
            if (EmptyUtils.isNotEmpty(storeInfo)) {
                mStoreAutoDispatch = storeInfo.getStoreAutoDispatch();
                if (mStoreAutoDispatch == 0) {
                    //商家自配送
                    LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self);
                } else if (mStoreAutoDispatch == 1) {
                    //平台配送
                    LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team);
                }
            }

            // The expected-date string is preferred over the timestamp. When present, its first
            // five characters are cut off, and a string shorter than five characters would make
            // substring throw StringIndexOutOfBoundsException.
            String orderUserExpectDate = item.getOrderUserExpectDate();
            if (item.getOrderBespeak() == 1) {
                if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                    //预约单
                    orderBespeakTimeStr = "预约" + orderUserExpectDate.substring(5) + "内送达";
                } else {
                    // Fallback for booked orders without a date string: the millisecond timestamp
                    // is formatted as month-day hour:minute.
                    orderBespeakTimeStr = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "送达";
                }
            } else {
                //及时单
                if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                    // For an immediate order, the trimmed date string is followed by an
                    // as-soon-as-possible-before suffix; with no date string, a plain
                    // as-soon-as-possible label is used.
                    orderBespeakTimeStr = orderUserExpectDate.substring(5) + "分前尽快送达";
                } else {
                    orderBespeakTimeStr = "尽快送达";
                }
            }

            // Stored in the field so setCommonView can test for state 50 later. States not listed
            // in the switch leave every status field as the previous row set it.
            mOrderState = item.getOrderState();
            switch (mOrderState) {
                //待接单
                case 50:{
                    //待接单
                    orderStatusStr = "等待接单";
                    confirmButtonText = "立即接单";
                    // The status line is the order creation time, formatted as hour:minute,
                    // followed by the status word; the other cases build it the same way.
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    //设置配送人文字显示
                    String[] timeDifference = TimeUtil.printDifference(item.getOrderGmt());
                    deliveryPeopleInfoStr = "已等待：";
                    // Only the first element of the returned array is used. setCommonView shows it
                    // in the wait-time view only while the state is 50.
                    waitAcceptOrderTimeStr = timeDifference[0];
                    isShowDeliveryPeopleInfo = true;
                    //可拒绝可接单
                    isShowCancelButton = true;
                    isShowConfirmButton = true;
                    //显示异常
                    isShowUnusualReason = true;
                    // In state 50 both the reject and accept buttons are shown, and the
                    // exception-reason check will run.
                    break;
                }
                case 60:
                case 70:{
                    // States 60 and 70 depend on the store setting read above. A value of 0 means
                    // the merchant delivers, so the deliver-now button is shown; otherwise a
                    // platform rider is awaited and the button is hidden. The cancel button stays
                    // visible either way.
                    if (mStoreAutoDispatch == 0) {
                        //商家自配送
                        orderStatusStr = "等待商家配送";
                        isShowConfirmButton = true;
                    } else {
                        //平台配送
                        orderStatusStr = "等待骑手接单";
                        isShowConfirmButton = false;
                    }
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    //隐藏配送人文字显示
                    isShowDeliveryPeopleInfo = false;

                    //取消或立即送
                    confirmButtonText = "立即送";
                    isShowCancelButton = true;
                    //显示异常
                    isShowUnusualReason = true;
                    break;
                }
                case 75:
                // States 75 and 80 split on the transport type. Type 1 is merchant delivery with a
                // confirm-delivered button; type 2 is rider delivery, showing the rider's name and
                // phone with a contact-rider button. Here the icon is reloaded from the transport
                // type rather than from the store setting.
                case 80:{

                    //显示配送人员
                    isShowDeliveryPeopleInfo = true;

                    //显示异常
                    isShowUnusualReason = true;

                    if (item.getOrderTransportType() == 1) {
                        //商家自配送
                        orderStatusStr = "商家配送中";
                        // For merchant delivery, an extra merchant word is inserted between the
                        // time and the status word.
                        orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + "商家" + orderStatusStr;//显示时间+订单状态
                        //商家自配送显示字样
                        deliveryPeopleInfoStr = "本单已启用商家配送";
                        //确认送达
                        confirmButtonText = "确认送达";
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self);
                        isShowCancelButton = false;
                        isShowConfirmButton = true;

                    } else if (item.getOrderTransportType() == 2) {
                        //骑手配送
                        orderStatusStr = "骑手配送中";
                        orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                        //显示骑手配送中-称呼+手机号码
                        deliveryPeopleInfoStr = item.getOrderTransportRunerName() + ":" + item.getOrderTransportRunerPhone();
                        confirmButtonText = "联系骑手";
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team);

                        isShowCancelButton = false;
                        isShowConfirmButton = true;

                    } else {
                        // For any other transport type, both buttons are hidden and no status text
                        // is assigned, so the status and delivery-info strings are those left from
                        // the previous row. setCommonView later sets the visibility of these two
                        // views again, from isShowDeliveryPeopleInfo and from a fixed true, and
                        // those later calls decide what is shown.
                        helper.setGone(R.id.ly_orderStateFromSendOrder,false);
                        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder,false);
                        isShowCancelButton = false;
                        isShowConfirmButton = false;

                    }

                    break;
                }

                //待完成
                case 90:
                case 500:
                    // States 90 and 500 share a label meaning the merchant side is done but the
                    // user has not confirmed. setCommonView colours its last five characters with
                    // the error colour.
                    orderStatusStr = "已完成-用户未完成";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    isShowDeliveryPeopleInfo = false;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;

                    //不显示异常
                    isShowUnusualReason = false;


                    if (item.getOrderTransportType() == 1) {
                        //自送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self);
                    } else if (item.getOrderTransportType() == 2) {
                        //骑手配送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team);
                    }
                    break;

                //已完成
                case 600:
                    // The state 600 label ends in the five characters that setCommonView colours
                    // with the success colour.
                    orderStatusStr = "已完成-用户已完成";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    isShowDeliveryPeopleInfo = false;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;

                    //不显示异常
                    isShowUnusualReason = false;

                    if (item.getOrderTransportType() == 1) {
                        //自送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self);
                    } else if (item.getOrderTransportType() == 2) {
                        //骑手配送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team);
                    }
                    break;

                //已完成
                case 610:
                    // State 610 uses the plain completed label, so neither span in setCommonView
                    // applies.
                    orderStatusStr = "已完成";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    isShowDeliveryPeopleInfo = false;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;

                    //不显示异常
                    isShowUnusualReason = false;

                    if (item.getOrderTransportType() == 1) {
                        //自送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self);
                    } else if (item.getOrderTransportType() == 2) {
                        //骑手配送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team);
                    }
                    break;

                //已撤销
                case 700:
                    orderStatusStr = "已撤销";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    isShowDeliveryPeopleInfo = false;
                    isShowCancelButton = false;
                    isShowConfirmButton = false;

                    //不显示异常
                    isShowUnusualReason = false;

                    if (item.getOrderTransportType() == 1) {
                        //自送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self);
                    } else if (item.getOrderTransportType() == 2) {
                        //骑手配送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team);
                    }
                    break;

                // States 800 and 900 do not assign isShowDeliveryPeopleInfo, so the delivery-info
                // row follows whatever the previous row set.
                case 800:
                case 900:
                    //已取消
                    orderStatusStr = "已取消";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    if (item.getOrderTransportType() == 1) {
                        //自配送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self);
                    } else if (item.getOrderTransportType() == 2) {
                        //平台配送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team);
                    }
                    isShowCancelButton = false;
                    isShowConfirmButton = false;

                    //不显示异常
                    isShowUnusualReason = false;


                    break;

                // State 901 hides the cancel button and leaves isShowConfirmButton and
                // confirmButtonText as the previous row set them.
                case 901:
                    //已撤销，退款中
                    orderStatusStr = "已撤销-退款中";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    isShowDeliveryPeopleInfo = false;
                    isShowCancelButton = false;
                    isShowUnusualReason = false;
                    if (item.getOrderTransportType() == 1) {
                        //自送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self);
                    } else if (item.getOrderTransportType() == 2) {
                        //骑手配送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team);
                    }
                    break;

                // State 902 is the only finished delivery state that shows the confirm button,
                // relabelled as update; setCommonView registers its click like any other state.
                case 902:
                    orderStatusStr = "已取消-退款中";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    if (item.getOrderTransportType() == 1) {
                        //自配送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self, R.mipmap.ic_delivery_self);
                    } else if (item.getOrderTransportType() == 2) {
                        //平台配送
                        LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team, R.mipmap.ic_delivery_team);
                    }
                    isShowCancelButton = false;
                    //不显示异常
                    isShowUnusualReason = false;
                    isShowConfirmButton = true;
                    confirmButtonText = "更新";
                    break;
            }
        } else {
            // Pickup orders always get the bring icon, and setCommonView later hides the address
            // view for them.
            isTakeBySelf = true;
            String orderUserExpectDate = item.getOrderUserExpectDate();
            LauImageLoader.loadImage(deliveryIngImageIV, R.mipmap.ic_bring, R.mipmap.ic_bring, R.mipmap.ic_bring);

            if (item.getOrderBespeak() == 1) {
                if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                    //预约单
                    orderBespeakTimeStr = "预约" + orderUserExpectDate.substring(5) + "内取餐";
                } else {
                    // Uses the same date rules as the delivery branch, with pickup wording; the
                    // substring(5) cut above has the same length precondition.
                    orderBespeakTimeStr = "预约" + DateUtil.timestampSss2DateString(item.getOrderUserExpectTime(), "MM-dd HH:mm") + "取餐";
                }
            } else {
                //及时单
                if (ObjectUtils.isNotEmpty(orderUserExpectDate)) {
                    orderBespeakTimeStr = orderUserExpectDate.substring(5) + "分前立即取餐";
                } else {
                    orderBespeakTimeStr = "立即取餐";
                }
            }
            int orderState = item.getOrderState();
            mOrderState = orderState;
            // Read once before the switch; only state 80 consults it.
            int advertise_state = item.getAdvertise_state();
            switch (orderState) {
                //待接单
                case 50:{
                    //待接单
                    orderStatusStr = "等待接单";
                    confirmButtonText = "立即接单";
                    // Unlike every other case, state 50 for pickups formats the creation time with
                    // seconds.
                    orderRoamStatusStr = NavUtils.formatDateHMS(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    //设置配送人文字显示
                    String[] timeDifference = TimeUtil.printDifference(item.getOrderGmt());
                    deliveryPeopleInfoStr = "已等待：";
                    waitAcceptOrderTimeStr = timeDifference[0];
                    isShowDeliveryPeopleInfo = true;
                    //可拒绝可接单
                    isShowCancelButton = true;
                    isShowConfirmButton = true;
                    //不显示异常
                    isShowUnusualReason = false;
                    break;
                }
                //待通知取餐
                case 60:
                // States 60 and 70 for pickups show only a notify-pickup button and do not assign
                // isShowDeliveryPeopleInfo.
                case 70: {
                    //待取餐
                    orderStatusStr = "等待通知取餐";
                    //拒绝不显示
                    isShowCancelButton = false;
                    //确认订单可用
                    confirmButtonText = "通知取餐";
                    isShowConfirmButton = true;
                    //显示时间+订单状态
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;
                    //不显示异常
                    isShowUnusualReason = false;
                    break;
                }
                // An advertise_state of 0 means the user has not yet been notified and 1 means
                // they have; any other value keeps the previous row's status word. This case also
                // leaves the cancel and exception flags unchanged.
                case 80: {
                    //待完成
                    if (advertise_state == 0) {
                        orderStatusStr = "等待通知用户取餐";

                    } else if (advertise_state == 1) {
                        orderStatusStr = "等待用户取餐";
                    }
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    confirmButtonText = "确认完成";
                    isShowConfirmButton = true;
                    isShowDeliveryPeopleInfo = false;
                    break;
                }

                //已完成
                case 90:
                case 500:
                case 600:
                case 610:
                    // The four terminal states 90, 500, 600 and 610 collapse into one picked-up
                    // label for pickups, so neither status span in setCommonView applies.
                    orderStatusStr = "已取餐";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    //拒绝不可用不显示
                    isShowCancelButton = false;
                    //确认不可用不显示
                    isShowConfirmButton = false;
                    //不显示配送人信息
                    isShowDeliveryPeopleInfo = false;

                    isShowUnusualReason = false;
                    break;

                case 700: {
                    //已撤销
                    orderStatusStr = "已撤销";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    //拒绝不可用不显示
                    isShowCancelButton = false;
                    //确认不可用不显示
                    isShowConfirmButton = false;
                    //不显示配送人信息
                    isShowDeliveryPeopleInfo = false;

                    isShowUnusualReason = false;
                    break;
                }

                case 800:
                case 900: {
                    //已取消
                    orderStatusStr = "已取消";
                    orderRoamStatusStr = NavUtils.formatDateHM(item.getOrderGmt()) + orderStatusStr;//显示时间+订单状态
                    //拒绝不可用不显示
                    isShowCancelButton = false;
                    //确认不可用不显示
                    isShowConfirmButton = false;
                    //不显示配送人信息
                    isShowDeliveryPeopleInfo = false;

                    isShowUnusualReason = false;
                    break;
                }
            }


        }
        // Runs for every row after both branches, including states matched by neither switch.
        setCommonView(helper, item);
    }

    /**
     * Applies the scratch fields to the views. Every view written here belongs to a recycled
     * holder, so a view that is only set on some paths keeps its earlier content on the others.
     */
    @SuppressLint("SetTextI18n")
    private void setCommonView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        TextView orderRoamStatusTV = helper.getView(R.id.tv_orderstate);
        // Only the final five characters of the full line are coloured. For example, with a
        // five-character time prefix the line is 14 characters long and the span covers indices 9
        // to 14, which is the user-part of the status, while the time and the first part keep the
        // default colour.
        if (orderRoamStatusStr.contains("已完成-用户已完成")){
            SpannableStringBuilder ssb = new SpannableStringBuilder(orderRoamStatusStr);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.successColor)), orderRoamStatusStr.length()-5,orderRoamStatusStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderRoamStatusTV.setText(ssb);
        } else if (orderRoamStatusStr.contains("已完成-用户未完成")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(orderRoamStatusStr);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.errorColor)), orderRoamStatusStr.length()-5,orderRoamStatusStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderRoamStatusTV.setText(ssb);
        } else {
            orderRoamStatusTV.setText(orderRoamStatusStr);
        }

        // Only written when non-empty; an empty serial number leaves the view showing the previous
        // row's number.
        String serialNumber = item.getSerialNumber();
        if (EmptyUtils.isNotEmpty(serialNumber)){
            helper.setText(R.id.tv_orderSerialNumber,serialNumber);
        }

        helper.setText(R.id.tv_orderbespeaktime, orderBespeakTimeStr);
        // Forced visible on every bind, whatever the state branches set earlier.
        helper.setGone(R.id.tv_orderWaitTimeAndStateFromSureOrder,true);
        // Called before the pickup check, so the address text is set even for pickups, whose
        // address view is then hidden.
        setUpOrderUserNameView(helper, item);
        // In setGone the boolean means visible, so pickups hide the address and deliveries show
        // it.
        if (isTakeBySelf) {
            helper.setGone(R.id.tv_orderuseraddress, false);
        } else {
            helper.setGone(R.id.tv_orderuseraddress, true);
        }

        helper.setText(R.id.tv_orderSendTime, DateUtil.timestampSss2DateString(item.getOrderGct(), "yyyy-MM-dd HH:mm"));

        // The text is only replaced when the row is shown; when the row is hidden, any stale text
        // is never seen.
        if (isShowDeliveryPeopleInfo) {
            helper.setText(R.id.tv_orderStateFromSendOrder, deliveryPeopleInfoStr);

        }
        helper.setGone(R.id.ly_orderStateFromSendOrder, isShowDeliveryPeopleInfo);
        helper.setGone(R.id.tv_orderCancel, isShowCancelButton);
        helper.setGone(R.id.tv_orderConfirm, isShowConfirmButton);
        helper.setText(R.id.tv_orderConfirm, confirmButtonText);
        // Any state other than 50 clears the wait-time view, so a recycled row does not keep an
        // old waiting time.
        if (mOrderState == 50){
            helper.setText(R.id.tv_orderWaitTimeFormSendOrder, waitAcceptOrderTimeStr);
        } else {
            helper.setText(R.id.tv_orderWaitTimeFormSendOrder, "");
        }

        judgeIsShowUnusualReasonTextView(helper, item);
        // Passes the base adapter's mContext rather than the context field.
        NavUtils.setUpOrderListMerchandiseAboutView(helper, item,mContext);
        // These child ids are registered so that the base adapter forwards taps on them to its
        // item-child click listener, which is set elsewhere.
        helper.addOnClickListener(R.id.iv_callorderuser);
        helper.addOnClickListener(R.id.iv_orderPrint);
        helper.addOnClickListener(R.id.tv_orderCancel);
        helper.addOnClickListener(R.id.tv_orderConfirm);



    }

    private void setUpOrderUserAddressView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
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
     * Shows the user's name, falling back to the phone when the name is empty, and the address
     * with every newline removed. An empty address shows an address-information-is-wrong message
     * instead.
     */
    private void setUpOrderUserNameView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        String orderUserName = item.getOrderUserName();
        helper.setText(R.id.tv_orderusername, EmptyUtils.isEmpty(orderUserName)?item.getOrderUserPhone():orderUserName);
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
     * 是否显示异常原因
     *
     * @param helper helper
     * @param item   item
     */
    private void judgeIsShowUnusualReasonTextView(BaseViewHolder helper, OrderInfoListBean.ListBean item) {
        // Only delivery orders whose state branch set isShowUnusualReason are examined. Otherwise
        // the reason view's visibility is left as the recycled holder had it.
        if (item.getOrderIsNative() != 1) {
            if (isShowUnusualReason) {
                // The exception state is read as bit flags, checked in a fixed priority order:
                // income shortfall first, then user urging (bit 1), then timeout (bit 0). Only one
                // message is shown. The first test looks at bit 2 alone. For example, 6 and 12 show
                // the income message, 3 shows the urging message, 1 shows the timeout message, and
                // 8 matches nothing, so the view is hidden.
                if (((item.getOrderExceptionState() >> 2) & 1) == 1) {
                    //判断订单异常情况
                    //订单预计收入不足
                    helper.setGone(R.id.tv_unusualReason, true);
                    helper.setText(R.id.tv_unusualReason, "该单预计收入不足以支付专送费，请自行安排配送");

                } else if (((item.getOrderExceptionState() >> 1) & 1) == 1) {
                    //用户已催单
                    helper.setGone(R.id.tv_unusualReason, true);
                    helper.setText(R.id.tv_unusualReason, "用户已催单，请及时处理");

                } else if ((item.getOrderExceptionState() & 1) == 1) {
                    //订单超时
                    helper.setGone(R.id.tv_unusualReason, true);
                    helper.setText(R.id.tv_unusualReason, "订单已超时，请及时处理");

                } else {
                    //不显示原因
                    helper.setGone(R.id.tv_unusualReason, false);
                }


            }
        }

    }


}
