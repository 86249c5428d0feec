package com.alvolix.businessman.view.powerrecycle;

import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder;

import java.util.Set;

/**
 * Selection side of an adapter: single or multiple selection of its items.
 */
public interface AdapterSelect<T> {

    /** One item at most is selected. */
    int SINGLE = 1;
    /** Any number of items may be selected. */
    int MULTIPLE = 2;

    void setOnItemSelectListener(OnItemSelectedListener<T> listener);

    void updateSelectMode(boolean isSelectMode);

    void setSelectedMode(int mode);

    int getSelectedMode();

    Set<T> getSelectedItems();

    void selectAll();

    void revertAllSelected();

    void clearSelectList(boolean notify);

    interface OnItemSelectedListener<T> {

        /** Called after a tap changed the selection of the item at position. */
        void onItemSelectChange(PowerHolder<T> holder, int position, boolean isSelected);

        /** Called when the last selected item was deselected. */
        void onNothingSelected();
    }
}
