/* Stand-in for Huawei AGConnect core (com.huawei.agconnect), not served by any registry here: only
   the members this app calls, written from its callers. */
package com.huawei.agconnect.config;

import android.content.Context;
import java.io.InputStream;

/**
 * Supplies the agconnect-services.json stream when a setting is first needed; {@link #get} may
 * return null when there is no such file.
 */
public abstract class LazyInputStream {
    public LazyInputStream(Context context) {
    }

    public abstract InputStream get(Context context);
}
