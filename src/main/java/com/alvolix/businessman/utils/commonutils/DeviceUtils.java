package com.alvolix.businessman.utils.commonutils;

import android.os.Build;
import android.text.TextUtils;

/**
 * 设备信息.
 */
public class DeviceUtils {

    /** The Android API level of the device, e.g. 29. */
    public static int getCurrentApi() {
        return Build.VERSION.SDK_INT;
    }

    /** Device model with spaces replaced by "-" ("" if unknown), as sent in request headers. */
    public static String getModel() {
        String model = Build.MODEL;
        return TextUtils.isEmpty(model) ? "" : model.trim().replaceAll("\\s+", "-");
    }
}
