/*
 * Shows one paged list of marketing activities for a single status taken from the fragment's title
 * argument, plus an optional header card for a discount activity that arrives in the same
 * response. loadData parses the response with Gson, passes only the active list to the shared
 * request control, and rebuilds the header. Row buttons either open an edit screen or ask to
 * delete or revoke. Successful writes call autoRefresh on the refresh layout. status is set once
 * in beforeSetContentView and then read by the adapter, the list request and the click routing.
 */
package com.alvolix.businessman.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.CreateDiscountActivity;
import com.alvolix.businessman.activity.CreateSatisfyToReduceActivity;
import com.alvolix.businessman.adapter.MarketingActivitiesListAdapter;
import com.alvolix.businessman.adapter.RuleOfActivityRvFlexboxLayoutAdapter;
import com.alvolix.businessman.entity.MarketingActivitiesListBean;
import com.alvolix.businessman.entity.eventbus.RefreshMarketingActivitiesListEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.module.fragment.FastRefreshLoadFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ clasName: MarketingActivitiesListFragment
 */
public class MarketingActivitiesListFragment extends FastRefreshLoadFragment {
    /**
     * Distinct request codes passed to CallServer.request, one for each kind of call: list, revoke
     * and delete.
     */
    private static final int GET_LIST = 10000;
    private static final int REVOKE = 10001;
    private static final int DELETE = 10002;
    /**
     * Assigned only in beforeSetContentView. It decides the adapter's mode, the list request's
     * filter and where header clicks lead.
     */
    private int status = 0;//0--进行中的满减活动  1--已结束满减活动

    /**
     * Stores the tab title under "title". That title labels the empty-list message, and only the
     * exact text 进行中 (in progress) selects status 0.
     */
    public static MarketingActivitiesListFragment newInstance(String type) {
        MarketingActivitiesListFragment marketingActivitiesListFragment = new MarketingActivitiesListFragment();
        Bundle args = new Bundle();
        args.putString("title", type);
        marketingActivitiesListFragment.setArguments(args);
        return marketingActivitiesListFragment;
    }

