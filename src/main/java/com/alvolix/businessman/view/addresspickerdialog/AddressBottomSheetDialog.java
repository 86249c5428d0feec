package com.alvolix.businessman.view.addresspickerdialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvolix.businessman.view.addresspickerdialog.bean.AddressItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that picks an address level by level (province, city, county...). The lists come
 * from the owner: whenever a level needs its list, {@link EventListener#onTabSelectChange} asks
 * for it (with the id of the item chosen one level up) and the owner answers with
 * {@link #setCurrentAddressList}. Choosing an item on the last level ends with
 * {@link EventListener#onResult}: the names and the ids, each followed by "/", and the last item.
 */
public class AddressBottomSheetDialog extends BottomSheetDialog {

    private static final String SEPARATOR = "/";
    private static final int COLOR_SELECTED = 0xFF3F8CFF;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final TextView titleView;
    private final LinearLayout tabStrip;
    private final ListView listView;
    private final TextView emptyView;
    private final ArrayAdapter<String> listAdapter;

    private int maxLevel = 3;
    private String tabDefaultText = "请选择";
    private EventListener listener;
    /** The list of each opened level. */
    private final List<List<AddressItem>> levelLists = new ArrayList<>();
    /** The item chosen on each level up to the current one. */
    private final List<AddressItem> chosen = new ArrayList<>();
    private int currentTab;

    public AddressBottomSheetDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(COLOR_NORMAL);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        tabScroll.addView(tabStrip);
        root.addView(tabScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(60)));

        listView = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemChosen(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));

        setContentView(root);
        resetTabs();
    }

    /** Number of levels, e.g. 3 for province / city / county. */
    public void setMaxLevel(int maxLevel) {
        this.maxLevel = Math.max(1, maxLevel);
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    /** Text of a level's tab until something is chosen on it. */
    public void setTabDefaultText(String text) {
        this.tabDefaultText = text;
        refreshTabs();
    }

    /** Sets the listener and asks it for the first level's list. */
    public void setTabSelectChangeListener(EventListener listener) {
        this.listener = listener;
        resetTabs();
        if (listener != null) {
            listener.onTabSelectChange(0, 0);
        }
    }

    /**
     * The list of level tabIndex (null or empty shows "暂无数据").
     */
    public void setCurrentAddressList(List<AddressItem> list, int tabIndex) {
        if (tabIndex < 0 || tabIndex >= levelLists.size()) {
            return;
        }
        levelLists.set(tabIndex, list == null ? new ArrayList<AddressItem>() : new ArrayList<>(list));
        if (tabIndex == currentTab) {
            showLevel(tabIndex);
        }
    }

    private void resetTabs() {
        levelLists.clear();
        chosen.clear();
        levelLists.add(null);
        currentTab = 0;
        refreshTabs();
        showLevel(0);
    }

    private void onItemChosen(int position) {
        List<AddressItem> items = levelLists.get(currentTab);
        if (items == null || position >= items.size()) {
            return;
        }
        AddressItem item = items.get(position);
        // Everything below this level is chosen anew.
        while (chosen.size() > currentTab) {
            chosen.remove(chosen.size() - 1);
        }
        while (levelLists.size() > currentTab + 1) {
            levelLists.remove(levelLists.size() - 1);
        }
        chosen.add(item);

        if (currentTab + 1 >= maxLevel) {
            refreshTabs();
            if (listener != null) {
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (AddressItem level : chosen) {
                    names.append(level.getName()).append(SEPARATOR);
                    ids.append(level.getId()).append(SEPARATOR);
                }
                listener.onResult(names.toString(), ids.toString(), item);
            }
            return;
        }
        levelLists.add(null);
        currentTab++;
        refreshTabs();
        showLevel(currentTab);
        if (listener != null) {
            listener.onTabSelectChange(currentTab, idAsInt(item, position));
        }
    }

    /** The item's numeric id, which the owner uses as the parent id of the next list. */
    private static int idAsInt(AddressItem item, int fallback) {
        try {
            return Integer.parseInt(item.getId().trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private void refreshTabs() {
        tabStrip.removeAllViews();
        for (int i = 0; i < levelLists.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            String text = i < chosen.size() && !TextUtils.isEmpty(chosen.get(i).getName())
                    ? chosen.get(i).getName() : tabDefaultText;
            tab.setText(text);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(i == currentTab ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentTab = index;
                    refreshTabs();
                    showLevel(index);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void showLevel(int index) {
        List<AddressItem> items = levelLists.get(index);
        listAdapter.clear();
        if (items != null) {
            for (AddressItem item : items) {
                listAdapter.add(item.getName());
            }
        }
        listAdapter.notifyDataSetChanged();
        emptyView.setVisibility(items != null && items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public interface EventListener {

        /**
         * Level tabIndex needs its list; selectPosition is the id of the item chosen one level
         * up (0 for the first level).
         */
        void onTabSelectChange(int tabIndex, int selectPosition);

        /**
         * @param result   the chosen names, each followed by "/"
         * @param ids      the chosen ids, each followed by "/"
         * @param lastItem the item chosen on the last level
         */
        void onResult(String result, String ids, AddressItem lastItem);
    }
}
