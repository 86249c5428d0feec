/*
 * Lets the user drill down a three-level area list that Gson loads once from an asset. The level
 * field selects which list fills the single ListView, province and city hold the choices made so
 * far, and showLevel and refreshTabs rebuild the list and the tab strip from that state. Choosing
 * an item either opens the next level or, when that level is empty or the county level is reached,
 * reports the result through finishSelect; the dialog stays open afterwards.
 */
package com.alvolix.businessman.view.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvolix.businessman.view.jdaddressselector.model.City;
import com.alvolix.businessman.view.jdaddressselector.model.County;
import com.alvolix.businessman.view.jdaddressselector.model.Province;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom dialog choosing province, city and county from the area data in
 * {@value #ADDRESS_ASSET}. Tabs show the levels chosen so far (tap one to choose it again); the
 * choice of the last level available is handed to {@link OnAddressSelectedListener}.
 */
public class BottomDialog extends Dialog {

    /** Area data: provinces with cities with counties, each with id and name. */
    static final String ADDRESS_ASSET = "jd_address.json";

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_COUNTY = 2;
    private static final int COLOR_SELECTED = 0xFFE4393C;
    private static final int COLOR_NORMAL = 0xFF333333;

    /**
     * Loaded in the constructor and never changed; empty when the asset cannot be read.
     */
    private final List<Province> provinces;
    private Province province;
    private City city;
    /**
     * The level whose names are in the list; onItemChosen reads it to know which collection a
     * tapped position indexes.
     */
    private int level = LEVEL_PROVINCE;
    private OnAddressSelectedListener listener;

    private LinearLayout tabStrip;
    private ArrayAdapter<String> adapter;

    public BottomDialog(Context context) {
        super(context);
        // Reads the asset before onCreate, so the data is ready when the first level is shown.
        provinces = readProvinces(context);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(COLOR_NORMAL);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabStrip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        ListView listView = new ListView(context);
        // Starts empty; showLevel fills it with the names of the current level.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemChosen(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Shows the provinces and a single placeholder tab.
        showLevel(LEVEL_PROVINCE);
    }

    private void onItemChosen(int position) {
        switch (level) {
            case LEVEL_PROVINCE:
                // Picking a province clears any earlier city, since that city belonged to the
                // previous province.
                province = provinces.get(position);
                city = null;
                // A province with no cities ends the choice at this level and reports city and
                // county as null.
                if (isEmpty(province.cities)) {
                    finishSelect(null);
                } else {
                    showLevel(LEVEL_CITY);
                }
                break;
            case LEVEL_CITY:
                city = province.cities.get(position);
                // Same rule one level down: a city with no counties reports county as null.
                if (isEmpty(city.counties)) {
                    finishSelect(null);
                } else {
                    showLevel(LEVEL_COUNTY);
                }
                break;
            default:
                // Only the county level reaches here, so city is set and has counties.
                finishSelect(city.counties.get(position));
                break;
        }
    }

    private void finishSelect(County county) {
        // Redraws the tabs so the last level's tab shows the chosen county instead of the
        // placeholder.
        refreshTabs(county);
        if (listener != null) {
            listener.onAddressSelected(province, city, county, null);
        }
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        // The adapter is cleared and refilled in place, so list positions always match indexes in
        // the current level's collection.
        adapter.clear();
        if (newLevel == LEVEL_PROVINCE) {
            for (Province p : provinces) {
                adapter.add(p.name);
            }
        } else if (newLevel == LEVEL_CITY) {
            for (City c : province.cities) {
                adapter.add(c.name);
            }
        } else {
            for (County c : city.counties) {
                adapter.add(c.name);
            }
        }
        adapter.notifyDataSetChanged();
        // Rebuilt with no county, so a shown county tab reads the placeholder until finishSelect.
        refreshTabs(null);
    }

    private void refreshTabs(County county) {
        tabStrip.removeAllViews();
        // The province tab is always shown; deeper tabs appear only once the level reaches them
        // and the parent is chosen, so a strip can read province, city, then the placeholder.
        addTab(province != null ? province.name : "请选择", LEVEL_PROVINCE);
        if (level >= LEVEL_CITY && province != null) {
            addTab(city != null ? city.name : "请选择", LEVEL_CITY);
        }
        if (level >= LEVEL_COUNTY && city != null) {
            addTab(county != null ? county.name : "请选择", LEVEL_COUNTY);
        }
    }

    private void addTab(String text, final int tabLevel) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(12), 0, dp(12), 0);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The tab of the level now shown is highlighted.
        tab.setTextColor(tabLevel == level ? COLOR_SELECTED : COLOR_NORMAL);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current level's tab does nothing. Going back to provinces drops the
                // city; going back to cities keeps it, so its name stays in the city tab until
                // another city is picked.
                if (tabLevel != level) {
                    if (tabLevel <= LEVEL_CITY) {
                        city = tabLevel == LEVEL_PROVINCE ? null : city;
                    }
                    showLevel(tabLevel);
                }
            }
        });
        tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private static List<Province> readProvinces(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(ADDRESS_ASSET);
            List<Province> list = new Gson().fromJson(new InputStreamReader(in, "UTF-8"),
                    new TypeToken<List<Province>>() {
                    }.getType());
            // Gson returns null for an empty document; an empty list is used instead so size and
            // iteration need no null checks.
            return list != null ? list : Collections.<Province>emptyList();
        } catch (IOException e) {
            // A missing or unreadable asset also yields an empty list, leaving the province level
            // with no items.
            return Collections.emptyList();
        } finally {
            // The stream is closed on every path; a failure while closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
