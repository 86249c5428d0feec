/* Stand-in for Aliyun Sophix hotfix (com.taobao.sophix), not served by any registry here: only
   the members this app calls, written from its callers. No patch server exists here, so no patch
   is ever downloaded or loaded: initialize() and queryAndLoadNewPatch() report "no patch" to the
   listener and change nothing. */
package com.taobao.sophix;

import android.app.Application;

/**
 * Hot-fix patch manager: configured once with fluent setters, then {@link #initialize()}.
 */
public class SophixManager {
    /** Code reported when the server has no new patch (nothing is loaded). */
    public static final int CODE_REQ_NOUPDATE = 6;

    private static final SophixManager INSTANCE = new SophixManager();

    private String appVersion;
    private PatchLoadStatusListener listener;
    private boolean initialized;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /** The three secrets identify the app at the patch server; there is none here. */
    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the manager; with no patch on this device it reports "no patch", version 0. */
    public void initialize() {
        initialized = true;
        reportNoPatch();
    }

    /** Asks the patch server for a newer patch; there is none, so "no patch" is reported. */
    public void queryAndLoadNewPatch() {
        if (initialized) {
            reportNoPatch();
        }
    }

    private void reportNoPatch() {
        if (listener != null) {
            listener.onLoad(0, CODE_REQ_NOUPDATE, "no patch for app version " + appVersion, 0);
        }
    }
}
