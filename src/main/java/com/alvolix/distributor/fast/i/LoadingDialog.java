package com.alvolix.distributor.fast.i;

import android.app.Activity;
import android.app.Dialog;

/**
 * Creates the dialog shown while a blocking request runs.
 */
public interface LoadingDialog {

    Dialog createLoadingDialog(Activity activity);
}
