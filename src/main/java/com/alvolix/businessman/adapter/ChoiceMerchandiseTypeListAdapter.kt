/*
 * Single-choice list of goods categories. The constructor's goodsType seeds the selected id. A row
 * click records that row's id and name and rebinds every row, and convert marks the row whose
 * type_id matches with the yes icon. choiceTypeId and choiceTypeName can be read from outside but
 * are only written here.
 */
package com.alvolix.businessman.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.CommodityClassifyListBean

class ChoiceMerchandiseTypeListAdapter(goodsType: Int) :
    BaseQuickAdapter<CommodityClassifyListBean, BaseViewHolder>(
        R.layout.item_choicemerchandisetype
    ) {
    //商品分类id
    var choiceTypeId: Int = goodsType
        private set
    //商品分类名
    var choiceTypeName: String = ""
        private set

    override fun convert(helper: BaseViewHolder, item: CommodityClassifyListBean) {
        helper.setText(R.id.tv_typeName, item.type_name)
        helper.addOnClickListener(R.id.ly_item)
        // notifyDataSetChanged rebinds every row, so the tick moves; for example, clicking id 7
        // while 3 is selected shows the no icon on 3 and the yes icon on 7.
        helper.getView<View>(R.id.ly_item).setOnClickListener {
            choiceTypeId = item.type_id
            choiceTypeName = item.type_name
            notifyDataSetChanged()
        }
        // With this BaseViewHolder, setGone(true) shows the view and false hides it, so the
        // required tag is visible only when is_required is 1.
        if (item.is_required == 1) {
            helper.setGone(R.id.rtv_requiredTag, true)
        } else {
            helper.setGone(R.id.rtv_requiredTag, false)
        }

        // Binding the matching row also fills choiceTypeName, so the name for a goodsType seed is
        // only known once that row has been bound; until then it keeps its initial value.
        if (item.type_id == choiceTypeId) {
            helper.setImageResource(R.id.iv_typeState, R.drawable.ic_type_yes)
            choiceTypeName = item.type_name
        } else {
            helper.setImageResource(R.id.iv_typeState, R.drawable.ic_type_no)
        }
    }
}
