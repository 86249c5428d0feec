/* Stand-in for Huawei AGConnect core (com.huawei.agconnect), not served by any registry here: only
   the members this app calls, written from its callers. */
package com.huawei.agconnect.config;

import android.content.Context;

/**
 * The app's AGConnect settings (agconnect-services.json of the Huawei services). The stream is
 * read lazily, when a setting is asked for; this app asks for none, so it is never opened.
 */
public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return INSTANCE;
    }

    public void overlayWith(LazyInputStream input) {
    }
}
