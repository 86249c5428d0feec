/*
 * Business-analysis screen with three tabs for trade data, passenger flow and commodity analysis.
 * Each tab's fragment is created through its newInstantiate factory, collected in mFragmentList
 * and bound, together with mTitles, to the segment tab strip and pager through TabLayoutManager.
 */
package com.alvolix.businessman.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.aries.ui.view.title.TitleBarView
import com.alvolix.businessman.R
import com.alvolix.businessman.fragment.CommodityAnalyzeFragment
import com.alvolix.businessman.fragment.PassengerFlowAnalyzeFragment
import com.alvolix.businessman.fragment.TradeDataAnalyzeFragment
import com.alvolix.businessman.view.NonSwipeableViewPager
import com.alvolix.distributor.fast.manager.TabLayoutManager
import com.alvolix.distributor.fast.module.activity.FastTitleActivity

/**
 * 经营分析页面
 */
class ManagementAnalysisActivity : FastTitleActivity() {

    /**
     * The titles are in the same order as the fragments added in initView.
     */
    private val mTitles = arrayOf<String?>(
        "营业分析", "客流分析", "商品分析"
    )

    var mViewPager: NonSwipeableViewPager? = null
    private val mFragmentList: java.util.ArrayList<Fragment> = java.util.ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        // The list is cleared first so that a repeated initView call does not append a second set
        // of fragments.
        mFragmentList.clear()
        //为选项卡创建新的Fragment并添加
        val fragment1 = TradeDataAnalyzeFragment.newInstantiate()
        val fragment2 = PassengerFlowAnalyzeFragment.newInstantiate()
        val fragment3 = CommodityAnalyzeFragment.newInstantiate()
        mFragmentList.add(fragment1)
        mFragmentList.add(fragment2)
        mFragmentList.add(fragment3)

        TabLayoutManager.getInstance().setSegmentTabData(this, findViewById(R.id.stl), findViewById(R.id.viewpaer), mTitles, mFragmentList)

    }

    /**
     * Left empty, so the title bar keeps whatever the base class sets up.
     */
    override fun setTitleBar(titleBar: TitleBarView) {
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_tradedigitaldatav2
    }

}
