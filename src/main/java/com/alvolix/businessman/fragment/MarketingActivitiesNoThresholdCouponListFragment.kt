/*
 * Shows no-threshold coupon marketing activities in a paged pull-to-refresh list, fetched with a
 * status flag chosen from the fragment's title. Child-view clicks on a row lead to actions chosen
 * by view id. The negative button asks to revoke the activity, and the date opens
 * CreateNoThresholdCouponActivity with editable false. The positive button either opens the editor
 * or asks to delete, depending on its current text. The editable field carries the mode from the
 * click handler into toModifyCouponActivity, so it must be set before that call. Delete and revoke
 * each confirm in a dialog, call the server and reload the list on success; a sticky event with
 * code SAVE_COUPON_INFO also refreshes it.
 */
package com.alvolix.businessman.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.alvolix.businessman.R
import com.alvolix.businessman.activity.CreateNoThresholdCouponActivity
import com.alvolix.businessman.adapter.NoThresholdCouponsMarketingActivitiesListAdapter
import com.alvolix.businessman.entity.NoThresholdCouponsMarketingActivitiesListBean
import com.alvolix.businessman.network.ApiClient
import com.alvolix.businessman.utils.NavUtils
import com.alvolix.businessman.view.materialdialogs.DialogAction
import com.alvolix.businessman.view.materialdialogs.MaterialDialog
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.distributor.fast.FastManager
import com.alvolix.distributor.fast.module.fragment.FastRefreshLoadFragment
import com.alvolix.businessman.network.CallServer
import com.alvolix.businessman.network.request.HttpCallback
import com.alvolix.businessman.network.request.HttpEntity
import com.alvolix.businessman.network.request.LauEntityRequest
import com.alvolix.businessman.network.request.Result
import com.alvolix.distributor.fast.util.eventbusutils.EventMessage

class MarketingActivitiesNoThresholdCouponListFragment : FastRefreshLoadFragment<NoThresholdCouponsMarketingActivitiesListBean.ListBean>() {

	private var mTitle: String? = null
	private lateinit var mStatusFlag: String

	override fun beforeSetContentView() {
		arguments
		// A title of "进行中" selects flag "0", and anything else, including null, selects "1". The
		// flag is sent with every list request.
		mStatusFlag = if ("进行中" == requireArguments().getString("title").also { mTitle = it }) "0" else "1"
	}

	override fun getContentLayout(): Int = R.layout.fast_layout_refresh_recycler

	override fun initView(savedInstanceState: Bundle?) {
	}

