/* Stand-in for zhy base-rvadapter (com.zhy.adapter.recyclerview), not served by any registry
 * here: only the members this app calls, written from its callers. */
package com.zhy.adapter.recyclerview.wrapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter and shows one row with the empty view while that adapter has no items (or is
 * not there yet); otherwise it shows the wrapped adapter's rows.
 */
public class EmptyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private int emptyLayoutId;

    /** Passes changes of the wrapped adapter on while this wrapper is in a RecyclerView. */
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("rawtypes")
    public EmptyWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    public void setEmptyView(@LayoutRes int layoutId) {
        this.emptyLayoutId = layoutId;
    }

    private boolean isEmpty() {
        return emptyLayoutId != 0 && (innerAdapter == null || innerAdapter.getItemCount() == 0);
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 1;
        }
        return innerAdapter == null ? 0 : innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        return innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEM_TYPE_EMPTY) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    /**
     * This stub only registers the wrapper for the wrapped adapter's change notices; it does not
     * set up a GridLayoutManager span lookup. The library's wrapper does, so there its single
     * empty row spans the whole grid width. Here that row takes one cell.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(innerObserver);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
        }
    }
}