    @Override
    public void beforeSetContentView() {
        // Needs the arguments Bundle set by newInstance. Any other title, including null, yields
        // status 1; for example, newInstance("已结束") gives status 1.
        mTitle = getArguments().getString("title");
        if ("进行中".equals(mTitle)) {
            status = 0;
        } else {
            status = 1;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fast_layout_refresh_recycler;
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    //显示哪个状态的数据
    private String mTitle;
    private int pageStart = 1;
    private boolean noMoreData = false;
    List<MarketingActivitiesListBean.ActiveBean.ListBean> list = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private MarketingActivitiesListAdapter mAdapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter is built from status, so beforeSetContentView must already have set it. The
        // instance is kept in mAdapter for the header methods.
        mAdapter = new MarketingActivitiesListAdapter(getActivity(), status);
        return mAdapter;
    }

    /**
     * Requests page i for the current status. On success, the data string is parsed with Gson: the
     * active list goes to the request control, and the discount part becomes the header. On
     * failure, the logic code and error text go to httpRequestError.
     */
    @Override
    public void loadData(final int i) {
        final LauEntityRequest request = ApiClient.getMarketingActivitiesListRequest(i, status);
        CallServer.getInstance().request(
                GET_LIST,
                mContext,
                request,
                new HttpCallback<HttpEntity>() {
                    @Override
                    public void onResponse(int what, Result<HttpEntity> response) {
                        if (response.isSucceed()) {
                            String string = response.get().getData();
                            MarketingActivitiesListBean bean = new Gson().fromJson(string, MarketingActivitiesListBean.class);
                            MarketingActivitiesListBean.DiscountBean discount = bean.getDiscount();
                            // The next line requires getActive() to be non-null.
                            List<MarketingActivitiesListBean.ActiveBean.ListBean> list = bean.getActive().getList();
                            // Both branches pass the same list and message, and both rebuild the
                            // header. They differ only in the final flag, which is false when a
                            // discount is present and true when it is not.
                            if (ObjectUtils.isNotEmpty(discount)) {
                                FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(
                                        getIHttpRequestControl(10),
                                        list,
                                        "暂时没有" + mTitle + "的活动数据!",
                                        false);
                                addDiscountHeadView(bean);
                            } else {
                                FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(
                                        getIHttpRequestControl(10),
                                        list,
                                        "暂时没有" + mTitle + "的活动数据!",
                                        true);
                                addDiscountHeadView(bean);
                            }
                        } else {
                            int logicCode = response.getLogicCode();
                            FastManager.getInstance().getHttpRequestControl().httpRequestError(getIHttpRequestControl(10), logicCode, response.error());
                        }
                    }
                }, false, false);
    }

    /**
     * Handles the two buttons inside a row. The row is read back from the adapter's data by
     * position.
     */
    @Override
    public void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        List dataList = adapter.getData();
        MarketingActivitiesListBean.ActiveBean.ListBean listBean = (MarketingActivitiesListBean.ActiveBean.ListBean) dataList.get(position);
        int activeStatus = listBean.getActiveStatus(); //0-未开始   1-进行中  2-已结束
        int activeId = listBean.getActiveId();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // For a not-started (0) or in-progress (1) activity, this opens
            // CreateSatisfyToReduceActivity with activeId for editing. For any other value, such
            // as ended (2), it asks to delete instead.
            case R.id.sbt_positive:
                if (activeStatus == 0) {
                    bundle.putInt("activeId", activeId);
                    ActivityUtils.startActivity(bundle, getActivity(), CreateSatisfyToReduceActivity.class);
                    //编辑
                } else if (activeStatus == 1) {
                    //编辑
                    bundle.putInt("activeId", activeId);
                    ActivityUtils.startActivity(bundle, getActivity(), CreateSatisfyToReduceActivity.class);
                } else {
                    //删除
                    showConfirmDeleteDialog(activeId);
                }
                break;
            // Revoke is offered whatever the row's activeStatus is, and it always goes through a
            // confirmation.
            case R.id.sbt_negative:
                //撤销
                showConfirmRevokeDialog(activeId);
                break;
        }
    }

    /**
     * revokeActivity runs only when the 确定 (OK) button is pressed; cancel just closes the dialog.
     */
    private void showConfirmRevokeDialog(final int activeId) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否撤销该满减活动?")
                .positiveText("确定")
                .onPositive((dialog, which) -> revokeActivity(activeId))
                .negativeText("取消")
                .show();
    }

    /**
     * Follows the same pattern as the revoke dialog, but confirming calls deleteActivity.
     */
    private void showConfirmDeleteDialog(final int activeId) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否删除该满减活动?")
                .positiveText("确定")
                .onPositive((dialog, which) -> deleteActivity(activeId))
                .negativeText("取消")
                .show();
    }

    /**
     * On success, shows a success bar and calls autoRefresh so the list is reloaded. On failure,
     * shows the server's error text and leaves the list as it is.
     */
    private void deleteActivity(int activeId) {
        LauEntityRequest request = ApiClient.deleteActivityByIdRequest(activeId);
        CallServer.getInstance().request(DELETE, mContext, request, new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> response) {
                if (response.isSucceed()) {
                    showSuccessCookieBar("删除成功!");
                    mRefreshLayout.autoRefresh();
                } else {
                    String error = response.error();
                    showErrorCookieBar(error);
                }
            }
        }, false, true, "正在删除活动,请稍等....");
    }

    /**
     * Runs on the main thread because it touches mRefreshLayout. Any posted
     * RefreshMarketingActivitiesListEvent refreshes this list, whatever status the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMarketingActivitiesListEvent(RefreshMarketingActivitiesListEvent event) {
        event.getStatus();
        mRefreshLayout.autoRefresh();
    }

    /**
     * On success, refreshes this list and posts the refresh event with status 1, so every
     * registered instance of this fragment, this one included, refreshes. Unlike delete, no
     * success bar is shown.
     */
    private void revokeActivity(int activeId) {
        LauEntityRequest request = ApiClient.revokeActivityRequest(activeId);

        CallServer.getInstance().request(REVOKE, mContext, request, new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> response) {
                if (response.isSucceed()) {
                    mRefreshLayout.autoRefresh();
                    new RefreshMarketingActivitiesListEvent(1).post();
                } else {
                    String error = response.error();
                    showErrorCookieBar(error);
                }
            }
        }, false, true, "正在撤销活动,请稍等...");
    }

    //添加满减专属头部view
    private View mDiscountHeadView;

    /**
     * Runs after every successful load. All existing headers are removed before the new one is
     * set, so repeated refreshes or page loads never stack copies. With no discount, the header is
     * only removed.
     */
    private void addDiscountHeadView(MarketingActivitiesListBean activitiesListBean) {
        MarketingActivitiesListBean.DiscountBean discount = activitiesListBean.getDiscount();
        if (ObjectUtils.isNotEmpty(discount)) {
            // A fresh view is inflated each time, so texts and listeners from the previous
            // response are not carried over.
            mDiscountHeadView = View.inflate(getActivity(), R.layout.headview_discount_item, null);
            mAdapter.removeAllHeaderView();
            mAdapter.setHeaderView(mDiscountHeadView);
            setUpDiscountHeadView(mDiscountHeadView, discount);
        } else {
            mAdapter.removeAllHeaderView();
        }
    }

    /**
     * The header's texts follow the discount's own activeStatus, but where its clicks lead follows
     * the fragment's status.
     */
    private void setUpDiscountHeadView(View view, MarketingActivitiesListBean.DiscountBean discountBean) {
        SuperTextView stvActivityType = view.findViewById(R.id.stv_activityType);
        RecyclerView rvItemRule = view.findViewById(R.id.rv_itemRule);
        SuperTextView stvActivitydate = view.findViewById(R.id.stv_activityDate);
        SuperButton sbtNegative = view.findViewById(R.id.sbt_negative);
        SuperButton footerSbtPositive = view.findViewById(R.id.sbt_positive);
        LinearLayout footerItemLy = view.findViewById(R.id.ly_footItem);

        stvActivityType.setCenterString(discountBean.getActiveName());
        // Shows the formatted begin millis, then " 至 " (to), then the formatted end millis.
        stvActivitydate.setCenterString(TimeUtils.millis2String(discountBean.getActiveBegin(), dateFormat) + " 至 " + TimeUtils.millis2String(discountBean.getActiveEnd(), dateFormat));

        List<String> fullcutAmountDescribeDs = discountBean.getFullcutAmountDescribeDs();
        // With no rule descriptions, the rule list gets no adapter and shows nothing.
        if (ObjectUtils.isNotEmpty(fullcutAmountDescribeDs)) {
            initRuleOfActivityRv(fullcutAmountDescribeDs, rvItemRule);
        }

        // Status 0 or 1 labels the button 修改 (edit), and anything else labels it 查看 (view). The
        // right-hand text reads 未开始, 进行中 or 已结束 (not started, in progress, ended), and the button
        // is visible in every case.
        int discountStatus = discountBean.getActiveStatus();
        if (discountStatus == 0) {
            footerSbtPositive.setVisibility(View.VISIBLE);
            stvActivityType.setRightString("未开始");
            footerSbtPositive.setText("修改");
        } else if (discountStatus == 1) {
            footerSbtPositive.setText("修改");
            stvActivityType.setRightString("进行中");
            footerSbtPositive.setVisibility(View.VISIBLE);
        } else {
            footerSbtPositive.setText("查看");
            stvActivityType.setRightString("已结束");
            footerSbtPositive.setVisibility(View.VISIBLE);
        }
        // The button, the card row and every rule chip route the same way: status 0 opens
        // CreateDiscountActivity with DiscountStatus "0", and any other status uses "1".
        footerSbtPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    toDiscountListActivity();
                } else {
                    KLog.json("已结束活动");
                    toFinishedDiscountActivityListActivity();
                }
            }
        });
        sbtNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("已结束".equals(footerSbtPositive.getText().toString())) {
                    toFinishedDiscountActivityListActivity();
                }
            }
        });
        footerItemLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    toDiscountListActivity();
                } else {
                    KLog.json("已结束活动");
                    toFinishedDiscountActivityListActivity();
                }
            }
        });
    }

    /**
     * DiscountStatus is put as a String, so the receiving screen has to read it with
     * getStringExtra, not as an int.
     */
    private void toFinishedDiscountActivityListActivity() {
        Intent intent = new Intent(getActivity(), CreateDiscountActivity.class);
        intent.putExtra("DiscountStatus", "1");
        ActivityUtils.startActivity(intent);
    }

    private void toDiscountListActivity() {
        Intent intent = new Intent(getActivity(), CreateDiscountActivity.class);
        intent.putExtra("DiscountStatus", "0");
        ActivityUtils.startActivity(intent);
    }

    private List<String> mStrings;

    /**
     * Shows the rule texts as wrapping chips. More than five rules are cut to the first five plus
     * a 点击查看全部 (tap to view all) entry; for example, 7 rules show 6 chips. Tapping any chip,
     * including that entry, navigates the same way the header does.
     */
    private void initRuleOfActivityRv(final List<String> fullcutAmountDescribeDs, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(getFlexboxLayoutManager());
        RuleOfActivityRvFlexboxLayoutAdapter adapter2 = new RuleOfActivityRvFlexboxLayoutAdapter(ConstantValues.Discount);
        recyclerView.setAdapter(adapter2);
        if (fullcutAmountDescribeDs.size() > 5) {
            mStrings = fullcutAmountDescribeDs.subList(0, 5);
            mStrings.add("点击查看全部");
            adapter2.setNewData(mStrings);
        } else {
            adapter2.setNewData(fullcutAmountDescribeDs);
        }
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (status == 0) {
                    toDiscountListActivity();
                } else {
                    KLog.json("已结束活动");
                    toFinishedDiscountActivityListActivity();
                }
            }
        });
    }

    /**
     * Builds a new manager on each call, since a layout manager can be attached to only one
     * RecyclerView.
     */
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        //方向 -- 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //交叉轴的起点对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

}
