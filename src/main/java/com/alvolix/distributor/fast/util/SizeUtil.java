package com.alvolix.distributor.fast.util;

import android.content.res.Resources;

/**
 * Size conversions on the system display metrics.
 */
public class SizeUtil {

    private SizeUtil() {
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
