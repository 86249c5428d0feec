/*
 * Binds each unsettled order of a bill into one row. The settlement amount and delivery mode go in
 * the head SuperTextView, the order amount in the middle one, the rider delivery fee and service
 * fee in plain text views, and the order number and payment time in the bottom one. Every amount
 * passes through NavUtils.formattingAmount, and only the settlement and order amounts also get the
 * currency notation.
 */
package com.alvolix.businessman.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CheckUpBillUnSettledmentDetailListBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CheckBillUnsettlementDetailListAdapter extends BaseQuickAdapter<CheckUpBillUnSettledmentDetailListBean.DataBean, BaseViewHolder> {

    public CheckBillUnsettlementDetailListAdapter(Activity activity) {
        super(R.layout.item_check_bill_unsettlement_detail_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckUpBillUnSettledmentDetailListBean.DataBean item) {

        SuperTextView stv_head = helper.getView(R.id.stv_head);
        SuperTextView stv_bottom = helper.getView(R.id.stv_bottom);
        SuperTextView stv_middle = helper.getView(R.id.stv_middle);

        String order_number = item.getOrder_number();
        String order_amount = item.getOrder_amount();
        String delivery_amount = item.getDelivery_amount();
        String service_amount = item.getService_amount();
        String pay_service_charge = item.getPay_service_charge();
        String settlement_amount = item.getSettlement_amount();
        // Starts as the bean's own transport text. The switch below replaces it only for order
        // types 0, 1 and 2, so any other type keeps this value.
        String orderTransportType = item.getOrderTransportType();
        String pay_time = item.getPay_time();

        int order_type = item.getOrder_type(); //配送类型：0-到店自取，1-商家配送， 2-骑手专送
        switch (order_type) {
            case 0:
                orderTransportType = "到店自取";
                break;
            case 1:
                orderTransportType = "商家配送";
                break;
            case 2:
                orderTransportType = "骑手专送";
                break;
        }
        stv_head.setLeftBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(settlement_amount),12))
                .setLeftBottomTextIsBold(true);
        stv_head.setRightString(orderTransportType);

        stv_middle.setCenterString(NavUtils.addRmbNotation(NavUtils.formattingAmount(order_amount),12))
                .setCenterTextIsBold(true);

        // The two fees are shown formatted but without the currency notation that the head and
        // middle amounts get.
        helper.setText(R.id.tv_riderDeliveryFee, NavUtils.formattingAmount(delivery_amount));
        helper.setText(R.id.tv_serviceFee, NavUtils.formattingAmount(service_amount));


        // The bottom text shows the order number on the top line and the transaction time on the
        // bottom line, each after its own label.
        stv_bottom.setLeftTopString("订单编号:" + order_number)
                .setLeftBottomString("交易时间:" + pay_time);
    }
}
