/*
 * Shows a paged list of payment records from the server inside a pull-to-refresh list.
 * Pull-to-refresh resets paging to page 1 and replaces the rows, and load-more moves to the next
 * page and appends rows. The first load, refresh and load-more all go through getListByMe. Its
 * success and error callbacks share the flags isFirstIn and isLaodAndRefresh, which decide whether
 * listData is cleared, whether the adapter is built once in initData, or whether the existing
 * adapter is re-attached and notified. When no rows remain, noData puts an EmptyWrapper with a
 * no-data layout in place of the adapter.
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
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.utils.until.KmUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

public class ShopStreamShopActivity extends BaseActivity {

    RecyclerView recyclerView;
    RefreshLayout refreshLayout;

    private ProgressSubscriber progressSubscriber;
    private CommonAdapter mAdapter;
    private View view;
    /**
     * The adapter built in initData is given this same list object, so clearing it or adding to it
     * changes what is shown after notifyDataSetChanged.
     */
    private ArrayList<Object> listData = new ArrayList<>();
    private int pageId = 1;//页码
    private int pageNum = 12;//一页个数
    /**
     * Stays true until the first response arrives, whether it succeeds or fails. That response
     * builds mAdapter, and every later response reuses it.
     */
    private boolean isFirstIn = true;//判断是否第一次加载
    /**
     * Set just before each request and read when the response comes back. True makes the callbacks
     * clear listData before using the result, and false keeps the existing rows so the next page
     * is appended.
     */
    private boolean isLaodAndRefresh = true;//判断是否为刷新（否则为加载更多）


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_stream_shop,R.string.stream_shop_title,0);
    }

    @Override
    protected void setUpView() {

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again from page 1 with 12 rows per page. For example,
                // after loading pages 1 to 3, a refresh requests page 1 again.
                pageId = 1;//页码
                pageNum = 12;//一页个数
                isLaodAndRefresh = true;
                getListByMe(pageId,pageNum);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request is sent and is changed back
                // when the error listener reports that the request failed.
                pageId++;
                // With false, the success callback appends to the rows already shown instead of
                // replacing them.
                isLaodAndRefresh = false;
                getListByMe(pageId,pageNum);
            }
        });


        view = getLayoutInflater().inflate(R.layout.footer_default, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50f)));


    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Sends the first request using the initial field values, page 1 with a size of 12.
        getListByMe(pageId,pageNum);
    }

    /**
     * The pageId parameter hides the field of the same name, so the error callback has to go
     * through ShopStreamShopActivity.this to step the field back. For example, a load-more from
     * page 2 raises the field to 3, and a failure brings it back to 2. Each call stores its new
     * subscriber in progressSubscriber, replacing the previous one.
     */
    private void getListByMe(int pageId, int pageSize) {
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Dropping the old rows first means a refresh that returns 12 rows shows 12 rows,
                // while a load-more that returns 12 rows grows the list to 24.
                if (isLaodAndRefresh){
                    listData.clear();
                }

                // The response is expected to be a JSON object whose "list" field holds the array
                // of records. Each element is added as an Object, and convert parses it again from
                // its string form.
                JSONObject jsonObject = JSON.parseObject(o.toString());

                //嵌套list解析
                JSONArray jsonArray = JSON.parseArray(jsonObject.getString("list"));

                listData.addAll(jsonArray);

                // mAdapter is null until initData has run, so the else branch only works once the
                // first response has built the adapter.
                if (isFirstIn) {
                    isFirstIn = false;
                    initData(listData);
                } else {
                    if (isLaodAndRefresh) {
                        // Attaching mAdapter again replaces any EmptyWrapper that noData set after
                        // an earlier empty result.
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    // If the list is still empty after the update, this swaps the empty-view
                    // wrapper back in.
                    noData();
                }

                // Both are called because the same callback serves requests started by either
                // gesture, and each call ends its own indicator.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();


            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

                if (isLaodAndRefresh){
                    listData.clear();
                } else {
                    ShopStreamShopActivity.this.pageId--;
                }

                if (isFirstIn) {
                    isFirstIn = false;//第一次搜索回调
                    initData(listData);
                } else {
                    if (isLaodAndRefresh) {//确保这里面的执行只有在第一次或者下拉刷新
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    noData();
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }
        }, ShopStreamShopActivity.this, false);

        // Sends the requested page and page size together with the fixed first argument, which is
        // passed as it stands.
        HttpMethods.getInstance().tokenClient().payXingOrder(progressSubscriber, "000000", pageId, pageSize);
    }

    /**
     * Builds the adapter over the given list, which is listData itself. It is shown right away, or
     * the empty view is shown when the first result has no rows.
     */
    private void initData(ArrayList<Object> list) {
        mAdapter = new CommonAdapter<Object>(this, R.layout.item_recycleview_shop_money, list) {
            @Override
            protected void convert(ViewHolder holder, Object modle, int position) {
                final JSONObject jsonObject = JSON.parseObject(modle.toString());
                // payCreateTime is read as a long and formatted as year-month-day hour:minute.
                holder.setText(R.id.item_time_txt, DateUtil.timestampSss2DateString(jsonObject.getLong("payCreateTime"), "yyyy-MM-dd HH:mm"));
                // getIntValue returns 0 when payAmount is missing, so such a row shows the
                // formatted value of 0.
                holder.setText(R.id.item_money_txt, KmUtil.getInstance().getMoney(jsonObject.getIntValue("payAmount")));

                // An order type of 7 or 8 gets its own label. Any other value, including a missing
                // field read as 0, falls through to the checkout label.
                if (jsonObject.getIntValue("payOrderType") == 7){
                    holder.setText(R.id.item_order_txt, "店内消费");
                }else if (jsonObject.getIntValue("payOrderType") == 8){
                    holder.setText(R.id.item_order_txt, "外卖消费");
                }else {
                    holder.setText(R.id.item_order_txt, "买单结账");
                }

            }
        };

        if (list.size() == 0){
            noData();
        }else {
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Acts only when listData is empty. When rows exist it leaves the current adapter in place, so
     * callers re-attach mAdapter themselves.
     */
    private void noData() {
        if (listData.size() == 0) {
            EmptyWrapper mEmptyWrapper = new EmptyWrapper(mAdapter);
            mEmptyWrapper.setEmptyView(R.layout.default_loading_no_data);
            recyclerView.setAdapter(mEmptyWrapper);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the subscriber of the most recent request is held, so that is the one unsubscribed.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }

}
