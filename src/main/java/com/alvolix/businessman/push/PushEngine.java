package com.alvolix.businessman.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.SystemClock;

import com.alvolix.businessman.App;
import com.alvolix.businessman.entity.eventbus.CommonEvent;
import com.alvolix.businessman.push.mqtt.LauMqttService;
import com.alvolix.businessman.utils.klog.KLog;
import com.blankj.utilcode.util.RomUtils;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;

import top.fighter_lee.mqttlibs.connect.MqttManager;
import top.fighter_lee.mqttlibs.mqttv3.IMqttDeliveryToken;
import top.fighter_lee.mqttlibs.mqttv3.MqttCallback;
import top.fighter_lee.mqttlibs.mqttv3.MqttMessage;

/**
 * Starts the push channel that fits the phone: Xiaomi push on Xiaomi ROMs; on every other ROM
 * the company push registration (OperateOrdersFragment, on a sticky CommonEvent), after which
 * non-Xiaomi, non-Huawei phones register for and start the MQTT connection (startMqttService).
 */
public class PushEngine {

    /** App.PushHandler's code for an MQTT message whose obj is the JSON text. */
    private static final int WHAT_MQTT_MESSAGE = 1000;
    /** Request code of the keep-alive alarm; logout cancels it with the same code. */
    private static final int ALARM_REQUEST_CODE = 1;
    private static final long KEEP_ALIVE_INTERVAL = 60 * 1000;

    private static PushEngine sInstance;
    private boolean mListenerRegistered;

    private PushEngine() {
    }

    public static PushEngine getInstance() {
        if (sInstance == null) {
            sInstance = new PushEngine();
        }
        return sInstance;
    }

    /**
     * Registers with the vendor push of this ROM. Xiaomi reports the registration to
     * App.PushHandler (10004/10005), which posts "registCompanyPush_xiaomi". The Huawei, OPPO and
     * vivo SDK entry points are not part of this project (their receivers store the ids they
     * get), so for those ROMs, and for ROMs without vendor push, the company registration is
     * asked for at once; all four tags lead to the same request.
     */
    public void initCompanyPush(Context context) {
        if (RomUtils.isXiaomi()) {
            App.reInitPush(context);
            return;
        }
        String tag;
        if (RomUtils.isHuawei()) {
            tag = "registCompanyPush_huawei";
        } else if (RomUtils.isVivo()) {
            tag = "registCompanyPush_vivo";
        } else {
            tag = "registCompanyPush_oppo";
        }
        EventBus.getDefault().postSticky(new CommonEvent(tag, "开始请求注册接口"));
    }

    /**
     * Forwards MQTT messages to App.PushHandler, starts LauMqttService (it connects with the
     * stored registration) and schedules the alarm that starts it again every minute.
     */
    public void startMqttService(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        registerMessageListener();
        Intent intent = new Intent(appContext, LauMqttService.class);
        appContext.startService(intent);
        PendingIntent pendingIntent = PendingIntent.getService(appContext, ALARM_REQUEST_CODE, intent, 0);
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + KEEP_ALIVE_INTERVAL, KEEP_ALIVE_INTERVAL, pendingIntent);
        }
    }

    private void registerMessageListener() {
        if (mListenerRegistered) {
            return;
        }
        mListenerRegistered = true;
        MqttManager.getInstance().registerMessageListener(new MqttCallback() {
            @Override
            public void connectionLost(Throwable throwable) {
                KLog.json("MQTT断开连接了");
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                // The broker sends GBK text.
                String json = new String(message.getPayload(), Charset.forName("GBK"));
                KLog.json("收到订阅消息 message:" + json);
                if (App.getHandler() != null) {
                    Message msg = Message.obtain();
                    msg.what = WHAT_MQTT_MESSAGE;
                    msg.obj = json;
                    App.getHandler().sendMessage(msg);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
    }
}
