/*
 * Binds one settled bill pool entry per row. The top SuperTextView shows the estimated amount with
 * an RMB mark and the date. The middle one shows order total, turnover and order count. Four
 * TextViews show the fee breakdown. Every amount first passes through NavUtils.formattingAmount,
 * and only the headline amounts are then wrapped by NavUtils.addRmbNotation.
 */
package com.alvolix.businessman.adapter

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.CheckUpBillPoolListBean
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.supertextview.SuperTextView

/**
 * 账单结算适配器
 */
class CheckBillSettledmentListAdapter(activity: FragmentActivity, private val checkUpBillType: Int) :
    BaseQuickAdapter<CheckUpBillPoolListBean.DataBean, BaseViewHolder>(
        R.layout.item_checkbill_settledment_v2
    ) {
    override fun convert(helper: BaseViewHolder, item: CheckUpBillPoolListBean.DataBean) {
        val api = helper.getView<SuperTextView>(R.id.shaxi_api)
        val stv_middle = helper.getView<SuperTextView>(R.id.stv_middle)
        // The amount is formatted first and the RMB mark is added to the formatted text; the
        // second argument here is 13, against 12 and 11 in the middle row.
        api.setLeftBottomString(
            NavUtils.addRmbNotation(
                NavUtils.formattingAmount(item.orderEstimateAmount), 13
            )
        ).setLeftBottomTextIsBold(true)
        api.setRightString(item.date).setRightTextIsBold(true)

        stv_middle.setLeftBottomTextIsBold(true).setCenterBottomTextIsBold(true)
        stv_middle.setLeftBottomString(
            NavUtils.addRmbNotation(
                NavUtils.formattingAmount(item.orderTotalAmount), 12
            )
        )
        stv_middle.setCenterBottomString(
            NavUtils.addRmbNotation(
                NavUtils.formattingAmount(item.turnoverAmount), 11
            )
        )

        // orderCount is turned into a String because addOrderUnit takes text, with 11 as its
        // second argument.
        stv_middle.setRightBottomString(
            NavUtils.addOrderUnit(
                item.orderCount.toString(),
                11
            )
        )

        // The four fee fields show formatted amounts with no RMB mark, unlike the SuperTextView
        // amounts above.
        helper.setText(R.id.tv_riderDeliveryFee,
            NavUtils.formattingAmount(item.orderFreightAmount))
        helper.setText(R.id.tv_merchantDeliveryFee,
            NavUtils.formattingAmount(item.storeDeliviceAmount))
        helper.setText(R.id.tv_serviceFee,
            NavUtils.formattingAmount(item.serviceAmount))
        helper.setText(R.id.tv_paymentRate,
            NavUtils.formattingAmount(item.payServiceCharge))
    }
}
