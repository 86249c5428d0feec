package com.alvolix.businessman.adapter.xrecycleradapter;

import com.alvolix.businessman.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tags of a filter panel laid out by a FlexboxLayoutManager; one tag at a time is selected.
 */
public class FlexboxLayoutAdapter extends BaseRecyclerAdapter<String> {

    public FlexboxLayoutAdapter(String[] tags) {
        super(new ArrayList<>(Arrays.asList(tags)));
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_flexbox_layout_tag;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, String tag) {
        holder.text(R.id.tv_tag, tag);
        holder.select(R.id.tv_tag, getSelectPosition() == position);
    }

    /**
     * Selects the tag at {@code position}.
     *
     * @return false when it already was the selected one, true when the selection changed
     */
    public boolean select(int position) {
        if (position == getSelectPosition()) {
            return false;
        }
        setSelectPosition(position);
        return true;
    }
}
