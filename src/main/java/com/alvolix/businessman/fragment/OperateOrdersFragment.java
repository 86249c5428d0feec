/*
 * Hosts the three-tab order screen. The title bar's right text opens order search, and its center
 * text shows a popup with scan and batch pickup-notice entries. loadData builds a ViewPager of
 * OperateOrderListFragment pages. The screen also handles push registration: a sticky EventBus
 * CommonEvent carrying one of four registCompanyPush tags starts registCompanyPush. Whatever that
 * returns, it then calls isNeedRegistMqtt, which registers the device for MQTT on ROMs other than
 * the two RomUtils checks, and starts the MQTT service when the reply carries every connection
 * field. Failures show an error bar, a dialog offering to retry or restart, or both.
 */
package com.alvolix.businessman.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.transformer.AlphaPageTransformer;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RomUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.BatchToNoticeToPickUpV2Activity;
import com.alvolix.businessman.activity.CaptureActivity;
import com.alvolix.businessman.activity.LoginActivity;
import com.alvolix.businessman.activity.SearchOrderV2Activity;
import com.alvolix.businessman.entity.RegistDeviceBean;
import com.alvolix.businessman.entity.TabEntity;
import com.alvolix.businessman.entity.eventbus.CommonEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.nohttp.rest.Response;
import com.alvolix.businessman.network.request.HttpListener;
import com.alvolix.businessman.push.PushEngine;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.manager.TabLayoutManager;
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;
import com.alvolix.distributor.fast.widget.tablayout.CustomTabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

public class OperateOrdersFragment extends FastTitleFragment {

    @BindView(R.id.slidingtablayout)
    CommonTabLayout mSlidingtablayout;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;
    private ArrayList<Fragment> listFragment = new ArrayList<>();
    /**
     * Titles and both icon arrays are read by the same index in initFragmentData, so each needs at
     * least as many entries as mTitles, in the same order as the pages in listFragment.
     */
    private String[] mTitles = {"新订单", "待出餐", "待完成"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_action_discard, R.mipmap.ic_action_discard,
            R.mipmap.ic_action_discard};
    private int[] mIconSelectIds = {
            R.mipmap.ic_action_discard, R.mipmap.ic_action_discard,
            R.mipmap.ic_action_discard};
    @BindView(R.id.stv_title)
    SuperTextView mStvTitle;
    /**
     * Built and shown only while null and never reset, so the restart dialog appears at most once
     * in the fragment's life.
     */
    private MaterialDialog.Builder mDialogBuilder;
    private static final int REGISTDEVICE = 0x0001;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private static final int REQUEST_CODE_SCAN_ONE = 10000;
    /**
     * Popups are placed relative to their anchor, which here is the title's center text.
     */
    public BasePopupWindow.GravityMode gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;

    private QuickPopup mQuickPopup;

