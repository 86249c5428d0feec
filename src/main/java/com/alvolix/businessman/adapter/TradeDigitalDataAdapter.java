/*
 * Lists trade records as SuperTextView rows, with a bold title, the record time below it, and a
 * bold signed amount on the right. States 700, 800 and 900 display as refunds. Their amount is the
 * pay amount with a full-width minus sign, shown in red. Every other state is income: its total
 * amount gets a plus sign and the title colour. Amounts are in fen and go through
 * NavUtils.getMoneyFromFengToYuan. Rows alternate background colour by position.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.TradeDigitalDataBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/**
 * 交易数据列表适配器
 */
public class TradeDigitalDataAdapter extends BaseQuickAdapter<TradeDigitalDataBean.ListBean, BaseViewHolder> {
    private final Context context;
    /**
     * Rewritten on each convert call before it is read, so it carries no value from one row to the
     * next.
     */
    private String mMoneyFromFengToYuan;
    public TradeDigitalDataAdapter(Context context) {
        super(R.layout.item_tradedigitaldata);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeDigitalDataBean.ListBean item) {
        SuperTextView stv_info = helper.getView(R.id.stv_info);
        stv_info.setLeftTopTextIsBold(true)
                .setRightTextIsBold(true);
        /* *金额单位为分*/
        int orderTotalAmount = item.getOrderTotalAmount();
        int orderPayAmount = item.getOrderPayAmount();
        String leftTopStr = "";
        stv_info.setLeftBottomString(NavUtils.getDateToString(item.getOrderGct()));
        AppCompatTextView rightTextView = stv_info.getRightTextView();
        int orderState = item.getOrderState();
        // Refund rows use orderPayAmount, while income rows use orderTotalAmount.
        if (orderState == 700 || orderState == 800 || orderState == 900) {
            leftTopStr = "退款" + " - " + NavUtils.getDayNum(item.getSerialNumber()) + " " + item.getStoreName();
            mMoneyFromFengToYuan = "\uff0d" + NavUtils.getMoneyFromFengToYuan(orderPayAmount);
            rightTextView.setTextColor(rightTextView.getContext().getResources().getColor(R.color.text_moneyred));

        } else {
            leftTopStr = "订单收入" + " - " + NavUtils.getDayNum(item.getSerialNumber()) + " " + item.getStoreName();
            rightTextView.setTextColor(rightTextView.getContext().getResources().getColor(R.color.text_title));
            mMoneyFromFengToYuan = "+" + NavUtils.getMoneyFromFengToYuan(orderTotalAmount);
        }
        stv_info.setRightString(mMoneyFromFengToYuan);
        stv_info.setLeftTopString(leftTopStr);
        rightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Even layout positions (0, 2, 4) get the ly_item_bg colour and odd positions get white,
        // which gives striped rows.
        if(helper.getLayoutPosition()%2==0){
            helper.setBackgroundColor(R.id.stv_info, ColorUtils.getColor(R.color.ly_item_bg));
        }else{
            helper.setBackgroundColor(R.id.stv_info, ColorUtils.getColor(R.color.white));
        }
    }
}
