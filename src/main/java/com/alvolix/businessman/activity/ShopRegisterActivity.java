/*
 * Collects a new shop's registration details and submits them as one JSON application. The details
 * are the logo, the name, the phone passed in by the caller, the region, the map address, the
 * school and the canteen. Most of these fields are filled by child screens returned through
 * onActivityResult; the region comes from the bottom address dialog through onAddressSelected.
 * Choosing a region starts an agent lookup and then a catering-type fetch, and the type popup
 * reads that fetched JSON. Setup also asks for fine location permission and starts a one-shot
 * location request. Submit checks six fields in order before posting, and both a confirmed submit
 * and the back key end the process.
 */
package com.alvolix.businessman.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.alvolix.businessman.R;
import com.alvolix.businessman.StarApplication;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.jdaddressselector.BottomDialog;
import com.alvolix.businessman.view.jdaddressselector.OnAddressSelectedListener;
import com.alvolix.businessman.view.jdaddressselector.model.City;
import com.alvolix.businessman.view.jdaddressselector.model.County;
import com.alvolix.businessman.view.jdaddressselector.model.Province;
import com.alvolix.businessman.view.jdaddressselector.model.Street;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.widget.ImageUtils;
import com.alvolix.businessman.widget.dialog.ShopRegisterTypePopupWindow;
import com.alvolix.businessman.widget.imageload.loader.ImageLoader;
import com.alvolix.businessman.view.netloaddialog.LoadDialog;
import com.alvolix.businessman.widget.photopicker.SelectModel;
import com.alvolix.businessman.widget.photopicker.intent.PhotoPickerIntent;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopRegisterActivity extends BaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.register_head_ll)
    LinearLayout registerHeadLl;
    @BindView(R.id.info_head_img)
    ImageView infoHeadImg;
    @BindView(R.id.register_name_ll)
    LinearLayout registerNameLl;
    @BindView(R.id.register_name_txt)
    TextView registerNameTxt;
    @BindView(R.id.register_phone_txt)
    TextView registerPhoneTxt;
    @BindView(R.id.register_city_ll)
    LinearLayout registerCityLl;
    @BindView(R.id.register_city_txt)
    TextView registerCityTxt;
    @BindView(R.id.register_where_ll)
    LinearLayout registerWhereLl;
    @BindView(R.id.register_where_txt)
    TextView registerWhereTxt;
    @BindView(R.id.register_sure_txt)
    TextView registerSureTxt;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.shop_register_view)
    View mDefaultDivider;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.register_type_ll)
    LinearLayout registerTypeLl;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.register_type_txt)
    TextView registerTypeTxt;
    @BindView(R.id.ly_belongschool)
    LinearLayout mLyBelongschool;
    @BindView(R.id.tv_belongschoolname)
    TextView mTvBelongschoolname;
    @BindView(R.id.tv_belongcanteen)
    TextView mTvBelongcanteen;
    @BindView(R.id.ly_belongcanteen)
    LinearLayout mLyBelongcanteen;
    @BindView(R.id.activity_clerk_info)
    LinearLayout mActivityClerkInfo;

    /**
     * Request code for the name edit screen, matched in onActivityResult to read the returned shop
     * name.
     */
    private int CLERK_INFO = 10;
    /**
     * Request code passed with the storage permission request that is made when the logo row is
     * tapped.
     */
    private int CLERK_INFO_ACTIVITY = 2;

    /**
     * Reassigned by both getAgentByarea and getTypeList, so onDestroy unsubscribes only the most
     * recent of those two requests.
     */
    private ProgressSubscriber progressSubscriberOne;
    /**
     * Shared by registerMethod and getShopInfo; the field is read inside their callbacks to
     * dismiss the progress dialog.
     */
    private ProgressSubscriber progressSubscriberTwo;
    private ProgressSubscriber progressSubscriberHead;//上传头像请求
    /**
     * userHead holds the server file path returned by the upload, not the local image path, so it
     * stays empty until an upload succeeds.
     */
    private String phone, userHead, userName, userCityInfo, userPhone;
    /**
     * These start as empty strings so the submit check on myProvince fails until a region is
     * chosen. Both the address dialog and the map address screen overwrite them.
     */
    private String myProvince = "", myCity = "", myCounty = "", mStreet = "";
    private BottomDialog dialog;
    private LoadDialog loadDialog;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A fix counts as good only when the error code is 0; any other code, or a null
            // location, shows the same failure toast.
            if (null != location) {
                //解析定位结果，
                if (location.getErrorCode() == 0) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                } else {
                    //定位失败
                    ToastyUtils.showErrorShortToast("定位失败，请稍后重试");
                }
            } else {
                ToastyUtils.showErrorShortToast("定位失败，请稍后重试");
            }
        }
    };
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Filled from the map address screen's result with a default of 0.0, and sent as lat and lon
     * on submit.
     */
    private double userLat, userLong;
    private Double longitude;
    private Double latitude;
    /**
     * Stays empty until a type list request succeeds; the type popup is handed whatever value it
     * holds when it opens.
     */
    private String typeJsonStr = "";
    private String mapAreaCity;
    private int userTypeId;

    //学校
    private String mSchoolName;
    /**
     * 0 means no school is chosen; this value blocks both the canteen picker and submit.
     */
    private int mSchoolId = 0;


    //学校下的食堂
    private String mCanteenName;
    /**
     * 0 means no canteen is chosen; it is reset to 0 whenever a different school is picked.
     */
    private int mCanteenId = 0;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_register, R.string.shop_register_title, 0);
    }

    @Override
    protected void setUpView() {
        phone = getIntent().getStringExtra("userPhone");
        registerPhoneTxt.setText(phone);
        userPhone = phone;
        // The permission request does not wait for an answer, so location starts right after it in
        // the same call and not from the grant callback.
        andPermission();

        beginLocation();
    }

    /**
     * 强制开启定位
     */
    private void beginLocation() {
        // Must run before startLocation, because it creates the client and the option that
        // startLocation uses; in the other order mLocationClient would still be null.
        getLocation();
        startLocation();
    }


    /**
     * 根据省市县寻找服务站
     *
     * @param myProvince
     * @param myCity
     * @param myCounty
     */
    private void getAgentByarea(String myProvince, String myCity, String myCounty) {
        // First step of a chain. The agent lookup's response string is passed straight to
        // getTypeList. On failure the full type list is loaded instead.
        progressSubscriberOne = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                //获取类型
                getTypeList(t.toString());

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                getTypeList("");
            }
        }, this, false);
        HttpMethods.getInstance().tokenClient().storeagentGetAgentByarea(progressSubscriberOne, myProvince, myCity, myCounty);
    }

    /**
     * Loads the catering types, either for the agent text passed in or, when that text is empty,
     * the full list. Both outcomes close the load dialog, which is safe to call when none is
     * showing.
     */
    private void getTypeList(String info) {
        progressSubscriberOne = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                // The raw response string is kept as-is and parsed later by the type popup.
                typeJsonStr = t.toString();
                dismissLoadDialog();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                dismissLoadDialog();
            }
        }, this, false);
        // For example, a failed agent lookup passes "", so this branch is skipped and the
        // all-types endpoint is called.
        if (!TextUtils.isEmpty(info)) {
            //根据地点
            HttpMethods.getInstance().tokenClient().storeGetTypeListOne(progressSubscriberOne, info, 1);
        } else {
            //全部
            HttpMethods.getInstance().tokenClient().storeGetTypeListTwo(progressSubscriberOne, 1);
        }
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }

    //点击事件
    @OnClick({R.id.ly_belongcanteen, R.id.ly_belongschool, R.id.register_city_ll, R.id.register_head_ll, R.id.register_name_ll, R.id.register_sure_txt, R.id.register_type_ll, R.id.register_where_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_belongcanteen: //选择所属食堂
                // A canteen can only be picked for a known school, because the school id is sent
                // to the canteen screen.
                if (mSchoolId == 0) {
                    ToastyUtils.showWarnShortToast("请先选择学校");
                } else {
                    startActivityForResult(new Intent(ShopRegisterActivity.this, ChoiceBelongCanteenActivity.class).putExtra("schoolId", mSchoolId), 104);
                }

                break;
            case R.id.ly_belongschool://选择所属学校
                startActivityForResult(new Intent(this, ChoiceBelongSchoolActivity.class), 103);

                break;
            case R.id.register_city_ll:
                //三级联动
                dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.show();
                break;
            case R.id.register_head_ll:
                // Without storage permission this only requests it; the picker opens only on a tap
                // made while the permission is already held.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CLERK_INFO_ACTIVITY);
                } else {
                    // Single selection with a camera option; the chosen path comes back under
                    // request code 3 as the "select_result" list.
                    PhotoPickerIntent it = new PhotoPickerIntent(this);
                    it.setSelectModel(SelectModel.SINGLE);
                    //是否显示拍照
                    it.setShowCarema(true);
                    startActivityForResult(it, 3);
                }
                break;
            case R.id.register_name_ll:
                // The edit screen receives either the current name or a placeholder string, and
                // the "name" extra tells it which field is being edited.
                String name = "";
                if (!TextUtils.isEmpty(registerNameTxt.getText().toString())) {
                    name = registerNameTxt.getText().toString();
                } else {
                    name = getString(R.string.update_info_null);
                }
                startActivityForResult(new Intent(this, ModifyShopInfoActivity.class)
                                .putExtra("shopinfo_to_updateinfo_name", name)
                                .putExtra("shopinfo_to_updateinfo", "name")
                        , CLERK_INFO);
                break;
            case R.id.register_sure_txt:
                // The checks run in a fixed order and stop at the first missing value. Because
                // userHead is set only after an upload succeeds, an image that failed to upload
                // still blocks submit.
                if (TextUtils.isEmpty(userHead)) {
                    ToastyUtils.showWarnShortToast("请选择店铺logo");
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    ToastyUtils.showWarnShortToast("请填写店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(myProvince)) {
                    ToastyUtils.showWarnShortToast("请选择所在城市");
                    return;
                }
                if (TextUtils.isEmpty(userCityInfo)) {
                    ToastyUtils.showWarnShortToast("请填写店铺位置");
                    return;
                }

                if (mSchoolId == 0) {
                    ToastyUtils.showWarnShortToast("请选择所属学校");
                    return;
                }
                if (mCanteenId == 0) {
                    ToastyUtils.showWarnShortToast("请选择所属食堂");
                    return;
                }

                KLog.json(myProvince + myCity + myCounty + mSchoolName + mCanteenName);


                registerMethod();
                break;
            case R.id.register_type_ll:
                //选择餐饮类型
                if (!TextUtils.isEmpty(registerCityTxt.getText().toString())) {
                    // The anonymous subclass receives the user's pick; for example, parent "A" and
                    // child "B" display as "A-B".
                    new ShopRegisterTypePopupWindow(this, typeJsonStr) {
                        @Override
                        protected void get(String parentName, String childName, int typeId) {
                            userTypeId = typeId;
                            registerTypeTxt.setText(parentName + "-" + childName);
                        }
                    };
                } else {
                    ToastyUtils.showWarnShortToast("请选择所在城市");
                }
                break;
            case R.id.register_where_ll:
                //地址选取
                startActivityForResult(new Intent(this, ShopAddressEditActivity.class), 102);
                break;
        }
    }

    /**
     * 注册方法
     */
    private void registerMethod() {
        // Builds the application body from state gathered by the click handlers, the address
        // dialog and onActivityResult. The county is sent under the "country" key.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("address", userCityInfo);
        jsonObject.put("city", myCity);
        jsonObject.put("country", myCounty);
        jsonObject.put("province", myProvince);
        jsonObject.put("lat", userLat);
        jsonObject.put("lon", userLong);
        jsonObject.put("logo", userHead);
        jsonObject.put("name", userName);
        jsonObject.put("phone", userPhone);
        jsonObject.put("school_id", mSchoolId);
        jsonObject.put("canteen_id", mCanteenId);
        // Sent as the fixed value -1 on every application.
        jsonObject.put("audit", -1);
        KLog.e("参数：" + jsonObject.toString());

        // On success the process ends only when the user presses the dialog's single button, since
        // touching outside the dialog does not close it.
        progressSubscriberTwo = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                ToastyUtils.showSuccessShortToast("资料提交成功,等待审核.");
                progressSubscriberTwo.dismissProgressDialog();
                new MaterialDialog.Builder(ShopRegisterActivity.this).title("温馨提示").content("商家资质审核中 , 请耐心等待。").canceledOnTouchOutside(false).positiveText("知道啦")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // All activities are closed before the process is killed, so the
                                // app restarts fresh on its next launch.
                                StarApplication.getInstance().finishAllActivities();
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }).show();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                progressSubscriberTwo.dismissProgressDialog();
                ToastyUtils.showErrorShortToast("请稍后重试");
            }
        }, this, true, R.string.base_update);

        // The JSON text is sent as a UTF-8 request body rather than as form fields.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , jsonObject.toString()
        );
        HttpMethods.getInstance().tokenClient().storeApply(progressSubscriberTwo, requestBody);

    }

    /**
     * 获取店铺信息
     */
    private void getShopInfo() {
        // Fetches the store's own info and hands both the response and the subscriber to
        // LoginUtil, which takes over the rest of the handling.
        progressSubscriberTwo = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                //获取个人信息
                LoginUtil.getInstance().getStoreInfo(ShopRegisterActivity.this, t, progressSubscriberTwo);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                progressSubscriberTwo.dismissProgressDialog();
            }
        }, this, false);
        HttpMethods.getInstance().tokenClient().storeMyinfo(progressSubscriberTwo);
    }

    /**
     * resultCode is not checked; each branch runs only when the request code matches and data is
     * non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CLERK_INFO && data != null) {
            //接收店员名称
            String sererInfo = data.getStringExtra("updateInfo_to_clerkInfo_name");
            registerNameTxt.setText(sererInfo);
            userName = sererInfo;
        } else if (requestCode == 3 && data != null) {
            //接收店员头像
            ArrayList<String> indexImage = data.getStringArrayListExtra("select_result");
            // The local image is shown right away, before the upload finishes, while userHead is
            // set only when the upload returns.
            ImageLoader.with(this).file(indexImage.get(0)).asCircle().into(infoHeadImg);
            upLoading(indexImage.get(0));
        } else if (requestCode == 102 && data != null) {
            //地址选取
            userLong = data.getDoubleExtra("addressGisLong", 0);
            userLat = data.getDoubleExtra("addressGisLat", 0);
            myCity = data.getStringExtra("map_area_city");
            myCounty = data.getStringExtra("map_area_country");
            myProvince = data.getStringExtra("map_area_province");
            userCityInfo = data.getStringExtra("addressInfo");
            registerWhereTxt.setText(userCityInfo);
        } else if (requestCode == 103 && data != null) {
            //所属学校
            mSchoolName = data.getStringExtra("schoolName");
            int newSchoolId = data.getIntExtra("schoolId", 0);
            // The canteen depends on the school. Going from school 5 to school 7 clears the
            // canteen, so submit asks for it again, while picking school 5 again keeps it.
            if (newSchoolId != mSchoolId) {
                mCanteenId = 0;
                mCanteenName = null;
                mTvBelongcanteen.setText("");
            }
            mSchoolId = newSchoolId;
            mTvBelongschoolname.setText(mSchoolName);

        } else if (requestCode == 104 && data != null) {
            //所属食堂
            mCanteenName = data.getStringExtra("canteenName");
            mCanteenId = data.getIntExtra("canteenId", 0);
            mTvBelongcanteen.setText(mCanteenName);
        }
    }

    /**
     * 上传头像图片
     *
     * @param imgsPath
     */
    private void upLoading(String imgsPath) {
        // The picked image is turned into a File and sent as the multipart "file" part, with an
        // extra "imagetype" form field.
        File f = ImageUtils.getimage(imgsPath);
        progressSubscriberHead = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                // Reads list[0].filePath from the response; that path is what gets sent as the
                // logo on submit.
                JSONObject jsonObject = JSONObject.parseObject(t.toString());
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                JSONObject object = jsonArray.getJSONObject(0);
                userHead = object.getString("filePath");
                progressSubscriberHead.dismissProgressDialog();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                progressSubscriberHead.dismissProgressDialog();
                ToastyUtils.showErrorShortToast(message);
            }
        }, this, true, R.string.base_update);
        // The part is labelled image/jpg whatever the file's actual format is.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), f);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", f.getName(), body).addFormDataPart("imagetype", "multipart/form-data").build();
        HttpMethods.getInstance().tokenClient().fileUpload(progressSubscriberHead, multipartBody);
    }

    /**
     * Joins the non-empty levels with "-". For example, province "P", a null city and county "Q"
     * give "P-Q". A level that is left empty keeps the earlier value in its field.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        String address = "";
        if (province != null && !TextUtils.isEmpty(province.name)) {
            address += province.name;
            myProvince = province.name;
        }
        if (city != null && !TextUtils.isEmpty(city.name)) {
            address += "-" + city.name;
            myCity = city.name;
        }
        if (county != null && !TextUtils.isEmpty(county.name)) {
            address += "-" + county.name;
            myCounty = county.name;
        }

        if (street != null && !TextUtils.isEmpty(street.name)) {
            address += "-" + street.name;
            mStreet = street.name;
        }

        //获取服务站
        getAgentByarea(myProvince, myCity, myCounty);

        registerCityTxt.setText(address);
        // Dismisses the dialog stored by the city-row click.
        dialog.dismiss();
    }

    /**
     * Applies the option built in getLocation and starts the request; results arrive in
     * mLocationListener.
     */
    private void startLocation() {
// 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
// 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Configures a single high-accuracy fix that takes the most recent result, so the client stops
     * on its own after one callback.
     */
    private void getLocation() {
//初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
// 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
// 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
// 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
// 单次定位
        mLocationOption.setOnceLocation(true);
// 单次定位时取最近的定位结果
        mLocationOption.setOnceLocationLatest(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location is stopped whenever the screen stops; the null check covers a screen stopped
        // before setUpView created the client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the location client and unsubscribes pending requests so their callbacks do not
        // touch views after teardown.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (progressSubscriberTwo != null) {
            progressSubscriberTwo.unsubscribe();
        }
        if (progressSubscriberHead != null) {
            progressSubscriberHead.unsubscribe();
        }
        if (progressSubscriberOne != null) {
            progressSubscriberOne.unsubscribe();
        }
    }

    /**
     * 显示加载框
     */
    private void initLoadDialog() {
        // A dialog is created and shown only when none exists. dismissLoadDialog clears the field,
        // so the next call builds a new dialog.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this, true, "正在处理中");
            if (!loadDialog.isShowing()) {
                loadDialog.show();
            }
        }
    }

    /**
     * 关闭加载框
     */
    private void dismissLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    /**
     * 权限申请
     */
    private void andPermission() {
        // Asks for fine location under request code 100; if the user has refused before, the
        // rationale dialog is shown first.
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .rationale(rationaleListener)
                .callback(listener)
                .start();
    }

    /**
     * Both callbacks are empty, so granting or denying does not change what this screen does next.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };

    /**
     * The positive button resumes the system request and the negative button abandons it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(ShopRegisterActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("你已拒绝过定位权限，沒有定位定位权限无法帮你完成入驻，请开启！")
                    .setPositiveButton("好，给你", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("我拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back kills the whole process instead of returning to the previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
