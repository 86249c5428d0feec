/*
 * Collects a shop's registration details (logo, name, code, address, school and canteen) and sends
 * them as one request. The fields fill in piecemeal. The logo is compressed and uploaded as soon
 * as it is picked, and only the server path that comes back is kept. Address, school and canteen
 * return from separate picker screens through onActivityResult. The submit click checks the fields
 * in a fixed order and only then calls perfectShopInfo. Separately, once coarse-location
 * permission is granted, a single high-accuracy fix is requested and stored in latitude and
 * longitude. A confirmed submission or the back key ends the whole process.
 */
package com.alvolix.businessman.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.FileUpLoadResultBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.ActivityCollectorUtil;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.hipermission.HiPermission;
import com.alvolix.businessman.utils.hipermission.PermissionCallback;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.view.compresshelper.CompressHelper;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.widget.photopicker.intent.PhotoPickerIntent;
import com.alvolix.businessman.widget.photopicker.SelectModel;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:完善店铺信息
 */
public class PerfectShopInfoActivity extends LauActivity {

    /**
     * The what code given to request() for the submit call; the logo upload uses 10001 instead.
     */
    private static final int PERFECTSHOPINFO = 1001;

    @BindView(R.id.titlebar)
    TitleBar                   mTitlebar;
    @BindView(R.id.iv_headImg)
    ImageView                  mIvHeadImg;
    @BindView(R.id.ly_headImg)
    LinearLayout               mLyHeadImg;
    @BindView(R.id.default_divider)
    View                       mDefaultDivider;
    @BindView(R.id.et_shopName)
    EditText                   mEtShopName;
    @BindView(R.id.stv_shopPlace)
    SuperTextView              mStvShopPlace;
    @BindView(R.id.stv_belongSchoolName)
    SuperTextView              mStvBelongSchoolName;
    @BindView(R.id.stv_belongCanteen)
    SuperTextView              mStvBelongCanteen;
    @BindView(R.id.stv_shopType)
    SuperTextView              mStvShopType;
    @BindView(R.id.stv_shopPhone)
    SuperTextView              mStvShopPhone;
    @BindView(R.id.sbt_submit)
    SuperButton                mSbtSubmit;
    @BindView(R.id.activity_clerk_info)
    LinearLayout mActivityClerkInfo;
    @BindView(R.id.et_shopCode)
    EditText     mEtShopCode;

    /**
     * Province, city and county come back from the address screen (request 102). They start as
     * empty strings, and an empty province blocks submission.
     */
    private String               myProvince    = "";
    private String               myCity        = "";
    private String               myCounty      = "";
    private String               mStreet       = "";

