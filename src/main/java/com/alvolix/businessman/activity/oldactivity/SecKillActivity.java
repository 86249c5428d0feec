/*
 * Runs a shop's flash-sale screen. It reads the locally stored ShopInfo to show whether the sale
 * is on and when it ends, loads the sale goods from the server into a RecyclerView, and lets the
 * user add, edit and delete goods and switch the sale on or off. Pull-to-refresh and a return from
 * SecKillShopActivity (request code 12) both call getOrderMethod, whose callbacks build the
 * adapter on the first response and only refresh it afterwards. An edit reloads the whole list,
 * while a delete removes the row locally through notification. The on/off toggle updates stateTag,
 * the icons and the saved ShopInfo only after the server answers successfully.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.entity.ShopInfo;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.widget.ServiceTimePopupWindow;
import com.alvolix.businessman.widget.SpringView;
import com.alvolix.businessman.widget.dialog.AddSecKillDialog;
import com.alvolix.businessman.widget.dialog.AlertDialog;
import com.alvolix.businessman.widget.imageload.loader.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

public class SecKillActivity extends BaseActivity implements SpringView.OnFreshListener {
    RecyclerView recyclerView;

    @BindView(R.id.sec_kill_time_txt)
    TextView secKillTimeTxt;
    @BindView(R.id.sec_kill_add_ll)
    LinearLayout secKillAddLl;
    @BindView(R.id.sec_kill_time_img)
    ImageView secKillTimeImg;
    /**
     * Footer inflated in setUpView with full width and a 50dp height.
     */
    private View view;
    /**
     * Paging values that each refresh resets to 1 and 12 before calling getOrderMethod.
     */
    private int pageId = 1;
    private int pageNum = 12;
    private RefreshLayout refreshLayout;
    private HashMap<Integer, Object> mapSendUserData = new HashMap<>();
    /**
     * The same list instance is handed to the adapter in initData, so clearing or adding here
     * changes what the adapter shows once it is notified.
     */
    private ArrayList<Object> listOrderData = new ArrayList<>();
    /**
     * Stays true until the first list response, success or error, which creates mAdapter; until
     * then mAdapter is null, so the else branches in the callbacks depend on this flag.
     */
    private boolean isFirstIn = true;
    /**
     * When true, a list response replaces listOrderData instead of appending to it; every refresh
     * sets it to true.
     */
    private boolean isLaodAndRefresh = true;
    private CommonAdapter mAdapter;
    private ProgressSubscriber progressSubscriber;
    private ProgressSubscriber killStateSubscriber;
    private ProgressSubscriber editProgressSubscriber;
    private ProgressSubscriber deleteProgressSubscriber;
    private ShopInfo shopInfo;
    /**
     * 0 means the sale is off and 1 means it is on, seeded from ShopInfo.getStoreIsKillOpen; it
     * chooses the dialog in isBegin and the state requested in closeActivity.
     */
    private int stateTag = 0;
    /**
     * Timestamp chosen in the time popup; it is sent when switching the sale on and saved as the
     * store's end time after success.
     */
    private long endTime = 0;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_sec_kill, R.string.sec_kill_title, R.menu.menu_money_info, 0);
    }

    @Override
    protected void setUpView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.autoRefresh();
        // With load-more disabled, the list is only ever reloaded in full from page 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the paging and setting replace mode makes the response clear the old
                // rows before adding the new ones.
                pageId = 1;
                pageNum = 12;
                isLaodAndRefresh = true;
                getOrderMethod(pageId,pageNum);
            }
        });
        view = getLayoutInflater().inflate(R.layout.footer_default, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

            // Sale state and end time come from the local database, not from the server.
            shopInfo = LitePal.findFirst(ShopInfo.class);
            if (shopInfo.getStoreIsKillOpen() == 0) {
                stateTag = 0;
                secKillTimeImg.setBackgroundResource(R.drawable.ic_close_32);
                secKillTimeTxt.setVisibility(View.GONE);
            } else {
                stateTag = 1;
                secKillTimeImg.setBackgroundResource(R.drawable.ic_begin_32);
                secKillTimeTxt.setVisibility(View.VISIBLE);
                // The stored end timestamp is shown to the minute, for example as "2024-05-01
                // 18:30".
                secKillTimeTxt.setText(DateUtil.timestampSss2DateString(shopInfo.getStoreKillEndtime(), "yyyy-MM-dd HH:mm"));
            }

        secKillTimeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBegin();
            }
        });

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_wallet_small_money) {
            // Uses the same request code 12 as the add row, so onActivityResult reloads the list
            // after either entry point.
            startActivityForResult(new Intent(this, SecKillShopActivity.class), 12);
        }
        return true;
    }

    @OnClick(R.id.sec_kill_add_ll)
    public void onViewClicked() {
        startActivityForResult(new Intent(this, SecKillShopActivity.class), 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the child screen returned an Intent; finishing without result data
        // delivers null here.
        if (data != null) {
            if (requestCode == 12) {
                getOrderMethod(pageId, pageNum);
            }
        }

    }

    @Override
    public void onRefresh() {
        pageId = 1;
        pageNum = 12;
        isLaodAndRefresh = true;
    }

    @Override
    public void onLoadmore() {
    }

    private void getOrderMethod(int pageId, int pageNum) {
        progressSubscriber = new ProgressSubscriber<Object>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {//解析data数据
                if (isLaodAndRefresh) {
                    listOrderData.clear();
                }

                // The response text is parsed as a JSON array, and convert later parses each
                // element again from its string form.
                com.alibaba.fastjson.JSONArray jsonObject = JSON.parseArray(o.toString());
                listOrderData.addAll(jsonObject);
                // The first response creates the adapter through initData; later responses reuse
                // it.
                if (isFirstIn) {
                    isFirstIn = false;
                    initData(listOrderData);
                } else {
                    if (isLaodAndRefresh) {
                        // Setting mAdapter again replaces any EmptyWrapper that noData installed
                        // while the list was empty.
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    noData();
                }
                // Both finish calls run, so the indicator stops whichever gesture started the
                // load.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String str) {
                // Mirrors the success path: on a refresh the old rows are cleared, so a failed
                // refresh ends on the empty view.
                if (isLaodAndRefresh) {
                    listOrderData.clear();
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
        HttpMethods.getInstance().tokenClient().goodsGetKillgoods(progressSubscriber);
    }


    /**
     * Builds the adapter over the shared list; each row shows title, image, prices and counts, and
     * its delete and edit buttons capture that row's killId.
     */
    private void initData(final ArrayList<Object> list) {
        mAdapter = new CommonAdapter<Object>(this, R.layout.item_recycleview_seckill, list) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                final JSONObject jsonObject = JSON.parseObject(o.toString());
                holder.setText(R.id.seckill_name_txt, jsonObject.getString("goodsTitle"));
                ImageView headImageView = holder.getView(R.id.seckill_head_img);
                // The image is requested only when mainPic is non-empty.
                if (!TextUtils.isEmpty(jsonObject.getString("mainPic"))) {
                    ImageLoader.with(SecKillActivity.this)
                            .url(ConstantValues.getUserImageUrl(jsonObject.getString("mainPic")))
                            .asSquare()
                            .into(headImageView);
                }
                //秒杀价格
                String killPriceText = "¥" + String.valueOf((jsonObject.getIntValue("killPrice")) / 100f);
                //原价
                String oldPrice = "" + String.valueOf((jsonObject.getIntValue("goodsCostPrice")) / 100f);

                // Prices arrive in cents and are divided by 100f, so a killPrice of 1990 is shown
                // as "¥19.9".
                holder.setText(R.id.seckill_kill_price_txt, killPriceText);
                holder.setText(R.id.seckill_new_price_txt, oldPrice);
                holder.setText(R.id.seckill_kill_count_txt, "限量：" + jsonObject.getIntValue("killNumber"));
                holder.setText(R.id.seckill_sale_count_txt, "已售：" + jsonObject.getIntValue("killSoldNumber"));
                // Captured per row so the delete and edit actions target this item on the server.
                final int killId = jsonObject.getIntValue("killId");
                holder.setOnClickListener(R.id.seckill_delete_txt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog(SecKillActivity.this).builder()
                                .setMsg("删除此商品后，将不再秒杀活动中展示")
                                .setCancelable(true)
                                .setPositiveButton("删除", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The bind-time position is used later by notification to
                                        // remove the matching row locally.
                                        deleteKillShop(killId, position);
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                    }
                });
                final int newCount = jsonObject.getIntValue("killNumber");
                // The edit dialog is prefilled with the current limit and with the sale price in
                // yuan rather than cents.
                final float newPrice = (jsonObject.getIntValue("killPrice")) / 100f;
                final ArrayList packagesListData = new ArrayList();
                holder.setOnClickListener(R.id.seckill_edit_txt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddSecKillDialog dialog = new AddSecKillDialog(SecKillActivity.this, newPrice, newCount, packagesListData, 0) {

                            @Override
                            public void ok(Dialog dialog, float newMoney, int count, int packagesTag, String shopClass) {
                                // For example, 19.9f times 100 gives about 1989.9999, which
                                // Math.round turns into 1990 instead of truncating it to 1989.
                                dialog.dismiss();
                                // The price is converted back to cents with rounding.
                                editKillShop(count, killId, Math.round(newMoney * 100));
                            }
                        };
                        dialog.isCancel(false);
                        dialog.isShowContentEdit(false);
                        dialog.isShowContentTxt(true);
                        dialog.cancel(getString(R.string.common_dialog_cancel));
                        dialog.ok(getString(R.string.common_dialog_ok));
                        // The dialog is shown only after its flags and button labels are set.
                        dialog.dialog();

                    }
                });
            }
        };
        // An empty first result shows the EmptyWrapper placeholder instead of the bare adapter.
        if (list.size() == 0) {
            noData();
        } else {
            recyclerView.setAdapter(mAdapter);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Sends the new limit, killId and price in cents as a JSON body; on success the whole list is
     * reloaded, and on error only the progress dialog is closed.
     */
    private void editKillShop(int goodsCount, int killId, int price) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("goodsCount", goodsCount);
        jsonObject1.put("killId", killId);
        jsonObject1.put("price", price);
        editProgressSubscriber = new ProgressSubscriber<Object>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                editProgressSubscriber.dismissProgressDialog();
                getOrderMethod(pageId, pageNum);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String str) {
                editProgressSubscriber.dismissProgressDialog();
            }
        }, this, true, R.string.base_update);
        // All requests on this screen send JSON with a UTF-8 content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());

        HttpMethods.getInstance().tokenClient().goodsModifyKillgoods(editProgressSubscriber, body);
    }

    /**
     * On success the row is removed locally without a reload; on error nothing changes.
     */
    private void deleteKillShop(int killId, final int position) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("killId", killId);
        deleteProgressSubscriber = new ProgressSubscriber<Object>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                deleteProgressSubscriber.dismissProgressDialog();
                notification(position);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String str) {

            }
        }, this, true, R.string.base_update);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());

        HttpMethods.getInstance().tokenClient().goodsDeleteKillgoods(deleteProgressSubscriber, body);
    }

    /**
     * Deleting index 2 of 5 rows leaves 4 rows, so rows 2 and 3 are marked changed and rebound,
     * which refreshes the positions their delete listeners captured.
     */
    public void notification(int p) {
        //1.移除数据集中的数据
        listOrderData.remove(p);
        //2.刷新条目
        mAdapter.notifyItemRemoved(p);
        if (p != listOrderData.size()) { // 如果移除的是最后一个，忽略
            mAdapter.notifyItemRangeChanged(p, listOrderData.size() - p);
        }
        noData();
    }

    /**
     * Acts only when the list is empty: it wraps mAdapter in an EmptyWrapper showing the no-data
     * layout, and otherwise leaves the current adapter in place.
     */
    private void noData() {
        if (listOrderData.size() == 0) {
            EmptyWrapper emptyWrapper = new EmptyWrapper(mAdapter);
            emptyWrapper.setEmptyView(R.layout.default_loading_no_data);
            recyclerView.setAdapter(emptyWrapper);
        }
    }

    /**
     * 启动秒杀活动提示
     */
    private void isBegin() {
        // When the sale is on, the user must confirm switching it off; when it is off, choosing an
        // end time sends the switch-on request at once.
        if (stateTag == 1) {
            new AlertDialog(this).builder()
                    .setMsg("关闭秒杀活动后，将不再店铺首页展示")
                    .setCancelable(true)
                    .setPositiveButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeActivity();
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        } else {
            //选择时间
            new ServiceTimePopupWindow(this, getString(R.string.service_take_sure_time), R.string.service_take_sure_hint_time) {
                @Override
                protected void getDate(String datestr, long timestamp) {
                    // The chosen time is written to the text before the request completes; the
                    // text only becomes visible once the switch-on succeeds.
                    secKillTimeTxt.setText(datestr);
                    endTime = timestamp;
                    closeActivity();
                }
            };
        }


    }


    /**
     * 开启关闭服务
     */
    private void closeActivity() {
        JSONObject jsonObject1 = new JSONObject();
        // The requested state is always the opposite of stateTag, and the end time is added, under
        // the key "111", only when switching on.
        if (stateTag == 0) {
            jsonObject1.put("state", 1);
        } else {
            jsonObject1.put("state", 0);
        }
        if (stateTag == 0) {
            jsonObject1.put("111",String.valueOf(endTime));
        }
        killStateSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Success flips stateTag and saves the new state to ShopInfo matched by storeId,
                // so the next visit starts from it; the error callback leaves everything
                // unchanged.
                if (stateTag == 1) {
                    stateTag = 0;
                    secKillTimeTxt.setVisibility(View.GONE);
                    secKillTimeImg.setBackgroundResource(R.drawable.ic_close_32);
                    shopInfo.setStoreIsKillOpen(0);
                    shopInfo.saveOrUpdate("storeId = ?", String.valueOf(shopInfo.getStoreId()));
                } else {
                    stateTag = 1;

                    secKillTimeImg.setBackgroundResource(R.drawable.ic_begin_32);
                    secKillTimeTxt.setVisibility(View.VISIBLE);
                    shopInfo.setStoreIsKillOpen(1);
                    shopInfo.setStoreKillEndtime(endTime);
                    shopInfo.saveOrUpdate("storeId = ?", String.valueOf(shopInfo.getStoreId()));

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String str) {

            }
        }, this, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
        HttpMethods.getInstance().tokenClient().storeSetKillState(killStateSubscriber, body);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list fetch and the on/off request each keep their own subscriber, so both are
        // cancelled here.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
        if (killStateSubscriber != null) {
            killStateSubscriber.unsubscribe();
        }
        // The edit and delete subscribers are cancelled the same way; the null checks cover
        // requests never started on this screen.
        if (editProgressSubscriber != null) {
            editProgressSubscriber.unsubscribe();
        }
        if (deleteProgressSubscriber != null) {
            deleteProgressSubscriber.unsubscribe();
        }
    }
}
