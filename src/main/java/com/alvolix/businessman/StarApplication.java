/*
 * Sets up the app's services in its main process and routes incoming push messages to sounds,
 * list-refresh events and notifications. onCreate does the setup only when the current process
 * name equals the package name: database, image loader, logging, crash reporting, the HTTP client,
 * the shared PushHandler, the MQTT listener (skipped on Xiaomi and Huawei ROMs) and the load-state
 * callbacks. MQTT messages and MiPush messages reach PushHandler as Message objects. PushHandler
 * parses them, then on the main looper copies type, order state, remark and token into instance
 * fields before calling processMqttMsg and showNotification, which read those fields. The class
 * also keeps a stack of live BaseActivity instances for lookup and bulk finishing.
 */
package com.alvolix.businessman;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import androidx.multidex.MultiDex;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.entity.eventbus.CommonEvent;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.nohttp.InitializationConfig;
import com.alvolix.businessman.network.nohttp.Logger;
import com.alvolix.businessman.network.nohttp.NoHttp;
import com.alvolix.businessman.network.nohttp.OkHttpNetworkExecutor;
import com.alvolix.businessman.network.nohttp.cache.DBCacheStore;
import com.alvolix.businessman.network.nohttp.cookie.DBCookieStore;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NotificationUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.alvolix.businessman.utils.commonutils.DeviceUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.utils.voiceplay.VoicePlay;
import com.alvolix.businessman.view.loadsir.callback.EmptyCallback;
import com.alvolix.businessman.view.loadsir.callback.ErrorCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutCallback;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.widget.imageload.loader.ImageLoader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.LitePalApplication;

import top.fighter_lee.mqttlibs.connect.MqttManager;
import top.fighter_lee.mqttlibs.mqttv3.IMqttDeliveryToken;
import top.fighter_lee.mqttlibs.mqttv3.MqttCallback;
import top.fighter_lee.mqttlibs.mqttv3.MqttMessage;

/**
 * Because of the process check in onCreate, getInstance and getHandler stay null in any process
 * whose name differs from the package name.
 */
public class StarApplication extends LitePalApplication {

    private static StarApplication instance;
    public static int printWirelessTag;
    public static BluetoothDevice device;
    public static String deviceName;

    /**
     * Kept in addActivity order, so the last element is treated as the current activity.
     */
    private Stack<BaseActivity> activityStack = new Stack<>();

    /**
     * The four m-fields below are written only inside posts to PushHandler's main-looper handler
     * and read by processMqttMsg and showNotification. The MiPush paths update only mType and
     * mOrderState, so mRemark and mToken keep the values from the last MQTT message, or null if
     * none has arrived.
     */
    private String mRemark;
    private String mType;
    private int mOrderState;
    private String mToken;

    /**
     * Static, so the guard in onCreate builds it once per process. The no-argument Handler
     * constructor binds it to the looper of the thread running onCreate.
     */
    private static PushHandler handler;

    /**
     * The `what` code for MQTT payloads, kept apart from the numeric codes 10001–10005 and 20002
     * handled in handleMessage.
     */
    private final static int MQTTMSGCODE = 1000;

    public static PushHandler getHandler() {
        return handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The literal's equals is used, so a null from getProcessName skips all setup.
        if ("com.alvolix.businessman".equals(getProcessName(this, android.os.Process.myPid()))) {
            MultiDex.install(this);
            LitePal.initialize(this);
            instance = this;
            ImageLoader.init(this);
            //BGASwipeBackHelper 全局初始化
            BGASwipeBackHelper.init(this, null);
            //超酷的Log
            KLog.init(true, "StarLog");
            initBugly();
            NavUtils.init(this);
            initNoHttp();

            if (handler == null) {
                handler = new PushHandler();
            }

            // The context must be set before registerMQTTMessageListener uses the same MqttManager
            // instance.
            MqttManager.getInstance().setContext(getApplicationContext());

            //小米华为不用MQTT，走厂商推送
            if (!RomUtils.isXiaomi() && !RomUtils.isHuawei()) {
                registerMQTTMessageListener();
            }

            // Registers the five load-state callbacks and makes LoadingCallback the default.
            LoadSir.beginBuilder()
                    .addCallback(new ErrorCallback())
                    .addCallback(new EmptyCallback())
                    .addCallback(new LoadingCallback())
                    .addCallback(new TimeoutCallback())
                    .addCallback(new NeedLoginCallback())
                    .setDefaultCallback(LoadingCallback.class)
                    .commit();

            /**
             * 处理调用系统相机相关问题
             */
            fixTakePhotoBug();
        }
    }

