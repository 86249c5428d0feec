/*
 * Lists discount-commodity marketing activities in a paged pull-to-refresh list, loading each page
 * from the server with a status flag taken from the fragment's title argument.
 * beforeSetContentView must run before loadData, because it sets the lateinit mStatusFlag that
 * every list request sends. Tapping a row, or its setting button, opens
 * DiscountDetailsInfoActivity only when the flag is "0". The delete button stores the row's
 * discountId in mItemDiscountId and shows a confirmation dialog, whose positive action sends the
 * delete request. A successful delete refreshes this list and posts a
 * RefreshMarketingActivitiesListEvent.
 */
package com.alvolix.businessman.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.alvolix.businessman.R
import com.alvolix.businessman.activity.DiscountDetailsInfoActivity
import com.alvolix.businessman.adapter.DiscountMarketingActivitiesListAdapter
import com.alvolix.businessman.entity.DiscountCommodityListBean
import com.alvolix.businessman.entity.eventbus.RefreshMarketingActivitiesListEvent
import com.alvolix.businessman.network.ApiClient
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.materialdialogs.DialogAction
import com.alvolix.businessman.view.materialdialogs.MaterialDialog
import com.alvolix.distributor.fast.FastManager
import com.alvolix.distributor.fast.module.fragment.FastRefreshLoadFragment
import com.alvolix.businessman.network.CallServer
import com.alvolix.businessman.network.request.HttpCallback
import com.alvolix.businessman.network.request.HttpEntity
import com.alvolix.businessman.network.request.LauEntityRequest
import com.alvolix.businessman.network.request.Result

class MarketingActivitiesDiscountListFragment : FastRefreshLoadFragment<DiscountCommodityListBean.ListBean>() {
	private var mTitle: String? = null
	private lateinit var mStatusFlag: String
	/**
	 * Id of the row last clicked, and -1 until a row is clicked. The delete dialog reads this
	 * field when the user confirms, not when the dialog is shown, so it deletes whichever id was
	 * stored last.
	 */
	private var mItemDiscountId: Int = -1

	override fun beforeSetContentView() {
		arguments
		// Records the title and maps it to the status flag. A title equal to "进行中" gives "0", and
		// any other title, or a missing one, gives "1". requireArguments throws if the fragment
		// has no arguments, and newInstance always supplies them.
		mStatusFlag = if ("进行中" == requireArguments().getString("title").also { mTitle = it }) "0" else "1"

	}

	override fun initView(savedInstanceState: Bundle?) {

	}

	override fun getContentLayout(): Int = R.layout.fast_layout_refresh_recycler

	override fun loadData(page: Int) {
		// Each page request carries mStatusFlag, so fragments built with different titles fetch
		// different sets of activities through the same code.
		val request: LauEntityRequest<HttpEntity> = ApiClient.getDiscountMarketingActivitiesListRequest(page, mStatusFlag)

		CallServer.getInstance().request(
			GET_LIST, mContext, request, object : HttpCallback<HttpEntity> {
				override fun onResponse(
					i: Int,
					response: Result<HttpEntity>
				) {
					if (response.isSucceed) {
						val gsonString = response.get().data
						// The response's data field holds a JSON string that is parsed into the
						// bean. Its list goes to the base list control along with a custom empty
						// message built from mTitle.
						val listBean = Gson().fromJson(gsonString, DiscountCommodityListBean::class.java)
						val listBeans = listBean.list
						FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(
							getIHttpRequestControl(10),
							listBeans,
							"暂时没有${mTitle}的活动数据!",
							true
						)
					} else {
						val logicCode = response.logicCode
						FastManager.getInstance().getHttpRequestControl().httpRequestError(
							getIHttpRequestControl(10),
							logicCode,
							response.error()
						)
					}
				}
			},
			false,
			false
		)
	}

	override fun getAdapter(): BaseQuickAdapter<DiscountCommodityListBean.ListBean, BaseViewHolder> {
		return DiscountMarketingActivitiesListAdapter(mContext)
	}