    private AMapLocationClient   mLocationClient;
    /**
     * Handles the one-shot fix. Error code 0 stores the coordinates. A null result or any non-zero
     * error code shows the same failure toast and leaves latitude and longitude as they were.
     */
    public AMapLocationListener  mLocationListener  = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                ToastyUtils.showErrorShortToast("定位失败，请稍后重试");
            } else if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                ToastyUtils.showErrorShortToast("定位失败，请稍后重试");
            }
        }
    };
    /**
     * Built in getLocation and applied to the client only in startLocation, so it stays null until
     * location permission is granted.
     */
    public AMapLocationClientOption mLocationOption = null;
    private Double   latitude, longitude;
    private String   userCityInfo;
    /**
     * Coordinates returned by the address screen with default 0. These, not the listener's
     * latitude and longitude, go into the submit request.
     */
    private double   userLong, userLat;
    private String   mPhoneNumber;
    /**
     * mShopImgStr holds the server file path of the uploaded logo, not the local photo path. It
     * stays null until an upload succeeds, and submission is refused while it is empty.
     */
    private String   mShopName, mShopImgStr, mShopCode;//店铺名称,店铺Logo,店铺编号
    /**
     * For both ids, 0 means nothing chosen yet. The canteen picker and the submit check both test
     * for 0, and changing school resets mCanteenId to 0.
     */
    private int      mCanteenId;//食堂id
    private int      mSchoolId;//学校id
    private String   mCanteenName;
    private String   mSchoolName;
    private String   typeJsonStr = "";
    private int      CLERK_INFO  = 10;
    private int      CLERK_INFO_ACTIVITY         =2;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler, so no view field may be
        // touched before this call.
        ButterKnife.bind(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_perfectshopinfo;
    }

    @Override protected void init(Bundle savedInstanceState) {
        // The phone arrives from the caller. It is shown read-only in the phone row and sent
        // unchanged with the submission.
        mPhoneNumber = getIntent().getStringExtra("userPhone");
        initView();
    }

    private void initView() {
        mTitlebar.setTitle("申请入驻").setOnLeftViewListener(v -> mActivity.finish());
        mStvShopPhone.setRightString(mPhoneNumber);
        // Location starts only from the permission callback. If the permission is denied or the
        // dialog closed, no client is created.
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        HiPermission.create(getActivity()).checkSinglePermission(Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionCallback() {
            @Override public void onClose() {
            }

            @Override public void onFinish() {
            }

            @Override public void onDeny(String permission, int position) {
            }

            @Override public void onGuarantee(String permission, int position) {
                beginLocation();
            }
        });
    }

    private void beginLocation() {
        // Order matters: getLocation creates the client and the option object that startLocation
        // dereferences.
        getLocation();
        startLocation();
    }

    private void startLocation() {
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private void getLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once-mode makes the client deliver a single fix per startLocation call rather than keep
        // updating.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
    }

    @Override public void onStop() {
        super.onStop();
        // The client exists only if location permission was granted, hence the null checks here
        // and in onDestroy.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @OnClick({R.id.iv_headImg, R.id.sbt_submit, R.id.stv_shopPlace, R.id.stv_belongSchoolName, R.id.stv_belongCanteen, R.id.stv_shopType, R.id.stv_shopPhone, R.id.ly_headImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headImg:
            case R.id.ly_headImg:
                // Without storage permission the picker is not opened. This click only requests
                // the permission, under code CLERK_INFO_ACTIVITY (2).
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CLERK_INFO_ACTIVITY);
                } else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true);
                    // Single-selection picker with the camera option shown. The result is handled
                    // under request code 3 in onActivityResult.
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.sbt_submit:
                mShopName = mEtShopName.getText().toString().trim();
                mShopCode = mEtShopCode.getText().toString().trim();
                // The first empty field wins and nothing is sent. For example, with a logo
                // uploaded and a name typed but the code left blank, only the shop-code warning
                // appears even if school and canteen are also missing.
                if (EmptyUtils.isEmpty(mShopImgStr)) {
                    showWarnCookieBar("请选择店铺logo");
                } else if (EmptyUtils.isEmpty(mShopName)) {
                    showWarnCookieBar("请填写店铺名称");
                } else if (EmptyUtils.isEmpty(mShopCode)) {
                    showWarnCookieBar("请填写店铺编号");
                } else if (EmptyUtils.isEmpty(myProvince)) {
                    showWarnCookieBar("请选择所在城市");
                }else if (EmptyUtils.isEmpty(userCityInfo)) {
                    showWarnCookieBar("请填写店铺位置");
                } else if (mSchoolId == 0) {
                    showWarnCookieBar("请选择所属学校");
                } else if (mCanteenId == 0) {
                    showWarnCookieBar("请选择所属食堂");
                } else {
                    perfectShopInfo();
                }
                break;
            case R.id.stv_shopPlace:
                startActivityForResult(new Intent(this, ShopAddressEditActivity.class), 102);
                break;
            case R.id.stv_belongSchoolName:
                startActivityForResult(new Intent(this, ChoiceBelongSchoolActivity.class), 103);
                break;
            case R.id.stv_belongCanteen:
                // Canteens are listed per school, so the chosen school id is passed to the picker
                // and a school must come first.
                if (mSchoolId == 0) {
                    showWarnCookieBar("请先选择所属学校!");
                } else {
                    startActivityForResult(new Intent(this, ChoiceBelongCanteenActivity.class).putExtra("schoolId", mSchoolId), 104);
                }
                break;
            case R.id.stv_shopType:
                break;
            case R.id.stv_shopPhone:
                break;
        }
    }

    private void perfectShopInfo() {
        // Sends the address text plus city, county, province and the picker's coordinates,
        // together with the uploaded logo path, name, phone, school id, canteen id and shop code.
        request(PERFECTSHOPINFO,
                ApiClient.perfectShopInfoRequest(userCityInfo, myCity, myCounty, myProvince, userLat, userLong, mShopImgStr, mShopName, mPhoneNumber, mSchoolId, mCanteenId, mShopCode),
                new HttpCallback<HttpEntity>() {
                    @Override public void onResponse(int what, Result<HttpEntity> response) {
                        if (response.isSucceed()) {
                            showSuccessCookieBar("资料提交成功,等待审核。");
                            // The dialog can't be dismissed by tapping outside, so the only way on
                            // is its single positive button.
                            new MaterialDialog.Builder(mActivity).title("温馨提示").content("商家资质审核中 , 请耐心等待。").canceledOnTouchOutside(false).positiveText("知道啦")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Every tracked activity is finished first, then the
                                            // process is killed, so the app restarts from scratch
                                            // while review is pending.
                                            ActivityCollectorUtil.finishAllActivity();
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                        }
                                    }).show();

                        } else {
                            // On failure the server's error text is shown and all entered fields
                            // stay as they were, ready for another submit.
                            String error = response.error();
                            showErrorCookieBar(error);
                        }
                    }
                }, false, true, "正在提交数据,请稍等...");
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a non-null data Intent is what gates each branch.
        if (requestCode == 3 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("select_result");
            // The preview shows the local file at once. The server path is recorded only later, in
            // uploadImg's callback.
            LauImageLoader.loadCircleImage(mIvHeadImg, photos.get(0));
            uploadImg(photos.get(0));
        } else if (requestCode == 102 && data != null) {
            // A missing coordinate extra falls back to 0.
            userLong = data.getDoubleExtra("addressGisLong", 0);
            userLat = data.getDoubleExtra("addressGisLat", 0);
            myCity = data.getStringExtra("map_area_city");
            myCounty = data.getStringExtra("map_area_country");
            myProvince = data.getStringExtra("map_area_province");
            userCityInfo = data.getStringExtra("addressInfo");
            mStvShopPlace.setRightString(userCityInfo);
        } else if (requestCode == 103 && data != null) {
            mSchoolName = data.getStringExtra("schoolName");
            // Example: school 5 and canteen 12 are chosen, then school 7 is picked. mCanteenId
            // becomes 0 and the canteen label clears, so submit warns until a canteen of school 7
            // is chosen. Picking school 5 again keeps canteen 12.
            int schoolId = data.getIntExtra("schoolId", 0);
            // A canteen chosen under another school is dropped: one of this school must be picked.
            if (schoolId != mSchoolId) {
                mCanteenId = 0;
                mCanteenName = null;
                mStvBelongCanteen.setRightString("");
            }
            mSchoolId = schoolId;
            mStvBelongSchoolName.setRightString(mSchoolName);
        } else if (requestCode == 104 && data != null) {
            mCanteenName = data.getStringExtra("canteenName");
            // A missing id extra yields 0, which the submit check treats as no canteen chosen.
            mCanteenId = data.getIntExtra("canteenId", 0);
            mStvBelongCanteen.setRightString(mCanteenName);
        }
    }

    private void uploadImg(String imageUrl) {
        // The picked file is compressed to a separate file, and only that compressed copy is
        // uploaded.
        File compressedImage = CompressHelper.getDefault(mContext).compressToFile(new File(imageUrl));
        try {
            LauEntityRequest<HttpEntity> request = ApiClient.uploadImageRequest(compressedImage);
            // The upload runs under what code 10001, separate from the submit's PERFECTSHOPINFO.
            CallServer.getInstance().request(10001, mContext, request, (what, response) -> {
                if (response.isSucceed()) {
                    String data = response.get().getData();
                    KLog.json("上传图片返回结果" + data);
                    // The response data is a JSON string parsed with Gson into
                    // FileUpLoadResultBean. Only its list of uploaded files is read.
                    List<FileUpLoadResultBean.ListBean> list = new Gson().fromJson(data, FileUpLoadResultBean.class).getList();
                    if (ObjectUtils.isNotEmpty(list)) {
                        // Only the first entry's file path is kept. A later successful upload
                        // overwrites it, while a failed one leaves the previous value.
                        mShopImgStr = list.get(0).getFilePath();
                    } else {
                        showErrorCookieBar("上传店铺logo失败,请重试!");
                    }
                } else {
                    showErrorCookieBar("上传店铺logo失败,请重试!");
                }
            }, false, true, "正在上传店铺logo,请稍等...");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            showErrorCookieBar("上传店铺logo失败,请重试!");
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back kills the process outright rather than returning to the previous screen. Returning
        // true stops the default back handling, while the title bar's left button only finishes
        // this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
