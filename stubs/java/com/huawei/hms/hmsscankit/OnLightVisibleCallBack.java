/* Stand-in for HMS ScanKit (com.huawei.hms), not served by any registry here: only the members
   this app calls, written from its callers. No camera or decoder exists here; a scanned code is
   handed in by a run or test (see ScanUtil and RemoteView). */
package com.huawei.hms.hmsscankit;

/** Told when the flashlight switch should be shown (dark surroundings) or hidden. */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
