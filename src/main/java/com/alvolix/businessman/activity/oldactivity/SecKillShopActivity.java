/*
 * Shows a paged list of goods and lets the user turn one into a flash-sale entry through a dialog,
 * then posts it and closes with result code 2. Pull-to-refresh (including the automatic one on
 * first entry) and load-more both go through getOrderMethod, which fills the shared listOrderData.
 * The first response builds the adapter in initData. Later responses only re-attach or notify it.
 * Choosing a quantity in the dialog leads to addKillShop, and a successful add finishes the
 * activity. The listeners read the fields pageId, isLaodAndRefresh and isFirstIn to decide whether
 * to replace or append rows and whether the adapter exists yet.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.utils.until.KmUtil;
import com.alvolix.businessman.widget.dialog.AddSecKillDialog;
import com.alvolix.businessman.widget.imageload.loader.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SecKillShopActivity extends BaseActivity {
    RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private CommonAdapter mAdapter;
    /**
     * One-based page sent as pageId: reset to 1 on refresh, raised before each load-more, and
     * lowered again when a load-more fails.
     */
    private int pageId = 1;//页码
    /**
     * Page size sent as "pagesize"; stays 12 because refresh sets it back to the same value.
     */
    private int pageNum = 12;//每页加载的条目
    private ProgressSubscriber progressSubscriber;
    private ProgressSubscriber addProgressSubscriber;
    /**
     * The one list the adapter is built over, so clear and addAll here change what it shows once
     * notified.
     */
    private ArrayList<Object> listOrderData = new ArrayList<>();
    private View view;
    /**
     * True when the pending request is a refresh, so its result replaces the rows; false for a
     * load-more, whose result is appended.
     */
    private boolean isLaodAndRefresh = true;
    /**
     * Stays true until the first response or error, since mAdapter does not exist before initData
     * runs.
     */
    private boolean isFirstIn = true;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_sec_kill_shop, R.string.sec_kill_shop_title, 0);
    }

    @Override
    protected void setUpView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only the first setUpView starts a refresh, and it is handled by the listener attached
        // just below.
        if (isFirstIn) {
            refreshLayout.autoRefresh();
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
//                刷新数据
                pageId = 1;
                pageNum = 12;
                isLaodAndRefresh = true;
                getOrderMethod( pageId, pageNum);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it if the call fails, so
                // the same page is asked for again next time.
                pageId++;
                isLaodAndRefresh = false;
                getOrderMethod( pageId, pageNum);
            }
        });
