/*
 * Shows the marketing menu: three SuperTextView rows for creating a discount, a spend-threshold
 * reduction and a no-threshold coupon, plus a button that lists created activities.
 * getContentLayout supplies the layout that initView searches with findViewById. initView bolds
 * each row's title, gives each row's right-hand label a rounded tag background, and registers this
 * activity as the click listener for all four views. onClick maps the clicked view id to the
 * screen it opens, and some screens get String extras.
 */
package com.alvolix.businessman.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.aries.ui.view.title.TitleBarView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.noober.background.drawable.DrawableCreator
import com.alvolix.businessman.R
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.businessman.view.supertextview.SuperTextView
import com.alvolix.distributor.fast.module.activity.FastTitleActivity

/**
 * 营销活动
 */
class MarketingActivitiesActivity : FastTitleActivity(), View.OnClickListener {
    override fun getContentLayout(): Int {
        return R.layout.activity_marketing_activities
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置主标题文本粗体
        findViewById<SuperTextView>(R.id.stv_discount).setLeftTopTextIsBold(true)
        findViewById<SuperTextView>(R.id.stv_satisfyToReduce).setLeftTopTextIsBold(true)
        findViewById<SuperTextView>(R.id.stv_noThresholdCoupon).setLeftTopTextIsBold(true)

        //设置标签样式
        val tagBg = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(5f).toFloat())//圆角度数
            .setSolidColor(
                ColorUtils.getColor(
                    R.color.background_theme_color
                )
            )//实心颜色
            .setSizeHeight(ConvertUtils.dp2px(25f))//设置高度
            .setSizeWidth(ConvertUtils.dp2px(50f))//设置宽度
            .build()
        // One drawable instance, built above, is assigned to all three tag labels, so each label
        // is 50x25 dp with 5 dp corners in the theme background colour.
        findViewById<SuperTextView>(R.id.stv_discount).rightTextView.setBackgroundDrawable(tagBg)
        findViewById<SuperTextView>(R.id.stv_satisfyToReduce).rightTextView.setBackgroundDrawable(tagBg)
        findViewById<SuperTextView>(R.id.stv_noThresholdCoupon).rightTextView.setBackgroundDrawable(tagBg)

        // The activity handles these four clicks itself in onClick, and any view with a different
        // id matches no branch there.
        findViewById<SuperTextView>(R.id.stv_discount).setOnClickListener(this)
        findViewById<SuperTextView>(R.id.stv_satisfyToReduce).setOnClickListener(this)
        findViewById<SuperTextView>(R.id.stv_noThresholdCoupon).setOnClickListener(this)
        findViewById<SuperButton>(R.id.sbt_examineActivity).setOnClickListener(this)
    }

    /**
     * v is nullable; a null view gives a null id, which matches no branch, so nothing opens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.stv_discount -> {
                val bundle = Intent(mContext, CreateDiscountActivity::class.java)
                // DiscountStatus goes as the String "0", not an Int, so the receiving screen must
                // read it with getStringExtra.
                bundle.putExtra("DiscountStatus", "0")
                ActivityUtils.startActivity(bundle)
            }
            R.id.stv_noThresholdCoupon -> {
                val bundle = Intent(mContext, CreateNoThresholdCouponActivity::class.java)
                // storeCouponActiveId is also put as a String extra and carries no content here.
                bundle.putExtra("storeCouponActiveId", "")
                ActivityUtils.startActivity(bundle)
            }
            R.id.stv_satisfyToReduce -> {
                // This screen opens with no extras, unlike the discount and coupon screens.
                ActivityUtils.startActivity(CreateSatisfyToReduceActivity::class.java)
            }
            R.id.sbt_examineActivity -> {
                //查看已创建的营销活动
                ActivityUtils.startActivity(CreatedMarketingActivitiesActivity::class.java)
            }
        }
    }

    /**
     * Only the main title text is set on the title bar.
     */
    override fun setTitleBar(titleBar: TitleBarView) {
        titleBar.setTitleMainText("营销活动")
    }

}
