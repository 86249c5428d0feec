/*
 * Shows shop tables as selectable rows with a single highlighted selection. layoutPosition holds
 * the selected index, starting at 0, and onBindViewHolder paints that row and copies its desk id
 * into tableId. A tap records the tapped position and calls notifyDataSetChanged so every row
 * repaints with the new highlight. It then reports the desk id and position to the registered
 * listener, and getTableId returns the last id stored.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.ShopTable;

import java.util.ArrayList;

public class PlanTableAdapter extends RecyclerView.Adapter<PlanTableAdapter.MyViewHolder> {

    /**
     * Written both on a tap and whenever the selected row is bound; it stays 0 until one of those
     * happens, e.g. with an empty list.
     */
    private int tableId;
    private Context context;
    /**
     * Stored by reference, so later changes to the caller's list show after a notify; a null list
     * makes getItemCount throw.
     */
    private ArrayList<ShopTable> listData;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //当前选中的位置
    private int layoutPosition = 0;
    private MyViewHolder holder;

//     ① 定义点击事件接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * data carries the tapped table's desk id, and position its layout position.
         */
        void onItemClick(View view, int data, int position);
    }

    public PlanTableAdapter(Context context, ArrayList<ShopTable> listData) {
        this.context = context;
        this.listData = listData;
    }

    //setOnItemClickListener 方法，用于设置监听器
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_ attributes on the XML root element are not
        // applied.
        View view = View.inflate(context, R.layout.item_plan_table, null);
        holder = new MyViewHolder(view);
        return holder;
    }

    //     ② 定义返回方法，用于将选定值回调给外部
    public int getTableId() {
        return tableId;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ShopTable shopTable = listData.get(position);
        holder.planAdapterText.setText(shopTable.getMfoyouDeskName());
        // Desk state 0 means free; any other value shows the user count, e.g. 3 becomes 3人使用中.
        if (shopTable.getMfoyouDeskState() == 0) {//0.空闲
            holder.planAdapterStateText.setText("空闲中");
        } else {
            holder.planAdapterStateText.setText(shopTable.getMfoyouDeskUserCount() + "人使用中");
        }
        holder.itemView.setTag(listData.get(position));
        // The listener is attached only if it was set before binding; rows bound earlier stay
        // without it.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current layout position rather than the bound position,
                    // since rows may have moved since binding.
                    layoutPosition = holder.getLayoutPosition();
                    // Repaints all rows so the old highlight clears and the new one appears; the
                    // selected row's bind then writes tableId again.
                    notifyDataSetChanged();

                    tableId = shopTable.getMfoyouDeskId();

                    mOnItemClickListener.onItemClick(holder.itemView, tableId, layoutPosition);
                }
            });
        }
        // Highlight and tableId follow layoutPosition; since it defaults to 0, the first row is
        // selected until a tap.
        if (position == layoutPosition) {
            holder.planAdapterLl.setBackgroundResource(R.drawable.rob_bill_pop_pressed);
            holder.planAdapterText.setTextColor(Color.WHITE);
            tableId = shopTable.getMfoyouDeskId();
        } else {
            holder.planAdapterLl.setBackgroundResource(R.drawable.rob_bill_pop_normal);
            holder.planAdapterText.setTextColor(Color.BLACK);
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the table.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout planAdapterLl;
        private TextView planAdapterText;
        private TextView planAdapterStateText;

        public MyViewHolder(View itemView) {
            super(itemView);
            planAdapterLl = (LinearLayout) itemView.findViewById(R.id.plan_adapter_ll);
            planAdapterText = (TextView) itemView.findViewById(R.id.plan_adapter_text);
            planAdapterStateText = (TextView) itemView.findViewById(R.id.plan_adapter_state_text);
        }
    }

}
