package com.alvolix.businessman;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps Bugly (crash reports and upgrade checks, which the home screen starts) off the network in
 * a test: a test reaches no address but the stub server's. Use with
 * {@code @Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})} (a shadowed class is instrumented).
 */
@Implements(Bugly.class)
public class ShadowBugly {

    @Implementation
    protected static void init(Context context, String appId, boolean debug) {
    }

    @Implements(CrashReport.class)
    public static class Crash {

        @Implementation
        protected static void initCrashReport(Context context, String appId, boolean debug,
                CrashReport.UserStrategy strategy) {
        }
    }
}
