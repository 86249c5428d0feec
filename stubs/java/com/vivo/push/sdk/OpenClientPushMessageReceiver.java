/* Stand-in for the vivo push SDK (com.vivo.push), not served by any registry here: only the
   members this app calls, written from its callers. There is no vivo push service here. */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

/**
 * Receiver the vivo push service talks to; subclasses override the callbacks. No vivo service
 * sends broadcasts here, so onReceive has nothing to decode.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** The user tapped a notification shown by the push service. */
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    /** The push service gave this device its registration id. */
    public void onReceiveRegId(Context context, String regId) {
    }
}
