/*
 * Shows order-type choices for digital trades as wrapping chips. The constructor reads the labels
 * from a string array, the matching name/id beans from NavUtils, and a stored index (default 0)
 * from shared preferences. orderTypeView preselects the stored index. On a tap that select
 * accepts, it passes the bean at the tapped position to the listener and resets the stored index
 * to 0.
 */
package com.alvolix.businessman.view.dropdownmenu.tradedigital;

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
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.SPUtils;

import java.util.ArrayList;

/**
 * 数字交易订单
 */
public class TradeDigitalOrderTypeView {

    private FlexboxLayoutAdapter mFlexboxLayoutAdapter;

    private Context context;
    /**
     * Labels indexed in step with mOrderStausList; a mismatch in length or order would report the
     * wrong bean or go out of bounds.
     */
    private final String[] mArray;
    private final ArrayList<CommonBean> mOrderStausList;
    /**
     * Captured only at construction, so resetting the preference in the click handler affects
     * later instances, not this one.
     */
    private int mOrdertypeIdSp;

    private OrderTypeClickListener listener;

    public TradeDigitalOrderTypeView(Context context) {
        this.context = context;
        mArray = StringUtils.getStringArray(R.array.tags_values_orderType);
        mOrderStausList = NavUtils.getOrdertypeListForTradeDigitalData();
        mOrdertypeIdSp = SPUtils.getInstance().getInt("order_type_id_tradedigital", 0);
    }

    public void setListener(OrderTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call inflates a new view and replaces mFlexboxLayoutAdapter; the click lambda reads
     * that field, so it acts on the latest adapter.
     */
    public View orderTypeView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_orderstatusviewv2, null);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(getFlexboxLayoutManager());
        mFlexboxLayoutAdapter = new FlexboxLayoutAdapter(mArray);
        recyclerview.setAdapter(mFlexboxLayoutAdapter);
        //取得本地sp中存储的id
        mFlexboxLayoutAdapter.select(mOrdertypeIdSp);
        mFlexboxLayoutAdapter.setOnItemClickListener((view1, text, pos) -> {
            // Listener must be set first, because it is called with no null check.
            if (mFlexboxLayoutAdapter.select(pos)) {
                String name = mOrderStausList.get(pos).getName();
                int nameId = mOrderStausList.get(pos).getNameId();
                //给外部赋值
                listener.onOrderTypeClick(view1, name, nameId);
                //将sp中存储的选中项置零
                SPUtils.getInstance().put("order_type_id_tradedigital", 0);
            }
        });

        return view;
    }

    /**
     * Row direction with wrapping and start alignment lets the chips fill lines left to right.
     */
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // flexItem在主轴（横轴）的对齐方式，起点同侧对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }


    /**
     * Receives the tapped chip view and the selected bean's name and numeric id.
     */
    public interface OrderTypeClickListener {
        void onOrderTypeClick(View view, String name, int nameId);
    }
}