	override fun onItemClicked(
		adapter: BaseQuickAdapter<DiscountCommodityListBean.ListBean, BaseViewHolder>?,
		view: View?,
		position: Int
	) {
		if (NavUtils.isSingleClick()) {
			val listBean = adapter?.data?.get(position) ?: throw NullPointerException("null cannot be cast to non-null type com.alvolix.businessman.entity.DiscountCommodityListBean.ListBean")
			if (ObjectUtils.isNotEmpty(listBean)) {
				// Rows open the details screen only in the "0" state. When the flag is "1", the
				// tap does nothing.
				if ("0" == mStatusFlag) {
					mItemDiscountId = listBean.discountId
					val intent = Intent(mContext,DiscountDetailsInfoActivity::class.java)
					intent.putExtra("id",mItemDiscountId)
					ActivityUtils.startActivity(intent)
				}
			}
		}
	}

	override fun onItemChildClicked(
		adapter: BaseQuickAdapter<DiscountCommodityListBean.ListBean, BaseViewHolder>?,
		view: View?,
		position: Int
	) {
		if (NavUtils.isSingleClick()) {
			val listBean = adapter?.data?.get(position) ?: throw NullPointerException("null cannot be cast to non-null type com.alvolix.businessman.entity.DiscountCommodityListBean.ListBean")
			if (ObjectUtils.isNotEmpty(listBean)) {
				// The id is stored before the dispatch below so that the delete dialog, which
				// reads the field later, targets this row.
				mItemDiscountId = listBean.discountId
				when (view?.id) {
					R.id.iv_delete -> showDeleteCommodityDiscountDialog()
					R.id.sbt_setting -> {
						//设置
						if ("0" == mStatusFlag) {
							val intent = Intent(mContext,DiscountDetailsInfoActivity::class.java)
							intent.putExtra("id",mItemDiscountId)
							ActivityUtils.startActivity(intent)
						}
					}
				}
			}
		}
	}

	private fun showDeleteCommodityDiscountDialog() {
		MaterialDialog.Builder(mContext)
			.title("温馨提示")
			.content("是否删除该折扣商品")
			.positiveText("确定")
			.onPositive(object : MaterialDialog.SingleButtonCallback {
				override fun onClick(dialog: MaterialDialog,which: DialogAction) {
					deleteCommodityDiscount(mItemDiscountId)
				}
			})
			.negativeText("取消")
			.show()
	}

	private fun deleteCommodityDiscount(itemDiscountId: Int) {
		val request: LauEntityRequest<HttpEntity> = ApiClient.deleteCommodityDiscountRequest(itemDiscountId)

		CallServer.getInstance().request(
			DELETE_COMMODITY_DISCOUNT, mContext, request, object : HttpCallback<HttpEntity> {
				override fun onResponse(
					i: Int,
					response: Result<HttpEntity>
				) {
					if (response.isSucceed) {
						showSuccessCookieBar("删除成功!")
						// autoRefresh reloads this list so the deleted row goes away. The posted
						// event then reaches other listeners of
						// RefreshMarketingActivitiesListEvent. On failure, only the server's error
						// text is shown.
						mRefreshLayout.autoRefresh()
						RefreshMarketingActivitiesListEvent(0).post()
					} else {
						val errorInfo = response.error()
						showErrorCookieBar(errorInfo)
					}
				}
			}, false, true, "正在删除商品折扣,请稍等..."
		)
	}

	companion object {
		/**
		 * Request codes passed to CallServer. The callbacks in this class ignore the code they
		 * receive as i.
		 */
		private const val GET_LIST = 1000
		private const val DELETE_COMMODITY_DISCOUNT = 10002

		/**
		 * Stores the title as the only argument. beforeSetContentView reads it back to choose the
		 * status flag, and loadData uses it in the empty-list message.
		 */
		fun newInstance(title: String): Fragment {
			val fragment = MarketingActivitiesDiscountListFragment()
			val bundle = Bundle()
			bundle.putString("title", title)
			fragment.arguments = bundle
			return fragment
		}
	}

	/**
	 * Opts this fragment into the base class's event bus handling.
	 */
	override fun isEventBusEnable(): Boolean {
		return true
	}
}
