/*
 * Binds each row of a product list used for analysis by showing only the goods title as the left
 * text of the row's CommonTextView.
 */
package com.alvolix.businessman.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.CommodityListFroAnalyzeBean
import com.alvolix.businessman.view.supertextview.CommonTextView

class CommodityListFroAnalyzeAdapter(context: Context) :
    BaseQuickAdapter<CommodityListFroAnalyzeBean.DataBean, BaseViewHolder>(R.layout.adapter_commoditylistfroanalyze) {
    override fun convert(helper: BaseViewHolder, item: CommodityListFroAnalyzeBean.DataBean) {
        val tv: CommonTextView = helper.getView(R.id.tv_item)
        tv.leftTextString = item.goodsTitle

    }
}
