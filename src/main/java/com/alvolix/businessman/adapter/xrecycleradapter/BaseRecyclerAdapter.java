package com.alvolix.businessman.adapter.xrecycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one selected position (-1 when none) and a row click listener. Subclasses
 * name the row layout and bind each row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private final List<T> mData;
    private int mSelectPosition = -1;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    @LayoutRes
    protected abstract int getItemLayoutId(int position);

    protected abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @Override
    public int getItemViewType(int position) {
        // The layout id is the view type, so rows of different layouts are not mixed up when
        // views are recycled.
        return getItemLayoutId(position);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, mData.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /**
     * Moves the selection (-1 clears it) and rebinds the rows that changed.
     */
    public void setSelectPosition(int position) {
        int old = mSelectPosition;
        mSelectPosition = position;
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < getItemCount() && position != old) {
            notifyItemChanged(position);
        }
    }

    /**
     * @return the selected item, or null when nothing is selected
     */
    public T getSelectItem() {
        if (mSelectPosition < 0 || mSelectPosition >= getItemCount()) {
            return null;
        }
        return mData.get(mSelectPosition);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Tap on a row: the row view, its item and its position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }
}
