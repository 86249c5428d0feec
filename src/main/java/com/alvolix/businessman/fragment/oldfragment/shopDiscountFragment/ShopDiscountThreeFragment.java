/*
 * Shows a list of coupons in a pull-to-refresh RecyclerView and lets the merchant switch each
 * coupon on or off. setUpView starts an automatic refresh. The refresh listener calls
 * getOrderMethod, and both its success and error callbacks fill the shared _data list. The first
 * response builds the adapter through initData, and later responses reuse that adapter and fall
 * back to an empty-state view through noData. Confirming a row's dialog calls beginMethod or
 * closeMethod, which post the new state and reload the list on success. Every request is stored in
 * progressSubscriber, which onDestroy unsubscribes.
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

public class ShopDiscountThreeFragment extends BaseViewPagerFragment{
    RecyclerView recyclerView;
    private View view;
    /**
     * Backing list for the adapter: initData passes this same list to CommonAdapter, so clearing
     * and refilling it followed by notifyDataSetChanged updates the rows without building a new
     * adapter.
     */
    private ArrayList<Object> _data=new ArrayList<>();
    private RefreshLayout refreshLayout;
    private ProgressSubscriber progressSubscriber;
    private CommonAdapter mAdapter;
    /**
     * When true, the next response replaces the list contents instead of being appended to them.
     */
    private boolean _isLaodAndRefresh=true;
    /**
     * Stays true until the first response, success or error, arrives; that response builds
     * mAdapter through initData, and later responses reuse it.
     */
    private boolean _isFirstIn=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing rootView is reused, so the layout is inflated only once per fragment
        // instance.
        if (rootView == null) {
            rootView=inflater.inflate(R.layout.shop_discount_three_fragment,container,false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUpView() {
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.autoRefresh();
        // With load-more disabled, loading happens only through refreshes, which is why
        // getOrderMethod has no paging state.
        refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                _isLaodAndRefresh=true;
                getOrderMethod();
            }
        });
        view=getActivity().getLayoutInflater().inflate(R.layout.footer_default,null);
        // Full width and 50dp tall; dp2px converts the height to pixels for the device's screen
        // density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50));
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void setUpData() {

    }

    /**
     * Requests the coupon list, passing the argument 0. Each callback clears the list on refresh,
     * then either builds the adapter (first response) or updates the existing one, and ends by
     * stopping the refresh indicator.
     */
    private void getOrderMethod(){
        progressSubscriber=new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                //获取优惠券成功
                KLog.e("获取商品成功："+o.toString());
                if (_isLaodAndRefresh){
                    _data.clear();
                }
                //第一步 解析优惠券数据
                JSONArray jsonObject = JSON.parseArray(o.toString());
                _data.addAll(jsonObject);
                //第二步  展示数据
                if (_isFirstIn){
                    _isFirstIn=false;
                    initData(_data);
                }else {
                    if (_isLaodAndRefresh){
                        // noData may have replaced the RecyclerView's adapter with an
                        // EmptyWrapper. Setting the plain adapter back makes the rows visible
                        // again once data returns.
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Does nothing unless the list ended up empty.
                    noData();
                    refreshLayout.finishRefresh();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                //获取优惠券失败
                KLog.e("获取商品失败");
                // Clearing on a failed refresh means the empty view is shown rather than the
                // coupons from the previous load.
                if (_isLaodAndRefresh){
                    _data.clear();
                }
                if (_isFirstIn){
                    _isFirstIn=false;
                    initData(_data);
                }else {
                    if (_isLaodAndRefresh){
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    noData();
                    refreshLayout.finishRefresh();
                }
            }
        }, getActivity(), false);
        HttpMethods.getInstance().tokenClient().storeGetCouponList(progressSubscriber,0);
    }


    /**
     * Binds each coupon object to a row: name, amount, remaining/claimed/used counts, usage
     * conditions, expiry and open/closed state. It also wires the open/close dialogs, and attaches
     * either the adapter or the empty view.
     */
    private void initData(final ArrayList<Object> data) {
        //设置数据
        mAdapter=new CommonAdapter<Object>(getActivity(),R.layout.item_recycleview_discount,data) {

            @Override
            protected void convert(ViewHolder holder,final  Object o, int position) {
                // Final so the click listeners below read this row's couponId when the dialog is
                // confirmed later.
                final JSONObject jsonObject=JSON.parseObject(o.toString());
                holder.setBackgroundRes(R.id.dis_img,R.mipmap.ic_shopheadimg);
                holder.setText(R.id.dis_name_txt,jsonObject.getString("couponName"));
                holder.setText(R.id.dis_price_txt, KmUtil.getInstance().getMoney(jsonObject.getIntValue("couponMoney"))+"元");
                int couponCount = jsonObject.getIntValue("couponCount");
                int couponSoldCount = jsonObject.getIntValue("couponSoldCount");
                int hasUsed = jsonObject.getIntValue("hasUsed");
                holder.setText(R.id.dis_right_one_txt,"剩余:"+couponCount);
                holder.setText(R.id.dis_right_two_txt,"已领:"+couponSoldCount);
                holder.setText(R.id.dis_right_three_txt,"已用:"+hasUsed);
                String content;
                // A limitMoney of -1 means no minimum order. Otherwise the threshold string from
                // getMoney is parsed as a float before printing, so a value such as "20.00" would
                // be shown as 20.0.
                if (jsonObject.getIntValue("limitMoney")== (int)-1){
                    content="";
                    content+="订单金额无限制，";
                }else {
                    content="订单满"+ Float.parseFloat(KmUtil.getInstance().getMoney(jsonObject.getIntValue("limitMoney")))+"元使用，可用于";
                }
                // couponType 按位标记可用场景
                int couponType = jsonObject.getIntValue("couponType");
                // Bit 0 marks takeout, bit 1 dine-in and bit 2 pay-at-checkout. For example,
                // couponType 5 (binary 101) gives type3=1, type1=0 and type2=1, so the text ends
                // with "外卖 买单结账 ".
                int type1 = (couponType>>1) & 1;
                int type2 = (couponType>>2) & 1;
                int type3 = (couponType>>0) & 1;
                if (type3==1){
                    content+="外卖 ";
                }
                if (type1==1){
                    content+="堂吃 ";
                }
                if (type2==1){
                    content+="买单结账 ";
                }
                holder.setText(R.id.dis_content_txt,content);
                holder.setText(R.id.dis_time_txt,"有效期至："+ DateUtil.timestampSss2DateString(jsonObject.getLong("limitTime"),"yyyy-MM-dd"));
                // State 0 means closed: the label is dark and only dis_two_txt (the open action)
                // is shown. Any other value shows dis_one_txt (the close action) instead.
                if (jsonObject.getIntValue("couponState")==0){
                    holder.setText(R.id.dis_state_txt,"已关闭");
                    holder.setTextColor(R.id.dis_state_txt,getResources().getColor(R.color.font_theme_black3_color));
                    holder.setVisible(R.id.dis_one_txt,false);
                    holder.setVisible(R.id.dis_two_txt,true);
                }else{
                    holder.setText(R.id.dis_state_txt,"已开启");
                    holder.setTextColor(R.id.dis_state_txt,getResources().getColor(R.color.font_theme_color));
                    holder.setVisible(R.id.dis_one_txt,true);
                    holder.setVisible(R.id.dis_two_txt,false);
                }
                // Both listeners are attached on every bind, but visibility above decides which
                // action the user can reach.
                holder.setOnClickListener(R.id.dis_one_txt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog(getActivity()).builder().setMsg("关闭该优惠卷后，用户将不能领取")
                                .setCancelable(true)
                                .setPositiveButton("关闭", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeMethod(jsonObject.getIntValue("couponId"));
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }
                });
                holder.setOnClickListener(R.id.dis_two_txt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog(getActivity()).builder().setMsg("开启该优惠卷后，用户可以店铺首页领取")
                                .setCancelable(true)
                                .setPositiveButton("开启", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        beginMethod(jsonObject.getIntValue("couponId"));
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }
                });
            }
        };
        // An empty first response goes straight to the EmptyWrapper around mAdapter; otherwise the
        // plain adapter is attached.
        if (data.size()==0){
            noData();
        }else {
            recyclerView.setAdapter(mAdapter);

        }
        // Both indicators are finished so the spinner stops whichever way the load was started.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * 展示暂无数据
     */
    private void noData() {
        // Wraps mAdapter only when the list is empty; a non-empty list leaves whatever adapter is
        // currently attached.
        if (_data.size()==0) {
            EmptyWrapper emptyWrapper =new EmptyWrapper(mAdapter);
            emptyWrapper.setEmptyView(R.layout.default_loading_no_data);
            recyclerView.setAdapter(emptyWrapper);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each request overwrites progressSubscriber, so only the most recently started
        // subscription is cancelled here.
        if (progressSubscriber!=null){
            progressSubscriber.unsubscribe();
        }
    }

    //开启优惠卷
    private void beginMethod(int couponId){
        // Request body {"couponId":id,"state":1}; state 1 opens the coupon, matching the
        // couponState check used when rows are drawn.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("couponId",couponId);
        jsonObject.put("state",1);
        progressSubscriber=new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The progress dialog is dismissed before the reload, and the reload replaces the
                // whole list so the row reflects its new state.
                progressSubscriber.dismissProgressDialog();
                _isLaodAndRefresh=true;
                getOrderMethod();

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                progressSubscriber.dismissProgressDialog();
                // On failure the list is left as it was and only a retry message is shown.
                showErrorCookieBar("请稍后重试");
            }
        },getActivity(),true,R.string.base_update);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        HttpMethods.getInstance().tokenClient().storeModifyXingCoupon(progressSubscriber,body);
    }

    //关闭优惠卷
    private void closeMethod(int couponId){
        // Same endpoint and body shape as beginMethod, with state 0 to close the coupon.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("couponId",couponId);
        jsonObject.put("state",0);
        progressSubscriber=new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // As in beginMethod, a successful change triggers a full replacing reload rather
                // than editing the single row in place.
                progressSubscriber.dismissProgressDialog();
                _isLaodAndRefresh=true;
                getOrderMethod();

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                progressSubscriber.dismissProgressDialog();
                showErrorCookieBar("请稍后重试");
            }
        },getActivity(),true,R.string.base_update);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        HttpMethods.getInstance().tokenClient().storeModifyXingCoupon(progressSubscriber,body);
    }



}
