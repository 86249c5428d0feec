/*
 * Starts the Sophix hot-patch manager from attachBaseContext. It passes the installed version name
 * and turns on debug mode when the manifest marks the app debuggable. It also registers a callback
 * that stores the handled patch version in the "hotfix" preferences and logs each load result.
 */
package com.alvolix.businessman;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    // 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @SophixEntry(App.class)
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext, because initSophix calls getPackageManager and
        // getApplicationInfo, which need the base context to be set.
        initSophix();
    }

    private void initSophix() {
        String appVersion = "0.0.0";
        // If the package lookup throws, the exception is swallowed and the version sent stays
        // "0.0.0".
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
            .setAppVersion(appVersion)
            .setSecretMetaData("YOUR_IDSECRET", "YOUR_APPSECRET", "YOUR_RSASECRET")
            .setEnableDebug((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            .setEnableFullLog()
            .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                //补丁加载回调通知
                getSharedPreferences("hotfix", Context.MODE_PRIVATE).edit().putInt("handlePatchVersion", handlePatchVersion).apply();
                Log.i(TAG, "code: " + code + "   info: " + info + "    handlePatchVersion: " + handlePatchVersion);
            }).initialize();
    }
}
