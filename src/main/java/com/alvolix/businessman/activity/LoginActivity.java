/*
 * Login screen with two tabs, one per login fragment, under a title bar set up through
 * FastTitleActivity. initView creates the fragments and passes them with the tab titles to
 * TabLayoutUtils, which sets up the SlidingTabLayout and the ViewPager with them.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.fragment.LoginByAccountFragment;
import com.alvolix.businessman.fragment.LoginByPhoneNumberFragment;
import com.alvolix.businessman.utils.TabLayoutUtils;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends FastTitleActivity {
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout mSlidingtablayout;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;
    private List<Fragment> listFragment=new ArrayList<>();
    /**
     * Titles pair with listFragment by position: "密码登录" (password login) with the account fragment
     * and "短信登录" (SMS login) with the phone-number fragment, so both lists must keep the same
     * order and length.
     */
    private String[] mTitles = {"密码登录","短信登录"};

    @Override
    public void initView(Bundle savedInstanceState) {
        initFragmentData();
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        // Empty title text and no left drawable, on a white background.
        titleBarView.setTitleMainText("")
                .setLeftTextDrawable(null)
                .setBackgroundColor(ColorUtils.getColor(R.color.white));
    }

    private void initFragmentData() {
        Fragment loginByAccountFragment=new LoginByAccountFragment();
        Fragment loginByPhoneNumberFragment=new LoginByPhoneNumberFragment();
        listFragment.add(loginByAccountFragment);
        listFragment.add(loginByPhoneNumberFragment);
        TabLayoutUtils
                .getInstance()
                .setSlidingTabData(this,mSlidingtablayout,mViewpaer, ArrayUtils.asArrayList(mTitles),listFragment);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_login_new;
    }
}
