/*
 * Shows editable business-hour periods in item_businesstime_setting. Each row gets a 1-based
 * label, the start time trimmed to HH:mm, and the end time moved forward one minute before
 * trimming. The label, start and end are registered as child click targets.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.BusinessHoursDataV2Bean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class BusinessHoursTimeListAdapter extends BaseQuickAdapter<BusinessHoursDataV2Bean.ListBean, BaseViewHolder> {

    private final Context context;

    public BusinessHoursTimeListAdapter(Context context) {
        super(R.layout.item_businesstime_setting);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessHoursDataV2Bean.ListBean item) {
        SuperTextView stvSerialNumber = helper.getView(R.id.stv_serialNumber);
        SuperTextView stvStartTime = helper.getView(R.id.stv_startTime);
        SuperTextView stvEndTime = helper.getView(R.id.stv_endTime);
        stvStartTime.setCenterTextIsBold(true);
        stvEndTime.setCenterTextIsBold(true);
        String openEndTime = item.getOpenEndTime();
        // plusMillis here adds a minute rather than a second. For example, 21:59:00 shows as
        // 22:00, while 23:59:59 is passed through and shows 23:59.
        String endTime = plusMillis(item.getOpenEndTime());
        stvStartTime.setCenterString(item.getOpenStartTime().substring(0, 5));
        stvEndTime.setCenterString(endTime.substring(0, 5));
        stvSerialNumber.setLeftString("营业时间段" + (helper.getLayoutPosition() + 1));
        helper.addOnClickListener(R.id.stv_startTime);
        helper.addOnClickListener(R.id.stv_endTime);
        helper.addOnClickListener(R.id.stv_serialNumber);
    }

    /*在结束时间的基础上+1分钟*/
    private String plusMillis(String timestr) {
        if ("23:59:59".equals(timestr)) {
            return "23:59:59";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date endDate = sdf.parse(timestr);
            // The parsed time falls on the epoch day in the default zone. Converting to a Joda
            // DateTime and formatting back in that same zone keeps only the clock part.
            DateTime dateTime = new DateTime(endDate);
            return dateTime.plusMinutes(1).toString("HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure yields --:--, which is exactly five characters, so the caller's
        // substring(0, 5) still succeeds.
        return "--:--";
    }
}
