/*
 * Renders each item of a business-hours sub-list as one bold "HH:mm - HH:mm" line in
 * item_deliverytime_child. The stored end time is moved forward one second before it is trimmed.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.AllBusinessHoursDataBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BusinessHoursChileItemTimeListAdapter extends BaseQuickAdapter<AllBusinessHoursDataBean.ListBean.ItemlistBean, BaseViewHolder> {

    private final String openType;

    public BusinessHoursChileItemTimeListAdapter(Context context, String openType) {
        super(R.layout.item_deliverytime_child);
        this.openType = openType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBusinessHoursDataBean.ListBean.ItemlistBean item) {
        SuperTextView stvItem = helper.getView(R.id.stv_item);
        // Both times must be at least five characters long or substring throws. For example, start
        // 09:00:00 and end 21:59:59 display as 09:00 - 22:00.
        String endTime = plusMillis(item.getOpenEndTime());
        stvItem
                .setLeftString(item.getOpenStartTime().substring(0, 5) + " - " + endTime.substring(0, 5))
                .setLeftTextIsBold(true);
    }

    /*在结束时间的基础上+1s*/
    private String plusMillis(String timestr) {
        // 23:59:59 is returned untouched, because adding a second would wrap it to 00:00:00; a
        // day-end slot therefore displays 23:59.
        if ("23:59:59".equals(timestr)) {
            return "23:59:59";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date startDate = sdf.parse(timestr);
            startDate.setTime(startDate.getTime() + 1000L);
            return sdf.format(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestr;
    }
}
