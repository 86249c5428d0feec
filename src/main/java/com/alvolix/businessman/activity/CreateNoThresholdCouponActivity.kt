/*
 * Builds the screen where a store creates or edits a set of no-threshold coupons, held as
 * CouponListItemBean rows in a RecyclerView adapter. Intent extras choose the activity id and
 * whether editing is allowed. initView sets a default date range and one blank row, then loads the
 * saved activity when an id is present and replaces the rows and dates. Row child clicks open
 * dialogs that change the amount, validity or count of that bean in place. Submit checks every row
 * has an amount, sends the rows as JSON with the chosen dates, and closes the screen after a
 * success.
 */
package com.alvolix.businessman.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView

import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.title.TitleBarView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.google.gson.Gson
import com.alvolix.businessman.R
import com.alvolix.businessman.adapter.ArrayWheelAdapter
import com.alvolix.businessman.adapter.NoThresholdCouponsListAdapter
import com.alvolix.businessman.entity.CouponListItemBean
import com.alvolix.businessman.entity.HasCreatedCouponDataBean
import com.alvolix.businessman.network.ApiClient
import com.alvolix.businessman.utils.CashierInputFilter
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.utils.toastyutils.ToastyUtils
import com.alvolix.businessman.view.WrapContentLinearLayoutManager
import com.alvolix.businessman.view.doubledatepicker.DoubleDateSelectDialog
import com.alvolix.businessman.view.materialdialogs.DialogAction
import com.alvolix.businessman.view.materialdialogs.MaterialDialog
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.businessman.view.supertextview.SuperTextView
import com.alvolix.distributor.fast.module.activity.FastTitleActivity
import com.alvolix.businessman.network.CallServer
import com.alvolix.businessman.network.request.HttpCallback
import com.alvolix.businessman.network.request.HttpEntity
import com.alvolix.businessman.network.request.LauEntityRequest
import com.alvolix.businessman.network.request.Result
import com.alvolix.distributor.fast.util.eventbusutils.EventBusUtils
import com.alvolix.distributor.fast.util.eventbusutils.EventMessage

import java.text.SimpleDateFormat

import org.joda.time.DateTime

/**
 * Also acts as the click listener for the date row, the add row and the submit button, all routed
 * through onClick.
 */
class CreateNoThresholdCouponActivity :FastTitleActivity(),View.OnClickListener {
    /**
     * Read from NavUtils in beforeSetContentView and sent with every submit request.
     */
    private var mStoreId: Int = 0
    /**
     * Starts false here, but beforeSetContentView sets it from the "editable" extra, which
     * defaults to true when absent.
     */
    private  var  mEditable:Boolean  = false
    /**
     * Id passed in by the caller; when empty the screen stays in create mode and no saved activity
     * is loaded.
     */
    private var mStoreCouponActiveId:String = "";
    private lateinit var  mAdapter : NoThresholdCouponsListAdapter;
    /**
     * Lower and upper bounds for the date picker, written by initDate as yyyy-MM-dd strings: today
     * and today plus 12 months.
     */
    private lateinit var allowedSmallestTime:String
    /**
     * Used only to format the saved begin and end millis from the server into yyyy-MM-dd.
     */
    val safeDateFormat: SimpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")

    private var defaultChooseDate:String? = null
    private lateinit var allowedBiggestTime:String
    /**
     * Rows used only to fill the adapter the first time; addDefaultCouponData replaces this list
     * with a new one-element list each time it runs.
     */
    private  var couponList = arrayListOf<CouponListItemBean>();
    private var succeedMsg: String = ""
    private var validPeriodStr: String? ="7"
    /**
     * Sent unchanged as the activity type in the submit request.
     */
    private val  couponActiveType : String = "10";
    private var defaultSmallestDate:String? = null
    private var mDoubleTimeSelectDialog: DoubleDateSelectDialog? = null
    /**
     * Start and end dates actually submitted; initDate, the loaded activity and the date dialog
     * each overwrite them.
     */
    private var choiceEndTime:String? = null
    private var choiceStartTime:String? = null
    /**
     * Runs before the layout is set; the "storeCouponActiveId" extra must be present or the !!
     * throws, while an empty value still means create mode.
     */
    override fun beforeSetContentView() {
        mStoreId = NavUtils.getStoreId();
        mStoreCouponActiveId = intent.getStringExtra("storeCouponActiveId")!!
      mEditable =   intent.getBooleanExtra("editable",true)
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_create_no_threshold_coupon
    }

