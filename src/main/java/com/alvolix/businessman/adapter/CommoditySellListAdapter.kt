/*
 * Binds one row of product sales statistics. The title goes into its own TextView, and a
 * SuperTextView shows the price in its center column and the sales volume in its right column,
 * each with its proportion beneath.
 */
package com.alvolix.businessman.adapter

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.CommoditySellListDataBean
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.supertextview.SuperTextView

class CommoditySellListAdapter(activity: FragmentActivity) :
    BaseQuickAdapter<CommoditySellListDataBean.DataBean, BaseViewHolder>(R.layout.item_commodityselllist) {
    override fun convert(helper: BaseViewHolder, item: CommoditySellListDataBean.DataBean) {
        val simpleTextView = helper.getView<SuperTextView>(R.id.stv_item)
        val goods_title = item.goods_title
        val salesVolume = item.salesVolume
        val goodsPrice = item.goodsPrice
        val salesVolumeProportion = item.salesVolumeProportion
        val goodsPriceProportion = item.goodsPriceProportion
        helper.setText(R.id.tv_commodityName, goods_title)
        // The price goes through NavUtils.formattingAmount only; proportions are shown as given
        // with a % sign, so 12.5 becomes 占比:12.5%.
        simpleTextView.centerTopString = NavUtils.formattingAmount(goodsPrice.toString())
        simpleTextView.centerBottomString = "占比:$goodsPriceProportion%"
        simpleTextView.rightTopString = salesVolume.toString()
        simpleTextView.rightBottomString = "占比:$salesVolumeProportion%"
    }
}
