/*
 * Lists delivery or pick-up time slots in item_deliverytime, one row per slot, each with a
 * numbered label, bold start and end times cut to HH:mm, and click targets for start, end and
 * delete. openType picks the label wording: "2" gives 配送时段N and "3" gives 自取时段N. Any other value
 * leaves the label as the layout or a previously bound row set it.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.BusinessHoursChileTimeDataV2Bean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class BusinessHoursChileTimeListV2Adapter extends BaseQuickAdapter<BusinessHoursChileTimeDataV2Bean.ListBean, BaseViewHolder> {
    LocalDate localDate = new DateTime().toLocalDate();
    private final String openType;

    public BusinessHoursChileTimeListV2Adapter(Context context, String openType) {
        super(R.layout.item_deliverytime);
        this.openType = openType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessHoursChileTimeDataV2Bean.ListBean item) {
        if ("2".equals(openType)) {
            helper.setText(R.id.tv_serialNumber, "配送时段" + (helper.getLayoutPosition() + 1));
        } else if ("3".equals(openType)) {
            helper.setText(R.id.tv_serialNumber, "自取时段" + (helper.getLayoutPosition() + 1));
        }
        SuperTextView stvStartTime = helper.getView(R.id.stv_startTime);
        SuperTextView stvEndTime = helper.getView(R.id.stv_endTime);
        // The end time is shifted one second before trimming, e.g. 11:59:59 becomes 12:00:00 and
        // shows 12:00.
        String endTime = plusMillis(item.getOpenEndTime());
        stvStartTime.setLeftString(item.getOpenStartTime().substring(0, 5)).setLeftTextIsBold(true);
        stvEndTime.setLeftString(endTime.substring(0, 5)).setLeftTextIsBold(true);
        helper.addOnClickListener(R.id.stv_startTime);
        helper.addOnClickListener(R.id.stv_endTime);
        helper.addOnClickListener(R.id.sbt_delete);
    }

    /*在结束时间的基础上+1s*/
    private String plusMillis(String timestr) {
        if ("23:59:59".equals(timestr)) {
            return "23:59:59";
        }
        try {
            // Accepts HH:mm as well as HH:mm:ss. For example, 21:30 is padded to 21:30:00, parsed,
            // and becomes 21:30:01, which still displays 21:30 after trimming.
            if (timestr.length() == 5) {
                timestr = timestr + ":00";
            }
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
