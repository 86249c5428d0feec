/*
 * Shows the merchant's shop profile and lets each field be edited. loadData fetches the profile,
 * parses it into mShopInfoModle, saves it to the local database and fills the rows through
 * setupView, while the LoadSir convertor picks the page state from the same result. Tapping a row
 * opens an editor, the photo picker, the address editor or the region picker dialog. Their answers
 * come back through onActivityResult or the dialog listener, which sends the matching update
 * request. Each successful update patches mShopInfoModle, refreshes the row and saves the model
 * again, so the update callbacks rely on an earlier successful fetch having filled mShopInfoModle.
 */
package com.alvolix.businessman.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.FileUpLoadResultBean;
import com.alvolix.businessman.entity.ProvinceListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.LoginSuccessProcessUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.addresspickerdialog.AddressBottomSheetDialog;
import com.alvolix.businessman.view.addresspickerdialog.bean.AddressItem;
import com.alvolix.businessman.view.compresshelper.CompressHelper;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.widget.photopicker.intent.PhotoPickerIntent;
import com.alvolix.businessman.widget.photopicker.SelectModel;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopInfoActivity extends FastTitleActivity {

    /**
     * Wraps mLyContent so that loading, error, login and success states replace the content area;
     * showWithConvertor switches it after each profile fetch.
     */
    private LoadService mLoadService;

    private ImageView mRightIconIv;
    /**
     * Last fetched profile; the update callbacks change it in place and write it back to the
     * database, so the local copy follows each successful edit.
     */
    private ShopInfoModle mShopInfoModle;
    /**
     * A new dialog is created on every initAddressSelectData call; its listener fills myProvince,
     * myCity, myCounty and selectedCity.
     */
    private AddressBottomSheetDialog mDialog;
    /**
     * Text written into the city row once the region update succeeds; it is set in the dialog's
     * onResult before the request is sent.
     */
    private String selectedCity = "";
    /**
     * Request code passed with the storage permission request made when the logo row is tapped.
     */
    private int CLERK_INFO_ACTIVITY = 2;
    /**
     * Request code for the name and phone editors; onActivityResult then branches on resultCode 1
     * (name) or 2 (phone).
     */
    private int CLERK_INFO = 10;
    private int sqareFieldInt = 0;
    /**
     * These three hold the ids split from the picker's id path, not display names, and
     * updateShopWhereaboutsCity sends them as they are.
     */
    private String myProvince = ""; //省
    private String myCity = ""; //城市
    private String myCounty = ""; //县
    private String mStreet = ""; //街道（暂未使用）

    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.stv_shopLogo)
    SuperTextView mStvShopLogo;
    @BindView(R.id.stv_shopName)
    SuperTextView mStvShopName;
    @BindView(R.id.stv_loginAccountNumber)
    SuperTextView mStvLoginAccountNumber;
    @BindView(R.id.stv_phoneNumber)
    SuperTextView mStvPhoneNumber;
    @BindView(R.id.stv_shopAddress)
    SuperTextView mStvShopAddress;
    @BindView(R.id.stv_whereaboutsCity)
    SuperTextView mStvWhereaboutsCity;
    @BindView(R.id.stv_shopType)
    SuperTextView mStvShopType;

    @BindView(R.id.stv_updatePassword)
    SuperTextView mStvUpdatePassword;
    @BindView(R.id.stv_appupdate)
    SuperTextView mStvAppupdate;//版本更新

    @BindView(R.id.stb_loginout)
    SuperButton mStbLoginout;

    @Override
    public int getContentLayout() {
        return R.layout.activity_shopinfo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The logo is drawn in the right icon of the logo row; setupView, the picker result and
        // the logo update callback all draw into this cached view.
        mRightIconIv = mStvShopLogo.getRightIconIV();

        // The installed version name is shown on the update row, and tapping that row asks Bugly
        // Beta to check for an upgrade.
        String appVersionName = AppUtils.getAppVersionName();
        mStvAppupdate.setRightString(appVersionName);

        // The fetch callback calls mLoadService, so registration must be done before any profile
        // request completes.
        initLoadSirView();
    }

    @Override
    public void loadData() {
        // Both the profile and the picker dialog are prepared here, and the retry listener calls
        // loadData again, so a retry rebuilds the dialog too.
        getShopInfoRequest();
        // initAddressSelectData only prepares the city picker; it is shown when the city row is
        // tapped.
        initAddressSelectData();
    }

    /**
     * 缺省页
     */
    private void initLoadSirView() {
        // The retry listener shows the loading state first and then reloads everything through
        // loadData.
        mLoadService = LoadSir.getDefault().register(mLyContent, v -> {
            mLoadService.showLoadingCallback();
            loadData();
        }, result -> {
            // The convertor maps a result to a page: 401 is tested before isSucceed, so an expired
            // login always shows the login page; failures are told apart only by comparing the
            // error text with the network and timeout string resources, and any other text gives
            // the generic error page.
            int logicCode = result.getLogicCode();
            boolean succeed = result.isSucceed();
            String s = result.error();
            if (logicCode == 401) {//登录过期
                return NeedLoginLoadSirCallback.class;
            } else if (succeed) {
                return SuccessLoadSirCallback.class;
            } else {
                // The match is on the exact message text, so a failure whose message differs from
                // both resources falls through to ErrorLoadSirCallback.
                if (s.equals(StringUtils.getString(R.string.http_exception_network))) {
                    return NetworkErrorLoadSirCallback.class;
                }
                if (s.equals(StringUtils.getString(R.string.http_exception_connect_timeout))) {
                    return TimeoutLoadSirCallback.class;
                }
                return ErrorLoadSirCallback.class;
            }
        });
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("店铺信息");
    }

    /**
     * 设置数据给控件赋值
     *
     * @param shopInfoModle
     */
    private void setupView(ShopInfoModle shopInfoModle) {
        // A null or empty model shows the error page with a fixed message instead of binding any
        // rows.
        if (EmptyUtils.isNotEmpty(shopInfoModle)) {
            //---------------------------------logo------------------------------------
            String storeLogo = shopInfoModle.getStoreLogo();
            // With no logo name the default head image is set as the icon background; otherwise
            // the name is turned into a full URL and loaded as a circle.
            if (EmptyUtils.isNotEmpty(storeLogo)) {
                LauImageLoader.loadCircleImage(mRightIconIv, ConstantValues.getUserImageUrl(storeLogo));
            } else {
                mRightIconIv.setBackgroundResource(R.mipmap.ic_shopheadimg);
            }
            //---------------------------------店铺名称------------------------------------
            NavUtils.setSuperTextViewRightText(mStvShopName, shopInfoModle.getStoreName());
            //---------------------------------登录账号------------------------------------
            NavUtils.setSuperTextViewRightText(mStvLoginAccountNumber, shopInfoModle.getStoreLoginNumber());
            //---------------------------------店铺电话------------------------------------
            NavUtils.setSuperTextViewRightText(mStvPhoneNumber, shopInfoModle.getStorePhone());
            //---------------------------------店铺地址------------------------------------
            NavUtils.setSuperTextViewRightText(mStvShopAddress, shopInfoModle.getStoreAddress());
            //---------------------------------所在城市------------------------------------
            String storeCity = "";
            // The region text is built only when a city is present. Example: province P, city C,
            // empty county gives "P-C"; an empty province with city C gives "-C"; an empty city
            // leaves the row blank.
            if (EmptyUtils.isNotEmpty(shopInfoModle.getStoreCity())) {
                if (EmptyUtils.isNotEmpty(shopInfoModle.getStoreProvince())) {
                    storeCity = storeCity + shopInfoModle.getStoreProvince();
                }
                if (EmptyUtils.isNotEmpty(shopInfoModle.getStoreCity())) {
                    storeCity = storeCity + "-" + shopInfoModle.getStoreCity();
                }
                if (EmptyUtils.isNotEmpty(shopInfoModle.getStoreCounty())) {
                    storeCity = storeCity + "-" + shopInfoModle.getStoreCounty();
                }
            }
            NavUtils.setSuperTextViewRightText(mStvWhereaboutsCity, storeCity);
            //---------------------------------店铺类别------------------------------------
            String shopType = "无";
            if (EmptyUtils.isNotEmpty(shopInfoModle.getStoreType())) {
                // The store type is a JSON string read with fastjson. Example: parentName A and
                // childName B gives "A-B"; only childName B gives "无-B"; only parentName A gives
                // "A".
                JSONObject jo = JSON.parseObject(shopInfoModle.getStoreType());
                if (EmptyUtils.isNotEmpty(jo.getString("parentName"))) {
                    shopType = jo.getString("parentName");
                }
                if (EmptyUtils.isNotEmpty(jo.getString("childName"))) {
                    shopType = shopType + "-" + jo.getString("childName");
                }
            }
            NavUtils.setSuperTextViewRightText(mStvShopType, shopType);
        } else {
            mLoadService.showErrorCallback("获取数据失败");
        }
    }

    /**
     * 获取店铺信息
     */
    private void getShopInfoRequest() {
        final LauEntityRequest getShopInfoRequest = ApiClient.getShopInfoRequestNew();
        // The profile request uses what code 4; the callback drops the result if the activity is
        // already finishing.
        CallServer.getInstance().request(4, mContext, getShopInfoRequest,
                (what, result) -> {
                    if (isFinishing()) {
                        return;
                    }
                    boolean succeed = result.isSucceed();
                    // The page state is switched for every result, failures included, before the
                    // body is parsed on success.
                    mLoadService.showWithConvertor(result);
                    if (succeed) {
                        // 根据返回码区分请求结果
                        HttpEntity httpEntity = (HttpEntity) result.get();
                        String data = httpEntity.getData();
                        // The data field is parsed with Gson, saved to the database, and only then
                        // bound to the rows.
                        mShopInfoModle = new Gson().fromJson(data, ShopInfoModle.class);
                        NavUtils.saveOrUpdateShopInfoModleToDb(mShopInfoModle);
                        setupView(mShopInfoModle);
                    }
                }, false, false);
    }

    /**
     * 修改商铺信息
     *
     * @param type  要修改的字段：name、phone 或 logo
     * @param value 与type一一对应，标识type对应的需要修改的值。
     * @param sqareFieldInt 1 名称，2 电话，3 logo
     */
    private void updateShopInfoRequest(final String type, String value, final int sqareFieldInt) {
        // The field number is sent to the server along with type and value, and the callback
        // reuses it to choose which local field to patch.
        LauEntityRequest updateShopInfoRequest = ApiClient.updateShopInfoRequest(type, value, sqareFieldInt);
        CallServer.getInstance().request(0, mContext, updateShopInfoRequest,
                (what, result) -> {
                    boolean succeed = result.isSucceed();
                    if (succeed) {// 根据返回码区分请求结果
                        //保存到本地
                        if (sqareFieldInt == 1) {
                            mShopInfoModle.setStoreName(value);
                            mStvShopName.setRightString(value);
                            EventBus.getDefault().post(new ToRefreshWrap("设置头像成功,刷新我的页面", 5));
                        } else if (sqareFieldInt == 2) {
                            mShopInfoModle.setStorePhone(value);
                            mStvPhoneNumber.setRightString(value);
                        } else if (sqareFieldInt == 3) {
                            mShopInfoModle.setStoreLogo(value);
                            LauImageLoader.loadCircleImage(mRightIconIv, ConstantValues.getUserImageUrl(value));
                            EventBus.getDefault().post(new ToRefreshWrap("设置头像成功,刷新我的页面", 5));
                        }
                        // The model is saved after any successful response, whichever branch above
                        // ran.
                        NavUtils.saveOrUpdateShopInfoModleToDb(mShopInfoModle);

                    } else {
                        // On failure the server's error text is shown and neither the model nor
                        // the row is changed.
                        showErrorCookieBar(result.error());
                    }
                }, false, false);
    }


    /**
     * 修改商铺地址及经纬度
     *
     * @param address
     * @param gisLat
     * @param gisLong
     */
    private void updateShopAddressInfo(final String address, double gisLat, double gisLong) {
        // The address text and its coordinates go out in one request with what code 2.
        LauEntityRequest updateShopAddressInfo = ApiClient.updateShopAddressInfoRequest(address, gisLat, gisLong);
        CallServer.getInstance().request(2, mContext, updateShopAddressInfo,
                (what, result) -> {
                    boolean succeed = result.isSucceed();
                    if (succeed) {// 根据返回码区分请求结果
                        // Only the address text is kept in the local model; the coordinates are
                        // sent to the server but not stored here.
                        mShopInfoModle.setStoreAddress(address);
                        NavUtils.saveOrUpdateShopInfoModleToDb(mShopInfoModle);
                        mStvShopAddress.setRightString(address);
                    } else {
                        showErrorCookieBar(result.error());
                    }
                }, false, false);
    }


    /**
     * 上传店铺头像
     *
     * @param path
     */
    private void upLoading(String path) {
        File oldFile = new File(path);
        CompressHelper compressHelper = CompressHelper.getDefault(mContext);
        // The compressed file is what gets uploaded, not the file at the picked path.
        File newFile = compressHelper.compressToFile(oldFile);
        try {
            // Building the upload request can throw UnsupportedEncodingException; it is handled
            // below with the same failure message as a failed upload.
            LauEntityRequest uploadImageRequest = ApiClient.uploadImageRequest(newFile);

            // The logo is saved in two steps: the upload returns a file list, and the first
            // entry's filePath becomes the new logo value passed to updateShopInfoRequest with
            // field 3, so the profile changes only if both requests succeed.
            CallServer.getInstance().request(10001, mContext, uploadImageRequest,
                    (what, result) -> {
                        if (result.isSucceed()) {
                            HttpEntity httpEntity = (HttpEntity) result.get();
                            String data = httpEntity.getData();
                            KLog.json("上传图片返回结果" + data);
                            FileUpLoadResultBean fileUpLoadResultBean = new Gson().fromJson(data, FileUpLoadResultBean.class);
                            List<FileUpLoadResultBean.ListBean> list = fileUpLoadResultBean.getList();
                            // An empty or missing file list counts as a failed upload even when
                            // the request itself succeeded.
                            if (ObjectUtils.isNotEmpty(list)) {
                                updateShopInfoRequest("logo", list.get(0).getFilePath(), 3);
                            } else {
                                showErrorCookieBar("修改店铺logo失败,请重试!");
                            }
                        } else {
                            showErrorCookieBar("修改店铺logo失败,请重试!");
                        }
                    }, false, true, "正在上传店铺logo,请稍等...");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // No request is sent in this case; the user only sees the failure message.
            showErrorCookieBar("修改店铺logo失败,请重试!");
        }
    }

    /**
     * 修改店铺所在城市
     */
    private void updateShopWhereaboutsCity() {
        // The province, city and county ids come from the dialog's onResult, which sets them just
        // before calling this method.
        LauEntityRequest updateShopWhereaboutsCityRequest = ApiClient.updateShopWhereaboutsCityRequest(myProvince, myCity, myCounty);
        CallServer.getInstance().request(1, mContext, updateShopWhereaboutsCityRequest, new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> result) {
                if (isFinishing()) {
                    return;
                }
                boolean succeed = result.isSucceed();
                // On success only the city row text changes; the model is saved to the database as
                // it stands.
                if (succeed) {// 根据返回码区分请求结果
                    HttpEntity httpEntity = result.get();
                    NavUtils.saveOrUpdateShopInfoModleToDb(mShopInfoModle);
                    mStvWhereaboutsCity.setRightString(selectedCity);
                } else {
                    // Any failure shows a generic retry message rather than the server's error
                    // text.
                    showErrorCookieBar("请稍后重试");
                }
            }
        }, false, true, "正在修改,请稍等...");
    }

    /**
     * 视图控件的点击事件
     *
     * @param view
     */
    @OnClick({R.id.stv_shopLogo, R.id.stv_shopName, R.id.stv_phoneNumber, R.id.stv_updatePassword, R.id.stv_whereaboutsCity, R.id.stv_shopAddress, R.id.stv_appupdate, R.id.stb_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_shopLogo://店铺头像
                // When storage permission is missing, this tap only asks for it; the photo picker
                // opens only in the granted branch.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CLERK_INFO_ACTIVITY);
                } else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true); // 是否显示拍照
                    // The picker allows a single image plus the camera option; request code 3 is
                    // handled in onActivityResult.
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.stv_shopName://店铺名称
                // The current row text and the field key "name" go to the editor; its answer comes
                // back under CLERK_INFO.
                startActivityForResult(new Intent(this, ModifyShopInfoActivity.class)
                        .putExtra("shopinfo_to_updateinfo_name", mStvShopName.getRightString().toString())
                        .putExtra("shopinfo_to_updateinfo", "name"), CLERK_INFO);
                break;
            case R.id.stv_phoneNumber://店铺电话
                // Same editor as for the name, with the key "phone" and the current phone text.
                startActivityForResult(new Intent(this, ModifyShopInfoActivity.class)
                        .putExtra("shopinfo_to_updateinfo_phone", mStvPhoneNumber.getRightString().toString())
                        .putExtra("shopinfo_to_updateinfo", "phone"), CLERK_INFO);
                break;
            case R.id.stv_updatePassword:
                startActivity(new Intent(this, ModifyPassWordActivity.class));
                break;
            case R.id.stv_whereaboutsCity://所在城市
                // A new dialog instance replaces mDialog on every tap and is then shown.
                initAddressSelectData();
                showAddressSelectDialog();
                break;
            case R.id.stv_shopAddress://店铺地址
                // Request code 102 brings back the edited address and its coordinates in
                // onActivityResult.
                startActivityForResult(new Intent(this, ShopAddressEditActivity.class), 102);
                break;
            case R.id.stv_appupdate://版本更新
                Beta.checkUpgrade();
                break;
            case R.id.stb_loginout://退出当前账号
                // isSingleClick keeps rapid repeated taps from starting logout more than once.
                if (NavUtils.isSingleClick()) {
                    LoginSuccessProcessUtils.getInstance().logout(this);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 显示地址选择对话框
     */
    private void showAddressSelectDialog() {
        // Shows whatever mDialog holds; onViewClicked rebuilds it right before calling this.
        mDialog.show();
    }

    /**
     * 选择城市初始化
     */
    private void initAddressSelectData() {
        mDialog = new AddressBottomSheetDialog(this);
        // Three levels (province, city, county) match tabIndex 0, 1 and 2 in
        // getAddressFromServiceList.
        mDialog.setMaxLevel(3);
        mDialog.setDialogTitle("所在城市");
        mDialog.setTabDefaultText("请选择地区");
        mDialog.setTabSelectChangeListener(new AddressBottomSheetDialog.EventListener() {

                    @Override
                    public void onTabSelectChange(int tabIndex, int selectPosition) {
                        // Each tab change fetches the list for that level and hands it back to the
                        // dialog.
                        getAddressFromServiceList(tabIndex, selectPosition);
                    }

                    @Override
                    public void onResult(String result, String ids, AddressItem lastItem) {
                        mDialog.dismiss();
                        KLog.json(result + "  " + ids);
                        // The id path is split on "/". Example: "11/22/33" gives province 11, city
                        // 22 and county 33.
                        String[] wherNumberString = ids.split("/");
                        myProvince = wherNumberString[0];
                        myCity = wherNumberString[1];
                        myCounty = wherNumberString[2];

                        // The final character of the result text is dropped. Example: a result of
                        // length 10 keeps its first 9 characters.
                        selectedCity = result.substring(0, result.length() - 1);
                        // The dialog is already dismissed and the ids stored when the region
                        // update is sent.
                        updateShopWhereaboutsCity();
                    }
                });
    }


    /**
     * 请求选择地址列表
     *
     * @param tabIndex
     * @param selectPosition
     */
    private void getAddressFromServiceList(final int tabIndex, final int selectPosition) {
        // tabIndex picks which list to load; each level sends its request with a different what
        // code (0, 1, 2).
        switch (tabIndex) {
            case 0://设置省

                // The province list takes no parent id.
                LauEntityRequest getProvinceList = ApiClient.getProvinceList();
                CallServer.getInstance().request(0, mContext, getProvinceList,
                        new HttpCallback<HttpEntity>() {
                            @Override
                            public void onResponse(int what, Result<HttpEntity> result) {
                                boolean succeed = result.isSucceed();
                                if (succeed) {// 根据返回码区分请求结果
                                    HttpEntity httpEntity = result.get();
                                    String data = httpEntity.getData();
                                    ProvinceListBean provinceListBean = new Gson().fromJson(data, ProvinceListBean.class);
                                    List<AddressItem> provinceList = provinceListBean.getList();
                                    if (ObjectUtils.isNotEmpty(provinceList)) {
                                        // An empty list and a failed request both pass null to the
                                        // dialog for that tab, so the dialog gets one signal for
                                        // "nothing to show".
                                        mDialog.setCurrentAddressList(provinceList, tabIndex);
                                    } else {
                                        mDialog.setCurrentAddressList(null, tabIndex);
                                    }
                                } else {
                                    mDialog.setCurrentAddressList(null, tabIndex);
                                }
                            }
                        }, false, false);

                break;
            case 1://设置城市
                // The position selected in the dialog is sent, as a string, as the parent id of
                // the city list.
                int myProvinceId = selectPosition;
                LauEntityRequest getCityListRequest = ApiClient.getCityListRequest(String.valueOf(myProvinceId));
                CallServer.getInstance().request(1, mContext, getCityListRequest,
                        new HttpCallback<HttpEntity>() {
                            @Override
                            public void onResponse(int what, Result<HttpEntity> result) {
                                boolean succeed = result.isSucceed();
                                if (succeed) {// 根据返回码区分请求结果
                                    HttpEntity httpEntity = result.get();
                                    String data = httpEntity.getData();
                                    ProvinceListBean provinceListBean = new Gson().fromJson(data, ProvinceListBean.class);
                                    List<AddressItem> provinceList = provinceListBean.getList();
                                    if (ObjectUtils.isNotEmpty(provinceList)) {
                                        mDialog.setCurrentAddressList(provinceList, tabIndex);
                                    } else {
                                        mDialog.setCurrentAddressList(null, tabIndex);
                                    }
                                } else {
                                    mDialog.setCurrentAddressList(null, tabIndex);
                                }
                            }
                        }, false, false);

                break;
            case 2://设置县
                // Likewise, the selected position is sent as the parent id of the county list.
                int mCountyId = selectPosition;
                LauEntityRequest getCountyRequest = ApiClient.getCountyListRequest(String.valueOf(mCountyId));
                CallServer.getInstance().request(2, mContext, getCountyRequest,
                        new HttpCallback<HttpEntity>() {
                            @Override
                            public void onResponse(int what, Result<HttpEntity> result) {
                                boolean succeed = result.isSucceed();
                                if (succeed) {// 根据返回码区分请求结果
                                    HttpEntity httpEntity = result.get();
                                    String data = httpEntity.getData();
                                    ProvinceListBean provinceListBean = new Gson().fromJson(data, ProvinceListBean.class);
                                    List<AddressItem> provinceList = provinceListBean.getList();
                                    if (ObjectUtils.isNotEmpty(provinceList)) {
                                        mDialog.setCurrentAddressList(provinceList, tabIndex);
                                    } else {
                                        mDialog.setCurrentAddressList(null, tabIndex);
                                    }
                                } else {
                                    mDialog.setCurrentAddressList(null, tabIndex);
                                }
                            }
                        }, false, false);

                break;
            // Tab indexes other than 0 to 2 load nothing.
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Name and phone answers arrive only under CLERK_INFO with data; the editor's resultCode
        // says which field changed.
        if (requestCode == CLERK_INFO && data != null) {
            switch (resultCode) {
                case 1://姓名
                    String updateInfo_to_clerkInfo_name = data.getStringExtra("updateInfo_to_clerkInfo_name");
                    // A request is sent only when the new value differs from the row text, so an
                    // unchanged name causes no server call.
                    if (!updateInfo_to_clerkInfo_name.equals(mStvShopName.getRightString().toString())) {
                        int sqareField = 1;
                        updateShopInfoRequest("name", updateInfo_to_clerkInfo_name, sqareField);
                    }
                    break;
                case 2://电话
                    String updateInfo_to_clerkInfo_phone = data.getStringExtra("updateInfo_to_clerkInfo_phone");
                    // Same rule for the phone: an unchanged value causes no update request.
                    if (!updateInfo_to_clerkInfo_phone.equals(mStvPhoneNumber.getRightString().toString())) {
                        int sqareField = 2;
                        updateShopInfoRequest("phone", updateInfo_to_clerkInfo_phone, sqareField);
                    }
                    break;
                default:
                    break;
            }
        }
        if (requestCode == 3 && data != null) {
            // The picker returns paths under "select_result"; only the first one is used.
            ArrayList<String> select = data.getStringArrayListExtra("select_result");
            // The local file is drawn as a preview right away, before the upload and logo update
            // finish.
            LauImageLoader.loadCircleImage(mRightIconIv, select.get(0));

            //----------------------------------------处理图片上传及修改-------------------------------------------------
            upLoading(select.get(0));

        } else if (requestCode == 102 && data != null) {
            //地址修改
            double gisLong = data.getDoubleExtra("addressGisLong", 0);
            // Missing coordinate extras default to 0, and those values are sent as they are.
            double gisLat = data.getDoubleExtra("addressGisLat", 0);
            String addressInfo = data.getStringExtra("addressInfo");
            // The address text and coordinates from ShopAddressEditActivity go straight to the
            // update request.
            updateShopAddressInfo(addressInfo, gisLat, gisLong);
        }
    }

}
