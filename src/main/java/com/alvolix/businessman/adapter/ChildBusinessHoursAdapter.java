/*
 * Lists business-hour periods, each row showing its open range as HH:mm - HH:mm and a nested list
 * of that period's time slots. The timeType given at construction picks the wording and button
 * behaviour: "2" is treated as delivery slots and "3" as pickup slots, and deliveryType only
 * matters for "2". Every bind builds a fresh inner adapter, and mItemAdapter keeps only the one
 * made by the latest bind.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.AllBusinessHoursDataBean;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChildBusinessHoursAdapter extends BaseQuickAdapter<AllBusinessHoursDataBean.ListBean, BaseViewHolder> {
    private final Context context;
    private BusinessHoursChileItemTimeListAdapter mItemAdapter;
    private final String timeType;
    private final int deliveryType;

    public ChildBusinessHoursAdapter(Context context,String timeType,int deliveryType) {
        super(R.layout.item_childbusinesshours);
        this.context = context;
        this.timeType = timeType;
        this.deliveryType = deliveryType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBusinessHoursDataBean.ListBean item) {

        SuperTextView stv_head = helper.getView(R.id.stv_head);
        RecyclerView item_recyclerview = helper.getView(R.id.item_recyclerview);

        String openStartTime = item.getOpenStartTime();
        String openEndTime = item.getOpenEndTime();

        // Start times of five or more characters are cut to HH:mm. Shorter or empty ones are left
        // as they are.
        if ( ObjectUtils.isNotEmpty(openStartTime) && openStartTime.length() >= 5) {
            openStartTime = openStartTime.substring(0,5);
        }

        // The end time is moved forward one second before cutting, so "08:29:59" becomes
        // "08:30:00" and shows as "08:30". An empty or short end time shows as an empty string.
        if ( ObjectUtils.isNotEmpty(openEndTime) && openEndTime.length() >= 5) {
            openEndTime = plusMillis(item.getOpenEndTime()).substring(0,5);
        } else {
            openEndTime = "";
        }


        stv_head.setRightString(openStartTime + " - " + openEndTime)
                .setLeftTextIsBold(true)
                .setCenterTextIsBold(true);


        List<AllBusinessHoursDataBean.ListBean.ItemlistBean> itemlist = item.getItemlist();
        // With no slots the label says delivery or pickup slots are not set yet; otherwise it just
        // names delivery or pickup slots. A timeType other than "2" or "3" sets no label.
        if (ObjectUtils.isEmpty(itemlist)) {
            if ("2".equals(timeType)) {
                stv_head.setLeftBottomString("暂未设置配送时段");
            }else if ("3".equals(timeType)) {
                stv_head.setLeftBottomString("暂未设置自取时段");
            }
        }else{
            if ("2".equals(timeType)) {
                stv_head.setLeftBottomString("配送时段");
            }else if ("3".equals(timeType)) {
                stv_head.setLeftBottomString("自取时段");
            }
        }


        initRecyclerView(item_recyclerview,itemlist);

        // setGone's flag is the visible state. For "2" the modify button shows and reports clicks
        // only when deliveryType is 0, for "3" it always does, and other timeType values leave it
        // unchanged.
        if ("2".equals(timeType)){
            if (deliveryType==0){
                helper.setGone(R.id.sbt_modify,true);
                helper.addOnClickListener(R.id.sbt_modify);
            } else {
                helper.setGone(R.id.sbt_modify,false);
            }
        }else if ("3".equals(timeType)){
            helper.setGone(R.id.sbt_modify,true);
            helper.addOnClickListener(R.id.sbt_modify);
        }
    }

    private void initRecyclerView(RecyclerView mRecyclerView, List<AllBusinessHoursDataBean.ListBean.ItemlistBean> itemlist) {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // Nested scrolling is turned off so the inner slot list does not scroll on its own inside
        // the outer list.
        mRecyclerView.setNestedScrollingEnabled(false);

        mItemAdapter = new BusinessHoursChileItemTimeListAdapter(context,"2");
        mItemAdapter.setNewData(itemlist);
        mRecyclerView.setAdapter(mItemAdapter);
    }

    // 时间加一秒(HH:mm:ss),解析失败时原样返回
    private String plusMillis(String time) {
        // Returned as is because adding one second would wrap it to 00:00:00.
        if ("23:59:59".equals(time)) {
            return "23:59:59";
        }
        try {
            // An HH:mm value gets ":00" so it parses as HH:mm:ss. On a parse failure, this padded
            // string is what comes back.
            if (time.length() == 5) {
                time = time + ":00";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date dateTime = simpleDateFormat.parse(time);
            long millis = dateTime.getTime();
            millis += 1000;
            dateTime.setTime(millis);
            return simpleDateFormat.format(dateTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


}
