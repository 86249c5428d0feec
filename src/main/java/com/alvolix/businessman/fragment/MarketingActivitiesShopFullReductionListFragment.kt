/*
 * Shows one tab of a paged list of full-reduction marketing activities. The server status flag is
 * picked from the tab title that newInstance stores in the arguments. loadData receives a page
 * number, parses the response JSON with Gson and hands the list to FastManager's request control,
 * which also receives an empty-list message naming the tab. Item buttons either open the
 * create/edit screen or open confirmation dialogs. Confirmed revoke and delete requests go to the
 * server and then call autoRefresh on the refresh layout, and a successful revoke also posts
 * RefreshMarketingActivitiesListEvent, which every subscribed tab handles by refreshing.
 */
package com.alvolix.businessman.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.alvolix.businessman.R
import com.alvolix.businessman.activity.CreateSatisfyToReduceActivity
import com.alvolix.businessman.adapter.FullReductionMarketingActivitiesListAdapter
import com.alvolix.businessman.entity.FullReductionMarketingActivitiesListBean
import com.alvolix.businessman.entity.eventbus.RefreshMarketingActivitiesListEvent
import com.alvolix.businessman.network.ApiClient
import com.alvolix.businessman.view.materialdialogs.MaterialDialog
import com.alvolix.distributor.fast.FastManager
import com.alvolix.distributor.fast.module.fragment.FastRefreshLoadFragment
import com.alvolix.businessman.network.CallServer
import com.alvolix.businessman.network.request.HttpCallback
import com.alvolix.businessman.network.request.HttpEntity
import com.alvolix.businessman.network.request.Result
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 根据父 Fragment 传来的标题, 加载不同的数据
 */