//        footer
        view = getLayoutInflater().inflate(R.layout.footer_default, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));
    }

    /**
     * The parameters hide the fields of the same name, which is why the error handler goes through
     * SecKillShopActivity.this to change the page field.
     */
    private void getOrderMethod(  int pageId, int pageNum) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isSeel",1);
        jsonObject.put("pageId", pageId);
        jsonObject.put("pagesize", pageNum);
        // Each call replaces the field, so only the latest list request stays reachable from
        // onDestroy.
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object result) {
                // A refresh empties the list first so page 1 replaces the old rows instead of
                // being added to them.
                if (isLaodAndRefresh) {
                    listOrderData.clear();
                }
                JSONObject resultJsonObject = JSONObject.parseObject(result.toString());
                JSONArray data = JSONObject.parseArray(resultJsonObject.getString("list"));
                // Example: a refresh returns 12 rows and a load-more then returns 5, leaving 17
                // rows.
                listOrderData.addAll(data);
                // The first reply builds the adapter; every later one reuses it.
                if (isFirstIn) {
                    isFirstIn = false;
                    initData(listOrderData);
                } else {
                    if (isLaodAndRefresh) {
                        // Setting the plain adapter again on refresh replaces an EmptyWrapper that
                        // noData may have put in earlier.
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    noData();
                }
                // Both indicators are closed, whichever one started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String result) {
                // A failed refresh leaves an empty list, so the empty view appears. A failed
                // load-more keeps the rows it already has.
                if (isLaodAndRefresh) {
                    listOrderData.clear();
                } else {
                    SecKillShopActivity.this.pageId--;
                }
                if (isFirstIn) {
                    isFirstIn = false;
                    initData(listOrderData);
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
        }, this, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        HttpMethods.getInstance().tokenClient().goodsGetMylist(progressSubscriber, body);
    }

    /**
     * Creates the adapter over the shared list; each row is bound by parsing its item back into
     * JSON.
     */
    private void initData(ArrayList<Object> listOrderData) {
        mAdapter = new CommonAdapter<Object>(this, R.layout.item_recycleview_seckill_shop, listOrderData) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                JSONObject item = JSONObject.parseObject(o.toString());
                // The goods details come as a nested JSON string under "mfoyouGoodsInfo", separate
                // from the "packages" array.
                JSONObject goodsInfo = JSONObject.parseObject(item.getString("mfoyouGoodsInfo"));
                Object packages = JSONArray.parseArray(item.getString("packages"));
                holder.setText(R.id.seckill_shop_name_txt, goodsInfo.getString("goodsTitle"));
                ImageView imageView = (ImageView) holder.getView(R.id.seckill_shop_head_img);
                if (!TextUtils.isEmpty(goodsInfo.getString("goodsMainPic"))) {
                    ImageLoader.with(SecKillShopActivity.this).url(ConstantValues.getUserImageUrl(goodsInfo.getString("goodsMainPic"))).asSquare().into(imageView);
                }
                // Type 0 shows goodsCostPrice divided by 100, e.g. 1250 gives "¥12.5". Other types
                // take the first package's packageCostPrice through KmUtil.
                if (goodsInfo.getIntValue("goodsPackageType") == 0) {
                    holder.setText(R.id.seckill_shop_price_txt, "¥" + String.valueOf(goodsInfo.getIntValue("goodsCostPrice") / 100.00000f));
                } else {
                    JSONArray array = item.getJSONArray("packages");
                    holder.setText(R.id.seckill_shop_price_txt, KmUtil.getInstance().getMoney(array.getJSONObject(0).getIntValue("packageCostPrice")));
                }
                // goodsGct is read as a timestamp and shown as a date only.
                holder.setText(R.id.seckill_shop_time_txt, DateUtil.timestampSss2DateString(goodsInfo.getLong("goodsGct"), "yyyy-MM-dd"));
                holder.setText(R.id.seckill_shop_count_txt, goodsInfo.getIntValue("goodsNumber") == -1 ? "库存：" + "不限" : "库存：" + goodsInfo.getIntValue("goodsNumber"));
                holder.setText(R.id.seckill_shop_sell_txt, "销量：" + String.valueOf(goodsInfo.getIntValue("goodsTotalSale")));
                // Captured here so the click listener below sees this row's values rather than
                // later rows'.
                float newPrice = goodsInfo.getIntValue("goodsCostPrice") / 100.00000f;
                int newCount = goodsInfo.getIntValue("goodsNumber");
                int goodsId = goodsInfo.getIntValue("goodsId");
                holder.setOnClickListener(R.id.seckill_shop_add_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog opens only when stock is positive or -1; a stock of 0 shows
                        // the warning instead.
                        if (newCount > 0 || newCount == -1) {
                            AddSecKillDialog logActionDialog = new AddSecKillDialog(SecKillShopActivity.this, newPrice, newCount, packages, 1) {
                                @Override
                                public void ok(Dialog dialog, float price, int number, int packageId, String remark1) {
                                    // -1 means unlimited stock
                                    if (number > newCount && newCount != -1) {
                                        showWarnCookieBar("库存不足");
                                    } else {
                                        dialog.dismiss();
                                        // The price goes back to hundredths with rounding, e.g.
                                        // 12.5 becomes 1250. Rounding stops a float such as 12.29
                                        // × 100 from being cut to 1228.
                                        addKillShop(number, goodsId, packageId, remark1, goodsInfo.getString("goodsTitle"), Math.round(price * 100));
                                    }
                                }
                            };
                            logActionDialog.isCancel(false);
                            logActionDialog.isShowContentEdit(false);
                            logActionDialog.isShowContentTxt(true);
                            logActionDialog.cancel(getString(R.string.common_dialog_cancel));
                            logActionDialog.ok(getString(R.string.common_dialog_ok));
                            logActionDialog.dialog();
                        } else {
                            showWarnCookieBar("库存不足");
                        }
                    }
                });
            }
        };
        // An empty first page gets the empty view through noData instead of the plain adapter.
        if (listOrderData.size() == 0) {
            noData();
        } else {
            recyclerView.setAdapter(mAdapter);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Posts one flash-sale entry. The price is in hundredths, and packageId is sent only when it
     * is positive.
     */
    private void addKillShop(int number, int goodsId, int packageId, String remark, String goodsTitle, int price) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodsCount", number);
        if (packageId > 0)
            jsonObject.put("packageId", packageId);
        jsonObject.put("goodsid", goodsId);
        jsonObject.put("price", price);
        // A remark of "无" gives just the title; any other remark is added in brackets, e.g.
        // "Tea(large)".
        jsonObject.put("killName", "无".equals(remark) ? goodsTitle : goodsTitle + "(" + remark + ")");
        addProgressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object result) {
                // On success the caller gets result code 2 with a "str" extra, and this screen
                // closes.
                showSuccessCookieBar("添加成功");
                Intent intent = new Intent();
                intent.putExtra("str", "成功了");
                setResult(2, intent);
                finish();

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String result) {
            }
        }, SecKillShopActivity.this, true, R.string.base_update);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        HttpMethods.getInstance().tokenClient().goodsAddKillgoods(addProgressSubscriber, body);
    }

    /**
     * Only acts when the list is empty: it wraps the current adapter so the no-data layout is
     * shown. With rows present it changes nothing.
     */
    private void noData() {
        if (listOrderData.size() == 0) {
            EmptyWrapper mEmptyWrapper = new EmptyWrapper(mAdapter);
            mEmptyWrapper.setEmptyView(R.layout.default_loading_no_data);
            recyclerView.setAdapter(mEmptyWrapper);
        }
    }

    @Override
    protected void setUpData(Bundle inState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending add request is cancelled as well, so its success handler cannot call finish or
        // setResult after destroy.
        if (addProgressSubscriber != null) {
            addProgressSubscriber.unsubscribe();
        }
        // Only the most recent list request is held here. Unsubscribing it keeps its callbacks
        // from touching views after destroy.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }
}
