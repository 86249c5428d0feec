/*
 * Binds each full-reduction activity into one row. The name, a yyyy-MM-dd start-to-end range and
 * the creation time go into two SuperTextViews, the rule strings fill a nested RecyclerView, and
 * activeStatus picks the status label and button texts. convert runs every time a holder is bound
 * or recycled, so each branch resets what a reused row may still show. initRuleOfActivityRv
 * attaches a fresh flexbox layout manager and a fresh rule adapter for each row. The two buttons
 * are only registered here, and their clicks reach the host through the adapter's item-child click
 * listener.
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
import com.alvolix.businessman.entity.FullReductionMarketingActivitiesListBean
import com.alvolix.businessman.network.ConstantValues
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.businessman.view.supertextview.SuperTextView

import java.text.SimpleDateFormat

/**
 *   Description: 满减营销活动列表适配器
 */
class FullReductionMarketingActivitiesListAdapter(private val context: Context) :
    BaseQuickAdapter<FullReductionMarketingActivitiesListBean.ListBean, BaseViewHolder>
        (R.layout.item_full_reduction) {
    
    /**
     * One formatter is shared by every bind. Its pattern drops the time of day, so the range reads
     * as two dates joined by 至, while the creation time below uses TimeUtils' default pattern.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    
    override fun convert(helper: BaseViewHolder, item: FullReductionMarketingActivitiesListBean.ListBean) {
        val stvActivityType = helper.getView<SuperTextView>(R.id.stv_activityType)
        val stvActivityDate = helper.getView<SuperTextView>(R.id.stv_activityDate)
        val rvItemRule = helper.getView<RecyclerView>(R.id.rv_itemRule)
        val sbtPositive = helper.getView<SuperButton>(R.id.sbt_positive)
        
        // 活动名称
        stvActivityType.setCenterString(item.activeName)
        // 活动生效时间
        stvActivityDate.setCenterString(
                "${
                TimeUtils.millis2String(item.activeBegin, dateFormat)
                } 至 " +
                        TimeUtils.millis2String(item.activeEnd, dateFormat)
        )
        // 创建时间
        stvActivityDate.setCenterBottomString(
                TimeUtils.millis2String(item.activeGct)
        )
        // 设置活动详情"规则"
        if (ObjectUtils.isNotEmpty(item.fullcutAmountDescribeDs)) {
            initRuleOfActivityRv(item.fullcutAmountDescribeDs, rvItemRule)
        } else {
            // Clearing the adapter keeps a recycled row from still listing the previous activity's
            // rules when this activity has none.
            rvItemRule.adapter = null
        }
        // Statuses 0 and 1 get identical button setup and differ only in the label. Every other
        // value, not just one, falls into the ended branch and turns the positive button into
        // delete.
        when (item.activeStatus) {
            0 -> {
                helper.setGone(R.id.sbt_negative, true)
                sbtPositive.text = "修改"
                stvActivityType.setRightString("未开始")
            }
            1 -> {
                helper.setGone(R.id.sbt_negative, true)
                sbtPositive.text = "修改"
                stvActivityType.setRightString("进行中")
            }
            else -> {
                helper.setGone(R.id.sbt_negative, false)
                sbtPositive.text = "删除"
                stvActivityType.setRightString("已结束")
            }
        }
        // The same two views are registered for every status, so a click handler has to read the
        // item's status to tell modify from delete.
        helper.addOnClickListener(R.id.sbt_negative)
        helper.addOnClickListener(R.id.sbt_positive)
    }
    
    /**
     * 创建满减营销活动列表时，
     * 初始化满减营销活动列表的"活动规则"
     */
    private fun initRuleOfActivityRv(fullcutAmountDescribeDs: MutableList<String>, rvItemRule: RecyclerView) {
        // Reading flexboxLayoutManager builds a new instance, because a RecyclerView rejects a
        // layout manager that is already attached to another RecyclerView.
        rvItemRule.layoutManager = flexboxLayoutManager
        
        val ruleOfActivityRvFlexboxLayoutAdapter = RuleOfActivityRvFlexboxLayoutAdapter(ConstantValues.fullReduction)
        rvItemRule.adapter = ruleOfActivityRvFlexboxLayoutAdapter
        ruleOfActivityRvFlexboxLayoutAdapter.setNewData(fullcutAmountDescribeDs)
    }
    
    /**
     * The getter has no backing field, so every read creates a manager that lays rule chips left
     * to right and wraps them onto new lines when a row is full.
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
