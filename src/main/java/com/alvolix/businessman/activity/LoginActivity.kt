/*
 * Login screen with two tabs, backed by LoginByAccountFragment and LoginByPhoneNumberFragment. The
 * fragments are shown in a ViewPager under a SlidingTabLayout, and all of the wiring is done in
 * initFragmentData when initView runs.
 */
package com.alvolix.businessman.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.aries.ui.view.title.TitleBarView
import com.blankj.utilcode.util.ColorUtils
import com.alvolix.businessman.R
import com.alvolix.businessman.fragment.LoginByAccountFragment
import com.alvolix.businessman.fragment.LoginByPhoneNumberFragment
import com.alvolix.businessman.utils.TabLayoutUtils
import com.alvolix.distributor.fast.module.activity.FastTitleActivity
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout

//登录页面
class LoginActivity :FastTitleActivity(){
    override fun initView(savedInstanceState: Bundle?) {
        initFragmentData()
    }

    override fun setTitleBar(titleBar: TitleBarView) {
        // Clears the title text and the left drawable, and gives the bar a white background.
        titleBar.setTitleMainText("").setLeftTextDrawable(null).setBackgroundColor(ColorUtils.getColor(R.color.white))
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_login_new
    }

    /**
     * 初始化 Fragment 数据
     */
    private fun initFragmentData() {
        // Titles and fragments are passed to TabLayoutUtils as parallel lists in the same order:
        // the first title belongs to the account fragment and the second to the phone-number
        // fragment.
        val fragmentTitles = listOfNotNull(
            "密码登录", "短信登录"
        )
        val fragments = listOfNotNull(
            LoginByAccountFragment(),
            LoginByPhoneNumberFragment(),
        )
        val slidingTabLayout = findViewById<SlidingTabLayout>(R.id.slidingtablayout)
        val viewPager = findViewById<ViewPager>(R.id.viewpaer)
        TabLayoutUtils.getInstance().setSlidingTabData(this, slidingTabLayout, viewPager, fragmentTitles, fragments)
    }
}
