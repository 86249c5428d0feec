/* Stand-in for LitePal (org.litepal), not served by any registry here: only the members this app
   calls, written from its callers. */
package org.litepal;

import android.app.Application;

/**
 * An Application that hands itself to LitePal, so the database can be used without an explicit
 * {@link LitePal#initialize} call.
 */
public class LitePalApplication extends Application {

    public LitePalApplication() {
        LitePal.initialize(this);
    }
}
