package com.alvolix.businessman.push.oppopush;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alvolix.businessman.App;

/**
 * Hands OPPO passthrough messages to the app's push handler.
 */
public class MessageDispatcher {

    /**
     * What App.PushHandler handles as a vendor passthrough message: obj is the JSON text, whose
     * "type" and "orderState" pick the sound and the order list to refresh.
     */
    private static final int WHAT_VENDOR_PASSTHROUGH = 20002;

    /**
     * @param context the service context (unused: the handler belongs to the application)
     * @param message the raw passthrough content; empty content is dropped
     */
    public static void dispatch(Context context, String message) {
        if (TextUtils.isEmpty(message) || App.getHandler() == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = WHAT_VENDOR_PASSTHROUGH;
        msg.obj = message;
        App.getHandler().sendMessage(msg);
    }
}
