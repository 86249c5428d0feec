/*
 * Requests the permissions passed in the "permissions" extra, then re-initialises push through
 * App.reInitPush before closing. On API 23 and above, if any listed permission is missing, the
 * whole list is requested and the activity waits for onRequestPermissionsResult. Otherwise, or
 * below 23, it re-initialises push and finishes at once.
 */
package com.alvolix.businessman.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alvolix.businessman.App;

/**
 *  权限的活动处理，请求项目中需要的权限
 */
public class PermissionActivity extends Activity {

    private static final int PERMISSION_REQUEST = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = getIntent().getStringArrayExtra("permissions");
            // The loop stops at the first missing permission and requests the full array. The
            // return keeps finish from running before the result arrives.
            for (int i = 0; i < permissions.length; i++) {
                if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, PERMISSION_REQUEST);
                    return;
                }
            }
        }
        App.reInitPush(this);
        finish();
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // One grant is enough. With two permissions, one granted and one denied, granted
                // becomes true and push is re-initialised; the activity finishes either way.
                boolean granted = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        granted = true;
                }
                if (granted) {
                    Log.w("PermissionActivity", "Permissions granted:");
                    // 权限获取完毕后初始化6.0推送
                    App.reInitPush(this);
                }
                finish();
        }
    }
}
