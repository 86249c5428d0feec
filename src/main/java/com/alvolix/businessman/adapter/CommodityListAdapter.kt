/*
 * Binds one product row of a merchant's product list: it loads the rounded main picture, builds
 * the price and stock text, and switches between per-row action buttons and a selection checkbox.
 * Single items (goods_package_type 0) read price and stock from the item itself. Package items
 * take the price from the first package and add up stock over all packages. Checkbox changes are
 * written back into the bound item, so a selection survives rebinding. Clicks on the top and
 * status buttons go to the child-click listener the host registers on the adapter.
 */
package com.alvolix.businessman.adapter

import android.content.Context
import android.graphics.Color
import android.widget.CheckBox
import android.widget.ImageView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.CommodityItemBean
import com.alvolix.businessman.entity.GoodsPackageBean
import com.alvolix.businessman.network.ConstantValues
import com.alvolix.businessman.utils.EmptyUtils
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.businessman.view.supertextview.SuperTextView
import com.alvolix.distributor.fast.manager.GlideManager

class CommodityListAdapter(
    context: Context,
    merchandiseStatus: Int,
    flag: String,
) :
    BaseQuickAdapter<CommodityItemBean, BaseViewHolder>(R.layout.item_commoditylist) {
    /**
     * Shared by every row and overwritten on each bind before it is read, so it only holds the
     * price of the row being bound.
     */
    private var mCommodityPrice: String? = null

    override fun convert(helper: BaseViewHolder, item: CommodityItemBean) {
        // Keeps this holder out of the RecyclerView pool, so a row's views are not handed to
        // another item.
        helper.setIsRecyclable(false)
        //商品图片
        val iv_commodityPic = helper.getView<ImageView>(R.id.iv_commodityPic)
        //商品详细信息
        val stv_detailInfo = helper.getView<SuperTextView>(R.id.stv_detailInfo)
        // sbt_setTime and sbt_modifyStatus look up the same view id, so text, background and color
        // all land on one button.
        val sbt_setTime = helper.getView<SuperButton>(R.id.sbt_modifyStatus)
        val sbt_status = helper.getView<CheckBox>(R.id.cb_checkbox)
        val sbt_modifyStatus = helper.getView<SuperButton>(R.id.sbt_modifyStatus)
        val goods_main_pic = item.goods_main_pic
        GlideManager.loadRoundImg(
            ConstantValues.getUserImageUrl(
                goods_main_pic
            ), iv_commodityPic, 6f
        )
        val goods_package_type = item.goods_package_type
        if (goods_package_type == 0) {
            mCommodityPrice = "¥ " + NavUtils.formattingAmount(
                NavUtils.changeF2Y(item.goods_cost_price.toString())
            )
        } else {
            val packageRegularList = item.goods_package
            mCommodityPrice = ""
            // A package item with no packages gets an empty price string instead of failing on
            // index 0.
            if (ObjectUtils.isNotEmpty(packageRegularList)) {
                mCommodityPrice = "¥ " + NavUtils.formattingAmount(
                    NavUtils.changeF2Y(packageRegularList[0].package_cost_price.toString())
                )
            }
        }

        stv_detailInfo.leftString = mCommodityPrice
        helper.setText(R.id.tv_commodityName, item.goods_title)
        stv_detailInfo.leftBottomString = "添加: " + item.goods_gct

        //库存 -1表示不限
        var inventoryText = "库存：不限"
        if (goods_package_type == 0) {
            val goodsNumber = item.goods_number
            inventoryText = if (goodsNumber != -1) {
                "库存：$goodsNumber"
            } else {
                "库存：不限"
            }
        } else {
            val packageRegularList: List<GoodsPackageBean> = item.goods_package

            val packageTotalNumber = StringBuffer()
            for (i in packageRegularList.indices) {
                val packageRegularBean = packageRegularList[i]
                packageTotalNumber.append(packageRegularBean.package_number.toString() + ",")
            }
            // Each package number is joined with a trailing comma, so 3 and 5 give "3,5,"; any -1
            // (unlimited) keeps the text at 不限, otherwise the pieces are summed, skipping the
            // empty one after the last comma, which gives 库存：8.
            val phone = packageTotalNumber.toString()
            if (!(phone.contains("-1"))) {
                val split: List<String> = phone.split(",")
                var packageTotalInventory = 0
                for (str in split) {
                    if (EmptyUtils.isNotEmpty(str)) {
                        packageTotalInventory += str.toInt()
                    }
                }
                inventoryText = "库存：$packageTotalInventory"
            }
        }
        stv_detailInfo.leftTopString = "销量：" + item.goods_total_sale + "  " + inventoryText

        //显示操作栏(上架 下架 修改时间)
        val operateButton = item.isShowoperateButton
        val goods_shelves_state = item.goods_shelves_state
        // State 0 labels the button 上架 and never shows the top button; when operateButton is set
        // the status button is shown and the checkbox hidden, otherwise the reverse.
        if (goods_shelves_state == 0) {
            sbt_setTime.text = "上架"
            helper.setBackgroundRes(R.id.sbt_modifyStatus, R.drawable.shape_order_rob_btn)
            sbt_modifyStatus.setTextColor(Color.parseColor("#323232"))
            helper.setGone(R.id.sbt_toTop, false)
            if (operateButton) {
                helper.setGone(R.id.sbt_modifyStatus, true)
                helper.setGone(R.id.cb_checkbox, false)
            } else {
                helper.setGone(R.id.sbt_modifyStatus, false)
                helper.setGone(R.id.cb_checkbox, true)
            }
        } else {
            // Other states show 下架 on a red button, and the same flag swaps the top and status
            // buttons against the checkbox.
            sbt_setTime.text = "下架"
            helper.setBackgroundRes(R.id.sbt_modifyStatus, R.drawable.red_btn_bg_red_color)
            sbt_modifyStatus.setTextColor(Color.WHITE)
            helper.setVisible(R.id.sbt_toTop, false)
            if (operateButton) {
                helper.setGone(R.id.cb_checkbox, false)
                helper.setGone(R.id.sbt_toTop, true)
                helper.setGone(R.id.sbt_modifyStatus, true)
            } else {
                helper.setGone(R.id.cb_checkbox, true)
                helper.setGone(R.id.sbt_toTop, false)
                helper.setGone(R.id.sbt_modifyStatus, false)
            }

        }
        //选中状态
        sbt_status.isChecked = item.isCheckboxIsChecked
        sbt_status.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isCheckboxIsChecked = isChecked
        }
        helper.addOnClickListener(R.id.sbt_toTop)
        helper.addOnClickListener(R.id.sbt_modifyStatus)
    }
}
