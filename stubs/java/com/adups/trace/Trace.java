/* Stand-in for adups trace (com.adups.trace), not served by any registry here: only the members
   this app calls, written from its callers. Logs through android.util.Log. */
package com.adups.trace;

import android.util.Log;

/** Log helper. */
public class Trace {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }
}
