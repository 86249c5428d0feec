/*
 * Shows the merchant's own shop page: a header with the logo, name, opening hours and trading
 * status, and a grid of function buttons that open other screens. Shop data is fetched as request
 * 0 on first visibility, on pull-to-refresh or state-layout retry, on an EventBus flag of 5, and
 * after each successful status change. The result is stored locally and then fills the header.
 * Tapping the status row opens a dialog whose choice sends request 1 (delay closing) or request 2
 * (switch status). Both replies go to the shared httpCallback, which also brings push delivery
 * online or offline. Click handlers and the status label do nothing until mShopInfo has been
 * loaded.
 */
package com.alvolix.businessman.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.CheckBillDataActivity;
import com.alvolix.businessman.activity.MerchandiseManageActivity;
import com.alvolix.businessman.activity.SettingActivity;
import com.alvolix.businessman.activity.ShopImagePreviewActivity;
import com.alvolix.businessman.activity.ShopInfoActivity;
import com.alvolix.businessman.activity.ShopNoticeActivity;
import com.alvolix.businessman.activity.ShopSettingV3Activity;
import com.alvolix.businessman.activity.TradeDigitalDataActivity;
import com.alvolix.businessman.activity.oldactivity.MyWechatActivity;
import com.alvolix.businessman.activity.oldactivity.SecKillActivity;
import com.alvolix.businessman.activity.oldactivity.ShopDiscountListActivity;
import com.alvolix.businessman.activity.oldactivity.ShopMianActivity;
import com.alvolix.businessman.activity.oldactivity.TableMangerActivity;
import com.alvolix.businessman.adapter.FunctionButtonListSectionAdapter;
import com.alvolix.businessman.core.MqttEngine;
import com.alvolix.businessman.entity.FunctionButtonSection;
import com.alvolix.businessman.entity.ShopInfo;
import com.alvolix.businessman.entity.ShopInfoBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.nohttp.rest.Response;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.HttpListener;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.LoginSuccessProcessUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.blankj.utilcode.util.RomUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.utils.until.TimeUtil;
import com.alvolix.businessman.view.divideritemdecoration.LDivider;
import com.alvolix.businessman.view.divideritemdecoration.LDividerBuilder;
import com.alvolix.businessman.view.divideritemdecoration.LDividerItemDecoration;
import com.alvolix.businessman.view.lautitle.OnTitleBarRightListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.widget.imageload.loader.ImageLoader;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.fighter_lee.mqttlibs.connect.MqttManager;
import top.fighter_lee.mqttlibs.mqttv3.MqttException;

/**
 * Builds on LauFragment: it overrides the getResourceId, init, initView and onFragmentFirstVisible
 * hooks and calls the inherited request(...) and cookie-bar helpers for every network call and
 * message.
 */
