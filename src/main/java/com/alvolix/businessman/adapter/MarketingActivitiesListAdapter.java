/*
 * Binds marketing activity records to cards showing the name, date range, creation time,
 * flow-wrapped rule descriptions, and action buttons that depend on the activity status. Each card
 * with rules gets its own nested adapter and FlexboxLayoutManager, built from the context kept at
 * construction. The two button clicks are forwarded to the host through child click listeners.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.MarketingActivitiesListBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class MarketingActivitiesListAdapter extends BaseQuickAdapter<MarketingActivitiesListBean.ActiveBean.ListBean, BaseViewHolder> {
    private final Context context;
    /**
     * Shared by every bind. The date range shows days only, without time of day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final int status;

    public MarketingActivitiesListAdapter(Context context, int status) {
        super(R.layout.item_marketing_activities_list);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingActivitiesListBean.ActiveBean.ListBean item) {
        SuperTextView stv_activityType = helper.getView(R.id.stv_activityType);
        SuperTextView stv_activityDate = helper.getView(R.id.stv_activityDate);
        RecyclerView rv_itemRule = helper.getView(R.id.rv_itemRule);
        SuperButton sbt_positive = helper.getView(R.id.sbt_positive);
        stv_activityType.setCenterString(item.getActiveName());
        // Begin and end times are in milliseconds, formatted with the pattern above and joined by
        // " 至 ".
        stv_activityDate.setCenterString(TimeUtils.millis2String(item.getActiveBegin(),dateFormat)+" 至 "+TimeUtils.millis2String(item.getActiveEnd(),dateFormat));
        // The creation time uses TimeUtils' default pattern, so unlike the range it includes the
        // time of day.
        stv_activityDate.setCenterBottomString(TimeUtils.millis2String(item.getActiveGct()));
        List<String> rule = item.getFullcutAmountDescribeDs();
        if (ObjectUtils.isNotEmpty(rule)) {
            initRuleOfActivityRv(rule, rv_itemRule);
        } else {
            // Clearing the adapter stops a recycled card from showing the rules of a previous
            // activity.
            rv_itemRule.setAdapter(null);
        }
        int activeStatus = item.getActiveStatus();
        // 0 means not started and 1 means in progress. Both show the negative button (setGone true
        // makes it VISIBLE) and relabel the positive button for editing. Any other value counts as
        // ended: the negative button is hidden and the positive button becomes delete.
        if (0 == activeStatus){
            helper.setGone(R.id.sbt_negative,true);
            sbt_positive.setText("修改");
            stv_activityType.setRightString("未开始");
        }else if (1 == activeStatus){
            helper.setGone(R.id.sbt_negative,true);
            sbt_positive.setText("修改");
            stv_activityType.setRightString("进行中");
        }else {
            helper.setGone(R.id.sbt_negative,false);
            sbt_positive.setText("删除");
            stv_activityType.setRightString("已结束");
        }
        // The same ids are registered whatever the status, so the host must check the status to
        // know what the positive click means.
        helper.addOnClickListener(R.id.sbt_negative);
        helper.addOnClickListener(R.id.sbt_positive);
    }

    /**
     * Every bind with rules creates a fresh layout manager and rule adapter for the nested list,
     * using the full-reduction display mode.
     */
    private void initRuleOfActivityRv(List<String> mList, RecyclerView rv) {
        rv.setLayoutManager(getFlexboxLayoutManager());
        RuleOfActivityRvFlexboxLayoutAdapter mRuleOfActivityRvAdapter = new RuleOfActivityRvFlexboxLayoutAdapter(ConstantValues.FullReduction);
        rv.setAdapter(mRuleOfActivityRvAdapter);
        mRuleOfActivityRvAdapter.setNewData(mList);
    }

    //流式布局
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        // Items flow left to right and wrap onto new lines, starting from the left edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

}
