/* Stand-in for HMS ScanKit (com.huawei.hms), not served by any registry here: only the members
   this app calls, written from its callers. No camera or decoder exists here: the view shows
   nothing and the lifecycle calls do nothing. A run or test hands in a scanned code with the
   static hook RemoteView.deliver(String), which passes it to the result callback of the latest
   RemoteView that is not destroyed. The light is only a flag. */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/** Camera preview that decodes codes in place; added to a layout by the activity hosting it. */
public class RemoteView extends FrameLayout {
    private static RemoteView current;

    private OnResultCallback onResultCallback;
    private boolean lightOn;

    private RemoteView(Context context) {
        super(context);
        current = this;
    }

    /**
     * Test hook: hands {@code code} to the latest live RemoteView as if the camera had decoded
     * it. Does nothing when there is none or it has no result callback.
     */
    public static void deliver(String code) {
        if (current != null && current.onResultCallback != null) {
            current.onResultCallback.onResult(new HmsScan[]{new HmsScan(code)});
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    /** There is no light sensor here, so the callback is never called. */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    /** Whether the flashlight is on. */
    public boolean getLightStatus() {
        return lightOn;
    }

    /** Turns the flashlight on when off and off when on. */
    public void switchLight() {
        lightOn = !lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (current == this) {
            current = null;
        }
    }

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        /** The frame that codes are read in; there is no camera here to limit. */
        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
