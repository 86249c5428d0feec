/* Stand-in for HMS ScanKit (com.huawei.hms), not served by any registry here: only the members
   this app calls, written from its callers. No camera or decoder exists here; a scanned code is
   handed in by a run or test (see ScanUtil and RemoteView). */
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/** One decoded code; travels in the "SCAN_RESULT" extra of a scan result intent. */
public class HmsScan implements Parcelable {
    /** Scan-format value meaning "every supported code type". */
    public static final int ALL_SCAN_TYPE = 0;

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    /** The decoded text as it was in the code. */
    public String getOriginalValue() {
        return originalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel source) {
            return new HmsScan(source.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
