package com.alvolix.businessman.adapter.xrecycleradapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of {@link BaseRecyclerAdapter} rows; child views are looked up once and cached.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * Sets the text of a TextView of the row.
     */
    public RecyclerViewHolder text(@IdRes int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * Sets the selected state of a view of the row (its background or text colour may follow it).
     */
    public RecyclerViewHolder select(@IdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }
}
