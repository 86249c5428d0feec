/*
 * Shows a single-select list of packages whose "packageName" is displayed in each row. The
 * highlighted row is tracked in layoutPosition, starting at the first row. Tapping a row moves the
 * highlight, rebinds every row, records that row's "packageId" and "packageName", and reports them
 * to the click listener. The getters return the latest recorded package, which binding also
 * refreshes whenever the highlighted row is drawn.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;

import java.util.ArrayList;

/**
 * 描述：自定义Adapter继承RecycleView.adapter
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    /**
     * Items are held as plain objects; each one's toString is parsed as JSON on binding, so it
     * must produce a JSON object string.
     */
    private ArrayList<Object> listData;
    private Context context;

    private int pageTypeId;
    private String pageTypeName;
    /**
     * Index of the highlighted row; 0 means the first item is selected before any tap.
     */
    private int layoutPosition = 0;
    private MyViewHolder holder;

    //Item的监听事件
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    //用于监听的Item点击接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id, int position);
    }

    public CustomAdapter(Context mContext, ArrayList<Object> arrayList) {
        context = mContext;
        listData = arrayList;
    }

    //自定义一个ViewHolder类，实现对RecycleView中控件的直接引用
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView robClerkCodeTxt;

        public MyViewHolder(View itemView) {
            super(itemView);
            robClerkCodeTxt = itemView.findViewById(R.id.rob_clerk_code_txt);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_rob_square_clerk, null);
        // 创建一个ViewHolder
        holder = new MyViewHolder(view);
        return holder;
    }

    public int getPageTypeId() {
        return pageTypeId;
    }

    public String getPageTypeName() {
        return pageTypeName;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The parsed object is captured by the click handler, so a tap reads the same package
        // values that were displayed.
        final JSONObject jsonObject = JSON.parseObject(listData.get(position).toString());
        //绑定数据
        holder.robClerkCodeTxt.setText(jsonObject.getString("packageName"));
        //把数据作为tag绑定到item上
        holder.itemView.setTag(listData.get(position));

        //监听事件相应操作
        if (mOnItemClickListener != null) {
            // The handler is attached only if a listener was set before this bind; rows bound
            // earlier get none.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutPosition = holder.getLayoutPosition();
                    // Rebinding every row clears the old highlight and draws the new one through
                    // the position check below.
                    notifyDataSetChanged();
                    pageTypeId = jsonObject.getIntValue("packageId");
                    pageTypeName = jsonObject.getString("packageName");
                    mOnItemClickListener.onItemClick(holder.itemView, pageTypeId, layoutPosition);
                }
            });
        }
        //设置选中和默认状态的样式
        if (position == layoutPosition){
            holder.robClerkCodeTxt.setBackgroundResource(R.drawable.rob_bill_pop_pressed);
            holder.robClerkCodeTxt.setTextColor(Color.WHITE);
            // Recording the selection here lets the getters report the first package after the
            // initial bind, even before any tap.
            pageTypeId = jsonObject.getIntValue("packageId");
            pageTypeName = jsonObject.getString("packageName");
        } else {
            holder.robClerkCodeTxt.setBackgroundResource(R.drawable.rob_bill_pop_normal);
            holder.robClerkCodeTxt.setTextColor(Color.BLACK);
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
