/* Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk), not served by any registry here:
   only the members this app calls, written from its callers. There is no HeyTap push service
   here to send messages. */
package com.heytap.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

/**
 * Service the push SDK hands received messages to, one processMessage overload per message kind.
 * The base implementations do nothing; subclasses override the kinds they handle.
 */
public class AppPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, CommandMessage commandMessage) {
    }

    public void processMessage(Context context, AppMessage appMessage) {
    }

    public void processMessage(Context context, SptDataMessage sptDataMessage) {
    }
}
