/*
 * Binds each business-hours entry into an item_businesshourstime row, showing placeholder labels
 * for unset entries and formatted times for the rest, and registers child clicks on the delete
 * icon and both time slots so the host screen handles editing and removal.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.BusinessHoursTimeItemBean;
import com.alvolix.businessman.utils.until.TimeUtil;

public class BusinessHoursTimeAdapter extends BaseQuickAdapter<BusinessHoursTimeItemBean.ListBean, BaseViewHolder> {
    public BusinessHoursTimeAdapter(Context context) {
        //item的布局文件
        super(R.layout.item_businesshourstime);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessHoursTimeItemBean.ListBean item) {
        // An open id of -1 marks an entry whose times have not been chosen yet.
        if(item.getOpenId() == -1){
            helper.setText(R.id.tv_startTime, "开始时间");
            helper.setText(R.id.tv_endTime, "结束时间");
        }else {
            int startT = item.getOpenStartTime();
            int endT = item.getOpenEndTime();
            // Both integer times are formatted together as text, then split on "-" and its first
            // two pieces used, so the formatted result must contain a "-".
            String time = TimeUtil.formatBusinessTime(String.valueOf(startT), String.valueOf(endT));
            String startTime = time.split("-")[0];
            String endTime = time.split("-")[1];
            helper.setText(R.id.tv_startTime, startTime);
            helper.setText(R.id.tv_endTime, endTime);
        }
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.ly_startTime);
        helper.addOnClickListener(R.id.ly_endTime);
    }
}
