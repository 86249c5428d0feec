/*
 * Lists goods categories for editing. Each row shows the category name and registers its top, edit
 * and delete areas as child clicks, so the hosting screen's item-child-click listener receives
 * them with the row position.
 */
package com.alvolix.businessman.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.CommodityClassifyListBean

class CommodityClassifyEditListAdapter(context: Activity) :
    BaseQuickAdapter<CommodityClassifyListBean, BaseViewHolder>(
        R.layout.item_merchandiseclassificationedit
    ) {
    override fun convert(helper: BaseViewHolder, item: CommodityClassifyListBean) {
        helper.setText(R.id.tv_typeName, item.type_name)
        //置顶
        helper.addOnClickListener(R.id.ly_toTop)
        //编辑
        helper.addOnClickListener(R.id.ly_editType)
        //删除
        helper.addOnClickListener(R.id.ly_delType)

        // The required tag is visible only when is_required is 1, the same rule the choice adapter
        // uses.
        if (item.is_required == 1) {
            helper.setGone(R.id.rtv_requiredTag, true)
        } else {
            helper.setGone(R.id.rtv_requiredTag, false)
        }
    }
}
