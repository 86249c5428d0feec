/*
 * Binds each business-hours period to an item_businesshourstime row, showing its open start and
 * end times. The label number is the row's layout position plus one, so the first row reads
 * "营业时间段1". Taps on the start time, end time and delete icon go to the host as child clicks.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.BusinessHoursDataBean;

public class TestOrderAdapter extends BaseQuickAdapter<BusinessHoursDataBean.BusinessHoursListBean, BaseViewHolder> {

    public TestOrderAdapter(Context context) {
        super(R.layout.item_businesshourstime);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessHoursDataBean.BusinessHoursListBean item) {
        helper.setText(R.id.tv_serialNumber, "营业时间段" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_startTime, item.getOpen_start_time());
        helper.setText(R.id.tv_endTime, item.getOpen_end_time());
        helper.addOnClickListener(R.id.ly_startTime);
        helper.addOnClickListener(R.id.ly_endTime);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