class MarketingActivitiesShopFullReductionListFragment :
    FastRefreshLoadFragment<FullReductionMarketingActivitiesListBean.ListBean>() {

    private var mTitle: String? = null
    private var mStatusFlag: String? = null

    override fun beforeSetContentView() {
        // requireArguments throws if the fragment was built without arguments, so create it
        // through newInstance, which stores the title under this same key.
        mTitle = requireArguments().getString("title")
        // Any other title, including a null one, maps to "1".
        mStatusFlag = //如果当前的 Fragment 的标题为进行中, 传进去的数据为0, 否则为1
                if ("进行中" == mTitle) "0" else "1"
    }

    override fun getContentLayout(): Int {
        return R.layout.fast_layout_refresh_recycler
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun getAdapter(): BaseQuickAdapter<FullReductionMarketingActivitiesListBean.ListBean, BaseViewHolder> {
        return FullReductionMarketingActivitiesListAdapter(mContext)
    }

    override fun loadData(page: Int) {
        // mStatusFlag is set once in beforeSetContentView and goes into every page request, so a
        // tab only ever asks for one status.
        val request = ApiClient.getFullReductionMarketingActivitiesListRequest(page, mStatusFlag)
        CallServer.getInstance().request(
            GET_LIST,
            mContext,
            request,
            object : HttpCallback<HttpEntity> {
                override fun onResponse(i: Int, result: Result<HttpEntity>) {
                    if (result.isSucceed) {
                        val httpResponse = result.get()
                        val data = httpResponse.data
                        //解析数据
                        val listBean =
                            Gson().fromJson(data, FullReductionMarketingActivitiesListBean::class.java)
                        val list = listBean.list
                        // The empty message is built from the tab title, so an empty result shows
                        // text naming this tab rather than a generic message.
                        FastManager.getInstance().httpRequestControl.httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(10), list, "暂时没有$mTitle" + "的活动数据!", true)
                    } else {
                        val logicCode = result.logicCode
                        // On failure the logic code and error text go to the shared error handler,
                        // not to a cookie bar as the revoke and delete calls do.
                        FastManager.getInstance().httpRequestControl.httpRequestError(getIHttpRequestControl(10), logicCode, result.error())
                    }
                }
            },
            false,
            false
        )
    }

    override fun onItemChildClicked(adapter: BaseQuickAdapter<FullReductionMarketingActivitiesListBean.ListBean, BaseViewHolder>?, view: View?, position: Int) {
        // adapter!! throws if the callback arrives without an adapter; position indexes straight
        // into the adapter's backing data.
        val listBean = adapter!!.data[position]
        val activeStatus = listBean.activeStatus
        val activeId = listBean.activeId

        val bundle = Bundle()
        // The negative button always leads to revoke. What the positive button does depends on
        // activeStatus: status 0 or 1 opens CreateSatisfyToReduceActivity with the activity id,
        // and any other status asks to delete.
        when (view?.id) {
            R.id.sbt_negative ->//撤销活动
                showConfirmRevokeDialog(activeId)
            R.id.sbt_positive ->
                when (activeStatus) {
                    0 ->//点击编辑
                    {
                        bundle.putInt("activeId", activeId)
                        ActivityUtils.startActivity(bundle, this@MarketingActivitiesShopFullReductionListFragment.requireActivity(), CreateSatisfyToReduceActivity::class.java)
                    }
                    1 ->//点击编辑
                    {
                        bundle.putInt("activeId", activeId)
                        ActivityUtils.startActivity(bundle, requireActivity(), CreateSatisfyToReduceActivity::class.java)
                    }
                    else ->//弹出对话框,点击删除
                        showConfirmDeleteDialog(activeId)
                }
            else -> {
            }
        }
    }

    /**
     * 弹出撤销对话框
     *
     * @param id 活动ID
     */
    private fun showConfirmRevokeDialog(id: Int) {
        // Cancelling only closes the dialog; the revoke request starts only from the positive
        // button.
        MaterialDialog.Builder(requireActivity())
            .title("温馨提示")
            .content("是否撤销该满减活动?")
            .positiveText("确定")
            .onPositive { _, _ -> revokeActivity(id) }
            .negativeText("取消")
            .show()
    }

    /**
     * 弹出删除对话框
     *
     * @param id 活动ID
     */
    private fun showConfirmDeleteDialog(id: Int) {
        // As with revoke, the delete request is sent only after the positive button is pressed.
        MaterialDialog.Builder(requireActivity())
            .title("温馨提示")
            .content("是否删除该满减活动?")
            .positiveText("确定")
            .onPositive { _, _ -> deleteActivity(id) }
            .negativeText("取消")
            .show()
    }

    /**
     * 删除活动
     *
     * @param id 活动ID
     */
    private fun deleteActivity(id: Int) {
        val request = ApiClient.deleteActivityByIdRequest(id)
        // DELETE tags this request for CallServer. On success the user sees a confirmation and the
        // list refreshes, while a failure shows only the error and leaves the list as it was.
        CallServer.getInstance().request<HttpEntity>(DELETE, mContext, request, object : HttpCallback<HttpEntity> {
            override fun onResponse(i: Int, result: Result<HttpEntity>) {
                if (result.isSucceed) {
                    showSuccessCookieBar("删除成功!")
                    //刷新数据
                    mRefreshLayout.autoRefresh()
                } else {
                    val error = result.error()
                    showErrorCookieBar(error)
                }
            }
        }, false, true, "正在删除活动,请稍等....")
    }

    /**
     * 撤销活动
     *
     * @param id 活动ID
     */
    private fun revokeActivity(id: Int) {
        val request = ApiClient.revokeActivityRequest(id)
        CallServer.getInstance().request<HttpEntity>(REVOKE, mContext, request, object : HttpCallback<HttpEntity> {
            override fun onResponse(i: Int, result: Result<HttpEntity>) {
                // Unlike delete, a successful revoke shows no success bar. It refreshes this list
                // and then posts an event with 1; because this fragment also subscribes to that
                // event type, the event reaches this tab as well as the other registered tabs.
                if (result.isSucceed) {
                    //刷新数据
                    mRefreshLayout.autoRefresh()
                    //通知其他列表刷新数据
                    RefreshMarketingActivitiesListEvent(1).post()
                } else {
                    val error = result.error()
                    showErrorCookieBar(error)
                }
            }
        }, false, true, "正在撤销活动,请稍等...")
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * 刷新列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMarketingActivitiesListEvent(event: RefreshMarketingActivitiesListEvent) {
        // The event's value is ignored: any posted refresh event refreshes this tab, on the main
        // thread.
        mRefreshLayout.autoRefresh()
    }

    companion object {
        /**
         * Distinct request ids passed to CallServer, one for each kind of call made here.
         */
        private const val GET_LIST = 10000
        private const val REVOKE = 10001
        private const val DELETE = 10002

        /**
         * 创建一个 Fragment
         *
         * @param title Tab 标题
         */
        fun newInstance(title: String): Fragment {
            // The stored title selects the tab's status flag and also forms part of its empty-list
            // message.
            val fragment = MarketingActivitiesShopFullReductionListFragment()
            val data = Bundle()
            data.putString("title", title)
            fragment.arguments = data
            return fragment
        }
    }
}
