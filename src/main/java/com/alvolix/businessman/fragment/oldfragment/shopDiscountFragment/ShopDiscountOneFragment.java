/*
 * Shows a store's coupon list in a pull-to-refresh RecyclerView and lets the user open or close
 * each coupon. A refresh calls getOrderMethod, which fetches the list, replaces the contents of
 * listData, and then either builds the adapter through initData on the first response or
 * re-attaches and notifies the existing adapter on later ones. The open and close dialogs send a
 * state change, and on success they refresh the list again. The isFirstIn and isLaodAndRefresh
 * flags are shared by these paths, and frseshData resets isFirstIn so the next response rebuilds
 * the adapter.
 */
package com.alvolix.businessman.fragment.oldfragment.shopDiscountFragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.core.BaseViewPagerFragment;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.utils.until.KmUtil;
import com.alvolix.businessman.widget.dialog.AlertDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopDiscountOneFragment extends BaseViewPagerFragment{

    private RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * The adapter is built on this same list object, so clearing and refilling it in place is what
     * the adapter shows after notifyDataSetChanged.
     */
    private ArrayList<Object> listData = new ArrayList<>(); // 源数据列表
    /**
     * Null until the first response reaches initData; the later-response branches assume it
     * already exists.
     */
    private CommonAdapter mAdapter;
    /**
     * Each request replaces this reference, so onDestroy can unsubscribe only the most recent
     * request.
     */
    private ProgressSubscriber progressSubscriber;
    private View view;
    /**
     * Set to true before every request in this class and never set to false, and load more is
     * disabled, so each response replaces the list rather than extending it.
     */
    private boolean isLaodAndRefresh = true;//是刷新还是加载更多    true 刷新
    private boolean isFirstIn = true;//是初次进入       true  初次进入

    @Override
    public void setUpData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view re-creation, but ButterKnife is bound again on
        // every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shop_discount_one_fragment, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUpView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Starts the first load; the fetch itself happens in the refresh listener registered
        // below.
        refreshLayout.autoRefresh();

        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                isLaodAndRefresh = true;
                getOrderMethod();
            }
        });
        view = getActivity().getLayoutInflater().inflate(R.layout.footer_default, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));

    }

    private void getOrderMethod() {
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                KLog.e("获取商品成功：" + o.toString());

                // Clearing first makes a refresh replace the old coupons instead of duplicating
                // them.
                if (isLaodAndRefresh) {
                    listData.clear();
                }
                // The response text must be a JSON array; each element becomes one item passed to
                // convert.
                JSONArray array = JSON.parseArray(o.toString());
                listData.addAll(array);
                // Only the first response builds the adapter; later responses reuse mAdapter.
                if (isFirstIn){
                    isFirstIn = false;
                    initData(listData);
                } else {
                    if (isLaodAndRefresh) {
                        // noData may have swapped in an EmptyWrapper, so the plain adapter is set
                        // again in case coupons have come back.
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    // When the refreshed list is empty, this replaces the adapter with the
                    // empty-state wrapper.
                    noData();
                }
                // Both indicators are finished so the spinner stops whichever gesture started the
                // request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String s) {
                KLog.e("获取商品失败");
                // On failure a refresh still clears the list, so old coupons disappear and the
                // empty view is shown instead.
                if (isLaodAndRefresh) {
                    listData.clear();
                }
                //是初次进入执行此方法
                if (isFirstIn){
                    isFirstIn = false;
                    initData(listData);
                } else {
                    if (isLaodAndRefresh) {
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    noData();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, getActivity(), false);
        HttpMethods.getInstance().tokenClient().storeGetCouponList(progressSubscriber, 1);
    }

    /**
     * Receives the listData field itself, so the adapter and later refreshes share one list.
     */
    private void initData(final ArrayList<Object> listData) {
        mAdapter = new CommonAdapter<Object>(getActivity(), R.layout.item_recycleview_discount, listData) {            @Override
        protected void convert(ViewHolder holder, final Object obj, int position) {
            // Each item is parsed again from its string form so its fields can be read by name.
            final JSONObject jsonObject = JSON.parseObject(obj.toString());

            holder.setBackgroundRes(R.id.dis_img, R.mipmap.ic_shopheadimg);
            holder.setText(R.id.dis_name_txt, jsonObject.getString("couponName"));
            holder.setText(R.id.dis_price_txt, KmUtil.getInstance().getMoney(jsonObject.getIntValue("couponMoney")) + "元");


            int couponCount = jsonObject.getIntValue("couponCount");//剩余
            int couponSoldCount = jsonObject.getIntValue("couponSoldCount");//已领
            int hasUsedcouponUsedCount = jsonObject.getIntValue("hasUsed");//已使用
            holder.setText(R.id.dis_right_one_txt, "剩余:" + couponCount);
            holder.setText(R.id.dis_right_two_txt, "已领:" + couponSoldCount);
            holder.setText(R.id.dis_right_three_txt, "已用:" + hasUsedcouponUsedCount);


            String txtt = "";

            int limitMoney = jsonObject.getIntValue("limitMoney");
            // A limitMoney of -1 means no minimum order. Otherwise the getMoney result is parsed
            // as a float, so if it returned "20" the text would read "订单满20.0元使用，可用于"; a
            // non-numeric result would throw NumberFormatException.
            if (limitMoney == -1){
                txtt = txtt + "订单金额无限制，";
            } else {
                txtt = "订单满" + Float.parseFloat(KmUtil.getInstance().getMoney(limitMoney)) + "元使用，可用于";
            }
            int couponType = jsonObject.getIntValue("couponType");

            // couponType is a bit set: bit 0 is takeaway, bit 1 is dine-in and bit 2 is checkout.
            // For example, 5 (binary 101) adds "外卖 " and "买单结账 ". The labels are always added in
            // the order takeaway, dine-in, checkout.
            int tang = (couponType >> 1) & 1;//堂吃
            int jiezhang = (couponType >> 2) & 1;//买单
            int waimai = (couponType >> 0) & 1;//外卖
            if (waimai == 1){
                txtt = txtt + "外卖 ";
            }
            if (tang == 1){
                txtt = txtt + "堂吃 ";
            }
            if (jiezhang == 1){
                txtt = txtt + "买单结账 ";
            }
            holder.setText(R.id.dis_content_txt, txtt);


            // getLong returns a boxed Long that is unboxed here, so every item must carry
            // limitTime.
            long limitTime = jsonObject.getLong("limitTime");
            String timeStr = DateUtil.timestampSss2DateString(limitTime, "yyyy-MM-dd");
            holder.setText(R.id.dis_time_txt, "有效期至：" + timeStr);

            int couponState = jsonObject.getIntValue("couponState");
            // Only 0 counts as closed; any other state is shown as open. Exactly one of the two
            // action buttons is visible: dis_one_txt closes the coupon and dis_two_txt opens it.
            if (couponState == 0){
                holder.setText(R.id.dis_state_txt, "已关闭");
                holder.setTextColor(R.id.dis_state_txt, getResources().getColor(R.color.font_theme_black3_color));
                holder.setVisible(R.id.dis_one_txt, false);
                holder.setVisible(R.id.dis_two_txt, true);
            } else {
                holder.setText(R.id.dis_state_txt, "已开启");
                holder.setTextColor(R.id.dis_state_txt, getResources().getColor(R.color.font_theme_color));
                holder.setVisible(R.id.dis_one_txt, true);
                holder.setVisible(R.id.dis_two_txt, false);
            }

            // The confirm handler reads couponId from the JSON captured for this row when it was
            // bound.
            holder.setOnClickListener(R.id.dis_one_txt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog alertDialog = new AlertDialog(getActivity()).builder();
                    alertDialog.setMsg("关闭该优惠卷后，用户将不能领取")
                            .setCancelable(true)
                            .setPositiveButton("关闭", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the positive button sends a request; cancel does
                                    // nothing here.
                                    int couponId = jsonObject.getIntValue("couponId");
                                    closeMethod(couponId);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            return;
                        }
                    }).show();
                }
            });

            holder.setOnClickListener(R.id.dis_two_txt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog alertDialog = new AlertDialog(getActivity()).builder();
                    alertDialog.setMsg("开启该优惠卷后，用户可以店铺首页领取")
                            .setCancelable(true)
                            .setPositiveButton("开启", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int couponId = jsonObject.getIntValue("couponId");
                                    beginMethod(couponId);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            return;
                        }
                    }).show();
                }
            });
        }
        };

        // When the first result is empty, the adapter is wrapped with an empty view instead of
        // being set directly.
        if (listData.size() == 0) {
            noData();
        } else {
            recyclerView.setAdapter(mAdapter);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Acts only when the list is empty and wraps mAdapter in a new EmptyWrapper each time. On a
     * non-empty list it does nothing, so callers must set the plain adapter themselves.
     */
    private void noData() {
        if (listData.size() == 0) {
            EmptyWrapper emptyWrapper = new EmptyWrapper(mAdapter);
            emptyWrapper.setEmptyView(R.layout.default_loading_no_data);
            recyclerView.setAdapter(emptyWrapper);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last request created is cancelled, because every request overwrites
        // progressSubscriber.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }

    /**
     * 开启
     */
    private void beginMethod(int id) {

        // Request body {"couponId": id, "state": 1}; closeMethod sends the same body with state 0
        // to the same endpoint.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("couponId", id);
        jsonObject.put("state", 1);
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // After a successful change the list is reloaded as a refresh, so the row shows
                // its new state. That reload overwrites progressSubscriber with a new subscriber.
                progressSubscriber.dismissProgressDialog();
                isLaodAndRefresh = true;
                getOrderMethod();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String s) {
                progressSubscriber.dismissProgressDialog();
                // On failure the list is left as it is and only a retry message is shown.
                showErrorCookieBar("请稍后重试");
            }
        }, getActivity(), true, R.string.base_update);
        // The JSON is sent as the request body with a UTF-8 JSON content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        HttpMethods.getInstance().tokenClient().storeModifyXingCoupon(progressSubscriber, requestBody);
    }

    /**
     * 关闭
     */
    private void closeMethod(int id) {
        // Mirrors beginMethod, but state 0 closes the coupon.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("couponId", id);
        jsonObject.put("state", 0);
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The same reload as in beginMethod, so a closed coupon switches to showing its
                // open button.
                progressSubscriber.dismissProgressDialog();
                isLaodAndRefresh = true;
                getOrderMethod();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String s) {
                progressSubscriber.dismissProgressDialog();
                showErrorCookieBar("请稍后重试");
            }
        }, getActivity(), true, R.string.base_update);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        HttpMethods.getInstance().tokenClient().storeModifyXingCoupon(progressSubscriber, requestBody);
    }

    /**
     * Resetting isFirstIn sends the next response through initData, which builds a new adapter.
     * This needs setUpView to have run first, or refreshLayout is still null.
     */
    public void frseshData(){
        isFirstIn = true;
        refreshLayout.autoRefresh();
    }
}
