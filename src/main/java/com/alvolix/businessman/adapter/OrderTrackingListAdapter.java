/*
 * Renders an order's log entries as a timeline, each SuperTextView row showing the remark on the
 * left and the log time on the right. The row whose position equals the last index of the list
 * passed to the constructor is styled as the current step, and all others as past steps.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.OrderTrackingDateBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.List;

/**
 * 订单跟踪界面
 */
public class OrderTrackingListAdapter extends BaseQuickAdapter<OrderTrackingDateBean.ListBean, BaseViewHolder> {

    /**
     * Used only for the last-row test, so it should hold the same rows the adapter displays; a
     * different size moves the highlight to another row or drops it.
     */
    private final List<OrderTrackingDateBean.ListBean> list;

    public OrderTrackingListAdapter(Context context, List<OrderTrackingDateBean.ListBean> item) {
        super(R.layout.item_order_tracking);
        list = item;
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderTrackingDateBean.ListBean item) {

        SuperTextView item_stv = holder.getView(R.id.stv_item);
        String orderLogRemark = item.getOrderLogRemark();
        // A remark containing 商家接单， is shortened to just 商家接单, dropping the text after the comma.
        if (orderLogRemark.contains("商家接单，")){
            item_stv.setLeftString("商家接单");
        }else{
            item_stv.setLeftString(orderLogRemark);
        }

        // The log time is read as epoch milliseconds and formatted with the default pattern of
        // TimeUtils.millis2String.
        item_stv.setRightString(TimeUtils.millis2String(item.getOrderLogTime()));

        // Only the last row gets the theme color, the done icon and a hidden connector line.
        // Earlier rows show ly_line again.
        if (holder.getAdapterPosition() == list.size()-1) {
            holder.setGone(R.id.ly_line, false);
            item_stv.setLeftTextColor(ColorUtils.getColor(R.color.background_theme_color));
            item_stv.setLeftIcon(ResourceUtils.getDrawable(R.drawable.ic_type_yes));
        } else {
            holder.setGone(R.id.ly_line, true);
            item_stv.setLeftTextColor(ColorUtils.getColor(R.color.text_black));
            item_stv.setLeftIcon(ResourceUtils.getDrawable(R.mipmap.ic_select_no));
        }

    }
}
