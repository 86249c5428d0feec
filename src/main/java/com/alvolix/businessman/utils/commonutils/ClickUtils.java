package com.alvolix.businessman.utils.commonutils;

/**
 * 防重复点击.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long sLastClickTime;

    /**
     * True for a click that comes at least 500 ms after the last accepted one; a faster repeat
     * (a double tap) gives false and is not counted.
     */
    public static boolean isSingle() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - sLastClickTime >= MIN_INTERVAL) {
            sLastClickTime = now;
            return true;
        }
        return false;
    }
}
