/*
 * Presents property-item templates as tags using the attribute-name tag layout, each labelled with
 * its property item name. The adapter tracks either one choice through the base class's select
 * position or several toggled positions in a SparseBooleanArray, depending on a mode flag. select,
 * multiSelect and singleSelect update that state, and bindData renders it. getSelectContent
 * returns the single chosen name, and getMultiContent collects the toggled items.
 */
package com.alvolix.businessman.adapter;

import android.util.SparseBooleanArray;

import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.xrecycleradapter.BaseRecyclerAdapter;
import com.alvolix.businessman.adapter.xrecycleradapter.RecyclerViewHolder;
import com.alvolix.businessman.entity.EditCommodityPropertyListBean;

import java.util.ArrayList;
import java.util.List;

public class AttributeOptionsTemplateListAdapter extends BaseRecyclerAdapter<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> {

    /**
     * Holds toggle flags by adapter position; a position never toggled reads as false.
     */
    private SparseBooleanArray mSparseArray = new SparseBooleanArray();
    private boolean mIsMultiSelectMode;

    /**
     * Lets a second tap on the selected tag clear it when single selection is active.
     */
    private boolean mCancelable;

    public AttributeOptionsTemplateListAdapter(List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> list) {
        super(list);
    }

    public AttributeOptionsTemplateListAdapter setIsMultiSelectMode(boolean isMultiSelectMode) {
        this.mIsMultiSelectMode = isMultiSelectMode;
        return this;
    }

    public AttributeOptionsTemplateListAdapter setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_attribute_name_template_list;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, EditCommodityPropertyListBean.ListBean.PropertyItemListBean title) {
        holder.text(R.id.tv_tag, title.getPropertyItemName());
        // The mode flag picks which selection state drives the tag's selected look.
        if (mIsMultiSelectMode) {
            holder.select(R.id.tv_tag, mSparseArray.get(position));
        } else {
            holder.select(R.id.tv_tag, getSelectPosition() == position);
        }
    }

    /**
     * Returns true when the selection state changed.
     */
    public boolean select(int position) {
        return mIsMultiSelectMode ? multiSelect(position) : singleSelect(position);
    }

    /**
     * A position listed twice toggles twice and ends where it started.
     */
    public void multiSelect(int... position) {
        if (!mIsMultiSelectMode) return;

        for (int i : position) {
            multiSelect(i);
        }
    }


    public boolean multiSelect(int position) {
        if (!mIsMultiSelectMode) return false;

        // Each call inverts the flag: false becomes true, and a repeat call restores false.
        mSparseArray.append(position, !mSparseArray.get(position));
        notifyItemChanged(position);
        return true;
    }

    public boolean singleSelect(int position) {
        return singleSelect(position, mCancelable);
    }

    /**
     * Reselecting the chosen position resets it to -1 only if cancelable; a new position always
     * becomes the selection.
     */
    public boolean singleSelect(int position, boolean cancelable) {
        if (position == getSelectPosition()) {
            if (cancelable) {
                setSelectPosition(-1);
                return true;
            }
            return false;
        }
        setSelectPosition(position);
        return true;
    }

    public String getSelectContent() {
        // A null property item name is returned as an empty string.
        String attributeName = getSelectItem().getPropertyItemName();
        return attributeName == null ? "" : attributeName;
    }

    public List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> getMultiContent() {
        List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> list = new ArrayList<>();
        // The scan runs over every position, so the returned items keep list order.
        for (int i = 0; i < getItemCount(); i++) {
            if (mSparseArray.get(i)) {
                list.add(getItem(i));
            }
        }
        return list;
    }
}
