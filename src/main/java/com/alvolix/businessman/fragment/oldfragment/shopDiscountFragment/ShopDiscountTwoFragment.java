/*
 * Loads a store's coupon list into a pull-to-refresh RecyclerView and lets the user open or close
 * each coupon after a confirmation dialog. setUpView starts an automatic refresh, and the refresh
 * listener calls getOrderMethod. Both its success and error callbacks rebuild listData, then
 * either build the adapter through initData on the first response or reuse mAdapter after that.
 * Opening or closing posts the coupon id with a target state and reloads the list on success. The
 * callbacks share listData, mAdapter, isFirstIn, isLaodAndRefresh and progressSubscriber, and
 * onDestroy unsubscribes whichever subscriber was stored last.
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

public class ShopDiscountTwoFragment extends BaseViewPagerFragment {


    private View view;
    private CommonAdapter mAdapter;
    RecyclerView recyclerView;//商品列表List
    private RefreshLayout refreshLayout;
    /**
     * Rows shown by the adapter; initData hands this same instance to the adapter, and later
     * responses clear and refill it in place before calling notifyDataSetChanged.
     */
    private ArrayList<Object> listData = new ArrayList<>();
    /**
     * When true, a response replaces the rows instead of appending; every caller shown sets it to
     * true, and load more is disabled.
     */
    private boolean isLaodAndRefresh = true;//是否加载
    /**
     * Stays true until the first response of either kind arrives; that response builds mAdapter,
     * and later responses reuse it.
     */
    private boolean isFirstIn = true;
    /**
     * Overwritten by every request, so onDestroy can only unsubscribe the most recent one.
     */
    private ProgressSubscriber progressSubscriber;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation is skipped when rootView is already set, so a recreated view reuses the
        // existing hierarchy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shop_discount_two_fragment, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUpView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        //自动刷新
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLaodAndRefresh = true;
                getOrderMethod();
            }
        });

        //创建加载更多布局
        view = getActivity().getLayoutInflater().inflate(R.layout.footer_default, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));

    }

    @Override
    public void setUpData() {

    }

    /***
     * 获取优惠券列表
     */
    private void getOrderMethod() {
        // Requests the coupon list with argument 0; success and error paths update the screen the
        // same way, except the error path adds no rows.
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                KLog.e("获取商品成功：" + o.toString());
                // Clearing first makes a refresh replace the old rows rather than duplicate them.
                if (isLaodAndRefresh) {
                    listData.clear();
                }
                // The response string is parsed as a JSON array, and each element later goes to
                // convert, which re-parses it from its string form.
                JSONArray jsonArray = JSON.parseArray(o.toString());
                listData.addAll(jsonArray);
                if (isFirstIn) {
                    isFirstIn = false;
                    initData(listData);
                } else {
                    // Setting mAdapter again replaces an EmptyWrapper that noData may have
                    // installed when the list was empty; noData then puts a wrapper back if the
                    // list is still empty.
                    if (isLaodAndRefresh) {
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    noData();
                }
                // Ends the spinner started by autoRefresh or by the pull gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String error) {
                KLog.e("获取商品失败");
                // On a failed refresh the list is emptied, so the empty view appears instead of
                // stale rows.
                if (isLaodAndRefresh) {
                    listData.clear();
                }
                if (isFirstIn) {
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
        HttpMethods.getInstance().tokenClient().storeGetCouponList(progressSubscriber, 0);

    }

    /**
     * Creates the adapter over the given list, chooses between the list and the empty view, and
     * ends the refresh, since this runs in place of the normal update path on the first response.
     */
    private void initData(ArrayList<Object> jsonData) {
        mAdapter = new CommonAdapter<Object>(getActivity(), R.layout.item_recycleview_discount, jsonData) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {

                JSONObject jsonObject = JSON.parseObject(o.toString());
                //赋值
                holder.setBackgroundRes(R.id.dis_img, R.mipmap.ic_shopheadimg);
                holder.setText(R.id.dis_name_txt, jsonObject.getString("couponName"));
                // The integer couponMoney is formatted by KmUtil.getMoney before the yuan suffix
                // is appended.
                holder.setText(R.id.dis_price_txt, KmUtil.getInstance().getMoney(jsonObject.getIntValue("couponMoney")) + "元");
                int couponCount = jsonObject.getIntValue("couponCount");
                int couponSoldCount = jsonObject.getIntValue("couponSoldCount");
                int hasUsed = jsonObject.getIntValue("hasUsed");
                holder.setText(R.id.dis_right_one_txt, "剩余:" + couponCount);
                holder.setText(R.id.dis_right_two_txt, "已领:" + couponSoldCount);
                holder.setText(R.id.dis_right_three_txt, "已用:" + hasUsed);
                String couponRule = "";
                int limitMoney = jsonObject.getIntValue("limitMoney");
                // A limitMoney of -1 means no minimum order; otherwise the formatted amount is
                // parsed back to a float, so the text uses Java's float formatting.
                if (limitMoney == -1) {
                    couponRule += "订单金额无限制，";
                } else {
                    couponRule += "订单满" + Float.parseFloat(KmUtil.getInstance().getMoney(jsonObject.getIntValue("limitMoney"))) + "元使用，可用于";
                }
                // couponType is a bit mask where bit 0 is take-out, bit 1 is dine-in and bit 2 is
                // settle-the-bill. For 5 (binary 101): 5>>2 is 1, so settle is set; 5>>1 is 2 and
                // 2&1 is 0, so dine-in is clear; 5&1 is 1, so take-out is set. The rule text then
                // gets "外卖 " followed by "买单结账 ".
                int couponType = jsonObject.getIntValue("couponType");
                int i = couponType >> 2;
                int settleFlag = i & 1;// 有这个标示则用于买单结账
                int j = couponType >> 1;
                int dineInFlag = j & 1;// 有这个标示则用于堂吃
                int k = couponType >> 0;
                int takeOutFlag = k & 1;// 有这个标示则用于外卖
                if (takeOutFlag == 1) {
                    couponRule += "外卖 ";
                }
                if (dineInFlag == 1) {
                    couponRule += "堂吃 ";
                }
                if (settleFlag == 1) {
                    couponRule += "买单结账 ";
                }
                holder.setText(R.id.dis_content_txt, couponRule);
                // The expiry timestamp is shown as a date in yyyy-MM-dd form.
                holder.setText(R.id.dis_time_txt, "有效期至：" + DateUtil.timestampSss2DateString(jsonObject.getLong("limitTime"), "yyyy-MM-dd"));
                // A couponState of 0 counts as closed, and any other value counts as open. Both
                // branches set text, colour and both visibilities, because recycled holders keep
                // the values of an earlier row.
                if (jsonObject.getIntValue("couponState") == 0) {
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

                // The listener captures this row's jsonObject, so confirming the dialog closes the
                // coupon of the row that was tapped.
                holder.setOnClickListener(R.id.dis_one_txt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog(getActivity()).builder().setMsg("关闭该优惠卷后，用户将不能领取")
                                .setCancelable(true)
                                .setPositiveButton("关闭", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closeMethod(jsonObject.getIntValue("couponId"));
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).show();
                    }
                });
                // Shown only for closed coupons; confirming sends the open request for this row's
                // couponId.
                holder.setOnClickListener(R.id.dis_two_txt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog(getActivity()).builder().setMsg("开启该优惠卷后，用户可以店铺首页领取")
                                .setCancelable(true)
                                .setPositiveButton("开启", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        beginMethod(jsonObject.getIntValue("couponId"));
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).show();
                    }
                });
            }
        };
        // An empty first result goes through noData, which wraps mAdapter in an EmptyWrapper;
        // otherwise the plain adapter is attached.
        if (jsonData.size() == 0) {
            noData();
        } else {
            recyclerView.setAdapter(mAdapter);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void noData() {
        // Acts only when listData is empty and otherwise leaves the current adapter alone; each
        // call builds a new wrapper around mAdapter.
        if (listData.size() == 0) {
            EmptyWrapper emptyWrapper = new EmptyWrapper(mAdapter);
            emptyWrapper.setEmptyView(R.layout.default_loading_no_data);
            recyclerView.setAdapter(emptyWrapper);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field can still be null if the fragment is destroyed before any request was made.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }

    /***
     * 开启
     */
    private void beginMethod(int couponId) {
        // Opening sends state 1, and closeMethod sends state 0 to the same endpoint.
        JSONObject json = new JSONObject();
        json.put("couponId", couponId);
        json.put("state", 1);
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The dialog is dismissed before getOrderMethod runs, because getOrderMethod
                // replaces progressSubscriber and the field would then point at the list request.
                progressSubscriber.dismissProgressDialog();
                isLaodAndRefresh = true;
                getOrderMethod();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String error) {
                progressSubscriber.dismissProgressDialog();
                // On failure the list is not reloaded, so the row keeps its previous state.
                showErrorCookieBar("请稍后重试");
            }
        }, getActivity(), true, R.string.base_update);
        // The JSON object is serialized and sent with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        HttpMethods.getInstance().tokenClient().storeModifyXingCoupon(progressSubscriber, body);
    }

    /***
     * 关闭
     */
    private void closeMethod(int couponId) {
        // Mirrors beginMethod: it sends state 0 and, on success, reloads the list in replace mode.
        JSONObject json = new JSONObject();
        json.put("couponId", couponId);
        json.put("state", 0);
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                progressSubscriber.dismissProgressDialog();
                isLaodAndRefresh = true;
                getOrderMethod();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String error) {
                // Only the dialog is dismissed and an error shown; the displayed rows stay as they
                // were.
                progressSubscriber.dismissProgressDialog();
                showErrorCookieBar("请稍后重试");
            }
        }, getActivity(), true, R.string.base_update);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        HttpMethods.getInstance().tokenClient().storeModifyXingCoupon(progressSubscriber, body);
    }
}
