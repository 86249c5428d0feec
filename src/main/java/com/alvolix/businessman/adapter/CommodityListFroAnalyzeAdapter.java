/*
 * Lists analyzed commodities as rows of the adapter_commoditylistfroanalyze layout. The goods
 * title is the only value shown, placed as the left text of a CommonTextView. The activity passed
 * to the constructor is not kept.
 */
package com.alvolix.businessman.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityListFroAnalyzeBean;
import com.alvolix.businessman.view.supertextview.CommonTextView;

public class CommodityListFroAnalyzeAdapter extends BaseQuickAdapter<CommodityListFroAnalyzeBean.DataBean, BaseViewHolder> {

    public CommodityListFroAnalyzeAdapter(FragmentActivity activity) {
        super(R.layout.adapter_commoditylistfroanalyze);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityListFroAnalyzeBean.DataBean item) {
        // Only the left text is set; other parts of the row keep what the layout defines.
        CommonTextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setLeftTextString(item.getGoodsTitle());
    }
}
