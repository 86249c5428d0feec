/*
 * Receives the three message types the push SDK delivers and passes each to the SDK base handling
 * first. Command messages need nothing more. App messages only have their content logged.
 * Pass-through data messages are logged and their content is handed to MessageDispatcher.
 */
package com.alvolix.businessman.push.oppopush;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.heytap.mcssdk.AppPushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

/**
 * 自定义透传消息处理服务，继承自AppPushService。
 */

public class OppoAppPushMessageService extends AppPushService {
    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
    }

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        LogUtils.json("Receive AppMessage:" + appMessage.getContent());

    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // The base class gets the application context, while the dispatcher below gets the context
        // as received.
        super.processMessage(context.getApplicationContext(), sptDataMessage);

        String message = sptDataMessage.getContent();
        LogUtils.json("Receive SptDataMessage:" + message);
        MessageDispatcher.dispatch(context,message);
    }

}
