/* Stand-in for HMS ScanKit (com.huawei.hms), not served by any registry here: only the members
   this app calls, written from its callers. No camera or decoder exists here: startScan opens no
   scanning screen and returns at once. A run or test hands a code back the way the scan screen
   would, by delivering to the activity's onActivityResult(requestCode, Activity.RESULT_OK, data)
   an Intent whose "SCAN_RESULT" extra is new HmsScan(code) (Robolectric:
   shadowOf(activity).callOnActivityResult(...)). */
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/** Starts the default scanning screen, whose result comes back to onActivityResult. */
public class ScanUtil {
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
    }
}
