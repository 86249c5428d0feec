package com.alvolix.distributor.fast.i;

import android.app.Activity;

/**
 * Shows the short success / warning / error notes of the Fast screens
 * (showSuccessCookieBar and the like).
 */
public interface ToastControl {

    void showSuccess(Activity activity, String message);

    void showWarn(Activity activity, String message);

    void showError(Activity activity, String message);
}
