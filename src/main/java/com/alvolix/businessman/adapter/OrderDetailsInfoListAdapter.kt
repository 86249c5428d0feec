/*
 * Binds one key/value line of order details into a SuperTextView, with the key on the left. The
 * placement of the value is chosen by matching the key text. The order-number row shows its value
 * centred with a copy label on a button background, and it is the only branch that registers a
 * click. The remarks row keeps its value centred, and every other key shows its value on the
 * right.
 */
package com.alvolix.businessman.adapter

import android.content.Context

import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.OrderDetailsInfoBean
import com.alvolix.businessman.view.supertextview.SuperTextView

/**
 *   Description: 订单详情信息列表
 */
class OrderDetailsInfoListAdapter(context: Context?) :
    BaseQuickAdapter<OrderDetailsInfoBean, BaseViewHolder>(R.layout.item_order_details_item) {
    override fun convert(helper: BaseViewHolder, item: OrderDetailsInfoBean) {
        val stvItem = helper.getView<SuperTextView>(R.id.stv_item)
        stvItem.setLeftString(item.keyName)
        
        when (item.keyName) {
            "订单编号" -> {
                stvItem.setCenterString(item.keyValue)
                stvItem.setRightString("复制")
                helper.addOnClickListener(R.id.stv_item)
                stvItem.rightTextView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_order_rob_btn))
            }
            "订单备注" -> {
                stvItem.setCenterString(item.keyValue)
                stvItem.setRightString("")
                // These branches remove the button background that a recycled order-number row may
                // still carry.
                stvItem.rightTextView.setBackgroundDrawable(null)
            }
            else -> {
                stvItem.setCenterString("")
                stvItem.setRightString(item.keyValue)
                stvItem.rightTextView.setBackgroundDrawable(null)
            }
        }
    }
}
