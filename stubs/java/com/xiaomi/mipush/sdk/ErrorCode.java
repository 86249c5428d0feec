/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), not served by any registry here: only
   the members this app calls, written from its callers. There is no Xiaomi push service here. */
package com.xiaomi.mipush.sdk;

/** Result codes of push commands. */
public class ErrorCode {
    public static final long SUCCESS = 0L;
}
