/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry here
 * (the served 2.x lives in com.scwang.smart.refresh): only the members this app calls, written
 * from its callers. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/** View shown below the content while the layout loads more. */
public interface RefreshFooter {
    @NonNull
    View getView();

    /** The layout's primary colours (see {@link RefreshLayout#setPrimaryColorsId}). */
    void setPrimaryColors(@ColorInt int... colors);
}
