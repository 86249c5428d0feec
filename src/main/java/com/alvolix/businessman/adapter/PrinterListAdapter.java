/*
 * Lists configured printers, with the name on the left and an identifier on the right chosen by
 * printer type.
 */
package com.alvolix.businessman.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.PrinterManagedActivity;
import com.alvolix.businessman.entity.PrinterListBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class PrinterListAdapter extends BaseQuickAdapter<PrinterListBean.ListBean, BaseViewHolder> {

    public PrinterListAdapter(PrinterManagedActivity context) {
        super(R.layout.item_printerlist);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrinterListBean.ListBean item) {
        SuperTextView item_stv=  holder.getView(R.id.stv_printerInfo);
        // Print type 2 is identified by its serial number from getPrintSn; every other type shows
        // the device id.
        if (2 == item.getPrintType()) {
            item_stv.setRightString(item.getPrintSn());
        } else {
            item_stv.setRightString(item.getDeviceId());
        }
        item_stv.setLeftString(item.getPrintName());

    }
}
