/*
 * Shows function buttons grouped under section headers. Header rows display the section's header
 * text. Item rows display the button's title and icon and report taps through the child click
 * listener, while placeholder buttons are shown blank and do not respond.
 */
package com.alvolix.businessman.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.FunctionButtonBean;
import com.alvolix.businessman.entity.FunctionButtonSection;

import java.util.List;

/**
 * <p>description：（功能按钮列表adapter）</p>
 */
public class FunctionButtonListSectionAdapter extends BaseSectionQuickAdapter<FunctionButtonSection, BaseViewHolder> {


    public FunctionButtonListSectionAdapter(int layoutResId, int sectionHeadResId, List<FunctionButtonSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FunctionButtonSection item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionButtonSection item) {
        FunctionButtonBean t = item.t;

        // An image resource of 0 marks a placeholder button. Its title, icon and click listener
        // are cleared, so tapping it reports nothing.
        if (t.getImageRes() == 0) {
            // Every field a real button sets is reset, since a reused view may have shown another
            // button before.
            helper.setText(R.id.tv_title, "");
            helper.setImageResource(R.id.iv_img, 0);
            helper.getView(R.id.ly_functionButtonItem).setOnClickListener(null);
            helper.getView(R.id.ly_functionButtonItem).setClickable(false);
            return;
        }
        helper.setText(R.id.tv_title, t.getTitle());
        helper.setImageResource(R.id.iv_img, t.getImageRes());

        // Only real buttons register the tap, which reaches the owner's OnItemChildClickListener
        // with this position.
        helper.addOnClickListener(R.id.ly_functionButtonItem);    //监听item

    }

}
