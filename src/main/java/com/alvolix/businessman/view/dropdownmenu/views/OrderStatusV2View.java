/*
 * Builds a wrapping flexbox grid of order-status tags and reports the tapped tag's name and id.
 * The constructor loads the tag labels from a string array, a parallel CommonBean list and a saved
 * selection index. That index is stored under a key made from a constant plus the status string.
 * orderStatusView inflates the grid, preselects that index and wires the clicks. Labels come from
 * resources while names and ids come from NavUtils, so the two must list the same entries in the
 * same order.
 */
package com.alvolix.businessman.view.dropdownmenu.views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.xrecycleradapter.FlexboxLayoutAdapter;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.SPUtils;

import java.util.ArrayList;

public class OrderStatusV2View {

    private String status;
    private FragmentActivity context;
    private final String[] mArray;

    private final ArrayList<CommonBean> mOrderStausList;
    private FlexboxLayoutAdapter mFlexboxLayoutAdapter;
    private int mOrderStatusIdSp;
    private SecondViewItemClickListener listener;

    public OrderStatusV2View(FragmentActivity context, String status) {
        this.context = context;
        this.status = status;
        mArray = StringUtils.getStringArray(R.array.tags_values_orderStatus);
        mOrderStausList = NavUtils.getOrderStausList();
        // Defaults to index 0 when nothing is stored for this status.
        mOrderStatusIdSp = SPUtils.getInstance().getInt(ConstantValues.OrderStatusId + status,0);
    }

    public void setListener(SecondViewItemClickListener listener) {
        this.listener = listener;
    }

    public View orderStatusView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_orderstatusviewv2, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(getFlexboxLayoutManager());

        mFlexboxLayoutAdapter = new FlexboxLayoutAdapter(mArray);
        recyclerView.setAdapter(mFlexboxLayoutAdapter);

        mFlexboxLayoutAdapter.select(mOrderStatusIdSp);

        mFlexboxLayoutAdapter.setOnItemClickListener((v, s, position) -> {
            // The boolean from select gates everything below. When it is false, no listener call
            // and no store happen.
            if (mFlexboxLayoutAdapter.select(position)) {
                // The tapped position indexes both the label array and this list.
                String name = mOrderStausList.get(position).getName();
                int orderStausId = mOrderStausList.get(position).getNameId();
                listener.onSecondItemClick(v,name,orderStausId);
                // Stores 0 rather than the tapped position, so a later instance for the same
                // status opens with index 0 preselected.
                SPUtils.getInstance().put(ConstantValues.OrderStatusId + status, 0);
            }
        });
        return view;
    }

    /**
     * Lays tags out left to right, wrapping onto new rows and packing each row at the start.
     */
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }
}
