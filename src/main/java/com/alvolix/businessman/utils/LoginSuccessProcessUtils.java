/*
 * Carries out logout. It shows a progress dialog, removes the stored token and login flag, clears
 * the saved registration info and disconnects MQTT when connected. It then opens the login screen,
 * finishes all activities and cancels the alarm that starts LauMqttService. One lazily created
 * instance holds the dialog between initLoadDialog and dismissLoadDialog.
 */
package com.alvolix.businessman.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.alvolix.businessman.activity.LoginActivity;
import com.alvolix.businessman.push.mqtt.LauMqttService;
import com.alvolix.businessman.core.MqttEngine;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.netloaddialog.LoadDialog;

import top.fighter_lee.mqttlibs.connect.MqttManager;
import top.fighter_lee.mqttlibs.mqttv3.MqttException;

/**
  *类的功能描述:退出登录时的相关操作
  * (删除token，删除isLogin,关闭mqtt,取消定时任务,回到登录页)
 */

public class LoginSuccessProcessUtils {
    private static LoginSuccessProcessUtils instance;
    public static LoginSuccessProcessUtils getInstance(){
        if (instance==null){
            instance = new LoginSuccessProcessUtils();
        }
        return instance;
    }

    /**
     * 退出时，关闭业务操作
     */
    public void logout(Context context){//回到登陆页，销毁当前Activity,移除mqtt推送
        initLoadDialog(context);
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("isLogin");
        //关闭mqtt
        unregisterMQTTPush(context);
    }

    /**
     * MQTT反注册
     */
    private void unregisterMQTTPush(Context context ){
        SPUtils.setRegistedInfo("");
        try {
            // A disconnect is only attempted on a live connection, and a failure is logged and not
            // rethrown.
            if (MqttManager.getInstance() != null) {
                //MQTT连接断开
                if (MqttManager.getInstance().isConneect()) {
                    MqttEngine.getInstance().disconnect();
                }
            }
        } catch (MqttException e) {
            LogUtils.json("MQTT断开连接失败");
            LogUtils.e(e);
        }finally {
            dismissLoadDialog();
            context.startActivity(new Intent(context, LoginActivity.class));
            ActivityUtils.finishAllActivities();
        }

        Intent intent = new Intent(context, LauMqttService.class);
        // Cancelling matches only a PendingIntent with the same request code 1 and an equal intent
        // for this service, so both must stay in step with wherever the alarm is scheduled.
        PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
            LogUtils.json("取消闹钟任务");
        }
    }

    private LoadDialog loadDialog;
    private void initLoadDialog(Context context) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(context, true, "正在注销中");
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    private void dismissLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            // Clearing the field makes the next logout build a new dialog on the context it
            // receives.
            loadDialog = null;
        }
    }

}