	override fun loadData(page: Int) {
		// The page number and the status flag together select which activities the server returns.
		val request: LauEntityRequest<HttpEntity> = ApiClient.getNoThresholdCouponMarketingActivitiesListRequest(page, mStatusFlag)

		CallServer.getInstance().request(
			GET_LIST, mContext, request, object : HttpCallback<HttpEntity> {
				override fun onResponse(
					i: Int,
					response: Result<HttpEntity>
				) {
					if (response.isSucceed) {
						val gsonString = response.get().data
						// The data field is a JSON string that is parsed into the bean. The bean's
						// list is handed to the base control together with an empty message naming
						// mTitle.
						val listBean = Gson().fromJson(gsonString, NoThresholdCouponsMarketingActivitiesListBean::class.java)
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

	override fun getAdapter(): BaseQuickAdapter<NoThresholdCouponsMarketingActivitiesListBean.ListBean, BaseViewHolder> {
		return NoThresholdCouponsMarketingActivitiesListAdapter(mContext)
	}

	override fun onItemChildClicked(
		adapter: BaseQuickAdapter<NoThresholdCouponsMarketingActivitiesListBean.ListBean, BaseViewHolder>?,
		view: View?,
		position: Int
	) {
		if (NavUtils.isSingleClick()) {
			val listBean = adapter?.data?.get(position) ?: throw NullPointerException("null cannot be cast to non-null type com.alvolix.businessman.entity.NoThresholdCouponsMarketingActivitiesListBean.ListBean")
			// The activity id is read once and passed into whichever dialog or intent the clicked
			// view leads to, so each action targets this row.
			val storeCouponActiveId = listBean.storeCouponActiveId
			when (view?.id) {
				R.id.sbt_negative -> showConfirmRevocationCouponDialog(storeCouponActiveId)
				R.id.stv_activityDate -> {
					// editable is cleared first because toModifyCouponActivity copies the field
					// into the intent.
					editable = false
					toModifyCouponActivity(storeCouponActiveId)
				}
				R.id.sbt_positive -> {
					// findViewById on the clicked view returns that view itself, since its id is
					// sbt_positive, which gives typed access to its label.
					val super_button = view.findViewById<SuperButton>(R.id.sbt_positive)
					val btnText = super_button.text.toString()
					// The label decides the action: "修改" opens the editor with editable true, and
					// "删除" asks to delete. Any other label does nothing.
					when (btnText) {
						"修改" -> {
							editable = true
							toModifyCouponActivity(storeCouponActiveId)
						}
						"删除" -> showConfirmDeleteCouponDialog(storeCouponActiveId)
					}
				}
			}
		}
	}

	/**
	 * Edit mode for the next toModifyCouponActivity call. Both click branches that open the editor
	 * set it first, so a value left over from an earlier click is not sent.
	 */
	var editable: Boolean = false
	private fun showConfirmDeleteCouponDialog(storeCouponActiveId: String) {
		MaterialDialog.Builder(mContext)
			.title("温馨提示")
			.content("是否删除该活动?")
			.negativeText("取消")
			.positiveText("确定")
			.onPositive(object : MaterialDialog.SingleButtonCallback {
				override fun onClick(dialog: MaterialDialog, which: DialogAction) {
					deleteCoupon(storeCouponActiveId)
				}
			})
			.show()
	}

	private fun showConfirmRevocationCouponDialog(storeCouponActiveId: String) {
		MaterialDialog.Builder(mContext)
			.title("温馨提示")
			.content("是否撤销该活动?")
			.negativeText("取消")
			.positiveText("确定")
			.onPositive(object : MaterialDialog.SingleButtonCallback {
				override fun onClick(dialog: MaterialDialog, which: DialogAction) {
					revocationCoupon(storeCouponActiveId)
				}
			})
			.show()
	}


	/**
	 * The base handler runs first. Only the code SAVE_COUPON_INFO is acted on, by reloading the
	 * list; every other code is ignored.
	 */
	override fun onReceiveStickyEvent(event: EventMessage<*>) {
		super.onReceiveStickyEvent(event)
		val eventCode = event.code
		when (eventCode) {
			SAVE_COUPON_INFO -> mRefreshLayout.autoRefresh()
			else -> {
			}
		}
	}


	private fun toModifyCouponActivity(storeCouponActiveId: String) {
		val intent = Intent(mContext,CreateNoThresholdCouponActivity::class.java)
		intent.putExtra("storeCouponActiveId", storeCouponActiveId)
		// The same activity is started from both the date and the edit button, and only this extra
		// differs between the two.
		intent.putExtra("editable", editable)
		ActivityUtils.startActivity(intent)
	}

	/**
	 * 删除代金券活动
	 */
	private fun deleteCoupon(storeCouponActiveId: String) {
		val request: LauEntityRequest<HttpEntity> = ApiClient.deleteCouponRequest(storeCouponActiveId)

		CallServer.getInstance().request(
			DELETE_COUPON, mContext, request, object : HttpCallback<HttpEntity> {
				override fun onResponse(
					i: Int,
					response: Result<HttpEntity>
				) {
					if (response.isSucceed) {
						showSuccessCookieBar("删除成功!")
						// After a successful delete the list reloads so the removed activity goes
						// away. On failure the server's error text is shown and the list stays as
						// it is.
						mRefreshLayout.autoRefresh()
					} else {
						val errorInfo = response.error()
						showErrorCookieBar(errorInfo)
					}
				}
			}, false, true, "正在删除代金券活动..."
		)
	}

	/**
	 * 撤销代金券活动
	 */
	private fun revocationCoupon(storeCouponActiveId: String) {
		val request: LauEntityRequest<HttpEntity> = ApiClient.revocationCouponRequest(storeCouponActiveId)

		CallServer.getInstance().request(
			REVOCATION_COUPON, mContext, request, object : HttpCallback<HttpEntity> {
				override fun onResponse(
					i: Int,
					response: Result<HttpEntity>
				) {
					if (response.isSucceed) {
						// On success the list is reloaded before the success message appears. A
						// failure only shows the error text.
						loadData()
						showSuccessCookieBar("撤销成功!")
					} else {
						val errorInfo = response.error()
						showErrorCookieBar(errorInfo)
					}
				}
			}, false, true, "正在撤销代金券活动..."
		)
	}

	companion object {
		/**
		 * Request codes given to CallServer. The callbacks in this class ignore their i parameter.
		 */
		private const val GET_LIST = 10000
		private const val DELETE_COUPON = 1000
		private const val SAVE_COUPON_INFO = 10003
		private const val REVOCATION_COUPON = 1000

		/**
		 * The title is the only argument. beforeSetContentView reads it back to choose the status
		 * flag and to build the empty-list message.
		 */
		fun newInstance(title: String): Fragment {
			val fragment = MarketingActivitiesNoThresholdCouponListFragment()
			val bundle = Bundle()
			bundle.putString("title", title)
			fragment.arguments = bundle
			return fragment
		}
	}

	/**
	 * Opts this fragment into the base class's event bus handling, where onReceiveStickyEvent is
	 * overridden above.
	 */
	override fun isEventBusEnable(): Boolean {
		return true
	}
}
