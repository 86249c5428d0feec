package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.fragment.SettledmentFragment;
import com.google.gson.JsonObject;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * 我的 → 对账单 shows the settled and unsettled pools of the shop's orders, day by day, and
 * each day's orders; an order is settled the day after it was completed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class}, qualifiers = "h1200dp")
public class BillTest {

    private static final String PHONE = "13800000031";
    private static final String PASS = "abc123";

    private Backend backend;
    private Customer customer;
    private String token;
    private int goodsId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        token = backend.merchant(PHONE, PASS, "南门面馆");
        goodsId = Customer.goods(backend, token, "牛肉面", 1200);
        customer = new Customer(backend, PHONE);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** A self-pickup order of count bowls (12.00 each), accepted and, if done, completed. */
    private String order(int count, boolean done) throws Exception {
        JsonObject o = customer.order(goodsId, count, 0);
        int id = o.get("orderId").getAsInt();
        backend.call("order/goods/receipt/" + id, token);
        if (done) backend.call("order/goods/store/sureorder/" + id, token);
        return o.get("orderNumber").getAsString();
    }

    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    private static CheckUpBillActivity openBill() throws Exception {
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Screens.tap(home, "我的");
        Backend.await(() -> Screens.shows(home, "对账单"));
        Screens.tap(home, "对账单");
        return Screens.open(Screens.nextStarted(home));
    }

    /** The pool list of the tab (1 unsettled, 2 settled). */
    private static ViewGroup pool(CheckUpBillActivity bill, int type) {
        for (Fragment f : bill.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettledmentFragment && f.getArguments().getInt("checkUpBillType") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_contentFastLib);
            }
        }
        return null;
    }

    private static boolean poolShows(CheckUpBillActivity bill, int type, String... texts) {
        ViewGroup list = pool(bill, type);
        if (list == null) return false;
        for (String t : texts) if (Screens.text(list, t) == null) return false;
        return true;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn: the lines wrap as on a phone
    public void poolsFollowTheOrdersAndADayListsItsOrders() throws Exception {
        String settled = order(2, true);
        order(1, false);
        backend.server.passDays(1);
        order(3, true); // completed today: settled tomorrow

        CheckUpBillActivity bill = openBill();
        // The title shows the last 7 days; the header the totals, the list the days.
        assertTrue(Screens.shows(bill, day(6).substring(5) + " 至 " + day(0).substring(5)));
        Backend.await(() -> poolShows(bill, 2, "¥24.00", "1单", "¥48.00", "待结算订单 2单", day(1)));
        assertNull(Screens.text(pool(bill, 2), day(0)));
        Backend.await(() -> poolShows(bill, 1, day(1), "¥12.00", day(0), "¥36.00"));

        Screens.tap(Screens.row(pool(bill, 2), day(1)));
        Intent started = Screens.nextStarted(bill);
        assertEquals(day(1), started.getStringExtra("date"));
        Activity detail = Screens.open(started);
        assertEquals(CheckUpBillSettledmentDetailListActivity.class, detail.getClass());
        Backend.await(() -> Screens.shows(detail, "订单编号:" + settled));
        // Whole on its line: the times beside each other on the line below don't narrow it.
        assertEquals(1, ((TextView) Screens.text(detail.getWindow().getDecorView(), "订单编号:" + settled)).getLineCount());
        assertTrue(Screens.shows(detail, "¥ 24.00"));
        assertTrue(Screens.shows(detail, "有效订单 :  1"));
    }

    /**
     * The range picked on the title reaches both pools, and a day's detail list holds that day's
     * orders only (the unsettled one here, with yesterday's and today's open orders).
     */
    @Test
    public void theChosenRangeAndTheDayBoundTheLists() throws Exception {
        order(1, true);
        backend.server.passDays(8); // 8 days ago: outside the default 7 days
        String yesterday = order(2, false);
        backend.server.passDays(1);
        String today = order(4, false);

        CheckUpBillActivity bill = openBill();
        Backend.await(() -> poolShows(bill, 2, "待结算订单 2单") && poolShows(bill, 1, day(1), day(0)));
        assertNull(Screens.text(pool(bill, 2), day(9)));

        Screens.tap(bill, day(6).substring(5) + " 至 " + day(0).substring(5));
        DatePicker picker = (DatePicker) Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof DatePicker);
        LocalDate from = LocalDate.now().minusDays(10);
        picker.updateDate(from.getYear(), from.getMonthOfYear() - 1, from.getDayOfMonth());
        Screens.tapInWindows("确定");
        assertTrue(Screens.shows(bill, day(10).substring(5) + " 至 " + day(0).substring(5)));
        Backend.await(() -> poolShows(bill, 2, day(9), "¥12.00"));

        View row = Screens.row(pool(bill, 1), day(1));
        assertNotNull(row);
        Screens.tap(row);
        Activity detail = Screens.open(Screens.nextStarted(bill));
        assertEquals(CheckUpBillUnSettledmentDetailListActivity.class, detail.getClass());
        Backend.await(() -> Screens.shows(detail, "订单编号:" + yesterday));
        assertTrue(Screens.shows(detail, "有效订单 1"));
        assertNull(Screens.text(detail.getWindow().getDecorView(), "订单编号:" + today));
    }
}
