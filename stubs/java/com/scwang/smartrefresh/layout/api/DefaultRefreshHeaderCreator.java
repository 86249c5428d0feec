/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry here
 * (the served 2.x lives in com.scwang.smart.refresh): only the members this app calls, written
 * from its callers. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

/** Makes the header of a layout that was given none. */
public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
