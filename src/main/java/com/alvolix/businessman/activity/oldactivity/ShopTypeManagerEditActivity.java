/*
 * Shows the store's goods categories in a pull-to-refresh list and lets the user pin, rename or
 * delete each one. Every load goes through getOrderMethod, whose response fills the shared
 * listOrderData. The first response builds mAdapter around that same list in initData, and later
 * responses only notify it, so the list object itself must never be replaced. Pinning and renaming
 * fetch the whole list again on success, while deleting removes the row locally through
 * notification. noData swaps in an empty-view wrapper whenever the list is empty, and a later
 * response with isLaodAndRefresh set puts mAdapter back.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.widget.dialog.AlertDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopTypeManagerEditActivity extends BaseActivity {

    /**
     * Looked up in setUpView; every adapter change, plain or wrapped, goes through setAdapter on
     * this view.
     */
    RecyclerView recyclerView;
    /**
     * pageId and pageNum are reset on refresh, and pageId grows on load more, but goodsGetTypeList
     * takes only the subscriber, so neither value reaches the request.
     */
    private int pageId=1;
    private int pageNum=12;
    /**
     * Backing list for mAdapter, holding the raw items of the response's list array; it is cleared
     * and refilled in place so the adapter keeps seeing the same object.
     */
    private ArrayList<Object> listOrderData = new ArrayList<>();
    /**
     * Stays null until the first reply reaches initData; the else branches in getOrderMethod use
     * it only after isFirstIn has been set to false on that first reply.
     */
    private CommonAdapter mAdapter;
    private RefreshLayout refreshLayout;
    /**
     * True means the next response replaces the list. False means it is appended to the list.
     */
    private boolean isLaodAndRefresh = true;
    private View view;
    /**
     * Holds only the most recent request's subscriber; each new request overwrites it, so
     * onDestroy can reach only the last one.
     */
    private ProgressSubscriber progressSubscriber;
    /**
     * True until the first reply or error arrives; it chooses between building the adapter and
     * refreshing the existing one.
     */
    private boolean isFirstIn =true;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_type_manager_edit,R.string.shop_type_edit_title,0);
    }

    @Override
    protected void setUpView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        // Starts the first load by triggering a refresh; the refresh listener set below is what
        // issues the request.
        if(isFirstIn){
            refreshLayout.autoRefresh();

        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull to refresh goes back to page one and replaces the rows.
                pageId=1;
                pageNum=12;
                isLaodAndRefresh = true;
                getOrderMethod(pageId,pageNum);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A load more moves to the next page. The request returns the full list, so its
                // response replaces the current rows.
                pageId++;
                isLaodAndRefresh = true;
                getOrderMethod(pageId,pageNum);
            }
        });

        view = getLayoutInflater().inflate(R.layout.footer_default, null,false);
        // The footer is given full width and a height of 50dp, converted to pixels for the layout
        // params.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50f)));
    }


    /**
     * 获取商品分类列表
     *
     * @param pageId
     * @param pageNum
     */
    private void getOrderMethod(final int pageId, int pageNum) {
        // Builds the subscriber first and then starts the request; both callbacks end by finishing
        // the refresh and load-more animations, so neither spinner stays running after a reply.
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {

                // Clearing first makes the response replace the rows rather than be appended.
                if (isLaodAndRefresh) {
                    listOrderData.clear();
                }
                // The reply is read as a JSON object whose list field holds the category array;
                // each element is stored as is and parsed again per row in convert.
                JSONObject jsonObject = JSON.parseObject(o.toString());
                JSONArray array = JSON.parseArray(jsonObject.getString("list"));

                listOrderData.addAll(array);
                // Only the first reply builds the adapter around listOrderData; later replies
                // reuse the existing adapter over the same list.
                if (isFirstIn) {
                    isFirstIn = false;
                    initData(listOrderData);
                } else {
                    // Reinstalling mAdapter undoes any EmptyWrapper that noData put in while the
                    // list was empty; noData then wraps it again if this reply is empty too.
                    if (isLaodAndRefresh) {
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
                // With isLaodAndRefresh set, an error also empties the list, so the empty view
                // shows instead of the earlier rows.
                if (isLaodAndRefresh) {
                    listOrderData.clear();
                }

                // Mirrors the success path, so the adapter still gets built and the empty view
                // shown when the very first request fails.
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
        }, this,false);
        HttpMethods.getInstance().tokenClient().goodsGetTypeList(progressSubscriber);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    //获取数据后初始化适配器
    private void initData(final ArrayList<Object> list) {
        mAdapter = new CommonAdapter<Object>(ShopTypeManagerEditActivity.this, R.layout.item_recycleview_type_edit, list) {
            @Override
            protected void convert(ViewHolder holder, Object o, final int position) {
                // Each row re-parses its stored item's string form and reads typeName and typeId
                // from it.
                JSONObject json = JSONObject.parseObject(o.toString());
                holder.setText(R.id.type_look_name_txt,json.getString("typeName"));
                // typeId and position are captured by the click listeners below, so they keep the
                // values from this row's most recent bind.
                final int typeId=json.getIntValue("typeId");

                // The first row is already at the top, so its pin control is hidden and every
                // other row shows it; both branches are needed because row views are recycled.
                if(position==0){
                    holder.setVisible(R.id.type_look_top_ll,false);
                }else{
                    holder.setVisible(R.id.type_look_top_ll,true);
                }



                holder.setOnClickListener(R.id.type_look_top_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topMethod(typeId);
                    }
                });

                //删除
                holder.setOnClickListener(R.id.type_look_del_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deleting asks for confirmation first; only the positive button sends the
                        // request, and cancel just closes the dialog.
                        new AlertDialog(ShopTypeManagerEditActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("你确认删除该分类吗？")
                                .setCancelable(true)
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        delMethod(typeId,position);

                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }
                });
                json.getString("typeName");
                //编辑
                holder.setOnClickListener(R.id.type_look_edit_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rename prompt whose range bounds 2 and 6 match the length stated in the
                        // hint; onInput hands the entered text to editMethod.
                        new MaterialDialog.Builder(ShopTypeManagerEditActivity.this)
                                .title("修改分类名称")
                                .inputRangeRes(2,6,R.color.red_btn_bg_color)
                                .inputType(InputType.TYPE_CLASS_TEXT)
                                .input("请输入2-6字的分类名称"
                                        , null, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, final CharSequence name) {

                                        editMethod(typeId,name.toString());
                                    }
                                })
                                .positiveText("保存")
                                .negativeText("取消")
                                .show();
                    }
                });

            }

        };
        // An empty first reply leaves mAdapter unattached and shows only the empty wrapper;
        // otherwise mAdapter goes straight into the view.
        if(list.size()==0){
            noData();
        }else{
            recyclerView.setAdapter(mAdapter);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();



    }




    //列表为空时显示空布局
    private void noData() {
        // Does nothing when rows exist, so it never removes a wrapper itself; getOrderMethod
        // reinstalls mAdapter for that.
        if (listOrderData.size() == 0){
            EmptyWrapper mEmptyWrapper = new EmptyWrapper(mAdapter);
            mEmptyWrapper.setEmptyView(R.layout.default_loading_no_data);
            recyclerView.setAdapter(mEmptyWrapper);
        }
    }

    /**
     * 控制删除哪个item,并刷新
     * @param data
     */
    public void notification(int data) {

        // data is an adapter position and must be a valid index into listOrderData, since remove
        // throws otherwise.
        listOrderData .remove(data);
        mAdapter.notifyItemRemoved(data);//通知演示更新

        // The rows after the removed one are rebound so their captured positions match again.
        // Example: deleting index 0 from 5 rows leaves 4, so notifyItemRangeChanged(0, 4) rebinds
        // all of them, and the new first row hides its pin control.
        if(data!= listOrderData.size()){ // 如果移除的是最后一个，忽略
            mAdapter.notifyItemRangeChanged(data, listOrderData.size()-data);
        }
        // Deleting the only remaining row switches the view to the empty layout.
        noData();
    }


    /**
     * 置顶该分类
     * @param typeId
     */

    private void topMethod(int typeId){
        // On success the whole list is fetched again as a replacement, so the order the server now
        // reports is shown; errors are ignored without a message.
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                isLaodAndRefresh = true;
                KLog.json("刷新置顶");
                getOrderMethod(pageId,pageNum);

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, this,false);
        HttpMethods.getInstance().tokenClient().storeStick(progressSubscriber,typeId);
    }


    /**
     * 删除该分类
     * @param typeId
     */

    private void delMethod(int typeId,int position){
        // position comes from the row's last bind; on success that row is dropped locally through
        // notification instead of reloading, and an error shows a message bar.
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                notification(position);

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                showErrorCookieBar(message);

            }
        }, this,false);
        HttpMethods.getInstance().tokenClient().goodsDeleteType(progressSubscriber,typeId);
    }


    /**
     * 编辑该分类
     * @param typeId
     * @param name
     */

    private void editMethod(int typeId,String name){
        // The body is a JSON object with the keys name and typeid, sent as UTF-8 JSON.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("typeid", typeId);
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Success fetches the list again and replaces it, so the new name appears.
                isLaodAndRefresh = true;
                getOrderMethod(pageId,pageNum);

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                showErrorCookieBar(message);
            }
        }, this,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        HttpMethods.getInstance().tokenClient().goodsUpdateType(progressSubscriber,requestBody);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last request's subscriber is held, so only that one is unsubscribed here.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }
}
