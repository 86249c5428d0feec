/*
 * Lists the store's tables in a two-column pull-to-refresh grid, where the user can add or delete
 * tables while an edit mode toggled from the toolbar menu is on. Data flows from getData into
 * listData, and each response builds a fresh CustomTableAdapter over that list. The adapter's add
 * and delete callbacks lead to addTable and delTable, which reload from page one on success. The
 * recycler and refresh views are supplied by TableMangerActivity_ViewBinding, and the edit flag is
 * a static field reset whenever the content view is set up.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CustomTableAdapter;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.entity.ShopTable;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TableMangerActivity extends BaseActivity {

    /**
     * Assigned by TableMangerActivity_ViewBinding rather than in this class; setUpView needs it
     * already bound.
     */
    RecyclerView tableRecycler;
    /**
     * Also bound by TableMangerActivity_ViewBinding; setUpView assigns it again from the same id.
     */
    RefreshLayout tableSpring;


    private ProgressSubscriber progressSubscriber;
    /**
     * Static, so a single value is shared by every instance and outlives this activity;
     * setUpContentView resets it to false.
     */
    public static boolean isEdit = false;
    private CustomTableAdapter adapter;
    /**
     * Raw-typed list passed straight to each new adapter; it is cleared and refilled on every
     * response.
     */
    private ArrayList listData = new ArrayList();
    private boolean isFirst = true;
    private boolean isLaodAndRefresh = true;
    private View view;
    /**
     * Add and delete get their own subscribers, so each can dismiss its dialog and be unsubscribed
     * without touching the list request's subscriber.
     */
    private ProgressSubscriber addProgressSubscriber;
    private ProgressSubscriber delProgressSubscriber;
    /**
     * 页码
     */
    private int pageId = 1;
    /**
     *
     * 条数
     */
    private int pageNum = 12;

    @Override
    protected void setUpContentView() {
        // Reset before the layout is built, so the screen opens out of edit mode even when an
        // earlier screen left the static flag on.
        isEdit = false;
        setContentView(R.layout.activity_table_manger, R.string.table_title,R.menu.table_edit,0);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.table_edit, menu);
        // The edit item's title is recolored white over its whole length while its text stays the
        // same.
        MenuItem item = menu.findItem(R.id.table_edit_item_txt);
        //获取menu的title
        CharSequence title = item.getTitle();
        //SpannableString :可设置字体、style类型
        SpannableString spannableString = new SpannableString(title);
        //ForegroundColorSpan 可以设置文字颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
        //设置item的title
        item.setTitle(spannableString);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()){
            case R.id.table_edit_item_txt:
                // Toggles edit mode and swaps the title between edit and finish;
                // notifyDataSetChanged rebinds every row so the new mode shows, and the null check
                // covers a tap made before the first response has built the adapter.
                if(!isEdit){
                    item.setTitle(R.string.table_finish);
                    isEdit = true;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    item.setTitle(R.string.table_edit);
                    isEdit = false;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }




        // Every menu click is reported as handled, including ids other than the edit item.
        return true;
    }

    @Override
    protected void setUpView() {
        if(isFirst){
            ArrayList<String> arrayList = new ArrayList<>();
            // Two columns per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            tableRecycler.setLayoutManager(gridLayoutManager);

            tableSpring = findViewById(R.id.refreshLayout);
            // Triggers the first load through the refresh listener set just below.
            tableSpring.autoRefresh();

            tableSpring.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh restarts at page one and load more raises pageId, but getData passes
                    // neither value to storeGetStoreList and onNext always clears the list first,
                    // so every response replaces the grid.
                    pageId  = 1;
                    pageNum = 12;
                    isLaodAndRefresh = true;
                    getData(pageId,pageNum);


                }
            });
            tableSpring.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    pageId++;
                    isLaodAndRefresh = false;
                    getData(pageId,pageNum);

                }
            });
            view = getLayoutInflater().inflate(R.layout.footer_default, null,false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50f)));

        }

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Also requests the table list directly, alongside the auto refresh started in setUpView.
        getData(1,12);
    }

    private void getData(int pageId,int pageNum) {

        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                listData.clear();
                // The reply is parsed as a JSON array of ShopTable and stored in the raw-typed
                // list.
                ArrayList<ShopTable> array = (ArrayList) JSON.parseArray(o.toString(), ShopTable.class);

                listData.addAll(array);
                // A new adapter is built for every response instead of notifying the old one, so
                // its listeners are attached again each time.
                initAdapter(listData);
                tableSpring.finishLoadMore();
                tableSpring.finishRefresh();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                // On error the grid keeps its previous rows; only the spinners are stopped.
                tableSpring.finishLoadMore();
                tableSpring.finishRefresh();
            }
        }, this,false);
        HttpMethods.getInstance().tokenClient().storeGetStoreList(progressSubscriber);
    }


    private void initAdapter(ArrayList arrayList) {

        adapter = new CustomTableAdapter(TableMangerActivity.this, arrayList);


        // Item clicks do nothing; add and delete clicks are forwarded to addTable and delTable.
        adapter.setOnItemClickListener(new CustomTableAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int id, int position) {

            }
        });


        adapter.setAddItemClickListener(new CustomTableAdapter.addItemClickListener() {
            @Override
            public void onAddClick(String name) {
                addTable(name);

            }
        });

        adapter.setDelItemClickListener(new CustomTableAdapter.delItemClickListener() {
            @Override
            public void onDelClick(int tabledId) {
                delTable(tabledId);

            }
        });



        tableRecycler.setAdapter(adapter);
    }

    private void addTable(String name){
        // The body is a JSON object with a single name key; on success the list reloads from page
        // one so the new table appears.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        addProgressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Both callbacks dismiss the progress dialog explicitly before doing anything
                // else.
                addProgressSubscriber.dismissProgressDialog();
                getData(1,12);


            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                addProgressSubscriber.dismissProgressDialog();

            }
        }, TableMangerActivity.this,true,R.string.base_update);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        HttpMethods.getInstance().tokenClient().storeAddStoreDesk(addProgressSubscriber,requestBody);
    }



    private void delTable(int tableId){
        JSONObject jsonObject = new JSONObject();
        // The body holds the table id under the key id; on success the list reloads from page one.
        jsonObject.put("id", tableId);
        delProgressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                delProgressSubscriber.dismissProgressDialog();
                getData(1,12);


            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                delProgressSubscriber.dismissProgressDialog();

            }
        }, TableMangerActivity.this,true,R.string.base_update);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        HttpMethods.getInstance().tokenClient().storeDeleteStoreDesk(delProgressSubscriber,requestBody);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the three request kinds keeps its latest subscriber, and each one is
        // unsubscribed here if set.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
        if (addProgressSubscriber != null) {
            addProgressSubscriber.unsubscribe();
        }
        if (delProgressSubscriber != null) {
            delProgressSubscriber.unsubscribe();
        }
    }


}
