/*
 * Renders filter options as rows. Each row shows the option's name, and a check mark on its right
 * only when that name exactly equals the selected option string given to the constructor.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class HistoryOrderFilterListAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    private final String orderFilterOptions;
    private final int orderFilterType;

    public HistoryOrderFilterListAdapter(Context context, String orderFilterOptions, int orderFilterType) {
        super(R.layout.item_filter_items);
        this.orderFilterOptions = orderFilterOptions;
        this.orderFilterType = orderFilterType;
        KLog.json("shsss;  "+orderFilterOptions);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        SuperTextView stv_item = helper.getView(R.id.stv_item);
        stv_item.setLeftString(item.getName());
        // The match is an exact, case-sensitive String.equals on the stored selection, so a null
        // selection passed to the constructor would throw here on the first bind.
        if (orderFilterOptions.equals(item.getName())){
            stv_item.setRightTvDrawableRight(ResourceUtils.getDrawable(R.mipmap.ic_select_yes));
        }else {
            // Rows are recycled, so the drawable must be cleared explicitly. Otherwise a reused
            // row would keep the check mark from an earlier selected item.
            stv_item.setRightTvDrawableRight(null);
        }
    }
}
