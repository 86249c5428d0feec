/*
 * Android service that keeps MqttEngine connected: each start request checks MqttManager and
 * connects only when the link is down, and destroying the service disconnects it. On Android 8.0
 * and above it creates a notification channel and runs in the foreground.
 */
package com.alvolix.businessman.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;

import com.alvolix.businessman.utils.klog.KLog;

import top.fighter_lee.mqttlibs.connect.MqttManager;
import top.fighter_lee.mqttlibs.mqttv3.MqttException;

/**
 * 长连服务
 */
public class MqttService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means components cannot bind; the service is driven only through
        // startService().
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so repeated calls to startService() act as a reconnect
        // check.
        initMqttEngine();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initMqttEngine() {
        try {
            if (!MqttManager.getInstance().isConneect()) {
                KLog.json("断开连接了,重新连接");
                // Any retry after a failed attempt is scheduled inside MqttEngine.
                MqttEngine.getInstance().connect();
            } else {
                KLog.json("还在连接着,不用管");
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the service, or delivers another start request to it if it is already running, which
     * triggers the connection check again.
     */
    public static void startService(Context context) {
        context.startService(new Intent(context, MqttService.class));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * Android 8.0及以上须作为前台服务运行。
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel  = new NotificationChannel("40", "App Service", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);

            // The notification id passed to startForeground must not be zero; the channel id
            // matches the channel created above.
            startForeground(2, new NotificationCompat.Builder(this, "40").build());

        }


    }

    @Override
    public void onDestroy() {
        //断开连接
        try {
            if (MqttEngine.getInstance() != null) {
                // The disconnect is asynchronous, so the service may finish being destroyed before
                // the broker confirms it.
                MqttEngine.getInstance().disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }
}
