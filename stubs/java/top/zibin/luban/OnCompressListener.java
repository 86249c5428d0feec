/* Stand-in for Luban (top.zibin.luban), not served by any registry here: only the members this
   app calls, written from its callers. */
package top.zibin.luban;

import java.io.File;

/**
 * Told about a compression; all calls come on the main thread.
 */
public interface OnCompressListener {

    /** Compression is about to start. */
    void onStart();

    /** The result: the compressed file, or the original when it was not compressed. */
    void onSuccess(File file);

    void onError(Throwable e);
}
