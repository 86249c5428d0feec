/*
 * Shows a paged list of one commodity type for the current store, lets the user mark items for a
 * discount, and hands the marked items to SetDiscountRuleActivity. Pull-to-refresh resets paging
 * to page 1, and load-more asks for the next page. Both go through startRequest, whose callback
 * parses the reply and passes it to setupListView. Marks are kept in the LitePal table of
 * CommodityItemJavaBean rows, where isSelectedToDiscount "0" for the current store id means
 * chosen. The submit button reads those rows into mBeanList and shows a bottom confirmation popup,
 * and confirming opens the rule screen when no more than 15 items are chosen.
 */
package com.alvolix.businessman.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.aries.ui.view.title.TitleBarView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.alvolix.businessman.R
import com.alvolix.businessman.activity.SetDiscountRuleActivity
import com.alvolix.businessman.adapter.CommodityListForDiscountV2Adapter
import com.alvolix.businessman.adapter.SelectedCommodityToSetDiscountListAdapter
import com.alvolix.businessman.entity.CommodityItemJavaBean
import com.alvolix.businessman.entity.CommodityListJavaBean
import com.alvolix.businessman.network.ApiClient
import com.alvolix.businessman.network.ConstantValues
import com.alvolix.businessman.utils.EmptyUtils
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.utils.toastyutils.ToastyUtils
import com.alvolix.businessman.utils.until.LoginUtil
import com.alvolix.businessman.view.WrapContentLinearLayoutManager
import com.alvolix.businessman.view.powerrecycle.AdapterSelect
import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder
import com.alvolix.businessman.view.statelayout.helper.StateLayout
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.businessman.view.supertextview.SuperTextView
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment
import com.alvolix.businessman.network.CallServer
import com.alvolix.businessman.network.request.HttpCallback
import com.alvolix.businessman.network.request.HttpEntity
import com.alvolix.businessman.network.request.Result
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.litepal.LitePal

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * 从商品里挑选商品添加折扣
 */
class CommodityListForChoiceDiscountFragment : FastTitleFragment(), View.OnClickListener {

    /**
     * Assigned only in showSelectedCommodityConfirmPop, and toSetDiscountRuleActivity is reached
     * only from that popup's confirm button, so it is initialised before use there.
     */
    private lateinit var mQuickPopup: QuickPopup
    /**
     * List inside the confirmation popup that shows the chosen rows; null until the popup has been
     * shown once.
     */
    private var mHasSelectedRvl: RecyclerView? = null
    /**
     * Commodity type id sent with every list request; it is read from the "typeId" argument and
     * falls back to 1 when the key is absent.
     */
    private var mCommodityTypeId = 0

