/*
 * Shows income-type choices as wrapping chips with a preselected index kept in shared preferences.
 * The constructor loads the chip labels, a parallel list of name/id beans and the stored index.
 * incomeTypeView builds the chip list and preselects that index. On an accepted tap it reports the
 * bean at the tapped position to the listener and writes 0 back under the preference key.
 */
package com.alvolix.businessman.view.dropdownmenu.tradedigital;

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
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.SPUtils;

import java.util.ArrayList;

/**
 * 数字交易收益类型弹窗
 */
public class TradeDigitalIncomeTypeView {

    private FlexboxLayoutAdapter mFlexboxLayoutAdapter;
    private FragmentActivity context;
    /**
     * Chip labels; entry i here must line up with entry i of mOrderStausList, since a tap looks up
     * the bean by the same position.
     */
    private final String[] mArray;
    private final ArrayList<CommonBean> mOrderStausList;
    /**
     * Read once in the constructor with default 0, so a later write to the preference only shows
     * up in a new instance.
     */
    private int mOrderStatusIdSp;
    private IncomeTypeViewClickListener listener;
    private String status;

    public TradeDigitalIncomeTypeView(FragmentActivity context) {
        this.context = context;
        mArray = StringUtils.getStringArray(R.array.tags_values_tradedigitalincometypeview);
        mOrderStausList = NavUtils.getTradeDigitalIncomeTypeViewList();
        mOrderStatusIdSp = SPUtils.getInstance().getInt("TradeDigitalIncomeTypeView", 0);
    }

    public void setListener(IncomeTypeViewClickListener listener) {
        this.listener = listener;
    }

    public View incomeTypeView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_orderstatusviewv2, null);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(getFlexboxLayoutManager());
        mFlexboxLayoutAdapter = new FlexboxLayoutAdapter(mArray);
        recyclerview.setAdapter(mFlexboxLayoutAdapter);
        //取得本地sp中存储的id
        mFlexboxLayoutAdapter.select(mOrderStatusIdSp);
        mFlexboxLayoutAdapter.setOnItemClickListener((view1, text, pos) -> {
            // Only a tap for which select returns true reaches the listener. The listener must
            // already be set, as it is called without a null check.
            if (mFlexboxLayoutAdapter.select(pos)) {
                String name = mOrderStausList.get(pos).getName();
                int nameId = mOrderStausList.get(pos).getNameId();
                //给外部赋值
                listener.onIncomeTypeViewClick(view1, name, nameId);
                //将sp中存储的选中项置零
                SPUtils.getInstance().put("TradeDigitalIncomeTypeView", 0);
            }
        });

        return view;
    }

    /**
     * Chips flow left to right, wrap onto new lines and pack toward the start, so chips of uneven
     * width fill each line.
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
     * Gets the tapped chip view plus the bean's name and numeric id.
     */
    public interface IncomeTypeViewClickListener {
        void onIncomeTypeViewClick(View view, String name, int nameId);
    }
}
