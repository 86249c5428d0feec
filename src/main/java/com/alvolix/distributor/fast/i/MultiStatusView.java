package com.alvolix.distributor.fast.i;

import com.alvolix.distributor.fast.manager.StatusLayoutManager;

/**
 * Global texts of the loading / empty / error / custom status views of list screens, applied to
 * each new {@link StatusLayoutManager}.
 */
public interface MultiStatusView {

    void setMultiStatusView(StatusLayoutManager statusLayoutManager);
}
