/*
 * Shows one sales row per CommoditySellListDataBean.DataBean. The goods title goes into a
 * TextView, and a SuperTextView shows total sales amount and its share in the center column. Units
 * sold and their share go in the right column.
 */
package com.alvolix.businessman.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommoditySellListDataBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CommoditySellListAdapter extends BaseQuickAdapter<CommoditySellListDataBean.DataBean, BaseViewHolder> {

    public CommoditySellListAdapter(FragmentActivity activity) {
        super(R.layout.item_commodityselllist);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySellListDataBean.DataBean item) {
        SuperTextView superTextView = helper.getView(R.id.stv_item);
        String goods_title = item.getGoods_title();
        int salesVolume = item.getSalesVolume();//总销量
        double goodsPrice = item.getGoodsPrice();//总销售额
        double salesVolumeProportion = item.getSalesVolumeProportion();
        double goodsPriceProportion = item.getGoodsPriceProportion();

        helper.setText(R.id.tv_commodityName, goods_title);
        // The amount goes through formattingAmount only, with no changeF2Y step, unlike the cost
        // prices in the other adapters.
        superTextView.setCenterTopString(NavUtils.formattingAmount(String.valueOf(goodsPrice)));
        // The share is appended as a raw double, so 12.5 shows as "占比:12.5%".
        superTextView.setCenterBottomString("占比:" + goodsPriceProportion + "%");

        // The unit count is shown as a plain integer with no formatting.
        superTextView.setRightTopString(String.valueOf(salesVolume));
        superTextView.setRightBottomString("占比:" + salesVolumeProportion + "%");
    }
}
