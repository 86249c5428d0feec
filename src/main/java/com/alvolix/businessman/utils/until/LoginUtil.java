package com.alvolix.businessman.utils.until;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.activity.LoginActivity;
import com.alvolix.businessman.entity.ShopBase;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.push.mqtt.LauMqttService;
import com.alvolix.businessman.core.MqttEngine;
import com.alvolix.businessman.utils.ActivityCollectorUtil;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.netloaddialog.LoadDialog;

import top.fighter_lee.mqttlibs.connect.MqttManager;
import top.fighter_lee.mqttlibs.mqttv3.MqttException;

/**
 *  @Description: 登录退出工具类
 */
public class LoginUtil {

    private static LoginUtil INSTANCE;
    public static LoginUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginUtil();
        }
        return INSTANCE;
    }
    private LoadDialog loadDialog;
    public void logout(Context context){
        // Login flags are cleared before the MQTT teardown, which ends by opening LoginActivity
        // and finishing all activities.
        SPUtils.getInstance().remove("isLogin");
        SPUtils.getInstance().remove("token");
        unregisterMQTTPush(context);
    }

    /**
     * Keeps the store record the server returned (at login or from store/myinfo), marks the store
     * as logged in and opens the home screen in place of the calling one.
     *
     * @param data       the store info, a JSON object
     * @param subscriber the request's subscriber, whose progress dialog is closed; may be null
     */
    public void getStoreInfo(Activity activity, Object data, ProgressSubscriber subscriber) {
        if (subscriber != null) {
            subscriber.dismissProgressDialog();
        }
        ShopBase shopBase = JSON.parseObject(data.toString(), ShopBase.class);
        shopBase.saveOrUpdate("storeId = ?", shopBase.getStoreId());
        // "isLogin" holds the store id, as the other login paths store it.
        SPUtils.getInstance().put("isLogin", Integer.parseInt(shopBase.getStoreId()));
        activity.startActivity(new Intent(activity, HomeMainActivity.class));
        activity.finish();
    }

    /**
     * 取消注册MQTT,且跳转到登录界面
     * 要判断MQTT 是否连接正常
     */
    private void unregisterMQTTPush(Context context) {

        SPUtils.setRegistedInfo("");//清空注册信息
        try {
            //判断MQTT是否连接
            if ((MqttManager.getInstance() != null) && MqttManager.getInstance().isConneect()) {
                MqttEngine.getInstance().disconnect();
            }
        } catch (MqttException e) {
            KLog.json("MQTT断开连接失败");
            e.printStackTrace();
        } finally {
            // Runs whether or not the disconnect succeeded, so the user always lands on the login
            // screen.
            dismissLoadDialog();
            context.startActivity(new Intent(context, LoginActivity.class));
            ActivityCollectorUtil.finishAllActivity();

        }
        //取消服务
        Intent i = new Intent(context, LauMqttService.class);
        // The request code 1 and this intent must match those used when the alarm was scheduled,
        // or cancel() finds nothing to cancel.
        PendingIntent pendingIntent = PendingIntent.getService(context, 1, i, 0);
        //关闭定时推送
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
            KLog.json("取消闹钟任务");
        }
    }
    /**
     * 关闭加载动画
     */
    private void dismissLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }
}
