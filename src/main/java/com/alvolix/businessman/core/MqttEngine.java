/*
 * Keeps one shared MQTT session for the device, built from registration data stored through
 * SPUtils. connect() derives signed credentials from that data and opens the session; on success
 * it subscribes to the registered topic, and on failure it schedules a retry that calls connect()
 * again. The subscription topic is cached in mRESPONSE_topic by connect(), so sub() relies on
 * connect() having run first. disconnect(), pub() and unsub() each hand one command to MqttManager
 * and only log the asynchronous result.
 */
package com.alvolix.businessman.core;

import android.os.Handler;
import android.os.Looper;

import com.adups.trace.Trace;
import com.alvolix.businessman.entity.RegistDeviceBean;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.PollingUtil;
import com.blankj.utilcode.util.EncryptUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.utils.until.TimeUtil;

import top.fighter_lee.mqttlibs.connect.ConnectCommand;
import top.fighter_lee.mqttlibs.connect.DisconnectCommand;
import top.fighter_lee.mqttlibs.connect.MqttManager;
import top.fighter_lee.mqttlibs.connect.PubCommand;
import top.fighter_lee.mqttlibs.connect.SubCommand;
import top.fighter_lee.mqttlibs.connect.UnsubCommand;
import top.fighter_lee.mqttlibs.mqttv3.IMqttActionListener;
import top.fighter_lee.mqttlibs.mqttv3.IMqttToken;
import top.fighter_lee.mqttlibs.mqttv3.MqttException;

public class MqttEngine {

    private static final String TAG = "MqttEngine";
    /**
     * Created lazily by getInstance(); the private constructor leaves this as the only way to get
     * an instance.
     */
    private static MqttEngine mqttEngine;

    private MqttEngine() {

    }

    public static MqttEngine getInstance() {
        if (mqttEngine == null)
            mqttEngine = new MqttEngine();
        return mqttEngine;
    }


