/*
 * Sets up the application process for a merchant app and routes incoming push messages to screen
 * refreshes, voice prompts and notifications. onCreate does the one-time setup of libraries,
 * networking, image loading and load-state views, but only in the main process. PushHandler,
 * created on the main thread, receives messages from MQTT, Xiaomi, Huawei and vivo sources, keyed
 * by msg.what. It writes the parsed type, order state, remark and token into fields of App.
 * processMqttMsg and showNotification then read those fields, so a message's fields must be set
 * before either is called.
 */
package com.alvolix.businessman;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.entity.eventbus.CommonEvent;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.impl.ActivityControlImpl;
import com.alvolix.businessman.impl.AppImpl;
import com.alvolix.businessman.impl.HttpRequestControlImpl;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.nohttp.InitializationConfig;
import com.alvolix.businessman.network.nohttp.NoHttp;
import com.alvolix.businessman.network.nohttp.OkHttpNetworkExecutor;
import com.alvolix.businessman.network.nohttp.cache.DBCacheStore;
import com.alvolix.businessman.network.nohttp.cookie.DBCookieStore;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.NotificationUtils;
import com.alvolix.businessman.utils.imageloader.ImageLoaderConfig;
import com.alvolix.businessman.utils.imageloader.ImageLoaderManager;
import com.alvolix.businessman.utils.imageloader.LoaderEnum;
import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideImageLocader;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.utils.voiceplay.VoicePlay;
import com.alvolix.businessman.view.loadsir.callback.CustomLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.swipebacklayout.SwipeBackHelper;
import com.alvolix.distributor.fast.FastManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import top.fighter_lee.mqttlibs.connect.MqttManager;

public class App extends MultiDexApplication {
    private static Context mContext;
    private static App instance;

    private static final int MQTTMSGCODE = 1000;
    public static BluetoothDevice device;
    public static String deviceName;

    public static int printWirelessTag=0;

    public static Context getContext() {
        return mContext;
    }
    private static PushHandler handler;

