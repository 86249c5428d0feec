/* Stand-in for HMS ScanKit (com.huawei.hms), not served by any registry here: only the members
   this app calls, written from its callers. No camera or decoder exists here; a scanned code is
   handed in by a run or test (see ScanUtil and RemoteView). */
package com.huawei.hms.ml.scan;

/** Options for a scan: which code formats to look for (default: all). */
public class HmsScanAnalyzerOptions {
    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
