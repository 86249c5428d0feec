/*
 * Callback invoked when the user cancels a progress dialog.
 */
package com.alvolix.businessman.network.retrofithttp.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
