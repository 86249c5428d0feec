/*
 * Robolectric tests of the 经营分析 screen. setUp registers a merchant on a fresh Backend with two
 * goods, the tests place customer orders, and openAnalysis logs in and reaches the screen through
 * the 我的 tab. The helper fragment searches the activity's fragment tree depth first for a drawn
 * fragment of a class and tab type, and shows, chart and the inline waits build on it. Each check
 * runs inside Backend.await because the fragments fill in after their server calls. assertPoints
 * then checks a line chart's seven day labels and one day's value.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.fragment.CommodityAnalyzeFragment;
import com.alvolix.businessman.fragment.CommodityAnalyzeItemV2Fragment;
import com.alvolix.businessman.fragment.PassengerFlowAnalyzeFragment;
import com.alvolix.businessman.fragment.PassengerFlowAnalyzeItemFragment;
import com.alvolix.businessman.fragment.TradeDataAnalyzeFragment;
import com.alvolix.businessman.fragment.TradeDataAnalyzeItemFragment;
import com.alvolix.businessman.network.ConstantValues;
import com.google.gson.JsonParser;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/** 我的 → 经营分析: the trade, passenger flow and commodity figures follow the shop's orders. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class}, qualifiers = "h1200dp")
public class AnalysisTest {

    // Registers the merchant in setUp and logs in again in openAnalysis, so both places use the
    // same pair.
    private static final String PHONE = "13800000032";
    private static final String PASS = "abc123";

    private Backend backend;
    private Customer customer;
    // Goods ids the orders refer to; prices are sent in cents, so 1200 and 800 show as 12.00 and
    // 8.00.
    private int noodles;
    private int rice;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        String token = backend.merchant(PHONE, PASS, "北门饭堂");
        noodles = Customer.goods(backend, token, "牛肉面", 1200);
        // A second classification (Customer.goods adds 热菜).
        String type = JsonParser.parseString(backend.call("goods/add/type", token, "name", "主食"))
                .getAsJsonObject().get("typeId").getAsString();
        // Rice goes into the 主食 classification just made, by its id, with packageCostPrice 800,
        // which the screens show as 8.00.
        rice = JsonParser.parseString(backend.call("goods/add/goods", token, "goodsTitle", "卤肉饭", "type", type,
                "packType", "0", "packageCostPrice", "800")).getAsJsonObject().get("goodsId").getAsInt();
        customer = new Customer(backend, PHONE);
    }

    @After
    public void tearDown() {
        // Screens are closed while the backend still runs, and the backend is stopped last.
        Screens.closeAll();
        backend.stop();
    }

    // Waits for 经营分析 to show before tapping it, since the 我的 page fills in after the tab tap; the
    // activity returned is the one that tap started.
    private static ManagementAnalysisActivity openAnalysis() throws Exception {
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Screens.tap(home, "我的");
        Backend.await(() -> Screens.shows(home, "经营分析"));
        Screens.tap(home, "经营分析");
        return Screens.open(Screens.nextStarted(home));
    }

    /** The added fragment of the class (at any depth), with this "type" argument unless -1. */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls, int type) {
        for (Fragment f : fm.getFragments()) {
            // A fragment matches only once it has a view; type -1 accepts any tab, and any other
            // value must equal the fragment's "type" argument.
            if (cls.isInstance(f) && f.getView() != null
                    && (type == -1 || f.getArguments().getInt("type") == type)) {
                return cls.cast(f);
            }
            // Child managers are searched only for added fragments, so the recursion goes through
            // nested tabs and stops at the first match.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls, type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static boolean shows(ManagementAnalysisActivity a, Class<? extends Fragment> cls, int type, String... texts) {
        Fragment f = fragment(a.getSupportFragmentManager(), cls, type);
        if (f == null) return false;
        for (String t : texts) if (Screens.text(f.getView(), t) == null) return false;
        return true;
    }

    @Test
    public void tradePassengersAndCommoditiesFollowTheOrders() throws Exception {
        // Two bowls at 12.00 and one rice at 8.00 give 24.00 + 8.00 = 32.00 over 2 orders, which
        // is where the ¥16.00 per order on the week tab comes from.
        customer.order(noodles, 2, 0);
        customer.order(rice, 1, 0);

        ManagementAnalysisActivity analysis = openAnalysis();
        // Today: 32.00 from 2 orders, 32.00 more than yesterday at this time.
        Backend.await(() -> shows(analysis, TradeDataAnalyzeFragment.class, -1, "¥32.00", "2单", "对比昨日同时段↑32.00元"));
        Backend.await(() -> shows(analysis, TradeDataAnalyzeItemFragment.class, ConstantValues.TradeDataAnalyze.Week,
                "¥32.00", "2单", "¥16.00"));

        // One customer ordered and paid twice today: the last point of the 7-day order chart.
        Backend.await(() -> shows(analysis, PassengerFlowAnalyzeFragment.class, -1, "1人"));
        // chart answers null until the line is drawn, so the test waits for it and then fetches it
        // once more for the assertions.
        Backend.await(() -> chart(analysis, PassengerFlowAnalyzeItemFragment.class,
                ConstantValues.PassengerFlow.NumberOfOrders) != null);
        LineChartView orders = chart(analysis, PassengerFlowAnalyzeItemFragment.class, ConstantValues.PassengerFlow.NumberOfOrders);
        assertPoints(orders, 0, LocalDate.now(), 2f);

        // Goods ranked by sales amount; picking one charts its week of sales.
        Screens.tap(analysis, "商品分析");
        // Ranked by amount, noodles (2 × 12.00 = 24.00) is row 0, above rice (8.00) at row 1 of
        // the week tab's list.
        Backend.await(() -> {
            CommodityAnalyzeItemV2Fragment week = fragment(analysis.getSupportFragmentManager(),
                    CommodityAnalyzeItemV2Fragment.class, ConstantValues.TradeDataAnalyze.Week);
            RecyclerView list = week == null ? null : week.getView().findViewById(R.id.rv_contentFastLib);
            return list != null && list.getChildCount() >= 2
                    && Screens.text(list.getChildAt(0), "牛肉面") != null && Screens.text(list.getChildAt(0), "24.00") != null
                    && Screens.text(list.getChildAt(1), "卤肉饭") != null && Screens.text(list.getChildAt(1), "8.00") != null;
        });
        Screens.tap(analysis, "选择商品");
        // The popup's list, not the ranking row that the screen itself shows.
        Backend.await(() -> Screens.popup("卤肉饭") != null);
        Screens.tapInWindows("卤肉饭");
        Backend.await(() -> shows(analysis, CommodityAnalyzeFragment.class, -1, "卤肉饭"));
        LineChartView sales = fragment(analysis.getSupportFragmentManager(), CommodityAnalyzeFragment.class, -1)
                .getView().findViewById(R.id.chart);
        Backend.await(() -> sales.getLineChartData().getLines().size() == 2
                && sales.getLineChartData().getLines().get(1).getValues().size() == 7
                && sales.getLineChartData().getLines().get(1).getValues().get(6).getY() > 0);
        assertPoints(sales, 0, LocalDate.now(), 8f);
        assertPoints(sales, 1, LocalDate.now(), 1f);
    }

    /** The chart of the item fragment of this type, once it has drawn its line. */
    private static LineChartView chart(ManagementAnalysisActivity a, Class<? extends Fragment> cls, int type) {
        Fragment f = fragment(a.getSupportFragmentManager(), cls, type);
        LineChartView chart = f == null ? null : f.getView().findViewById(R.id.chart);
        // Exactly one line marks the item chart as drawn; any other count yields null.
        return chart != null && chart.getLineChartData().getLines().size() == 1 ? chart : null;
    }

    /** The line's points are the 7 days up to today, oldest first, with y at the given day. */
    private static void assertPoints(LineChartView chart, int line, LocalDate day, float y) {
        List<PointValue> points = chart.getLineChartData().getLines().get(line).getValues();
        List<AxisValue> axis = chart.getLineChartData().getAxisXBottom().getValues();
        assertEquals(7, points.size());
        for (int i = 0; i < 7; i++) {
            // Label i must be today minus (6 - i) days as MM-dd, so i = 0 is six days ago and i =
            // 6 is today.
            String label = new String(axis.get(i).getLabelAsChars());
            assertEquals(LocalDate.now().minusDays(6 - i).toString("MM-dd"), label);
            // Only the given day's point is checked, within 0.001; the other six values are not
            // checked.
            if (label.equals(day.toString("MM-dd"))) assertEquals(y, points.get(i).getY(), 0.001f);
        }
    }

    /**
     * 昨日 is yesterday alone, 近7天 the 7 days and 近30天 the 30 days that end today, on the trade
     * tabs; the commodity tabs' 昨日 is yesterday alone too, their 近7天 ends today.
     */
    @Test
    public void theTradePeriodsEndTodayOrYesterday() throws Exception {
        // Days before today of each order, oldest first. After each order the server clock moves
        // on by the gap to the next (1, 22, 1, 5, 1 days), so the orders land at these ages and
        // the last one is today.
        int[] ages = {30, 29, 7, 6, 1, 0};
        for (int i = 0; i < ages.length; i++) {
            customer.order(rice, 1, 0);
            if (i + 1 < ages.length) backend.server.passDays(ages[i] - ages[i + 1]);
        }

        ManagementAnalysisActivity analysis = openAnalysis();
        // Yesterday holds age 1 only: 1 order, ¥8.00. The week (ages 0 to 6) holds 6, 1 and 0: 3
        // orders, ¥24.00, and age 7 is left out. The month (ages 0 to 29) holds 29, 7, 6, 1 and 0:
        // 5 orders, ¥40.00, and age 30 is left out.
        Backend.await(() -> shows(analysis, TradeDataAnalyzeItemFragment.class, ConstantValues.TradeDataAnalyze.Yesterday, "1单", "¥8.00"));
        Backend.await(() -> shows(analysis, TradeDataAnalyzeItemFragment.class, ConstantValues.TradeDataAnalyze.Week, "3单", "¥24.00"));
        Backend.await(() -> shows(analysis, TradeDataAnalyzeItemFragment.class, ConstantValues.TradeDataAnalyze.Month, "5单", "¥40.00"));

        Screens.tap(analysis, "商品分析");
        // The commodity tabs show the same counts for the rice: 1 on yesterday, 3 on the week and
        // 5 on the month, at 8.00 each.
        Backend.await(() -> shows(analysis, CommodityAnalyzeItemV2Fragment.class, ConstantValues.TradeDataAnalyze.Yesterday, "卤肉饭", "8.00", "1"));
        Backend.await(() -> shows(analysis, CommodityAnalyzeItemV2Fragment.class, ConstantValues.TradeDataAnalyze.Week, "卤肉饭", "24.00", "3"));
        Backend.await(() -> shows(analysis, CommodityAnalyzeItemV2Fragment.class, ConstantValues.TradeDataAnalyze.Month, "40.00", "5"));
    }
}
