/*
 * Tests the marketing screens reached from the home screen's 我的 tab (discounts, full reductions
 * and no-threshold coupons) against a stub backend. setUp keeps the merchant's token, which seeds
 * goods and activities through backend.call. asApp then reads results with the token the app
 * stored at login. Helpers chain the screens in order: openMarketing logs in, ruleFor walks from
 * the discount list through the goods picker to the rule screen and records the list screen in
 * discounts, and openHistory opens created activities. custom and step act on the newest dialog,
 * so each must follow the tap that opened it.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.adapter.DiscountCommodityListV2Adapter;
import com.alvolix.businessman.fragment.MarketingActivitiesDiscountListFragment;
import com.alvolix.businessman.fragment.MarketingActivitiesNoThresholdCouponListFragment;
import com.alvolix.businessman.fragment.MarketingActivitiesShopFullReductionListFragment;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

/** Marketing activities opened from 我的 → 营销活动, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class MarketingTest {

    private static final String PHONE = "13800000031";
    private static final String PASS = "abc123";

    private Backend backend;
    // The seeded merchant's token, used for setup calls; asApp uses the token the app saved
    // instead.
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
        // The classification is created first, because each goods item is added under its typeId.
        String typeId = JsonParser.parseString(backend.call("goods/add/type", token, "name", type))
                .getAsJsonObject().get("typeId").getAsString();
        int[] ids = new int[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Each item has a single specification (packType 0) and a price of 1000 + 100 × i, so
            // the first costs 1000 and the second 1100.
            String added = backend.call("goods/add/goods", token, "goodsTitle", titles[i], "type", typeId,
                    "packType", "0", "packageCostPrice", String.valueOf(1000 + 100 * i));
            // The ids come back in the same order as the titles.
            ids[i] = JsonParser.parseString(added).getAsJsonObject().get("goodsId").getAsInt();
        }
        return ids;
    }

    /** Logs in and opens 我的 → 营销活动. */
    private static MarketingActivitiesActivity openMarketing() throws Exception {
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        // The 我的 tab must be showing before its 营销活动 entry can be tapped.
        Screens.tap(home, "我的");
        Backend.await(() -> Screens.shows(home, "营销活动"));
        Screens.tap(home, "营销活动");
        return Screens.open(Screens.nextStarted(home));
    }

    /** What the server answers the app's own session (data as JSON). */
    private static JsonObject asApp(Backend backend, String path, String... params) throws Exception {
        // Reads the token the app saved in SPUtils, so this works only after a login on the
        // screens; the answer is parsed as one JSON object.
        return JsonParser.parseString(backend.call(path, SPUtils.getInstance().getString("token"), params)).getAsJsonObject();
    }

    /** The discount list that 营销活动 → 折扣 opens (set by {@link #ruleFor}). */
    private CreateDiscountActivity discounts;

    /**
     * Opens 营销活动 → 折扣 → 添加, picks the goods on the picker, confirms them in its popup and
     * answers the rule screen it opens.
     */
    private SetDiscountRuleActivity ruleFor(String... titles) throws Exception {
        MarketingActivitiesActivity marketing = openMarketing();
        Screens.tap(marketing.findViewById(R.id.stv_discount));
        discounts = Screens.open(Screens.nextStarted(marketing));
        // The add entry shows once the empty discount list has loaded, and tapping it opens the
        // goods picker.
        Backend.await(() -> discounts.findViewById(R.id.ly_add).isShown());
        Screens.tap(discounts.findViewById(R.id.ly_add));
        ChoiceDiscountCommodityActivity choice = Screens.open(Screens.nextStarted(discounts));
        // Waits for the first title, then submits with nothing chosen to see the picker refuse,
        // before each title is tapped.
        Backend.await(() -> Screens.shows(choice, titles[0]));
        Screens.tap(choice.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(choice, "请至少选择一个折扣商品!"));
        for (String t : titles) Screens.tap(choice, t);
        Screens.tap(choice.findViewById(R.id.sbt_submit));
        // The confirm popup names the number of chosen goods, so two titles give (共2种); its 确定
        // opens the rule screen.
        Backend.await(() -> Screens.window("(共" + titles.length + "种)") != null);
        Screens.tapInWindows("确定");
        return Screens.open(Screens.nextStarted(choice));
    }

    /** A discount set on one commodity is kept, listed and shown in its details; deleted, it ends. */
    @Test
    public void aDiscountSetOnOneCommodityIsListedAndShown() throws Exception {
        goods("热菜", "红烧肉");
        SetDiscountRuleActivity rule = ruleFor("红烧肉");
        ((EditText) rule.findViewById(R.id.et_discount)).setText("8.5");
        Screens.tap(rule.findViewById(R.id.stv_inventory));
        custom("20");
        Screens.tap(rule.findViewById(R.id.stv_purchaseLimit));
        custom("2");
        assertTrue(Screens.shows(rule, "20份") && Screens.shows(rule, "2份"));
        Screens.tap(rule.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(rule, "设置折扣成功!"));

        JsonArray kept = asApp(backend, "activity/discount/list", "flag", "0").getAsJsonArray("list");
        assertEquals(1, kept.size());
        // The discount is kept in hundredths, 8.5 × 100 = 850, with the stock as activeInventory
        // and the limit as limitationInventory.
        assertEquals(850, kept.get(0).getAsJsonObject().get("discount").getAsInt());
        assertEquals(20, kept.get(0).getAsJsonObject().get("activeInventory").getAsInt());
        assertEquals(2, kept.get(0).getAsJsonObject().get("limitationInventory").getAsInt());
        RecyclerView list = discounts.findViewById(R.id.recyclerview);
        // The list below reloads after the save and shows the row with the lowest discount,
        // 8.50折起.
        Backend.await(() -> Screens.row(list, "红烧肉") != null && Screens.shows(discounts, "8.50折起"));

        // Its details, opened from the row.
        Screens.tap(Screens.row(list, "红烧肉"));
        DiscountDetailsInfoActivity details = Screens.open(Screens.nextStarted(discounts));
        EditText value = details.findViewById(R.id.et_discount);
        // The details screen loads the saved 850 formatted as 8.50.
        Backend.await(() -> "8.50".equals(value.getText().toString()));
        assertTrue(Screens.shows(details, "按折扣") && Screens.shows(details, "20份") && Screens.shows(details, "2份"));
        value.setText("7");
        Screens.tap(details.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(details, "保存成功!"));
        // The list reloads after the save; a delete answered before that reload ends would not reload it.
        Backend.await(() -> !((SmartRefreshLayout) discounts.findViewById(R.id.refreshLayout)).isRefreshing());
        // The value changed to 7 is kept as 700.
        assertEquals(700, asApp(backend, "activity/discount/list", "flag", "0").getAsJsonArray("list").get(0).getAsJsonObject().get("discount").getAsInt());

        // Deleted from the running discounts, it ends: the server keeps it among the ended ones.
        Screens.tap(Screens.row(list, "红烧肉").findViewById(R.id.iv_delete));
        Screens.tapInWindows("确定");
        // The add entry shows again once the running list is empty.
        Backend.await(() -> discounts.findViewById(R.id.ly_add).isShown());
        // flag 0 lists running discounts and flag 1 ended ones; the deleted discount moved from
        // the first to the second.
        assertEquals(0, asApp(backend, "activity/discount/list", "flag", "0").getAsJsonArray("list").size());
        assertEquals(1, asApp(backend, "activity/discount/list", "flag", "1").getAsJsonArray("list").size());
    }

    /** A commodity with specifications takes its discount a specification at a time. */
    @Test
    @Config(qualifiers = "h1500dp") // a tall phone: the screen reads every specification's row on submit
    public void aCommodityWithSpecificationsIsDiscountedPerSpecification() throws Exception {
        String typeId = JsonParser.parseString(backend.call("goods/add/type", token, "name", "面食"))
                .getAsJsonObject().get("typeId").getAsString();
        // One goods item with two specifications (packType 1), priced 3000 and 2000 in its
        // packages JSON.
        backend.call("goods/add/goods", token, "goodsTitle", "牛肉面", "type", typeId, "packType", "1", "packages",
                "[{\"packageName\":\"大份\",\"packageCostPrice\":3000},{\"packageName\":\"小份\",\"packageCostPrice\":2000}]");
        SetDiscountRuleActivity rule = ruleFor("牛肉面");
        RecyclerView specs = rule.findViewById(R.id.rlv_specificationDiscount);
        // For goods with specifications, the screen shows a specification list in place of the
        // single discount field.
        assertTrue(specs.isShown() && !rule.findViewById(R.id.et_discount).isShown());
        Screens.tap(rule.findViewById(R.id.sbt_submit));
        // Submitting with no specification discount typed is refused.
        Backend.await(() -> Screens.shows(rule, "请至少给一种规格设置折扣!"));
        ((EditText) Screens.row(specs, "大份").findViewById(R.id.et_inputDiscount)).setText("9.5");
        ((EditText) Screens.row(specs, "小份").findViewById(R.id.et_inputDiscount)).setText("8");
        Screens.tap(rule.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(rule, "设置折扣成功!"));
        Backend.await(() -> Screens.shows(discounts, "8.00折起")); // the lowest specification discount
        // The price line: that specification's price, at its discount.
        assertTrue(Screens.shows(discounts, "¥ 16.00   ¥20.00/份"));

        // Reads the discount's id from the running list, then its details, which hold one rule per
        // specification.
        int id = asApp(backend, "activity/discount/list", "flag", "0").getAsJsonArray("list").get(0).getAsJsonObject().get("discountId").getAsInt();
        JsonArray rules = asApp(backend, "activity/discount/detail", "discountId", String.valueOf(id)).getAsJsonArray("mfoyouGoodsPackageDiscountList");
        assertEquals(2, rules.size());
        // The second rule belongs to 小份, whose 8 is kept as 800.
        assertEquals("小份", rules.get(1).getAsJsonObject().get("packageName").getAsString());
        assertEquals(800, rules.get(1).getAsJsonObject().get("discount").getAsInt());
    }

    /** The goods picker: at most 15 commodities take a discount at once (all of two pages chosen here). */
    @Test
    @Config(qualifiers = "h3000dp") // a tall phone: a page's rows are all on screen
    public void atMostFifteenCommoditiesAreDiscountedAtOnce() throws Exception {
        // Sixteen goods, one more than the limit of fifteen, named 小炒1 to 小炒16.
        String[] titles = new String[16];
        for (int i = 0; i < titles.length; i++) titles[i] = "小炒" + (i + 1);
        goods("热菜", titles);
        MarketingActivitiesActivity marketing = openMarketing();
        Screens.tap(marketing.findViewById(R.id.stv_discount));
        CreateDiscountActivity discounts = Screens.open(Screens.nextStarted(marketing));
        Screens.tap(discounts.findViewById(R.id.sbt_addDiscountItems));
        ChoiceDiscountCommodityActivity choice = Screens.open(Screens.nextStarted(discounts));
        Backend.await(() -> Screens.shows(choice, "小炒1"));
        // 全选 is ticked while only the first page is loaded.
        Screens.tap(choice.findViewById(R.id.cb_selectAll));
        RecyclerView rows = choice.findViewById(R.id.recyclerview);
        // Walks up from the list to its SmartRefreshLayout ancestor, whose autoLoadMore fetches
        // the next page.
        View more = rows;
        while (!(more instanceof SmartRefreshLayout)) more = (View) more.getParent();
        ((SmartRefreshLayout) more).autoLoadMore(); // the next page, chosen too while 全选 holds
        // All 16 rows are loaded and chosen.
        Backend.await(() -> rows.getAdapter().getItemCount() == 16);
        Screens.tap(choice.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.window("(共16种)") != null);
        Screens.tapInWindows("确定");
        // The confirm is refused with a toast that names the excess, 16 − 15 = 1.
        assertTrue(toasted("折扣商品总数不得超过15个，当前超出1个!"));
        // nextStarted answers null here, so the picker started no rule screen.
        assertTrue("no rule screen", Screens.nextStarted(choice) == null);
    }

    /** Chooses 自定义 with the number in the newest 活动库存 / 每单限购 / 发放数量 dialog, and confirms. */
    private static void custom(String number) {
        // The newest dialog is cast to MaterialDialog, which throws if a dialog of another kind
        // was shown last.
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Selects the custom radio button, then types the number into the dialog's input field.
        Screens.tap(d.getCustomView().findViewById(R.id.rdb_customize));
        ((EditText) d.getCustomView().findViewById(R.id.et_input)).setText(number);
        // The positive button confirms; theDiscountRuleChecksItsValue shows that with an empty
        // number the dialog stays open.
        Screens.tap(d.getActionButton(DialogAction.POSITIVE));
    }

    /** Several commodities take one discount at once (the batch rule screen). */
    @Test
    public void severalCommoditiesTakeOneDiscountAtOnce() throws Exception {
        goods("热菜", "红烧肉", "糖醋排骨");
        SetDiscountRuleActivity rule = ruleFor("红烧肉", "糖醋排骨");
        // With two goods the batch rule screen opens, and the commodity name row is hidden.
        assertTrue(!rule.findViewById(R.id.stv_commodityName).isShown());
        Screens.tap(rule.findViewById(R.id.stv_mode));
        // Tapping the mode row is refused, because a batch rule only takes the discount mode.
        Backend.await(() -> Screens.shows(rule, "批量设置商品折扣的时候只能按折扣方式设置!"));
        ((EditText) rule.findViewById(R.id.et_discount)).setText("9");
        Screens.tap(rule.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(rule, "批量设置成功!"));

        JsonArray kept = asApp(backend, "activity/discount/list", "flag", "0").getAsJsonArray("list");
        // One discount is kept for each goods item, each stored as 900 for the 9 typed.
        assertEquals(2, kept.size());
        for (int i = 0; i < 2; i++) assertEquals(900, kept.get(i).getAsJsonObject().get("discount").getAsInt());
        RecyclerView list = discounts.findViewById(R.id.recyclerview);
        // Both goods must appear in the list screen below.
        Backend.await(() -> Screens.holds(list, "红烧肉") && Screens.holds(list, "糖醋排骨"));
    }

    /** Running discounts chosen in 批量操作 are set again at once, then deleted at once (they end). */
    @Test
    public void batchOperationsOnTheRunningDiscounts() throws Exception {
        int[] ids = goods("热菜", "红烧肉", "糖醋排骨");
        LocalDate today = LocalDate.now();
        // Seeds a running 30-day discount on both goods through the multiple-add call, with
        // discountType 20 and discount 900 passed as strings in JSON.
        backend.call("activity/discount/multiple/add", token, "goodsDiscount", "{\"discountBegin\":\"" + today
                        + "\",\"discountEnd\":\"" + today.plusDays(30) + "\",\"discountType\":\"20\",\"discount\":\"900\"}",
                "goodsInfoList", "[{\"goodsId\":\"" + ids[0] + "\"},{\"goodsId\":\"" + ids[1] + "\"}]");
        MarketingActivitiesActivity marketing = openMarketing();
        Screens.tap(marketing.findViewById(R.id.stv_discount));
        CreateDiscountActivity discounts = Screens.open(Screens.nextStarted(marketing));
        RecyclerView list = discounts.findViewById(R.id.recyclerview);
        Backend.await(() -> Screens.row(list, "红烧肉") != null);
        // 批量操作 shows the batch bar, and 全选 then marks both rows as selected in the adapter.
        Screens.tap(discounts, "批量操作");
        assertTrue(discounts.findViewById(R.id.ly_multipleOperating).isShown());
        Screens.tap(discounts.findViewById(R.id.cb_selectAll));
        assertEquals(2, ((DiscountCommodityListV2Adapter) list.getAdapter()).getSelectedItems().size());

        Screens.tap(discounts.findViewById(R.id.sbt_setDiscount));
        // The batch set opens the rule screen for the selected discounts; the 8 typed changes both
        // to 800.
        SetDiscountRuleActivity rule = Screens.open(Screens.nextStarted(discounts));
        ((EditText) rule.findViewById(R.id.et_discount)).setText("8");
        Screens.tap(rule.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(rule, "批量修改成功!"));
        JsonArray kept = asApp(backend, "activity/discount/list", "flag", "0").getAsJsonArray("list");
        assertEquals(2, kept.size());
        for (int i = 0; i < 2; i++) assertEquals(800, kept.get(i).getAsJsonObject().get("discount").getAsInt());

        // Waits for the batch button to show again before batch mode is entered a second time.
        Backend.await(() -> Screens.shows(discounts, "批量操作"));
        // As above: the list's reload after the change ends before the delete, which reloads it again.
        Backend.await(() -> !((SmartRefreshLayout) discounts.findViewById(R.id.refreshLayout)).isRefreshing());
        Screens.tap(discounts, "批量操作");
        Screens.tap(discounts.findViewById(R.id.cb_selectAll));
        // Deletes both selected discounts; once the list is empty, the add entry shows and the
        // server keeps both among the ended ones.
        Screens.tap(discounts.findViewById(R.id.sbt_delete));
        Screens.tapInWindows("确定");
        Backend.await(() -> Screens.shows(discounts, "删除成功!"));
        Backend.await(() -> discounts.findViewById(R.id.ly_add).isShown());
        assertEquals(2, asApp(backend, "activity/discount/list", "flag", "1").getAsJsonArray("list").size());
    }

    /** Whether the last toast (the app's Toasty notices) shows the text. */
    private static boolean toasted(String text) {
        // True when the latest toast's text matches, or when the custom view of a view-based toast
        // holds the text; false when no toast was shown.
        Toast t = ShadowToast.getLatestToast();
        return t != null && (text.equals(ShadowToast.getTextOfLatestToast())
                || t.getView() != null && Screens.text(t.getView(), text) != null);
    }

    /**
     * The discount a commodity takes: a rule must be typed; 0.00 is out of range in either mode
     * (cleared, with the range of the mode); by price it is kept as the price after the discount.
     */
    @Test
    public void theDiscountRuleChecksItsValue() throws Exception {
        goods("热菜", "红烧肉");
        SetDiscountRuleActivity rule = ruleFor("红烧肉");
        EditText value = rule.findViewById(R.id.et_discount);
        // Submitting with no value typed is refused.
        Screens.tap(rule.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(rule, "请输入折扣或折后金额!"));
        Screens.tap(rule.findViewById(R.id.stv_inventory));
        // The custom stock choice with no number is refused and leaves the stock dialog open; its
        // negative button then closes it.
        custom("");
        Backend.await(() -> Screens.shows(rule, "请输入自定义数量!"));
        assertTrue("the stock dialog stays open", ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        // Typing 0.00 clears the field at once, and the toast names the discount mode's range,
        // 0.01 to 9.99.
        value.setText("0.00");
        assertEquals("", value.getText().toString());
        assertTrue(toasted("折扣范围0.01折到9.99折,请重新输入!"));

        // Switching the mode to by price relabels the field as the price after discount, in 元.
        Screens.tap(rule.findViewById(R.id.stv_mode));
        Screens.tapInWindows("按价格");
        Screens.tapInWindows("确认");
        assertTrue(Screens.shows(rule, "折后价格") && Screens.shows(rule, "元"));
        // 0.00 is cleared again, this time with the by-price message.
        value.setText("0.00");
        assertEquals("", value.getText().toString());
        assertTrue(toasted("折后金额大于0小于商品原价! 请重新输入!"));
        // 8 typed by price is stored with discountType 10 and discountAmount 800.
        value.setText("8");
        Screens.tap(rule.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(rule, "设置折扣成功!"));
        JsonObject kept = asApp(backend, "activity/discount/list", "flag", "0").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(10, kept.get("discountType").getAsInt());
        assertEquals(800, kept.get("discountAmount").getAsInt());
    }

    /** Types a reduction step into the dialog that 添加满减规则 (or a step's row) opens, and confirms. */
    private static void step(String full, String minus) {
        // Fills the threshold and the reduction in the newest dialog and confirms; a refused step
        // leaves the dialog open, which reductionStepsRiseInOrder relies on.
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.getCustomView().findViewById(R.id.et_full)).setText(full);
        ((EditText) d.getCustomView().findViewById(R.id.et_minus)).setText(minus);
        Screens.tap(d.getActionButton(DialogAction.POSITIVE));
    }

    /** The shop's full reduction is created, then opened again with its steps and updated. */
    @Test
    public void aFullReductionIsCreatedThenUpdated() throws Exception {
        MarketingActivitiesActivity marketing = openMarketing();
        Screens.tap(marketing.findViewById(R.id.stv_satisfyToReduce));
        CreateSatisfyToReduceActivity create = Screens.open(Screens.nextStarted(marketing));
        Backend.await(() -> Screens.shows(create, "添加满减规则"));
        // Adds two steps, 20 less 5 and 40 less 12, which are kept as the descriptions 满20减5 and
        // 满40减12.
        Screens.tap(create.findViewById(R.id.stv_add));
        step("20", "5");
        Screens.tap(create.findViewById(R.id.stv_add));
        step("40", "12");
        Screens.tap(create.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(create, "满减活动创建成功!"));
        JsonObject kept = asApp(backend, "activity/fullReduction/detail");
        assertEquals("[\"满20减5\",\"满40减12\"]", kept.get("fullcutAmountDescribeDs").toString());

        // Opened again, the screen finds the running one and changes it.
        Screens.tap(marketing.findViewById(R.id.stv_satisfyToReduce));
        CreateSatisfyToReduceActivity again = Screens.open(Screens.nextStarted(marketing));
        RecyclerView steps = again.findViewById(R.id.recyclerview);
        // On reopening, the screen loads the two steps, with thresholds shown to two decimals,
        // 40.00.
        Backend.await(() -> steps.getChildCount() == 2 && Screens.shows(again, "40.00"));
        // Tapping the 40 step's threshold reopens the step dialog for that step, which is then
        // changed to 50 less 15.
        Screens.tap(Screens.row(steps, "40.00").findViewById(R.id.et_full));
        step("50", "15");
        Screens.tap(again.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(again, "满减活动修改成功!"));
        JsonObject updated = asApp(backend, "activity/fullReduction/detail");
        // The same activeId shows that the running activity was changed, not replaced by a new
        // one.
        assertEquals(kept.get("activeId"), updated.get("activeId"));
        assertEquals("[\"满20减5\",\"满50减15\"]", updated.get("fullcutAmountDescribeDs").toString());
    }

    /** No-threshold coupons set on 店铺无门槛券 are kept as the shop's coupon activity. */
    @Test
    public void aNoThresholdCouponActivityIsCreated() throws Exception {
        MarketingActivitiesActivity marketing = openMarketing();
        Screens.tap(marketing.findViewById(R.id.stv_noThresholdCoupon));
        CreateNoThresholdCouponActivity create = Screens.open(Screens.nextStarted(marketing));
        RecyclerView coupons = create.findViewById(R.id.recyclerview);
        // The coupon list starts with one empty coupon row.
        Backend.await(() -> coupons.getChildCount() == 1);
        // The amount is set through an input dialog on the row and shows as 5.00.
        Screens.tap(coupons.getChildAt(0).findViewById(R.id.et_couponAmount));
        MaterialDialog amount = (MaterialDialog) ShadowDialog.getLatestDialog();
        amount.getInputEditText().setText("5");
        Screens.tap(amount.getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> Screens.shows(create, "5.00"));
        // The count of 100 is set through the custom choice and shows as 100张.
        Screens.tap(coupons.getChildAt(0).findViewById(R.id.stv_quantityIssued));
        custom("100");
        Backend.await(() -> Screens.shows(create, "100张"));
        Screens.tap(create.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(create, "代金券创建成功!"));

        JsonArray kept = asApp(backend, "activity/coupon/list", "flag", "0").getAsJsonArray("list");
        assertEquals(1, kept.size());
        // The activity is described as 无门槛5元券, and its coupon keeps the count 100 as a string.
        assertEquals("[\"无门槛5元券\"]", kept.get(0).getAsJsonObject().get("couponActiveViewContext").toString());
        JsonObject coupon = asApp(backend, "activity/coupon/detail", "storeCouponActiveId",
                kept.get(0).getAsJsonObject().get("storeCouponActiveId").getAsString()).getAsJsonArray("couponList").get(0).getAsJsonObject();
        assertEquals("100", coupon.get("couponCount").getAsString());
    }

    /** Coupons: each needs its amount before the activity is saved; three coupons at most. */
    @Test
    public void couponsNeedAnAmountAndAreThreeAtMost() throws Exception {
        MarketingActivitiesActivity marketing = openMarketing();
        Screens.tap(marketing.findViewById(R.id.stv_noThresholdCoupon));
        CreateNoThresholdCouponActivity create = Screens.open(Screens.nextStarted(marketing));
        RecyclerView coupons = create.findViewById(R.id.recyclerview);
        Backend.await(() -> coupons.getChildCount() == 1);
        Screens.tap(create.findViewById(R.id.sbt_submit));
        // Submitting while the first coupon has no amount is refused.
        Backend.await(() -> Screens.shows(create, "请输入代金券金额!"));
        // Each add appends a row; after the third, the add button is hidden.
        Screens.tap(create.findViewById(R.id.stv_add));
        assertTrue(create.findViewById(R.id.stv_add).isShown());
        Screens.tap(create.findViewById(R.id.stv_add));
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertTrue(!create.findViewById(R.id.stv_add).isShown());
        // Nothing was saved to the server.
        assertEquals(0, asApp(backend, "activity/coupon/list", "flag", "0").getAsJsonArray("list").size());
    }

    /** Opens 我的活动 from 营销活动 → 查看已创建的活动, on the kind of activity the button names. */
    private static HistoryMarketingActivitiesActivity openHistory(int kindButton) throws Exception {
        MarketingActivitiesActivity marketing = openMarketing();
        // Opens the created-activity screen, then the history screen for the kind whose button is
        // tapped.
        Screens.tap(marketing.findViewById(R.id.sbt_examineActivity));
        CreatedMarketingActivitiesActivity created = Screens.open(Screens.nextStarted(marketing));
        Screens.tap(created.findViewById(kindButton));
        return Screens.open(Screens.nextStarted(created));
    }

    /** A 无门槛 coupon activity of one coupon (amount in fen), from the day given to 30 days from today. */
    private void coupon(int startsInDays, String amount) throws Exception {
        // Seeds one coupon of the given amount with condition 0, validity 7 and count -1, starting
        // startsInDays from today; an amount of 500 shows as 无门槛5元券.
        backend.call("activity/coupon/save", token, "couponBeginTime", LocalDate.now().plusDays(startsInDays).toString(),
                "couponEndTime", LocalDate.now().plusDays(30).toString(), "couponActiveType", "10", "couponActiveName", "无门槛",
                "couponList", "[{\"couponAmount\":\"" + amount + "\",\"couponConditionAmount\":\"0\",\"couponValidity\":\"7\",\"couponCount\":\"-1\"}]");
    }

    /** Opens 已结束 and pulls it down, as the merchant reloads it. */
    private static void pullEnded(HistoryMarketingActivitiesActivity history, Class<? extends Fragment> kind) {
        // Switches to the 已结束 tab, then walks up from its list to the SmartRefreshLayout and calls
        // autoRefresh, as a pull would.
        Screens.tap(history, "已结束");
        View pull = tab(history, kind, "已结束");
        while (!(pull instanceof SmartRefreshLayout)) pull = (View) pull.getParent();
        ((SmartRefreshLayout) pull).autoRefresh();
    }

    /** The list of the tab (进行中 or 已结束) that the 我的活动 screen shows for the kind of activity. */
    private static RecyclerView tab(HistoryMarketingActivitiesActivity history, Class<? extends Fragment> kind, String title) {
        // Finds the kind's fragment for that tab title; null is answered while the fragment or its
        // view does not exist yet.
        Fragment f = Screens.fragment(history, kind, "title", title);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_contentFastLib);
    }

    /**
     * Whether 已结束's first load has answered (with no activity yet): until then its answer could
     * land after a later reload and empty the list again.
     */
    private static boolean endedLoaded(HistoryMarketingActivitiesActivity history, Class<? extends Fragment> kind) {
        Fragment f = Screens.fragment(history, kind, "title", "已结束");
        // The empty notice being shown marks that the ended list's first load has answered.
        View empty = f == null ? null : Screens.text(f.getView(), "暂时没有已结束的活动数据!");
        return empty != null && empty.isShown();
    }

    private static boolean listed(RecyclerView list, String text) {
        // A row counts only while it is shown; a null list, for a tab not yet created, lists
        // nothing.
        View row = list == null ? null : Screens.row(list, text);
        return row != null && row.isShown();
    }

    /** A running full reduction, revoked on 我的活动, moves to 已结束, where it is deleted. */
    @Test
    public void aRevokedFullReductionMovesToTheEndedListAndIsDeletedThere() throws Exception {
        LocalDate today = LocalDate.now();
        // Seeds a running 30-day full reduction with one step, 2000 less 500, which shows as
        // 满20减5.
        backend.call("activity/fullReduction/add", token, "activeBegin", today.toString(),
                "activeEnd", today.plusDays(30).toString(), "fullcutAmountDescribe", "[{\"amount\":2000,\"reduction\":500}]");
        HistoryMarketingActivitiesActivity history = openHistory(R.id.stv_satisfyToReduce);
        Class<MarketingActivitiesShopFullReductionListFragment> kind = MarketingActivitiesShopFullReductionListFragment.class;
        // Also waits for the ended tab's first load, for the reason given on endedLoaded.
        Backend.await(() -> listed(tab(history, kind, "进行中"), "满20减5") && endedLoaded(history, kind));

        // Revoking and confirming moves the activity: it leaves 进行中 and shows under 已结束, and the
        // server lists it as ended.
        Screens.tap(Screens.row(tab(history, kind, "进行中"), "满20减5").findViewById(R.id.sbt_negative)); // 撤销活动
        Screens.tapInWindows("确定");
        Screens.tap(history, "已结束");
        Backend.await(() -> listed(tab(history, kind, "已结束"), "满20减5") && !listed(tab(history, kind, "进行中"), "满20减5"));
        assertEquals(1, asApp(backend, "activity/fullReduction/list", "flag", "1").getAsJsonArray("list").size());

        // On 已结束 the positive button reads 删除, and deleting removes the activity from the server
        // as well.
        View ended = Screens.row(tab(history, kind, "已结束"), "满20减5");
        assertTrue(Screens.text(ended, "删除") != null);
        Screens.tap(ended.findViewById(R.id.sbt_positive));
        Screens.tapInWindows("确定");
        Backend.await(() -> !listed(tab(history, kind, "已结束"), "满20减5"));
        assertEquals(0, asApp(backend, "activity/fullReduction/list", "flag", "1").getAsJsonArray("list").size());
    }

    private CreateSatisfyToReduceActivity openFullReduction() throws Exception {
        MarketingActivitiesActivity marketing = openMarketing();
        Screens.tap(marketing.findViewById(R.id.stv_satisfyToReduce));
        CreateSatisfyToReduceActivity create = Screens.open(Screens.nextStarted(marketing));
        // The add-rule row shows once the create screen is ready for steps.
        Backend.await(() -> Screens.shows(create, "添加满减规则"));
        return create;
    }

    /**
     * The reduction steps: both amounts typed, the reduction not above its threshold, each step
     * above the one before in both amounts (also when a step is changed), five steps at most.
     */
    @Test
    public void reductionStepsRiseInOrder() throws Exception {
        CreateSatisfyToReduceActivity create = openFullReduction();
        RecyclerView steps = create.findViewById(R.id.recyclerview);
        Screens.tap(create.findViewById(R.id.stv_add));
        // An empty threshold is refused with a toast, and the dialog stays open for the next try.
        step("", "5");
        assertTrue(toasted("设置金额不得为空!"));
        // A reduction above its threshold, 30 > 20, is refused.
        step("20", "30");
        assertTrue(toasted("满减金额设置有误!"));
        step("20", "5");
        Screens.tap(create.findViewById(R.id.stv_add));
        // A second step below the first threshold, 15 < 20, is refused.
        step("15", "8");
        assertTrue(toasted("设置金额不得小于上个台阶金额!"));
        // 40 is above 20, but the reduction 4 is below 5, so this is refused too.
        step("40", "4");
        assertTrue(toasted("设置金额不得小于上个台阶金额!"));
        // 40 less 12 rises in both amounts, so two steps are kept.
        step("40", "12");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, steps.getAdapter().getItemCount());

        // Changing the first step to 50 less 5 would put it above the second (50 > 40, 5 < 12), so
        // the change is refused.
        Screens.tap(Screens.row(steps, "20").findViewById(R.id.et_full));
        step("50", "5");
        assertTrue(toasted("请设置正确的满减规则!"));
        MaterialDialog edit = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Cancelling the edit leaves both steps as they were.
        Screens.tap(edit.getActionButton(DialogAction.NEGATIVE));
        assertTrue(Screens.row(steps, "20") != null && Screens.row(steps, "40") != null);

        // Three more rising steps bring the count to five, the most allowed; the add button then
        // hides.
        for (String[] more : new String[][]{{"60", "15"}, {"80", "18"}, {"100", "20"}}) {
            Screens.tap(create.findViewById(R.id.stv_add));
            step(more[0], more[1]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, steps.getAdapter().getItemCount());
        assertTrue(!create.findViewById(R.id.stv_add).isShown());
    }

    /** Dates: a new activity runs from today for 30 days; dates chosen on the picker are kept. */
    @Test
    public void theChosenDatesOfAFullReductionAreKept() throws Exception {
        LocalDate today = LocalDate.now();
        CreateSatisfyToReduceActivity create = openFullReduction();
        // A new activity shows today and today plus 30 days.
        assertTrue(Screens.shows(create, today.toString()) && Screens.shows(create, today.plusDays(30).toString()));

        LocalDate start = today.plusDays(3);
        LocalDate end = today.plusDays(10);
        Screens.tap(create.findViewById(R.id.stv_choiceDate));
        // In the date window, the first update sets the start; tapping the third child of the row
        // holding 至 selects the end, which the second update sets.
        View picker = Screens.window("选择日期");
        DatePicker date = (DatePicker) Screens.find(picker, v -> v instanceof DatePicker);
        date.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        ViewGroup rows = (ViewGroup) Screens.text(picker, "至").getParent();
        Screens.tap(rows.getChildAt(2));
        date.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        Screens.tapInWindows("确定");
        assertTrue(Screens.shows(create, start.toString()) && Screens.shows(create, end.toString()));

        Screens.tap(create.findViewById(R.id.stv_add));
        step("30", "6");
        Screens.tap(create.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(create, "满减活动创建成功!"));
        JsonObject kept = asApp(backend, "activity/fullReduction/detail");
        ZoneId zone = ZoneId.systemDefault();
        // The start is kept as the first millisecond of the start day in the default zone.
        assertEquals(start.atStartOfDay(zone).toInstant().toEpochMilli(), kept.get("activeBegin").getAsLong());
        // The end is kept as the last millisecond of the end day: the start of the following day
        // minus 1.
        assertEquals(end.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1, kept.get("activeEnd").getAsLong());
    }

    /** A running coupon activity, revoked on 我的活动, moves to 已结束, where it is deleted. */
    @Test
    public void aRevokedCouponActivityMovesToTheEndedListAndIsDeletedThere() throws Exception {
        // A coupon of 500 starting today, so it is running.
        coupon(0, "500");
        HistoryMarketingActivitiesActivity history = openHistory(R.id.stv_noThresholdCoupon);
        Class<MarketingActivitiesNoThresholdCouponListFragment> kind = MarketingActivitiesNoThresholdCouponListFragment.class;
        Backend.await(() -> listed(tab(history, kind, "进行中"), "无门槛5元券") && endedLoaded(history, kind));

        Screens.tap(Screens.row(tab(history, kind, "进行中"), "无门槛5元券").findViewById(R.id.sbt_negative)); // 撤销
        Screens.tapInWindows("确定");
        // The revoke shows its notice and removes the row, and the server now lists the activity
        // as ended.
        Backend.await(() -> Screens.shows(history, "撤销成功!") && !listed(tab(history, kind, "进行中"), "无门槛5元券"));
        assertEquals(1, asApp(backend, "activity/coupon/list", "flag", "1").getAsJsonArray("list").size());

        // The revoke refreshes only its own list: the merchant pulls 已结束 down to reload it.
        pullEnded(history, kind);
        Backend.await(() -> listed(tab(history, kind, "已结束"), "无门槛5元券"));
        Screens.tap(Screens.row(tab(history, kind, "已结束"), "无门槛5元券").findViewById(R.id.sbt_positive)); // 删除
        Screens.tapInWindows("确定");
        Backend.await(() -> !listed(tab(history, kind, "已结束"), "无门槛5元券"));
        assertEquals(0, asApp(backend, "activity/coupon/list", "flag", "1").getAsJsonArray("list").size());
    }

    /** Revoking a running coupon activity leaves the one not started yet below it with its 修改. */
    @Test
    public void aCouponActivityNotStartedYetKeepsItsChangeButtonWhenARunningOneIsRevoked() throws Exception {
        // One activity starts tomorrow and one today; both appear under 进行中.
        coupon(1, "800");
        coupon(0, "500");
        HistoryMarketingActivitiesActivity history = openHistory(R.id.stv_noThresholdCoupon);
        Class<MarketingActivitiesNoThresholdCouponListFragment> kind = MarketingActivitiesNoThresholdCouponListFragment.class;
        Backend.await(() -> listed(tab(history, kind, "进行中"), "无门槛5元券") && listed(tab(history, kind, "进行中"), "无门槛8元券")
                && endedLoaded(history, kind));

        Screens.tap(Screens.row(tab(history, kind, "进行中"), "无门槛5元券").findViewById(R.id.sbt_negative)); // 撤销
        Screens.tapInWindows("确定");
        Backend.await(() -> Screens.shows(history, "撤销成功!") && !listed(tab(history, kind, "进行中"), "无门槛5元券")
                && listed(tab(history, kind, "进行中"), "无门槛8元券"));
        View row = Screens.row(tab(history, kind, "进行中"), "无门槛8元券");
        // The activity not yet started keeps its positive button, labelled 修改, after the other is
        // revoked.
        assertTrue(row.findViewById(R.id.sbt_positive).isShown());
        assertTrue(Screens.text(row, "修改") != null);
        Screens.tap(row.findViewById(R.id.sbt_positive));
        // That button opens the coupon screen in edit mode, loaded with 8.00.
        CreateNoThresholdCouponActivity edit = Screens.open(Screens.nextStarted(history));
        Backend.await(() -> Screens.shows(edit, "确认修改") && Screens.shows(edit, "8.00"));
    }

    /** A discount deleted on 我的活动 → 限时折扣 leaves 进行中 for 已结束, where deleting removes it. */
    @Test
    public void aDeletedDiscountMovesToTheEndedListAndIsRemovedThere() throws Exception {
        int[] ids = goods("热菜", "红烧肉");
        LocalDate today = LocalDate.now();
        // Seeds a running discount of 850 on the one goods item.
        backend.call("activity/discount/single/add", token, "goodsDiscount", "{\"goodsId\":\"" + ids[0]
                + "\",\"discountBegin\":\"" + today + "\",\"discountEnd\":\"" + today.plusDays(30)
                + "\",\"discountType\":\"20\",\"discount\":\"850\"}");
        HistoryMarketingActivitiesActivity history = openHistory(R.id.stv_discount);
        Class<MarketingActivitiesDiscountListFragment> kind = MarketingActivitiesDiscountListFragment.class;
        Backend.await(() -> listed(tab(history, kind, "进行中"), "红烧肉") && endedLoaded(history, kind));

        // Deleting from 进行中 removes the row there; the ended list is then reloaded by a pull.
        Screens.tap(Screens.row(tab(history, kind, "进行中"), "红烧肉").findViewById(R.id.iv_delete));
        Screens.tapInWindows("确定");
        Backend.await(() -> !listed(tab(history, kind, "进行中"), "红烧肉"));
        pullEnded(history, kind);
        Backend.await(() -> listed(tab(history, kind, "已结束"), "红烧肉"));
        View ended = Screens.row(tab(history, kind, "已结束"), "红烧肉");
        // An ended discount is marked 已失效.
        assertTrue(Screens.text(ended, "已失效") != null);
        Screens.tap(ended.findViewById(R.id.iv_delete));
        Screens.tapInWindows("确定");
        Backend.await(() -> !listed(tab(history, kind, "已结束"), "红烧肉"));
        assertEquals(0, asApp(backend, "activity/discount/list", "flag", "1").getAsJsonArray("list").size());
    }

    /** A coupon activity not started yet is changed from 我的活动 (修改), and its list shows the change. */
    @Test
    public void aCouponActivityNotStartedYetIsChanged() throws Exception {
        // Starts tomorrow, so it can still be changed.
        coupon(1, "500");
        HistoryMarketingActivitiesActivity history = openHistory(R.id.stv_noThresholdCoupon);
        Class<MarketingActivitiesNoThresholdCouponListFragment> kind = MarketingActivitiesNoThresholdCouponListFragment.class;
        Backend.await(() -> listed(tab(history, kind, "进行中"), "无门槛5元券"));

        View row = Screens.row(tab(history, kind, "进行中"), "无门槛5元券");
        assertTrue(Screens.text(row, "修改") != null);
        Screens.tap(row.findViewById(R.id.sbt_positive));
        CreateNoThresholdCouponActivity edit = Screens.open(Screens.nextStarted(history));
        Backend.await(() -> Screens.shows(edit, "确认修改") && Screens.shows(edit, "5.00"));
        RecyclerView coupons = edit.findViewById(R.id.recyclerview);
        Screens.tap(coupons.getChildAt(0).findViewById(R.id.et_couponAmount));
        MaterialDialog amount = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The amount is changed to 8 and the activity saved.
        amount.getInputEditText().setText("8");
        Screens.tap(amount.getActionButton(DialogAction.POSITIVE));
        Screens.tap(edit.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(edit, "代金券修改成功!"));
        // Still one activity, now described as 无门槛8元券.
        JsonArray kept = asApp(backend, "activity/coupon/list", "flag", "0").getAsJsonArray("list");
        assertEquals(1, kept.size());
        assertEquals("[\"无门槛8元券\"]", kept.get(0).getAsJsonObject().get("couponActiveViewContext").toString());
        // The history list, still open under the edit screen, shows the change.
        Backend.await(() -> listed(tab(history, kind, "进行中"), "无门槛8元券"));
    }
}
