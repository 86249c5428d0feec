/*
 * Builds a wrapping flexbox grid of order-type tags and reports the tapped tag's name and id. The
 * constructor loads the tag labels from a string array, a parallel CommonBean list and a saved
 * selection index stored under a constant plus the status string. orderTypeView inflates the grid,
 * preselects that index and wires the clicks. Labels come from resources while names and ids come
 * from NavUtils, so both must list the same entries in the same order. A tapped index is
 * remembered in memory and in storage.
 */
package com.alvolix.businessman.view.dropdownmenu.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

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

public class OrderTypeViewV2 {

    private String status;
    private Context context;
    private final String[] mArray;

    private final ArrayList<CommonBean> mOrderStausList;
    private FlexboxLayoutAdapter mFlexboxLayoutAdapter;
    private int mOrdertypeIdSp;
    private ThirdViewItemClickListener listener;

    public OrderTypeViewV2(Context context, String status) {
        this.context = context;
        this.status = status;
        mArray = StringUtils.getStringArray(R.array.tags_values_orderType);
        mOrderStausList = NavUtils.getOrdertypeList();
        // Defaults to index 0 when nothing is stored for this status.
        mOrdertypeIdSp = SPUtils.getInstance().getInt(ConstantValues.OrdertypeId + status,0);
    }

    public void setListener(ThirdViewItemClickListener listener) {
        this.listener = listener;
    }

    public View orderTypeView() {
        // Reuses the order-status layout, which supplies the recyclerview id looked up below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_orderstatusviewv2, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(getFlexboxLayoutManager());

        mFlexboxLayoutAdapter = new FlexboxLayoutAdapter(mArray);
        recyclerView.setAdapter(mFlexboxLayoutAdapter);

        mFlexboxLayoutAdapter.select(mOrdertypeIdSp);

        mFlexboxLayoutAdapter.setOnItemClickListener((v, s, position) -> {
            // The boolean from select gates the callback and the save. When it is false, nothing
            // is reported or stored.
            if (mFlexboxLayoutAdapter.select(position)) {
                String name = mOrderStausList.get(position).getName();
                int orderTypeId = mOrderStausList.get(position).getNameId();
                listener.onThirdItemClick(v,name,orderTypeId);
                // Keeps the in-memory index and the stored one equal to the tapped position, so a
                // later instance for this status reopens with the same tag selected.
                mOrdertypeIdSp = position;
                SPUtils.getInstance().put(ConstantValues.OrdertypeId + status, position);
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
