/*
 * Binds one unsettled bill pool entry per row, using the same CheckUpBillPoolListBean.DataBean
 * type as the settled list. The top view shows the estimated amount and the date, and the middle
 * view shows order total, turnover and count. Rider delivery and service fees appear below. Unlike
 * the settled list, it also bolds the count and shows only two fees.
 */
package com.alvolix.businessman.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.CheckUpBillPoolListBean
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.supertextview.SuperTextView

class CheckBillUnsettlementListAdapter(context: Context) :
    BaseQuickAdapter<CheckUpBillPoolListBean.DataBean, BaseViewHolder>(
        R.layout.item_checkbill_unsettlement_v2
    ) {
    override fun convert(helper: BaseViewHolder, item: CheckUpBillPoolListBean.DataBean) {
        val api = helper.getView<SuperTextView>(R.id.shaxi_api)
        val stv_middle = helper.getView<SuperTextView>(R.id.stv_middle)
        // The bold setters are chained on the returned view, so the date's bold style is set
        // before setRightString fills its text.
        api.setLeftBottomString(
            NavUtils.addRmbNotation(
                NavUtils.formattingAmount(item.orderEstimateAmount), 13
            )
        ).setLeftBottomTextIsBold(true).setRightTextIsBold(true)
        api.setRightString(item.date)

        //订单总金额、营业额、订单数量
        stv_middle.setLeftBottomTextIsBold(true).setCenterBottomTextIsBold(true)
            .setRightBottomTextIsBold(true)
        stv_middle.setLeftBottomString(
            NavUtils.addRmbNotation(
                NavUtils.formattingAmount(
                    item.orderTotalAmount
                ), 12
            )
        )
        stv_middle.setCenterBottomString(
            NavUtils.addRmbNotation(
                NavUtils.formattingAmount(
                    item.turnoverAmount
                ), 12
            )
        )
        // The count uses 10 as addOrderUnit's second argument, against 11 in the settled adapter;
        // both middle amounts here use 12.
        stv_middle.setRightBottomString(
            NavUtils.addOrderUnit(
                item.orderCount.toString(), 10
            )
        )

        // Freight and service amounts are formatted without an RMB mark.
        helper.setText(R.id.tv_riderDeliveryFee,
            NavUtils.formattingAmount(item.orderFreightAmount))
        helper.setText(R.id.tv_serviceFee,
            NavUtils.formattingAmount(item.serviceAmount))
    }
}
