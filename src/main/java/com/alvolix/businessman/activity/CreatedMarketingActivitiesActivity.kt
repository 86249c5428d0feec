/*
 * Lists three kinds of marketing activity as tappable rows and opens
 * HistoryMarketingActivitiesActivity for the chosen kind. initView gives each row's right-hand
 * text view a rounded, theme-coloured background and registers the activity as the click handler.
 * onClick maps the tapped row's id to a type string and sends it under the
 * "marketingActivitiesType" extra.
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
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.supertextview.SuperTextView
import com.alvolix.distributor.fast.module.activity.FastTitleActivity

class CreatedMarketingActivitiesActivity : FastTitleActivity(),View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        // One drawable is built once and shared by all three rows. The 5 dp corner radius and the
        // 50×25 dp size are converted to pixels, so the shape scales with screen density.
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(5.0f).toFloat())
            .setSolidColor(ColorUtils.getColor(R.color.background_theme_color))
            .setSizeHeight(ConvertUtils.dp2px(25.0f)).setSizeWidth(ConvertUtils.dp2px(50.0f)).build()
        findViewById<SuperTextView>(R.id.stv_discount)!!.rightTextView.setBackgroundDrawable(drawable)
        findViewById<SuperTextView>(R.id.stv_satisfyToReduce)!!.rightTextView.setBackgroundDrawable(drawable)
        findViewById<SuperTextView>(R.id.stv_noThresholdCoupon)!!.rightTextView.setBackgroundDrawable(drawable)
        findViewById<SuperTextView>(R.id.stv_discount).setOnClickListener(this)
        findViewById<SuperTextView>(R.id.stv_satisfyToReduce).setOnClickListener(this)
        findViewById<SuperTextView>(R.id.stv_noThresholdCoupon).setOnClickListener(this)

    }

    override fun setTitleBar(titleBar: TitleBarView) {
        titleBar.setTitleMainText("我的营销活动")
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_created_marketing_activities
    }

    override fun onClick(view: View?) {
        // The intent is built before the click check but is only started when
        // NavUtils.isSingleClick() returns true.
        val intent = Intent(mContext, HistoryMarketingActivitiesActivity::class.java)
        if (NavUtils.isSingleClick()){
            // Each id puts a different type value; a view with any other id would start the screen
            // with no type extra.
            when(view?.id){
                R.id.stv_discount->{
                    intent.putExtra("marketingActivitiesType","marketingActivitiesTypeDiscount")
                }
                R.id.stv_satisfyToReduce->{
                    intent.putExtra("marketingActivitiesType","marketingActivitiesTypeShopFullReduction")

                }
                R.id.stv_noThresholdCoupon->{
                    intent.putExtra("marketingActivitiesType","marketingActivitiesTypeNoCardCoupons")
                }
            }
            ActivityUtils.startActivity(intent)
        }
    }
}
