/*
 * Shows the store's per-day bills for the last seven days in a list. setUpData starts one request,
 * and the response array under current7day is appended to listData. initData then builds a new
 * adapter over that list, or an empty-state view when the list has no rows. Each row is parsed
 * from its element's JSON and shows the date, the valid order count, the store amount and whether
 * that amount is still pending.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.alvolix.businessman.utils.until.KmUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

/**
 * 近七日账单
 */
public class ShopStreamPlatActivity extends BaseActivity {
    private ProgressSubscriber progressSubscriber;
    private CommonAdapter mAdapter;
    /**
     * Collects rows across requests. It is never cleared, so each later fetch adds to the earlier
     * rows.
     */
    private ArrayList<Object> listData = new ArrayList<>();
    private View view;
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_stream_plat, R.string.stream_plat_title, 0);
    }

    @Override
    protected void setUpView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Both gestures are switched off here, so the listeners below do not fire from pulls while
        // that holds, and the list comes from the fetch in setUpData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListByMe();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListByMe();
            }
        });
        view = getLayoutInflater().inflate(R.layout.footer_default, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        getListByMe();
    }

    /**
     * 账单列表
     */
    private void getListByMe() {
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                JSONObject account = JSON.parseObject(o.toString());
                JSONArray arrayAccount = JSON.parseArray(account.getString("current7day"));
                // New rows are appended, then the adapter is rebuilt over the whole list.
                listData.addAll(arrayAccount);
                initData(listData);
                refreshLayout.finishLoadMore();
                progressSubscriber.dismissProgressDialog();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String e) {
                // On failure the list stays as it was; only the load-more state and the progress
                // dialog are closed.
                refreshLayout.finishLoadMore();
                progressSubscriber.dismissProgressDialog();
            }
        }, this, true, R.string.base_update);
        HttpMethods.getInstance().tokenClient().orderGoodsGetCurrentCount(progressSubscriber);
    }

    /**
     * 数据适配器
     */
    private void initData(ArrayList<Object> list) {
        mAdapter = new CommonAdapter<Object>(this, R.layout.item_recycleview_plat_money, list) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                // Each element is reparsed from its string form into a JSONObject before its
                // fields are read.
                JSONObject json = JSON.parseObject(o.toString());
                holder.setText(R.id.item_time_txt, json.getString("date") + "日账单");

                // A missing orderCount shows zero valid orders instead of failing.
                if (json.containsKey("orderCount")) {
                    holder.setText(R.id.item_order_txt, "有效" + json.getIntValue("orderCount") + "单");
                } else {
                    holder.setText(R.id.item_order_txt, "有效0单");
                }

                if (json.containsKey("storeAmount")) {
                    // storeAmount is read as an int and formatted by KmUtil. Without the key the
                    // row shows +0.00.
                    holder.setText(R.id.item_money_txt, "+" + KmUtil.getInstance().getMoney(json.getIntValue("storeAmount")));
                } else {
                    holder.setText(R.id.item_money_txt, "+0.00");
                }

                // Only the presence of the key matters, not its value. Any isIntoAccount entry
                // marks the day as pending in the theme colour; otherwise it shows as credited in
                // the black3 colour.
                if (json.containsKey("isIntoAccount")) {
                    holder.setText(R.id.item_state_txt, "待入账");
                    holder.setTextColor(R.id.item_state_txt, getResources().getColor(R.color.font_theme_color));
                } else {
                    holder.setText(R.id.item_state_txt, "已入账");
                    holder.setTextColor(R.id.item_state_txt, getResources().getColor(R.color.font_theme_black3_color));
                }
            }
        };
        // An empty list gets the empty-state layout instead of the bare adapter.
        if (list.size() == 0) {
            noData();
        } else {
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 无数据页面
     */
    private void noData() {
        if (listData.size() == 0) {
            // EmptyWrapper shows default_loading_no_data while the wrapped adapter has no items.
            EmptyWrapper mEmptyWrapper = new EmptyWrapper(mAdapter);
            mEmptyWrapper.setEmptyView(R.layout.default_loading_no_data);
            recyclerView.setAdapter(mEmptyWrapper);
        }
    }

    /**
     * 断开连接
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null if no request has started.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }
}
