package com.alvolix.businessman.network.nohttp;

import android.util.Log;

/**
 * Log switch and tag of the network layer. Off by default.
 */
public class Logger {

    private static String sTag = "NoHttp";
    private static boolean sDebug = false;

    private Logger() {
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String msg) {
        if (sDebug) Log.d(sTag, msg);
    }

    public static void e(Throwable e) {
        if (sDebug) Log.e(sTag, "", e);
    }
}
