/*
 * Renders one unsettled order detail row with the same layout pattern as the settled detail
 * adapter but fewer fields. The top view shows the settlement amount and order type label, and the
 * middle view shows the paid amount. Below, only rider delivery and service fees are shown. The
 * info view shows the order number and transaction time, with no clearing time.
 */
package com.alvolix.businessman.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.CheckUpBillUnSettledmentDetailListBean
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.supertextview.SuperTextView

class CheckBillUnsettlementDetailListAdapter(activity: Activity) :
    BaseQuickAdapter<CheckUpBillUnSettledmentDetailListBean.DataBean, BaseViewHolder>(
        R.layout.item_check_bill_unsettlement_detail_v2
    ) {
    override fun convert(helper: BaseViewHolder, item: CheckUpBillUnSettledmentDetailListBean.DataBean) {
        val api = helper.getView<SuperTextView>(R.id.shaxi_api)
        val info = helper.getView<SuperTextView>(R.id.stv_info)
        val stv_middle = helper.getView<SuperTextView>(R.id.stv_middle)

        val orderNumber = item.order_number
        val orderAmount = item.order_amount
        val riderDeliveryFee = item.delivery_amount
        val serviceFee = item.service_amount
        val paymentRate = item.pay_service_charge
        val settlementAmount = item.settlement_amount
        // Its type is inferred from orderTransportType, which stays the label whenever order_type
        // is not 0, 1 or 2.
        var orderTypeName = item.orderTransportType
        val transactionTime = item.pay_time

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

        // The settlement amount is formatted, given the RMB mark with 12 as the second argument,
        // and shown in bold.
        api.setLeftBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(settlementAmount), 12))
            .setLeftBottomTextIsBold(true)
        //(骑手专送、自配送、到店自取)
        api.setRightString(orderTypeName)

        //用户实付
        stv_middle.setCenterString(NavUtils.addRmbNotation(NavUtils.formattingAmount(orderAmount), 12))
            .setCenterTextIsBold(true)

        // This row binds only the rider delivery and service fees; no merchant delivery fee or
        // payment rate is set here.
        helper.setText(R.id.tv_riderDeliveryFee, NavUtils.formattingAmount(riderDeliveryFee))
        helper.setText(R.id.tv_serviceFee,
            NavUtils.formattingAmount(serviceFee))

        // Only pay_time is read from the bean for times, so no clearing time line is set.
        info.setLeftTopString("订单编号:" + orderNumber)
            .setLeftBottomString("交易时间:" + transactionTime)
    }
}
