package com.alvolix.businessman.network.nohttp.download;

/**
 * Callbacks of a queued download, on the main thread. {@code what} is the id it was queued with.
 */
public interface DownloadListener {

    /**
     * The download failed; the exception is one of the nohttp.error types or another failure.
     */
    void onDownloadError(int what, Exception exception);

    /**
     * The whole file was written to {@code filePath}.
     */
    void onFinish(int what, String filePath);
}
