/*
 * Binds one discount-activity row: it loads the rounded product picture, shows or hides the status
 * label and setting button by discountStatus, and renders stock, name, prices and the discount
 * summary. The price line is built as one span: the discounted amount in red, then the cost price
 * struck through in gray, followed by /份. Clicks on the delete icon and the setting button go to
 * the child-click listener the host registers on the adapter.
 */
package com.alvolix.businessman.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.DiscountCommodityListBean
import com.alvolix.businessman.network.ConstantValues
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.businessman.view.supertextview.SuperTextView
import com.alvolix.distributor.fast.manager.GlideManager

class DiscountMarketingActivitiesListAdapter(private val context: Context):
    BaseQuickAdapter<DiscountCommodityListBean.ListBean, BaseViewHolder>(R.layout.item_discount_list) {

    override fun convert(helper: BaseViewHolder, item: DiscountCommodityListBean.ListBean) {
        //商品图片
        val iv_commodityPic = helper.getView<ImageView>(R.id.iv_commodityPic)
        //商品详细信息
        val stv_detailInfo = helper.getView<SuperTextView>(R.id.stv_detailInfo)
        //活动状态
        val rtv_status = helper.getView<RadiusTextView>(R.id.rtv_discountStatus)
        //配置时间
        val sbt_settingTime = helper.getView<SuperButton>(R.id.sbt_setting)
        //当前活动
        val stv_discountInformation = helper.getView<SuperTextView>(R.id.stv_discountInformation)
        val goodsName = item.goodsName
        val activeInventory = item.activeInventory
        val limitationInventory = item.limitationInventory
        val discountStatus = item.discountStatus
        val discount = item.discount
        val discountAmount = item.discountAmount
        val goodsCostPrice = item.goodsCostPrice
        val goodsMainPic = item.goodsMainPic
        GlideManager.loadRoundImg(ConstantValues.getUserImageUrl(goodsMainPic), iv_commodityPic, 10f)
        // Status 0 shows the 未开始 label, 1 hides the label, and 2 shows 已失效 and hides the setting
        // button; any other value changes neither view, so a reused holder keeps the previous
        // row's visibility.
        when (discountStatus) {
            0 -> {
                rtv_status.text = "未开始"
                rtv_status.visibility = View.VISIBLE
                sbt_settingTime.visibility = View.VISIBLE
            }
            1 ->{
                rtv_status.visibility = View.GONE
                sbt_settingTime.visibility = View.VISIBLE
            }
            2 -> {
                rtv_status.text = "已失效"
                rtv_status.visibility = View.VISIBLE
                sbt_settingTime.visibility = View.GONE
            }
        }
        // -1 marks unlimited activity stock, so the row reads 无限库存 instead of a number.
        if (activeInventory == -1){
            stv_detailInfo.setLeftString("活动库存: 无限库存")
        }else{
            stv_detailInfo.setLeftString("活动库存: $activeInventory")
        }
        stv_detailInfo.setLeftTopString(goodsName)
        // Both amounts go through NavUtils.changeF2Y and formattingAmount before the ¥ sign is
        // added; each setForegroundColor and setStrikethrough call styles only the text appended
        // just before it.
        SpanUtils.with(stv_detailInfo.leftBottomTextView)
            .append(
                "¥ " + NavUtils.formattingAmount(
                    NavUtils.changeF2Y(
                        discountAmount.toString()
                    )
                )
            )
            .setForegroundColor(ColorUtils.getColor(R.color.red))
            .append("   ")
            .append(
                "¥" + NavUtils.formattingAmount(
                    NavUtils.changeF2Y(
                        goodsCostPrice.toString()
                    )
                )
            )
            .setStrikethrough()
            .setForegroundColor(ColorUtils.getColor(R.color.font_gray_dark2_color))
            .append("/份")
            .setForegroundColor(ColorUtils.getColor(R.color.font_gray_dark2_color))
            .create()
        // A limit of -1 shows 不限量; any other value, for example 5, shows 限5份.
        if (limitationInventory == -1){
            stv_discountInformation.setCenterString("不限量")
        }else{
            stv_discountInformation.setCenterString("限$limitationInventory"+"份")
        }
        // The discount value goes through the same changeF2Y conversion as the prices before 折起 is
        // appended.
        stv_discountInformation.setLeftString(NavUtils.changeF2Y(discount.toString()) + "折起")
        helper.addOnClickListener(R.id.iv_delete)
        helper.addOnClickListener(R.id.sbt_setting)
    }

}
