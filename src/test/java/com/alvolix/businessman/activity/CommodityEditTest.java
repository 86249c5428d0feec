/*
 * Robolectric tests that edit a commodity through 商品管理 against a Backend started fresh for each
 * test. Each test first seeds goods on the server with direct backend calls under the merchant
 * token. It then opens 商品管理 via CommodityClassifyTest.openCommodities and taps a row to reach
 * EditCommodityActivity. Sub-screens for specifications and attributes are opened from the Intent
 * each tap started, and their results are handed back with receiveResult. The helpers read the
 * on-sale list's adapter data or its laid-out rows, idling the main looper until RecyclerView has
 * bound the wanted position.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.entity.CommodityItemBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A commodity edited from its row on 商品管理: name, price, specifications, attributes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class}, qualifiers = "w411dp-h891dp")
public class CommodityEditTest {

    // Used both to create the merchant in setUp and to sign in through openCommodities, so the two
    // must match.
    private static final String PHONE = "13800000026";
    private static final String PASS = "abc123";

    private Backend backend;
    // Authorizes the seeding calls made straight to the backend, bypassing the screens.
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The token answered here is what the seeding helpers pass to backend.call.
        token = backend.merchant(PHONE, PASS, "南苑粉店");
    }

    @After
    public void tearDown() {
        // Screens are closed first, while the backend is still running.
        Screens.closeAll();
        backend.stop();
    }

    /** The goods of the 出售中 list with the title, as the list holds it, or null. */
    private static CommodityItemBean item(Activity manage, String title) {
        // Status 1 picks the 出售中 page; null while that page's fragment has no view yet.
        RecyclerView l = CommodityGoodsTest.list(manage, 1);
        if (l == null) return null;
        // Reads the adapter's data rather than the views, so goods scrolled off screen are still
        // found.
        for (Object o : ((BaseQuickAdapter<?, ?>) l.getAdapter()).getData()) {
            if (title.equals(((CommodityItemBean) o).getGoods_title())) return (CommodityItemBean) o;
        }
        return null;
    }

    /** Taps the row of the goods on 商品管理 and opens the edit screen it starts, loaded. */
    private static EditCommodityActivity edit(Activity manage, String title) throws Exception {
        // The list loads from the server asynchronously, so the row is awaited before it can be
        // tapped.
        Backend.await(() -> CommodityGoodsTest.shown(manage, 1, title));
        Screens.tap(Screens.row(CommodityGoodsTest.list(manage, 1), title));
        // Under Robolectric the tap only records the start intent; the test checks its target and
        // opens the screen itself.
        Intent next = Screens.nextStarted(manage);
        assertEquals(EditCommodityActivity.class.getName(), next.getComponent().getClassName());
        EditCommodityActivity edit = Screens.open(next);
        // The name field holding the title marks the edit screen as loaded from the tapped goods.
        Backend.await(() -> title.equals(text(edit, R.id.et_merchandiseName)));
        return edit;
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The row of the list at the adapter position, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // scrollToPosition alone does not lay out rows, so the looper is idled in 20 ms steps
        // until a holder is bound at the position.
        list.scrollToPosition(position);
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Non-null here because the await above returned only once the holder existed.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The field of the row of the list. */
    private static EditText field(RecyclerView list, int row, int id) throws InterruptedException {
        // Fetches the row anew on each call, so a rebind between two field edits still yields the
        // current view.
        return row(list, row).findViewById(id);
    }

    /** Puts on sale a goods of two specs (小份 10.00, stock 20; 大份 14.00, unlimited); answers its id. */
    private String twoSpecGoods(String title, String attributes) throws Exception {
        // Creates the classification 粉面 and reads typeId from the JSON reply, since the goods must
        // belong to one.
        String typeId = com.google.gson.JsonParser.parseString(backend.call("goods/add/type", token, "name", "粉面"))
                .getAsJsonObject().get("typeId").getAsString();
        // Prices go in cents, so 1000 shows as 10.00 and 1400 as 14.00; packageNumber -1 is the
        // unlimited stock.
        return backend.call("goods/add/goods", token, "goodsTitle", title, "type", typeId, "packType", "1",
                "goodsAttribute", attributes, "packages",
                "[{\"packageName\":\"小份\",\"packageCostPrice\":1000,\"packageNumber\":\"20\"},"
                        + "{\"packageName\":\"大份\",\"packageCostPrice\":1400,\"packageNumber\":\"-1\"}]");
    }

    /** A commodity edited from its row keeps the new name and price, shown in the list. */
    @Test
    public void anEditedCommodityShowsItsNewNameAndPrice() throws Exception {
        // 1200 cents is why the price field is expected to read "12.00".
        Customer.goods(backend, token, "酸辣粉", 1200);
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        EditCommodityActivity edit = edit(manage, "酸辣粉");
        assertEquals("12.00", text(edit, R.id.et_price));

        type(edit, R.id.et_merchandiseName, "麻辣粉");
        // Typing 15 is saved as 1500 cents, which the list item is checked for below.
        type(edit, R.id.et_price, "15");
        Screens.tap(edit.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(edit, "修改成功!"));
        Backend.await(() -> item(manage, "麻辣粉") != null);
        assertEquals(1500, item(manage, "麻辣粉").getGoods_cost_price());
        // The old title being gone shows the commodity was renamed rather than added anew.
        assertEquals(null, item(manage, "酸辣粉"));
    }

    /** Specifications set on 多规格设置 are saved with the commodity and shown again. */
    @Test
    public void specificationsAddedOnTheirScreenAreSaved() throws Exception {
        Customer.goods(backend, token, "炒河粉", 1200);
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        EditCommodityActivity edit = edit(manage, "炒河粉");

        Screens.tap(edit.findViewById(R.id.stv_addSpecification));
        Intent next = Screens.nextStarted(edit);
        assertEquals(AddCommoditySpecificationsActivity.class.getName(), next.getComponent().getClassName());
        Activity specs = Screens.open(next);
        RecyclerView rows = specs.findViewById(R.id.recyclerview);
        // Waits for the first spec row, present when the screen opens, before typing into it.
        row(rows, 0);
        field(rows, 0, R.id.et_name).setText("小份");
        field(rows, 0, R.id.et_price).setText("10");
        field(rows, 0, R.id.et_stock).setText("20");
        // sbt_add appends row 1, which row() then waits to lay out.
        Screens.tap(specs.findViewById(R.id.sbt_add));
        row(rows, 1);
        field(rows, 1, R.id.et_name).setText("大份");
        // No stock is typed for 大份; it comes back as -1 below.
        field(rows, 1, R.id.et_price).setText("14");
        Screens.tap(specs, "保存");
        // A valid save finishes the specs screen and hands the specs back to the edit screen.
        assertTrue(specs.isFinishing());

        // The right text counts the specs the edit screen now holds.
        Backend.await(() -> "已添加2个".equals(((SuperTextView) edit.findViewById(R.id.stv_addSpecification)).getRightString()));
        Screens.tap(edit.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(edit, "修改成功!"));
        // The list may first show the old single-spec copy, so the wait is for two packages.
        Backend.await(() -> item(manage, "炒河粉") != null && item(manage, "炒河粉").getGoods_package().size() == 2);
        CommodityItemBean saved = item(manage, "炒河粉");
        assertEquals("小份", saved.getGoods_package().get(0).getPackage_name());
        assertEquals(1000, saved.getGoods_package().get(0).getPackage_cost_price());
        assertEquals(20, saved.getGoods_package().get(0).getPackage_number());
        assertEquals(1400, saved.getGoods_package().get(1).getPackage_cost_price());
        assertEquals(-1, saved.getGoods_package().get(1).getPackage_number());

        // Reopening proves the specs are loaded back from the server, not just kept in memory.
        EditCommodityActivity again = edit(manage, "炒河粉");
        RecyclerView shown = again.findViewById(R.id.recyclerViewSpecification);
        Backend.await(() -> Screens.holds(shown, "小份") && Screens.holds(shown, "大份"));
    }

    /** A specification row answers its first tap: its delete icon removes it, the row opens 多规格设置. */
    @Test
    public void aSpecificationRowAnswersItsFirstTap() throws Exception {
        // An empty attribute string seeds goods with two specs and no attributes.
        twoSpecGoods("凉皮", "");
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        EditCommodityActivity edit = edit(manage, "凉皮");
        RecyclerView shown = edit.findViewById(R.id.recyclerViewSpecification);
        Backend.await(() -> Screens.holds(shown, "小份") && Screens.holds(shown, "大份"));

        // The right icon of row 1's info view is its delete control; removing 大份 drops the count
        // to one.
        Screens.tap(((SuperTextView) row(shown, 1).findViewById(R.id.stv_specificationInfo)).getRightIconIV());
        Backend.await(() -> !Screens.holds(shown, "大份"));
        assertEquals("已添加1个", ((SuperTextView) edit.findViewById(R.id.stv_addSpecification)).getRightString());

        // A tap on the row body, after the delete, still opens 多规格设置.
        Screens.tap(row(shown, 0).findViewById(R.id.stv_specificationInfo));
        Intent next = Screens.nextStarted(edit);
        assertEquals(AddCommoditySpecificationsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An attribute chosen from the templates (辣度: 微辣, 特辣) is saved with the commodity. */
    @Test
    public void anAttributeSetOnItsScreensIsSaved() throws Exception {
        twoSpecGoods("牛肉粉", "");
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        EditCommodityActivity edit = edit(manage, "牛肉粉");

        Screens.tap(edit.findViewById(R.id.stv_chooseCommodityAttributes));
        Intent toSetting = Screens.nextStarted(edit);
        assertEquals(CommodityAttributeSettingActivity.class.getName(), toSetting.getComponent().getClassName());
        Activity setting = Screens.open(toSetting);
        RecyclerView attributes = setting.findViewById(R.id.recyclerview);
        // Tapping row 0's attribute name opens the screen where that attribute is filled in.
        Screens.tap(row(attributes, 0).findViewById(R.id.stv_attributeName));
        Intent toAttribute = Screens.nextStarted(setting);
        assertEquals(AddCommodityAttributeActivity.class.getName(), toAttribute.getComponent().getClassName());
        Activity attribute = Screens.open(toAttribute);

        // The templates load from the server; tapping 辣度 copies it into the name field.
        Backend.await(() -> Screens.shows(attribute, "辣度"));
        Screens.tap(attribute, "辣度");
        assertEquals("辣度", text(attribute, R.id.et_propertyName));
        // The template's options show only after it is chosen.
        Backend.await(() -> Screens.shows(attribute, "微辣"));
        Screens.tap(attribute, "微辣");
        Screens.tap(attribute, "特辣");
        Screens.tap(attribute, "保存");
        Backend.await(() -> Screens.shows(attribute, "添加成功!"));
        // Idling lets posted work after the success toast run before the result code and intent
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric does not pass results between the activities, so the attribute screen's
        // result is delivered to the setting screen by hand.
        shadowOf(setting).receiveResult(toAttribute, shadowOf(attribute).getResultCode(), shadowOf(attribute).getResultIntent());

        Backend.await(() -> Screens.shows(setting, "辣度"));
        Screens.tap(setting, "保存");
        Backend.await(() -> Screens.shows(setting, "属性添加成功!"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Same hand delivery, from the setting screen back to the edit screen.
        shadowOf(edit).receiveResult(toSetting, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        Backend.await(() -> "已添加1个".equals(((SuperTextView) edit.findViewById(R.id.stv_chooseCommodityAttributes)).getRightString()));

        Screens.tap(edit.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(edit, "修改成功!"));
        EditCommodityActivity again = edit(manage, "牛肉粉");
        RecyclerView shown = again.findViewById(R.id.recyclerViewChooseCommodityAttributes);
        // The adapter may not be set until the goods load; 不辣 being absent shows only the ticked
        // options were saved.
        Backend.await(() -> shown.getAdapter() != null && Screens.holds(shown, "辣度")
                && Screens.holds(shown, "微辣") && Screens.holds(shown, "特辣") && !Screens.holds(shown, "不辣"));
    }

    /** The rules of the commodity forms: a picture to add one; a name, and a price for one spec. */
    @Test
    public void theCommodityFormsAskForPictureNameAndPrice() throws Exception {
        Customer.goods(backend, token, "酸辣粉", 1200);
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        EditCommodityActivity edit = edit(manage, "酸辣粉");
        // A lone space is refused like an empty name.
        type(edit, R.id.et_merchandiseName, " ");
        Screens.tap(edit.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(edit, "请输入商品名称!"));
        type(edit, R.id.et_merchandiseName, "酸辣粉");
        type(edit, R.id.et_price, "");
        Screens.tap(edit.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(edit, "请输入商品价格!"));
        // Neither refused submit sent anything, so no success toast appears.
        assertTrue("nothing is sent", !Screens.shows(edit, "修改成功!"));

        // The add screen is given a name and a price, so the only thing missing is the picture.
        Screens.tap(manage.findViewById(R.id.sbt_addCommodity));
        AddNewCommodityActivity add = Screens.open(Screens.nextStarted(manage));
        type(add, R.id.et_merchandiseName, "凉皮");
        type(add, R.id.et_price, "8");
        Screens.tap(add.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(add, "请上传商品图片!"));
    }

    /** The rules of 多规格设置: each spec needs a name and a price before it goes back. */
    @Test
    public void everySpecificationNeedsANameAndAPrice() throws Exception {
        Customer.goods(backend, token, "炒河粉", 1200);
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        EditCommodityActivity edit = edit(manage, "炒河粉");
        Screens.tap(edit.findViewById(R.id.stv_addSpecification));
        Activity specs = Screens.open(Screens.nextStarted(edit));
        RecyclerView rows = specs.findViewById(R.id.recyclerview);
        row(rows, 0);

        // A price without a name is refused first on the name.
        field(rows, 0, R.id.et_price).setText("10");
        Screens.tap(specs, "保存");
        // The expected messages end with a space, and the match must keep it.
        Backend.await(() -> Screens.shows(specs, "请完善规格名称! "));
        field(rows, 0, R.id.et_name).setText("小份");
        field(rows, 0, R.id.et_price).setText("");
        Screens.tap(specs, "保存");
        Backend.await(() -> Screens.shows(specs, "请完善商品价格! "));
        // Refused saves leave 多规格设置 open, so nothing returns to the edit screen.
        assertTrue("nothing goes back", !specs.isFinishing());
    }

    /**
     * The rules of the attribute screens: names once each, every attribute complete before another
     * is added or all are saved; an attribute needs a name and an option.
     */
    @Test
    public void attributesNeedUniqueNamesAndOptions() throws Exception {
        // Two attributes share the name 辣度, so saving the setting screen must report the
        // duplicate.
        twoSpecGoods("牛肉粉", "[{\"attributeName\":\"辣度\",\"propertys\":[\"微辣\"]},"
                + "{\"attributeName\":\"辣度\",\"propertys\":[\"特辣\"]}]");
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        EditCommodityActivity edit = edit(manage, "牛肉粉");
        // Both seeded attributes are loaded before the setting screen opens.
        Backend.await(() -> "已添加2个".equals(((SuperTextView) edit.findViewById(R.id.stv_chooseCommodityAttributes)).getRightString()));
        Screens.tap(edit.findViewById(R.id.stv_chooseCommodityAttributes));
        Activity setting = Screens.open(Screens.nextStarted(edit));
        RecyclerView attributes = setting.findViewById(R.id.recyclerview);
        // Row 1 is laid out before the save that checks the names.
        row(attributes, 1);
        Screens.tap(setting, "保存");
        Backend.await(() -> Screens.shows(setting, "属性名称有重复,请修改!"));

        // Adds an empty row 2; a second add is refused while that row is incomplete.
        Screens.tap(setting.findViewById(R.id.sbt_add));
        row(attributes, 2);
        Screens.tap(setting.findViewById(R.id.sbt_add));
        Backend.await(() -> Screens.shows(setting, "请完善上一条属性数据!"));
        // The save is refused too while any added row lacks its settings.
        Screens.tap(setting, "保存");
        Backend.await(() -> Screens.shows(setting, "请完善已添加的属性设置!"));
        assertTrue(!setting.isFinishing());

        // Row 2 is empty, so its attribute screen is refused first for the name, then for an
        // option.
        Screens.tap(row(attributes, 2).findViewById(R.id.stv_attributeName));
        Activity attribute = Screens.open(Screens.nextStarted(setting));
        Screens.tap(attribute, "保存");
        Backend.await(() -> Screens.shows(attribute, "请完善属性名称!"));
        type(attribute, R.id.et_propertyName, "口味");
        Screens.tap(attribute, "保存");
        Backend.await(() -> Screens.shows(attribute, "请添加属性选项!"));
        assertTrue(!attribute.isFinishing());
    }
}
