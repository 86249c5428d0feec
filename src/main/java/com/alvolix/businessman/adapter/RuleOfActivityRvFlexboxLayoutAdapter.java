/*
 * Shows activity rule tags, capping how many appear according to the type string given at
 * construction.
 */
package com.alvolix.businessman.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ConstantValues;

/**
 * 商家活动标签
 */
public class RuleOfActivityRvFlexboxLayoutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Compared with equals in getItemCount, so it must not be null.
     */
    private final String type;

    public RuleOfActivityRvFlexboxLayoutAdapter(String item) {
        super(R.layout.item_rule_of_activity_rv_flexboxlayout);

        type = item;

    }

    @Override
    public int getItemCount() {
        // Full reduction rules show every tag; any other type shows at most six, e.g. nine tags
        // show only the first six while four show all four.
        if (type.equals(ConstantValues.FullReduction)) {
            return super.getItemCount();
        } else {
            if (getData().size() > 6) {
                return 6;
            }
            return super.getItemCount();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_tag, item);
    }
}