public class MyAboutFragment extends LauFragment {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.iv_shopHeadImg)
    ImageView mIvShopHeadImg;
    @BindView(R.id.tv_shopName)
    TextView mTvShopName;
    @BindView(R.id.tv_businessHours)
    TextView mTvBusinessHours;
    @BindView(R.id.tv_businessStatus)
    TextView mTvBusinessStatus;
    @BindView(R.id.ly_businessStatus)
    LinearLayout mLyBusinessStatus;
    @BindView(R.id.ly_shopInfo)
    LinearLayout mLyShopInfo;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    /**
     * Set only by a successful getShopInfo reply and null before that, so the click handler and
     * initBusinessStatus check it before reading its open states.
     */
    private ShopInfo mShopInfo;
    /**
     * Opening periods from the latest ShopInfoBean; setupView shows only the first entry as the
     * opening hours.
     */
    private List<ShopInfoBean.OpeninfosBean> mOpeninfos;

    //店铺营业状态
    private int mShopDoBusinessStatus;
    /**
     * Shared reply handler for requests 1 and 2, routed by the what code. Each case checks
     * transport success first, then the server status through NavUtils.requestSuccess. It shows
     * the server message or the transport error when either fails. Other what codes reach no case
     * and do nothing.
     */
    private HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {

        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            // The entity is read before success is known, but it is dereferenced only inside the
            // success branches.
            boolean isSuccess = response.isSucceed();
            HttpEntity entity = response.get();
            switch (what) {
                case 1://延迟关店
                    if (isSuccess) {
                        if (NavUtils.requestSuccess(entity.getStatus())) {
                            String data = entity.getData();
                            showSuccessCookieBar("延迟关店成功!");
                            KLog.json(data);
                            // After a successful delayed close, a live MQTT session is dropped. An
                            // MqttException is caught here so the getShopInfo() call below still
                            // runs.
                            try {
                                //如果在线的话
                                boolean conneect = MqttManager.getInstance().isConneect();
                                if (conneect) {
                                    MqttEngine.getInstance().disconnect();
                                }
                            } catch (MqttException e) {
                            }
                            //得到新的列表数据
                            getShopInfo();
                        } else {
                            String msg = entity.getMessage();
                            showErrorCookieBar(msg);
                        }
                    } else {
                        String error = response.error();
                        showErrorCookieBar(error);
                    }
                    break;
                case 2://改变店铺的营业状态
                    if (isSuccess) {
                        if (NavUtils.requestSuccess(entity.getStatus())) {
                            // mShopDoBusinessStatus still holds the value that was sent, set just
                            // before the request. 1 means the shop was opened and push goes
                            // online; 2 means the shop is resting and push goes offline.
                            if (mShopDoBusinessStatus == 1) {
                                showSuccessCookieBar("开店成功!");
                                openPushService();
                            } else {
                                showSuccessCookieBar("紧急关店成功!");
                                closePushService();
                            }
                            // Reloads shop info so the status label shows the state the server now
                            // holds, not the one that was requested.
                            getShopInfo();
                        } else {
                            String msg = entity.getMessage();
                            showErrorCookieBar(msg);
                        }
                    } else {
                        String error = response.error();
                        showErrorCookieBar(error);
                    }
                    break;
            }
        }
    };
    /**
     * The push state to report to the server. It is set just before each updateCompanyPush call
     * and read again in that call's reply to choose the success or failure wording.
     */
    private boolean isOnLineForPush = false;

    @Override
    public int getResourceId() {
        return R.layout.fragment_meabout;
    }

    @Override
    public void init() {
        // EventBus throws if the same subscriber registers twice, so the guard keeps repeated init
        // calls safe. It is paired with unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    
    @Override
    public void initView(View view) {
        //titlebar
        mTitlebar.setTitle("我的").setLeftIcon(null).setRightIcon(R.mipmap.ic_setting)
                .setOnRightViewListener(new OnTitleBarRightListener() {
                    @Override
                    public void onRightClick(View sender) {
                        ActivityUtils.startActivity(SettingActivity.class);
                    }
                });
        //refreshlayout
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getShopInfo());
        // The page holds a single shop record, so only pull-down refresh is enabled; its listener
        // calls getShopInfo.
        mRefreshLayout.setEnableLoadMore(false);
    
    
        initFunctionButtonView();
        //statelayout
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {

            @Override
            public void refreshClick() {
                // Retry goes through autoRefresh, which fires the refresh listener above and so
                // getShopInfo. The finishRefresh call in that reply then has a refresh to end.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                // Reached from the login view that showStateLayoutView shows when the server
                // status calls for a new login.
                LoginSuccessProcessUtils.getInstance().logout(getActivity());
            }
        });
    }

    /**
     * The clicked item's title text is the only key used to pick a screen. The string literals
     * below must therefore match the titles produced by NavUtils.getFunctionButtonListBeanData(),
     * or a tap silently opens nothing.
     */
    private void initFunctionButtonView() {
        List<FunctionButtonSection> data = NavUtils.getFunctionButtonListBeanData();
        FunctionButtonListSectionAdapter adapter = new FunctionButtonListSectionAdapter(R.layout.item_section_functionbuttonsection, R.layout.item_section_head, data);

        // Three columns per row. The DividerItemDecoration below chooses lines by adapter
        // position, so its position cases depend on this grid and on the order of the button data.
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity()));

        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            // Index i is an adapter position, so it counts every entry in the adapter data list,
            // not just buttons.
            FunctionButtonSection section = (FunctionButtonSection) adapter1.getData().get(i);
            String title = section.t.getTitle();
            if (title.equals("商品管理")) {
                startActivity(new Intent(getActivity(), MerchandiseManageActivity.class));
            } else if (title.equals("店铺设置")) {
                startActivity(new Intent(getActivity(), ShopSettingV3Activity.class));
            } else if (title.equals("财务管理")) {
                //财务管理：不跳转
            } else if (title.equals("店铺公告")) {
                startActivity(new Intent(getActivity(), ShopNoticeActivity.class));
            } else if (title.equals("营业数据")) {
                startActivity(new Intent(getActivity(), TradeDigitalDataActivity.class));
            } else if (title.equals("对账单")) {
                startActivity(new Intent(getActivity(), CheckBillDataActivity.class));
            } else if (title.equals("桌位管理")) {
                startActivity(new Intent(getActivity(), TableMangerActivity.class));
            } else if (title.equals("我的收款码")) {
                startActivity(new Intent(getActivity(), MyWechatActivity.class));
            } else if (title.equals("减免活动")) {
                startActivity(new Intent(getActivity(), ShopMianActivity.class));
            } else if (title.equals("秒杀活动")) {
                startActivity(new Intent(getActivity(), SecKillActivity.class));
            } else if (title.equals("优惠券")) {
                startActivity(new Intent(getActivity(), ShopDiscountListActivity.class));
            }
        });
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * 店铺营业状态的初始化
     */
    private void initBusinessStatus() {
        if (mShopInfo != null) {
            if (mShopInfo.getStoreOpenState() == -1) {
                //已被强制关店
                mTvBusinessStatus.setText("已关店");
            } else {
                //没有被强制关店
                //店铺当前营业状态
                if (mShopInfo.getStoreCurrentOpenState() == 1) {//1.营业中，2.休息中,0.等待开店
                    //营业中
                    mTvBusinessStatus.setText("营业中");
                } else if (mShopInfo.getStoreCurrentOpenState() == 2) {
                    //休息中
                    mTvBusinessStatus.setText("休息中");
                } else if (mShopInfo.getStoreCurrentOpenState() == 0) {
                    //0等待开店
                    mTvBusinessStatus.setText("已打烊");
                }
            }

        }

    }

    /**
     * One handler for the logo, the info row and the status row, told apart by view id.
     */
    @OnClick({R.id.iv_shopHeadImg, R.id.ly_businessStatus, R.id.ly_shopInfo})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_shopHeadImg:
                // Before the first successful load, the logo tap does nothing.
                if (mShopInfo == null) {
                    break;
                }
                // With a logo set, the full URL is built by ConstantValues.getUserImageUrl and
                // handed to the preview screen under the "imageUrl" key. Without a logo, the
                // placeholder background is set again and no screen opens.
                if (EmptyUtils.isNotEmpty(mShopInfo.getStoreLogo())) {
                    String path = ConstantValues.getUserImageUrl(mShopInfo.getStoreLogo());
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", path);
                    ActivityUtils.startActivity(bundle, ShopImagePreviewActivity.class);
                } else {
                    mIvShopHeadImg.setBackgroundResource(R.mipmap.ic_shopheadimg);
                }
                break;
            case R.id.ly_shopInfo:
                // Unlike the other two targets, this opens whether or not shop info has loaded.
                startActivity(new Intent(getActivity(), ShopInfoActivity.class));
                break;
            case R.id.ly_businessStatus:
                // 店铺营业状态：-1已关店；店铺当前营业状态：1营业中，2休息中，0等待开店
                // -1 时提示已被强制关店；营业中可选延迟关店或休息；其他状态可选开店
                if (mShopInfo == null) {
                    break;
                }
                KLog.e("过来了" + mShopInfo.getStoreCurrentOpenState() + "    " + mShopInfo.getStoreOpenState());
                // A forced closure can't be changed here, so the dialog only informs and sends no
                // request.
                if (mShopInfo.getStoreOpenState() == -1) {
                    new MaterialDialog.Builder(getActivity())
                            .title("温馨提示")
                            .content("您的店铺已被强制关店，请联系总部.")
                            .positiveText("确定")
                            .show();
                } else {
                    //营业中
                    if (mShopInfo.getStoreCurrentOpenState() == 1) {
                        // For a shop that is trading, the choices come from
                        // R.array.openOrCloseShop. Index 0 sends request 1, and index 1 sets
                        // status 2 and sends request 2.
                        new MaterialDialog.Builder(getActivity())
                                .title("店铺营业状态")
                                .positiveText("确认")
                                .items(R.array.openOrCloseShop)
                                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                                    KLog.json("选中的选项为:  " + which);
                                    if (which == 0) {
                                        //延迟关店
                                        delayCloseShopRequest();
                                    } else if (which == 1) {
                                        //休息
                                        mShopDoBusinessStatus = 2;
                                        updateShopDoBusinessStatusRequest();
                                    }
                                    //true就代表关
                                    return true;
                                })
                                .negativeText("取消")
                                .show();
                    } else {
                        // Every state other than trading (current state 1) offers only the
                        // open-shop list. Picking index 0 sets status 1 and sends request 2.
                        new MaterialDialog.Builder(getActivity())
                                .title("店铺营业状态")
                                .positiveText("确认")
                                .items(R.array.openShop)
                                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                                    if (which == 0) {
                                        mShopDoBusinessStatus = 1;
                                        updateShopDoBusinessStatusRequest();
                                    }
                                    return true;
                                })
                                .negativeText("取消")
                                .show();
                    }
                }
                break;

        }
    }


    private void delayCloseShopRequest() {
        // Its reply goes to case 1 of httpCallback, which drops MQTT if it is connected and
        // reloads shop info on success.
        request(1, ApiClient.delayCloseShopRequest(), httpCallback, false, true, "正在延迟关店,请稍等...");
    }

    /**
     * 切换营业状态
     */
    private void updateShopDoBusinessStatusRequest() {
        // Callers must set mShopDoBusinessStatus first, because the request body is built from it.
        // Both branches use what code 2 and differ only in their wait text. For example, choosing
        // rest sets 2, shows "紧急关店中", and on success calls closePushService.
        LauEntityRequest<HttpEntity> request = ApiClient.updateShopDoBusinessStatusRequest(mShopDoBusinessStatus);
        if (mShopDoBusinessStatus == 1) {
            //正在开店中
            request(2, request, httpCallback, false, true, "正在开店中,请稍等...");
        } else {
            //紧急关店中
            request(2, request, httpCallback, false, true, "紧急关店中,请稍等...");
        }

    }


    /**
     * 下线推送服务：小米/华为机型通知服务端，其他机型断开 mqtt
     */
    private void closePushService() {
        // The Xiaomi and Huawei branches are identical. Each sets the flag before
        // updateCompanyPush so that the request body and the reply message both read false.
        if (RomUtils.isXiaomi()) {
            isOnLineForPush = false;
            updateCompanyPush();
        } else if (RomUtils.isHuawei()) {
            isOnLineForPush = false;
            updateCompanyPush();
        } else {
            //如果在线的话
            try {
                boolean conneect = MqttManager.getInstance().isConneect();
                if (conneect) {
                    MqttEngine.getInstance().disconnect();
                }
            } catch (MqttException e) {
            }
        }
    }

    private void openPushService() {
        // This mirrors closePushService. On other devices MQTT connects only if it is not already
        // connected, and an MqttException is shown as a failure.
        if (RomUtils.isXiaomi()) {
            // Same pattern as closePushService but with the flag true, so the server is told that
            // push is online and the reply reports "上线".
            isOnLineForPush = true;
            updateCompanyPush();
        } else if (RomUtils.isHuawei()) {
            isOnLineForPush = true;
            updateCompanyPush();
        } else {
            try {
                boolean conneect = MqttManager.getInstance().isConneect();
                if (!conneect){
                    //没有连接上 重新连接
                    MqttEngine.getInstance().connect();
                }
            } catch (MqttException e) {
                showErrorCookieBar("推送服务上线失敗！" + e.getMessage());
            }

        }
    }

    /**
     * 通知服务端推送服务的上线/下线状态
     */
    private void updateCompanyPush() {
        // Uses what code 1003 with its own inline HttpListener rather than httpCallback, and takes
        // the reply as raw JSON text. The stored login phone number goes with the flag and falls
        // back to an empty string when none is saved.
        request(1003, ApiClient.updateCompanyPushRequest(isOnLineForPush,SPUtils.getInstance().getString("loginPhoneNumber", "")), new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                KLog.json("更新推送状态");
                // Success is judged only by the JSON "Code" field equal to "100000". Any other
                // code appends the "Msg" field to the failure text. The wording is picked from
                // isOnLineForPush as it stands when the reply arrives.
                if ("100000".equals(JsonUtils.getString(result, "Code"))) {
                    if (isOnLineForPush) {
                        showSuccessCookieBar("推送服务上线成功！");
                    } else {
                        showSuccessCookieBar("推送服务下线成功！");
                    }
                } else {
                    String msg = JsonUtils.getString(result, "Msg");
                    if (isOnLineForPush) {
                        showErrorCookieBar("推送服务上线失敗！" + msg);
                    } else {
                        showErrorCookieBar("推送服务下线失敗！" + msg);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure shows only the exception message, without the online/offline
                // wording.
                String error = response.getException().getMessage();
                showErrorCookieBar(error);
            }
        }, false, false);
    }

    /**
     * Delivered on the main thread, so it may update views. Only flag 5 triggers a reload; posts
     * with any other flag are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap toRefreshWrap) {
        //(5)--在我的界面中 更新店铺信息
        if (5 == toRefreshWrap.getFlag()) {
            getShopInfo();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Shop info is loaded lazily, the first time the fragment becomes visible rather than when
        // the view is created.
        getShopInfo();

    }

    private void getShopInfo() {
        // The loading view goes up before the request. The reply always ends the pull-down spinner
        // and hands the result to showStateLayoutView, success or not.
        mStateLayout.showLoadingView();
        request(0, ApiClient.getShopInfoRequest(), (int what, Result<HttpEntity> response) -> {
            mRefreshLayout.finishRefresh();
            boolean isSuccess = response.isSucceed();
            showStateLayoutView(response);
            if (isSuccess) {
                HttpEntity entity = response.get();
                int status = entity.getStatus();
                if (NavUtils.requestSuccess(status)) {
                    String data = entity.getData();
                    // mShopInfo is replaced before setupView runs, so initBusinessStatus reads the
                    // freshly loaded states.
                    mShopInfo = JSON.parseObject(data, ShopInfo.class);
                    // The same JSON is parsed twice, as ShopInfo and as ShopInfoBean. Each copy is
                    // saved with the condition storeId = ?, using its own parsed store id, and
                    // only the bean drives the header views.
                    boolean sucess = mShopInfo.saveOrUpdate("storeId = ?", String.valueOf(mShopInfo.getStoreId()));

                    ShopInfoBean shopInfoBean = JSON.parseObject(data, ShopInfoBean.class);
                    boolean sucess2 = shopInfoBean.saveOrUpdate("storeId = ?", String.valueOf(shopInfoBean.getStoreId()));
                    KLog.json("我的店铺信息保存成功吗:  " + sucess + "     \n店铺基本信息保存成功吗:  " + sucess2);
                    setupView(shopInfoBean);
                }
            }
        }, false, false);
    }

    private void showStateLayoutView(Result<HttpEntity> response) {
        // The content view is shown first and then replaced when something failed. A successful
        // status leaves content visible, a re-login status shows the login view, other statuses
        // show the server message, and a transport failure shows the no-network view with
        // response.error().
        mStateLayout.showContentView();
        boolean isSuccess = response.isSucceed();
        if (isSuccess) {
            HttpEntity entity = response.get();
            int status = entity.getStatus();
            if (NavUtils.requestSuccess(status)) {
                //请求成功
            } else if (NavUtils.isNeedReLogin(status)) {
                mStateLayout.showLoginView();
            } else {
                String msg = entity.getMessage();
                mStateLayout.showErrorView(msg);
            }
        } else {
            String error = response.error();
            mStateLayout.showNoNetworkView(error);
        }
    }

    /**
     * Fills the header from the latest bean and ends with initBusinessStatus, so the status label
     * always follows the newly loaded mShopInfo.
     */
    private void setupView(ShopInfoBean shopInfoBean) {

        // A logo goes through ImageLoader as a circle, with the default head image both as
        // placeholder and on error. An empty logo falls back to the default head image as the
        // background.
        if (shopInfoBean != null && !TextUtils.isEmpty(shopInfoBean.getStoreLogo())) {
            ImageLoader.with(getActivity())
                    .url(ConstantValues.getUserImageUrl(shopInfoBean.getStoreLogo()))
                    .error(R.mipmap.ic_shopheadimg)
                    .placeHolder(R.mipmap.ic_shopheadimg)
                    .asCircle()
                    .into(mIvShopHeadImg);
        } else {
            mIvShopHeadImg.setBackgroundResource(R.mipmap.ic_shopheadimg);
        }
        // The name is replaced only when the new one is non-empty; otherwise the previous text
        // stays.
        if (mShopInfo != null && !TextUtils.isEmpty(shopInfoBean.getStoreName())) {
            mTvShopName.setText(shopInfoBean.getStoreName());
        }
        //营业时间显示
        mOpeninfos = shopInfoBean.getOpeninfos();
        // Only the first opening period is shown. Its start and end values are turned into strings
        // and passed to TimeUtil.formatBusinessTime after the "营业时间 " prefix. With no periods, the
        // hours text is left as it was.
        if (EmptyUtils.isNotEmpty(mOpeninfos) && mOpeninfos.size() > 0) {
            ShopInfoBean.OpeninfosBean openinfosBean = mOpeninfos.get(0);
            String startTime = String.valueOf(openinfosBean.getOpenStartTime());
            String endTime = String.valueOf(openinfosBean.getOpenEndTime());
            String businessHomes = "营业时间 " + TimeUtil.formatBusinessTime(startTime, endTime);
            mTvBusinessHours.setText(businessHomes);
        }

        initBusinessStatus();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registration made in init, so no ToRefreshWrap post reaches a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Draws grid lines per adapter position, all in the mybg_gray colour. Positions 0 and 4 get a
     * bottom line only, 5 and 6 a right line only, and every other position gets both. For
     * example, position 2 gets right and bottom lines. The cases must change if the button data
     * order changes.
     */
    private class DividerItemDecoration extends LDividerItemDecoration {

        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public LDivider getDivider(int itemPosition) {
            LDivider divider = new LDividerBuilder().create();
            switch (itemPosition) {
                case 0:
                case 4:
                    divider = new LDividerBuilder()
                            .setBottomSideLine(true, getResources().getColor(R.color.mybg_gray), 1f, 0f, 0f)
                            .create();
                    break;
                case 5:
                case 6:
                    divider = new LDividerBuilder()
                            .setRightSideLine(true, getResources().getColor(R.color.mybg_gray), 1f, 0f, 0f)
                            .create();
                    break;
                default:
                    divider = new LDividerBuilder()
                            .setRightSideLine(true, getResources().getColor(R.color.mybg_gray), 1f, 0f, 0f)
                            .setBottomSideLine(true, getResources().getColor(R.color.mybg_gray), 1f, 0f, 0f)
                            .create();
                    break;
            }
            return divider;
        }
    }
}
