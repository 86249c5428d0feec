/*
 * Shows the merchant's shop summary (logo, name, business status) above a fixed list of
 * function-button groups, and loads the shop data from the server into a LoadSir-wrapped refresh
 * layout. initView registers the load service and shows the Loading state. loadData,
 * pull-to-refresh, the LoadSir reload tap and a ToRefreshWrap event with flag 5 all lead to
 * getShopInfo, which parses the reply into mShopInfoModle, persists it and the store id, then
 * redraws through setupView. Tapping the status row opens a dialog whose choice sends a
 * delay-close or open/close request to the shared httpCallback; on success that callback switches
 * push delivery on or off and reloads the shop. Tapping the logo picks a photo, compresses and
 * uploads it, then saves the returned path as the shop logo.
 */
package com.alvolix.businessman.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.SettingActivity;
import com.alvolix.businessman.activity.ShopInfoActivity;
import com.alvolix.businessman.adapter.OperateFunctionButtonsAdapter;
import com.alvolix.businessman.entity.FileUpLoadResultBean;
import com.alvolix.businessman.entity.OperateFunctionButtons;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.nohttp.rest.Response;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.HttpListener;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.core.MqttEngine;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.compresshelper.CompressHelper;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.widget.photopicker.intent.PhotoPickerIntent;
import com.alvolix.businessman.widget.photopicker.SelectModel;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.fighter_lee.mqttlibs.connect.MqttManager;
import top.fighter_lee.mqttlibs.mqttv3.MqttException;

/**
 * <pre>
 *     desc   : 店铺信息显示
 * </pre>
 */

public class AboutMyFragment extends FastTitleFragment {

    /**
     * Header row; initView bolds its left text and makes its right text group open
     * SettingActivity.
     */
    @BindView(R.id.stv_title)
    SuperTextView mStvTitle;

    /**
     * Shop row: its left icon doubles as the logo image and opens the photo picker, a tap on the
     * row opens ShopInfoActivity, and its right text shows the store name or the closed label.
     */
    @BindView(R.id.stv_shopName)
    SuperTextView mStvShopName;

    /**
     * Status row; initBusinessStatus fills its right text, and a tap opens
     * changeShopOpenStatusDialog.
     */
    @BindView(R.id.stv_businessStatus)
    SuperTextView mStvBusinessStatus;

    /**
     * Shows the two function-button groups built in initOperateFunctionButtonsData.
     */
    @BindView(R.id.rlv_operateButton)
    RecyclerView mRlvOperateButton;

    /**
     * Content that LoadSir swaps for the Loading, error, timeout or need-login views.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Last shop info parsed by getShopInfo; null until the first successful reply. The status
     * dialog dereferences it, and the logo callbacks redraw from it after a failure.
     */
    private ShopInfoModle mShopInfoModle;
    /**
     * Left icon view taken from mStvShopName in initView, so it is usable only after initView has
     * run.
     */
    private ImageView mIvShopHeadImg;
    /**
     * Created in initView; showWithConvertor passes each shop-info Result through the convertor
     * registered there.
     */
    private LoadService mLoadService;

