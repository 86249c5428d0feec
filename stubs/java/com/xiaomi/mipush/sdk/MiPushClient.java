/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), not served by any registry here: only
   the members this app calls, written from its callers. There is no Xiaomi push service here. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Entry point of Xiaomi push. Registration needs the vendor push service on a Xiaomi ROM; none
 * exists here, so registerPush sends nothing and no command result ever arrives.
 */
public class MiPushClient {
    /** Command name of a registration result ({@link MiPushCommandMessage#getCommand()}). */
    public static final String COMMAND_REGISTER = "register";

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
