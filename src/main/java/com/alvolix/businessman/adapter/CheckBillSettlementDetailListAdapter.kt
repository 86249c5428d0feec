/*
 * Renders one settled order detail row. It reads amounts, times and order type from the bean and
 * turns order_type into a fixed label. The settlement amount and label go to the top view, and the
 * user's paid amount goes to the middle view. Four fee amounts go to TextViews, and the order
 * number with transaction and clearing times goes to the info view.
 */
package com.alvolix.businessman.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.CheckUpBillSettledmentDetailListBean
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.supertextview.SuperTextView

/**
 * 对账单明细
 */
class CheckBillSettlementDetailListAdapter(activity: Activity) :
    BaseQuickAdapter<CheckUpBillSettledmentDetailListBean.DataBean, BaseViewHolder>(
        R.layout.item_check_bill_settlement_detail_v2
    ) {
    override fun convert(helper: BaseViewHolder, item: CheckUpBillSettledmentDetailListBean.DataBean) {
        val api = helper.getView<SuperTextView>(R.id.shaxi_api)
        val stv_middle = helper.getView<SuperTextView>(R.id.stv_middle)
        val info = helper.getView<SuperTextView>(R.id.stv_info)

        val orderNumber = item.order_number
        val orderAmount = item.order_amount
        val riderDeliveryFee = item.delivery_amount
        val serviceFee = item.service_amount
        val merchantDeliveryFee = item.store_delivice_amount
        val paymentRate = item.pay_service_charge
        val settlementAmount = item.settlement_amount
        // Declared as a nullable var so the when below can replace it; it starts as the
        // order_typename sent in the bean.
        var orderTypeName: String? = item.order_typename
        val transactionTime = item.pay_time
        val clearTime = item.closing_time
        // Order types 0, 1 and 2 get fixed labels; any other value, for example 5, keeps
        // order_typename as sent.
        when (item.order_type) {
            0 -> {
                orderTypeName = "到店自取"
            }
            1 -> {
                orderTypeName = "商家配送"
            }
            2 -> {
                orderTypeName = "骑手专送"
            }
        }

        //结算金额
        api.setLeftBottomString(
            NavUtils.addRmbNotation(
                NavUtils.formattingAmount(settlementAmount), 12
            )
        ).setLeftBottomTextIsBold(true)
        //(骑手专送、自配送、到店自取)
        api.setRightString(orderTypeName)

        //用户实付
        stv_middle.setCenterString(
            NavUtils.addRmbNotation(NavUtils.formattingAmount(orderAmount), 12)
        ).setCenterTextIsBold(true)

        // These fee amounts are formatted but get no RMB mark, unlike the settlement and paid
        // amounts above.
        helper.setText(R.id.tv_riderDeliveryFee, NavUtils.formattingAmount(riderDeliveryFee))
        helper.setText(R.id.tv_merchantDeliveryFee, NavUtils.formattingAmount(merchantDeliveryFee))
        helper.setText(R.id.tv_serviceFee, NavUtils.formattingAmount(serviceFee))
        helper.setText(R.id.tv_paymentRate, NavUtils.formattingAmount(paymentRate))

        //订单信息
        info.setLeftTopString("订单编号:" + orderNumber)
            .setLeftBottomString("交易时间:" + transactionTime)
            .setRightBottomString("清算时间:" + clearTime)
    }
}
