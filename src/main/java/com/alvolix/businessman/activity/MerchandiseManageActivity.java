/*
 * Hosts the product management screen: two tabs of MerchandiseListFragment in a ViewPager, plus
 * entries to category management and to adding a product. init sets up the title bar first and
 * then the fragment list, whose order must match mTitles because TabLayoutUtils receives them as
 * parallel lists. When the add screen returns RESULT_OK under code 103, the fragment at item 0 is
 * told to reload its list.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvolix.businessman.R;
import com.alvolix.businessman.fragment.MerchandiseListFragment;
import com.alvolix.businessman.utils.TabLayoutUtils;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;
import com.alvolix.businessman.view.lautitle.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;

public class MerchandiseManageActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout mSlidingtablayout;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;
    @BindView(R.id.ly_classificationManage)
    LinearLayout mLyClassificationManage;
    @BindView(R.id.ly_addMerchandise)
    LinearLayout mLyAddMerchandise;
    /**
     * The tab titles, on sale then delisted; their positions line up with fragmentList.
     */
    private String[] mTitles = {"出售中", "已下架"};
    ArrayList<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_merchandisemanage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initFragmentData();
    }


    private void initView() {
        mTitlebar.setTitle("商品管理");
        mTitlebar.setOnLeftViewListener(v -> mActivity.finish());
    }

    /**
     * 初始化标签页数据
     */
    private void initFragmentData() {
        // The first tab gets getInstance(1) and the second gets getInstance(0).
        fragmentList.add(MerchandiseListFragment.getInstance(1));
        fragmentList.add(MerchandiseListFragment.getInstance(0));
        TabLayoutUtils.getInstance().setSlidingTabData(this, mSlidingtablayout, mViewpaer, Arrays.asList(mTitles), fragmentList);
        //缓存全部页面
        mViewpaer.setOffscreenPageLimit(fragmentList.size());
    }

    @OnClick({R.id.ly_classificationManage, R.id.ly_addMerchandise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_classificationManage:
                startActivity(new Intent(mActivity, MerchandiseClassificationManageActivity.class));
                break;
            case R.id.ly_addMerchandise:
                // Launched with tag 0 and request code 103; 103 is the only code handled in
                // onActivityResult.
                startActivityForResult(new Intent(mActivity, AddOrEditMerchandiseActivity.class)
                        .putExtra("tag", 0), 103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, and any other request code, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103://添加菜品
                    //刷新
                    MerchandiseListFragment fragment = ((MerchandiseListFragment) TabLayoutUtils
                            .getInstance().getFragmentAdapter(mActivity, Arrays.asList(mTitles), fragmentList).getItem(0));
                    fragment.refreshListDate();
                    break;
            }
        }
    }
}