    public static PushHandler getHandler() {
        return handler;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //开启全局设置（全局生效，优先级低于 Layout 中代码指定）
            layout.setPrimaryColorsId(R.color.colorAccent, android.R.color.white).setEnableOverScrollDrag(false)
                    .setEnableHeaderTranslationContent(false);
            // Built with the static application context rather than the lambda's context. mContext
            // is assigned only in onCreate of the main process, so the header creator depends on
            // onCreate having run first.
            MaterialHeader materialHeader = new MaterialHeader(mContext);
            materialHeader.setColorSchemeColors(ColorUtils.getColor(R.color.colorTextBlack), ColorUtils.getColor(R.color.colorTextBlackLight));
            return materialHeader;

        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                //指定为经典Footer
                new ClassicsFooter(context).setDrawableSize(16));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getProcessName returns null when no running process matches this pid. The equals check
        // below is then false, and all initialization is skipped.
        String processAppName = getProcessName(this, android.os.Process.myPid());
        // 如果App启动的时候, 不做这个判断, 即无论启动Service还是第三方的进程, 都会执行掉下面的代码, 这样是很耗时且浪费资源的行为
        // 所以这里做了判断, 指定执行哪些进程, 使代码更加高效
        if (getPackageName().equals(processAppName)) {
            // Must be set before initFastManager, whose AppImpl is constructed from mContext.
            mContext = this;
            initFastManager();

            // Resets the app resources to a default Configuration, whose font scale is 1, so text
            // size starts independent of the system font setting.
            Resources res = super.getResources();
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
            // 工具类初始化
            Utils.init(this);
            MultiDex.install(this);
            // 数据库
            LitePal.initialize(this);
            // Set only in the main process; getInstance returns null anywhere else.
            instance = this;
            // 初始化导航管理者
            NavUtils.init(this);
            // 滑动返回
            SwipeBackHelper.init(this, null);
            // 日志管理者
            KLog.init(false, "SampleLogTag");
            // nohttp初始化
            initNoHttp();
            // Handler's no-argument constructor binds to the current thread's looper, which is the
            // main thread here. Every handleMessage call therefore runs on the main thread, and
            // the null check keeps a single handler per process.
            if (handler == null) {
                handler = new PushHandler();
            }
            // The MQTT manager receives a context only on ROMs that are neither Xiaomi nor Huawei.
            if (!RomUtils.isXiaomi() && !RomUtils.isHuawei()) {
                //mqtt长连接
                MqttManager.getInstance().setContext(getApplicationContext());
            }
            // 初始化ImageLoader
            initImageLoader();
            //修复失效的6.0动态拍照功能
            fixTakePhotoBug();

            // 界面管理者初始化
            initLoadSir();

        }
    }

    /**
     * 解决6.0动态拍照功能问题
     */
    private void fixTakePhotoBug() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * FastManager初始化
     */
    private void initFastManager() {
        // One AppImpl fills every UI and app-level slot, and one ActivityControlImpl fills the
        // three activity slots. Each setter returns the FastManager instance, which allows the
        // chain.
        AppImpl app = new AppImpl(mContext);
        ActivityControlImpl activityControl = new ActivityControlImpl();
        FastManager.getInstance()
                .setLoadMoreFoot(app)
                .setFastRecyclerViewControl(app)
                .setMultiStatusView(app)
                .setLoadingDialog(app)
                .setDefaultRefreshHeader(app)
                .setTitleBarViewControl(app)
                .setActivityFragmentControl(activityControl)
                .setActivityKeyEventControl(activityControl)
                .setActivityDispatchEventControl(activityControl)
                .setHttpRequestControl(new HttpRequestControlImpl())
                .setFastObserverControl(app)
                .setQuitAppControl(app)
                .setToastControl(app);
    }

    /**
     * 界面管理者初始化
     */
    private void initLoadSir() {
        // The callbacks must be registered before commit. Loading is the default, so a page
        // wrapped by LoadSir shows the loading state first.
        LoadSir.beginBuilder()
                .addCallback(new ErrorLoadSirCallback())
                .addCallback(new EmptyLoadSirCallback())
                .addCallback(new NeedLoginLoadSirCallback())
                .addCallback(new TimeoutLoadSirCallback())
                .addCallback(new NetworkErrorLoadSirCallback())
                .addCallback(new LoadingLoadSirCallback())
                .addCallback(new CustomLoadSirCallback())
                .setDefaultCallback(LoadingLoadSirCallback.class)
                .commit();
    }

    /**
     * 当系统的一些配置信息发生改变时，将会调用此方法
     * 这里重写此方法的目的是使字体大小不跟随系统改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale triggers getResources, which resets the scale to 1 before the
        // superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Runs on every resource lookup. It only updates the configuration when fontScale has
        // drifted from 1, so the normal path costs one comparison.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) { //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults(); //设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void initImageLoader() {
        // The Glide loader gets a memory cap of 40 × 1024 × 1024 = 41,943,040 bytes.
        ImageLoaderConfig config = new ImageLoaderConfig
                .Builder(LoaderEnum.GLIDE, new GlideImageLocader())
                .maxMemory(40 * 1024 * 1024)
                .build();
        ImageLoaderManager.getInstance().init(this, config);
    }

    /**
     * 重新初始化推送
     *
     * @param context
     */
    public static void reInitPush(Context context) {
        //初始化小米推送
        MiPushClient.registerPush(context,
                "YOUR_XIAOMI_APP_ID",
                "YOUR_XIAOMI_APP_KEY");
    }

    /**
     * Inner, non-static class, so it reaches App's fields and methods directly. The message codes
     * are 1000 for MQTT, 10001–10005 for Xiaomi, 20001–20002 for Huawei and 40001–40002 for vivo;
     * any other code is ignored.
     */
    public class PushHandler extends Handler {
        public PushHandler() {
        }

        /**
         * Holds the last message delivered with code 10003; a later 10003 overwrites it.
         */
        private MiPushMessage miPushMessage;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //MQTT推送
                case MQTTMSGCODE:
                    String jsonMessage =
                            (String) msg.obj;
                    // An empty or null payload is only logged; the fields keep their previous
                    // values.
                    if (EmptyUtils.isNotEmpty(jsonMessage)) {
                        mRemark = JsonUtils.getString(jsonMessage, "remark");
                        mType = JsonUtils.getString(jsonMessage, "type");
                        mOrderState = JsonUtils.getInt(jsonMessage, "orderState");
                        mToken = JsonUtils.getString(jsonMessage, "token");
                        // The stored token defaults to "" when absent. That only equals mToken
                        // when the payload's token is also "", so a missing login normally falls
                        // to the disconnect branch.
                        String token = SPUtils.getInstance().getString("token", "");
                        if (token.equals(mToken)) {
                            KLog.json("token 一致");
                            // Processed right here on the main looper, while mType, mRemark and
                            // mToken still hold this message's values.
                            processMqttMsg();
                            // The notification is skipped for login messages and on OPPO and vivo
                            // ROMs. Refresh and sound still happen through processMqttMsg.
                            if (!("mqttLogin".equals(mType)) && !RomUtils.isOppo() && !RomUtils.isVivo()) {//登陆时不需要通知栏通知
                                showNotification();//显示通知栏消息
                            }
                        } else {
                            // A token from another session means this account logged in elsewhere,
                            // so this device's MQTT push is unregistered.
                            KLog.json("该账号已异地登录,断开MQTT连接.");
                            // 断开连接
                            NavUtils.unregisterMQTTPush(App.this);
                        }

                    } else {
                        KLog.json("推送数据为空");
                    }
                    break;

                //华为推送注册成功
                case 20001:
                    // The sticky event uses the same CommonEvent type as the Xiaomi and vivo
                    // registration events. EventBus keeps only the latest sticky event per type,
                    // so a subscriber that registers later sees just the most recent one.
                    String huaweiRefreshToken = (String) msg.obj;
                    //注册服务端推送
                    EventBus.getDefault().postSticky((new CommonEvent(
                            "registCompanyPush_huawei",
                            "开始请求青禾注册接口")));
                    break;
                //华为手机推送
                case 20002:
                    String jsonMessage2 = (String) msg.obj;
                    try {
                        // Only type and order state are updated. mRemark and mToken keep whatever
                        // the last MQTT message set, and the catch absorbs any parsing or
                        // processing exception.
                        mType =
                                JsonUtils.getString(jsonMessage2, "type");
                        mOrderState = JsonUtils.getInt(jsonMessage2, "orderState");
                        processMqttMsg();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                //小米透传消息
                case 10001:
                    // Xiaomi pass-through content is handled like a Huawei message: type and order
                    // state only, with failures caught and printed.
                    String content = ((MiPushMessage) msg.obj).getContent();
                    KLog.json("小米透传消息：" + content);
                    try {
                        mType = JsonUtils.getString(content, "type");
                        mOrderState = JsonUtils.getInt(content, "orderState");
                        processMqttMsg();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //点击了小米的通知栏推送
                case 10002:
                    ActivityUtils.startActivity(HomeMainActivity.class);
                    break;
                case 10003:
                    miPushMessage = (MiPushMessage) msg.obj;
                    break;
                //小米推送命令结果
                case 10004:
                    MiPushCommandMessage cmdArg = (MiPushCommandMessage) msg.obj;
                    // Only results of the "register" command are handled, and result code 0 means
                    // success. The flag persisted here records the outcome of the last
                    // registration attempt.
                    if ("register".equals(cmdArg.getCommand())) {
                        if (cmdArg.getResultCode() == 0L) {
                            KLog.json("小米推送服务注册成功");
                            //注册服务端推送
                            EventBus.getDefault().postSticky((new CommonEvent(
                                    "registCompanyPush_xiaomi",
                                    "开始请求青禾注册接口")));
                            SPUtils.getInstance().put("xiaomiPushRegisteredSuccess", true);
                        } else {
                            KLog.json("小米推送服务注册失败");
                            SPUtils.getInstance().put("xiaomiPushRegisteredSuccess", false);
                        }
                    }
                    break;
                //注册小米推送成功
                case 10005:
                    // Posts the same sticky event as a successful 10004 result, but does not
                    // persist the registration flag.
                    KLog.json("小米推送服务注册成功: " + " " + msg.obj);
                    EventBus.getDefault().postSticky((new CommonEvent(
                            "registCompanyPush_xiaomi",
                            "开始请求青禾注册接口")));
                    KLog.json("小米推送服务注册成功: " + " eventbus");
                    break;
                //vivo推送
                case 40001:
                    // The regId is only logged; the posted event carries a fixed text.
                    String regId = (String) msg.obj;
                    //注册服务端推送
                    EventBus.getDefault().postSticky((new CommonEvent(
                            "registCompanyPush_vivo",
                            "开始请求青禾注册接口")));
                    KLog.json("VIVO推送的regId： " + regId);
                    break;
                case 40002:
                    KLog.json("点击了vivo的通知栏推送   " + msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理推送消息
     */
    private void processMqttMsg() {

        // mType must be non-null here. The MQTT path calls this outside any try block in
        // handleMessage.
        if (mType.equals("mqtt101")) {
            // New-order audio is posted to the handler, so it plays on a later pass of the main
            // loop. The other types play their sound immediately. The int in ToRefreshWrap selects
            // the list to refresh: 1 for pending acceptance, 7 for pending shipment, 6 for
            // delivery.
            handler.post(()->playSound("101"));
            EventBus.getDefault()
                    .post(new ToRefreshWrap("有新订单了,刷新新订单页面", 1));//待接单
        } else if (mType.equals("mqtt102")) {
            playSound("102");
            EventBus.getDefault()
                    .post(new ToRefreshWrap("有待发货订单,刷新待发货页面", 7));//待发货
        } else if (mType.equals("mqtt108")) {
            // 订单被撤销
            playSound("108");
            // States 75 and 80 share one branch. Any other state plays the 108 sound but posts no
            // refresh.
            switch (mOrderState) {
                case 50://未接单的新订单被撤销
                    EventBus.getDefault()
                            .post(new ToRefreshWrap("未接单的新订单被撤销", 1));//待接单
                    break;
                case 60://异常订单被撤销了
                    EventBus.getDefault()
                            .post(new ToRefreshWrap("异常订单被撤销了", 6));//待配送列表
                    break;
                case 70://70 待发货的订单被撤销了
                    EventBus.getDefault()
                            .post(new ToRefreshWrap("待发货的订单被撤销了", 6));//待配送列表
                    break;
                case 80:
                case 75://发货中的订单被撤销了
                    EventBus.getDefault()
                            .post(new ToRefreshWrap("发货中的订单被撤销了", 6));//待配送列表
                    break;
            }
        } else if ("mqttLogin".equals(mType)) {
            // Login messages play no sound and post no refresh. The return ends processing after
            // the token check.
            String token = SPUtils.getInstance().getString("token", "");
            // Same session check as on receipt: a token other than the stored one unregisters MQTT
            // push. mToken is null until an MQTT message has set it, and then counts as another.
            if (!token.equals(mToken)) {
                KLog.json("账号已在别处登录");
                NavUtils.unregisterMQTTPush(this);
            } else {
                KLog.json("???");
            }
            return;
        }
    }

    private void playSound(String sound) {
        // Voice broadcast counts as on when the preference has never been written.
        if (SPUtils.getInstance().getBoolean(ConstantValues.VoiceBroadcast, true)) {
            VoicePlay.with(this).play(sound);
        }
    }

    /**
     * State shared between PushHandler and the methods below. It is written and read on the main
     * looper, and each message overwrites only the fields its source parses.
     */
    private String mType;
    private int mOrderState;
    private String mRemark;
    private String mToken;
    /**
     * Incremented after each notification, so successive notifications use ids 0, 1, 2 and so on,
     * and none replaces an earlier one.
     */
    private int notifyId = 0;

    /**
     * 显示通知栏消息
     */
    private void showNotification() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        Intent intent = new Intent(this, HomeMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 设置启动模式
        // 点击通知跳转到主界面
        intent.putExtra("what", notifyId);
        // The request code equals the notification id. With FLAG_UPDATE_CURRENT, each notification
        // therefore keeps its own PendingIntent and its own "what" extra, instead of overwriting
        // the previous one.
        PendingIntent pi = PendingIntent.getActivity(this, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils notificationUtils = new NotificationUtils(this)
                .setContentIntent(pi)
                .setTicker("来通知消息啦")
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setPriority(2)//最高优先级
                .setVibrate(new long[]{0, 500, 1000, 1500})//震动效果
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(false);//每次都提醒
        // The body text is mRemark, so it shows whatever remark the last message set.
        notificationUtils.sendNotification(notifyId, "来通知消息啦",
                mRemark,
                R.mipmap.ic_pushsmall);
        notifyId++;
    }

    /**
     * NoHttp初始化
     *
     */
    private void initNoHttp() {
        // 网络请求初始化配置
        InitializationConfig config = InitializationConfig.newBuilder(this)
                // 全局连接服务器超时时间，单位毫秒。
                .connectionTimeout(30 * 1000)
                // 全局等待服务器响应超时时间，单位毫秒。
                .readTimeout(30 * 1000)
                // 配置缓存
                .cacheStore(
                        // 不使用缓存，setEnable(false)禁用。
                        new DBCacheStore(this).setEnable(false)
                )
                // 配置Cookie，保存在数据库。
                .cookieStore(
                        new DBCookieStore(this).setEnable(true)
                )
                // 配置网络层，使用OkHttp。
                .networkExecutor(new OkHttpNetworkExecutor())
                //全局公共头部
                .addHeader("from", "Android")
                .addHeader("screen",
                        ScreenUtils.getAppScreenWidth() + "*" + ScreenUtils.getScreenHeight())
                .addHeader("model", DeviceUtils.getModel())
                .addHeader("net", NetworkUtils.isConnected() ?
                        (NetworkUtils.isWifiConnected() ? "Wifi" : "Mobile") : "Net No Connected")
                //全局超时重试次数
                .retry(2)
                .build();
        // Must run before any NoHttp request is made. onCreate calls it before the image loader
        // and load-state setup.
        NoHttp.initialize(config);
    }

    /**
     * 获取进程名字
     *
     * @param context 上下文
     * @param pid     进程id
     * @return 进程名字
     */
    public static String getProcessName(Context context, int pid) {
        // Matches the given pid against the running processes and returns the first match's name.
        // It returns null when the list is null or contains no match.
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

    /**
     * Returns null before onCreate finishes, and in any process other than the main one.
     */
    public static App getInstance() {
        return instance;
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Runs in every process and before onCreate. It points the AGConnect config at the bundled
        // agconnect-services.json asset. If that asset cannot be opened, the supplier returns null
        // instead of throwing.
        super.attachBaseContext(context);
        AGConnectServicesConfig config=AGConnectServicesConfig.fromContext(context);
        config.overlayWith(new LazyInputStream(context) {
            @Override
            public InputStream get(Context context) {
                try {
                    return context.getAssets().open("agconnect-services.json");
                }catch (IOException e) {
                    return null;
                }
            }
        });
    }
}
