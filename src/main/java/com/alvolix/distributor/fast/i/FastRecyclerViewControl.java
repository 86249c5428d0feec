package com.alvolix.distributor.fast.i;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Global setup of the list of every refresh/load screen, applied once after its RecyclerView is
 * found and before the adapter is set.
 */
public interface FastRecyclerViewControl {

    /**
     * @param recyclerView the list view
     * @param cls          class of the screen that owns it
     */
    void setRecyclerView(RecyclerView recyclerView, Class<?> cls);
}