    private var mAdapter: CommodityListForDiscountV2Adapter? = null
    /**
     * Next page to request: reset to 1 on refresh and increased only after a non-empty page is
     * shown, so an empty reply does not advance it.
     */
    private var pageStart = 1
    /**
     * Set when a page comes back empty or short; load-more then only marks the footer finished
     * instead of sending another request.
     */
    private var noMoreData = false
    private var mStoreId = 0
    /**
     * Reloaded from the database on each submit click; it feeds the popup list, the count text and
     * the 15-item limit.
     */
    private var mBeanList: List<CommodityItemJavaBean> = ArrayList()
    companion object {
        // Request code passed to CallServer and matched in the callback's when; replies with any
        // other code are ignored.
        private const val GET_MERCHANDISE_LIST = 10000

        @JvmStatic
        fun getInstance(typeId:Int): Fragment {
            val fragment = CommodityListForChoiceDiscountFragment()
            val bundle = Bundle()
            bundle.putInt("typeId", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initViewAfterViewCreated(savedInstanceState: Bundle?) {
        super.initViewAfterViewCreated(savedInstanceState)
        // Relies on beforeSetContentView having set mStoreId; -1 shows the login prompt, but the
        // list and submit button are still wired.
        if (mStoreId == -1) {
            requireView().findViewById<StateLayout>(R.id.state_layout).showLoginView("店铺信息获取失败,重新登录试试吧")
        }
        initRecyclerView()
        requireView().findViewById<SuperButton>(R.id.sbt_submit).setOnClickListener(this)
    }

    override fun beforeSetContentView() {
        if (arguments != null) {
            mCommodityTypeId = requireArguments().getInt("typeId", 1)
        }
        mStoreId = NavUtils.getStoreId()
    }

    override fun loadData() {
        // autoRefresh fires the refresh listener from setupListener, so the first load takes the
        // same page-1 path as pull-to-refresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun setTitleBar(titleBar: TitleBarView) {
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_commodity_list_for_choice_discount
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = WrapContentLinearLayoutManager(
            activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).isNestedScrollingEnabled = false
        // The adapter is put into selection mode and its own load-more is disabled, because paging
        // is driven by SmartRefreshLayout.
        mAdapter = CommodityListForDiscountV2Adapter(
            2,
            true)
        if (mAdapter != null) {
            mAdapter!!.updateSelectMode(true)
            mAdapter!!.selectedMode = 2
            mAdapter!!.enableLoadMore(false)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        mAdapter!!.setOnItemSelectListener(object :AdapterSelect.OnItemSelectedListener<CommodityItemJavaBean> {
            override fun onItemSelectChange(holder: PowerHolder<CommodityItemJavaBean>,
                                            position: Int,
                                            isSelected: Boolean) {
                // Deselecting any item unchecks select-all so the box does not claim every item;
                // selecting an item never re-checks it.
                if (!isSelected) {
                    requireView().findViewById<CheckBox>(R.id.cb_selectAll).isChecked = false
                }
            }
            override fun onNothingSelected() {
                LogUtils.json("没有选中的item")
            }
        })

        setupListener()
    }


    private fun setupListener() {
        //下拉刷新，就是初始化第一页的数据
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { refreshLayout ->
            noMoreData = false
            // Resetting to page 1 before the request makes setupListView replace the list with
            // setList instead of appending.
            pageStart = 1
            refreshLayout.setNoMoreData(false)
            startRequest()
        }
            .setOnLoadMoreListener { refreshLayout ->
                if (noMoreData) {
                    // Once the last page has been seen, no request is sent.
                    refreshLayout.setNoMoreData(true)
                } else {
                    startRequest()
                }
            }

        requireView().findViewById<StateLayout>(R.id.state_layout).setRefreshListener(object : StateLayout.OnViewRefreshListener {
            override fun refreshClick() {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }

            override fun loginClick() {
                // The single-click guard stops repeated taps from logging out more than once.
                if (NavUtils.isSingleClick()) {
                    LoginUtil.getInstance().logout(activity)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request code 103 reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }


    private fun startRequest() {
        val request = ApiClient.getCommodityListToAddDiscountRequest(pageStart, mCommodityTypeId, mStoreId)
        CallServer.getInstance().request(GET_MERCHANDISE_LIST, mContext, request,httpCallback, false, false)
    }

    private val httpCallback: HttpCallback<HttpEntity> = object : HttpCallback<HttpEntity> {
        override fun onResponse(what: Int, result: Result<HttpEntity>) {
            val isSucceed = result.isSucceed()
            when (what) {

                GET_MERCHANDISE_LIST -> {
                    if (isSucceed) {
                        // On success the payload is a JSON string parsed into
                        // CommodityListJavaBean; a null body would throw here because of !!.
                        val info = result.get()!!.data
                        val infoListBean = Gson().fromJson(info, CommodityListJavaBean::class.java)
                        setupListView(infoListBean)
                    } else {
                        // Logic code 401 shows the login view; any other failure shows the error
                        // text.
                        if (result.logicCode == 401) {
                            requireView().findViewById<StateLayout>(R.id.state_layout).showLoginView()
                        } else {
                            val error = result.error()
                            requireView().findViewById<StateLayout>(R.id.state_layout).showErrorView(error)
                        }
                    }
                    // Both finish calls run after success and after failure, so whichever
                    // indicator started is stopped.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                }
            }
        }
    }


    private fun setupListView(infoListBean: CommodityListJavaBean) {
        val list = infoListBean.list
        // Rows already chosen for this store are read before the page is merged, so their marks
        // can be restored.
        val mHasSelectedBeanList = LitePal
            .where("isSelectedToDiscount = ? and storeId = ? ", "0", NavUtils.getStoreId().toString())
            .find(CommodityItemJavaBean::class.java)

        val isSelectAllSelected = requireView().findViewById<CheckBox>(R.id.cb_selectAll).isChecked
        requireView().findViewById<StateLayout>(R.id.state_layout).showContentView()
        // An empty first page shows the empty view, and an empty later page only ends paging;
        // neither one changes pageStart.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            requireView().findViewById<StateLayout>(R.id.state_layout).showEmptyView("暂无商品")
            return
        }
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            return
        }

        // A page with fewer items than ConstantValues.PAGESIZE is still shown but treated as the
        // last one.
        if (list.size < ConstantValues.PAGESIZE) {
            noMoreData = true
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
        }

        // 注意，全选按钮一开始会被点击，但是这个时候还没有存入数据库，所以这里需要进行状态的判断
        if (isSelectAllSelected) {
            // With select-all checked, each newly loaded item is marked chosen and saved, keyed by
            // goodsId, so it updates an existing row or inserts a new one. Its packages are first
            // stored as JSON in packagesStr.
            for (i in list.indices) {
                val bean = list[i]
                // 这里先设定IsSelectedToDiscount=0 ，因为默认都选中，那么都是添加了折扣商品
                bean.isSelectedToDiscount = 0
                bean.isSelected = true
                val packages = bean.packages
                if (ObjectUtils.isNotEmpty(packages)) {
                    bean.packagesStr = Gson().toJson(packages)
                }
                LogUtils.json("数据保存成功!" + bean.saveOrUpdate("goodsId=?", bean.goodsId.toString()))
            }
            mAdapter!!.selectAll()
        } else {
            // 当没有选中的时候，那么需要将IsSelectedToDiscount设定为mHasSelectedBeanList之中的值
            for (i in list.indices) {
                val bean = list[i]
                // Copies the stored flag onto the page item with the same goodsId; items with no
                // stored row keep the value from the server.
                for (j in mHasSelectedBeanList.indices) {
                    val selBean = mHasSelectedBeanList[j]
                    if (bean.goodsId == selBean.goodsId) {
                        bean.isSelectedToDiscount = selBean.isSelectedToDiscount
                    }
                }
            }
        }
        // The listener is set again on every page. Only checking the box selects all; unchecking
        // it clears neither the adapter selection nor the database rows.
        requireView().findViewById<CheckBox>(R.id.cb_selectAll).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mAdapter!!.selectAll()
            }
        }

        // Page 1 replaces the adapter data, later pages are appended, and then the page counter
        // moves on.
        if (pageStart == 1) {
            mAdapter!!.setList(list)
        } else {
            mAdapter!!.appendList(list)
        }
        pageStart++
    }

    private fun showSelectedCommodityConfirmPop() {
        // The popup is shown from the bottom with a blurred background, and the views below are
        // looked up inside it.
        mQuickPopup = QuickPopupBuilder
            .with(activity)
            .contentView(R.layout.popup_selected_commodity_to_set_discount)
            .config(QuickPopupConfig()
                .gravity(Gravity.BOTTOM)
                .fadeInAndOut(true)
                .blurBackground(true) {
                    it.setBlurRadius(4f)
                }.alignBackground(true))
            .show()

        mHasSelectedRvl = mQuickPopup.findViewById(R.id.stv_noData)
        val sttAmount = mQuickPopup.findViewById<SuperTextView>(R.id.stv_amount)
        val sbtCancel = mQuickPopup.findViewById<SuperButton>(R.id.sbt_cancel)
        val sbtConfirm = mQuickPopup.findViewById<SuperButton>(R.id.sbt_confirm)

        // Fills the popup list from mBeanList, which onClick has just loaded.
        initRlvSelectedCommodity()
        // For example, three chosen rows give "(共3种)".
        sttAmount.setCenterString("(共" + mBeanList.size + "种)")
        sbtConfirm.setOnClickListener {
            // 这里需要判断数量，保证选中的商品不得超过15个
            toSetDiscountRuleActivity()
        }
        sbtCancel.setOnClickListener {
            mQuickPopup.dismissWithOutAnimate()
        }
    }

    private fun initRlvSelectedCommodity() {
        mHasSelectedRvl!!.layoutManager = WrapContentLinearLayoutManager(activity)
        mHasSelectedRvl!!.isNestedScrollingEnabled = false
        val adapter = SelectedCommodityToSetDiscountListAdapter(activity)
        mHasSelectedRvl!!.adapter = adapter
        adapter.setNewData(mBeanList)
    }

    private fun toSetDiscountRuleActivity() {
        // For example, 18 chosen rows warn that 3 are over the limit, and the popup stays open.
        if (mBeanList.size > 15) {
            ToastyUtils.showWarnShortToast("折扣商品总数不得超过15个，当前超出" + (mBeanList.size - 15) + "个!")
        } else if (mBeanList.size == 1) {
            // The popup is dismissed, then the rule screen opens with flag "0" and the chosen
            // count.
            if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                mQuickPopup.dismiss()
            }
            val bundle = Bundle()
            bundle.putString("flag", "0")
            bundle.putInt("size", mBeanList.size)
            ActivityUtils.startActivity(bundle, SetDiscountRuleActivity::class.java)
        } else {
            if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                mQuickPopup.dismiss()
            }
            val bundle = Bundle()
            bundle.putString("flag", "0")
            bundle.putInt("size", mBeanList.size)
            ActivityUtils.startActivity(bundle, SetDiscountRuleActivity::class.java)
        }
    }

    override fun onClick(v: View?) {
        // Rows are reloaded on each click, so the popup includes rows saved by the select-all
        // path.
        mBeanList = LitePal
            .where("isSelectedToDiscount = ? and storeId = ? ", "0", NavUtils.getStoreId().toString())
            .find(CommodityItemJavaBean::class.java)

        if (ObjectUtils.isNotEmpty(mBeanList)) {
            showSelectedCommodityConfirmPop()
        } else {
            // When nothing is chosen, only a warning is shown and no popup opens.
            showWarnCookieBar("请至少选择一个折扣商品!")
        }
    }
}