    /**
     * Order matters: initRecyclerView must run before initHasCreatedCouponData, because the load
     * callback reads the lateinit mAdapter and would throw if it were not yet assigned.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<SuperTextView>(R.id.stv_recommend).setLeftTextIsBold(true)
        // Read-only mode hides submit and add; the date row stays visible but onClick rejects it
        // with a warning.
        if (!mEditable){
            findViewById<SuperButton>(R.id.sbt_submit).visibility = View.GONE
            findViewById<SuperTextView>(R.id.stv_add).visibility = View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_choiceDate).setOnClickListener(this)
        findViewById<SuperTextView>(R.id.stv_add).setOnClickListener(this)
        findViewById<SuperButton>(R.id.sbt_submit).setOnClickListener(this)
        initDate()
        initRecyclerView()
        if (ObjectUtils.isNotEmpty(mStoreCouponActiveId)){
            initHasCreatedCouponData()
        }
    }
    /**
     * Filled only from a successful load; getSubmitData uses it to choose between create and
     * modify and sends it to the server, so it stays empty until the saved activity has arrived.
     */
    private  var couponActiveId = "";
    /**
     * Fetches the saved activity and, on success, parses the data field with Gson and hands it to
     * setupHasCreatedCouponView; a failed response leaves the default rows and dates in place.
     */
    private fun initHasCreatedCouponData() {
        val request: LauEntityRequest<HttpEntity> = ApiClient.getHasCreatedCouponDataRequest(mStoreCouponActiveId)
        CallServer.getInstance().request(10000, mContext, request, object : HttpCallback<HttpEntity> {
            override fun onResponse(what: Int, response: Result<HttpEntity>) {
                if (response.isSucceed){
                    val httpEntity = response.get()
                    val data = httpEntity.data
                    val hasCreatedCouponDataBean = Gson().fromJson(data, HasCreatedCouponDataBean::class.java)
                    setupHasCreatedCouponView(hasCreatedCouponDataBean)
                }
            }

        }, false, true)
    }

    /**
     * Replaces the defaults from initDate and initRecyclerView with the saved state: rows,
     * activity id and date range.
     */
    private fun setupHasCreatedCouponView(hasCreatedCouponDataBean: HasCreatedCouponDataBean) {
        val couponBeginTime = hasCreatedCouponDataBean.couponBeginTime
        val couponEndTime = hasCreatedCouponDataBean.couponEndTime
        couponActiveId  = hasCreatedCouponDataBean.storeCouponActiveId
        val couponList = hasCreatedCouponDataBean.couponList
        // With no saved rows, a blank row is added only when the adapter is empty, so the default
        // row from initRecyclerView is not doubled.
        if (ObjectUtils.isEmpty(couponList)){
            if (ObjectUtils.isEmpty(mAdapter.data)) addDefaultCouponData()
        }else{
           // setNewData replaces the default blank row with the saved rows; the add row is then
           // re-checked against the new count and the button is relabelled for modify.
           mAdapter.setNewData(couponList)
            updateAddVisibility()
            val textView: SuperButton = findViewById(R.id.sbt_submit)
            textView.text = "确认修改"
        }
        // Saved millis are formatted with safeDateFormat, so a begin time at any hour of a day
        // becomes that day's yyyy-MM-dd string.
        defaultSmallestDate =   TimeUtils.millis2String(couponBeginTime, safeDateFormat)
        choiceStartTime =   TimeUtils.millis2String(couponBeginTime, safeDateFormat)
        choiceEndTime = TimeUtils.millis2String(couponEndTime, safeDateFormat)
        findViewById<SuperTextView>(R.id.stv_choiceDate).setLeftString(choiceStartTime).setRightString(choiceEndTime)

    }