    /**
     * 处理调用系统相机相关问题
     */
    private void fixTakePhotoBug() {
        // setVmPolicy installs this default-built policy in place of any VM policy set earlier in
        // the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    /**
     * 注册小米推送
     */
    public static void reInitPush(Context context) {
        // Static and takes a Context, so callers need no instance of this class.
        MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
    }

    /**
     * 注册mqtt消息监听
     */
    private void registerMQTTMessageListener() {
        MqttManager.getInstance().registerMessageListener(new MqttCallback() {
            @Override
            public void connectionLost(Throwable throwable) {
                KLog.json("断开连接了");
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws UnsupportedEncodingException {
                // The payload is decoded as GBK here and decoded again with the same charset in
                // handleMessage.
                KLog.json("收到订阅消息 message:" + new String(message.getPayload(), "GBK"));
                //handler对象发送消息
                Message clientMessage = new Message();
                clientMessage.what = MQTTMSGCODE;
                clientMessage.obj = message;
                // dispatchMessage calls handleMessage directly on this callback's thread rather
                // than queuing it. This is why handleMessage posts to a main-looper handler before
                // touching shared fields.
                handler.dispatchMessage(clientMessage);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

            }
        });
    }


    /**
     * 处理推送消息
     */
    private void processMqttMsg() {
        // Before the first three checks, mType must be non-null. The mqttLogin check calls equals
        // on the literal, so it accepts null.
        if (mType.equals("mqtt101")) {
            // Only the 101 sound is queued on the handler's looper; the 102 and 108 sounds play
            // inline.
            handler.post(() -> playSound("101"));
            //有待接单订单，刷新待接单页面
            EventBus.getDefault().post(new ToRefreshWrap("有新订单了,刷新新订单页面", 1));
        } else if (mType.equals("mqtt102")) {
            //有待发货订单，刷新待发货页面
            playSound("102");
            EventBus.getDefault().post(new ToRefreshWrap("有待发货订单,刷新待发货页面", 7));
        } else if (mType.equals("mqtt108")) {
            //订单已撤销
            playSound("108");
            // Maps the cancelled order's state to a refresh target. For example, state 50 posts
            // target 1; states 70, 75, 80 and 60 post target 6; any other state, including the 0
            // read for a missing value, plays the sound only.
            if (mOrderState == 50) {
                //未接单的新订单被撤销
                EventBus.getDefault().post(new ToRefreshWrap("未接单的新订单被撤销", 1));
            } else if (mOrderState == 70) {
                //待发货的订单被撤销了
                EventBus.getDefault().post(new ToRefreshWrap("待发货的订单被撤销了", 6));
            } else if (mOrderState == 75 || mOrderState == 80) {
                //发货中的订单被撤销了
                EventBus.getDefault().post(new ToRefreshWrap("发货中的订单被撤销了", 6));
            } else if (mOrderState == 60) {
                //异常订单被撤销了
                EventBus.getDefault().post(new ToRefreshWrap("异常订单被撤销了", 6));
            }
        } else if ("mqttLogin".equals(mType)) {
            //有人登录了,token与本地不一致说明是别人登录,取消推送
            String tokenInLocal = SPUtils.getInstance().getString("token", "");
            // From the MQTT path the tokens were compared just before, so unregistering needs the
            // stored token to change in between. From the MiPush paths mToken holds the last MQTT
            // token or null, and a null never equals the stored string, so unregistering follows.
            if (!tokenInLocal.equals(mToken)) {
                KLog.json("账号已在别处登录");
                NavUtils.unregisterMQTTPush(this);
            } else {
                KLog.json("???");
            }
        }
    }

    private void playSound(String msg) {
        // Voice broadcast is on when the preference was never written.
        if (SPUtils.getInstance().getBoolean(ConstantValues.VoiceBroadcast, true)) {
            VoicePlay.with(this).play(msg);
        }
    }

    /**
     * Serves both as the notification id and the PendingIntent request code. Each notification
     * therefore keeps its own PendingIntent and `what` extra, instead of FLAG_UPDATE_CURRENT
     * overwriting one shared intent.
     */
    private int notifyId = 0;

    /**
     * 显示Notification
     */
    private void showNotification() {
        Intent it = new Intent(this, HomeMainActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("what", notifyId);
        PendingIntent pi = PendingIntent.getActivity(this, notifyId, it,
                PendingIntent.FLAG_UPDATE_CURRENT);
        new NotificationUtils(this)
                .setContentIntent(pi)
                .setTicker("来通知消息啦")
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setPriority(Notification.PRIORITY_MAX)
                .setVibrate(new long[]{0, 500, 1000, 1500})
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(false)
                .sendNotification(notifyId, "来通知消息啦", mRemark, R.mipmap.ic_pushsmall);
        notifyId++;
    }

    private void initNoHttp() {
        // The header values are computed once here, so "net" and "screen" reflect the state at
        // startup, for example "Wifi" and "1080*2340", not the state at each request.
        NoHttp.initialize(InitializationConfig.newBuilder(this)
                .connectionTimeout(30 * 1000)
                .readTimeout(30 * 1000)
                .cacheStore(new DBCacheStore(this).setEnable(false)) // 如果不使用缓存，setEnable(false)禁用。
                .cookieStore(new DBCookieStore(this).setEnable(true)) // 如果不维护cookie，setEnable(false)禁用。
                .networkExecutor(new OkHttpNetworkExecutor())
                .addHeader("os", String.valueOf(DeviceUtils.getCurrentApi()))
                .addHeader("from", "Android")
                .addHeader("screen", ScreenUtils.getAppScreenWidth() + "*" + ScreenUtils.getScreenHeight())
                .addHeader("model", DeviceUtils.getModel())
                .addHeader("net", NetworkUtils.isConnected() ? (NetworkUtils.isWifiConnected() ? "Wifi" : "Mobile") : "Net No Connected")
                .retry(2)       // 可以支持单独配置。
                .build());

        Logger.setDebug(true);
        Logger.setTag("StarLog");
    }

    private void initBugly() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Beta.autoInit = true;
        //自动检查升级
        Beta.autoCheckUpgrade = true;
        //设置通知栏大图标，largeIconId为项目中的图片资源;
        Beta.largeIconId = R.mipmap.ic_pushsmall;
        //设置通知栏小图标，smallIconId为项目中的图片资源id;
        Beta.smallIconId = R.mipmap.ic_pushsmall;

        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(this, android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash upload is enabled when the process name matches the package, or when it could not
        // be found.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 获得进程名字
     */
    public static String getProcessName(Context context, int pid) {
        // A linear scan of the running processes. It returns null when the system gives no list or
        // when no entry has this pid.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static StarApplication getInstance() {
        return instance;
    }


    public void addActivity(BaseActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Duplicates are allowed; each add needs its own removeActivity.
        activityStack.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Stack.remove(Object) drops only the first equal entry and does nothing if the activity
        // is absent.
        activityStack.remove(activity);
    }

    /**
     * 获取当前最后一个Activity
     */
    public BaseActivity currentActivity() {
        // Throws NoSuchElementException when no activity is registered.
        return activityStack.lastElement();
    }

    /**
     * 获取当前Activity栈大小
     */
    public int howManyActivities() {
        return activityStack.size();
    }

    public void finishAllActivities() {
        // The size is captured before the loop, and the stack is cleared afterwards. Any later
        // removeActivity call from a finishing activity finds nothing and changes nothing.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the system's trim level through unchanged, so ImageLoader decides how much to
        // release.
        ImageLoader.trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.clearAllMemoryCaches();
    }


    /**
     * 从assets加载华为AGConnect配置
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so this overlay is in place before any setup
        // reads the configuration.
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(base);
        config.overlayWith(new LazyInputStream(base) {
            @Override
            public InputStream get(Context context) {
                try {
                    return context.getAssets().open("agconnect-services.json");
                } catch (IOException e) {
                    // A missing asset gives a null stream instead of an exception.
                    return null;
                }
            }
        });
    }

    /**
     * An inner class, so its callbacks reach the enclosing application's fields and methods.
     * Messages are routed by `what`: 1000 for MQTT, 20002 for a JSON string, 10001 for MiPush
     * pass-through, 10003 for a MiPush notification, 10004 and 10005 for registration results, and
     * 10002 to open the home screen.
     */
    public class PushHandler extends Handler {
        /**
         * Holds only the most recent message of code 10003.
         */
        private MiPushMessage mMiPushMessage;

        /**
         * Bound explicitly to the main looper, so field updates and processMqttMsg run there even
         * when handleMessage runs on another thread.
         */
        Handler handler = new Handler(getMainLooper());

        /**
         * Reads type and orderState from a JSON push here, then stores them and runs
         * processMqttMsg on the main looper.
         */
        private void postTypeAndState(String json) {
            // Both values are parsed on the caller's thread. Only the plain values are carried
            // into the posted runnable.
            String type = JsonUtils.getString(json, "type");
            int orderState = JsonUtils.getInt(json, "orderState");
            handler.post(() -> {
                mType = type;
                mOrderState = orderState;
                processMqttMsg();
            });
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MQTTMSGCODE:
                    // 处理mqtt消息
                    MqttMessage message = (MqttMessage) msg.obj;
                    String mqttMessage;
                    try {
                        mqttMessage = new String(message.getPayload(), "GBK");
                        KLog.json(mqttMessage);
                        JSONObject object = JSON.parseObject(mqttMessage);
                        // Empty or unparsed objects take the log-only branch below.
                        if (EmptyUtils.isNotEmpty(object)) {
                            //消息来了，有可能是前台，有可能是后台，都得播放语音
                            String remark = object.getString("remark");
                            String type = object.getString("type");
                            // A missing orderState reads as 0.
                            int orderState = object.getIntValue("orderState");
                            String token = object.getString("token");
                            KLog.json(" 解析成功");
                            // The stored default is "", and "".equals(null) is false. A message
                            // without a token therefore always disconnects.
                            if (SPUtils.getInstance().getString("token", "").equals(token)) {
                                KLog.json("token 一致");
                                // Both posts go to the same looper and run in order: the first
                                // stores this message in the shared fields and runs
                                // processMqttMsg, then the notification reads them.
                                handler.post(() -> {
                                    mRemark = remark;
                                    mType = type;
                                    mOrderState = orderState;
                                    mToken = token;
                                    processMqttMsg();
                                });
                                handler.post(() -> {
                                    // Login messages only update state; every other type also
                                    // shows a notification with this message's remark.
                                    if (!"mqttLogin".equals(type)) {
                                        showNotification();
                                    }
                                });
                            } else {
                                KLog.json("该账号已异地登录,断开MQTT连接.");
                                NavUtils.unregisterMQTTPush(StarApplication.this);
                            }
                        } else {
                            KLog.json("推送数据为空");
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;

                case 20002:
                    // 字符串形式的推送消息
                    String payload = (String) msg.obj;
                    try {
                        // Any exception while reading the JSON is printed, and the message is
                        // dropped.
                        postTypeAndState(payload);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 10001:
                    MiPushMessage miPushMessage = (MiPushMessage) msg.obj;
                    String content = miPushMessage.getContent();
                    KLog.json("小米透传消息：" + content);
                    try {
                        postTypeAndState(content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10003:
                    mMiPushMessage = (MiPushMessage) msg.obj;
                    // The sound plays only when the description matches this exact text.
                    if (mMiPushMessage.getDescription().equals("来新单了")) {
                        playSound("203");
                    }
                    break;
                case 10004:
                    MiPushCommandMessage commandMessage = (MiPushCommandMessage) msg.obj;
                    // Only results of the register command are acted on; the outcome is saved
                    // under xiaomiPushRegisteredSuccess.
                    if (MiPushClient.COMMAND_REGISTER.equals(commandMessage.getCommand())) {
                        if (commandMessage.getResultCode() == ErrorCode.SUCCESS) {
                            KLog.json("小米推送服务注册成功");
                            // Posted as sticky, so an EventBus subscriber that registers later
                            // still receives it.
                            EventBus.getDefault().postSticky(new CommonEvent("registCompanyPush_xiaomi", "开始请求庄生注册接口"));
                            SPUtils.getInstance().put("xiaomiPushRegisteredSuccess", true);
                        } else {
                            KLog.json("小米推送服务注册失败");
                            SPUtils.getInstance().put("xiaomiPushRegisteredSuccess", false);
                        }
                    }
                    break;
                case 10005:
                    String pushToken = (String) msg.obj;
                    KLog.json("小米推送服务注册成功:  " + pushToken);
                    // The same sticky event as a successful register command, but the success
                    // preference is not written.
                    EventBus.getDefault().postSticky(new CommonEvent("registCompanyPush_xiaomi", "开始请求庄生注册接口"));
                    KLog.json("小米推送服务注册成功:  eventbus");
                    break;
                case 10002: //打开首页
                    ActivityUtils.startActivity(HomeMainActivity.class);
                    break;
                default:
                    break;
            }
        }
    }
}
