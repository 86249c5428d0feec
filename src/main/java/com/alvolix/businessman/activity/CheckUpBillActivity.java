/*
 * Shows settled and unsettled bills in two pager tabs, each backed by a SettledmentFragment given
 * the selected date range and a mode of 1 or 2. initView first computes the default range, the
 * last seven days ending today with choices allowed back to three months, then builds the
 * fragments from it. A date-range view added to the title bar opens a two-date picker. A finished
 * choice updates the label and posts a sticky EventBus message with code 10001 carrying the new
 * start and end dates.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ConvertUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.eventbus.RefreshCheckUpBillBean;
import com.alvolix.businessman.fragment.SettledmentFragment;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.doubledatepicker.DoubleDateSelectDialog;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.manager.TabLayoutManager;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.alvolix.distributor.fast.util.eventbusutils.EventBusUtils;
import com.alvolix.distributor.fast.util.eventbusutils.EventMessage;
import com.alvolix.distributor.fast.widget.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.joda.time.DateTime;

public class CheckUpBillActivity extends FastTitleActivity {


  @BindView(R.id.stl) SegmentTabLayout mStl;
  @BindView(R.id.viewpaer) ViewPager mViewpaer;
   /**
    * Not bound by ButterKnife; setTitleBar assigns it from the inflated title view.
    */
   SuperTextView mStvChoiceDate;

  private String[] mTitles = {"已结算", "未结算"};
  private ArrayList<Fragment> mFragmentList = new ArrayList<>();

  private DoubleDateSelectDialog mDoubleTimeSelectDialog;
  private String allowedSmallestTime;
  private String allowedBiggestTime;
  private String defaultChooseDate;
  private String choiceStartTime;
  private String choiceEndTime;
  private FragmentStatePagerAdapter mFragmentAdapter;

 /**
  * Captured once when the activity is built; every default date derives from this instant.
  */
 DateTime dt = new DateTime();

  @Override
  public void setTitleBar(TitleBarView titleBar) {
    titleBar.setTitleMainText("对账单");
    View titleview = View.inflate(mContext, R.layout.titlebar_layout_check_up_bill_choice_date, null);
    titleBar.addRightAction(titleBar.new ViewAction(titleview), ConvertUtils.dp2px(120), ConvertUtils.dp2px(26)
    );
    mStvChoiceDate = titleview.findViewById(R.id.stv_choiceDate);
    //设置字体粗
    mStvChoiceDate.setLeftTextIsBold(true);
    mStvChoiceDate.setOnSuperTextViewClickListener((view -> {
      //点击选择时间
      showCustomTimePicker();

    }));
    // Index 5 skips the "yyyy-" part of a yyyy-MM-dd value, leaving MM-dd; choiceStartTime and
    // choiceEndTime must already be set by initDate.
    mStvChoiceDate.setLeftString(choiceStartTime.subSequence(5, choiceStartTime.length()) + " 至 " + choiceEndTime.subSequence(5, choiceEndTime.length()));
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    initDate();
    initFragment();

  }

  private void initFragment() {
    // The third argument separates the two fragments, 1 and 2, over the same date range.
    Fragment settledmentFragment = SettledmentFragment.newInstantiate(choiceStartTime, choiceEndTime, 1);
    Fragment unsettledmentFragment = SettledmentFragment.newInstantiate(choiceStartTime, choiceEndTime, 2);


    mFragmentList.add(unsettledmentFragment);
    mFragmentList.add(settledmentFragment);

    KLog.json("传递的时间 "+choiceStartTime+"      "+choiceEndTime);

    // TabLayoutManager links the segment tabs, the pager and the fragment list.
    TabLayoutManager.getInstance()
            .setSegmentTabData(this, mStl, mViewpaer, mTitles, mFragmentList);
    mFragmentAdapter = TabLayoutManager.getInstance().getFragmentAdapter(this, Arrays.asList(mTitles), mFragmentList);
  }

  private void initDate() {
    allowedSmallestTime = dt.minusMonths(3).toString("yyyy-MM-dd");
    allowedBiggestTime = dt.toString("yyyy-MM-dd");
    defaultChooseDate = dt.toString("yyyy-MM-dd");
    // Six days back plus today gives a seven-day default range, both ends included.
    choiceStartTime = dt.minusDays(6).toString("yyyy-MM-dd");
    choiceEndTime = allowedBiggestTime;

    KLog.json("时间 "+choiceStartTime+"      "+choiceEndTime);
  }


  /**
   * 自定义时间选择器
   */
  public void showCustomTimePicker() {
    // The dialog is created once and reused, keeping its limits from initDate.
    if (mDoubleTimeSelectDialog == null) {
      mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
      mDoubleTimeSelectDialog.setOnDateSelectFinished((startTime, endTime) -> {
        choiceStartTime = startTime;
        choiceEndTime = endTime;
        mStvChoiceDate.setLeftString(startTime.substring(5) + " 至 " + endTime.substring(5, startTime.length()));
        //用eventbus传递开始结束时间
          EventBusUtils.postSticky(new EventMessage<>(10001,new RefreshCheckUpBillBean(startTime,endTime)));

      });
      mDoubleTimeSelectDialog.setOnDismissListener(dialog -> {

      });
    }
    // Prevents showing a dialog that is already open.
    if (!mDoubleTimeSelectDialog.isShowing()) {
      mDoubleTimeSelectDialog.show();
    }
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_check_up_bill;
  }

}
