/*
 * Shows order type choices as wrapping tags in a dropdown filter and passes the tapped type to a
 * listener. Labels come from a string array resource and the matching type beans come from
 * NavUtils at construction. Each call to getOrderFilterOrderTypeView inflates the same tag layout
 * used for order status, installs a new adapter with the first tag preselected, and hooks up
 * clicks. The listener has to be set first, because a tap calls it with no null check.
 */
package com.alvolix.businessman.view.dropdownmenu;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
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

public class OrderFilterOrderTypeView {
    private OrderFilterOrderTypeViewClickListener listener;
    private FragmentActivity context;
    private FlexboxLayoutAdapter mFlexboxLayoutAdapter;
    private final String[] mArray;
    private String status;
    private final ArrayList<CommonBean> mOrderTypeList;

    public OrderFilterOrderTypeView(FragmentActivity context) {
        this.context= context;
        // The click position indexes both mArray and mOrderTypeList, so the two must list types in
        // the same order, with the bean list no shorter than the labels.
        mArray= StringUtils.getStringArray(R.array.tags_values_orderfilter_ordertype);
        mOrderTypeList= NavUtils.getOrderTypeList();
    }

    public void setListener(OrderFilterOrderTypeViewClickListener listener) {
        this.listener = listener;
    }

    public View getOrderFilterOrderTypeView() {
        View inflate= LayoutInflater.from(context).inflate(R.layout.layout_orderstatusviewv2, null);
        RecyclerView mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(getFlexboxLayoutManager());
        mRecyclerView.setAdapter(mFlexboxLayoutAdapter = new FlexboxLayoutAdapter(mArray));
        // Selection lives in the adapter created just above, so it starts fresh on each call.
        int selectPosition= mFlexboxLayoutAdapter.getSelectPosition();
        if (ObjectUtils.isNotEmpty(selectPosition)){
            // If the adapter reports -1, position 0 is selected so the grid opens with the first
            // type chosen.
            if (selectPosition==-1){
                mFlexboxLayoutAdapter.setSelectPosition(0);
            }
        }
        mFlexboxLayoutAdapter.setOnItemClickListener((view, text, position) -> {
            // Only a true result from select reaches the listener; tapping position 1, for
            // example, reports the second bean's name and nameId.
            boolean select = mFlexboxLayoutAdapter.select(position);
            if (select) {
                String name= mOrderTypeList.get(position).getName();
                int nameId= mOrderTypeList.get(position).getNameId();
                listener.onOrderTypeItemClick(view, name, nameId);
                // Stores 0 under the key formed by OrderStatusId plus the status field.
                SPUtils.getInstance().put(ConstantValues.OrderStatusId+status, 0);
            }
        });
        return inflate;
    }



    /**
     * Row direction with wrapping, items aligned to the start of each line.
     */
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //主轴方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //JustifyContent 这个属性定义了项目在主轴上的对齐方式。
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    public interface OrderFilterOrderTypeViewClickListener{
        void onOrderTypeItemClick(View view, String name, int nameId);
    }
}
