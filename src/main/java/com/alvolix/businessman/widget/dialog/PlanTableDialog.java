/*
 * Shows a dialog that lists the store's tables in a two-column grid and reports which one the user
 * picked. dialog() builds the views and shows the Dialog right away, while getData() fetches the
 * table list over the network. When the response arrives, its JSON is parsed into ShopTable
 * objects, appended to listData and bound through a new PlanTableAdapter. Item clicks and the
 * confirm button both write tableId, and confirming passes it with the Dialog to the subclass's
 * ok(Dialog, int); cancel only dismisses. Labels from cancel() and ok(String) must be set before
 * dialog() is called.
 */
package com.alvolix.businessman.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.GridSpacingItemDecoration;
import com.alvolix.businessman.adapter.PlanTableAdapter;
import com.alvolix.businessman.entity.ShopTable;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.utils.klog.KLog;

import java.util.ArrayList;

public abstract class PlanTableDialog {

    private Context context;

    private RecyclerView dialogTypeRecycler;

    // 取消的内容
    private String cancel;

    // 确定的内容
    private String ok;

    /**
     * Null until the network response arrives; the confirm handler checks for this, so confirming
     * early passes the stored tableId, which is 0 at first.
     */
    private PlanTableAdapter adapterClerk;

    // 点击外部是否可取消
    private boolean isCancel = true;

    private ProgressSubscriber progressSubscriber;
    /**
     * Raw list shared with the adapter; each successful fetch appends to it rather than replacing
     * it, so repeated dialog() calls on one instance add more rows.
     */
    private ArrayList listData = new ArrayList();

    /**
     * 0 until a table is picked; item clicks and the adapter's value at confirm time overwrite it.
     */
    private int tableId = 0;


    public PlanTableDialog(Context context) {
        this.context = context;
    }

    public void dialog() {

        LinearLayout rootview = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_plan_table, null);
        dialogTypeRecycler = (RecyclerView) rootview.findViewById(R.id.dialog_type_recycler);
        LinearLayout txtTypell = (LinearLayout) rootview.findViewById(R.id.dialog_type_ll);
        TextView cancelTxt = (TextView) rootview.findViewById(R.id.dialog_cancel_txt);
        TextView okTxt = (TextView) rootview.findViewById(R.id.dialog_ok_txt);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        // The span count of 2 matches the GridLayoutManager, so the decoration spaces the same two
        // columns.
        dialogTypeRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 50, false));
        dialogTypeRecycler.setLayoutManager(layoutManager);

        // The fetch starts before the dialog is shown, and the adapter is attached only when data
        // arrives, so the grid starts out empty.
        getData();

        cancelTxt.setText(cancel);
        okTxt.setText(ok);

        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(isCancel);

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setContentView(rootview);

        // 取消点击事件
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 确定点击事件
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.e("这是获取id确认了：" + tableId);
                if (adapterClerk != null) {
                    // When an adapter exists, its own recorded id replaces the value set by the
                    // click listener before ok is called.
                    tableId = adapterClerk.getTableId();
                }
                ok(dialog, tableId);
            }
        });
    }


    // 点击了确定按钮时调用的方法
    public abstract void ok(Dialog dialog, int tableId);

    public PlanTableDialog cancel(String str) {
        this.cancel = str;
        return this;
    }

    public PlanTableDialog ok(String str) {
        this.ok = str;
        return this;
    }

    private void getData() {
        // Its progress dialog is dismissed in both the success callback and the error callback.
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                KLog.e("获取桌位成功");
                // The response's toString() must be a JSON array of ShopTable objects; fastjson's
                // parseArray throws on text it cannot parse as an array.
                ArrayList dataListRelation = (ArrayList) JSON.parseArray(o.toString(), ShopTable.class);
                listData.addAll(dataListRelation);
                if (progressSubscriber != null) {
                    progressSubscriber.dismissProgressDialog();
                }
                initAdapter(listData);
            }
            // 获取失败
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String e) {
                if (progressSubscriber != null) {
                    progressSubscriber.dismissProgressDialog();
                }
                KLog.e("获取桌位失败");
            }
        }, context, true, R.string.base_update);
        // The request goes through the token client, and progressSubscriber receives the result.
        HttpMethods.getInstance().tokenClient().storeGetStoreList(progressSubscriber);
    }

    // 初始化Adapter
    private void initAdapter(ArrayList dataList) {

        // A new adapter is created for each response; the listener writes the outer field through
        // PlanTableDialog.this because the callback parameter tableId shadows it.
        adapterClerk = new PlanTableAdapter(context, dataList);
        adapterClerk.setOnItemClickListener(new PlanTableAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int tableId, int position) {
                PlanTableDialog.this.tableId = tableId;
                KLog.e("这是获取id:" + PlanTableDialog.this.tableId);
            }
        });
        dialogTypeRecycler.setAdapter(adapterClerk);
    }

}
