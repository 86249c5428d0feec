package com.alvolix.businessman.view.powerrecycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder;
import com.alvolix.businessman.view.powerrecycle.model.AbsSelect;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView adapter with a selection mode. While the selection mode is on, a tap on a row
 * toggles its selection (mode {@link AdapterSelect#SINGLE} keeps one row at most, mode
 * {@link AdapterSelect#MULTIPLE} any number) and reports it to the OnItemSelectedListener;
 * while it is off, a tap goes to the OnItemClickListener. Items that extend {@link AbsSelect}
 * carry the selected flag themselves, so subclasses can show it on bind.
 */
public abstract class SelectPowerAdapter<T> extends RecyclerView.Adapter<PowerHolder<T>>
        implements AdapterSelect<T> {

    /** The rows, in order; subclasses read it in onViewHolderBind. */
    public List<T> list = new ArrayList<>();

    private final Set<T> selectedItems = new LinkedHashSet<>();
    private int selectedMode;
    private boolean isCancelAble;
    private boolean isSelectMode;
    private boolean loadMoreEnabled;
    private OnItemSelectedListener<T> selectedListener;
    private OnItemClickListener<T> clickListener;

    /**
     * @param selectedMode {@link AdapterSelect#SINGLE} or {@link AdapterSelect#MULTIPLE}
     * @param isCancelAble whether a second tap on a selected row deselects it
     */
    public SelectPowerAdapter(int selectedMode, boolean isCancelAble) {
        this.selectedMode = selectedMode;
        this.isCancelAble = isCancelAble;
    }

    public abstract PowerHolder<T> onViewHolderCreate(ViewGroup parent, int viewType);

    public abstract void onViewHolderBind(PowerHolder<T> holder, int position);

    @NonNull
    @Override
    public PowerHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final PowerHolder<T> holder = onViewHolderCreate(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position >= list.size()) {
                    return;
                }
                if (isSelectMode) {
                    toggleSelect(holder, position);
                } else if (clickListener != null) {
                    clickListener.onItemClick(holder, position, list.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PowerHolder<T> holder, int position) {
        onViewHolderBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void toggleSelect(PowerHolder<T> holder, int position) {
        T item = list.get(position);
        boolean selected = selectedItems.contains(item);
        if (selected) {
            if (!isCancelAble) {
                return;
            }
            setItemSelected(item, false);
        } else {
            if (selectedMode == SINGLE) {
                for (T old : new ArrayList<>(selectedItems)) {
                    setItemSelected(old, false);
                    int oldPosition = list.indexOf(old);
                    if (oldPosition >= 0) {
                        notifyItemChanged(oldPosition);
                    }
                }
            }
            setItemSelected(item, true);
        }
        notifyItemChanged(position);
        if (selectedListener != null) {
            selectedListener.onItemSelectChange(holder, position, !selected);
            if (selectedItems.isEmpty()) {
                selectedListener.onNothingSelected();
            }
        }
    }

    private void setItemSelected(T item, boolean selected) {
        if (selected) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
        if (item instanceof AbsSelect) {
            ((AbsSelect) item).setSelected(selected);
        }
    }

    /** Replaces the rows; rows whose model says selected count as selected. */
    public void setList(List<T> data) {
        list.clear();
        selectedItems.clear();
        appendList(data);
    }

    /** Adds rows at the end (next page). */
    public void appendList(List<T> data) {
        if (data == null || data.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        for (T item : data) {
            list.add(item);
            if (item instanceof AbsSelect && ((AbsSelect) item).isSelected()) {
                selectedItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    /** Kept for callers that switch paging; this adapter shows no load-more footer itself. */
    public void enableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener<T> listener) {
        this.selectedListener = listener;
    }

    @Override
    public void updateSelectMode(boolean isSelectMode) {
        if (this.isSelectMode != isSelectMode) {
            this.isSelectMode = isSelectMode;
            notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectedMode(int mode) {
        this.selectedMode = mode;
    }

    @Override
    public int getSelectedMode() {
        return selectedMode;
    }

    @Override
    public Set<T> getSelectedItems() {
        return selectedItems;
    }

    /** Selects every row (in single mode only the first). */
    @Override
    public void selectAll() {
        if (selectedMode == SINGLE) {
            clearSelectList(false);
        }
        for (T item : list) {
            setItemSelected(item, true);
            if (selectedMode == SINGLE) {
                break;
            }
        }
        notifyDataSetChanged();
    }

    /** Deselects every row and reports that nothing is selected. */
    @Override
    public void revertAllSelected() {
        clearSelectList(true);
        if (selectedListener != null) {
            selectedListener.onNothingSelected();
        }
    }

    @Override
    public void clearSelectList(boolean notify) {
        for (T item : new ArrayList<>(selectedItems)) {
            setItemSelected(item, false);
        }
        for (T item : list) {
            if (item instanceof AbsSelect) {
                ((AbsSelect) item).setSelected(false);
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(PowerHolder<T> holder, int position, T item);
    }
}
