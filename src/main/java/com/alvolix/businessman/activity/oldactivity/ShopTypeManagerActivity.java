/*
 * Lists the shop's product categories with each one's name and item count. From here the user can
 * open a category's product list, open the category editing screen, or create a category through
 * an input dialog. Every load goes through getOrderMethod, which fetches the whole category list.
 * Refresh, load-more, a return from the edit screen and a successful add all set isLaodAndRefresh
 * to true, so the response replaces listOrderData. The first response, success or error, builds
 * the adapter in initData, and later ones re-attach and notify it, while noData swaps in an
 * empty-view wrapper when no categories remain. ShopTypeManagerActivity_ViewBinding fills in the
 * two LinearLayout fields and routes their clicks to onViewClicked.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.MerchandiseListByTypeActivity;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopTypeManagerActivity extends BaseActivity {
    RecyclerView recyclerView;
    /**
     * Assigned by ShopTypeManagerActivity_ViewBinding and not read elsewhere in this class.
     */
    LinearLayout shopTypeManagerLl;
    LinearLayout shopAddShopLl;

    private ProgressSubscriber progressSubscriber;
    /**
     * Kept apart from progressSubscriber, so adding a category does not replace the reference to a
     * list request. onDestroy unsubscribes both.
     */
    private ProgressSubscriber addProgressSubscriber;
    private CommonAdapter mAdapter;
    private View view;
    private RefreshLayout refreshLayout;
    /**
     * Passed into getOrderMethod, but the category request does not send them, so pageId only
     * counts load-more gestures.
     */
    private int pageId = 1;//页码
    private int pageNum = 12;//一页个数
    private ArrayList<Object> listOrderData = new ArrayList<>();
    private boolean isLaodAndRefresh = true;//判断是否为刷新（否则为加载更多）
    private boolean isFirstIn = true;//判断是否第一次加载


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_type_manager, R.string.shop_type_manager_title, 0);
    }

    @Override
    protected void setUpView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        if (isFirstIn) {
            refreshLayout.autoRefresh();
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Puts the paging fields back to their starting values before the full list is
                // fetched again.
                pageId = 1;//页码
                pageNum = 12;//一页个数
                isLaodAndRefresh = true;
                getOrderMethod(pageId, pageNum);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The request returns the full list, so its response replaces the current rows.
                pageId++;
                // Because this is true, the error callback also clears the rows, so a failed
                // load-more leaves the no-data view.
                isLaodAndRefresh = true;
                getOrderMethod(pageId, pageNum);
            }
        });

        view = getLayoutInflater().inflate(R.layout.footer_default, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50f)));

    }

    /**
     * Both parameters are unused, because goodsGetTypeList receives only the subscriber. The new
     * subscriber replaces the previous one in progressSubscriber.
     */
    private void getOrderMethod(int pageId, int pageSize) {
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                if (isLaodAndRefresh){
                    listOrderData.clear();
                }

                // The response is parsed as a bare JSON array of category objects, with no
                // wrapping object.
                JSONArray jsonArray = JSON.parseArray(o.toString());

                listOrderData.addAll(jsonArray);

                // mAdapter is null until this first response runs initData, and the else branch
                // depends on that.
                if (isFirstIn) {
                    isFirstIn = false;
                    initData(listOrderData);
                } else {
                    if (isLaodAndRefresh) {
                        // Attaching mAdapter again replaces an EmptyWrapper that an earlier empty
                        // result may have set.
                        recyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    noData();
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

                // Every caller sets the flag to true, so any failed load clears the categories and
                // ends in the no-data view.
                if (isLaodAndRefresh){
                    listOrderData.clear();
                }

                if (isFirstIn) {
                    isFirstIn = false;//第一次搜索回调
                    initData(listOrderData);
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
        }, ShopTypeManagerActivity.this, false);

        HttpMethods.getInstance().tokenClient().goodsGetTypeList(progressSubscriber);
    }

    /**
     * The adapter shares the listOrderData object, and convert parses each element again from its
     * string form. The progress indicators are also finished here, and the callbacks finish them
     * again after this returns.
     */
    private void initData(ArrayList<Object> list) {
        mAdapter = new CommonAdapter<Object>(this, R.layout.item_recycleview_type_look, list) {
            @Override
            protected void convert(ViewHolder holder, Object modle, int position) {
                final JSONObject jsonObject = JSONObject.parseObject(modle.toString());

                holder.setText(R.id.type_look_name_txt, jsonObject.getString("typeName"));

                // A missing count is read as 0, so such a row shows 0 items.
                holder.setText(R.id.type_look_number_txt, jsonObject.getIntValue("count") + "件商品");

                // jsonObject is final and bound to this row, so the click opens the product list
                // for this row's typeId.
                holder.setOnClickListener(R.id.type_look_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(new Intent(ShopTypeManagerActivity.this,MerchandiseListByTypeActivity.class).putExtra("typeId",jsonObject.getIntValue("typeId")));
                    }
                });

            }
        };

        if (list.size() == 0) {
            noData();
        } else {
            recyclerView.setAdapter(mAdapter);
        }

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void noData() {
        // Acts only when there are no categories. Otherwise the caller has already attached
        // mAdapter.
        if (listOrderData.size() == 0) {
            EmptyWrapper mEmptyWrapper = new EmptyWrapper(mAdapter);
            mEmptyWrapper.setEmptyView(R.layout.default_loading_no_data);
            recyclerView.setAdapter(mEmptyWrapper);
        }
    }

    /**
     * Sends no request. The list is loaded only by the refresh, load-more, activity-result and
     * add-category paths.
     */
    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addProgressSubscriber != null) {
            addProgressSubscriber.unsubscribe();
        }

        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }


    /**
     * Called from the click listeners set in ShopTypeManagerActivity_ViewBinding. The edit row
     * opens the edit screen with request code 109, and the add row opens the name dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_type_manager_ll:
                //编辑分类
                startActivityForResult(new Intent(ShopTypeManagerActivity.this, ShopTypeManagerEditActivity.class), 109);
                break;
            case R.id.shop_add_shop_ll:
                addShopType();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any return from the edit screen that carries an Intent
        // reloads the whole list from page 1.
        if (requestCode == 109 && data != null) {
            pageId = 1;//页码
            pageNum = 12;//一页个数
            isLaodAndRefresh = true;
            getOrderMethod(pageId,pageNum);
        }
    }

    private void addShopType() {
        // The dialog is set up with an input range of 2 to 6 characters and plain text input. On
        // input it hands the entered text to addShopTypeHttp.
        new MaterialDialog.Builder(this)
                .title("新建商品分类")
                .inputRangeRes(2, 6, R.color.red_btn_bg_color)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入2-6字的分类名称", null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        //提交请求
                        addShopTypeHttp(input.toString());
                    }
                }).positiveText("确定")
                .negativeText("取消")
                .show();
    }

    /**
     * Posts a JSON body of the form {"name": name}. On success it reloads the full list with the
     * refresh flag set, so the new category appears. The error listener is empty, so a failure
     * leaves the list as it was.
     */
    private void addShopTypeHttp(String name) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);

        addProgressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                isLaodAndRefresh = true;
                getOrderMethod(pageId, pageNum);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, ShopTypeManagerActivity.this, false);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        HttpMethods.getInstance().tokenClient().goodsAddType(addProgressSubscriber, body);
    }
}
