/* Stand-in for UIWidget (com.aries.ui), not served by any registry here: only the members this
   app calls, written from its callers. */
package com.aries.ui.util;

import android.os.Build;

/**
 * Status bar helpers.
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Whether the status bar icons/text can be switched to a dark colour (light status bar mode),
     * which Android offers from 6.0 (API 23) on.
     */
    public static boolean isSupportStatusBarFontChange() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
