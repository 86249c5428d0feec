/*
 * Binds each business-hours entry to one row of item_businesstime. Each row gets a 1-based period
 * label, the raw open start and end times, and two buttons whose fill color depends on whether
 * open_id is 0. The row also registers child click targets for the times, the two buttons and
 * delete. The hosting screen reads those clicks through the adapter's child-click listener and
 * decides what each one does.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.BusinessHoursDataBean;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class BusinessHoursAdapter extends BaseQuickAdapter<BusinessHoursDataBean.BusinessHoursListBean, BaseViewHolder> {

    private final Context context;

    public BusinessHoursAdapter(Context context) {
        super(R.layout.item_businesstime);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessHoursDataBean.BusinessHoursListBean item) {
        // Layout position counts from zero, so the third row is labelled 营业时间段3.
        helper.setText(R.id.tv_serialNumber, "营业时间段" + (helper.getLayoutPosition() + 1));
        SuperTextView stvStartTime = helper.getView(R.id.stv_startTime);
        SuperTextView stvEndTime = helper.getView(R.id.stv_endTime);
        SuperButton sbSetExtractItYourselfTime = helper.getView(R.id.sbt_setExtractItYourselfTime);
        SuperButton sbtSetDeliveryTime = helper.getView(R.id.sbt_setDeliveryTime);
        stvStartTime.setCenterTextIsBold(true);
        stvEndTime.setCenterTextIsBold(true);
        // Start and end strings are shown exactly as received, unlike the other business-hours
        // adapters, which trim seconds and shift the end time.
        stvStartTime.setCenterString(item.getOpen_start_time());
        stvEndTime.setCenterString(item.getOpen_end_time());
        // An open_id of 0 greys both buttons; any other id uses the theme color. Both branches set
        // a color because a recycled row view would otherwise keep the previous item's color.
        if (item.getOpen_id() == 0) {
            sbtSetDeliveryTime
                    .setShapeSelectorNormalColor(context.getResources().getColor(R.color.gray_btn_bg_color))
                    .setUseShape();
            sbSetExtractItYourselfTime
                    .setShapeSelectorNormalColor(context.getResources().getColor(R.color.gray_btn_bg_color))
                    .setUseShape();
        } else {
            sbtSetDeliveryTime
                    .setShapeSelectorNormalColor(context.getResources().getColor(R.color.background_theme_color))
                    .setUseShape();
            sbSetExtractItYourselfTime
                    .setShapeSelectorNormalColor(context.getResources().getColor(R.color.background_theme_color))
                    .setUseShape();
        }
        // Registering these ids lets the owner's child-click listener tell start, end, the two
        // time buttons and delete apart by view id.
        helper.addOnClickListener(R.id.stv_startTime);
        helper.addOnClickListener(R.id.stv_endTime);
        helper.addOnClickListener(R.id.sbt_setExtractItYourselfTime);
        helper.addOnClickListener(R.id.sbt_setDeliveryTime);
        helper.addOnClickListener(R.id.sbt_delete);
    }

}
