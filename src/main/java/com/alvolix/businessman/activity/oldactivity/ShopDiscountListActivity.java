/*
 * Shows a three-page discount list: three tab headers over a ViewPager of three fragments, with an
 * indicator image that slides under the tabs as pages scroll. setUpView runs initLine, initViews
 * and initFragment in that order, so the indicator width and the fragment list exist before the
 * adapter and page listener are attached. Scrolling moves the indicator in onPageScrolled, and a
 * page change recolors the tab labels in onPageSelected. A tab click highlights its label and
 * switches the pager. The menu's add item opens ShopDiscountAddActivity, and a result with data
 * sends the pager back to page 0 and has the first fragment reload.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.fragment.oldfragment.shopDiscountFragment.ShopDiscountOneFragment;
import com.alvolix.businessman.fragment.oldfragment.shopDiscountFragment.ShopDiscountThreeFragment;
import com.alvolix.businessman.fragment.oldfragment.shopDiscountFragment.ShopDiscountTwoFragment;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:优惠列表
 */

public class ShopDiscountListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /*
     * view viewPager
     */
    @BindView(R.id.shop_one_txt)
    TextView shopOneTxt;
    @BindView(R.id.shop_one_ll)
    LinearLayout shopOneLl;
    @BindView(R.id.shop_two_txt)
    TextView shopTwoTxt;
    @BindView(R.id.shop_two_ll)
    LinearLayout shopTwoLl;
    @BindView(R.id.shop_three_txt)
    TextView shopThreeTxt;
    @BindView(R.id.shop_three_ll)
    LinearLayout shopThreeLl;
    @BindView(R.id.center_img)
    ImageView centerImg;

    /*
     * 装栏tab的集合
     */
    private List<Fragment> mDatas;
    /*
     * 线
     */
    private int mScreen1_3;


    /*
     * viewPager的w
     */
    private Integer viewPagerW = 0;
    /**
     * Color ints read in initViews: select_color marks the active tab label, and resetTextColor
     * paints all three with unselect_color.
     */
    private int select_color;
    private int unselect_color;

    /*
     * viewPager
     */
    @BindView(R.id.shop_viewPager)
    ViewPager shopViewPager;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_discount_list, R.string.discount_title, R.menu.menu_money_info, 0);
    }

    @Override
    protected void setUpView() {
        initData();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only this item id opens the add screen, yet every click returns true, so every item is
        // treated as consumed.
        if (item.getItemId() == R.id.menu_wallet_small_money) {
            Intent intent = new Intent(ShopDiscountListActivity.this, ShopDiscountAddActivity.class);
            // Request code 12 links this launch to the check in onActivityResult.
            startActivityForResult(intent,12);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh depends only on request code 12 and a non-null result Intent; resultCode is
        // not checked, and a return without data leaves the list untouched.
        if(requestCode==12&&data!=null){
            frseshData();
        }
    }

    /**
     * Order matters: initLine sets mScreen1_3 for onPageScrolled, and initViews creates mDatas
     * before initFragment fills it and attaches the adapter.
     */
    private void initData() {
        initLine();
        initViews();
        initFragment();
    }

    /**
     * 初始化线
     */
    private void initLine() {
        // Indicator line width is a third of the screen width in pixels; onPageScrolled moves it by one
        // such step per page.
        mScreen1_3 = ScreenUtils.getScreenWidth() / 3;
        // Gives the indicator image that width, one of three equal steps across the screen.
        ViewGroup.LayoutParams lp = centerImg.getLayoutParams();
        lp.width = mScreen1_3;
        centerImg.setLayoutParams(lp);
    }

    private void initViews() {
        select_color = getResources().getColor(R.color.white);
        unselect_color = getResources().getColor(R.color.font_gray_small_color);
        // Each listener keeps its page index 0, 1 or 2, and that index decides the page opened in
        // onClick.
        shopOneLl.setOnClickListener(new ShopDiscountListActivity.MyOnClickListenser(0));
        shopTwoLl.setOnClickListener(new ShopDiscountListActivity.MyOnClickListenser(1));
        shopThreeLl.setOnClickListener(new ShopDiscountListActivity.MyOnClickListenser(2));
        mDatas = new ArrayList<>();
    }

    private void initFragment() {
        ShopDiscountOneFragment shopDiscountOneFragment = new ShopDiscountOneFragment();//活动抵扣
        ShopDiscountTwoFragment shopDiscountTwoFragment = new ShopDiscountTwoFragment();//店铺优惠
        ShopDiscountThreeFragment shopDiscountThreeFragment = new ShopDiscountThreeFragment();//已下架

        // List order fixes page positions: 0 activity deduction, 1 shop discounts, 2 delisted,
        // matching the tab indices and the switch cases below.
        mDatas.add(shopDiscountOneFragment);
        mDatas.add(shopDiscountTwoFragment);
        mDatas.add(shopDiscountThreeFragment);
        // getItem hands out the instances held in mDatas; getCount falls back to 0 while the list
        // is null.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mDatas == null ? 0 : mDatas.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mDatas.get(position);
            }
        };
        shopViewPager.setAdapter(mAdapter);
        // The activity itself receives the scroll and selection callbacks below.
        shopViewPager.addOnPageChangeListener(this);
        //默认
        shopViewPager.setCurrentItem(0);
    }

    private int currentAdapterItem = 0;
    private FragmentPagerAdapter mAdapter;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The step includes the page margin, so positionOffsetPixels is scaled against the full
        // distance between two pages.
        viewPagerW = shopViewPager.getWidth() + shopViewPager.getPageMargin();
        // The cast requires centerImg to sit inside a LinearLayout; another parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) centerImg.getLayoutParams();
        // Doubles keep offset/width from truncating to 0. Example: width 1080, margin 0, step 360,
        // position 0, offset 270 gives 270/1080*360 = 90.
        lp.leftMargin = (int) ((double) (mScreen1_3 * position) + (double) positionOffsetPixels / (double) viewPagerW * (double) mScreen1_3);
        centerImg.setLayoutParams(lp);
    }

    @Override
    public void onPageSelected(int position) {
        // Clears all three labels first, so only the tab matching the current page ends up
        // highlighted.
        resetTextColor();
        switch (shopViewPager.getCurrentItem()) {
            case 0:
                //活动抵扣
                shopOneTxt.setTextColor(select_color);
                break;
            case 1:
                //店铺优惠
                shopTwoTxt.setTextColor(select_color);
                break;
            case 2:
                //已下架
                shopThreeTxt.setTextColor(select_color);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Click handler for one tab header; the index given at construction is the page it opens.
     */
    public class MyOnClickListenser implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListenser(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            resetTextColor();
            // Highlights the clicked label by view id and records currentAdapterItem; the page
            // switch below uses index whichever branch ran.
            switch (v.getId()) {
                case R.id.shop_one_ll:
                    //活动抵扣
                    currentAdapterItem = 0;
                    shopOneTxt.setTextColor(select_color);
                    break;
                case R.id.shop_two_ll:
                    //店铺优惠
                    currentAdapterItem = 1;
                    shopTwoTxt.setTextColor(select_color);
                    break;
                case R.id.shop_three_ll:
                    //已下架
                    currentAdapterItem = 1;
                    shopThreeTxt.setTextColor(select_color);
                    break;
                default:
                    break;
            }
            // Switching pages also drives onPageScrolled and onPageSelected, which move the
            // indicator and recolor the labels again.
            shopViewPager.setCurrentItem(index);
        }
    }

    /**
     * 重置颜色
     */
    private void resetTextColor() {
        // Sets every tab label to unselect_color, after which the caller colors only the active
        // one.
        shopOneTxt.setTextColor(unselect_color);
        shopTwoTxt.setTextColor(unselect_color);
        shopThreeTxt.setTextColor(unselect_color);
    }

    /**
     * Runs after the add screen returns: jumps back to the first page and asks its fragment to
     * reload.
     */
    private void frseshData(){
        shopViewPager.setCurrentItem(0);
        // The cast holds because initFragment put a ShopDiscountOneFragment at index 0 of mDatas,
        // which getItem returns.
        ShopDiscountOneFragment shopDiscountOneFragment= (ShopDiscountOneFragment) mAdapter.getItem(0);
        shopDiscountOneFragment.frseshData();
    }
}