    /**
     * Sets up the list with a wrap-content layout manager and nested scrolling off, then fills it
     * from couponList or one blank row, and attaches the child-click handler.
     */
    private fun initRecyclerView() {
        val mLayoutManager = WrapContentLinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerview).setNestedScrollingEnabled(false);
        mAdapter =    NoThresholdCouponsListAdapter(this,mEditable);
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter;
        if ((mAdapter.data.size > 3) || !mEditable){
            findViewById<SuperTextView>(R.id.stv_add).visibility = View.GONE
        }else{
            findViewById<SuperTextView>(R.id.stv_add).visibility = View.VISIBLE
        }
        // On the first call couponList is still the empty field initializer, so this path adds one
        // blank row.
        if (ObjectUtils.isEmpty(couponList)){
            addDefaultCouponData()
        }else{
            mAdapter.addData(couponList)
        }
        setupListener()
    }

    /**
     * Appends exactly one empty CouponListItemBean to the adapter; the fields of the new bean are
     * set later through the row dialogs.
     */
    private fun addDefaultCouponData() {
        couponList = arrayListOf<CouponListItemBean>()
        val couponListItemBean = CouponListItemBean()
        couponList.add(couponListItemBean)
        mAdapter.addData(couponList)
    }

    /**
     * The add row shows only while fewer than 3 rows exist and editing is allowed; e.g. 2 rows
     * show it, 3 rows hide it.
     */
    private fun updateAddVisibility() {
        findViewById<SuperTextView>(R.id.stv_add).visibility =
            if ((mAdapter.data.size < 3) && mEditable) View.VISIBLE else View.GONE
    }

    /**
     * Each child click first passes the single-click guard and the editable check, then dispatches
     * on the clicked view id with the bean at that position.
     */
    private fun setupListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!NavUtils.isSingleClick()){
                return@setOnItemChildClickListener
            }
            if (!mEditable){
                showWarnCookieBar("进行中或已结束的活动无法进行修改！")
                return@setOnItemChildClickListener
            }
            val listBean = adapter.data[position] as CouponListItemBean
            when(view.id){
                R.id.et_couponAmount->{
                    showInputCouponAmountDialog(position, listBean)
                }
                R.id.stv_validPeriod->{
                    showCouponValidPeriodSettingDialog(position, listBean)
                }
                R.id.iv_delete->{
                    // The adapter removes the row itself, so the add row is re-checked right after
                    // to reappear when the count drops below 3.
                    adapter.remove(position)
                    updateAddVisibility()

                }
                R.id.stv_quantityIssued->{
                    showNumberOfCouponsIssuedDialog(position,listBean)

                }

            }
        }
    }

    /**
     * Shows the stored amount after NavUtils.changeF2Y and stores the typed text after
     * NavUtils.changeY2F, so the bean and the dialog hold the amount in two different forms.
     */
    private fun showInputCouponAmountDialog(position: Int, listBean: CouponListItemBean) {
        var couponAmountTemp = listBean.couponAmount
        if (ObjectUtils.isNotEmpty(couponAmountTemp)){
            couponAmountTemp = NavUtils.changeF2Y(couponAmountTemp)
        }
        val dialog = MaterialDialog.Builder(this)
            .title("请输入代金券金额")
            .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .input("请输入代金券金额",couponAmountTemp, object : MaterialDialog.InputCallback {
                override fun onInput(dialog: MaterialDialog?, input: CharSequence) {
                    // Trims characters at or below space before conversion, so " 12.5 " is stored
                    // as the conversion of "12.5".
                    val trim = input.toString().trim { it <= ' ' }
                    LogUtils.json("输入的代金券金额为: $trim")
                    listBean.couponAmount = NavUtils.changeY2F(trim)
                    mAdapter.notifyItemChanged(position)

                }
            })
            .positiveText("确定")
            .negativeText("取消")
            .build()
        val inputEditText = dialog.inputEditText
        // The input type and CashierInputFilter are applied to the built EditText directly; the
        // filter replaces any filters set by the builder.
        inputEditText?.inputType =  InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = CashierInputFilter()
        inputEditText!!.filters = filters
        dialog.show()
    }

    /**
     * A coupon count of "-1" preselects the unlimited option; any other value, empty included,
     * preselects custom and puts that value in the field.
     */
    private fun showNumberOfCouponsIssuedDialog(position: Int,listBean: CouponListItemBean) {
        val couponCount = listBean.couponCount
        val builder = MaterialDialog.Builder(this)
            .title("请选择发放数量")
            .customView(R.layout.dialog_set_purchase_limit, true)
            .positiveText("确定")
            .negativeText("取消")
        val dialog = builder.build()
        val customView = dialog.customView!!
        val rdg_Sup_check = customView.findViewById<RadioGroup>(R.id.radiogroup)
        val rdb_unlimited = customView.findViewById<RadioButton>(R.id.rdb_unlimited)
        val rdb_customize = customView.findViewById<RadioButton>(R.id.rdb_customize)
        val et_inputQuantity = customView.findViewById<RadiusEditText>(R.id.et_input)
        builder.autoDismiss(false)
        if ("-1" == couponCount) {
            rdb_unlimited.isChecked = true
        } else {
            rdb_customize.isChecked = true
            et_inputQuantity.setText(couponCount)
        }
        // Picking unlimited writes "-1" to the bean and clears the field at once, before the
        // positive button is pressed.
        rdg_Sup_check.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rdb_unlimited) {
                listBean.couponCount = "-1"
                et_inputQuantity.setText("")
            }
        }
        builder.onPositive(object : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction?) {
                // The positive handler accepts custom only with a non-empty number and unlimited
                // only with an empty field; on a rejected choice it warns and returns before the
                // row is redrawn.
                val num = et_inputQuantity.text.toString()
                if (rdb_customize.isChecked) {
                    if (ObjectUtils.isEmpty(num)) {
                        showWarnCookieBar("请输入自定义数量!")
                    } else {
                        listBean.couponCount = (num)
                        dialog.dismiss()
                    }
                } else if (rdb_unlimited.isChecked) {
                    if (ObjectUtils.isNotEmpty(num)) {
                        ToastyUtils.showWarnShortToast("请选择正确的发放数量!")
                        return
                    }
                    listBean.couponCount = ("-1")
                    dialog.dismiss()
                } else {
                    ToastyUtils.showWarnShortToast("请设置发放数量数量!")
                    return
                }
                mAdapter.notifyItemChanged(position)

            }
        }).onNegative(object : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction?) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Offers validity values "1" to "7" on a wheel; validPeriodStr holds the bean's current value
     * so the wheel can start on it.
     */
    private fun showCouponValidPeriodSettingDialog(position: Int, listBean: CouponListItemBean) {
        validPeriodStr = listBean.couponValidity
        val choiceTimeDialog = MaterialDialog.Builder(mContext)
            .title("请选代金券有效期")
            .customView(R.layout.dialog_choice_time, true)
            .positiveText("确定")
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction?) {
                    // The wheel listener has already written the choice into the bean, so the
                    // positive button only redraws the row.
                    mAdapter.notifyItemChanged(position)
                    dialog.dismiss()
                }
            })
            .negativeText("取消")
            .build()
        val wheelView = choiceTimeDialog.findViewById<View>(R.id.wheelview) as WheelView
        wheelView.setTextSize(20f)
        wheelView.setLineSpacingMultiplier(2f)
        wheelView.setDividerWidth(6)
        wheelView.setCyclic(false)
        wheelView.setDividerType(WheelView.DividerType.WRAP)
        val list: MutableList<String> = mutableListOf()
        list.add("1")
        list.add("2")
        list.add("3")
        list.add("4")
        list.add("5")
        list.add("6")
        list.add("7")
        wheelView.setAdapter(ArrayWheelAdapter(list))
        // Finds the index of the current validity, e.g. "3" gives index 2; a value outside "1" to
        // "7" leaves the wheel at its default item.
        var i = 0
        val size = list.size
        while (i < size) {
            if (list[i] == validPeriodStr) {
                wheelView.setCurrentItem(i)
                break
            }
            i++
        }
        wheelView.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // Writes on every wheel change, so the bean holds the last position scrolled to
                // even if the dialog is then cancelled.
                listBean.couponValidity=(list[index])
            }
        })
        choiceTimeDialog.show()
    }

    /**
     * Default range runs from today to today plus 30 days, so the end date shown first is 30 days
     * after the start date.
     */
    private fun initDate() {
        val now = DateTime()
        allowedSmallestTime = now.toString("yyyy-MM-dd")
        allowedBiggestTime = now.plusMonths(12).toString("yyyy-MM-dd")
        defaultChooseDate = now.toString("yyyy-MM-dd")
        defaultSmallestDate = now.plusDays(30).toString("yyyy-MM-dd")
        choiceStartTime = allowedSmallestTime
        choiceEndTime = defaultSmallestDate
        val supTvChoiceDate = findViewById<SuperTextView>(R.id.stv_choiceDate)
        supTvChoiceDate.setLeftTextIsBold(true).setRightTextIsBold(true)
        supTvChoiceDate.setLeftString(choiceStartTime).setRightString(choiceEndTime)
    }

    override fun setTitleBar(titleBar: TitleBarView) {
        titleBar.setTitleMainText("店铺无门槛券")

    }
    /**
     * Chooses create or modify messages by whether couponActiveId came back from a load, checks
     * amounts, then sends every adapter row as one JSON string.
     */
    private fun getSubmitData() {
        val loadingMsg: String
        if (ObjectUtils.isEmpty(couponActiveId)){
            succeedMsg = "代金券创建成功!"
            loadingMsg = "正在创建代金券..."
        }else{
            succeedMsg = "代金券修改成功!"
            loadingMsg = "正在修改代金券..."
        }
        val data: MutableList<CouponListItemBean> = mAdapter.data
        val couponListBeanLen = data.size
        var showWarning = false
        var i = 0
        // Stops at the first row with an empty amount; one such row blocks the whole submit with a
        // single warning.
        while (i < couponListBeanLen) {
            val couponListItemBean = data[i]
            if (ObjectUtils.isEmpty(couponListItemBean.couponAmount)) {
                showWarning = true
                break
            }
            i++
        }
        if (showWarning) {
            showWarnCookieBar("请输入代金券金额!")
            return
        }
        val gson = Gson();
        val couponListStr = gson.toJson(data)
        LogUtils.json("提交数据为: $couponListStr")
        // The start and end dates use !!; initDate sets both before any submit is possible.
        val request = ApiClient.createNoThresholdCouponsRequest(
            couponActiveId,
            choiceStartTime!!,
            choiceEndTime!!,
            mStoreId,
            couponActiveType,
            "无门槛",
            couponListStr
        )
        CallServer.getInstance().request(1000, mContext, request, object : HttpCallback<HttpEntity> {
            override fun onResponse(what: Int, response: Result<HttpEntity>) {
                if (response.isSucceed){
                    showSuccessCookieBar(succeedMsg)
                    // Only a modify posts the sticky EventMessage with code 10003; a create posts
                    // nothing.
                    if (ObjectUtils.isNotEmpty(couponActiveId)){
                        EventBusUtils.postSticky(EventMessage<Any>(10003))
                    }
                    // Finishing is delayed 2000 ms so the success cookie bar stays visible before
                    // the screen closes.
                    ViewUtils.runOnUiThreadDelayed(Runnable { finish() }, 2000)
                }else{
                    val error = response.error()
                    showErrorCookieBar(error)
                }

            }

        }, false, true, loadingMsg)
    }
    /**
     * Creates the date dialog once, bounded by the allowed range with today as the default, and
     * reuses it, so later opens keep the earlier selection.
     */
    private fun showChoiceDataDialog() {
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = DoubleDateSelectDialog(
                this,
                allowedSmallestTime,
                allowedBiggestTime,
                defaultChooseDate
            )
            mDoubleTimeSelectDialog!!.setOnDateSelectFinished(object :
                DoubleDateSelectDialog.OnDateSelectFinished {
                // The chosen range overwrites the submitted dates and updates both sides of the
                // date row together.
                override fun onSelectFinished(start_time: String?, end_time: String?) {
                    choiceStartTime = start_time
                    choiceEndTime = end_time
                    findViewById<SuperTextView>(R.id.stv_choiceDate).setLeftString(start_time)
                        .setRightString(end_time)
                }
            })
        }
        if (!mDoubleTimeSelectDialog!!.isShowing) {
            mDoubleTimeSelectDialog!!.show()
        }
    }
    /**
     * The single-click guard runs before the editable check, so a fast repeat tap is dropped
     * silently, without the warning.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (!NavUtils.isSingleClick()){
            return
        }
        if (!mEditable){
            showWarnCookieBar("进行中和已结束的活动不支持修改！")
            return
        }
        when(id){
            R.id.stv_choiceDate->{
                showChoiceDataDialog()
            }
            R.id.stv_add->{
                // The new row is added before the count is checked; e.g. tapping at 2 rows makes 3
                // and hides the add row.
                addDefaultCouponData()
                if ((mAdapter.data.size<3) && mEditable){
                    findViewById<SuperTextView>(R.id.stv_add).visibility = View.VISIBLE
                }else{
                    LogUtils.json("数量超出");
                    findViewById<SuperTextView>(R.id.stv_add).visibility = View.GONE
                }
            }
            R.id.sbt_submit->{
                getSubmitData()
            }
        }

    }
}