    @Override
    public void setTitleBar(TitleBarView titleBar) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The right text opens order search with type 0, and the center text opens the
        // pickup-notice popup. Each runs only when NavUtils.isSingleClick returns true.
        mStvTitle
                .setLeftTextIsBold(true)
                .setRightTvClickListener(() -> {
                    if (NavUtils.isSingleClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        ActivityUtils.startActivity(bundle, SearchOrderV2Activity.class);
                    }
                }).setCenterTvClickListener(() -> {
            if (NavUtils.isSingleClick()) {
                showNoticeToPickUp();
            }
        });
    }

    @Override
    public void loadData() {
        initFragmentData();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_slidingtablayout_operate;
    }

    private void showNoticeToPickUp() {
        // A new popup is built on every center-text click and kept in mQuickPopup, so the entry
        // listeners can dismiss it.
        mQuickPopup = QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.popup_arrow)
                .build();
        mQuickPopup.setBlurBackgroundEnable(false);
        mQuickPopup.setAlignBackground(false);
        mQuickPopup.setPopupGravity(gravityMode, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The show animation keeps X at 1 and scales Y from 0 to 1 around the top-center point
        // (pivot 0.5, 0 relative to itself), so the popup unfolds downward from the anchor. The
        // dismiss animation runs Y from 1 back to 0.
        Animation showAnimation = createScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.0f);

        mQuickPopup.setShowAnimation(showAnimation);
        Animation dismissAnimation = createScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, 0.5f, 0.0f);
        mQuickPopup.setDismissAnimation(dismissAnimation);
        mQuickPopup.showPopupWindow(mStvTitle.getCenterTextView());
        SuperTextView stv_scanCodeToNoticeToPickUp = (SuperTextView) mQuickPopup.findViewById(R.id.stv_scanCodeToNoticeToPickUp);
        SuperTextView stv_batchToNoticeToPickUp = (SuperTextView) mQuickPopup.findViewById(R.id.stv_batchToNoticeToPickUp);
        // Each entry starts its activity and then dismisses the popup.
        stv_scanCodeToNoticeToPickUp.setOnSuperTextViewClickListener(superTextView -> {
            String choiceScanCodeEngine = SPUtils.getInstance().getString(ConstantValues.ChoiceScanCodeEngine, "0");
            ActivityUtils.startActivity(CaptureActivity.class);
            if (ObjectUtils.isNotEmpty(mQuickPopup))
                mQuickPopup.dismiss();
        });
        stv_batchToNoticeToPickUp.setOnSuperTextViewClickListener(superTextView -> {
            ActivityUtils.startActivity(BatchToNoticeToPickUpV2Activity.class);
            if (ObjectUtils.isNotEmpty(mQuickPopup))
                mQuickPopup.dismiss();
        });
    }

    /**
     * Builds a 200 ms ScaleAnimation. Both pivots are fractions of the view's own size, so 0.5 is
     * the horizontal middle and 0 is the top edge.
     */
    Animation createScaleAnimation(float fromX, float toX, float fromY, float toY, float pivotXValue, float pivotYValue) {
        Animation scaleAnimation = new ScaleAnimation(
                fromX, toX,
                fromY, toY,
                Animation.RELATIVE_TO_SELF, pivotXValue,
                Animation.RELATIVE_TO_SELF, pivotYValue
        );
        scaleAnimation.setDuration(200);
        return scaleAnimation;
    }

    private void initFragmentData() {
        OperateOrderListFragment operateOrderListFragment;
        // Each tab page is an OperateOrderListFragment created with a status string. The add order
        // must match mTitles, because TabLayoutManager links tabs and pages by index.
        operateOrderListFragment = OperateOrderListFragment.newInstantiate("50");
        OperateOrderListFragment operateOrderListFragment1 = OperateOrderListFragment.newInstantiate("60,70");
        OperateOrderListFragment operateOrderListFragment2 = OperateOrderListFragment.newInstantiate("75,80");
        listFragment.add(operateOrderListFragment);
        listFragment.add(operateOrderListFragment1);
        listFragment.add(operateOrderListFragment2);
        // The loop runs over mTitles.length, so both icon arrays must be at least that long or
        // this throws.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        TabLayoutManager.getInstance().setCommonTabData(this, mSlidingtablayout, mViewpaer, mTabEntities, listFragment);
        // AlphaPageTransformer fades pages during a swipe; passing true makes the pager draw pages
        // in reverse order.
        mViewpaer.setPageTransformer(true, new AlphaPageTransformer());
    }

    /**
     * Reloads the badge counts on the tabs, through the list shown now (it owns the request).
     */
    public void getOrderAmount() {
        // Before loadData fills listFragment there are no pages to ask, so the call does nothing.
        if (!listFragment.isEmpty()) {
            ((OperateOrderListFragment) listFragment.get(mViewpaer.getCurrentItem())).getOrderAmount();
        }
    }

    /**
     * MQTT registration is skipped on the two ROMs RomUtils checks here; startMqttService repeats
     * the same check before starting.
     */
    private void isNeedRegistMqtt() {
        if ((!RomUtils.isXiaomi()) && (!RomUtils.isHuawei())) {
            registDeviceForMQTT();
        }
    }

    private void registDeviceForMQTT() {
        // Uses the stored login phone number, or an empty string if none is stored, as the
        // registration key.
        String loginPhoneNumber = SPUtils.getInstance().getString("loginPhoneNumber", "");
        Request<String> registDeviceForMQTT = ApiClient.registDeviceForMQTT(loginPhoneNumber);
        HttpListener<String> homeSubscriptionListener = new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (isAdded() && !ObjectUtils.isEmpty(getActivity()) && !getActivity().isFinishing()) {
                    String result = response.get();
                    KLog.json("注册设备返回数据:  " + result);
                    try {
                        String code = JsonUtils.getString(result, "Code");
                        // Only this fixed Code value counts as success. The flag and the raw reply
                        // are stored in SPUtils before the reply is parsed for the connection
                        // fields.
                        if ("000000".equals(code)) {
                            //注册设备成功将用户信息和注册信息存放在本地
                            SPUtils.getInstance().put("mqtt_has_regist", true);
                            SPUtils.setRegistedInfo(result);

                            //开始连接消息推送服务器
                            Gson gson = new Gson();
                            RegistDeviceBean registDeviceBean = gson.fromJson(result, RegistDeviceBean.class);
                            // The service starts only when all seven connection fields are
                            // non-empty; if any is empty, the user is offered a reconnect.
                            if (EmptyUtils.isNotEmpty(registDeviceBean.getHost()) &&
                                    EmptyUtils.isNotEmpty(registDeviceBean.getPort()) &&
                                    EmptyUtils.isNotEmpty(registDeviceBean.getTopic()) &&
                                    EmptyUtils.isNotEmpty(registDeviceBean.getClientId()) &&
                                    EmptyUtils.isNotEmpty(registDeviceBean.getProductKey()) &&
                                    EmptyUtils.isNotEmpty(registDeviceBean.getDeviceName()) &&
                                    EmptyUtils.isNotEmpty(registDeviceBean.getDeviceSecret())) {
                                startMqttService();
                            } else {
                                informMQTTUnavailable();
                            }
                        } else {
                            //注册设备失败，删除本地注册数据
                            SPUtils.setRegistedInfo("");
                            SPUtils.getInstance().put("mqtt_has_regist", false);
                            // The server's Msg is shown in an error bar, and then the reconnect
                            // dialog opens.
                            String message = JsonUtils.getString(result, "Msg");
                            showErrorCookieBar(message);
                            informMQTTUnavailable();
                        }
                    } catch (Exception e) {
                        // Any exception while reading the reply falls back to the reconnect
                        // dialog.
                        e.printStackTrace();
                        informMQTTUnavailable();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Logged before the attachment check, so the failure is recorded even after the
                // fragment has gone.
                KLog.json("注册设备失败返回数据:  " + response.get());
                if (isAdded() && !ObjectUtils.isEmpty(getActivity()) && !getActivity().isFinishing()) {
                    informMQTTUnavailable();
                }
            }
        };

        CallServer.getInstance().request(REGISTDEVICE, getActivity(), registDeviceForMQTT, homeSubscriptionListener, false, false);
    }

    private void startMqttService() {
        if ((!RomUtils.isXiaomi()) && (!RomUtils.isHuawei())) {
            PushEngine.getInstance().startMqttService(getActivity());
        }
    }

    /**
     * The positive button calls registDeviceForMQTT again, so a retry that fails can open this
     * dialog once more.
     */
    private void informMQTTUnavailable() {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("消息推送连接失败，立即重连")
                .positiveText("重连")
                .negativeText("就这样吧!")
                .onPositive((dialog, which) -> {
                    registDeviceForMQTT();
                }).show();
    }

    private void registCompanyPush() {
        String loginPhoneNumber = SPUtils.getInstance().getString("loginPhoneNumber", "");
        Request<String> registCompanyPush = ApiClient.registCompanyPushRequest(loginPhoneNumber);
        HttpListener<String> listener = new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (isAdded() && !ObjectUtils.isEmpty(getActivity()) && !getActivity().isFinishing()) {
                    String result = response.get();
                    KLog.json("注册设备返回数据:  " + result);
                    try {
                        String code = JsonUtils.getString(result, "Code");
                        // Any Code other than this fixed value shows Msg and the restart dialog.
                        if (!"100000".equals(code)) {
                            String message = JsonUtils.getString(result, "Msg");
                            showErrorCookieBar(message);
                            showReconnectCompanyPushDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showErrorCookieBar("推送服务注册失败");
                        showReconnectCompanyPushDialog();
                    }
                    // Runs after both the success and the error branch, so MQTT setup follows
                    // company push whatever its result, as long as the fragment is still attached.
                    isNeedRegistMqtt();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                String message = response.getException().getMessage();
                showErrorCookieBar(message);
                // The network-failure path also goes on to MQTT registration, after showing the
                // exception's message.
                isNeedRegistMqtt();
            }
        };

        CallServer.getInstance().request(10002, getActivity(), registCompanyPush, listener, false, false);
    }

    private void showReconnectCompanyPushDialog() {
        if (mDialogBuilder == null) {
            mDialogBuilder = new MaterialDialog.Builder(getActivity());
            mDialogBuilder
                    .title("温馨提示")
                    .content("消息推送连接失败，无法收到来单提醒。是否立即重启应用？").positiveText("重启")
                    .onPositive((dialog, which) -> {
                        // Restart opens LoginActivity in a new task and then kills this process,
                        // so the app comes back at the login screen.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                        Process.killProcess(Process.myPid());
                    })
                    .negativeText("就这样吧").show();
        }
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    /**
     * A sticky subscription, so a registration event posted before this fragment subscribed is
     * still delivered when it registers, on the main thread. All four tags lead to the same
     * registCompanyPush call; any other flag is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonEvent event
    ) {
        String tag = event.getFlag();
        if ("registCompanyPush_xiaomi".equals(tag)) {
            registCompanyPush();
        } else if ("registCompanyPush_huawei".equals(tag)) {
            registCompanyPush();
        } else if ("registCompanyPush_oppo".equals(tag)) {
            registCompanyPush();
        } else if ("registCompanyPush_vivo".equals(tag)) {
            registCompanyPush();
        }
    }
}
