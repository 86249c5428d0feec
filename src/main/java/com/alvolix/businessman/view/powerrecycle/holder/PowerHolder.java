package com.alvolix.businessman.view.powerrecycle.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the power adapters; T is the item type it shows.
 */
public class PowerHolder<T> extends RecyclerView.ViewHolder {

    public PowerHolder(@NonNull View itemView) {
        super(itemView);
    }
}
