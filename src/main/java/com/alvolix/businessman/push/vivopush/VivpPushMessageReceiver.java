/*
 * Turns two push SDK callbacks, a notification click and a new registration ID, into android
 * Messages posted to the handler from App. That handler tells them apart by the what code, and the
 * registration ID is also saved locally.
 */
package com.alvolix.businessman.push.vivopush;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.alvolix.businessman.App;
import com.alvolix.businessman.utils.until.SPUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * @类的功能:vivo推送的广播接收器
 */

public class VivpPushMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        String customContent = msg.getSkipContent(); // 获取透传消息
        String content = "通知点击 msgId " + msg.getMsgId() + " ;customContent=" + customContent;
        Message message = new Message();
        // The clicked notification's skip content travels in obj, and its what code 40002 differs
        // from the registration message's 40001.
        message.obj = customContent;
        message.what = 40002;
        LogUtils.json(content);
        App.getHandler().sendMessage(message);
    }


    @Override
    public void onReceiveRegId(Context context, String regId) {
        String content = "onReceiveRegId regId = " + regId;
        // Stored under "vivoRegId" before posting, so the ID is kept whatever the handler then
        // does with the message.
        SPUtils.getInstance().put("vivoRegId", regId);
        Message message = new Message();
        message.obj = regId;
        message.what = 40001;
        LogUtils.json(content);
        App.getHandler().sendMessage(message);
    }
}
