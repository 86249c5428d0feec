package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 11: marketing activities opened from 我的 → 营销活动, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class MarketingTest {

    private static final String PHONE = "13800000031";
    private static final String PASS = "abc123";

    private Backend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        token = backend.merchant(PHONE, PASS, "东苑小厨");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** Puts goods on sale in one new classification, with the merchant's token; answers their ids. */
    private int[] goods(String type, String... titles) throws Exception {
        String typeId = JsonParser.parseString(backend.call("goods/add/type", token, "name", type))
                .getAsJsonObject().get("typeId").getAsString();
        int[] ids = new int[titles.length];
        for (int i = 0; i < titles.length; i++) {
            String added = backend.call("goods/add/goods", token, "goodsTitle", titles[i], "type", typeId,
                    "packType", "0", "packageCostPrice", String.valueOf(1000 + 100 * i));
            ids[i] = JsonParser.parseString(added).getAsJsonObject().get("goodsId").getAsInt();
        }
        return ids;
    }

    /** Logs in and opens 我的 → 营销活动. */
    private static MarketingActivitiesActivity openMarketing() throws Exception {
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Screens.tap(home, "我的");
        Backend.await(() -> Screens.shows(home, "营销活动"));
        Screens.tap(home, "营销活动");
        return Screens.open(Screens.nextStarted(home));
    }

    /** What the server answers the app's own session (data as JSON). */
    private static JsonObject asApp(Backend backend, String path, String... params) throws Exception {
        return JsonParser.parseString(backend.call(path, SPUtils.getInstance().getString("token"), params)).getAsJsonObject();
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** J21: a discount set on one commodity is kept, listed and shown in its details. */
    @Test
    public void aDiscountSetOnOneCommodityIsListedAndShown() throws Exception {
        goods("热菜", "红烧肉");
        MarketingActivitiesActivity marketing = openMarketing();
        Screens.tap(marketing.findViewById(R.id.stv_discount));
        CreateDiscountActivity discounts = Screens.open(Screens.nextStarted(marketing));
        Backend.await(() -> discounts.findViewById(R.id.ly_add).isShown());
        Screens.tap(discounts.findViewById(R.id.ly_add));
        ChoiceDiscountCommodityActivity choice = Screens.open(Screens.nextStarted(discounts));
        Backend.await(() -> Screens.shows(choice, "红烧肉"));
        Screens.tap(choice, "红烧肉");
        Screens.tap(choice.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.window("(共1种)") != null);
        Screens.tapInWindows("确定");
        SetDiscountRuleActivity rule = Screens.open(Screens.nextStarted(choice));
        ((EditText) rule.findViewById(R.id.et_discount)).setText("8.5");
        Screens.tap(rule.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(rule, "设置折扣成功!"));

        JsonArray kept = asApp(backend, "activity/discount/list", "flag", "0").getAsJsonArray("list");
        assertEquals(1, kept.size());
        assertEquals(850, kept.get(0).getAsJsonObject().get("discount").getAsInt());
        RecyclerView list = discounts.findViewById(R.id.recyclerview);
        Backend.await(() -> Screens.row(list, "红烧肉") != null && Screens.shows(discounts, "8.50折起"));

        // Its details, opened from the row.
        Screens.tap(Screens.row(list, "红烧肉"));
        DiscountDetailsInfoActivity details = Screens.open(Screens.nextStarted(discounts));
        Backend.await(() -> "8.50".equals(((EditText) details.findViewById(R.id.et_discount)).getText().toString()));
        assertTrue(Screens.shows(details, "按折扣") && Screens.shows(details, "不限量"));

        // Deleted from the running discounts, it ends: the server keeps it among the ended ones.
        Screens.tap(Screens.row(list, "红烧肉").findViewById(R.id.iv_delete));
        Screens.tapInWindows("确定");
        Backend.await(() -> discounts.findViewById(R.id.ly_add).isShown());
        assertEquals(0, asApp(backend, "activity/discount/list", "flag", "0").getAsJsonArray("list").size());
        assertEquals(1, asApp(backend, "activity/discount/list", "flag", "1").getAsJsonArray("list").size());
    }
}
