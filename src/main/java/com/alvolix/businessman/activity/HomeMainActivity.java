/*
 * Hosts the three-tab main screen and runs startup work around it. Before the content view is set,
 * it asks for storage, camera and location permissions and starts push setup once the permission
 * flow finishes or reports a denial or grant; it also checks the media volume. loadData then sets
 * up crash reporting and upgrade checks and asks the server whether a newer hot-fix patch exists.
 * One VolumeChangeObserver, created in getSystemVolume, is shared by onResume, onDestroy and the
 * volume callback, which all show or cancel one ongoing notification with id 0 that opens the
 * system sound settings.
 */
package com.alvolix.businessman.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.SopHixPatchVersionBean;
import com.alvolix.businessman.fragment.AboutMyFragment;
import com.alvolix.businessman.fragment.ManageOrderV4Fragment;
import com.alvolix.businessman.fragment.OperateOrdersFragment;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.push.PushEngine;
import com.alvolix.businessman.utils.NotificationUtils;
import com.alvolix.businessman.utils.VolumeChangeObserver;
import com.alvolix.businessman.utils.hipermission.HiPermission;
import com.alvolix.businessman.utils.hipermission.PermissionCallback;
import com.alvolix.businessman.utils.hipermission.PermissionItem;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.distributor.fast.entity.FastTabEntity;
import com.alvolix.distributor.fast.module.activity.FastMainActivity;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;
import com.alvolix.distributor.fast.widget.tablayout.OnTabSelectListener;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class HomeMainActivity extends FastMainActivity implements VolumeChangeObserver.VolumeChangeListener {
    /**
     * Request code sent with the patch-version query in initSophix.
     */
    private static final int SOPHIX_CODE = 10007;
    /**
     * Request code for the wireless print sent in printStrWireless.
     */
    private static final int PRINT_ORDER_WIRELESS = 10008;
    /**
     * Fragments in tab order, filled by getTabList, where index i is paired with mTitles[i] and
     * the two icon arrays.
     */
    private ArrayList<Fragment> listFragment = new ArrayList<>();
    /**
     * The length of this array drives the loop in getTabList, so listFragment and both icon arrays
     * need at least as many entries in the same order.
     */
    private String[] mTitles = {"接单处理", "历史订单", "我的"};
    /**
     * Icons for unselected tabs, one per title, in title order.
     */
    private int[] mIconUnselectIds = {
        R.mipmap.ic_tabone_gray,
        R.mipmap.ic_tabtwo_gray,
        R.mipmap.ic_tabthree_gray
    };
    /**
     * Icons for the selected tab, one per title, in title order.
     */
    private int[] mIconSelectIds = {
        R.mipmap.ic_tabone_yellow,
        R.mipmap.ic_tabtwo_yellow,
        R.mipmap.ic_tabthree_yellow
    };
    /**
     * getTabList appends to this list without clearing it, so a second call would add three more
     * entries backed by three new fragments.
     */
    private List<FastTabEntity> mTabEntities = new ArrayList<>();

    /**
     * 获取Tab 显示的内容
     */
    @Override
    public List<FastTabEntity> getTabList() {
        // New fragment instances are made on each call, and their add order fixes which page sits
        // at tab index 0, 1 and 2.
        OperateOrdersFragment s1Fragment = new OperateOrdersFragment();
        ManageOrderV4Fragment s2Fragment = new ManageOrderV4Fragment();
        AboutMyFragment s3Fragment = new AboutMyFragment();
        listFragment.add(s1Fragment);
        listFragment.add(s2Fragment);
        listFragment.add(s3Fragment);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new FastTabEntity(mTitles[i], mIconUnselectIds[i], mIconSelectIds[i], listFragment.get(i)));
        }
        return mTabEntities;
    }

    /**
     * 配置TabLayout
     */
    @Override
    public void setTabLayout(CommonTabLayout tabLayout) {

        //监听
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Index 2 is the third tab; it gets a #F8F8F8 bar while the other tabs get the
                // white colour resource, and all tabs keep dark status bar text.
                if (position == 2) {
                    ImmersionBar
                            .with(HomeMainActivity.this)
                            .barColor("#F8F8F8")
                            .keyboardEnable(true)
                            .statusBarDarkFont(true)
                            .init();
                } else {
                    ImmersionBar
                            .with(HomeMainActivity.this)
                            .barColor(R.color.white)
                            .keyboardEnable(true)
                            .statusBarDarkFont(true)
                            .init();
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab does not switch pages; it plays one 700 ms wobble on
                // that tab's icon.
                ImageView mImageView = tabLayout.getIconView(position);

                YoYo.with(Techniques.Wobble)
                    .duration(700)
                    .repeat(0)
                    .playOn(mImageView);
            }
        });
    }

    /**
     * No view setup is done here.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        // Crash reporting and the VM policy are set up before the patch query is sent.
        initData();
        initSophix();
    }


    @Override
    public void beforeSetContentView() {
        // Runs before setContentView; mVolumeChangeObserver is created in getSystemVolume and is
        // dereferenced without a null check in onResume and onDestroy, so this step must come
        // first.
        initPermissions();
        getSystemVolume();
    }

    private void initSophix() {
        // The last handled patch number is read from the private hotfix preferences and defaults
        // to 0 when absent.
        SharedPreferences hotFixPre = mContext.getSharedPreferences("hotfix", Context.MODE_PRIVATE);
        int handlePatchVersion = hotFixPre.getInt("handlePatchVersion", 0);
        // The query is keyed by the app's version name.
        LauEntityRequest<HttpEntity> sopHixCodeFromServiceRequest = ApiClient.getSopHixCodeFromServiceRequest(AppUtils.getAppVersionName());
        CallServer.getInstance().request(SOPHIX_CODE, mContext, sopHixCodeFromServiceRequest, (requestCode, response) -> {
            if (response.isSucceed()) {
                HttpEntity body = response.get();
                String data = body.getData();
                Gson gson = new Gson();
                SopHixPatchVersionBean sopHixPatchVersion = gson.fromJson(data, SopHixPatchVersionBean.class);
                // Gson returns null for a null or empty data string, so the bean is checked before
                // its patch number is read.
                String patchNumber = sopHixPatchVersion == null ? null : sopHixPatchVersion.getPatchNumber();
                // A patch load is requested only for a non-empty patch number that differs from
                // the stored one as text; for example, stored 3 with server "4" triggers a load,
                // while "3" or an empty value does not.
                if (!ObjectUtils.isEmpty(patchNumber) && !String.valueOf(handlePatchVersion).equals(patchNumber)) {
                    queryAndLoadNewPatch();
                }
            }
        }, false, false);
    }

    private void queryAndLoadNewPatch() {
        // Delegates to the Sophix SDK to fetch and apply the newest patch.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    /**
     * Asks the server to print the order on the shop's wireless (GPRS) printer.
     *
     * @param orderId 订单Id
     */
    public void printStrWireless(int orderId) {
        LauEntityRequest<HttpEntity> request = ApiClient.printOrderOldRequest(orderId);
        // On success a bar reports that the printer connected and printing is pending; on failure
        // the response's error text is shown instead.
        CallServer.getInstance().request(PRINT_ORDER_WIRELESS, mContext, request, (requestCode, response) -> {
            if (response.isSucceed()) {
                showSuccessCookieBar("连接成功,等待打印...");
            } else {
                showErrorCookieBar(response.error());
            }
        }, false, true, "正在连接打印机,请稍等...");
    }

    /**
     * 申请权限
     */
    private void initPermissions() {
        // Each item pairs a permission with the label and icon shown in the permission dialog.
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_storage), R.drawable.permission_ic_phone));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, getString(R.string.permission_camera), R.drawable.permission_ic_camera));
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, getString(R.string.permission_location), R.drawable.permission_ic_location));
        // onFinish, onDeny and onGuarantee each call initAllPush while onClose does nothing, so
        // push setup starts whether a permission is granted or denied.
        HiPermission.create(this).title(getString(R.string.permission_cus_title)).permissions(permissionItems).msg(getString(R.string.permission_cus_msg))
                .animStyle(R.style.PermissionAnimModal).style(R.style.PermissionDefaultNormalStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onFinish() {
                        initAllPush();
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        initAllPush();
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        initAllPush();
                    }
                });
    }

    public void initAllPush() {
        PushEngine.getInstance().initCompanyPush(this);
    }

    /**
     * 其他初始化
     */
    private void initData() {
        fixTakePhotoBug();
        initBugly();
    }

    private void fixTakePhotoBug() {
        // Installs a VM policy built from a fresh builder, replacing the process-wide VM policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private void initBugly() {
        Context context = mContext.getApplicationContext();
        // Upgrade settings are set on Beta right after Bugly.init, and both notification icons use
        // the small push icon.
        Bugly.init(mContext.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.largeIconId = R.mipmap.ic_pushsmall;
        Beta.smallIconId = R.mipmap.ic_pushsmall;
        //获取当前包名
        String packageName = context.getPackageName();
        //获取当前进程名
        String processName = getProcessName(mContext, android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash uploads are enabled when the process name equals the package name, and also when
        // no name could be found; other processes of the app are set not to upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    public static String getProcessName(Context context, int pid) {
        // Scans the running app processes for the given pid and returns null when the list is null
        // or no entry matches.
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
     * 监听系统音量的变化
     */
    private VolumeChangeObserver mVolumeChangeObserver;

    /**
     * Shows the low-volume notification when the current media volume is below half the maximum,
     * using integer division; with a maximum of 15 the limit is 7, so volume 6 shows it and 7
     * cancels it.
     */
    private void getSystemVolume() {
        mVolumeChangeObserver = new VolumeChangeObserver(this);
        mVolumeChangeObserver.setVolumeChangeListener(this);

        if (mVolumeChangeObserver.getCurrentMusicVolume() < mVolumeChangeObserver.getMaxMusicVolume() / 2) {
            //显示提示信息
            showVolumeAdjustNotification();
        } else {
            //停止提示显示
            closeVolumeAdjustNotification();
        }
    }

    /**
     * Time of the last back press that armed the exit prompt, where 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A press more than 2000 ms after the armed time only records the time, and a press
            // within 2000 ms opens the dialog without resetting it, so further presses in that
            // window open more dialogs.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
            } else {
                new MaterialDialog.Builder(this)
                    .title("温馨提示")
                    .content("确认退出同学来点 ?")
                    .canceledOnTouchOutside(false)
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {
                        //模拟返回桌面
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        // Confirming starts the home screen instead of finishing this activity, so
                        // the app stays in the background.
                        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        home.addCategory(Intent.CATEGORY_HOME);
                        startActivity(home);
                    })
                    .negativeText("取消")
                    .show();
            }
            // Back key-down is always consumed here and never reaches the base class.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        mVolumeChangeObserver.registerReceiver();

        // Re-checks the volume on every resume against the same half-of-maximum limit used in
        // getSystemVolume.
        if (mVolumeChangeObserver.getCurrentMusicVolume() < mVolumeChangeObserver.getMaxMusicVolume() / 2) {
            //显示提示信息
            showVolumeAdjustNotification();
        } else {
            //停止提示显示
            closeVolumeAdjustNotification();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and removes the ongoing low-volume notification, which
        // otherwise stays after the activity is gone.
        mVolumeChangeObserver.unregisterReceiver();
        closeVolumeAdjustNotification();
        super.onDestroy();
    }

    @Override
    public void onVolumeChanged(int volume) {
        // This callback uses a fixed limit of 7 rather than half the maximum, so 6 shows the
        // notification and 7 or more cancels it.
        if (volume < 7) {
            showVolumeAdjustNotification();
        } else {
            closeVolumeAdjustNotification();
        }
    }

    private void closeVolumeAdjustNotification() {
        NotificationUtils notificationUtils = new NotificationUtils(this);
        // Cancels id 0, the same id that showVolumeAdjustNotification posts with.
        notificationUtils.getManager().cancel(0);
    }

    private void showVolumeAdjustNotification() {
        //点击跳转音量调整界面
        Intent intent = new Intent(getPackageName());
        // Explicitly targets the system sound settings screen, and the action string given to the
        // constructor is replaced by VIEW on the next line.
        ComponentName componentName = new ComponentName("com.android.settings", "com.android.settings.SoundSettings");
        intent.setComponent(componentName);
        intent.setAction("android.intent.action.VIEW");
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and update the same
        // pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationUtils notificationUtils = new NotificationUtils(this);

        notificationUtils.setContentIntent(pendingIntent);//点击跳转界面
        notificationUtils.setTicker("请调高媒体音量");//在状态栏的提示
        notificationUtils.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);//设置提示声音
        notificationUtils.setPriority(Notification.PRIORITY_MAX);//设置优先级
        notificationUtils.setVibrate(new long[]{0, 500, 1000, 1500}); //设置震动频率
        notificationUtils.setWhen(System.currentTimeMillis());//事件的发生时间
        notificationUtils.setOnlyAlertOnce(true);//设置只弹出一次提示
        notificationUtils.setOngoing(true);//常驻通知，不可清除

        // Posts with id 0, so repeated calls replace one notification instead of stacking several.
        notificationUtils.sendNotification(0, "音量过低，可能无法听到来单语音", "请调高媒体音量", R.mipmap.ic_pushsmall);
    }

}
