/*
 * Renders one button of the shop function grid: it sets the button's title text and loads its icon
 * resource into the image view through LauImageLoader. Clicks are not handled here; the outer
 * OperateFunctionButtonsAdapter attaches the item listener.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.OperateFunctionButtons;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;

public class OperateFunctionButtonsItemAdapter extends BaseQuickAdapter<OperateFunctionButtons.ItemListBean, BaseViewHolder> {
    /**
     * The context argument is not kept; the row layout is the only thing passed to the base
     * adapter.
     */
    public OperateFunctionButtonsItemAdapter(Context context) {
        super(R.layout.item_operate_function_buttons_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateFunctionButtons.ItemListBean item) {
        helper.setText(R.id.tv_itemTitle, item.getItemTitle());
        ImageView iv_icon = helper.getView(R.id.iv_icon);

        // The icon comes from getIconRes on the item, not from a remote URL.
        LauImageLoader.loadImage(iv_icon,item.getIconRes());

    }
}
