/*
 * Binds each settlement detail record to item_check_bill_settlement_detail_v2. The settlement
 * amount and order type go in the head and the order amount in the middle. Four fee values fill
 * plain TextViews, and the order number, payment time and closing time appear at the bottom with
 * fixed prefixes. Every amount string passes through NavUtils.formattingAmount, and the two
 * headline amounts also through addRmbNotation.
 */
package com.alvolix.businessman.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CheckUpBillSettledmentDetailListBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CheckBillSettlementDetailListAdapter extends BaseQuickAdapter<CheckUpBillSettledmentDetailListBean.DataBean, BaseViewHolder> {


    public CheckBillSettlementDetailListAdapter(Activity activity) {
        super(R.layout.item_check_bill_settlement_detail_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckUpBillSettledmentDetailListBean.DataBean item) {
        SuperTextView stvHead = helper.getView(R.id.stv_head);
        SuperTextView stvMiddle = helper.getView(R.id.stv_middle);
        SuperTextView stvBottom = helper.getView(R.id.stv_bottom);
        String orderNumber = item.getOrder_number();
        String order_amount = item.getOrder_amount();
        String delivery_amount = item.getDelivery_amount();
        String service_amount = item.getService_amount();
        String store_delivice_amount = item.getStore_delivice_amount();
        String pay_service_charge = item.getPay_service_charge();
        String settlement_amount = item.getSettlement_amount();
        String order_typename = item.getOrder_typename();
        String pay_time = item.getPay_time();
        String closing_time = item.getClosing_time();
        int order_type = item.getOrder_type();

        // Known order types replace the server-supplied name with fixed labels: 0 is 到店自取 (store
        // pick-up), 1 is 商家配送 (merchant delivery) and 2 is 骑手专送 (rider delivery). Any other value
        // keeps order_typename as received.
        switch (order_type) {
            case 0:
                order_typename = "到店自取";
                break;
            case 1:
                order_typename = "商家配送";
                break;
            case 2:
                order_typename = "骑手专送";
                break;
        }
        stvHead
                .setLeftBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(settlement_amount), 12))
                .setLeftBottomTextIsBold(true);
        stvHead.setRightString(order_typename);
        // The order amount is shown centered and bold, apart from the settlement amount in the
        // head.
        stvMiddle.setCenterString(NavUtils.addRmbNotation(NavUtils.formattingAmount(order_amount), 12)).setCenterTextIsBold(true);
        helper.setText(R.id.tv_riderDeliveryFee, NavUtils.formattingAmount(delivery_amount));
        helper.setText(R.id.tv_merchantDeliveryFee, NavUtils.formattingAmount(store_delivice_amount));
        helper.setText(R.id.tv_serviceFee, NavUtils.formattingAmount(service_amount));
        helper.setText(R.id.tv_paymentRate, NavUtils.formattingAmount(pay_service_charge));
        // Times are shown as received, with no parsing or trimming, unlike the business-hours
        // adapters.
        stvBottom
                .setLeftTopString("订单编号:" + orderNumber)
                .setLeftBottomString("交易时间:" + pay_time)
                .setRightBottomString("清算时间:" + closing_time);
    }
}
