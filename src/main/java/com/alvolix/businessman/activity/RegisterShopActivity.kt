/*
 * Collects a merchant's shop registration details and submits them in one request. Opening the
 * screen asks for coarse location and, once it is granted, runs a single high-accuracy location
 * fix. Tapping a field either opens a picker screen through startActivityForResult or first asks
 * for storage access. onActivityResult routes each returned Intent by request code into the shared
 * fields, and choosing a new school clears the chosen canteen. A picked logo is shown, compressed
 * and uploaded, and only the server's file path is kept. Submit checks the fields in a fixed
 * order, sends them, and on success shows a dialog that closes every activity and ends the
 * process.
 */
package com.alvolix.businessman.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.aries.ui.view.title.TitleBarView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.alvolix.businessman.R
import com.alvolix.businessman.entity.FileUpLoadResultBean
import com.alvolix.businessman.network.ApiClient
import com.alvolix.businessman.utils.hipermission.HiPermission
import com.alvolix.businessman.utils.hipermission.PermissionCallback
import com.alvolix.businessman.utils.toastyutils.ToastyUtils
import com.alvolix.businessman.view.materialdialogs.MaterialDialog
import com.alvolix.businessman.widget.photopicker.intent.PhotoPickerIntent
import com.alvolix.businessman.widget.photopicker.SelectModel
import com.alvolix.distributor.fast.manager.GlideManager
import com.alvolix.distributor.fast.module.activity.FastTitleActivity
import com.alvolix.businessman.network.CallServer
import com.alvolix.businessman.network.request.HttpCallback
import com.alvolix.businessman.network.request.HttpEntity
import com.alvolix.businessman.network.request.LauEntityRequest
import java.io.File
import java.util.Locale
import kotlinx.android.synthetic.main.activity_perfectshopinfo.*
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class RegisterShopActivity : FastTitleActivity(), View.OnClickListener {

    // 商家手机号码
    var userPhone: String? = ""

    /**
     * Shop coordinates are written only by processAddressSelectData from the address screen's
     * result and are sent with the submission; they stay 0.0 until an address is picked.
     */
    var userLat = 0.0 //纬度
    var userLong = 0.0 //经度
    /**
     * Address text from the address screen; validation treats null or empty as no shop location
     * chosen.
     */
    private var userCityInfo: String? = null //地址信息
    /**
     * Server-side path of the uploaded logo, not the local file. It is set only after a successful
     * upload, so a picked image whose upload has not finished still fails validation.
     */
    var shopLogoPath: String? = null //店铺logo
    /**
     * Assigned from the edit boxes each time submit is tapped, before validation reads it.
     */
    lateinit var shopName: String//店铺名称
    lateinit var shopCode: String//店铺编号
    /**
     * All three are set together by processAddressSelectData; verifySubmissionData checks only the
     * province before submitData uses all three.
     */
    var myProvince: String? = null
    var myCity: String? = null
    var myCounty: String? = null

    /**
     * 0 means not chosen. Validation rejects 0, and the canteen row refuses to open its picker
     * while schoolId is 0.
     */
    var schoolId = 0//所属学校id
    /**
     * Reset to 0 whenever a different school comes back, so a canteen chosen under another school
     * is never submitted.
     */
    var canteenId = 0//所属食堂id

    var schoolName: String? = null//所属的学校名称
    var canteenName: String? = null//所属食堂名称

    /**
     * Request codes that onActivityResult uses to tell which picker returned; each must stay
     * distinct.
     */
    private val requestCodeChoiceShopAddress = 10002
    private val requestChoiceBelongSchool = 10003
    private val requestChoiceBelongCanteen = 10004

    /**
     * Used both to launch the photo picker and to route its result to processImageSelectData.
     */
    private val requestCodePhotoPicker = 10001
    /**
     * Device position from the one-shot location fix. The listener fills it asynchronously, and it
     * is kept apart from the shop coordinates userLat and userLong.
     */
    var latitude = 0.0//当前位置的详细坐标
    var longitude = 0.0

    //定位客户端
    var aMapLocationClient: AMapLocationClient? = null

    //定位参数
    var aMapLocationClientOption: AMapLocationClientOption? = null


    override fun getContentLayout() = R.layout.activity_perfectshopinfo

    /**
     * Runs before the layout is set, so the phone number from the launching Intent is ready when
     * initView writes it to the phone field; a missing extra leaves it null.
     */
    override fun beforeSetContentView() {
        userPhone = intent.getStringExtra("userPhone")
    }

    override fun initView(savedInstanceState: Bundle?) {

        //初始化商家手机号
        stv_shopPhone.setRightString(userPhone)

        // Location is requested right away, so a fix can arrive while the user fills in the form.
        checkLocationPermission()

        setupListener()
    }

    /**
     * 初始化控件监听
     */
    private fun setupListener() {
        iv_headImg.setOnClickListener(this)
        ly_headImg.setOnClickListener(this)
        stv_shopPlace.setOnClickListener(this)
        stv_belongSchoolName.setOnClickListener(this)
        stv_belongCanteen.setOnClickListener(this)
        stv_shopType.setOnClickListener(this)
        stv_shopPhone.setOnClickListener(this)
        sbt_submit.setOnClickListener(this)
    }

    /**
     * 检查定位权限
     */
    private fun checkLocationPermission() {
        // Both onFinish and onGuarantee start locating, while close and deny only log, so the form
        // stays usable without a position.
        HiPermission.create(mContext)
            .checkSinglePermission(Manifest.permission.ACCESS_COARSE_LOCATION, object : PermissionCallback {
                override fun onClose() {
                    LogUtils.d("onClose")
                }

                override fun onFinish() {
                    beginLocation()
                }

                override fun onDeny(permission: String?, position: Int) {
                    LogUtils.d("onDeny")
                }

                override fun onGuarantee(permission: String?, position: Int) {
                    beginLocation()
                }
            })
    }

    /**
     * Order matters: the client and its option must exist before startLocation applies the option
     * and starts.
     */
    private fun beginLocation() {
        getAMapLocationClient()
        startLocation()
    }

    private fun startLocation() {
        // The ?. calls do nothing if permission never led to a client being created.
        aMapLocationClient?.setLocationOption(aMapLocationClientOption)
        aMapLocationClient?.startLocation()
    }

    /**
     * 初始化定位客户端及定位参数
     */
    private fun getAMapLocationClient() {
        //初始化定位
        aMapLocationClient = AMapLocationClient(mContext)
        //设置定位回调监听
        aMapLocationClient?.setLocationListener {
            // errorCode 0 is the success case of an AMap location result. Any other code, or an
            // empty result, shows the same failure toast and leaves the last coordinates as they
            // were.
            if (ObjectUtils.isNotEmpty(it)) {
                if (it.errorCode == 0) {
                    longitude = it.longitude
                    latitude = it.latitude
                    LogUtils.d("定位信息: " + it.longitude + "   +  " + it.latitude)
                } else {
                    ToastyUtils.showErrorShortToast("定位失败，请稍后重试")
                }
            } else {
                ToastyUtils.showErrorShortToast("定位失败，请稍后重试")
            }
        }
        // 初始化定位参数
        aMapLocationClientOption = AMapLocationClientOption()
        // One-shot mode that uses the latest cached fix, so each startLocation call reports a
        // single result.
        aMapLocationClientOption?.apply {
            // 设置定位模式为高精度模式
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // 设置是否只定位一次,默认为false
            setOnceLocation(true)
            // 单次定位时获取最近的定位结果
            setOnceLocationLatest(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // 停止定位
        aMapLocationClient?.stopLocation()
    }

    /**
     * Releases the client; ?. covers the case where no client was ever created.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁定位客户端。同时销毁本地定位服务。
        aMapLocationClient?.onDestroy()
    }

    override fun setTitleBar(titleBar: TitleBarView?) {
        titleBar?.setTitleMainText("申请入驻")
    }


    /**
     * The logo image and its row both lead to the same storage permission check before the picker
     * opens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_headImg,
            R.id.ly_headImg -> checkWriteExternalStoragePermission()
            R.id.stv_shopPlace -> toShopAddressEditActivity()
            R.id.stv_belongSchoolName -> toChoiceBelongSchoolActivity()
            R.id.stv_belongCanteen -> {
                // The canteen picker is given schoolId, so it stays blocked while schoolId is
                // still 0.
                if (schoolId == 0) {
                    showWarnCookieBar("请先选择所属学校!")
                } else {
                    toChoiceBelongCanteenActivity()
                }
            }
            R.id.stv_shopType -> {
            }
            R.id.stv_shopPhone -> {
            }
            R.id.sbt_submit -> verifySubmissionData()
        }
    }

    /**
     * 校验提交的数据
     */
    private fun verifySubmissionData() {
        // 获取编辑框的内容
        shopName = et_shopName.text.toString().trim()
        shopCode = et_shopCode.text.toString().trim()

        // The first failing check wins and shows only its warning, in this order: logo, name,
        // code, province, address text, school, canteen. Example: with an empty name and no
        // school, only the name warning appears.
        when {
            shopLogoPath.isNullOrEmpty() -> showWarnCookieBar("请选择店铺logo")
            shopName.isEmpty() -> showWarnCookieBar("请填写店铺名称")
            shopCode.isEmpty() -> showWarnCookieBar("请填写店铺编号")
            myProvince.isNullOrEmpty() -> showWarnCookieBar("请选择所在城市")
            userCityInfo.isNullOrEmpty() -> showWarnCookieBar("请填写店铺位置")
            schoolId == 0 -> showWarnCookieBar("请选择所属学校")
            canteenId == 0 -> showWarnCookieBar("请选择所属食堂")
            else -> submitData()
        }
    }

    /**
     * 提交商家信息到服务器
     */
    private fun submitData() {
        //保存店铺资料请求接口
        val request = ApiClient.perfectShopInfoRequest(
                userCityInfo!!, myCity!!, myCounty!!, myProvince!!, userLat, userLong, shopLogoPath!!, shopName, userPhone!!, schoolId,
                canteenId, shopCode
        )

        // On success the review dialog ends the app. On failure the server's error is shown and
        // all fields are kept for a retry.
        CallServer.getInstance().request<Any>(10001, mContext, request, HttpCallback<Any> { _, result ->
            if (result.isSucceed) {
                showWaitingForReviewPromptDialog()
            } else {
                showErrorCookieBar(result.error())
            }
        }, false, true, "正在提交数据,请稍等...")
    }

    /**
     * 给出等待审核提示信息对话框
     */
    private fun showWaitingForReviewPromptDialog() {
        // An outside touch cannot dismiss the dialog, so the button is the only exit; it finishes
        // every activity and then kills this process.
        MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("资料提交成功，商家资质审核中，请耐心等待。")
                .canceledOnTouchOutside(false)
                .positiveText("知道啦")
                .onPositive { _, _ ->
                    ActivityUtils.finishAllActivities()
                    Process.killProcess(Process.myPid())
                }
                .show()
    }

    /**
     * 去选择所属食堂页面
     */
    private fun toChoiceBelongCanteenActivity() {
        // Passes the chosen schoolId as an extra to the canteen screen.
        startActivityForResult(Intent(mContext, ChoiceBelongCanteenActivity::class.java).putExtra("schoolId", schoolId), requestChoiceBelongCanteen)
    }

    /**
     * 去选择所属学校页面
     */
    private fun toChoiceBelongSchoolActivity() {
        ActivityUtils.startActivityForResult(mContext, ChoiceBelongSchoolActivity::class.java, requestChoiceBelongSchool)
    }

    /**
     * 去选择店铺地址页面
     */
    private fun toShopAddressEditActivity() {
        ActivityUtils.startActivityForResult(mContext, ShopAddressEditActivity::class.java, requestCodeChoiceShopAddress)
    }

    /**
     * 相册权限检查
     */
    private fun checkWriteExternalStoragePermission() {
        // Inside run, this refers to mContext, so the permission prompt is created on that
        // context.
        mContext.run {
            HiPermission.create(this)
                .checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, object : PermissionCallback {
                    // Closing the prompt and denying both end with the same toast and no picker;
                    // only finishing or granting opens it.
                    override fun onClose() {
                        ToastyUtils.showErrorLongToast("已拒绝获取相册权限,无法进行店铺logo设置！")
                    }

                    override fun onFinish() {
                        openPhotoPicker()
                    }

                    override fun onDeny(permission: String?, position: Int) {
                        ToastyUtils.showErrorLongToast("已拒绝获取相册权限,无法进行店铺logo设置！")
                    }

                    override fun onGuarantee(permission: String?, position: Int) {
                        openPhotoPicker()
                    }
                })
        }
    }

    /**
     * 从相册选择店铺logo图片
     */
    private fun openPhotoPicker() {
        // Single selection with the camera option, so the result list holds one path, read back
        // under select_result.
        val photoPickerIntent = PhotoPickerIntent(this)
        photoPickerIntent.setSelectModel(SelectModel.SINGLE)
        photoPickerIntent.setShowCarema(true)
        ActivityUtils.startActivityForResult(mContext, photoPickerIntent, requestCodePhotoPicker)
    }

    /**
     * 页面回传
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked. Each handler instead guards against a null or empty Intent,
        // so a picker that returns no Intent leaves the fields unchanged, and the photo handler
        // shows a warning.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCodePhotoPicker -> processImageSelectData(data)
            requestCodeChoiceShopAddress -> processAddressSelectData(data)
            requestChoiceBelongSchool -> processChoiceBelongSchoolData(data)
            requestChoiceBelongCanteen -> processChoiceBelongCanteenData(data)
        }
    }

    /**
     * 处理所属食堂
     */
    private fun processChoiceBelongCanteenData(data: Intent?) {
        // Overwrites only on a non-empty Intent; a missing canteenId extra falls back to 0, which
        // validation then rejects.
        if (ObjectUtils.isNotEmpty(data)) {
            canteenName = data!!.getStringExtra("canteenName")
            canteenId = data.getIntExtra("canteenId", 0)
            stv_belongCanteen.setRightString(canteenName)
        }
    }

    /**
     *  处理所属学校
     */
    private fun processChoiceBelongSchoolData(data: Intent?) {
        if (ObjectUtils.isNotEmpty(data)) {
            schoolName = data!!.getStringExtra("schoolName")
            val newSchoolId = data.getIntExtra("schoolId", 0)
            // A different school clears the canteen both in state and on screen, while picking the
            // same school again keeps it. Example: schoolId 3 to 5 resets canteenId to 0, and 3 to
            // 3 leaves it.
            if (newSchoolId != schoolId) {
                canteenId = 0
                canteenName = null
                stv_belongCanteen.setRightString("")
            }
            schoolId = newSchoolId
            stv_belongSchoolName.setRightString(schoolName)
        }
    }

    /**
     * 处理从地图地址选择页面返回的数据
     */
    private fun processAddressSelectData(data: Intent?) {
        if (data != null) {
            // Missing coordinate extras default to 0.0 and missing strings become null; null
            // address text then fails validation.
            userLong = data.getDoubleExtra("addressGisLong", 0.0)
            userLat = data.getDoubleExtra("addressGisLat", 0.0)
            myCity = data.getStringExtra("map_area_city")
            myCounty = data.getStringExtra("map_area_country")
            myProvince = data.getStringExtra("map_area_province")
            userCityInfo = data.getStringExtra("addressInfo")
            stv_shopPlace.setRightString(userCityInfo)
        }
    }

    /**
     * 处理从相册选择的单张图片
     */
    private fun processImageSelectData(data: Intent?) {
        if (ObjectUtils.isEmpty(data)) {
            showWarnCookieBar("logo选择失败，请重新选择！")
            return
        }

        // The picker returns a list, and only its first entry is used.
        val selectedPicturePaths = data?.getStringArrayListExtra("select_result")
        if (selectedPicturePaths.isNullOrEmpty()) {
            showWarnCookieBar("logo选择失败，请重新选择！")
        } else {
            LogUtils.d("选择的图片地址为: " + selectedPicturePaths[0])
            val selectedPicturePath = selectedPicturePaths[0]
            // The preview shows the local image at once, but shopLogoPath changes only after
            // compression and upload succeed.
            GlideManager.loadCircleImg(selectedPicturePath, iv_headImg)
            lubanCompressPictures(selectedPicturePath)
        }
    }

    /**
     * 压缩图片
     */
    private fun lubanCompressPictures(selectedPicturePath: String) {
        // Files under 100 KB and GIFs or empty paths are excluded from compression. A compression
        // error logs and shows an error, so nothing is uploaded and shopLogoPath stays as it was.
        Luban.with(mContext)
                .load(File(selectedPicturePath))
                .ignoreBy(100)
                .filter { path ->
                    !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                            .endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        LogUtils.d("鲁班压缩开始")
                    }

                    // The resulting file goes straight to upload, with no further checks here.
                    override fun onSuccess(file: File?) {
                        //把压缩后的图片文件上传到服务器
                        startUploadImg(file)
                    }

                    override fun onError(e: Throwable?) {
                        LogUtils.d("鲁班压缩失败:  " + e?.localizedMessage)
                        showErrorCookieBar("上传店铺logo失败,请重试!")
                    }
                }).launch()
    }

    /**
     * 上传图片到服务器
     */
    private fun startUploadImg(file: File?) {
        // Expects the response data to be JSON holding a list of file results; the first entry's
        // filePath becomes the logo path used at submit.
        val loginRequest: LauEntityRequest<HttpEntity> = ApiClient.uploadImageRequest(file!!)
        CallServer.getInstance().request(10001, mContext, loginRequest, HttpCallback<HttpEntity> { _, result ->
            if (result.isSucceed) {
                val httpEntity = result.get()
                val data = httpEntity.data
                LogUtils.d("上传图片返回的地址:   $data")
                val bean = Gson().fromJson(data, FileUpLoadResultBean::class.java)
                val list = bean.list
                // An empty list counts as a failed upload and keeps any earlier shopLogoPath.
                if (ObjectUtils.isNotEmpty(list)) {
                    shopLogoPath = list[0].filePath
                } else {
                    showErrorCookieBar("上传店铺logo失败,请重试!")
                }
            } else {
                showErrorCookieBar("上传店铺logo失败,请重试!")
            }
        }, false, true, "正在上传店铺logo,请稍等...")
    }

}