    /**
     * Request code passed to requestPermissions when storage permission is missing.
     */
    private int CLERK_INFO_ACTIVITY = 2;
    /**
     * Reused list; initOperateFunctionButtonsData clears it first so a repeated build does not
     * duplicate groups.
     */
    private ArrayList<OperateFunctionButtons> operateFunctionButtonsArrayList = new ArrayList<>();
    /**
     * Status sent by updateShopDoBusinessStatusRequest: 1 opens the shop, 2 is the emergency
     * close. httpCallback case 2 reads it again to pick the message and push action, so it must be
     * set before the request is sent.
     */
    private int mShopDoBusinessStatus;
    /**
     * Online flag that updateCompanyPush sends; openPushService and closePushService set it just
     * before calling that method.
     */
    private boolean isOnLineForPush=false;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_about_me_v3;
    }


    @Override
    public void setTitleBar(TitleBarView titleBar) {

    }


    @Override
    public boolean isEventBusEnable() {
        return true;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mStvTitle.setLeftTextIsBold(true);
        mStvTitle.setRightTextGroupClickListener(view -> ActivityUtils.startActivity(SettingActivity.class));

        mIvShopHeadImg = mStvShopName.getLeftIconIV();
        mStvShopName.setLeftImageViewClickListener(view->toChoicePhoto());

        mRefreshLayout.setHeaderInsetStart(-4.0f);
        // The first lambda is the reload listener: it puts the Loading view back and fetches the
        // shop again.
        mLoadService = LoadSir.getDefault().register(mRefreshLayout, v -> {
            mLoadService.showCallback(LoadingLoadSirCallback.class);
            loadData();

        }, result -> {
            // The convertor checks in a fixed order. Logic code 401 gives the need-login view even
            // if the result also reports success; then success; then the error text is matched
            // against the network-error and timeout strings; anything else gets the generic error
            // view. Example: a failed result whose error equals the connect-timeout string maps to
            // TimeoutLoadSirCallback.
            int logicCode = result.getLogicCode();
            boolean isSucceed = result.isSucceed();
            String error = result.error();
            Class cls = logicCode == 401 ?
                    NeedLoginLoadSirCallback.class
                    : isSucceed ?
                    SuccessLoadSirCallback.class
                    : error.equals(StringUtils.getString(R.string.http_exception_network)) ?
                    NetworkErrorLoadSirCallback.class
                    : error.equals(StringUtils.getString(R.string.http_exception_connect_timeout)) ?
                    TimeoutLoadSirCallback.class
                    : ErrorLoadSirCallback.class;
            return cls;
        });

        // Loading stays visible until the first shop-info reply passes through the convertor.
        mLoadService.showCallback(LoadingLoadSirCallback.class);

        // Pull-to-refresh reuses loadData; getShopInfo stops the header animation with
        // finishRefresh once the reply arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());

        initRecyclerView();

    }


    @Override
    public void loadData() {
        getShopInfo();
    }


    /**
     * The data list is filled before the adapter is created. The vertical layout stacks one entry
     * per group.
     */
    private void initRecyclerView() {
        initOperateFunctionButtonsData();

        mRlvOperateButton.setLayoutManager(new LinearLayoutManager(getActivity()));
        OperateFunctionButtonsAdapter operateFunctionButtonsAdapter = new OperateFunctionButtonsAdapter(getActivity());
        mRlvOperateButton.setAdapter(operateFunctionButtonsAdapter);
        operateFunctionButtonsAdapter.setNewData(operateFunctionButtonsArrayList);
    }


    /**
     * Builds exactly two groups: business management with four items (products, shop settings,
     * announcements, marketing) and finance with two (business analysis, statements). Each item
     * pairs a label with an icon resource.
     */
    private void initOperateFunctionButtonsData() {
        operateFunctionButtonsArrayList.clear();

        List<OperateFunctionButtons.ItemListBean> firstFunctionName = new ArrayList<>();
        List<OperateFunctionButtons.ItemListBean> secondFunctionName = new ArrayList<>();

        firstFunctionName.add(new OperateFunctionButtons.ItemListBean("商品管理", R.mipmap.iv_commodity_management));
        firstFunctionName.add(new OperateFunctionButtons.ItemListBean("店铺设置", R.mipmap.iv_shop_setting));
        firstFunctionName.add(new OperateFunctionButtons.ItemListBean("店铺公告", R.mipmap.iv_shop_announcement));
        firstFunctionName.add(new OperateFunctionButtons.ItemListBean("营销活动", R.mipmap.ic_marketingactivities));
        secondFunctionName.add(new OperateFunctionButtons.ItemListBean("经营分析", R.mipmap.iv_management_analysis));
        secondFunctionName.add(new OperateFunctionButtons.ItemListBean("对账单", R.mipmap.iv_statements));


        operateFunctionButtonsArrayList.add(new OperateFunctionButtons("经营管理", firstFunctionName));
        operateFunctionButtonsArrayList.add(new OperateFunctionButtons("财务管理", secondFunctionName));
    }


    private void toChoicePhoto() {
        // If write-storage permission is missing, the method asks for it and returns without
        // opening the picker, so the user has to tap the logo again.
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CLERK_INFO_ACTIVITY);
            return;
        }
        // Single-selection picker with a camera option; the chosen path returns through
        // onActivityResult under request code 3.
        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true); // 是否显示拍照
        startActivityForResult(intent, 3);

    }

    /**
     * Runs on the main thread despite its name; only flag 5 reloads the shop, and every other flag
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap event) {
        if (event.getFlag() == 5) {
            getShopInfo();
        }

    }


    private void getShopInfo() {
        // Uses request code 0 with its own inline callback, so it does not pass through
        // httpCallback.
        LauEntityRequest<HttpEntity> shopInfoRequest = ApiClient.getShopInfoRequestNew();
        CallServer.getInstance().request(0, mContext, shopInfoRequest, (requestCode, result) -> {
            // Replies that arrive after the fragment is detached or its activity is finishing are
            // dropped before any view is touched.
            if (!isAdded() || ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing()) return;
            mRefreshLayout.finishRefresh();
            // The state view is updated whether or not the request succeeded; on failure
            // mShopInfoModle keeps its previous value.
            mLoadService.showWithConvertor(result);
            boolean succeed = result.isSucceed();

            if (succeed) {
                // The payload is a JSON string inside the entity. It is cached to the database,
                // and the numeric store id is saved as a string in SPUtils before the views are
                // drawn.
                String data = result.get().getData();
                mShopInfoModle = new Gson().fromJson(data, ShopInfoModle.class);
                NavUtils.saveOrUpdateShopInfoModleToDb(mShopInfoModle);
                int storeId = mShopInfoModle.getStoreId();
                SPUtils.getInstance().setStoreId(String.valueOf(storeId));
                setupView(mShopInfoModle);
            }
        }, false, false);
    }


    /**
     * Accepts null. A missing logo resets the icon to the placeholder. The name is written only
     * when non-empty, so a blank name leaves the old text. Upload failures also call this to undo
     * the preview.
     */
    private void setupView(ShopInfoModle shopInfoModle) {
        //店铺头像
        if (shopInfoModle != null && !TextUtils.isEmpty(shopInfoModle.getStoreLogo())) {
            LauImageLoader.loadCircleImage(mIvShopHeadImg, ConstantValues.getUserImageUrl(shopInfoModle.getStoreLogo()));
        } else {
            // The drawable is cleared so the placeholder background is not hidden behind a stale
            // image.
            mIvShopHeadImg.setImageDrawable(null);
            mIvShopHeadImg.setBackgroundResource(R.mipmap.ic_shopheadimg);
        }


        //店铺名字
        if (shopInfoModle != null && !TextUtils.isEmpty(shopInfoModle.getStoreName())) {
            mStvShopName.setRightString(shopInfoModle.getStoreName()).setLeftTextIsBold(true);
        }

        initBusinessStatus(shopInfoModle);

    }


    /**
     * 初始化营业状态显示
     *
     * @param shopInfoModle 店铺信息
     */
    private void initBusinessStatus(ShopInfoModle shopInfoModle) {
        // A disabled store (open state -1) overrides the current state and writes the closed label
        // over both the store name and the status. Otherwise current state 1, 2 and 0 map to open,
        // resting and closed. Example: open state 1 with current state 2 shows resting. Any other
        // value leaves the previous text.
        if (shopInfoModle != null) {
            if (shopInfoModle.getStoreOpenState() == -1) {
                //-1已禁用 1启用
                mStvShopName.setRightString("已关店");
                mStvBusinessStatus.setRightString("已关店");
            } else if (shopInfoModle.getStoreCurrentOpenState() == 1) {
                mStvBusinessStatus.setRightString("营业中");

            } else if (shopInfoModle.getStoreCurrentOpenState() == 2) {
                mStvBusinessStatus.setRightString("休息中");

            } else if (shopInfoModle.getStoreCurrentOpenState() == 0) {

                mStvBusinessStatus.setRightString("已打烊");
            }

        }
    }


    /**
     * Called through the debouncing listeners that AboutMyFragment_ViewBinding sets on both rows.
     */
    @OnClick({R.id.stv_shopName, R.id.stv_businessStatus})
    public void onClick(View view) {
        switch (view.getId()) {
            //店铺信息
            case R.id.stv_shopName:
                startActivity(new Intent(getActivity(), ShopInfoActivity.class));
                break;

            //店铺营业状态
            case R.id.stv_businessStatus:
                //显示营业状态按钮对话框
                changeShopOpenStatusDialog();
                break;

            default:
                break;
        }
    }

    /**
     * 更改店铺营业状态对话框
     */
    private void changeShopOpenStatusDialog() {
        // Needs a loaded mShopInfoModle. A disabled store gets only a notice; a shop that is
        // currently open gets the two-option close list; any other state gets the single open
        // option.
        if (mShopInfoModle.getStoreOpenState() == -1) {
            new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                    .title("温馨提示")
                    .content("您的店铺已被强制关店，请联系总部.")
                    .positiveText("确定")
                    .show();

        } else if (mShopInfoModle.getStoreCurrentOpenState() == 1) {
            /*延迟关店 紧急关店*/
            new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                    .title("店铺营业状态")
                    .positiveText("确认")
                    .items(R.array.openOrCloseShop)
                    .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                        // Index 0 asks for a delayed close. Index 1 sets status 2 before the
                        // emergency-close request, because httpCallback reads that field.
                        KLog.json("选中的选项为:  " + which);
                        if (which == 0) {
                            /*延迟关店*/
                            delayCloseShopRequest();
                        } else if (which == 1) {
                            /*紧急关店*/
                            mShopDoBusinessStatus = 2;
                            updateShopDoBusinessStatusRequest();
                        }
                        return true;
                    })
                    .negativeText("取消")
                    .show();

        } else {
            new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                    .title("店铺营业状态")
                    .positiveText("确认")
                    .items(R.array.openShop)
                    .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                        // Only index 0, open, is acted on; it sets status 1 before sending.
                        if (which == 0) {
                            //营业
                            mShopDoBusinessStatus = 1;
                            updateShopDoBusinessStatusRequest();
                        }
                        return true;
                    })
                    .negativeText("取消")
                    .show();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as on cancel, does nothing. Otherwise the first selected path is shown at
        // once as a preview and uploaded; failure paths restore the logo through setupView.
        if (requestCode == 3) {
            if (data == null) return;
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            LauImageLoader.loadCircleImage(mIvShopHeadImg, result.get(0));
            upLoading(result.get(0));
        }
    }


    /**
     * Compresses the image before uploading it under request code 10001. A success reply with a
     * non-empty file list passes the first server path to updateShopInfo with field 3. An empty
     * list, a failed reply, or an encoding exception while building the request shows an error and
     * redraws from mShopInfoModle.
     */
    private void upLoading(String filePath) {
        File compressToFile = CompressHelper.getDefault(getActivity())
                .compressToFile(new File(filePath));
        try {
            LauEntityRequest<HttpEntity> request = ApiClient.uploadImageRequest(compressToFile);
            CallServer.getInstance().request(10001, mContext, request, (requestCode, result) -> {
                if (result.isSucceed()) {
                    String data = result.get().getData();
                    KLog.json("上传图片返回结果" + data);
                    //封装返回的结果
                    FileUpLoadResultBean fileUpLoadResultBean = new Gson().fromJson(data, FileUpLoadResultBean.class);
                    List<FileUpLoadResultBean.ListBean> fileUpLoadResultBeanList = fileUpLoadResultBean.getList();
                    if (ObjectUtils.isNotEmpty(fileUpLoadResultBeanList)) {
                        updateShopInfo("logo", fileUpLoadResultBeanList.get(0).getFilePath(), 3);
                    } else {
                        showErrorCookieBar("修改店铺logo失败,请重试!");
                        setupView(mShopInfoModle);
                    }
                } else {
                    showErrorCookieBar("修改店铺logo失败,请重试!");
                    setupView(mShopInfoModle);
                }
            }, false, true, "正在上传店铺logo,请稍等...");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            showErrorCookieBar("修改店铺logo失败,请重试!");
            setupView(mShopInfoModle);
        }
    }

    /**
     * 修改店铺信息,字段为3时修改店铺logo
     *
     * @param value
     */
    private void updateShopInfo(String name, String value, int field) {
        // Field 3 is the logo case. On success it reloads the icon from the server URL and updates
        // the cached model before writing it to the database; for other fields only the unchanged
        // model is re-saved. On failure it shows the server error and restores the view.
        LauEntityRequest request = ApiClient.updateShopInfoRequest(name, value, field);
        CallServer.getInstance().request(0, mContext, request, (requestCode, result) -> {
            if (result.isSucceed()) {
                if (field == 3) {
                    LauImageLoader.loadCircleImage(mIvShopHeadImg, ConstantValues.getUserImageUrl(value));
                    mShopInfoModle.setStoreLogo(value);
                }
                showSuccessCookieBar("修改成功!");
                NavUtils.saveOrUpdateShopInfoModleToDb(mShopInfoModle);
            } else {
                showErrorCookieBar(result.error());
                setupView(mShopInfoModle);
            }
        }, false, true, "正在修改店铺logo,请稍等...");
    }


    /**
     * Shared reply handler for the delay-close request (code 1) and the open/close request (code
     * 2). It applies the same detached-fragment guard as getShopInfo.
     */
    private HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int requestCode, Result<HttpEntity> result) {
            if (!isAdded() || ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing()) return;
            boolean succeed = result.isSucceed();

            // The branch is chosen by the request code passed to CallServer.
            switch (requestCode) {
                case 0:
                    if (succeed) {
                        showSuccessCookieBar("延迟关店成功!");
                        try {
                            if (MqttManager.getInstance().isConneect()) {
                                MqttEngine.getInstance().disconnect();
                            }
                        } catch (MqttException e) {
                        }
                        getShopInfo();
                    } else {
                        String error = result.error();
                        showErrorCookieBar(error);
                    }
                    break;

                //延迟关店
                case 1:
                    // The message says the delayed close takes effect after five minutes. On
                    // failure this case shows nothing.
                    if (succeed) {
                        showSuccessCookieBar("延迟关店成功,5分钟后生效!");
                        closePushService();
                        getShopInfo();
                    }
                    break;

                case 2:
                    if (succeed) {
                        // Reads the status stored before sending: 1 means the shop was opened and
                        // push is switched on; any other value is treated as the emergency close
                        // and push is switched off. Each success then reloads the shop.
                        if (mShopDoBusinessStatus == 1) {
                            showSuccessCookieBar("开店成功!");
                            openPushService();
                        } else {

                            showSuccessCookieBar("紧急关店成功!");
                            closePushService();
                        }

                        getShopInfo();

                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * On the two vendor ROMs checked here, push is marked offline on the server; on any other
     * device the MQTT link is dropped if it is connected.
     */
    private void closePushService() {
        //按手机品牌选择推送方式
        if (RomUtils.isXiaomi()) {
            isOnLineForPush = false;
            updateCompanyPush();
        } else if (RomUtils.isHuawei()) {
            isOnLineForPush = false;
            updateCompanyPush();
        } else {

            try {
                if (MqttManager.getInstance().isConneect()) {
                    MqttEngine.getInstance().disconnect();
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On the four vendor ROMs checked here, push is marked online on the server; on any other
     * device MQTT is connected if it is not already.
     */
    private void openPushService() {
        //按手机品牌选择推送方式
        if (RomUtils.isXiaomi()) {
            isOnLineForPush = true;
            updateCompanyPush();
        }
        else if ( RomUtils.isHuawei() ) {
            isOnLineForPush = true;
            updateCompanyPush();
        } else if ( RomUtils.isOppo() ) {
            isOnLineForPush = true;
            updateCompanyPush();
        }  else if ( RomUtils.isVivo() ) {
            isOnLineForPush = true;
            updateCompanyPush();
        }else {

            try {
                if (!MqttManager.getInstance().isConneect()) {
                    MqttEngine.getInstance().connect();
                }

            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

    }


    private void updateCompanyPush() {
        // Sends the online flag together with the saved login phone number, or an empty string if
        // none is stored.
        Request mqttRequest=ApiClient.updateCompanyPushRequest(isOnLineForPush,SPUtils.getInstance().getString("loginPhoneNumber", ""));

        CallServer.getInstance().request(1003, mContext, mqttRequest, new HttpListener<String>() {

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                KLog.json("更新推送状态");
                // Only a reply whose Code field is the string 100000 counts as success; any other
                // code, including a missing one, shows the retry error.
                String code = JsonUtils.getString(json, "Code");
                if ("100000".equals(code)) {

                } else {
                    showErrorCookieBar("更新推送状态失败,请重试!");
                }


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures show the exception message directly.
                String string = response.getException().getMessage();
                showErrorCookieBar(string);

            }

        }, false, false);
    }


    private void updateShopDoBusinessStatusRequest() {
        // Both branches use request code 2 so the reply reaches httpCallback case 2; only the
        // progress text differs.
        LauEntityRequest request = ApiClient.updateShopDoBusinessStatusRequest(mShopDoBusinessStatus);
        if (mShopDoBusinessStatus == 1) {
            CallServer.getInstance().request(2, mContext, request, httpCallback, false, true, "正在开店中,请稍等...");
        } else {
            CallServer.getInstance().request(2, mContext, request, httpCallback, false, true, "紧急关店中,请稍等...");
        }
    }

    /**
     * 延迟关店请求
     */
    private void delayCloseShopRequest() {
        LauEntityRequest request = ApiClient.delayCloseShopRequest();
        // Request code 1 sends the reply to httpCallback case 1.
        CallServer.getInstance().request(1, mContext, request, httpCallback, false, true, "正在延迟关店,请稍等...");
    }


}