    /**
     * 开始连接mqtt
     *
     * @throws MqttException
     */
    public void connect() throws MqttException {
        //签名所需时间戳，毫秒
        long timestamp = TimeUtil.getNowMills();
        // Without stored registration there is nothing to sign with, so connect() returns silently
        // and no retry is scheduled.
        RegistDeviceBean registDeviceBean = SPUtils.getRegistedInfo();

        if (EmptyUtils.isEmpty(registDeviceBean)) {
            return;
        }
        // Cached here because the success callback calls sub(), which subscribes to this field
        // rather than re-reading storage.
        mRESPONSE_topic = SPUtils.getRegistedInfo().getTopic();
        // 连接地址
        String host = registDeviceBean.getHost();
        // The port is stored as text, so a non-numeric value throws NumberFormatException here,
        // before any network work.
        int port = Integer.valueOf(registDeviceBean.getPort());
        // For deviceName "d" and productKey "p" the user name becomes "d&p".
        String userName = registDeviceBean.getDeviceName() + "&" + SPUtils.getRegistedInfo().getProductKey();
        // The signed text puts each parameter name straight before its value with no separators,
        // e.g. clientId "c1", deviceName "d", productKey "p", timestamp 1000 gives
        // "clientIdc1deviceNamedproductKeyptimestamp1000".
        String macSrc = "clientId" + registDeviceBean.getClientId() + "deviceName" + registDeviceBean.getDeviceName() + "productKey" + registDeviceBean.getProductKey() + "timestamp" + timestamp;
        // The password is the HMAC-SHA1 of that text keyed with the device secret, so it changes
        // with every timestamp.
        String password = EncryptUtils.encryptHmacSHA1ToString(macSrc, SPUtils.getRegistedInfo().getDeviceSecret());
        // The same timestamp goes into the client id, so the broker sees the values that were
        // signed.
        String clientId = SPUtils.getRegistedInfo().getClientId() + "|securemode=3,signmethod=hmacsha1,timestamp=" + timestamp + "|";
        KLog.json(host + "\n" + userName + "\n" + clientId + "\n" + macSrc);
        // cleanSession false asks the broker, per MQTT, to keep the session and its subscriptions
        // across reconnects.
        MqttManager.getInstance().connect(
                new ConnectCommand()
                        .setClientId(clientId)
                        .setServer(host)
                        .setPort(port)
                        .setUserNameAndPassword(userName, password)
                        .setKeepAlive(60)
                        .setTimeout(30)
                        .setCleanSession(false),
                new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        KLog.json("连接成功,开始订阅主题");

                        sub();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                        KLog.json("连接失败,重新连接.");
                        // Each failed attempt schedules another one, so the engine keeps retrying
                        // every three seconds until a connect succeeds or registration data is
                        // absent.
                        doClientConnection();
                    }
                });


    }

    /**
     * 开始连接
     */
    private void doClientConnection() {
        // new Handler() binds to the calling thread's Looper, so the caller must run on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-checks the link after the delay so a connection made meanwhile by another
                // path is not opened twice.
                if (MqttManager.getInstance() != null && !MqttManager.getInstance().isConneect()) {
                    try {
                        connect();
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 3000);
    }

    /**
     * 断开连接
     *
     * @throws MqttException
     */
    public void disconnect() throws MqttException {
        // Quiesce time lets in-flight work finish before the link closes; the outcome arrives only
        // through the listener.
        MqttManager.getInstance().disConnect(new DisconnectCommand().setQuiesceTimeout(10),
                new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken arg0) {
                        KLog.json("断开连接成功");
                    }

                    @Override
                    public void onFailure(IMqttToken arg0, Throwable arg1) {
                        Trace.e(TAG, arg1);
                    }
                });

    }


    /**
     * 发布消息
     *
     * @throws MqttException
     */

    public void pub() throws MqttException {
        // QoS 1 asks for at-least-once delivery, so the same message may arrive more than once;
        // retained false means the broker does not keep it for later subscribers.
        MqttManager.getInstance().pub(
                new PubCommand()
                        .setMessage("哈哈哈，我来了")
                        .setQos(1)
                        .setTopic("/PRODUCT_KEY/DEVICE_NAME/PayCashSound")
                        .setRetained(false),
                new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken arg0) {
                        Trace.d(TAG, "onSuccess() ");
                    }

                    @Override
                    public void onFailure(IMqttToken arg0, Throwable arg1) {
                        Trace.e(TAG, arg1);
                    }
                });
    }

    /**
     * Null until connect() has found registration data.
     */
    private String mRESPONSE_topic;

    /**
     * 订阅某个主题
     */
    public void sub() {
        try {
            if (MqttManager.getInstance() != null) {
                // Subscribes at QoS 1; a failure is only logged and is not retried.
                MqttManager.getInstance().sub(
                        new SubCommand()
                                .setQos(1)
                                .setTopic(mRESPONSE_topic),
                        new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken arg0) {
                                KLog.json("订阅主题成功");
                            }

                            @Override
                            public void onFailure(IMqttToken arg0, Throwable arg1) {
                                KLog.json("订阅主题失败 " + arg1);
                            }
                        });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private void setTimer() {
        // Runs the task on the main thread's Looper every 60 * 1000 ms, that is once a minute.
        new PollingUtil(new Handler(Looper.getMainLooper())).startPolling(() -> {
            KLog.json("每隔一分钟发送消息");
        }, 60 * 1000, true);
    }

    public void unsub() throws MqttException {
        // Unlike sub(), the topic is read from storage again rather than from mRESPONSE_topic.
        String topic = SPUtils.getRegistedInfo().getTopic();
        if (MqttManager.getInstance() != null) {
            MqttManager.getInstance().unSub(
                    new UnsubCommand()
                            .setTopic(topic),
                    new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken arg0) {
                            KLog.json("取消订阅主题成功");
                        }

                        @Override
                        public void onFailure(IMqttToken arg0, Throwable arg1) {
                            Trace.e(TAG, arg1);
                        }
                    });
        }
    }


}
