/*
 * Binds each no-threshold coupon activity into a row in the same way as the full-reduction list.
 * The name, an MM-dd start-to-end range and the creation time fill two SuperTextViews, and the
 * coupon rule strings fill a nested flexbox RecyclerView. The string status couponActiveViewStatus
 * picks the label, the button visibility and the button texts. convert runs on each bind of a
 * recycled holder, so anything a branch leaves unset keeps the previous row's value. The two
 * buttons and the date bar are registered as clickable, and their clicks reach the host through
 * the adapter's item-child click listener.
 */
package com.alvolix.businessman.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.NoThresholdCouponsMarketingActivitiesListBean
import com.alvolix.businessman.network.ConstantValues
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.businessman.view.supertextview.SuperTextView

import java.text.SimpleDateFormat

/**
 *   Description: 无门槛优惠券营销活动列表适配器
 */
class NoThresholdCouponsMarketingActivitiesListAdapter(private val context: Context) :
    BaseQuickAdapter<NoThresholdCouponsMarketingActivitiesListBean.ListBean, BaseViewHolder>
        (R.layout.item_created_no_threshold_coupons_list) {
    
    /**
     * The pattern holds month and day only, so a range that spans a year end shows no year. The
     * creation time still uses TimeUtils' default pattern.
     */
    private val dateFormat = SimpleDateFormat("MM-dd")
    
    override fun convert(helper: BaseViewHolder, item: NoThresholdCouponsMarketingActivitiesListBean.ListBean) {
        val stvActivityType = helper.getView<SuperTextView>(R.id.stv_activityType)
        val stvActivityDate = helper.getView<SuperTextView>(R.id.stv_activityDate)
        val rvItemRule = helper.getView<RecyclerView>(R.id.rv_itemRule)
        val sbtPositive = helper.getView<SuperButton>(R.id.sbt_positive)
        val sbtNegative = helper.getView<SuperButton>(R.id.sbt_negative)
        
        // 活动名称
        stvActivityType.setCenterString(item.couponActiveName)
        // 活动生效时间
        stvActivityDate.setCenterString(
                "${
                TimeUtils.millis2String(item.couponBeginTime, dateFormat)
                } 至 " +
                        TimeUtils.millis2String(item.couponEndTime, dateFormat)
        )
        // 创建时间
        stvActivityDate.setCenterBottomString(
                TimeUtils.millis2String(item.storeCouponActiveGct)
        )
        // 设置右侧文字为粗体
        stvActivityDate.setRightTextIsBold(true)
        /**
         * 设置活动详情"规则"
         * 优惠券活动规则（优惠券规则][例：首单无门槛8元，立减8元券]
         */
        if (ObjectUtils.isNotEmpty(item.couponActiveViewContext)) {
            initRuleOfActivityRv(item.couponActiveViewContext, rvItemRule)
        } else {
            // Clearing the adapter stops a recycled row from showing the previous coupon's rules
            // when this coupon has none.
            rvItemRule.adapter = null
        }
        // The status is compared as text: 10 is not started, 20 is running and 30 is ended. Any
        // other string matches no branch, so the row keeps the label, visibility and button texts
        // it last showed.
        when (item.couponActiveViewStatus) {
            "10" -> {
                // 未开始
                helper.setGone(R.id.sbt_negative, true)
                helper.setGone(R.id.sbt_positive, true)
                // Only this branch sets both button texts, so a row that was first bound in this
                // state starts with both labels filled.
                sbtPositive.text = "修改"
                sbtNegative.text = "撤销"
                stvActivityType.setRightString("未开始")
            }
            "20" -> {
                // 进行中
                helper.setGone(R.id.sbt_negative, true)
                // The running state sets only the negative text, so the positive button keeps
                // whatever text the holder was last given.
                helper.setGone(R.id.sbt_positive, false)
                stvActivityType.setRightString("进行中")
                sbtNegative.text = "撤销"
            }
            "30" -> {
                // 已结束
                helper.setGone(R.id.sbt_negative, false)
                // The ended state sets only the positive text, to delete, and the negative button
                // keeps its earlier text.
                helper.setGone(R.id.sbt_positive, true)
                sbtPositive.text = "删除"
                stvActivityType.setRightString("已结束")
            }
        }
        helper.addOnClickListener(R.id.sbt_negative)
        helper.addOnClickListener(R.id.sbt_positive)
        // The date bar is clickable as well, which the full-reduction list does not do.
        helper.addOnClickListener(R.id.stv_activityDate)
    }
    
    /**
     * 初始化优惠券活动列表的"活动规则"
     */
    private fun initRuleOfActivityRv(couponActiveViewContext: MutableList<String>, rvItemRule: RecyclerView) {
        rvItemRule.layoutManager = flexboxLayoutManager
        
        // This passes the same ConstantValues.fullReduction value that the full-reduction list
        // passes to its rule adapter.
        val ruleOfActivityRvFlexboxLayoutAdapter = RuleOfActivityRvFlexboxLayoutAdapter(ConstantValues.fullReduction)
        rvItemRule.adapter = ruleOfActivityRvFlexboxLayoutAdapter
        ruleOfActivityRvFlexboxLayoutAdapter.setNewData(couponActiveViewContext)
    }
    
    /**
     * Each read returns a new FlexboxLayoutManager, so no instance is shared between nested
     * RecyclerViews. Rows flow left to right and wrap when full.
     */
    private val flexboxLayoutManager: FlexboxLayoutManager
        get() {
            val layoutManager = FlexboxLayoutManager(context)
            /**
             * FlexDirection:主轴为水平方向，起点在左端。
             * FlexWrap:按正常方向换行
             * JustifyContent:主轴方向上左对齐（默认值）
             */
            layoutManager.run {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            return layoutManager
        }
}
